/*
 * Shows the cart as a list and lets the user remove rows, change a row's quantity by one, or place
 * an order, with every change made on the server. The activity passes itself as the listener to
 * API.callAPI, and onRequestComplete handles the results by switching on the APIF tag given with
 * each call. Each successful delete, update or order starts a new fetch of the cart list, so the
 * adapter is only ever filled from a server response. Row buttons reach onItemClick with a Bundle
 * holding the clicked view id under "id" and the ProductCart under K.data. The order button's
 * visibility follows the size of the last fetched list.
 */
package com.dravanix.android.activity.products;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.ProductCartAdapter;
import com.dravanix.android.interfaces.ItemClickListener;
import com.dravanix.android.models.GeneralResponse;
import com.dravanix.android.models.product_data.ProductCart;
import com.dravanix.android.utils.K;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ProductCartActivity extends AppCompatActivity implements APIConnectionListener, View.OnClickListener, ItemClickListener
{
    /**
     * Tag for every log line written by this activity.
     */
    public static final String TAG = ProductCartActivity.class.getSimpleName();

    private RecyclerView mCartRecyclerView;
    /**
     * Created once in setUpRecyclerView, then refilled with each successful cart list response.
     */
    private ProductCartAdapter mCartAdapter;
    /**
     * Shown only while the last fetched cart list has at least one item, and hidden when it is
     * empty.
     */
    private Button mOrderNowButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_cart);

        // Order matters: setUpRecyclerView needs mCartRecyclerView from findViews, and the fetch
        // comes last so the adapter already exists when a response arrives.
        findViews();
        setUpRecyclerView();
        getProductCartList();
    }

    private void findViews()
    {
        mCartRecyclerView = findViewById(R.id.activity_product_cart_recyclerView);
        mOrderNowButton = findViewById(R.id.activity_product_cart_button_orderNow);
        // The activity handles this button itself, and onClick dispatches on the view id.
        mOrderNowButton.setOnClickListener(this);
    }

    private void setUpRecyclerView()
    {
        // The activity goes in as both arguments, and it implements ItemClickListener, whose
        // onItemClick handles the row button ids.
        mCartAdapter = new ProductCartAdapter(this, this);
        mCartRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCartRecyclerView.setAdapter(mCartAdapter);
    }

    private void getProductCartList()
    {
        // Its result is handled in the getProductCartList case. This is also called again after
        // each successful delete, update or order to refresh the list.
        API.callAPI(this, new API.GetProductCartList(), APIF.getProductCartList);
    }

    private void removeProductFromCart(String cartId)
    {
        // cartId is the id of the ProductCart row taken from the clicked item, sent as it is.
        API.callAPI(this, new API.DeleteProductFromCart(cartId), APIF.deleteProductFromCart);
    }

    private void updateProductFromCart(String cartId, String quantity)
    {
        // quantity is the new absolute count as a decimal string, not a change; for example,
        // pressing plus on a row holding "3" sends "4".
        API.callAPI(this, new API.UpdateProductFromCart(cartId, quantity), APIF.updateProductFromCart);
    }

    private void createProductOrder()
    {
        // The request carries no cart data from this screen; on success the list is fetched again.
        API.callAPI(this, new API.CreateProductOrder(), APIF.createProductOrder);
    }

    @Override
    public void onClick(View view)
    {
        // Only the order button is handled; any other id does nothing.
        switch (view.getId())
        {
            case R.id.activity_product_cart_button_orderNow:

                createProductOrder();

                break;
        }
    }

    @Override
    public void onCancelRequest(APIF apif)
    {
        // Only logged: the list and the button stay as they were, and nothing is retried.
        Log.e(TAG, " onCancelRequest : " + apif);
    }

    @Override
    public void onRequestTimeOut(APIF apif)
    {
        // A timeout is treated like a cancel: it is logged, with no retry and no message to the
        // user.
        Log.e(TAG, " onRequestTimeOut : " + apif);
    }

    @Override
    public void onRequestComplete(APIF apif, Response responseBodyResponse)
    {
        // A null Response is logged, but a Response with a null body is skipped without any log or
        // message.
        if (responseBodyResponse != null)
        {
            // The cast is needed because Response arrives as a raw type; each case below expects a
            // ResponseBody.
            ResponseBody responseBody = (ResponseBody) responseBodyResponse.body();

            if (responseBody != null)
            {
                // Every case follows the same pattern: parse the body as GeneralResponse, treat
                // status 1 as success, and otherwise show message.error as a toast when it is
                // present.
                switch (apif)
                {
                    case getProductCartList:

                        try
                        {
                            // string() reads the whole body, which can be read only once, so each
                            // case reads it exactly once. Read failures raise IOException and
                            // malformed JSON raises JsonSyntaxException; both are only logged.
                            GeneralResponse generalResponse = new Gson().fromJson(responseBody.string(), GeneralResponse.class);

                            if (generalResponse != null)
                            {
                                if (generalResponse.getStatus() == 1)
                                {
                                    // With status 1 but no data or no list, nothing changes, so
                                    // the old rows and button state remain.
                                    if (generalResponse.getData() != null && generalResponse.getData().getProductCartList() != null)
                                    {
                                        if (mCartAdapter != null && mCartRecyclerView != null)
                                        {
                                            mCartAdapter.setDataList(generalResponse.getData().getProductCartList());
                                        }

                                        // For example, after the last row is removed, the refetch
                                        // returns an empty list and the order button is hidden.
                                        if (generalResponse.getData().getProductCartList().size() > 0)
                                        {
                                            mOrderNowButton.setVisibility(View.VISIBLE);
                                        }
                                        else
                                        {
                                            mOrderNowButton.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                else
                                {
                                    // When the error message is missing, a failed status gives the
                                    // user no feedback.
                                    if (generalResponse.getMessage() != null && generalResponse.getMessage().getError() != null)
                                    {
                                        Toast.makeText(this, generalResponse.getMessage().getError(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                        catch (IOException e)
                        {
                            Log.e(TAG, " onRequestComplete : IOException ", e);
                        }
                        catch (JsonSyntaxException e)
                        {
                            Log.e(TAG, " onRequestComplete : JsonSyntaxException ", e);
                        }

                        break;

                    case deleteProductFromCart:

                        try
                        {
                            GeneralResponse generalResponse = new Gson().fromJson(responseBody.string(), GeneralResponse.class);

                            if (generalResponse != null)
                            {
                                if (generalResponse.getStatus() == 1)
                                {
                                    // Refetching instead of removing the row locally keeps the
                                    // adapter matching the server's cart.
                                    getProductCartList();
                                }
                                else
                                {
                                    if (generalResponse.getMessage() != null && generalResponse.getMessage().getError() != null)
                                    {
                                        Toast.makeText(this, generalResponse.getMessage().getError(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                        catch (IOException e)
                        {
                            Log.e(TAG, " onRequestComplete : IOException ", e);
                        }
                        catch (JsonSyntaxException e)
                        {
                            Log.e(TAG, " onRequestComplete : JsonSyntaxException ", e);
                        }

                        break;

                    case updateProductFromCart:

                        try
                        {
                            GeneralResponse generalResponse = new Gson().fromJson(responseBody.string(), GeneralResponse.class);

                            if (generalResponse != null)
                            {
                                if (generalResponse.getStatus() == 1)
                                {
                                    // On success the whole list is fetched again rather than only
                                    // the changed row being updated.
                                    getProductCartList();
                                }
                                else
                                {
                                    if (generalResponse.getMessage() != null && generalResponse.getMessage().getError() != null)
                                    {
                                        Toast.makeText(this, generalResponse.getMessage().getError(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                        catch (IOException e)
                        {
                            Log.e(TAG, " onRequestComplete : IOException ", e);
                        }
                        catch (JsonSyntaxException e)
                        {
                            Log.e(TAG, " onRequestComplete : JsonSyntaxException ", e);
                        }

                        break;

                    case createProductOrder:

                        try
                        {
                            GeneralResponse generalResponse = new Gson().fromJson(responseBody.string(), GeneralResponse.class);

                            if (generalResponse != null)
                            {
                                if (generalResponse.getStatus() == 1)
                                {
                                    // The success toast is optional, but the refresh below runs
                                    // whenever the status is 1.
                                    if (generalResponse.getMessage() != null && generalResponse.getMessage().getSuccess() != null)
                                    {
                                        Toast.makeText(this, generalResponse.getMessage().getSuccess(), Toast.LENGTH_SHORT).show();
                                    }

                                    getProductCartList();
                                }
                                else
                                {
                                    if (generalResponse.getMessage() != null && generalResponse.getMessage().getError() != null)
                                    {
                                        Toast.makeText(this, generalResponse.getMessage().getError(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                        catch (IOException e)
                        {
                            Log.e(TAG, " onRequestComplete : IOException ", e);
                        }
                        catch (JsonSyntaxException e)
                        {
                            Log.e(TAG, " onRequestComplete : JsonSyntaxException ", e);
                        }

                        break;
                }
            }
        }
        else
        {
            // Only the null-Response case reaches here; a null body was already passed over
            // silently above.
            Log.e(TAG, " onRequestComplete : Response is null ");
        }
    }

    @Override
    public void onItemClick(Bundle bundle, int dataPosition)
    {
        // -1 is the missing-key default, so a Bundle without an "id" entry is ignored.
        if (bundle != null && bundle.getInt("id", -1) != -1)
        {
            switch (bundle.getInt("id"))
            {
                case R.id.item_product_cart_button_remove:

                    // When K.data holds no ProductCart the click is dropped silently, while a
                    // ProductCart without an id gets the failure toast below.
                    if (bundle.getParcelable(K.data) != null)
                    {
                        ProductCart productCart = bundle.getParcelable(K.data);

                        if (productCart != null && productCart.getId() != null)
                        {
                            removeProductFromCart(productCart.getId());
                        }
                        else
                        {
                            // Shown when the row has no cart id, so there is nothing to send for
                            // removal.
                            Toast.makeText(this, "Failed to perform this operation !", Toast.LENGTH_SHORT).show();
                        }
                    }

                    break;

                case R.id.item_product_cart_imageButton_minus:

                    if (bundle.getParcelable(K.data) != null)
                    {
                        ProductCart productCart = bundle.getParcelable(K.data);

                        // Both the id and the quantity string are needed, because the request
                        // sends the id together with the new quantity.
                        if (productCart != null && productCart.getId() != null && productCart.getProductQuantity() != null)
                        {
                            // The default 1 is used when parsing fails; for example, a quantity of
                            // "abc" is logged and minus then sends "0".
                            int quantityInt = 1;

                            try
                            {
                                quantityInt = Integer.valueOf(productCart.getProductQuantity());
                            }
                            catch (NumberFormatException nfe)
                            {
                                Log.e(TAG, " onItemClick : NumberFormatException ", nfe);
                            }

                            // There is no lower bound here: "1" sends "0" and "0" sends "-1", and
                            // what those mean is left to the server.
                            int updatedQuantity = quantityInt - 1;

                            updateProductFromCart(productCart.getId(), String.valueOf(updatedQuantity));
                        }
                        else
                        {
                            Toast.makeText(this, "Failed to perform this operation !", Toast.LENGTH_SHORT).show();
                        }
                    }

                    break;

                case R.id.item_product_cart_imageButton_plus:

                    if (bundle.getParcelable(K.data) != null)
                    {
                        ProductCart productCart = bundle.getParcelable(K.data);

                        // The same checks as the minus case, because the request again needs both
                        // the id and the current quantity.
                        if (productCart != null && productCart.getId() != null && productCart.getProductQuantity() != null)
                        {
                            // As with minus, an unparseable quantity falls back to 1, so plus then
                            // sends "2".
                            int quantityInt = 1;

                            try
                            {
                                quantityInt = Integer.valueOf(productCart.getProductQuantity());
                            }
                            catch (NumberFormatException nfe)
                            {
                                Log.e(TAG, " onItemClick : NumberFormatException ", nfe);
                            }

                            // For example, "5" becomes 6 and is sent as "6"; there is no upper
                            // bound here.
                            int updatedQuantity = quantityInt + 1;

                            updateProductFromCart(productCart.getId(), String.valueOf(updatedQuantity));
                        }
                        else
                        {
                            Toast.makeText(this, "Failed to perform this operation !", Toast.LENGTH_SHORT).show();
                        }
                    }

                    break;
            }
        }
    }
}

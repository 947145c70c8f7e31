/*
 * Runs a product search for the query passed in the QUREY_TEXT extra and lists the results with
 * prices. onCreate reads the query, sets up the list and sends the search request straight away.
 * onRequestComplete fills the adapter on status 1 or shows the server's error as a toast. Row
 * events come back through onItemClick: a row parcel opens ProductDetailActivity and closes this
 * screen, while a product id with a quantity sends an add-to-cart request whose reply
 * onRequestComplete shows as a toast.
 */
package com.dravanix.android.activity.products;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.ProductListAdapter;
import com.dravanix.android.interfaces.ItemClickListener;
import com.dravanix.android.models.GeneralResponse;
import com.dravanix.android.models.product_data.ProductListItem;
import com.dravanix.android.utils.K;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ProductSearchActivity extends AppCompatActivity implements APIConnectionListener, ItemClickListener {

    public static final String TAG = ProductSearchActivity.class.getSimpleName();

    /**
     * Intent extra key holding the search text, which becomes the request's query.
     */
    public static final String QUREY_TEXT = "query_text";

    private RecyclerView mProductRecyclerView;
    private ProductListAdapter mProductListAdapter;

    private String queryText = "";

    /**
     * Last parsed search response.
     */
    private GeneralResponse productDetailList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_search);

        // Overwrites the empty default. getStringExtra returns null when the extra is missing, so
        // the search request can receive null.
        queryText = getIntent().getStringExtra(QUREY_TEXT);

        mProductRecyclerView = (RecyclerView) findViewById(R.id.activity_product_search_recyclerView);
        mProductListAdapter = new ProductListAdapter(this, true);
        mProductListAdapter.setShouldShowPrice(true);
        mProductRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mProductRecyclerView.setAdapter(mProductListAdapter);

        // The search runs once per creation; there is no reload on resume.
        getProductList();

    }

    private void getProductList() {

        API.callAPI(this, new API.GetDynamicSearchProductList(queryText), APIF.getDynamicSearchProductList);

    }

    @Override
    public void onCancelRequest(APIF req) {
        Log.e(TAG, " onCancelRequest : " + req);
    }

    @Override
    public void onRequestTimeOut(APIF req) {
        Log.e(TAG, " onRequestTimeOut : " + req);
    }

    @Override
    public void onRequestComplete(APIF req, Response response) {

        // A null response is ignored silently, while a null body is only logged.
        if (response != null) {
            ResponseBody responseBody = (ResponseBody) response.body();

            if (responseBody != null) {

                switch (req) {

                    case getDynamicSearchProductList: {
                        try {
                            productDetailList = new Gson().fromJson(responseBody.string(), GeneralResponse.class);

                            // Status 1 fills the list. If the data or its item list is missing,
                            // the previous rows stay in place.
                            if (productDetailList.getStatus() == 1) {

                                if (productDetailList.getData() != null && productDetailList.getData().getProductListItems() != null) {

                                    mProductListAdapter.setDataList(productDetailList.getData().getProductListItems());

                                }
                            } else {
                                if (productDetailList.getMessage() != null && productDetailList.getMessage().getError() != null) {
                                    Toast.makeText(this, productDetailList.getMessage().getError(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (IOException e) {
                            Log.e(TAG, " onRequestComplete : IOException ", e);
                        }
                    }
                    break;

                    case addProductToCart: {
                        try {
                            // The cart reply shows the success text on status 1 and the error text
                            // otherwise; with no message object, nothing is shown.
                            GeneralResponse cart = new Gson().fromJson(responseBody.string(), GeneralResponse.class);
                            if (cart.getMessage() != null) {
                                Toast.makeText(this, cart.getStatus() == 1 ? cart.getMessage().getSuccess() : cart.getMessage().getError(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOException e) {
                            Log.e(TAG, " onRequestComplete : IOException ", e);
                        }
                    }
                    break;
                }
            } else {
                Log.e(TAG, " onRequestComplete : Response is null ");
            }
        }
    }

    @Override
    public void onItemClick(Bundle bundle, int index) {

        // A row parcel means the row itself was tapped; the cast below assumes the parcel is a
        // ProductListItem.
        if (bundle.getParcelable(K.data) != null) {

            ProductListItem productListItem = (ProductListItem) bundle.getParcelable(K.data);
            // Opens the detail screen with the product id and type "2". CLEAR_TOP closes any
            // activities above an existing detail screen in the task, and finish() takes this
            // search screen off the back stack.
            startActivity(new Intent(this, ProductDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("id", productListItem.getId()).putExtra("type", "2"));
            finish();
        } else if (bundle.getString(ProductListAdapter.PRODUCT_ID) != null && bundle.getString(ProductListAdapter.QUANTITY) != null) {
            // Buy now on a row adds that quantity to the cart, as on the product list.
            API.callAPI(this, new API.AddProductToCart(bundle.getString(ProductListAdapter.PRODUCT_ID),
                    Integer.valueOf(bundle.getString(ProductListAdapter.QUANTITY))), APIF.addProductToCart);
        }
    }

}

/*
 * Shows one product's details from an API and lets the user add a chosen quantity of it to the
 * cart. onCreate reads the id and type extras and binds the views. onResume asks for the detail
 * each time, and the reply arrives in onRequestComplete, which parses it into the productDetail
 * field and fills the text, image carousel, spec table and purchase controls. The plus and minus
 * buttons change the shared quantity field. Buy Now sends that quantity with the id of the last
 * loaded product, and a status of 1 in the cart reply closes the screen.
 */
package com.dravanix.android.activity.products;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.models.GeneralResponse;
import com.dravanix.android.models.product_data.ProductDetail;
import com.dravanix.android.utils.U;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements APIConnectionListener so API.callAPI can report results back to this activity, and
 * OnClickListener for the minus, plus and Buy Now controls registered in findViews.
 */
public class ProductDetailActivity extends AppCompatActivity implements APIConnectionListener, View.OnClickListener {


    public static final String TAG = ProductDetailActivity.class.getSimpleName();

    /**
     * Intent extra keys read in onCreate; callers must use these exact keys for the id and type to
     * reach the detail request.
     */
    public static final String PRODUCT_ID = "id";
    public static final String TYPE = "type";
    private Toolbar toolbar;

    /**
     * Replaced by every parsed detail response, success or not; addToCart reads the product id
     * from it after checking getData() and getProductDetail() for null.
     */
    private GeneralResponse productDetail = new GeneralResponse();

    private TextView titleTextView;
    private TextView mrpTextView;
    private TextView taxTextView;
    private TextView taxPayablePriceTextView;
    private TextView productDetailTextView;
    private CarouselView productImagesCarouselView;
    private ImageView qrCodeImageView;
    /**
     * Sent unchanged as the product id in getProductData; onCreate sets it to "-1" when the intent
     * has no id extra.
     */
    private String id = "";

    /**
     * Same list object is handed to the carousel listener, so pages inflated later read whatever
     * the list holds at that moment; refilled with five entries on each successful detail
     * response.
     */
    private ArrayList<String> imagePaths = new ArrayList<>(0);

    /**
     * Left as an empty string when the intent has no type extra, and still passed to the detail
     * request.
     */
    private String type = "";

    private ConstraintLayout mPurchaseContainer;
    private Button mBuyNowButton;
    private ImageButton mMinusButton;
    private TextView mQuantityTextView;
    private ImageButton mPlusButton;

    /**
     * Kept apart from the quantity text view: seeded from its text in findViews, changed only by
     * onClick, and sent by addToCart.
     */
    private int quantity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        // Has to run after setContentView, since every findViewById here depends on the inflated
        // layout.
        findViews();

        if (getIntent().hasExtra(PRODUCT_ID)) {
            id = getIntent().getStringExtra(PRODUCT_ID);
        } else {
            id = "-1";
        }

        if (getIntent().hasExtra(TYPE)) {
            type = getIntent().getStringExtra(TYPE);
        }


    }

    private void findViews() {
        toolbar = findViewById(R.id.activity_product_detail_toolbar);
        titleTextView = findViewById(R.id.activity_product_detail_textView_title);
        mrpTextView = findViewById(R.id.activity_product_detail_textView_price);
        taxTextView = findViewById(R.id.activity_product_detail_textView_tax);
        taxPayablePriceTextView = findViewById(R.id.activity_product_detail_textView_taxPayablePrice);
        productDetailTextView = findViewById(R.id.activity_product_detail_textView_detail);
        titleTextView = findViewById(R.id.activity_product_detail_textView_title);

        productImagesCarouselView = findViewById(R.id.activity_product_detail_carouselView);
        qrCodeImageView = findViewById(R.id.activity_product_detail_imageView_qrCode);

        mPurchaseContainer = findViewById(R.id.add_to_cartContainer);
        mBuyNowButton = findViewById(R.id.product_button_buyNow);
        mBuyNowButton.setOnClickListener(this);

        mMinusButton = findViewById(R.id.product_imageButton_minus);
        mMinusButton.setOnClickListener(this);

        mPlusButton = findViewById(R.id.product_imageButton_plus);
        mPlusButton.setOnClickListener(this);


        mQuantityTextView = findViewById(R.id.product_textView_quantity);
         // Takes the starting quantity from the layout's text; a non-numeric or empty value falls
         // back to 1.
         try{
        quantity = Integer.parseInt(mQuantityTextView.getText().toString());
         }catch (NumberFormatException e){
             Log.e(TAG," findViews : NumberFormatException ", e);
             quantity = 1;
         }

    }

    @Override
    protected void onResume() {
        // Fetching here rather than in onCreate reloads the product every time the screen comes
        // back to the foreground.
        super.onResume();
        getProductData();
    }

    @Override
    public void onCancelRequest(APIF type) {
        Log.e(TAG, " onCancelRequest : " + type);
    }

    @Override
    public void onRequestTimeOut(APIF type) {
        Log.e(TAG, " onRequestTimeOut : " + type);
    }

    @Override
    public void onRequestComplete(APIF type, Response myResp) {
        if (myResp != null) {
            ResponseBody responseBody = (ResponseBody) myResp.body();
            switch (type) {
                case getProductDetail:

                    try {
                        String jsonString = responseBody.string();
                        // Gson maps the whole JSON into GeneralResponse; the field is overwritten
                        // even when the status is not 1.
                        productDetail = new Gson().fromJson(jsonString, GeneralResponse.class);

                        // Status 1 means success; any other status shows the server's error text
                        // when one is present.
                        if (productDetail.getStatus() == 1) {
                            if (productDetail.getData() != null && productDetail.getData().getProductDetail() != null) {
                                updateView(productDetail.getData().getProductDetail());

                                // Clearing first keeps the list at exactly five entries across
                                // repeated resumes; the five paths are added even when some are
                                // null or empty.
                                imagePaths.clear();
                                imagePaths.add(productDetail.getData().getProductDetail().getImage1Path());
                                imagePaths.add(productDetail.getData().getProductDetail().getImage2Path());
                                imagePaths.add(productDetail.getData().getProductDetail().getImage3Path());
                                imagePaths.add(productDetail.getData().getProductDetail().getImage4Path());
                                imagePaths.add(productDetail.getData().getProductDetail().getImage5Path());

                                // Called after the list is filled so the page count matches its
                                // five entries.
                                setUpCarouselView(this, imagePaths);

                            }
                        } else {
                            if (productDetail.getMessage() != null && productDetail.getMessage().getError() != null) {
                                Toast.makeText(this, productDetail.getMessage().getError(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (IOException e) {
                        Log.e(TAG, " onRequestComplete : IOException ", e);
                    }

                    break;


                case addProductToCart:
                    try {
                        // Parsed with org.json instead of Gson; a body that is not valid JSON, or
                        // a "message" that is not an object, throws JSONException and is only
                        // logged.
                        JSONObject jsonObject = new JSONObject(responseBody.string());

                        if (jsonObject.has("message") && jsonObject.getJSONObject("message") != null) {
                            JSONObject messageOBJ = jsonObject.getJSONObject("message");

                            // Success and error texts are checked independently, so a reply
                            // carrying both shows two toasts in turn.
                            if (messageOBJ.has("success") && messageOBJ.getString("success") != null) {
                                Toast.makeText(this, messageOBJ.getString("success"), Toast.LENGTH_SHORT).show();
                            }

                            if (messageOBJ.has("error") && messageOBJ.getString("error") != null) {
                                Toast.makeText(this, messageOBJ.getString("error"), Toast.LENGTH_SHORT).show();
                            }

                        }
                        // A status of 1 closes the detail screen after the toast is queued; any
                        // other status keeps it open so the user can retry.
                        if(jsonObject.has("status") && jsonObject.getInt("status") == 1){
                            finish();
                        }

                    } catch (JSONException e) {
                        Log.e(TAG, " onRequestComplete : JSONException ", e);
                    } catch (IOException e) {
                        Log.e(TAG, " onRequestComplete : IOException ", e);
                    }

                    break;


                default:
                    break;
            }

        } else {
            Log.e(TAG, " onRequestComplete : Response is null ");
        }
    }

    /**
     * Builds the request from the id and type taken from the intent; the reply comes back through
     * onRequestComplete as getProductDetail.
     */
    private void getProductData() {
        API.GetProductDetailById data = new API.GetProductDetailById(id, type);

        API.callAPI(this, data, APIF.getProductDetail);
    }

    /**
     * Each field follows one rule: null or empty hides its view, otherwise it is shown and filled.
     * The name feeds both the toolbar, falling back to "Product", and the title, falling back to
     * blank.
     */
    private void updateView(ProductDetail productDetail) {
        if (productDetail.getName() != null && !productDetail.getName().equalsIgnoreCase("")) {
            toolbar.setTitle(productDetail.getName());
        } else {
            toolbar.setTitle("Product");
        }

        if (productDetail.getName() != null && !productDetail.getName().equalsIgnoreCase("")) {
            titleTextView.setText(productDetail.getName());
        } else {
            titleTextView.setText("");
        }

        // OR-ing the strike-through flag keeps the view's other paint flags and makes repeated
        // calls harmless.
        mrpTextView.setPaintFlags(mrpTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (productDetail.getMrp() != null && !productDetail.getMrp().equalsIgnoreCase("")) {
            mrpTextView.setVisibility(View.VISIBLE);
            // Prices are prefixed with the rs_ string resource and passed through U.stringAfterTwo
            // before display.
            mrpTextView.setText(getString(R.string.rs_) + U.stringAfterTwo(productDetail.getMrp()));
        } else {
            mrpTextView.setVisibility(View.GONE);
        }


        // The discount line needs both price and percent; for example a percent of "10" ends the
        // text with " ( 10% discount)".
        if (productDetail.getDiscountPrice() != null && !productDetail.getDiscountPrice().equalsIgnoreCase("")
                && productDetail.getDiscountPercent() != null && !productDetail.getDiscountPercent().equalsIgnoreCase("")) {
            taxTextView.setVisibility(View.VISIBLE);
            taxTextView.setText(getString(R.string.rs_) + U.stringAfterTwo(productDetail.getDiscountPrice())
                    + " ( " + productDetail.getDiscountPercent() + "% discount)");
        } else {
            taxTextView.setVisibility(View.GONE);
        }

        if (productDetail.getTaxPayablePrice() != null && !productDetail.getTaxPayablePrice().equalsIgnoreCase("")) {
            taxPayablePriceTextView.setVisibility(View.VISIBLE);
            // A missing or empty GST value prints as "0", so a GST of "18" yields " ( with 18% of
            // GST)" and none yields " ( with 0% of GST)".
            taxPayablePriceTextView.setText(getString(R.string.rs_) + U.stringAfterTwo(productDetail.getTaxPayablePrice())
                    + " ( with " + ((productDetail.getGstTax() == null || productDetail.getGstTax().equals("")) ? "0" : productDetail.getGstTax()) + "% of GST)");
        } else {
            taxPayablePriceTextView.setVisibility(View.GONE);
        }

        if (productDetail.getProductQrCodeImage() != null && !productDetail.getProductQrCodeImage().equalsIgnoreCase("")) {
            qrCodeImageView.setVisibility(View.VISIBLE);

            // The response can arrive after the activity has started finishing, and skipping Glide
            // then avoids loading into a dying activity.
            if (!isFinishing()) {
                Glide.with(this).load(productDetail.getProductQrCodeImage()).into(qrCodeImageView);
            }

        } else {
            qrCodeImageView.setVisibility(View.GONE);
        }

        if (productDetail.getLongDescription() != null && !productDetail.getLongDescription().equalsIgnoreCase("")) {
            productDetailTextView.setVisibility(View.VISIBLE);
           // API 24 and above use the flag-taking fromHtml overload; older versions only have the
           // single-argument form.
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               productDetailTextView.setText(Html.fromHtml(productDetail.getLongDescription(),  Html.FROM_HTML_MODE_COMPACT));
           } else {
               productDetailTextView.setText(Html.fromHtml(productDetail.getLongDescription()));
           }

        } else {
            productDetailTextView.setVisibility(View.GONE);
        }


        // The purchase controls appear only for purchasable products, so Buy Now cannot be tapped
        // for the others.
        if(productDetail.isPurchasable()){
            hideShowViews(true);
        }else {
            hideShowViews(false);
        }

        handleTableData(productDetail);
    }

    /**
     * Applies one visibility to the container and each control alike; the null checks let a layout
     * without some of these views still work.
     */
    private void hideShowViews(boolean visible){
        if(visible){
            if(mPurchaseContainer != null){
                mPurchaseContainer.setVisibility(View.VISIBLE);
            }

            if(mBuyNowButton != null){
                mBuyNowButton.setVisibility(View.VISIBLE);
            }

            if(mMinusButton != null){
                mMinusButton.setVisibility(View.VISIBLE);
            }

            if(mPlusButton != null){
                mPlusButton.setVisibility(View.VISIBLE);
            }

            if(mQuantityTextView != null){
                mQuantityTextView.setVisibility(View.VISIBLE);
            }

        }else{
            if(mPurchaseContainer != null){
                mPurchaseContainer.setVisibility(View.GONE);
            }

            if(mBuyNowButton != null){
                mBuyNowButton.setVisibility(View.GONE);
            }

            if(mMinusButton != null){
                mMinusButton.setVisibility(View.GONE);
            }

            if(mPlusButton != null){
                mPlusButton.setVisibility(View.GONE);
            }

            if(mQuantityTextView != null){
                mQuantityTextView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Rows are looked up again on every call; each row is shown only when its value is non-empty,
     * and its value text view is found inside that row.
     */
    private void handleTableData(ProductDetail productDetail) {
        TableRow sizeRow = findViewById(R.id.product_row_size);
        TableRow lengthRow = findViewById(R.id.product_row_length);
        TableRow widthRow = findViewById(R.id.product_row_width);
        TableRow depthRow = findViewById(R.id.product_row_depth);
        TableRow colorRow = findViewById(R.id.product_row_color);
        TableRow weightRow = findViewById(R.id.product_row_weight);
        TableRow literRow = findViewById(R.id.product_row_liter);
        TableRow pcsRow = findViewById(R.id.product_row_pcs);

        if (productDetail.getSize() != null && !productDetail.getSize().equalsIgnoreCase("")) {
            sizeRow.setVisibility(View.VISIBLE);
            TextView sizeValueTextView = sizeRow.findViewById(R.id.product_size_value);
            sizeValueTextView.setText(productDetail.getSize());
        } else {
            sizeRow.setVisibility(View.GONE);
        }

        if (productDetail.getLength() != null && !productDetail.getLength().equalsIgnoreCase("")) {
            lengthRow.setVisibility(View.VISIBLE);
            TextView lengthValueTextView = lengthRow.findViewById(R.id.product_length_value);
            lengthValueTextView.setText(productDetail.getLength());
        } else {
            lengthRow.setVisibility(View.GONE);
        }

        if (productDetail.getWidth() != null && !productDetail.getWidth().equalsIgnoreCase("")) {
            widthRow.setVisibility(View.VISIBLE);
            TextView widthValueTextView = widthRow.findViewById(R.id.product_width_value);
            widthValueTextView.setText(productDetail.getWidth());
        } else {
            widthRow.setVisibility(View.GONE);
        }

        if (productDetail.getDepth() != null && !productDetail.getDepth().equalsIgnoreCase("")) {
            depthRow.setVisibility(View.VISIBLE);
            TextView depthValueTextView = depthRow.findViewById(R.id.product_depth_value);
            depthValueTextView.setText(productDetail.getDepth());
        } else {
            depthRow.setVisibility(View.GONE);
        }

        if (productDetail.getColor() != null && !productDetail.getColor().equalsIgnoreCase("")) {
            colorRow.setVisibility(View.VISIBLE);
            TextView colorValueTextView = colorRow.findViewById(R.id.product_color_value);
            colorValueTextView.setText(productDetail.getColor());
        } else {
            colorRow.setVisibility(View.GONE);
        }

        if (productDetail.getWeight() != null && !productDetail.getWeight().equalsIgnoreCase("")) {
            weightRow.setVisibility(View.VISIBLE);
            TextView weightValueTextView = weightRow.findViewById(R.id.product_weight_value);
            weightValueTextView.setText(productDetail.getWeight());
        } else {
            weightRow.setVisibility(View.GONE);
        }

        if (productDetail.getLiter() != null && !productDetail.getLiter().equalsIgnoreCase("")) {
            literRow.setVisibility(View.VISIBLE);
            TextView literValueTextView = literRow.findViewById(R.id.product_liter_value);
            literValueTextView.setText(productDetail.getLiter());
        } else {
            literRow.setVisibility(View.GONE);
        }

        if (productDetail.getPcs() != null && !productDetail.getPcs().equalsIgnoreCase("")) {
            pcsRow.setVisibility(View.VISIBLE);
            TextView pcsValueTextView = pcsRow.findViewById(R.id.product_pcs_value);
            pcsValueTextView.setText(productDetail.getPcs());
        } else {
            pcsRow.setVisibility(View.GONE);
        }

    }

    /**
     * The listener inflates each page lazily when the carousel asks for a position, and the page
     * count is set only after the listener is attached; a null list leaves the carousel untouched.
     */
    private void setUpCarouselView(final Context context, final List<String> data) {
        if (data != null) {
            productImagesCarouselView.setViewListener(new ViewListener() {
                @Override
                public View setViewForPosition(int position) {
                    View customView = getLayoutInflater().inflate(R.layout.carousel_category_detail, null);
                    ImageView sliderImage = customView.findViewById(R.id.imageView_category_detail_carousel);
                    // INVISIBLE rather than GONE keeps the space of the hidden content in each
                    // page's layout.
                    customView.findViewById(R.id.llContent).setVisibility(View.INVISIBLE);

                    String imagePath = data.get(position);

                    // Pages with a null or empty path skip Glide and show only the inflated
                    // layout; the placeholder applies only while a real path loads.
                    if (U.isNotNullOrEmpty(imagePath) && !isFinishing()) {
                        Glide.with(context)
                                .load(imagePath)
                                .apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder))
                                .into(sliderImage);
                    }

                    return customView;
                }
            });

            // With the five-entry list this always gives five pages, including pages for missing
            // images.
            productImagesCarouselView.setPageCount(data.size());
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.product_imageButton_minus:
                //reduce quantity
                if(quantity > 1){
                    quantity--;
                   if(mQuantityTextView != null){
                       mQuantityTextView.setText(String.valueOf(quantity));
                   }
                }
                break;

            case R.id.product_imageButton_plus:
                //increase quantity
                if(mQuantityTextView != null && (mQuantityTextView.getText().length()<5)){
                    quantity++;
                    mQuantityTextView.setText(String.valueOf(quantity));
                }
                break;

            case R.id.product_button_buyNow:
                addToCart();
                break;
        }
    }

    /**
     * Sends the id of the last loaded product with the current quantity; if no detail has loaded
     * yet nothing is sent, and the reply is handled in the addProductToCart branch.
     */
    private void addToCart() {
        if(productDetail.getData() != null && productDetail.getData().getProductDetail() != null){
            API.AddProductToCart data = new API.AddProductToCart(productDetail.getData().getProductDetail().getId(), quantity);
            API.callAPI(this , data, APIF.addProductToCart);
        }
    }
}

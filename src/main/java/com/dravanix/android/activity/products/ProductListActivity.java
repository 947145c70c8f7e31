/*
 * Shows a paged list of products in one of four entry modes, chosen by boolean intent extras:
 * brand, store, category, or brands of a store. A banner carousel sits above the list, and
 * floating buttons open a filter sheet or switch between a list and a two-column grid. onCreate
 * reads the ids for the mode, wires the views, then requests the first product page and the
 * banners. Every network reply returns through onRequestComplete, which switches on the APIF
 * request kind. Product pages are appended to tempProductList and pushed to the adapter, and the
 * scroll listener requests the next page when the last row becomes visible; pageOffset,
 * isFirstPageLoaded and shouldCallToWs are the state these paths share.
 */
package com.dravanix.android.activity.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.ProductListAdapter;
import com.dravanix.android.fragment.FilterSheetFragment;
import com.dravanix.android.interfaces.ItemClickListener;
import com.dravanix.android.models.GeneralResponse;
import com.dravanix.android.models.product_data.ImageList;
import com.dravanix.android.models.product_data.ProductListItem;
import com.dravanix.android.models.temp_packages.ResponseBannerImages;
import com.dravanix.android.utils.K;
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
 * Acts as its own listener for API replies, adapter item taps, both floating buttons and filter
 * selections, so all these callbacks land on this one instance and share its fields.
 */
public class ProductListActivity extends AppCompatActivity implements
        APIConnectionListener, ItemClickListener, View.OnClickListener,
        FilterSheetFragment.FilterView {
    public static final String TAG = ProductListActivity.class.getSimpleName();

    /**
     * Intent extra key for a parcelable ImageList list; when it is present the carousel is filled
     * from it and no banner request is made.
     */
    public static final String BANNER_IMAGES = "banner_imaeges";
    /**
     * The four CALLED_FROM_ keys are boolean extras naming the entry mode; each mode check in this
     * class tests them in a fixed order and acts on the first one that is true.
     */
    public static final String CALLED_FROM_PRODUCTS = "product";
    public static final String CALLED_FROM_BRANDS = "brand";
    public static final String CALLED_FROM_STORE = "store";
    public static final String CALLED_FROM_STORE_BRANDS = "brands_of_store";
    /**
     * Keys for the string id extras; MIDDLE_CAT_ID and SUB_CAT_ID are also read from the bundle
     * that the filter sheet returns.
     */
    public static final String COMPANY_ID = "company_id";
    public static final String MAIN_CAT_ID = "main_category_id";
    public static final String MIDDLE_CAT_ID = "middle_category_id";
    public static final String STORE_ID = "store_id";
    public static final String SUB_CAT_ID = "sub_category_id";

    /**
     * Holds the most recently parsed product page reply; the scroll listener reads its total page
     * count to decide whether more pages exist.
     */
    private GeneralResponse productDetailList = new GeneralResponse();
    private ResponseBannerImages bannerImages = new ResponseBannerImages();

    /**
     * categoryId keeps the id the screen was opened with and is what the filter sheet receives,
     * while categoryIdFilter starts equal to it and is replaced by a category chosen in a filter;
     * only categoryIdFilter goes into product and banner requests.
     */
    private String categoryId = "", categoryIdFilter = "", middleCategoryId = "",
            subCategoryId = "";
    private String companyId = "";
    private String storeId = "";

    private RecyclerView productRecyclerView;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private ProductListAdapter productListAdapter;
    private CarouselView offerProductsCarouselView;
    private FloatingActionButton layoutManagerButton, filterButton;
    private CollapsingToolbarLayout toolbarLayout;

    private int lastRecyclerPosition;

    /**
     * Tracks which of the two layout managers is attached, so the scroll listener queries the
     * right one and the toggle button knows which way to switch.
     */
    private boolean isLinearLayoutManager = true;
    /**
     * Zero-based number of the next product page to request, sent as a string; it only advances
     * when a reply's current page equals it, and a filter change resets it to 0.
     */
    private long pageOffset = 0;
    /**
     * Set once a page has been appended; before that, reaching the end of the list requests again
     * without consulting the total page count.
     */
    private boolean isFirstPageLoaded = false;
    /**
     * Set from the filter sheet; selects the future-product flag, Y or N, sent with each
     * scroll-triggered request.
     */
    private boolean isFutureProduct = false;
    /**
     * Gate for scroll-triggered paging: false until a reply with a body arrives, true after any
     * such reply, and false again after a reply whose body is null.
     */
    private boolean shouldCallToWs = false;

    /**
     * All products loaded so far across pages; each layout toggle hands this same list to the new
     * adapter so the switch keeps the loaded rows.
     */
    private List<ProductListItem> tempProductList = new ArrayList<>(0);
    /**
     * Carousel image URLs; the carousel's page views read from this list lazily, so it is cleared
     * and refilled rather than replaced.
     */
    private ArrayList<String> imagePaths = new ArrayList<>(0);
    /**
     * Shared with the app bar listener so the blank title is set only once per expansion.
     */
    private boolean isTitleVisible = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        // Only the first matching mode's ids are read; ids that are not read stay empty strings
        // and go into requests as blanks.
        if (getIntent().getBooleanExtra(CALLED_FROM_BRANDS, false)) {
            companyId = getIntent().getStringExtra(COMPANY_ID);
        } else if (getIntent().getBooleanExtra(CALLED_FROM_STORE, false)) {
            storeId = getIntent().getStringExtra(STORE_ID);
        } else if (getIntent().getBooleanExtra(CALLED_FROM_PRODUCTS, false)) {
            // In category mode both ids start the same; categoryIdFilter may later change through
            // the filter sheet.
            categoryId = getIntent().getStringExtra(MAIN_CAT_ID);
            categoryIdFilter = getIntent().getStringExtra(MAIN_CAT_ID);
        } else if (getIntent().getBooleanExtra(CALLED_FROM_STORE_BRANDS, false)) {
            companyId = getIntent().getStringExtra(COMPANY_ID);
            storeId = getIntent().getStringExtra(STORE_ID);
        }
        // Views must exist before setUpToolbar touches toolbarLayout and before replies reach the
        // adapter, so findViews runs first.
        findViews();
        setUpToolbar();
        callApi();
    }

    /**
     * Builds both layout managers up front so toggling never recreates them, and attaches the list
     * adapter; a true constructor flag is used here and false when the grid is attached. It also
     * registers the paging scroll listener and the collapsing-title listener. Prices are hidden
     * only in brand mode.
     */
    private void findViews() {
        linearLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager = new GridLayoutManager(this, 2);
        productListAdapter = new ProductListAdapter(this, true);
        if (getIntent().getBooleanExtra(CALLED_FROM_BRANDS, false)) {
            productListAdapter.setShouldShowPrice(false);
        } else {
            productListAdapter.setShouldShowPrice(true);
        }

        productRecyclerView = findViewById(R.id.activity_product_list_recyclerView);
        productRecyclerView.setLayoutManager(linearLayoutManager);
        productRecyclerView.setAdapter(productListAdapter);
        productRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
                // Only downward scrolls after a reply has enabled paging are considered; upward
                // scrolls never request.
                if (shouldCallToWs && dy > 0) {
                    if (isLinearLayoutManager) {
                        lastRecyclerPosition = linearLayoutManager.findLastVisibleItemPosition();
                    } else {
                        lastRecyclerPosition = gridLayoutManager.findLastVisibleItemPosition();
                    }

                    // Index of the last row; with 20 loaded items this is 19, and a request fires
                    // when row 19 is the last visible one. Repeated scroll events can send the
                    // same page more than once, but onRequestComplete applies only the reply whose
                    // current page equals pageOffset.
                    int adapterItemCount = productListAdapter.getItemCount() - 1;
                    if (lastRecyclerPosition == adapterItemCount) {
                        // Until a page has been appended, the total page count is not used and the
                        // request is repeated for pageOffset as it stands.
                        if (!isFirstPageLoaded) {
                            if (isFutureProduct) {
                                getProductListData("Y");
                            } else {
                                getProductListData("N");
                            }
                        } else {
                            // -1 marks an unknown total. pageOffset counts from 0, so with a total
                            // of 3, requests are made for offsets up to 3 and stop once pageOffset
                            // becomes 4.
                            if (productDetailList.getData() != null
                                    && productDetailList.getData().getTotalPage() != -1) {
                                if (pageOffset <= productDetailList.getData().getTotalPage()) {
                                    if (isFutureProduct) {
                                        getProductListData("Y");
                                    } else {
                                        getProductListData("N");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        layoutManagerButton = findViewById(R.id.activity_product_list_floatingButton_layoutManager);
        layoutManagerButton.setOnClickListener(this);

        filterButton = findViewById(R.id.activity_product_list_floatingButton_filter);
        filterButton.setOnClickListener(this);

        offerProductsCarouselView = findViewById(R.id.activity_product_list_carouselView);

        toolbarLayout = findViewById(R.id.activity_product_list_collapsingToolbar);
        AppBarLayout appBarLayout = findViewById(R.id.activity_product_list_appBar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Cached on the first callback; the total scroll range is taken as fixed afterwards.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to minus the range when collapsed; with
                // a range of 300, an offset of -300 shows the title and any other offset blanks
                // it.
                if (scrollRange + verticalOffset == 0) {
                    toolbarLayout.setTitle("Product List");
                    isTitleVisible = true;
                } else {
                    // Guarded by isTitleVisible so the title is blanked once per expansion rather
                    // than on every offset change.
                    if (isTitleVisible) {
                        toolbarLayout.setTitle(" ");
                        isTitleVisible = false;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_product_list_floatingButton_filter:
                getFilterData();
                break;

            case R.id.activity_product_list_floatingButton_layoutManager:
                // Switching builds a fresh adapter because the adapter's constructor flag fixes
                // list or grid rows; the price flag and the loaded list are carried over so the
                // view keeps its contents.
                if (productRecyclerView != null && linearLayoutManager != null
                        && gridLayoutManager != null && productListAdapter != null) {
                    if (isLinearLayoutManager) {
                        productRecyclerView.setLayoutManager(gridLayoutManager);
                        productListAdapter = new ProductListAdapter(this, false);
                        if (getIntent().getBooleanExtra(CALLED_FROM_BRANDS, false)) {
                            productListAdapter.setShouldShowPrice(false);
                        } else {
                            productListAdapter.setShouldShowPrice(true);
                        }
                        productListAdapter.setDataList(tempProductList);
                        productRecyclerView.setAdapter(productListAdapter);
                        // The icon shows the layout the next tap switches to: the list icon while
                        // the grid is showing.
                        layoutManagerButton.setImageResource(R.drawable.ic_fab_list);
                        isLinearLayoutManager = false;
                    } else {
                        productRecyclerView.setLayoutManager(linearLayoutManager);
                        productListAdapter = new ProductListAdapter(this, true);
                        if (getIntent().getBooleanExtra(CALLED_FROM_BRANDS, false)) {
                            productListAdapter.setShouldShowPrice(false);
                        } else {
                            productListAdapter.setShouldShowPrice(true);
                        }
                        productListAdapter.setDataList(tempProductList);
                        productRecyclerView.setAdapter(productListAdapter);
                        layoutManagerButton.setImageResource(R.drawable.ic_fab_grid);
                        isLinearLayoutManager = true;
                    }
                }
                break;
        }
    }

    /**
     * Brand mode sends type 1 with the company id; every other mode sends type 2 with storeId,
     * which stays empty in category mode.
     */
    private void getFilterData() {
        if (getIntent().getBooleanExtra(CALLED_FROM_BRANDS, false)) {
            API.callAPI(this, new API.GetFilterList(categoryId, companyId, "1"), APIF.getFilterList);
        } else {
            API.callAPI(this, new API.GetFilterList(categoryId, storeId, "2"), APIF.getFilterList);
        }
    }

    /**
     * Starts with current (N) products plus the banners.
     */
    private void callApi() {
        getProductListData("N");
        getBannerImages();
    }

    /**
     * Sets the title only if isTitleVisible has already been cleared by the app bar listener.
     */
    private void setUpToolbar() {
        if (!isTitleVisible) {
            toolbarLayout.setTitle("Product List");
        }
    }

    /**
     * Sends one page request for pageOffset. The entry mode chooses the type code (1 for brand, 2
     * otherwise) and which of companyId and storeId are passed; the others are sent blank. The
     * stored series and price range go along as they are. If no mode extra is set, nothing is
     * sent. Each branch registers the reply as getProductList, whichever flag is passed.
     */
    private void getProductListData(final String futureProductFlag) {

        if (getIntent().getBooleanExtra(CALLED_FROM_BRANDS, false)) {
            API.callAPI(this, new API.GetProductListById("1", categoryIdFilter,
                    middleCategoryId, subCategoryId, companyId, "", series, startPrice, endPrice,
                    pageOffset + "", futureProductFlag), APIF.getProductList);

        } else if (getIntent().getBooleanExtra(CALLED_FROM_STORE, false)) {
            API.callAPI(this, new API.GetProductListById("2", categoryIdFilter,
                    middleCategoryId, subCategoryId, "", storeId, series, startPrice, endPrice,
                    pageOffset + "", futureProductFlag), APIF.getProductList);

        } else if (getIntent().getBooleanExtra(CALLED_FROM_STORE_BRANDS, false)) {
            API.callAPI(this, new API.GetProductListById("2", categoryIdFilter,
                    middleCategoryId, subCategoryId, companyId, storeId, series, startPrice, endPrice,
                    pageOffset + "", futureProductFlag), APIF.getProductList);

        } else if (getIntent().getBooleanExtra(CALLED_FROM_PRODUCTS, false)) {
            API.callAPI(this, new API.GetProductListById("2", categoryIdFilter,
                    middleCategoryId, subCategoryId, "", "", series, startPrice, endPrice,
                    pageOffset + "", futureProductFlag), APIF.getProductList);
        }
    }

    /**
     * Prefers banner images passed in the intent, copying each ImageList's image URL into
     * imagePaths and building the carousel at once; otherwise it requests banners for the current
     * filter category ids, and that reply is handled under getProductOfferImage.
     */
    private void getBannerImages() {
        ArrayList<ImageList> bannerImagesTemp;
        if (getIntent().getParcelableArrayListExtra(BANNER_IMAGES) != null) {
            bannerImagesTemp = getIntent().getParcelableArrayListExtra(BANNER_IMAGES);
            imagePaths.clear();
            for (ImageList o : bannerImagesTemp) {
                imagePaths.add(o.getImage());
            }
            setUpCarouselView(this, imagePaths);
        } else {
            API.callAPI(this, new API.getBannerImage("2", categoryIdFilter,
                    middleCategoryId, subCategoryId), APIF.getProductOfferImage);
        }
    }

    @Override
    public void onCancelRequest(APIF request) {
        Log.e(TAG, " onCancelRequest : " + request);
    }

    @Override
    public void onRequestTimeOut(APIF request) {
        Log.e(TAG, " onRequestTimeOut : " + request);
    }

    @Override
    public void onRequestComplete(APIF request, Response response) {
        if (response != null) {
            // The response body is cast to ResponseBody; a null body skips all handling and turns
            // scroll paging off.
            ResponseBody responseBody = (ResponseBody) response.body();
            if (responseBody != null) {
                switch (request) {
                    case getProductList:
                        try {
                            productDetailList = new Gson().fromJson(responseBody.string(),
                                    GeneralResponse.class);
                            // Status 1 means success; any other status shows the server's error
                            // text when one is present.
                            if (productDetailList.getStatus() == 1) {
                                if (productDetailList.getData() != null
                                        && productDetailList.getData().getProductListItems() != null) {
                                    // A current page of -1 means the page number is unusable, so
                                    // the same pageOffset is requested again.
                                    if (productDetailList.getData().getCurrentPage() != -1) {
                                        try {
                                            // Only a reply for the expected page is applied. With
                                            // pageOffset 2, a reply for page 2 appends its items
                                            // and moves pageOffset to 3; a second reply for page 2
                                            // then no longer matches and is ignored.
                                            if (pageOffset == productDetailList.getData().getCurrentPage()) {
                                                pageOffset = productDetailList.getData().getCurrentPage();

                                                if (productRecyclerView != null && productListAdapter != null) {
                                                    tempProductList.addAll(productDetailList.getData().getProductListItems());
                                                    productListAdapter.setDataList(tempProductList);
                                                }
                                                pageOffset += 1;
                                                // pageOffset is at least 1 after the increment, so
                                                // the first applied page always sets
                                                // isFirstPageLoaded.
                                                if (pageOffset > 0) {
                                                    isFirstPageLoaded = true;
                                                }
                                            }

                                        } catch (NumberFormatException nfe) {
                                            // If reading the page number throws
                                            // NumberFormatException, paging restarts from page 0
                                            // with a current-product request.
                                            pageOffset = 0;
                                            getProductListData("N");
                                        }
                                    } else {
                                        getProductListData("N");
                                    }
                                }
                            } else {
                                if (productDetailList.getMessage() != null &&
                                        productDetailList.getMessage().getError() != null) {
                                    Toast.makeText(this, productDetailList
                                            .getMessage().getError(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (IOException e) {
                            Log.e(TAG, " onRequestComplete : IOException ", e);
                        } catch (JsonSyntaxException so) {
                            Log.e(TAG, " onRequestComplete : JsonSyntaxException ", so);
                        }
                        break;

                    // Same page handling as getProductList, except that retries use flag Y and the
                    // error toast is shown whenever a message object exists.
                    case getFutureProductList:
                        try {
                            productDetailList = new Gson().fromJson(responseBody.string(),
                                    GeneralResponse.class);
                            if (productDetailList.getStatus() == 1) {
                                if (productDetailList.getData() != null
                                        && productDetailList.getData().getProductListItems() != null) {
                                    if (productDetailList.getData().getCurrentPage() != -1) {
                                        try {
                                            if (pageOffset == productDetailList.getData().getCurrentPage()) {
                                                pageOffset = productDetailList.getData().getCurrentPage();
                                                if (productRecyclerView != null && productListAdapter != null) {
                                                    tempProductList.addAll(productDetailList.getData().getProductListItems());
                                                    productListAdapter.setDataList(tempProductList);
                                                }
                                                pageOffset += 1;
                                                if (pageOffset > 0) {
                                                    isFirstPageLoaded = true;
                                                }
                                            }

                                        } catch (NumberFormatException nfe) {
                                            pageOffset = 0;
                                            getProductListData("Y");
                                        }
                                    } else {
                                        getProductListData("Y");
                                    }

                                }
                            } else {
                                if (productDetailList.getMessage() != null) {
                                    Toast.makeText(this, productDetailList.getMessage().getError(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (IOException e) {
                            Log.e(TAG, " onRequestComplete : IOException ", e);
                        }
                        break;

                    // Replaces the carousel URLs with each banner's URL and rebuilds the carousel;
                    // an empty or missing list leaves the current carousel as it is.
                    case getProductOfferImage:
                        try {
                            bannerImages = new Gson().fromJson(responseBody.string(),
                                    ResponseBannerImages.class);
                            if (bannerImages.getStatus() == 1) {
                                if (bannerImages.getData() != null && bannerImages.getData().size() > 0) {
                                    imagePaths.clear();
                                    for (ResponseBannerImages.Datum o : bannerImages.getData()) {
                                        imagePaths.add(o.getBanner());
                                    }
                                    setUpCarouselView(this, imagePaths);
                                }

                            }
                        } catch (IOException e) {
                            Log.e(TAG, " onRequestComplete : IOException ", e);
                        }
                        break;

                    // Cart replies are read as plain JSON; the message object may carry success,
                    // error or both, and each one present is shown as a toast. A message value
                    // that is not an object raises JSONException, which is logged.
                    case addProductToCart:
                        JSONObject jsonObjectCart;
                        try {
                            jsonObjectCart = new JSONObject(responseBody.string());
                            if (jsonObjectCart.has("message") && jsonObjectCart.getJSONObject("message") != null) {
                                JSONObject messageObject = jsonObjectCart.getJSONObject("message");
                                if (messageObject.has("success") && messageObject.getString("success") != null) {
                                    Toast.makeText(this, messageObject.getString("success"), Toast.LENGTH_SHORT).show();
                                }
                                if (messageObject.has("error") && messageObject.getString("error") != null) {
                                    Toast.makeText(this, messageObject.getString("error"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, " onRequestComplete : JSONException ", e);
                        } catch (IOException ie) {
                            Log.e(TAG, " onRequestComplete : IOException ", ie);
                        }
                        break;

                    // Opens the filter sheet with the server's filter data and the original
                    // categoryId; the sheet reports back through onFilterDataSelected. Only
                    // category mode marks the sheet as called from a category.
                    case getFilterList:
                        try {
                            GeneralResponse filterDataResponse = new Gson()
                                    .fromJson(responseBody.string(), GeneralResponse.class);
                            if (filterDataResponse.getStatus() == 1) {
                                if (filterDataResponse.getData() != null) {
                                    if (getIntent().getBooleanExtra(CALLED_FROM_PRODUCTS, false)) {
                                        FilterSheetFragment filterSheetFragment = FilterSheetFragment
                                                .newInstance(filterDataResponse.getData(), categoryId);
                                        filterSheetFragment.setFilterView(this);
                                        filterSheetFragment.setCalledFromCategory(true);
                                        filterSheetFragment.show(getSupportFragmentManager(), FilterSheetFragment.TAG);
                                    } else {
                                        FilterSheetFragment filterSheetFragment = FilterSheetFragment
                                                .newInstance(filterDataResponse.getData(), categoryId);
                                        filterSheetFragment.setFilterView(this);
                                        filterSheetFragment.setCalledFromCategory(false);
                                        filterSheetFragment.show(getSupportFragmentManager(), FilterSheetFragment.TAG);
                                    }
                                }
                            }
                        } catch (IOException e) {
                            Log.e(TAG, " onRequestComplete : IOException ", e);
                        }
                        break;
                }
                // Any reply with a body, including banner, cart and filter replies, enables scroll
                // paging.
                shouldCallToWs = true;
            } else {
                shouldCallToWs = false;
            }
        } else {
            Log.e(TAG, " onRequestComplete : Response is null ");
        }
    }

    @Override
    public void onItemClick(Bundle bundle, int viewId) {
        if (bundle.getParcelable(K.data) != null) {
            ProductListItem itemData = bundle.getParcelable(K.data);
            if (getIntent().getBooleanExtra(CALLED_FROM_BRANDS, false)) {
                startActivity(new Intent(this, ProductDetailActivity.class)
                        .putExtra("id", itemData.getId()).putExtra("type", "1"));
            } else if (getIntent().getBooleanExtra(CALLED_FROM_STORE, false)) {
                startActivity(new Intent(this, ProductDetailActivity.class)
                        .putExtra("id", itemData.getId()).putExtra("type", "2"));
            } else if (getIntent().getBooleanExtra(CALLED_FROM_PRODUCTS, false)) {
                startActivity(new Intent(this, ProductDetailActivity.class)
                        .putExtra("id", itemData.getId()).putExtra("type", "2"));
            } else if (getIntent().getBooleanExtra(CALLED_FROM_STORE_BRANDS, false)) {
                startActivity(new Intent(this, ProductDetailActivity.class)
                        .putExtra("id", itemData.getId()).putExtra("type", "2"));
            }
        } else if (bundle.getString("product_id") != null && bundle.getString("quantity") != null) {
            // Both strings were checked non-null above, so the defaults are not used;
            // Integer.valueOf parses the quantity as a decimal int.
            API.callAPI(this, new API
                    .AddProductToCart(bundle.getString("product_id", ""),
                    Integer.valueOf(bundle.getString("quantity", "1"))), APIF.addProductToCart);
        }
    }

    /**
     * Installs a view factory that inflates one carousel page per position, hides its llContent
     * view, and loads the URL at that position with Glide and a placeholder; an empty URL skips
     * the load. The page count is the list size at the time of the call.
     */
    private void setUpCarouselView(@NonNull final Context context, @NonNull final List<String> data) {
        if (data != null) {
            offerProductsCarouselView.setViewListener(new ViewListener() {
                @Override
                public View setViewForPosition(final int position) {
                    View customView = ProductListActivity.this.getLayoutInflater()
                            .inflate(R.layout.carousel_category_detail, null);
                    ImageView imageViewCarouselView = customView.findViewById(R.id.imageView_category_detail_carousel);
                    customView.findViewById(R.id.llContent).setVisibility(View.INVISIBLE);
                    String itemUrl = data.get(position);
                    if (U.isNotNullOrEmpty(itemUrl)) {
                        Glide.with(context).load(itemUrl)
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.ic_default_image_placeholder))
                                .into(imageViewCarouselView);
                    }
                    return customView;
                }
            });
            offerProductsCarouselView.setPageCount(data.size());
        }
    }

    @Override
    public void onFilterDataSelected(Bundle data) {
        pageOffset = 0;
        tempProductList.clear();
        isFutureProduct = data.getBoolean("future_product", false);
        if (!isFutureProduct) {
            if (data.getString("category_id") != null) {
                categoryIdFilter = data.getString("category_id");
            }
            middleCategoryId = data.getString(MIDDLE_CAT_ID, "");
            subCategoryId = data.getString(SUB_CAT_ID, "");
            series = data.getString("series", "");
            startPrice = data.getString("start_price", "");
            endPrice = data.getString("end_price", "");
            getProductListData("N");
        } else {
            getProductListData("Y");
        }
        getBannerImages();
    }

    /**
     * Filter values sent with every product page request; they stay empty until a current-product
     * filter is applied.
     */
    private String series = "", startPrice = "", endPrice = "";
}

/*
 * Shows the logged-in user's plan purchase history as a list. onCreate finds the views, sets the
 * toolbar with an up arrow and attaches a WorkerPlanHistoryAdapter. Each onResume starts an
 * asynchronous request through API.callAPI, with this activity as the listener. onRequestComplete
 * parses the raw body into a GeneralResponse with Gson, sorts the plan list newest payment first
 * and hands it to the adapter, or shows the server's error text in a toast. A builder for an order
 * detail dialog, sized from the display, is also kept here.
 */
package com.dravanix.android.activity;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.WorkerPlanHistoryAdapter;
import com.dravanix.android.application.App;
import com.dravanix.android.interfaces.ItemClickListener;
import com.dravanix.android.models.GeneralResponse;
import com.dravanix.android.models.WorkerPlanDetail;
import com.dravanix.android.models.product_data.ProductOrderData;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class WorkerPlanHistoryActivity extends AppCompatActivity implements ItemClickListener, APIConnectionListener {

    /**
     * Used as the log tag for every Log.e call in this activity.
     */
    public static final String TAG = WorkerPlanHistoryActivity.class.getSimpleName();
    /**
     * Holds the most recently parsed response and is overwritten on each completed
     * getWorkerPlanHistory request.
     */
    private GeneralResponse generalResponse;

    // UI
    private Toolbar orderHistoryToolbar;
    private RecyclerView orderHistoryRecyclerView;
    /**
     * Created in onCreate, so it exists before onResume can start a request; onRequestComplete
     * still null-checks it before use.
     */
    private WorkerPlanHistoryAdapter orderHistoryAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_history);

        // Order matters: the toolbar and list setup read the fields that findViews assigns, so
        // calling them first would dereference null views.
        findViews();
        setUpToolbar();
        setUpRecyclerView();
    }

    private void findViews() {
        orderHistoryToolbar = findViewById(R.id.activity_order_history_toolbar);
        orderHistoryRecyclerView = findViewById(R.id.activity_order_history_recyclerView);
    }

    private void setUpToolbar() {

        setSupportActionBar(orderHistoryToolbar);
        // getSupportActionBar can return null, so the title and up arrow are set only when an
        // action bar is actually present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Plan purchase history");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setUpRecyclerView() {
        // The activity passes itself as the ItemClickListener, but onItemClick is empty, so
        // tapping a row has no effect.
        orderHistoryAdapter = new WorkerPlanHistoryAdapter(WorkerPlanHistoryActivity.this, this);
        orderHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(WorkerPlanHistoryActivity.this));
        orderHistoryRecyclerView.setAdapter(orderHistoryAdapter);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not only on creation, so the list is fetched again each time the
        // screen comes back to the front.
        getPlanHistory();
        super.onResume();
    }

    private void getPlanHistory() {

        // The request is sent only for a user of type "4" with an id; otherwise nothing is fetched
        // and the list keeps its current contents.
        if (App.user != null &&
                App.user.getUserType().equals("4")
                && App.user.getId() != null) {

            // The call returns at once; the result arrives later through the APIConnectionListener
            // callbacks below, tagged with APIF.getWorkerPlanHistory.
            API.callAPI(
                    this,
                    new API.GetWorkerPlanHistory(App.user.getId()),
                    APIF.getWorkerPlanHistory);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves exactly like the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a dialog with the user's name, the order number and one inflated row per product;
     * with a null order, only the name part is filled.
     */
    private void showOrderDetailDialog(ProductOrderData orderData) {

        Dialog productOrderDetailDialog = new Dialog(WorkerPlanHistoryActivity.this);
        productOrderDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        productOrderDetailDialog.setContentView(R.layout.dialog_product_order_detail);

        // Setting dialog width and height
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The dialog is inset from the screen size; for example, a 1080x1920 display gives a
        // 980x1720 dialog.
        int width = size.x - 100;
        int height = size.y - 200;
        if (productOrderDetailDialog.getWindow() != null) {
            // Clears the default dialog window background so only the inflated layout is drawn,
            // then applies the computed size.
            productOrderDetailDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            productOrderDetailDialog.getWindow().setLayout(width, height);
        }

        TextView dialogUserName = productOrderDetailDialog.findViewById(R.id.dialog_product_order_detail_textView_userName);
        TextView dialogOrderId = productOrderDetailDialog.findViewById(R.id.dialog_product_order_detail_textView_orderId);
        LinearLayout dialogProductDetailContainer = productOrderDetailDialog.findViewById(R.id.dialog_product_order_detail_productDetailContainer);


        // Setting UserName
        if (App.user != null && App.user.getFirstname() != null && App.user.getLastname() != null) {
            if (dialogUserName != null) {
                dialogUserName.setVisibility(View.VISIBLE);
                dialogUserName.setText(App.user.getFirstname() + " " + App.user.getLastname());
            }
        } else {
            if (dialogUserName != null) {
                dialogUserName.setVisibility(View.GONE);
            }
        }


        if (orderData != null) {

            // Setting Order Number
            if (orderData.getOrderNumber() != null && !orderData.getOrderNumber().isEmpty() && dialogOrderId != null) {
                dialogOrderId.setText(orderData.getOrderNumber());
            }

            // Adding a row per ordered product

            if (dialogProductDetailContainer != null) {
                // Existing rows are removed first so the container holds only the products of this
                // order.
                dialogProductDetailContainer.removeAllViews();

                if (orderData.getProducts() != null) {
                    for (ProductOrderData.Products productData : orderData.getProducts()) {

                        // Inflated with no parent, so the row's root layout attributes are not
                        // applied; the container's defaults are used when it is added.
                        View orderProductDetailView = LayoutInflater.from(productOrderDetailDialog.getContext())
                                .inflate(R.layout.item_order_product_detail, null);

                        TextView productName = orderProductDetailView.findViewById(R.id.item_order_product_detail_textView_productName);
                        TextView productQuantity = orderProductDetailView.findViewById(R.id.item_order_product_detail_textView_productQuantity);
                        TextView productStore = orderProductDetailView.findViewById(R.id.item_order_product_detail_textView_storeName);

                        // A null product entry still adds a row, just with its text views left
                        // unfilled.
                        if (productData != null) {

                            if (productName != null && productData.getName() != null) {
                                productName.setText(productData.getName());
                            }

                            if (productQuantity != null && productData.getQuantity() != null) {
                                productQuantity.setText(productData.getQuantity());
                            }

                            if (productStore != null && productData.getStore() != null) {
                                // The store name is shown with a "By " prefix, e.g. "By Corner
                                // Shop".
                                productStore.setText("By " + productData.getStore());
                            }
                        }

                        dialogProductDetailContainer.addView(orderProductDetailView);
                    }
                }
            }
        }

        // Lets the back button dismiss the dialog.
        productOrderDetailDialog.setCancelable(true);
        productOrderDetailDialog.show();
    }

    @Override
    public void onCancelRequest(APIF api) {
        // Cancelled and timed-out requests are only logged; the list is not cleared or refreshed.
        Log.e(TAG, " onCancelRequest : " + api);
    }

    @Override
    public void onRequestTimeOut(APIF api) {
        Log.e(TAG, " onRequestTimeOut : " + api);
    }

    @Override
    public void onRequestComplete(APIF api, Response response) {

        if (response != null) {
            // The body is treated as a raw ResponseBody and parsed by hand below rather than by a
            // converter.
            ResponseBody bodyF = (ResponseBody) response.body();

            if (bodyF != null) {

                switch (api) {

                    case getWorkerPlanHistory: {

                        try {
                            // string() consumes the body stream, so the body is read exactly once
                            // here.
                            generalResponse = new Gson().fromJson(bodyF.string(), GeneralResponse.class);

                            // A status of 1 is treated as success; any other value goes to the
                            // error branch.
                            if (generalResponse.getStatus() == 1) {

                                if (generalResponse.getData() != null && generalResponse.getData().getWorkerPlanList() != null) {
                                    if (orderHistoryAdapter != null) {

                                        // Newest payment first
                                        Collections.sort(generalResponse.getData().getWorkerPlanList(), new Comparator<WorkerPlanDetail>() {
                                            // Comparing detail2 to detail1 reverses the natural
                                            // order, so the latest payment date sorts first.
                                            public int compare(WorkerPlanDetail detail1, WorkerPlanDetail detail2) {
                                                return detail2.getPaymentDate().compareTo(detail1.getPaymentDate());
                                            }
                                        });

                                        // The list is sorted in place, so the adapter receives the
                                        // same list object, already in newest-first order.
                                        orderHistoryAdapter.setDataList(generalResponse.getData().getWorkerPlanList());
                                    }
                                }

                            } else if (generalResponse.getMessage() != null && generalResponse.getMessage().getError() != null) {
                                Toast.makeText(WorkerPlanHistoryActivity.this, generalResponse.getMessage().getError(), Toast.LENGTH_SHORT).show();
                            }

                        } catch (IOException e) {
                            Log.e(TAG, " onRequestComplete : IOException ", e);
                        } catch (JsonSyntaxException e) {
                            Log.e(TAG, " onRequestComplete : JsonSyntaxException ", e);
                        }

                        break;
                    }

                }
            }
        } else Log.e(TAG, " onRequestComplete : Response is null ");
    }

    /**
     * Required by ItemClickListener; the empty body makes row clicks do nothing.
     */
    @Override
    public void onItemClick(Bundle dataBundle, int position) {
    }
}

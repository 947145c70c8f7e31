/*
 * Lists the orders returned by the product order-list request, lets the user narrow them to one
 * picked day, and opens a detail dialog for a tapped order. Every onResume sends the request.
 * onRequestComplete parses the reply with Gson, sorts it newest first and copies it into two
 * lists: dummy, which is handed to the adapter, and dummy2, the unfiltered copy. The date-pick
 * callback rebuilds dummy from dummy2 and notifies the adapter, so the next reload replaces any
 * filter with the full list. Row taps come back through onItemClick, which passes the order's
 * parcel to showOrderDetailDialog.
 */
package com.dravanix.android.activity.products;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.ProductOrderHistoryAdapter;
import com.dravanix.android.application.App;
import com.dravanix.android.custom.date_picker.DatePicker;
import com.dravanix.android.custom.date_picker.IOS_Utils;
import com.dravanix.android.interfaces.ItemClickListener;
import com.dravanix.android.models.GeneralResponse;
import com.dravanix.android.models.product_data.ProductOrderData;
import com.dravanix.android.utils.K;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Acts as the adapter's row-click listener, the target of API callbacks, and the click handler for
 * the navigation and calendar icons.
 */
public class ProductOrderHistoryActivity extends AppCompatActivity implements ItemClickListener, APIConnectionListener, View.OnClickListener {

    public static final String TAG = ProductOrderHistoryActivity.class.getSimpleName();

    private RecyclerView orderHistoryRecyclerView;
    private ProductOrderHistoryAdapter orderHistoryAdapter;

    /**
     * Last parsed order-list response; overwritten on every reload.
     */
    private GeneralResponse generalResponse;

    /**
     * Rows currently shown. The adapter receives it through setDataList, and both the reload and
     * the date filter then clear and refill it in place.
     */
    List<ProductOrderData> dummy = new ArrayList<>();
    /**
     * Full sorted list from the last successful reload. The date filter always reads from here, so
     * each pick starts from all orders, not from the previous filter result.
     */
    List<ProductOrderData> dummy2 = new ArrayList<>();
    /**
     * Used in this class only to be passed to the date picker when it is created.
     */
    TextView txt_dummy;
    ImageView ivNavigation, ivCalendar;
    private IOS_Utils.DatePick datePick;
    /**
     * Matches from the most recent date pick; each pick replaces it with a new list.
     */
    ArrayList<ProductOrderData> filterData = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);

        findViews();
        init();
    }

    private void findViews() {
        orderHistoryRecyclerView = (RecyclerView) findViewById(R.id.activity_order_history_recyclerView);
        txt_dummy = (TextView) findViewById(R.id.txt_dummy);
        ivNavigation = (ImageView) findViewById(R.id.ivNavigation);
        ivNavigation.setOnClickListener(this);

        ivCalendar = (ImageView) findViewById(R.id.ivCalendar);
        ivCalendar.setOnClickListener(this);
    }

    /**
     * Wires the adapter and the date picker. It runs once from onCreate after findViews, because
     * the picker needs txt_dummy and the adapter needs the RecyclerView found there.
     */
    private void init() {
        dummy = new ArrayList<>();
        dummy2 = new ArrayList<>();
        orderHistoryAdapter = new ProductOrderHistoryAdapter(this, this);
        orderHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderHistoryRecyclerView.setAdapter(orderHistoryAdapter);
        datePick = new IOS_Utils.DatePick(this, txt_dummy, K.dateFormat);

        datePick.setListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {

                // Builds the key in the same day-month-year order as the date part of
                // getOrderDate(), which the detail dialog reads as dd-MM-yyyy HH:mm:ss. Matching
                // is plain string equality, so the picker's day and month text must use the same
                // padding as the stored value.
                String dateSetFormat = day + "-" + month + "-" + year;
                filterData = new ArrayList<>();

                for (int i = 0; i < dummy2.size(); i++) {

                    // Keeps only the text before the first space, so a stored "dd-MM-yyyy
                    // HH:mm:ss" is compared as "dd-MM-yyyy"; a value without a space is compared
                    // whole.
                    String orderData = dummy2.get(i).getOrderDate().split(" ", 2)[0];

                    if (orderData.equalsIgnoreCase(dateSetFormat)) {
                        filterData.add(dummy2.get(i));
                    }
                }

                // Rewrites the shown list in place. When no order matches, dummy becomes empty and
                // the list shows no rows.
                dummy.clear();
                dummy.addAll(filterData);

                orderHistoryAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the first one after onCreate. Coming back to this
        // screen therefore refreshes the orders and drops any active date filter once the reply
        // arrives.
        getOrderHistory();
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivCalendar: {
                datePick.showDatePicker();
                break;
            }
            // The navigation icon acts as the back button.
            case R.id.ivNavigation: {
                onBackPressed();
                break;
            }
        }
    }

    private void getOrderHistory() {
        // The reply is handled in onRequestComplete under the getProductOrderList flag.
        API.callAPI(this, new API.GetProductOrderList(), APIF.getProductOrderList);
    }

    /**
     * Turns "dd-MM-yyyy time" into "yyyy-MM-dd time" so that string order is date order.
     */
    private static String sortableOrderDate(String orderDate) {
        // Splitting on the first space only keeps the whole time part, including any further
        // spaces, in parts[1].
        String[] parts = orderDate.split(" ", 2);
        String[] d = parts[0].split("-");
        // Anything that does not split into exactly three dash pieces is returned unchanged, so it
        // still sorts, but by its raw text.
        if (d.length != 3) {
            return orderDate;
        }
        // Example: "dd-MM-yyyy HH:mm:ss" becomes "yyyy-MM-dd HH:mm:ss". With two-digit day and
        // month fields, string comparison then orders by year, month, day and time. A value with
        // no time part gets no trailing space.
        return d[2] + "-" + d[1] + "-" + d[0] + (parts.length > 1 ? " " + parts[1] : "");
    }

    @Override
    public void onItemClick(Bundle bundle, int index) {

        // Only a parcel that is a ProductOrderData opens the dialog; a null bundle or any other
        // parcel is ignored, and index is never used.
        if (bundle != null && bundle.getParcelable(K.data) != null && bundle.getParcelable(K.data) instanceof ProductOrderData) {
            ProductOrderData orderData = bundle.getParcelable(K.data);

            showOrderDetailDialog(orderData);
        }
    }

    /**
     * Builds a new dialog on each call. Every view lookup is null-checked, so a layout missing one
     * of these ids just leaves that part out.
     */
    private void showOrderDetailDialog(ProductOrderData orderData) {

        Dialog orderDetailDialog = new Dialog(this);
        orderDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        orderDetailDialog.setContentView(R.layout.dialog_product_order_detail);

        // Size dialog to the screen minus margins

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Leaves 100 pixels of width and 200 of height free; on a 1080 by 1920 display the dialog
        // is 980 by 1720.
        int width = size.x - 100;
        int height = size.y - 200;

        if (orderDetailDialog.getWindow() != null) {
            // A transparent window background lets only the dialog layout's own background show.
            orderDetailDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            orderDetailDialog.getWindow().setLayout(width, height);
        }

        // Map Views

        TextView textViewUserName = (TextView) orderDetailDialog.findViewById(R.id.dialog_product_order_detail_textView_userName);
        TextView textViewOrderDate = (TextView) orderDetailDialog.findViewById(R.id.dialog_product_order_detail_textView_orderDate);
        TextView textViewOrderId = (TextView) orderDetailDialog.findViewById(R.id.dialog_product_order_detail_textView_orderId);
        LinearLayout linearLayoutProductContainer = (LinearLayout) orderDetailDialog.findViewById(R.id.dialog_product_order_detail_productDetailContainer);

        // Show UserName

        if (App.user != null && App.user.getFirstname() != null && App.user.getLastname() != null) {

            // The full name is shown only when both first and last names are present; otherwise
            // the name view is hidden.
            if (textViewUserName != null) {
                textViewUserName.setVisibility(View.VISIBLE);
                textViewUserName.setText(App.user.getFirstname() + " " + App.user.getLastname());
            }
        } else {
            if (textViewUserName != null) {
                textViewUserName.setVisibility(View.GONE);
            }
        }

        // Show Id and Date

        if (orderData != null) {

            // A missing or empty order number leaves the id view untouched.
            if (orderData.getOrderNumber() != null && !orderData.getOrderNumber().isEmpty()) {
                if (textViewOrderId != null) {
                    textViewOrderId.setText(orderData.getOrderNumber());
                }
            }

            if (orderData.getOrderDate() != null && !orderData.getOrderDate().isEmpty()) {
                // The stored date is read with the pattern dd-MM-yyyy HH:mm:ss, the same shape
                // that the date filter and sortableOrderDate assume.
                if (textViewOrderDate != null) {

                    // Format to human readable format

                    textViewOrderDate.setText(K.formatDateAndTime(orderData.getOrderDate(), "dd-MM-yyyy HH:mm:ss", "MMMM, dd yyyy (hh:mm a)"));
                }
            }

            // Show Products Details

            if (linearLayoutProductContainer != null) {

                // Empties the container before one inflated row is added per product.
                linearLayoutProductContainer.removeAllViews();

                if (orderData.getProducts() != null) {
                    for (ProductOrderData.Products product : orderData.getProducts()) {

                        // Inflate product layout

                        View productItemView = LayoutInflater.from(orderDetailDialog.getContext()).inflate(R.layout.item_order_product_detail, null);
                        TextView textViewProductName = (TextView) productItemView.findViewById(R.id.item_order_product_detail_textView_productName);
                        TextView textViewProductQuantity = (TextView) productItemView.findViewById(R.id.item_order_product_detail_textView_productQuantity);
                        TextView textViewStoreName = (TextView) productItemView.findViewById(R.id.item_order_product_detail_textView_storeName);

                        // A null product still gets its row added, just with no text set.
                        if (product != null) {

                            // Product Name

                            if (textViewProductName != null && product.getName() != null) {
                                textViewProductName.setText(product.getName());
                            }

                            // Product Quantity

                            if (textViewProductQuantity != null && product.getQuantity() != null) {
                                textViewProductQuantity.setText(product.getQuantity());
                            }

                            // Store Name

                            if (textViewStoreName != null && product.getStore() != null) {
                                textViewStoreName.setText("By " + product.getStore());
                            }
                        }

                        linearLayoutProductContainer.addView(productItemView);
                    }
                }
            }
        }

        // Cancelable, so the back key dismisses the dialog.
        orderDetailDialog.setCancelable(true);
        orderDetailDialog.show();
    }

    @Override
    public void onCancelRequest(APIF req) {
        // Cancelled and timed-out requests are only logged; the list keeps its previous rows.
        Log.e(TAG, " onCancelRequest : " + req);
    }

    @Override
    public void onRequestTimeOut(APIF req) {
        Log.e(TAG, " onRequestTimeOut : " + req);
    }

    @Override
    public void onRequestComplete(APIF req, Response response) {

        // A null response is logged, while a null body is skipped without a log.
        if (response != null) {

            ResponseBody responseBody = (ResponseBody) response.body();

            if (responseBody != null) {

                switch (req) {

                    case getProductOrderList: {
                        try {
                            // The body text is read once with string(). Unreadable or malformed
                            // JSON is caught below and leaves both lists as they were.
                            generalResponse = new Gson().fromJson(responseBody.string(), GeneralResponse.class);

                            // Status 1 is success; any other status shows the server's error text
                            // as a toast, if there is one.
                            if (generalResponse.getStatus() == 1) {

                                if (generalResponse.getData() != null && generalResponse.getData().getOrderDataList() != null) {
                                    if (orderHistoryAdapter != null) {

                                        // Sorted newest first by getOrderDate() before copying,
                                        // so both lists hold the same order.
                                        Collections.sort(generalResponse.getData().getOrderDataList(), new Comparator<ProductOrderData>() {
                                            @Override
                                            public int compare(ProductOrderData o1, ProductOrderData o2) {
                                                // Comparing o2 before o1 gives descending order, so
                                                // the newest date comes first.
                                                return sortableOrderDate(o2.getOrderDate()).compareTo(sortableOrderDate(o1.getOrderDate()));
                                            }
                                        });
                                        // Both lists are cleared and refilled from the same sorted
                                        // list, which also resets any date filter.
                                        dummy.clear();
                                        dummy2.clear();
                                        dummy.addAll(generalResponse.getData().getOrderDataList());
                                        dummy2.addAll(generalResponse.getData().getOrderDataList());

                                        // setDataList receives dummy itself, the same object the
                                        // date filter edits later.
                                        orderHistoryAdapter.setDataList(dummy);
                                    }
                                }
                            } else {
                                if (generalResponse.getMessage() != null && generalResponse.getMessage().getError() != null) {
                                    Toast.makeText(this, generalResponse.getMessage().getError(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (IOException e) {
                            Log.e(TAG, " onRequestComplete : IOException ", e);
                        } catch (JsonSyntaxException e) {
                            Log.e(TAG, " onRequestComplete : JsonSyntaxException ", e);
                        }
                    }
                    break;
                }
            }

        } else {
            Log.e(TAG, " onRequestComplete : Response is null ");
        }
    }
}

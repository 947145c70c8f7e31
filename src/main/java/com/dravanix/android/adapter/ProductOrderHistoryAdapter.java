/*
 * Shows one row per product order with its number, formatted date and comma-joined product names,
 * or a single "no data" row when the list is empty. getItemCount and getItemViewType both go by
 * the list size: an empty list reports one item of NULL_TYPE, so item_no_data is inflated and
 * onBindViewHolder binds nothing. A click on an order row wraps that order in a Bundle under
 * K.data and passes it with its position to the ItemClickListener.
 */
package com.dravanix.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravanix.android.R;
import com.dravanix.android.interfaces.ItemClickListener;
import com.dravanix.android.models.product_data.ProductOrderData;
import com.dravanix.android.utils.K;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's product orders (number, date, products), or one "no data" row when there are
 * none. A click hands the order to the ItemClickListener under K.data.
 */
public class ProductOrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int NULL_TYPE = 0;
    private static final int ITEM_TYPE = 1;

    private Context mContext;
    private ItemClickListener itemClickListener;
    /**
     * Starts empty, so until setDataList is called the no-data row is shown.
     */
    private List<ProductOrderData> dataList = new ArrayList<>();

    public ProductOrderHistoryAdapter(Context context, ItemClickListener itemClickListener) {
        this.mContext = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NULL_TYPE) {
            return new NullHolder(LayoutInflater.from(mContext).inflate(R.layout.item_no_data, parent, false));
        }
        return new OrderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_order_history, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The no-data row has nothing to bind and no click listener.
        if (holder instanceof OrderHolder) {
            ((OrderHolder) holder).bindData(dataList.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row that is being removed reports NO_POSITION, and its click is dropped
                    // instead of reading a wrong index.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Bundle bundle = new Bundle();
                    // The position is read at click time, not at bind time, so it stays correct
                    // after inserts or removals above the row. The cast requires ProductOrderData
                    // to be Parcelable.
                    bundle.putParcelable(K.data, (Parcelable) dataList.get(holder.getAdapterPosition()));
                    itemClickListener.onItemClick(bundle, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero orders still give one row, the placeholder; three orders give three.
        return dataList.size() > 0 ? dataList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same type, so the list never mixes order rows with the
        // placeholder.
        return dataList.size() > 0 ? ITEM_TYPE : NULL_TYPE;
    }

    /** Keeps the list itself, so the caller's later in-place changes show after a notify. */
    public void setDataList(List<ProductOrderData> dataList) {
        this.dataList = dataList;
        // A full redraw also covers the switch between the placeholder and the order rows.
        notifyDataSetChanged();
    }

    class OrderHolder extends RecyclerView.ViewHolder {
        private TextView orderIdTextView;
        private TextView orderDateTextView;
        private TextView productsTextView;

        OrderHolder(View itemView) {
            super(itemView);
            orderIdTextView = itemView.findViewById(R.id.item_product_order_history_textView_orderId);
            orderDateTextView = itemView.findViewById(R.id.item_product_order_history_textView_orderDate);
            productsTextView = itemView.findViewById(R.id.item_product_order_history_textView_products);
        }

        /** Every field is written, so a recycled row keeps nothing of the order it showed before. */
        void bindData(ProductOrderData order) {
            orderIdTextView.setText(order.getOrderNumber() != null ? order.getOrderNumber() : "");
            // The server date is parsed with the first pattern and shown in the second, with month
            // name, day, year and 12-hour time with AM/PM; a missing date shows as empty.
            orderDateTextView.setText(order.getOrderDate() != null
                    ? K.formatDateAndTime(order.getOrderDate(), "dd-MM-yyyy HH:mm:ss", "MMMM, dd yyyy (hh:mm a)")
                    : "");
            // Null products and null names are skipped, and the separator goes only between names:
            // Pen, null, Ink gives "Pen, Ink".
            StringBuilder names = new StringBuilder();
            if (order.getProducts() != null) {
                for (ProductOrderData.Products product : order.getProducts()) {
                    if (product != null && product.getName() != null) {
                        if (names.length() > 0) {
                            names.append(", ");
                        }
                        names.append(product.getName());
                    }
                }
            }
            // With no names the builder is empty, so a recycled row's old list is cleared.
            productsTextView.setText(names);
        }
    }

    class NullHolder extends RecyclerView.ViewHolder {
        NullHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows each ProductSeriesItem's series text in the platform's simple_list_item_1 row, one row per
 * list entry, with no click handling.
 */
package com.dravanix.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravanix.android.models.product_data.ProductSeriesItem;

import java.util.List;

/**
 * Lists product series by name, one plain text row each.
 */
public class SeriesListAdapter extends RecyclerView.Adapter<SeriesListAdapter.SeriesHolder> {

    private Context mContext;
    /**
     * Kept as passed, not copied, and never checked for null; getItemCount reads its size.
     */
    private List<ProductSeriesItem> dataList;

    public SeriesListAdapter(Context context, List<ProductSeriesItem> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public SeriesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(SeriesHolder holder, int position) {
        holder.seriesTextView.setText(dataList.get(position).getSeries());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class SeriesHolder extends RecyclerView.ViewHolder {
        private TextView seriesTextView;

        SeriesHolder(View itemView) {
            super(itemView);
            // android.R.id.text1 is the text view inside simple_list_item_1.
            seriesTextView = itemView.findViewById(android.R.id.text1);
        }
    }
}

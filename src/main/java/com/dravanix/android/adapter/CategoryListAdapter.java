/*
 * Shows category entries in a RecyclerView as rows with a banner image and a title, or a single
 * no-data row when the list is empty. getItemCount and getItemViewType pick the row kind,
 * onCreateViewHolder inflates its layout, and onBindViewHolder fills data rows and sends their
 * clicks to the Context, which acts as the click listener.
 */
package com.dravanix.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravanix.android.R;
import com.dravanix.android.interfaces.ItemClickListener;
import com.dravanix.android.models.temp_packages.ResponseCategoryList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "CategoryListAdapter";

    private static final int NULL_TYPE = 0;
    private static final int ITEM_TYPE = 1;

    private Context mContext;
    private List<ResponseCategoryList.Data> dataList = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public CategoryListAdapter(Context context) {
        this.mContext = context;
        // The Context passed in must implement ItemClickListener, or this cast throws
        // ClassCastException when the adapter is built.
        itemClickListener = (ItemClickListener) mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case NULL_TYPE: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_no_data, parent, false);
                return new NullHolder(view);
            }
            case ITEM_TYPE: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_subcategory, parent, false);
                return new CategoryDataHolder(view);
            }
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof CategoryListAdapter.CategoryDataHolder) {

            CategoryListAdapter.CategoryDataHolder categoryDataHolder = (CategoryListAdapter.CategoryDataHolder) holder;

            categoryDataHolder.bindData(dataList.get(position));

            categoryDataHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The click uses the position bound here. The item must be Serializable for
                    // the cast below to succeed, and the tag entry lets the receiver tell this
                    // adapter apart from others.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("tag", TAG);
                    mBundle.putSerializable("data", (Serializable) dataList.get(position));
                    itemClickListener.onItemClick(mBundle, position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the no-data layout shows: 0 items give a count of
        // 1, while 3 items give 3.
        return dataList.size() > 0 ? dataList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so an empty list yields NULL_TYPE for the single
        // placeholder row and a filled list yields ITEM_TYPE for all rows.
        return dataList.size() > 0 ? ITEM_TYPE : NULL_TYPE;
    }


    public List<ResponseCategoryList.Data> getDataList() {
        return dataList;
    }

    public void setDataList(List<ResponseCategoryList.Data> dataList) {
        // The given list itself is kept, not copied, and must not be null because getItemCount
        // reads its size. Later changes made through getDataList show only after a notify call.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    class CategoryDataHolder extends RecyclerView.ViewHolder {

        private ImageView bannerImageView;
        private TextView titleTextView;

        public CategoryDataHolder(View itemView) {
            super(itemView);

            bannerImageView = itemView.findViewById(R.id.item_subcategory_imageView_banner);
            titleTextView = itemView.findViewById(R.id.item_subcategory_textView_title);
        }

        public void bindData(ResponseCategoryList.Data data) {

            // A null banner or title clears that field, so a recycled row keeps no old data.
            // Loading a null banner cancels any pending request and clears the image.
            Glide.with(itemView.getContext()).load(data.getBanner()).into(bannerImageView);

            if (data.getTitle() != null) {
                titleTextView.setText(data.getTitle());
            } else {
                titleTextView.setText(null);
            }

        }
    }

    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View view) {
            super(view);
        }
    }
}

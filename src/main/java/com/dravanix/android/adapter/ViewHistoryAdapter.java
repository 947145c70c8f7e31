/*
 * Shows a list of payment history entries in a RecyclerView, swapping in a single "no history" row
 * when the list is empty. getItemCount and getItemViewType look only at the list size, so an empty
 * list yields one row of the null type, and onCreateViewHolder inflates the matching layout. Only
 * MlmHistory holders are bound, each from the list entry at its position plus one banner image
 * path shared by every row. setImagePath must be called before any data row binds, and setList
 * replaces the list and redraws everything.
 */
package com.dravanix.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravanix.android.R;
import com.dravanix.android.models.MlmHistoryDetail;

import java.util.List;

public class ViewHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final static String TAG = "ViewHistoryAdapter";

    private final Context mContext;
    private List<MlmHistoryDetail.Paymenthistory> mList;
    private static final int NULL_TYPE = 0;
    private static final int ITEM_TYPE = 1;
    /**
     * One banner path shared by all rows, set through setImagePath rather than the constructor.
     */
    private String imagePath;
    public ViewHistoryAdapter(Context context, List<MlmHistoryDetail.Paymenthistory> list) {
        mContext = context;
        mList = list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The literal cases 0 and 1 mirror NULL_TYPE and ITEM_TYPE; any other view type falls
        // through to null.
        switch (viewType) {
            case 0:
                View itemView0 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_no_history, parent, false);
                return new NullViewHolder(itemView0);

            case 1:
                View itemView1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_view_mlm_history, parent, false);
                return new MlmHistory(itemView1);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The placeholder holder has nothing to bind, so an empty list never reaches mList.get.
        if (holder instanceof MlmHistory) {
            MlmHistory itemView1 = (MlmHistory) holder;
            itemView1.bindData(mList.get(pos), pos);
        }

    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the placeholder can show; three entries give
        // three rows.
        return mList.size() > 0 ? mList.size() : 1;
    }


    @Override
    public int getItemViewType(int position) {
        return mList.size() > 0 ? ITEM_TYPE : NULL_TYPE;
    }

    public List<MlmHistoryDetail.Paymenthistory> getList() {
        return mList;
    }

    public void setList(List<MlmHistoryDetail.Paymenthistory> list) {
        // The list is kept by reference, and a full refresh is used because no per-item change is
        // tracked.
        mList = list;
        notifyDataSetChanged();
    }

    public class NullViewHolder extends RecyclerView.ViewHolder {
        public NullViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class MlmHistory extends RecyclerView.ViewHolder {

        private TextView mAmountTextView, mLevelTextView, mDateTimeTextView;
        private ImageView mBannerImageView;

        public MlmHistory(View itemView) {

            super(itemView);

            mAmountTextView = itemView.findViewById(R.id.item_view_mlm_history_textView_amount);
            mLevelTextView = itemView.findViewById(R.id.item_view_mlm_history_textView_level);
            mDateTimeTextView = itemView.findViewById(R.id.item_view_mlm_history_textView_date);
            mBannerImageView = itemView.findViewById(R.id.item_view_mlm_history_imageView);
        }

        /**
         * The pos argument is not read. An empty amount or date leaves that text view as it was;
         * an amount of "250" shows as "250 Rs payment".
         */
        public void bindData(MlmHistoryDetail.Paymenthistory paymenthistory, int pos) {
            if (!paymenthistory.getAmount().equals("")) {
                mAmountTextView.setText(paymenthistory.getAmount()+" Rs payment");
            }

            // A null or empty level hides the view so it takes no space; level "3" shows " level
            // no.3".
            if (paymenthistory.getLevelNo()!=null && !paymenthistory.getLevelNo().equals("")) {
                mLevelTextView.setVisibility(View.VISIBLE);
                mLevelTextView.setText(" level no."+paymenthistory.getLevelNo());
            }else {
                mLevelTextView.setVisibility(View.GONE);
            }

            if (!paymenthistory.getPaymentDatetime().equals("")) {
                mDateTimeTextView.setText(paymenthistory.getPaymentDatetime());
            }

            // Every row loads the same banner through Glide, tied to the row's context.
            if (!imagePath.equals(""))
            Glide.with(itemView.getContext())
                    .load(imagePath)
                    .into(mBannerImageView);
        }
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}

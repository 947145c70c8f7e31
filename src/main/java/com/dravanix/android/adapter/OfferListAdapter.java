/*
 * Feeds a RecyclerView with offer rows, or with one placeholder row when the list is empty.
 * getItemCount and getItemViewType both depend on the list size, so onCreateViewHolder inflates
 * either the offer layout or the no-history layout, and onBindViewHolder fills only offer rows.
 * Tapping an offer's image opens a dialog that loads that row's image into a square window sized
 * from the screen width.
 */
package com.dravanix.android.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravanix.android.R;
import com.dravanix.android.activity.OfferZoneActivity;
import com.dravanix.android.custom.SquareImageView;
import com.dravanix.android.models.Offers;

import java.util.ArrayList;
import java.util.List;

public class OfferListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = OfferListAdapter.class.getSimpleName();
    private static final int NULL_TYPE = 0;
    private static final int ITEM_TYPE = 1;
    /**
     * Starts empty so the placeholder row shows before any data arrives; setDataList replaces this
     * reference rather than copying into it.
     */
    private List<Offers.Data> dataList = new ArrayList<>();
    private Context mContext;


    public OfferListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        switch (viewType) {
            case ITEM_TYPE:

                view = LayoutInflater.from(mContext).inflate(R.layout.item_offer, parent, false);

                return new OfferHolder(view);

            case NULL_TYPE:

                view = LayoutInflater.from(mContext).inflate(R.layout.item_no_history, parent, false);

                return new NullHolder(view);
        }

        // Reached only for a view type other than ITEM_TYPE or NULL_TYPE, and getItemViewType
        // returns only those two.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof OfferHolder) {

            ((OfferHolder) holder).bindData(dataList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, the placeholder; for example 0 offers gives a
        // count of 1, and 3 offers gives 3.
        if (dataList.size() > 0) {
            return dataList.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (dataList.size() > 0) {
            return ITEM_TYPE;
        } else {
            return NULL_TYPE;
        }
    }

    public List<Offers.Data> getDataList() {
        return dataList;
    }

    /**
     * Keeps the caller's list itself, so later changes to it appear only after another notify
     * call; notifyDataSetChanged here rebinds every row.
     */
    public void setDataList(List<Offers.Data> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    class OfferHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView offerNameTextView;
        private TextView companyNameTextView;
        private TextView offerDescTextView;
        private TextView dateTimeTextView;
        private TextView locationTextView;
        private SquareImageView mOfferImageView;

        public OfferHolder(View itemView) {
            super(itemView);

            offerNameTextView = (TextView) itemView.findViewById(R.id.item_offer_textView_offerName);
            companyNameTextView = (TextView) itemView.findViewById(R.id.item_offer_textView_companyName);
            offerDescTextView = (TextView) itemView.findViewById(R.id.item_offer_textView_offerDesc);
            dateTimeTextView = (TextView) itemView.findViewById(R.id.item_offer_textView_dateTime);
            locationTextView = (TextView) itemView.findViewById(R.id.item_offer_textView_location);
            mOfferImageView = (SquareImageView) itemView.findViewById(R.id.item_offer_imageView);

            mOfferImageView.setOnClickListener(this);
        }

        public void bindData(Offers.Data data) {

            Glide.with(itemView.getContext()).load(data.getImagePath()).into(mOfferImageView);

            offerNameTextView.setText(data.getTitle());
            companyNameTextView.setText(data.getCompanyName());
            // FROM_HTML_MODE_COMPACT exists only from Android N, so older devices use the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                offerDescTextView.setText(Html.fromHtml(data.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                offerDescTextView.setText(Html.fromHtml(data.getDescription()));
            }

            dateTimeTextView.setText(data.getOfferZoneDate() + " " + data.getOfferZoneTime());
            locationTextView.setText(data.getLocation());
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_offer_imageView) {
                openImageDialog();
            }
        }

        private void openImageDialog() {
            // A holder whose row was removed or is waiting for layout reports NO_POSITION, which
            // the dataList lookup below cannot use, so no dialog opens.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            final Dialog dialog = new Dialog(mContext);

            // Window features must be requested before setContentView adds content, so these two
            // calls cannot be swapped.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_zoom_image);

            ImageView zoomImage = (ImageView) dialog.findViewById(R.id.dialog_zoom_imageView);

            // The path is read again from dataList at the current adapter position, not from what
            // bindData showed.
            Glide.with(mContext).load(dataList.get(getAdapterPosition()).getImagePath()).into(zoomImage);

            setDialogParams(dialog);
            dialog.setCancelable(true);
            dialog.show();

            ImageView close = (ImageView) dialog.findViewById(R.id.dialog_zoom_imageView_close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        private void setDialogParams(Dialog dialog) {

            // Casts the context to OfferZoneActivity to reach its window manager, so the adapter
            // must be built with that activity or this cast throws.
            Display display = ((OfferZoneActivity) mContext).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;

            // Both sides are the screen width minus 20 pixels, so the dialog is square; a
            // 1080-pixel-wide display gives a 1060 by 1060 window.
            dialog.getWindow().setLayout(width - 20, width - 20);
        }
    }

    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }
}

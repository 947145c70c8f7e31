/*
 * Shows company or store entries in a RecyclerView, using one of two row layouts chosen when the
 * adapter is built, or a single no-data row when the list is empty. The layout id given to the
 * constructor decides which holder onCreateViewHolder makes: item_company_store gives a row with
 * logo, title, description and address, and row_store gives a compact logo-and-name row.
 * onBindViewHolder fills either holder from the item at its adapter position and sets a click
 * listener that passes the item as a Parcelable to the supplied ItemClickListener.
 */
package com.dravanix.android.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravanix.android.R;
import com.dravanix.android.interfaces.ItemClickListener;
import com.dravanix.android.models.product_data.CompanyListItem;
import com.dravanix.android.utils.K;

import java.util.ArrayList;
import java.util.List;

public class CompanyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "CompanyListAdapter";

    private static final int NULL_TYPE = 0;
    private static final int ITEM_TYPE = 1;

    private Context mContext;
    /**
     * Layout for data rows; it also selects the holder class in onCreateViewHolder.
     */
    @LayoutRes
    private int resId;
    /**
     * Receives each row click with a Bundle holding the item under K.data, along with the row
     * position.
     */
    private ItemClickListener clickListener;
    private List<CompanyListItem> dataList = new ArrayList<>();

    public CompanyListAdapter(Context context, @LayoutRes int resId, ItemClickListener clickListener) {
        this.mContext = context;
        this.clickListener = clickListener;
        this.resId = resId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        switch (viewType) {
            case NULL_TYPE: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_no_data, parent, false);
                return new NullHolder(view);
            }

            case ITEM_TYPE: {
                // Only these two layouts produce a data holder. Any other resId matches no inner
                // case, drops out of the outer switch and reaches the final return null, so the
                // layout passed to the constructor must be one of them.
                switch (resId) {
                    case R.layout.item_company_store:
                        view = LayoutInflater.from(mContext).inflate(resId, parent, false);
                        return new CompanyDataHolder(view);
                    case R.layout.row_store:
                        view = LayoutInflater.from(mContext).inflate(resId, parent, false);
                        return new CompanyHorizontalDataHolder(view);
                }

            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CompanyListAdapter.CompanyHorizontalDataHolder) {

            CompanyListAdapter.CompanyHorizontalDataHolder companyDataHolder
                    = (CompanyListAdapter.CompanyHorizontalDataHolder) holder;
            companyDataHolder.bindData(dataList.get(holder.getAdapterPosition()));
            companyDataHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle mBundle = new Bundle();
                    // The position is read again at click time instead of being taken from the
                    // bind call, so a row that moved since binding still sends its current item.
                    // NO_POSITION means the holder has no current position, such as after removal
                    // or while a full data change awaits layout, and the click is then dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // CompanyListItem must be Parcelable for this cast; otherwise the click throws
                    // ClassCastException.
                    mBundle.putParcelable(K.data, (Parcelable) dataList.get(position));
                    clickListener.onItemClick(mBundle, position);
                }
            });
        } else if (holder instanceof CompanyListAdapter.CompanyDataHolder) {

            CompanyListAdapter.CompanyDataHolder companyDataHolder
                    = (CompanyListAdapter.CompanyDataHolder) holder;
            companyDataHolder.bindData(dataList.get(holder.getAdapterPosition()));
            companyDataHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle mBundle = new Bundle();
                    // This uses the same click-time position and NO_POSITION guard as the compact
                    // row.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mBundle.putParcelable(K.data, (Parcelable) dataList.get(position));
                    clickListener.onItemClick(mBundle, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One placeholder row is counted when the list is empty: 0 items give 1, and 5 items give
        // 5.
        return dataList.size() > 0 ? dataList.size() : 1;
    }

    @Override
    public int getItemViewType(final int position) {
        // The type depends only on whether the list is empty, never on the position, so all rows
        // share one type at a time.
        return dataList.size() > 0 ? ITEM_TYPE : NULL_TYPE;
    }


    public List<CompanyListItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<CompanyListItem> dataList) {
        // The list is stored as given, not copied, so getDataList returns the same object and
        // later edits to it need a notify call to appear. It must not be null because getItemCount
        // reads its size.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    class CompanyHorizontalDataHolder extends RecyclerView.ViewHolder {

        private ImageView logoImageView;
        private TextView titleTextView;

        public CompanyHorizontalDataHolder(View itemView) {
            super(itemView);

            logoImageView = itemView.findViewById(R.id.store_imageView_banner);
            titleTextView = itemView.findViewById(R.id.store_textView_storeName);

        }


        public void bindData(CompanyListItem data) {

            // A null logo shows the default placeholder and a null title clears the name. While the
            // logo loads, the default placeholder image is shown.
            if (data.getLogo() != null) {
                Glide.with(mContext).load(data.getLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_default_image_placeholder))
                        .into(logoImageView);
            } else {
                // Clearing first cancels any load still running for this recycled view, so an
                // image requested for an earlier item cannot replace the placeholder set next.
                Glide.with(mContext).clear(logoImageView);
                logoImageView.setImageResource(R.drawable.ic_default_image_placeholder);
            }

            if (data.getTitle() != null) {
                titleTextView.setText(data.getTitle());
            } else {
                titleTextView.setText(null);
            }
        }
    }

    class CompanyDataHolder extends RecyclerView.ViewHolder {

        private TextView titleTextView;
        private TextView descTextView;
        private ImageView logoImageView;
        private TextView addressTextView;

        public CompanyDataHolder(View itemView) {
            super(itemView);

            logoImageView = itemView.findViewById(R.id.item_company_store_imageView_logo);
            titleTextView = itemView.findViewById(R.id.item_company_store_textView_title);
            descTextView = itemView.findViewById(R.id.item_company_store_textView_desc);
            addressTextView = itemView.findViewById(R.id.item_company_store_textView_address);
        }


        public void bindData(CompanyListItem data) {

            if (data.getLogo() != null) {
                Glide.with(itemView.getContext()).load(data.getLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_default_image_placeholder))
                        .into(logoImageView);
            } else {
                // As in the compact row, a null logo cancels any pending load for this view before
                // the placeholder is shown.
                Glide.with(itemView.getContext()).clear(logoImageView);
                logoImageView.setImageResource(R.drawable.ic_default_image_placeholder);
            }

            if (data.getTitle() != null) {
                titleTextView.setText(data.getTitle());
            }

            if (data.getShortDescription() != null) {
                // The short description is parsed as HTML. From API 24 the two-argument form with
                // compact mode is used, and older devices fall back to the one-argument form.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    descTextView.setText
                            (Html.fromHtml(data.getShortDescription(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    descTextView.setText(Html.fromHtml(data.getShortDescription()));
                }
            } else {
                descTextView.setText(null);
            }

            // A null or empty address hides the address line with GONE so it takes no space.
            // Otherwise the line is made visible again, which matters for recycled rows that were
            // hidden before.
            if (data.getAddress() != null && !data.getAddress().equalsIgnoreCase("")) {
                addressTextView.setVisibility(View.VISIBLE);
                addressTextView.setText(data.getAddress());
            } else {
                addressTextView.setVisibility(View.GONE);
            }

        }
    }

    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View view) {
            super(view);
        }
    }
}

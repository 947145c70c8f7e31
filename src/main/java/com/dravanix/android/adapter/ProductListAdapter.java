/*
 * Lists products in a list or a grid layout, chosen at construction, or one no-data row when the
 * list is empty. Each row keeps its own quantity counter, reset to 1 on every bind, and the plus
 * and minus buttons change it without touching the data. A row click sends the item as a
 * Parcelable under K.data, while the buy-now button sends the product id and the displayed
 * quantity text. Both go to the same onItemClick, so the receiver tells them apart by the keys the
 * Bundle holds. The shouldShowPrice flag decides during bind whether the price and store views
 * appear.
 */
package com.dravanix.android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravanix.android.R;
import com.dravanix.android.interfaces.ItemClickListener;
import com.dravanix.android.models.product_data.ProductListItem;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final int NULL_TYPE = 0;
    private static final int ITEM_TYPE = 1;
    public static final String TAG = ProductListAdapter.class.getSimpleName();
    /**
     * PRODUCT_ID and QUANTITY are the Bundle keys of a buy-now click, separate from the K.data key
     * a row click uses.
     */
    public static final String PRODUCT_ID = "product_id";
    public static final String QUANTITY = "quantity";
    private Context mContext;
    private List<ProductListItem> dataList = new ArrayList<>();
    /**
     * Read only in onCreateViewHolder to pick the layout, so holders that were already created
     * keep the layout they had.
     */
    private boolean isLinearManager = true;
    private ItemClickListener itemClickListener;
    private boolean shouldShowPrice;
    private boolean isBinding;

    public ProductListAdapter(Context mContext, boolean isLinearManager) {
        this.mContext = mContext;
        // The context must also implement ItemClickListener, or this cast throws
        // ClassCastException.
        this.itemClickListener = (ItemClickListener) mContext;
        this.isLinearManager = isLinearManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        switch (viewType) {
            case ITEM_TYPE:
                // Both layouts feed ProductDataHolder. Its buy-now and quantity views are
                // null-checked before use, because findViewById returns null when the inflated
                // layout lacks an id.
                view = LayoutInflater.from(parent.getContext())
                        .inflate(isLinearManager ? R.layout.item_product_in_list : R.layout.item_product_in_grid,
                                parent, false);
                return new ProductDataHolder(view);

            case NULL_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_data, parent, false);
                return new NullHolder(view);
        }

        // Not reached, because getItemViewType returns only the two types handled above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ProductDataHolder) {
            isBinding = true;
            final ProductDataHolder dataHolder = (ProductDataHolder) holder;
            dataHolder.bindData(dataList.get(position));
            isBinding = false;

            // Passes the whole item, cast to Parcelable, under K.data, together with the position
            // this row was bound at.
            dataHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(K.data, (Parcelable) dataList.get(position));
                    itemClickListener.onItemClick(bundle, position);
                }
            });

            dataHolder.mBuyNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString(PRODUCT_ID, dataList.get(position).getId());
                    // Sends the displayed text, not the quantity field; after two plus taps from 1
                    // this is "3".
                    bundle.putString(QUANTITY, dataHolder.mQuantityTextView.getText().toString());
                    itemClickListener.onItemClick(bundle, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list reports one row so the no-data view shows; 0 products gives 1, and 6 gives
        // 6.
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

    /**
     * Read only in bindData, so the change shows on rows bound afterwards; setDataList rebinds
     * every row.
     */
    public void setShouldShowPrice(boolean shouldShowPrice) {
        this.shouldShowPrice = shouldShowPrice;
    }

    public List<ProductListItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<ProductListItem> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    class ProductDataHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView productBannerImageView;
        private TextView productNameTextView;
        private TextView productPriceTextView;
        private TextView payablePriceTextView;
        private TextView productSizeTextView;
        private TextView companyStoreNameTextView;
        private TextView productSeriesTextView;
        private Button mBuyNowButton;
        private ImageButton mMinusButton, mPlusButton;
        private TextView mQuantityTextView;
        /**
         * A per-holder counter that starts at 1, the quantity the row shows. It is reset to 1 on
         * each bind and otherwise changes only through the plus and minus buttons.
         */
        private int quantity = 1;
        TextView item_product_store;

        /**
         * Minus and plus clicks go to this holder's onClick, while onBindViewHolder attaches the
         * row and buy-now listeners on each bind.
         */
        ProductDataHolder(View itemView) {
            super(itemView);

            productBannerImageView = (ImageView) itemView.findViewById(R.id.item_product_imageView_banner);
            productNameTextView = (TextView) itemView.findViewById(R.id.item_product_textView_name);
            productPriceTextView = (TextView) itemView.findViewById(R.id.item_product_textView_price);
            payablePriceTextView = (TextView) itemView.findViewById(R.id.item_product_textView_payablePrice);
            productSizeTextView = (TextView) itemView.findViewById(R.id.item_product_textView_size);
            companyStoreNameTextView = (TextView) itemView.findViewById(R.id.item_product_textView_brandName);
            productSeriesTextView = (TextView) itemView.findViewById(R.id.item_product_textView_productSeries);
            mBuyNowButton = (Button) itemView.findViewById(R.id.product_button_buyNow);
            mMinusButton = (ImageButton) itemView.findViewById(R.id.product_imageButton_minus);
            mMinusButton.setOnClickListener(this);
            mPlusButton = (ImageButton) itemView.findViewById(R.id.product_imageButton_plus);
            mPlusButton.setOnClickListener(this);
            mQuantityTextView = (TextView) itemView.findViewById(R.id.product_textView_quantity);
            item_product_store = (TextView) itemView.findViewById(R.id.item_product_store);
        }

        void bindData(ProductListItem productListItem) {

            // Reset on every bind so a recycled holder does not carry the quantity chosen for the
            // previous product.
            quantity = 1;
            if (mQuantityTextView != null) {
                mQuantityTextView.setText(String.valueOf(quantity));
            }

            if (productListItem.getImage() != null) {

                Glide.with(itemView.getContext()).load(productListItem.getImage()).into(productBannerImageView);
            } else {
                // Loading null clears the banner a recycled row showed before.
                Glide.with(itemView.getContext()).load((String) null).into(productBannerImageView);
            }

            if (productListItem.getName() != null) {

                productNameTextView.setText(productListItem.getName());
            }
            // Set only when present; whether the store view shows is decided by shouldShowPrice
            // below.
            if (productListItem.getStore_name() != null) {
                item_product_store.setText(productListItem.getStore_name());
            }

            // Size is hidden for a null or empty value and made visible otherwise, because a
            // recycled row may have been hidden before.
            if (productListItem.getSize() != null && !productListItem.getSize().isEmpty()) {

                productSizeTextView.setVisibility(View.VISIBLE);
                productSizeTextView.setText("Size : " + productListItem.getSize());

            } else {
                productSizeTextView.setVisibility(View.GONE);
            }


            if (productListItem.getCompanyStoreName() != null && !productListItem.getCompanyStoreName().isEmpty()) {

                companyStoreNameTextView.setText(productListItem.getCompanyStoreName());
            } else {
                companyStoreNameTextView.setText("");
            }

            // All three views are made visible first, and then each price view is hidden on its
            // own when its value is missing. Without that first step, a row recycled from a hidden
            // state would stay hidden.
            if (shouldShowPrice) {

                item_product_store.setVisibility(View.VISIBLE);
                productPriceTextView.setVisibility(View.VISIBLE);
                payablePriceTextView.setVisibility(View.VISIBLE);

                if (productListItem.getMrp() != null && !productListItem.getMrp().isEmpty()) {

                    // ORs strike-through into the existing paint flags so any other flags on the
                    // view are kept.
                    productPriceTextView.setPaintFlags(productPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    productPriceTextView.setText("Mrp : " + productPriceTextView.getContext().getString(R.string.rs_) +
                            U.stringAfterTwo(productListItem.getMrp()));
                } else {
                    productPriceTextView.setVisibility(View.GONE);
                }

                if (productListItem.getTaxPayablePrice() != null && !productListItem.getTaxPayablePrice().isEmpty()) {

                    payablePriceTextView.setText("Payable price : " +
                            payablePriceTextView.getContext().getString(R.string.rs_) +
                            U.stringAfterTwo(productListItem.getTaxPayablePrice()));
                } else {
                    payablePriceTextView.setVisibility(View.GONE);
                }
            } else {

                // Without prices the store view is hidden too, so the store name shows only
                // alongside prices.
                productPriceTextView.setVisibility(View.GONE);
                payablePriceTextView.setVisibility(View.GONE);
                item_product_store.setVisibility(View.GONE);

            }

            if (productListItem.getSeries() != null) {

                productSeriesTextView.setText("Series : " + productListItem.getSeries());
            }

            // Purchasable items show the buy-now button and quantity controls, and other items
            // hide them; each view is null-checked because the inflated layout may lack it.
            if (productListItem.isPurchasable()) {

                if (mBuyNowButton != null) {
                    mBuyNowButton.setVisibility(View.VISIBLE);
                }
                if (mMinusButton != null) {
                    mMinusButton.setVisibility(View.VISIBLE);
                }
                if (mPlusButton != null) {
                    mPlusButton.setVisibility(View.VISIBLE);
                }
                if (mQuantityTextView != null) {
                    mQuantityTextView.setVisibility(View.VISIBLE);
                }
            } else {
                if (mBuyNowButton != null) {
                    mBuyNowButton.setVisibility(View.GONE);
                }
                if (mMinusButton != null) {
                    mMinusButton.setVisibility(View.GONE);
                }
                if (mPlusButton != null) {
                    mPlusButton.setVisibility(View.GONE);
                }
                if (mQuantityTextView != null) {
                    mQuantityTextView.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.product_imageButton_minus:
                    // Never goes below 1; at 1 a tap does nothing.
                    if (quantity > 1) {
                        quantity--;
                        if (mQuantityTextView != null) {
                            mQuantityTextView.setText(String.valueOf(quantity));
                        }
                    }
                    break;
                case R.id.product_imageButton_plus:
                    // The limit is on the length of the shown text. From "9999" a tap gives 10000,
                    // whose five digits block further taps, so 10000 is the highest quantity. With
                    // no quantity view a plus tap does nothing.
                    if (mQuantityTextView != null && mQuantityTextView.getText().length() < 5) {
                        quantity++;
                        mQuantityTextView.setText(String.valueOf(quantity));
                    }
                    break;
            }
        }
    }

    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }
}

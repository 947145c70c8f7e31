/*
 * Shows cart entries as rows with remove, minus and plus buttons, or one no-data row when the list
 * is empty. onBindViewHolder fills each row and then attaches click listeners. Each listener packs
 * the clicked button's view id and the ProductCart into a Bundle and passes it, with the adapter
 * position, to the ItemClickListener given at construction. The adapter never changes quantities
 * or removes entries itself, so a row changes only when new data is bound. The minus button is the
 * one case decided here: a quantity below 2, or one that does not parse, shows a toast instead of
 * reporting.
 */
package com.dravanix.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dravanix.android.R;
import com.dravanix.android.interfaces.ItemClickListener;
import com.dravanix.android.models.product_data.ProductCart;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.util.ArrayList;
import java.util.List;

public class ProductCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int NULL_TYPE = 0;
    private static final int ITEM_TYPE = 1;
    public static final String TAG = ProductCartAdapter.class.getSimpleName();
    /**
     * Bundle key for the id of the clicked button, which lets one onItemClick callback tell
     * remove, minus and plus apart.
     */
    public static final String ID = "id";
    private Context mContext;
    private List<ProductCart> dataList = new ArrayList<>();
    /**
     * True while bindData runs; each button listener checks it and drops any click that arrives
     * while it is set.
     */
    private boolean isBinding = true;
    private ItemClickListener itemClickListener;

    public ProductCartAdapter(Context mContext, ItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        switch (viewType) {
            case NULL_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_data, parent, false);
                return new NullHolder(view);

            case ITEM_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_cart, parent, false);
                return new ProductCartDataHolder(view);
        }

        // Not reached, because getItemViewType returns only the two types handled above.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ProductCartDataHolder) {

            isBinding = true;
            final ProductCartDataHolder dataHolder = (ProductCartDataHolder) holder;
            dataHolder.bindData(dataList.get(holder.getAdapterPosition()));
            isBinding = false;

            // Listeners are attached on every bind and replace the previous ones. Each reads
            // holder.getAdapterPosition when clicked, so it acts on the row's current index rather
            // than the index it was bound at.
            dataHolder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isBinding) {
                        // NO_POSITION means the row is being removed or is waiting for layout;
                        // indexing dataList with it would throw.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        Bundle bundle = new Bundle();
                        bundle.putInt(ID, ((ProductCartDataHolder) holder).removeButton.getId());
                        // The cast needs each ProductCart to be Parcelable, or the click throws
                        // ClassCastException.
                        bundle.putParcelable(K.data, (Parcelable) dataList.get(holder.getAdapterPosition()));
                        itemClickListener.onItemClick(bundle, holder.getAdapterPosition());
                    }
                }
            });

            dataHolder.minusImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isBinding) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        int quantity;
                        try {
                            // The quantity is held as a string; a null or non-numeric value throws
                            // NumberFormatException and is treated as 1, which leads to the
                            // minimum branch below.
                            quantity = Integer.parseInt(dataList.get(holder.getAdapterPosition()).getProductQuantity());
                        } catch (NumberFormatException e) {
                            Log.e(TAG, " onClick : NumberFormatException ", e);
                            quantity = 1;
                        }
                        // Only quantities of 2 or more are reported for decrement; for example "3"
                        // sends the request, while "1" or "abc" shows the toast.
                        if (quantity > 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt(ID, ((ProductCartDataHolder) holder).minusImageButton.getId());
                            bundle.putParcelable(K.data, (Parcelable) dataList.get(holder.getAdapterPosition()));
                            itemClickListener.onItemClick(bundle, holder.getAdapterPosition());
                        } else {
                            Toast.makeText(mContext, "Minimum quantity reached !", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            dataHolder.plusImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isBinding) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // The increment request is forwarded without checking the current
                        // quantity.
                        Bundle bundle = new Bundle();
                        bundle.putInt(ID, ((ProductCartDataHolder) holder).plusImageButton.getId());
                        bundle.putParcelable(K.data, (Parcelable) dataList.get(holder.getAdapterPosition()));
                        itemClickListener.onItemClick(bundle, holder.getAdapterPosition());
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // An empty cart reports one item so the no-data row appears; 0 entries gives 1, and 4
        // entries gives 4.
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

    public List<ProductCart> getDataList() {
        return dataList;
    }

    /**
     * Keeps the given list by reference and rebinds all rows; the remove and quantity listeners
     * index this same list.
     */
    public void setDataList(List<ProductCart> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    class ProductCartDataHolder extends RecyclerView.ViewHolder {

        private ImageView productImageView;
        private TextView productNameTextView;
        private TextView productPriceTextView;
        private TextView storeNameTextView;
        private TextView quantityTextView;
        private Button removeButton;
        private ImageButton minusImageButton;
        private ImageButton plusImageButton;

        ProductCartDataHolder(View itemView) {
            super(itemView);

            productImageView = (ImageView) itemView.findViewById(R.id.item_product_cart_imageView_product);
            productNameTextView = (TextView) itemView.findViewById(R.id.item_product_cart_textView_productName);
            productPriceTextView = (TextView) itemView.findViewById(R.id.item_product_cart_textView_productPrice);
            storeNameTextView = (TextView) itemView.findViewById(R.id.item_product_cart_textView_storeName);
            quantityTextView = (TextView) itemView.findViewById(R.id.item_product_cart_textView_quantity);
            removeButton = (Button) itemView.findViewById(R.id.item_product_cart_button_remove);
            minusImageButton = (ImageButton) itemView.findViewById(R.id.item_product_cart_imageButton_minus);
            plusImageButton = (ImageButton) itemView.findViewById(R.id.item_product_cart_imageButton_plus);
        }

        void bindData(ProductCart productCart) {

            // An image is loaded only for a non-null, valid URL; otherwise the image view is
            // cleared.
            if (productCart.getProductImage() != null && URLUtil.isValidUrl(productCart.getProductImage())) {

                Glide.with(itemView.getContext()).load(productCart.getProductImage()).into(productImageView);

            } else {

                Glide.with(itemView.getContext()).load((String) null).into(productImageView);

            }

            if (productCart.getProductName() != null) {

                productNameTextView.setText(productCart.getProductName());

            }

            // Set to empty text when missing so a recycled row does not keep the previous entry's
            // store name.
            if (productCart.getStoreName() != null && !productCart.getStoreName().isEmpty()) {

                storeNameTextView.setText("By " + productCart.getStoreName());

            } else {

                storeNameTextView.setText("");

            }

            if (productCart.getMrp() != null) {

                // The price text is the rs_ string resource followed by the MRP passed through
                // U.stringAfterTwo.
                productPriceTextView.setText(mContext.getString(R.string.rs_) + U.stringAfterTwo(productCart.getMrp()));

            }

            if (productCart.getProductQuantity() != null) {

                // Shown as stored; the minus button later parses this same string from dataList.
                quantityTextView.setText(productCart.getProductQuantity());
            }
        }
    }

    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }

}

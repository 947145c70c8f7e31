/*
 * Models one placed order that Gson builds from JSON, with its products as a nested list of the
 * inner Products type. The order and all its products can pass between screens as a Parcelable.
 * writeToParcel writes the number, the date and then the product list with writeTypedList. The
 * parcel constructor reads them back in that order and rebuilds each product through
 * Products.CREATOR.
 */
package com.dravanix.android.models.product_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One placed order: its number, its date ("dd-MM-yyyy HH:mm:ss" text, which the history sorts and
 * filters by) and the products ordered.
 */
public class ProductOrderData implements Parcelable {

    @SerializedName("order_number")
    private String orderNumber;
    /**
     * Kept as raw text, so ordering by it needs parsing with the dd-MM-yyyy HH:mm:ss pattern:
     * plain string comparison ranks by day first, so a later month or year can sort earlier.
     */
    @SerializedName("order_date")
    private String orderDate;
    @SerializedName("products")
    private List<Products> products;

    public ProductOrderData() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected ProductOrderData(Parcel in) {
        orderNumber = in.readString();
        orderDate = in.readString();
        // A null list stays null after the round trip, because writeTypedList marks it and
        // createTypedArrayList returns null for it.
        products = in.createTypedArrayList(Products.CREATOR);
    }

    public static final Creator<ProductOrderData> CREATOR = new Creator<ProductOrderData>() {
        @Override
        public ProductOrderData createFromParcel(Parcel in) {
            return new ProductOrderData(in);
        }

        @Override
        public ProductOrderData[] newArray(int size) {
            return new ProductOrderData[size];
        }
    };

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public List<Products> getProducts() {
        return products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNumber);
        dest.writeString(orderDate);
        dest.writeTypedList(products);
    }

    /**
     * One ordered product: its name, the quantity as text and the store selling it.
     */
    public static class Products implements Parcelable {
        @SerializedName("name")
        private String name;
        /**
         * Quantity is a string as received; a missing key leaves it null.
         */
        @SerializedName("quantity")
        private String quantity;
        @SerializedName("store")
        private String store;

        public Products() {
        }

        /**
         * Reads name, quantity and store in the same order that writeToParcel below writes them.
         */
        protected Products(Parcel in) {
            name = in.readString();
            quantity = in.readString();
            store = in.readString();
        }

        public static final Creator<Products> CREATOR = new Creator<Products>() {
            @Override
            public Products createFromParcel(Parcel in) {
                return new Products(in);
            }

            @Override
            public Products[] newArray(int size) {
                return new Products[size];
            }
        };

        public String getName() {
            return name;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getStore() {
            return store;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(quantity);
            dest.writeString(store);
        }
    }
}

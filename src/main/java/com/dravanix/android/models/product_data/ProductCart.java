/*
 * Holds one cart row that Gson fills from JSON, with every value kept as text exactly as received,
 * and lets it pass between screens as a Parcelable. The six strings go into the parcel in a fixed
 * order that the parcel constructor reads back one by one, so any added field must take the same
 * place in both.
 */
package com.dravanix.android.models.product_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the cart: the cart row's id (which delete and quantity updates send), the product's
 * image, name, store and price, and the quantity as text.
 */
public class ProductCart implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("product_image")
    private String productImage;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("store_name")
    private String storeName;
    /**
     * The price is kept as a string, so any arithmetic on it needs parsing first and must cope
     * with a null or non-numeric value.
     */
    @SerializedName("mrp")
    private String mrp;
    /**
     * Quantity is text too; a missing key leaves it null rather than "0".
     */
    @SerializedName("product_quantity")
    private String productQuantity;

    public ProductCart() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected ProductCart(Parcel in) {
        id = in.readString();
        productImage = in.readString();
        productName = in.readString();
        storeName = in.readString();
        mrp = in.readString();
        productQuantity = in.readString();
    }

    public static final Creator<ProductCart> CREATOR = new Creator<ProductCart>() {
        @Override
        public ProductCart createFromParcel(Parcel in) {
            return new ProductCart(in);
        }

        @Override
        public ProductCart[] newArray(int size) {
            return new ProductCart[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getMrp() {
        return mrp;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(productImage);
        dest.writeString(productName);
        dest.writeString(storeName);
        dest.writeString(mrp);
        // This is the last field written, matching the last read in the parcel constructor.
        dest.writeString(productQuantity);
    }
}

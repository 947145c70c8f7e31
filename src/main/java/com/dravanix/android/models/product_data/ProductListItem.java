/*
 * Holds one product row that Gson fills from list or search JSON, and lets it pass between screens
 * as a Parcelable. Nine values stay strings just as the server sends them, and one boolean decides
 * whether the product can be bought. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, with the boolean last as a single byte, so both must change together.
 */
package com.dravanix.android.models.product_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One product of a product list or search: id, image, name, size, series, the brand and store
 * that sell it, its prices as text, and whether it can be bought in the app.
 */
public class ProductListItem implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image;
    @SerializedName("name")
    private String name;
    @SerializedName("size")
    private String size;
    @SerializedName("series")
    private String series;
    /**
     * Two store names arrive under separate keys: company_store_name here and store_name below.
     */
    @SerializedName("company_store_name")
    private String companyStoreName;
    @SerializedName("store_name")
    private String store_name;
    /**
     * mrp and tax_payable_price are separate price strings; nothing here compares or parses them.
     */
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("tax_payable_price")
    private String taxPayablePrice;
    /**
     * Same key as ProductDetail's flag; a missing key reads as false.
     */
    @SerializedName("purchaseable")
    private boolean isPurchasable;

    public ProductListItem() {
    }

    /**
     * Reads in the order writeToParcel writes; the flag travels as one byte.
     */
    protected ProductListItem(Parcel in) {
        id = in.readString();
        image = in.readString();
        name = in.readString();
        size = in.readString();
        series = in.readString();
        companyStoreName = in.readString();
        store_name = in.readString();
        mrp = in.readString();
        taxPayablePrice = in.readString();
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0, so true becomes 1 and
        // false becomes 0.
        isPurchasable = in.readByte() != 0;
    }

    public static final Creator<ProductListItem> CREATOR = new Creator<ProductListItem>() {
        @Override
        public ProductListItem createFromParcel(Parcel in) {
            return new ProductListItem(in);
        }

        @Override
        public ProductListItem[] newArray(int size) {
            return new ProductListItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getSeries() {
        return series;
    }

    public String getCompanyStoreName() {
        return companyStoreName;
    }

    /**
     * The getter keeps the field's underscore name, so callers use getStore_name rather than
     * getStoreName.
     */
    public String getStore_name() {
        return store_name;
    }

    public String getMrp() {
        return mrp;
    }

    public String getTaxPayablePrice() {
        return taxPayablePrice;
    }

    public boolean isPurchasable() {
        return isPurchasable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(size);
        dest.writeString(series);
        dest.writeString(companyStoreName);
        dest.writeString(store_name);
        dest.writeString(mrp);
        dest.writeString(taxPayablePrice);
        // Packs the flag as 1 or 0 to match the readByte in the parcel constructor.
        dest.writeByte((byte) (isPurchasable ? 1 : 0));
    }
}

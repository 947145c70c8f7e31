/*
 * Holds one product record decoded from JSON by Gson and lets it travel between Android components
 * through a Parcel. Gson fills the 46 string fields and the one boolean by matching the JSON key
 * named in each annotation, after creating the object with the empty constructor. To pass the
 * record on, writeToParcel flattens every field in a fixed order, and CREATOR rebuilds it with the
 * Parcel constructor, which reads that same order back. Every value except the purchase flag stays
 * the raw string from the JSON, so prices, taxes, dimensions and ratings need parsing by whoever
 * uses them.
 */
package com.dravanix.android.models.product_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Getters and setters do no checks or conversion, so a null or empty value from the JSON comes
 * back unchanged, and nothing here ties fields to one another, such as a discount price to its
 * percentage.
 */
public class ProductDetail implements Parcelable {

    /**
     * The key in each annotation, not the Java field name, decides which JSON value lands in the
     * field: renaming a field is harmless, but changing a key string breaks the mapping, and a key
     * absent from the JSON leaves its field null.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("middle_category_id")
    private String middleCategoryId;
    @SerializedName("color")
    private String color;
    @SerializedName("image5_path")
    private String image5Path;
    /**
     * Prices, percentages and taxes are kept as text exactly as sent, so "499.00" and "499" are
     * different values here, and any comparison or sum needs parsing first.
     */
    @SerializedName("discount_price")
    private String discountPrice;
    @SerializedName("tax_payable_price")
    private String taxPayablePrice;
    @SerializedName("star_rating_customer")
    private String starRatingCustomer;
    @SerializedName("sub_category_id")
    private String subCategoryId;
    /**
     * The JSON key is all lower case ("ismrpshow"), and the value is a string rather than a
     * boolean, so callers must compare its text instead of testing it directly.
     */
    @SerializedName("ismrpshow")
    private String isMrpShow;
    @SerializedName("discount_per")
    private String discountPercent;
    @SerializedName("company_code")
    private String companyCode;
    @SerializedName("gst_tax")
    private String gstTax;
    @SerializedName("id")
    private String id;
    @SerializedName("customer_review")
    private String customerReview;
    @SerializedName("image2_path")
    private String image2Path;
    @SerializedName("store_id")
    private String storeId;
    /**
     * Each numbered image has two separate strings, this one and an imageNPath counterpart; the
     * class keeps them independent and never builds one from the other.
     */
    @SerializedName("image5")
    private String image5;
    @SerializedName("pcs")
    private String pcs;
    @SerializedName("installation_charge")
    private String installationCharge;
    /**
     * The key is spelled "shot_description" and the field follows it; the key must match the JSON
     * exactly for Gson to fill the field.
     */
    @SerializedName("shot_description")
    private String shotDescription;
    @SerializedName("image3")
    private String image3;
    @SerializedName("image4")
    private String image4;
    @SerializedName("company_id")
    private String companyId;
    @SerializedName("cst_tax")
    private String cstTax;
    @SerializedName("future_product")
    private String futureProduct;
    @SerializedName("liter")
    private String liter;
    /**
     * Dimensions, weight and volume are free text with no separate unit field, so they hold
     * whatever text the server sent.
     */
    @SerializedName("length")
    private String length;
    @SerializedName("weight")
    private String weight;
    @SerializedName("image3_path")
    private String image3Path;
    @SerializedName("mrp")
    private String mrp;
    @SerializedName("long_description")
    private String longDescription;
    @SerializedName("image1")
    private String image1;
    @SerializedName("image2")
    private String image2;
    @SerializedName("dravanix_code")
    private String dravanixCode;
    @SerializedName("main_category_id")
    private String mainCategoryId;
    @SerializedName("image4_path")
    private String image4Path;
    @SerializedName("depth")
    private String depth;
    @SerializedName("size")
    private String size;
    @SerializedName("product_qr_code_image")
    private String productQrCodeImage;
    @SerializedName("other_tax")
    private String otherTax;
    @SerializedName("image1_path")
    private String image1Path;
    @SerializedName("series")
    private String series;
    @SerializedName("name")
    private String name;
    @SerializedName("width")
    private String width;
    @SerializedName("product_qr_code")
    private String productQrCode;
    @SerializedName("status")
    private String status;
    /**
     * This is the only field that is not a string. Gson reads a JSON boolean into it; if the key
     * is missing or null, the primitive keeps its default of false, so an absent flag reads as not
     * purchasable.
     */
    @SerializedName("purchaseable")
    private boolean isPurchasable;

    /**
     * Gson creates instances through this no-argument constructor and then sets fields by
     * reflection, so the setters are not called during parsing.
     */
    public ProductDetail(){

    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMiddleCategoryId() {
        return middleCategoryId;
    }

    public void setMiddleCategoryId(String middleCategoryId) {
        this.middleCategoryId = middleCategoryId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImage5Path() {
        return image5Path;
    }

    public void setImage5Path(String image5Path) {
        this.image5Path = image5Path;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getTaxPayablePrice() {
        return taxPayablePrice;
    }

    public void setTaxPayablePrice(String taxPayablePrice) {
        this.taxPayablePrice = taxPayablePrice;
    }

    public String getStarRatingCustomer() {
        return starRatingCustomer;
    }

    public void setStarRatingCustomer(String starRatingCustomer) {
        this.starRatingCustomer = starRatingCustomer;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    /**
     * Returns the raw text, which is null when the JSON had no such key.
     */
    public String getIsMrpShow() {
        return isMrpShow;
    }

    public void setIsMrpShow(String isMrpShow) {
        this.isMrpShow = isMrpShow;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getGstTax() {
        return gstTax;
    }

    public void setGstTax(String gstTax) {
        this.gstTax = gstTax;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerReview() {
        return customerReview;
    }

    public void setCustomerReview(String customerReview) {
        this.customerReview = customerReview;
    }

    public String getImage2Path() {
        return image2Path;
    }

    public void setImage2Path(String image2Path) {
        this.image2Path = image2Path;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getImage5() {
        return image5;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public String getPcs() {
        return pcs;
    }

    public void setPcs(String pcs) {
        this.pcs = pcs;
    }

    public String getInstallationCharge() {
        return installationCharge;
    }

    public void setInstallationCharge(String installationCharge) {
        this.installationCharge = installationCharge;
    }

    public String getShotDescription() {
        return shotDescription;
    }

    public void setShotDescription(String shotDescription) {
        this.shotDescription = shotDescription;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCstTax() {
        return cstTax;
    }

    public void setCstTax(String cstTax) {
        this.cstTax = cstTax;
    }

    public String getFutureProduct() {
        return futureProduct;
    }

    public void setFutureProduct(String futureProduct) {
        this.futureProduct = futureProduct;
    }

    public String getLiter() {
        return liter;
    }

    public void setLiter(String liter) {
        this.liter = liter;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getImage3Path() {
        return image3Path;
    }

    public void setImage3Path(String image3Path) {
        this.image3Path = image3Path;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getDravanixCode() {
        return dravanixCode;
    }

    public void setDravanixCode(String dravanixCode) {
        this.dravanixCode = dravanixCode;
    }

    public String getMainCategoryId() {
        return mainCategoryId;
    }

    public void setMainCategoryId(String mainCategoryId) {
        this.mainCategoryId = mainCategoryId;
    }

    public String getImage4Path() {
        return image4Path;
    }

    public void setImage4Path(String image4Path) {
        this.image4Path = image4Path;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getProductQrCodeImage() {
        return productQrCodeImage;
    }

    public void setProductQrCodeImage(String productQrCodeImage) {
        this.productQrCodeImage = productQrCodeImage;
    }

    public String getOtherTax() {
        return otherTax;
    }

    public void setOtherTax(String otherTax) {
        this.otherTax = otherTax;
    }

    public String getImage1Path() {
        return image1Path;
    }

    public void setImage1Path(String image1Path) {
        this.image1Path = image1Path;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getProductQrCode() {
        return productQrCode;
    }

    public void setProductQrCode(String productQrCode) {
        this.productQrCode = productQrCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Uses the boolean getter form, so the field's "is" prefix is not repeated in the method name.
     */
    public boolean isPurchasable() {
        return isPurchasable;
    }

    public void setPurchasable(boolean purchasable) {
        isPurchasable = purchasable;
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. A Parcel carries no field
     * names, so the reads must mirror the writes one for one. If writeToParcel put color before
     * middleCategoryId while this side stayed as it is, middleCategoryId would receive the color
     * text. Adding a field means adding it at the same position in both methods.
     */
    protected ProductDetail(Parcel in) {
        // readString returns null for a string written as null, so values missing from the JSON
        // stay null after the round trip.
        date = in.readString();
        middleCategoryId = in.readString();
        color = in.readString();
        image5Path = in.readString();
        discountPrice = in.readString();
        taxPayablePrice = in.readString();
        starRatingCustomer = in.readString();
        subCategoryId = in.readString();
        isMrpShow = in.readString();
        discountPercent = in.readString();
        companyCode = in.readString();
        gstTax = in.readString();
        id = in.readString();
        customerReview = in.readString();
        image2Path = in.readString();
        storeId = in.readString();
        image5 = in.readString();
        pcs = in.readString();
        installationCharge = in.readString();
        shotDescription = in.readString();
        image3 = in.readString();
        image4 = in.readString();
        companyId = in.readString();
        cstTax = in.readString();
        futureProduct = in.readString();
        liter = in.readString();
        length = in.readString();
        weight = in.readString();
        image3Path = in.readString();
        mrp = in.readString();
        longDescription = in.readString();
        image1 = in.readString();
        image2 = in.readString();
        dravanixCode = in.readString();
        mainCategoryId = in.readString();
        image4Path = in.readString();
        depth = in.readString();
        size = in.readString();
        productQrCodeImage = in.readString();
        otherTax = in.readString();
        image1Path = in.readString();
        series = in.readString();
        name = in.readString();
        width = in.readString();
        productQrCode = in.readString();
        status = in.readString();
        // The flag travels as a byte: 1 reads back as true, and 0, or any other byte, reads back
        // as false.
        isPurchasable = in.readByte() == 1;
    }


    /**
     * Writes the 46 strings and then the flag, in the exact order the Parcel constructor reads
     * them; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(middleCategoryId);
        dest.writeString(color);
        dest.writeString(image5Path);
        dest.writeString(discountPrice);
        dest.writeString(taxPayablePrice);
        dest.writeString(starRatingCustomer);
        dest.writeString(subCategoryId);
        dest.writeString(isMrpShow);
        dest.writeString(discountPercent);
        dest.writeString(companyCode);
        dest.writeString(gstTax);
        dest.writeString(id);
        dest.writeString(customerReview);
        dest.writeString(image2Path);
        dest.writeString(storeId);
        dest.writeString(image5);
        dest.writeString(pcs);
        dest.writeString(installationCharge);
        dest.writeString(shotDescription);
        dest.writeString(image3);
        dest.writeString(image4);
        dest.writeString(companyId);
        dest.writeString(cstTax);
        dest.writeString(futureProduct);
        dest.writeString(liter);
        dest.writeString(length);
        dest.writeString(weight);
        dest.writeString(image3Path);
        dest.writeString(mrp);
        dest.writeString(longDescription);
        dest.writeString(image1);
        dest.writeString(image2);
        dest.writeString(dravanixCode);
        dest.writeString(mainCategoryId);
        dest.writeString(image4Path);
        dest.writeString(depth);
        dest.writeString(size);
        dest.writeString(productQrCodeImage);
        dest.writeString(otherTax);
        dest.writeString(image1Path);
        dest.writeString(series);
        dest.writeString(name);
        dest.writeString(width);
        dest.writeString(productQrCode);
        dest.writeString(status);
        // true becomes byte 1 and false becomes byte 0, the only two values the reader's == 1 test
        // has to tell apart.
        dest.writeByte((byte) (isPurchasable ? 1 : 0));
    }

    /**
     * Returning 0 tells the framework the object holds no file descriptors that need special
     * handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework looks up this static field by name to rebuild ProductDetail objects,
     * so it must stay public, static and named CREATOR.
     */
    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which is reachable here because this
            // anonymous class is nested in ProductDetail.
            return new ProductDetail(in);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the framework fills when
            // unparcelling arrays of ProductDetail.
            return new ProductDetail[size];
        }
    };
}

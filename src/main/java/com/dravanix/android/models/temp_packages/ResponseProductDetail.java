/*
 * Gson target for a single-product response: an outer status, a message and one Data object
 * holding the product record. Gson reads the JSON keys named in @SerializedName straight into the
 * fields, so renaming a Java field is harmless, but changing an annotation string changes which
 * key is read. The setters are for app code only; Gson does not call them. Neither class
 * implements Serializable, so, unlike the membership and bill models, they can't go through Java
 * serialization as they stand.
 */
package com.dravanix.android.models.temp_packages;

import com.google.gson.annotations.SerializedName;

public class ResponseProductDetail {

    /**
     * Holds the single product; null when the key is absent or JSON null, so callers must check it
     * before reading any product field.
     */
    @SerializedName("data")
    private Data data;

    @SerializedName("message")
    private String message;

    /**
     * A primitive int, so an absent key leaves 0; a non-numeric value makes Gson reject the whole
     * response with JsonSyntaxException instead of leaving just this field unset.
     */
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing ResponseProductDetail
     * instance.
     */
    public static class Data {

        /**
         * Every field in Data is a String, prices, taxes and sizes included; Gson also takes a
         * JSON number here as text, so a numeric 1299 arrives as "1299", and callers must parse it
         * themselves, e.g. Double.parseDouble("1299.50").
         */
        @SerializedName("shot_description")
        private String shotDescription;

        @SerializedName("gst_tax")
        private String gstTax;

        @SerializedName("dravanix_code")
        private String dravanixCode;

        @SerializedName("main_category_id")
        private String mainCategoryId;

        @SerializedName("customer_review")
        private String customerReview;

        /**
         * Each image comes as two separate keys, imageN and imageN_path; the class keeps them
         * apart and never joins them, so callers choose which one to use.
         */
        @SerializedName("image4_path")
        private String image4Path;

        @SerializedName("store_status")
        private String storeStatus;

        @SerializedName("other_tax")
        private String otherTax;

        @SerializedName("image5_path")
        private String image5Path;

        /**
         * Kept as raw text like the other flags here; no boolean is derived, so callers compare
         * the String themselves.
         */
        @SerializedName("future_product")
        private String futureProduct;

        /**
         * The rating arrives as text, so "4.5" needs parsing before it can drive a numeric widget,
         * and a null means the key was missing.
         */
        @SerializedName("star_rating_customer")
        private String starRatingCustomer;

        @SerializedName("company_id")
        private String companyId;

        @SerializedName("long_description")
        private String longDescription;

        @SerializedName("series")
        private String series;

        /**
         * length, width, depth, weight, size and liter arrive as plain text; no unit is attached
         * or checked here, so any unit is whatever the response puts in the string.
         */
        @SerializedName("length")
        private String length;

        @SerializedName("image3")
        private String image3;

        @SerializedName("weight")
        private String weight;

        @SerializedName("image2")
        private String image2;

        @SerializedName("image4")
        private String image4;

        @SerializedName("middle_category_id")
        private String middleCategoryId;

        @SerializedName("pcs")
        private String pcs;

        /**
         * mrp, discount_per and discount_price are stored separately and never checked against one
         * another; the class computes no price from them.
         */
        @SerializedName("discount_price")
        private String discountPrice;

        @SerializedName("id")
        private String id;

        @SerializedName("image1_path")
        private String image1Path;

        @SerializedName("sub_category_id")
        private String subCategoryId;

        @SerializedName("company_code")
        private String companyCode;

        @SerializedName("color")
        private String color;

        @SerializedName("image5")
        private String image5;

        @SerializedName("offer_path")
        private String offerPath;

        /**
         * Unlike the outer int status, this one is a String inside the product record, so a
         * missing key gives null rather than 0.
         */
        @SerializedName("status")
        private String status;

        @SerializedName("image3_path")
        private String image3Path;

        @SerializedName("width")
        private String width;

        @SerializedName("size")
        private String size;

        /**
         * The QR code and its image are separate keys; neither is built from the other here.
         */
        @SerializedName("product_qr_code")
        private String productQrCode;

        /**
         * Stored as received next to gst_tax, cst_tax and other_tax; no tax total or payable price
         * is worked out in this class.
         */
        @SerializedName("tax_payable_price")
        private String taxPayablePrice;

        @SerializedName("image1")
        private String image1;

        @SerializedName("product_qr_code_image")
        private String productQrCodeImage;

        @SerializedName("depth")
        private String depth;

        @SerializedName("liter")
        private String liter;

        /**
         * Kept apart from the price fields; adding it to any total is left to the caller.
         */
        @SerializedName("installation_charge")
        private String installationCharge;

        @SerializedName("discount_per")
        private String discountPer;

        @SerializedName("image2_path")
        private String image2Path;

        @SerializedName("name")
        private String name;

        /**
         * Raw text in whatever format the response uses; it is never parsed into a date type here,
         * so ordering by it compares Strings.
         */
        @SerializedName("date")
        private String date;

        @SerializedName("cst_tax")
        private String cstTax;

        @SerializedName("offer_image")
        private String offerImage;

        @SerializedName("mrp")
        private String mrp;

        /**
         * The getters and setters return and store the field as it is, with no trimming, defaults
         * or null handling; the order of accessors does not match the field order and has no
         * effect on parsing.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getPcs() {
            return pcs;
        }

        public void setPcs(String pcs) {
            this.pcs = pcs;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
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

        public String getMiddleCategoryId() {
            return middleCategoryId;
        }

        public void setMiddleCategoryId(String middleCategoryId) {
            this.middleCategoryId = middleCategoryId;
        }

        public String getSubCategoryId() {
            return subCategoryId;
        }

        public void setSubCategoryId(String subCategoryId) {
            this.subCategoryId = subCategoryId;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getDepth() {
            return depth;
        }

        public void setDepth(String depth) {
            this.depth = depth;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getLiter() {
            return liter;
        }

        public void setLiter(String liter) {
            this.liter = liter;
        }

        /**
         * Returns the text as sent, e.g. "1299", or null when the key was absent; parse it before
         * doing any arithmetic.
         */
        public String getMrp() {
            return mrp;
        }

        public void setMrp(String mrp) {
            this.mrp = mrp;
        }

        public String getDiscountPer() {
            return discountPer;
        }

        public void setDiscountPer(String discountPer) {
            this.discountPer = discountPer;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getInstallationCharge() {
            return installationCharge;
        }

        public void setInstallationCharge(String installationCharge) {
            this.installationCharge = installationCharge;
        }

        public String getOfferImage() {
            return offerImage;
        }

        public void setOfferImage(String offerImage) {
            this.offerImage = offerImage;
        }

        public String getOfferPath() {
            return offerPath;
        }

        public void setOfferPath(String offerPath) {
            this.offerPath = offerPath;
        }

        public String getGstTax() {
            return gstTax;
        }

        public void setGstTax(String gstTax) {
            this.gstTax = gstTax;
        }

        public String getCstTax() {
            return cstTax;
        }

        public void setCstTax(String cstTax) {
            this.cstTax = cstTax;
        }

        /**
         * Returns the stored text only; nothing here updates it when the tax or price fields
         * change through their setters.
         */
        public String getTaxPayablePrice() {
            return taxPayablePrice;
        }

        public void setTaxPayablePrice(String taxPayablePrice) {
            this.taxPayablePrice = taxPayablePrice;
        }

        public String getOtherTax() {
            return otherTax;
        }

        public void setOtherTax(String otherTax) {
            this.otherTax = otherTax;
        }

        public String getShotDescription() {
            return shotDescription;
        }

        public void setShotDescription(String shotDescription) {
            this.shotDescription = shotDescription;
        }

        public String getLongDescription() {
            return longDescription;
        }

        public void setLongDescription(String longDescription) {
            this.longDescription = longDescription;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStoreStatus() {
            return storeStatus;
        }

        public void setStoreStatus(String storeStatus) {
            this.storeStatus = storeStatus;
        }

        public String getFutureProduct() {
            return futureProduct;
        }

        public void setFutureProduct(String futureProduct) {
            this.futureProduct = futureProduct;
        }

        public String getCustomerReview() {
            return customerReview;
        }

        public void setCustomerReview(String customerReview) {
            this.customerReview = customerReview;
        }

        public String getStarRatingCustomer() {
            return starRatingCustomer;
        }

        public void setStarRatingCustomer(String starRatingCustomer) {
            this.starRatingCustomer = starRatingCustomer;
        }

        /**
         * image1 to image5 each pair with a *Path getter below; the pairs are independent, so
         * setting one does not touch the other.
         */
        public String getImage1() {
            return image1;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public String getImage1Path() {
            return image1Path;
        }

        public void setImage1Path(String image1Path) {
            this.image1Path = image1Path;
        }

        public String getImage2() {
            return image2;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public String getImage2Path() {
            return image2Path;
        }

        public void setImage2Path(String image2Path) {
            this.image2Path = image2Path;
        }

        public String getImage3() {
            return image3;
        }

        public void setImage3(String image3) {
            this.image3 = image3;
        }

        public String getImage3Path() {
            return image3Path;
        }

        public void setImage3Path(String image3Path) {
            this.image3Path = image3Path;
        }

        public String getImage4() {
            return image4;
        }

        public void setImage4(String image4) {
            this.image4 = image4;
        }

        public String getImage4Path() {
            return image4Path;
        }

        public void setImage4Path(String image4Path) {
            this.image4Path = image4Path;
        }

        public String getImage5() {
            return image5;
        }

        public void setImage5(String image5) {
            this.image5 = image5;
        }

        public String getImage5Path() {
            return image5Path;
        }

        public void setImage5Path(String image5Path) {
            this.image5Path = image5Path;
        }

        /**
         * Returns the unparsed date String, possibly null.
         */
        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getProductQrCode() {
            return productQrCode;
        }

        public void setProductQrCode(String productQrCode) {
            this.productQrCode = productQrCode;
        }

        /**
         * Last of the pass-through accessors; like the rest it returns exactly what Gson or a
         * setter stored.
         */
        public String getProductQrCodeImage() {
            return productQrCodeImage;
        }

        public void setProductQrCodeImage(String productQrCodeImage) {
            this.productQrCodeImage = productQrCodeImage;
        }
    }
}

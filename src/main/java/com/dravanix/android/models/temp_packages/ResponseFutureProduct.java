/*
 * Maps a JSON reply whose status is a primitive int, along with a message and a data array of
 * static nested Data records. Each record holds company and category ids, dimensions, prices, tax
 * values, descriptions, review text, five image name-and-path pairs, a date and QR code fields.
 * Gson fills every field by reflection, and absent keys leave the String fields null. Every Data
 * field is a String, so numeric values must be parsed by the caller. Neither class implements
 * Serializable, so passing either to Java serialization throws NotSerializableException.
 */
package com.dravanix.android.models.temp_packages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseFutureProduct {

    /**
     * A primitive int, so an absent or null "status" leaves 0, which cannot be told apart from a
     * real 0. This differs from the boxed Long status in the other response classes.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the key is absent and empty for [], so callers must check before looping over it.
     */
    @SerializedName("data")
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Static nested, so unlike the Datum classes elsewhere it can be created as new
     * ResponseFutureProduct.Data() with no enclosing instance, and it carries no hidden outer
     * reference.
     */
    public static class Data {

        /**
         * Ids are text even when the server sends numbers: a JSON 12 arrives as "12", so compare
         * ids with equals() and never with ==.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("company_id")
        private String companyId;
        @SerializedName("name")
        private String name;
        @SerializedName("company_code")
        private String companyCode;
        @SerializedName("pcs")
        private String pcs;
        @SerializedName("series")
        private String series;
        @SerializedName("dravanix_code")
        private String dravanixCode;
        /**
         * The main, middle and sub category ids are three independent strings; nothing here checks
         * that they belong to one another.
         */
        @SerializedName("main_category_id")
        private String mainCategoryId;
        @SerializedName("middle_category_id")
        private String middleCategoryId;
        @SerializedName("sub_category_id")
        private String subCategoryId;
        /**
         * Size, length, width, depth, color, weight and liter are stored exactly as sent; no unit
         * or format is applied or checked by this class.
         */
        @SerializedName("size")
        private String size;
        @SerializedName("length")
        private String length;
        @SerializedName("width")
        private String width;
        @SerializedName("depth")
        private String depth;
        @SerializedName("color")
        private String color;
        @SerializedName("weight")
        private String weight;
        @SerializedName("liter")
        private String liter;
        /**
         * Mrp, discount percent and discount price are separate texts, and nothing here checks
         * that the discount price agrees with the other two. Any such figure has to be computed by
         * the caller after parsing.
         */
        @SerializedName("mrp")
        private String mrp;
        @SerializedName("discount_per")
        private String discountPer;
        @SerializedName("discount_price")
        private String discountPrice;
        @SerializedName("installation_charge")
        private String installationCharge;
        /**
         * Offer image and offer path arrive as two separate strings, and this class never joins
         * them.
         */
        @SerializedName("offer_image")
        private String offerImage;
        @SerializedName("offer_path")
        private String offerPath;
        /**
         * The tax values and the tax-payable price are all text, with no relation computed or
         * enforced between them.
         */
        @SerializedName("gst_tax")
        private String gstTax;
        @SerializedName("cst_tax")
        private String cstTax;
        @SerializedName("other_tax")
        private String otherTax;
        @SerializedName("tax_payable_price")
        private String taxPayablePrice;
        /**
         * The Java name keeps the key's spelling "shot_description". Changing the annotation
         * string would leave this field null on every parse.
         */
        @SerializedName("shot_description")
        private String shotDescription;
        @SerializedName("long_description")
        private String longDescription;
        @SerializedName("status")
        private String status;
        @SerializedName("store_status")
        private String storeStatus;
        /**
         * Held as text, so callers compare its value as a string; a JSON true or 1 arrives as
         * "true" or "1".
         */
        @SerializedName("future_product")
        private String futureProduct;
        @SerializedName("customer_review")
        private String customerReview;
        /**
         * A rating sent as a JSON number such as 4.5 arrives as "4.5" and must be parsed before
         * use in any numeric display or sort.
         */
        @SerializedName("star_rating_customer")
        private String starRatingCustomer;
        /**
         * Five fixed image slots, each split into a name field and a path field. Any slot the
         * server leaves out stays null, so code reading getImage1() through getImage5() must skip
         * nulls.
         */
        @SerializedName("image1")
        private String image1;
        @SerializedName("image1_path")
        private String image1Path;
        @SerializedName("image2")
        private String image2;
        @SerializedName("image2_path")
        private String image2Path;
        @SerializedName("image3")
        private String image3;
        @SerializedName("image3_path")
        private String image3Path;
        @SerializedName("image4")
        private String image4;
        @SerializedName("image4_path")
        private String image4Path;
        @SerializedName("image5")
        private String image5;
        @SerializedName("image5_path")
        private String image5Path;
        @SerializedName("date")
        private String date;
        /**
         * The QR code value and its image are independent strings; neither is derived from the
         * other here.
         */
        @SerializedName("product_qr_code")
        private String productQrCode;
        @SerializedName("product_qr_code_image")
        private String productQrCodeImage;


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
         * Returns the raw text. Double.parseDouble on it throws NumberFormatException for
         * non-numeric text and NullPointerException when the key was absent.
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
         * The accessors for the tax-payable price come before those for other tax, unlike the
         * field order; order has no effect on Gson mapping.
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
         * Returns only the "image1" value; its matching location comes from getImage1Path(), and
         * nothing here combines the two.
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

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Null when the reply has no "product_qr_code" key, independent of whether the QR code
         * image field is set.
         */
        public String getProductQrCode() {
            return productQrCode;
        }

        public void setProductQrCode(String productQrCode) {
            this.productQrCode = productQrCode;
        }

        public String getProductQrCodeImage() {
            return productQrCodeImage;
        }

        public void setProductQrCodeImage(String productQrCodeImage) {
            this.productQrCodeImage = productQrCodeImage;
        }

    }
}

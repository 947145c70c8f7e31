/*
 * Holds the data section of server replies and can travel between Android components as a
 * Parcelable. Gson fills the fields from their JSON keys. A key missing from a reply leaves its
 * field at its declared default: the two ints stay 0, categoryItemList stays an empty list, and
 * the other references stay null. The Parcel constructor and writeToParcel move the same nineteen
 * values in one fixed order, which differs from the field declaration order. CREATOR is how
 * Android rebuilds an instance from a Parcel.
 */
package com.dravanix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dravanix.android.models.product_data.CategoryItem;
import com.dravanix.android.models.product_data.CityList;
import com.dravanix.android.models.product_data.CompanyListItem;
import com.dravanix.android.models.product_data.CompanyStoreDetail;
import com.dravanix.android.models.product_data.ImageList;
import com.dravanix.android.models.product_data.ProductCart;
import com.dravanix.android.models.product_data.ProductDetail;
import com.dravanix.android.models.product_data.ProductListItem;
import com.dravanix.android.models.product_data.ProductOrderData;
import com.dravanix.android.models.product_data.ProductSeriesItem;
import com.dravanix.android.models.product_data.StoreListItem;

import java.util.ArrayList;
import java.util.List;

public class Data implements Parcelable {

    /**
     * Paging position as sent by the server; an int, so a reply without current_page leaves 0.
     */
    @SerializedName(value = "current_page")
    private int currentPage;
    /**
     * Page count from the server; Gson leaves this primitive at 0 when total_page is absent.
     */
    @SerializedName("total_page")
    private int totalPage;
    @SerializedName(value = "company_list")
    private List<CompanyListItem> companyList;
    @SerializedName(value = "store_list")
    private List<StoreListItem> storeList;
    @SerializedName(value = "company_store_detail")
    private CompanyStoreDetail companyStoreDetail;
    @SerializedName(value = "image_list")
    private List<ImageList> imageList;
    @SerializedName(value = "product_list")
    private List<ProductListItem> productListItems;
    @SerializedName("product_detail")
    private ProductDetail productDetail;
    @SerializedName("city")
    private List<CityList> cityList;
    @SerializedName("district_list")
    private List<District> districtList;
    /**
     * Starts as an empty list because Gson builds Data through the no-arg constructor, so a reply
     * without category_list still gives a non-null list. An explicit JSON null replaces the
     * default with null. The Parcel constructor also overwrites it with whatever was written.
     */
    @SerializedName("category_list")
    private List<CategoryItem> categoryItemList = new ArrayList<>();
    @SerializedName("product_series")
    private List<ProductSeriesItem> productSeriesItemList;
    /**
     * The video_list key maps to a single MonetizeVideo object, not to a list.
     */
    @SerializedName("video_list")
    private MonetizeVideo mMonetizeVideo;
    /**
     * Kept as the String the reply sends under earn_money. It has no setter, so only Gson or the
     * Parcel constructor fills it.
     */
    @SerializedName("earn_money")
    private String mVideoPoints;
    /**
     * Same handling as mVideoPoints: a String under membership_amount, with no setter.
     */
    @SerializedName("membership_amount")
    private String mMembershipAmount;
    /**
     * Held as text, so comparing two version codes as Strings misorders them: "10" sorts before
     * "9". Parse the value before comparing it as a number.
     */
    @SerializedName("version_code")
    private String versionCode;

    @SerializedName("order_data")
    private List<ProductOrderData> orderDataList;
    @SerializedName("plan_list")
    private List<WorkerPlanDetail> workerPlanList;

    @SerializedName("cart_list")
    private List<ProductCart> productCartList;

    /**
     * No-arg constructor used by Gson and callers; every field keeps its declared default.
     */
    public Data() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. Reordering either side
     * alone shifts every later read onto the wrong type. A typed list written as null comes back
     * null, and so does a null Parcelable.
     */
    protected Data(Parcel in) {
        currentPage = in.readInt();
        totalPage = in.readInt();
        companyList = in.createTypedArrayList(CompanyListItem.CREATOR);
        storeList = in.createTypedArrayList(StoreListItem.CREATOR);
        // Nested Parcelables are read with their own class's loader, so the matching CREATOR can
        // be found.
        companyStoreDetail = in.readParcelable(CompanyStoreDetail.class.getClassLoader());
        imageList = in.createTypedArrayList(ImageList.CREATOR);
        productListItems = in.createTypedArrayList(ProductListItem.CREATOR);
        productDetail = in.readParcelable(ProductDetail.class.getClassLoader());
        cityList = in.createTypedArrayList(CityList.CREATOR);
        categoryItemList = in.createTypedArrayList(CategoryItem.CREATOR);
        productSeriesItemList = in.createTypedArrayList(ProductSeriesItem.CREATOR);
        // In the Parcel, versionCode sits between the product series list and the district list,
        // not where the field is declared.
        versionCode = in.readString();
        districtList = in.createTypedArrayList(District.CREATOR);
        orderDataList = in.createTypedArrayList(ProductOrderData.CREATOR);
        workerPlanList = in.createTypedArrayList(WorkerPlanDetail.CREATOR);
        productCartList = in.createTypedArrayList(ProductCart.CREATOR);
        // The three values from the video and membership keys come last on both the read and the
        // write side.
        mMonetizeVideo = in.readParcelable(MonetizeVideo.class.getClassLoader());
        mVideoPoints = in.readString();
        mMembershipAmount = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a Data from a Parcel, and newArray to create typed
     * arrays of Data.
     */
    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it are seen by this object.
     * The same holds for every list getter here.
     */
    public List<CompanyListItem> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<CompanyListItem> companyList) {
        this.companyList = companyList;
    }

    public List<StoreListItem> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<StoreListItem> storeList) {
        this.storeList = storeList;
    }

    public CompanyStoreDetail getCompanyStoreDetail() {
        return companyStoreDetail;
    }

    public void setCompanyStoreDetail(CompanyStoreDetail companyStoreDetail) {
        this.companyStoreDetail = companyStoreDetail;
    }

    public List<ImageList> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageList> imageList) {
        this.imageList = imageList;
    }

    public List<ProductListItem> getProductListItems() {
        return productListItems;
    }

    public void setProductListItems(List<ProductListItem> productListItems) {
        this.productListItems = productListItems;
    }

    public ProductDetail getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
    }

    public List<CityList> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityList> cityList) {
        this.cityList = cityList;
    }

    /**
     * May still return null despite the empty default, if the reply held null or a null list was
     * set.
     */
    public List<CategoryItem> getCategoryItemList() {
        return categoryItemList;
    }

    public void setCategoryItemList(List<CategoryItem> categoryItemList) {
        this.categoryItemList = categoryItemList;
    }

    public List<ProductSeriesItem> getProductSeriesItemList() {
        return productSeriesItemList;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setProductSeriesItemList(List<ProductSeriesItem> productSeriesItemList) {
        this.productSeriesItemList = productSeriesItemList;
    }

    public List<District> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<District> districtList) {
        this.districtList = districtList;
    }


    public List<ProductOrderData> getOrderDataList() {
        return orderDataList;
    }

    public void setOrderDataList(List<ProductOrderData> orderDataList) {
        this.orderDataList = orderDataList;
    }

    public List<WorkerPlanDetail> getWorkerPlanList() {
        return workerPlanList;
    }

    public void setWorkerPlanList(List<WorkerPlanDetail> workerPlanList) {
        this.workerPlanList = workerPlanList;
    }

    public List<ProductCart> getProductCartList() {
        return productCartList;
    }

    public void setProductCartList(List<ProductCart> productCartList) {
        this.productCartList = productCartList;
    }

    public MonetizeVideo getMonetizeVideo() {
        return mMonetizeVideo;
    }

    public void setMonetizeVideo(MonetizeVideo monetizeVideo) {
        mMonetizeVideo = monetizeVideo;
    }

    /**
     * Returns the earn_money text untouched; any arithmetic needs parsing first.
     */
    public String getVideoPoints() {
        return mVideoPoints;
    }

    public String getMembershipAmount() {
        return mMembershipAmount;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nineteen values in the order the Parcel constructor reads them. A new field must
     * go at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentPage);
        dest.writeInt(totalPage);
        dest.writeTypedList(companyList);
        dest.writeTypedList(storeList);
        // flags are passed on, so nested Parcelables write with the same context as this object.
        dest.writeParcelable(companyStoreDetail, flags);
        dest.writeTypedList(imageList);
        dest.writeTypedList(productListItems);
        dest.writeParcelable(productDetail, flags);
        dest.writeTypedList(cityList);
        dest.writeTypedList(categoryItemList);
        dest.writeTypedList(productSeriesItemList);
        dest.writeString(versionCode);
        dest.writeTypedList(districtList);
        dest.writeTypedList(orderDataList);
        dest.writeTypedList(workerPlanList);
        dest.writeTypedList(productCartList);
        // The MonetizeVideo object is written after the four typed lists and before the two
        // trailing Strings, matching the read side.
        dest.writeParcelable(mMonetizeVideo, flags);
        dest.writeString(mVideoPoints);
        dest.writeString(mMembershipAmount);
    }
}

/*
 * Holds one inquiry-history record as Gson maps it from JSON: each private String field is filled
 * through the key named in its @SerializedName, and any key missing from the JSON leaves that
 * field null. Most fields have two accessor pairs, setmX/getmX and a plain setX/getX, and both
 * pairs read and write the same field, so a value set through one is seen through the other. Three
 * methods turn flag strings into booleans with opposite defaults, and the static loadImage binding
 * adapter lets a layout load an image URL into an ImageView. Being Serializable, the whole record
 * can be written out through Java serialization.
 */
package com.dravanix.android.models.dao;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;

import java.io.Serializable;

public class InquiryHistoryDO implements Serializable {

    /**
     * Gson writes this field by reflection from the "aadharcard_number" key, bypassing
     * setmAadharcardNumber. The remaining fields are declared further down, after the accessors,
     * which Java allows and which makes no difference to how Gson matches keys.
     */
    @SerializedName("aadharcard_number")
    private String mAadharcardNumber;

    /**
     * The setm setters here and the plain setters further down assign the same fields, so either
     * may be used; none of them checks for null or empty input.
     */
    public void setmAadharcardNumber(String mAadharcardNumber) {
        this.mAadharcardNumber = mAadharcardNumber;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public void setmCompanyName(String mCompanyName) {
        this.mCompanyName = mCompanyName;
    }

    public void setmCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    public void setmDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public void setmInquiryId(String mInquiryId) {
        this.mInquiryId = mInquiryId;
    }

    public void setmInquiryStatus(String mInquiryStatus) {
        this.mInquiryStatus = mInquiryStatus;
    }

    public void setmIsAccept(String mIsAccept) {
        this.mIsAccept = mIsAccept;
    }

    public void setmIsLogin(String mIsLogin) {
        this.mIsLogin = mIsLogin;
    }

    public void setmLastIp(String mLastIp) {
        this.mLastIp = mLastIp;
    }

    public void setmLastLogin(String mLastLogin) {
        this.mLastLogin = mLastLogin;
    }

    public void setmSignupDate(String mSignupDate) {
        this.mSignupDate = mSignupDate;
    }

    public void setmState(String mState) {
        this.mState = mState;
    }

    public void setmUserType(String mUserType) {
        this.mUserType = mUserType;
    }

    public void setmWorkerType(String mWorkerType) {
        this.mWorkerType = mWorkerType;
    }

    public void setmCategoryId(String mCategoryId) {
        this.mCategoryId = mCategoryId;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setmDob(String mDob) {
        this.mDob = mDob;
    }

    public void setmFirstname(String mFirstname) {
        this.mFirstname = mFirstname;
    }

    public void setmGender(String mGender) {
        this.mGender = mGender;
    }

    public void setmGoogleaddress(String mGoogleaddress) {
        this.mGoogleaddress = mGoogleaddress;
    }

    public void setmHomeaddress(String mHomeaddress) {
        this.mHomeaddress = mHomeaddress;
    }

    /**
     * mId is written by both setmId and setId but read back only through getId.
     */
    public void setmId(String mId) {
        this.mId = mId;
    }

    /**
     * The stored text is returned unchanged by getmInquiryType and reduced to a boolean by
     * getInquiryType, so both read this one value.
     */
    public void setmInquiryType(String mInquiryType) {
        this.mInquiryType = mInquiryType;
    }

    public void setmInsertDate(String mInsertDate) {
        this.mInsertDate = mInsertDate;
    }

    public void setmLastname(String mLastname) {
        this.mLastname = mLastname;
    }

    public void setmLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public void setmLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public void setmMobileNo(String mMobileNo) {
        this.mMobileNo = mMobileNo;
    }

    public void setmNoOfStaff(String mNoOfStaff) {
        this.mNoOfStaff = mNoOfStaff;
    }

    public void setmProfilePic(String mProfilePic) {
        this.mProfilePic = mProfilePic;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }

    public void setmUploadPath(String mUploadPath) {
        this.mUploadPath = mUploadPath;
    }

    public void setmUsername(String mUsername) {
        this.mUsername = mUsername;
    }

    public void setmWorkImage(String mWorkImage) {
        this.mWorkImage = mWorkImage;
    }

    public void setmWorkerAccept(String mWorkerAccept) {
        this.mWorkerAccept = mWorkerAccept;
    }

    public void setmWorkerUploadPath(String mWorkerUploadPath) {
        this.mWorkerUploadPath = mWorkerUploadPath;
    }

    /**
     * Each of these getters returns the field as stored, which is null for any key absent from the
     * JSON, so a caller must check before calling String methods on the result.
     */
    public String getmAadharcardNumber() {
        return mAadharcardNumber;
    }

    public String getmCity() {
        return mCity;
    }

    public String getmCompanyName() {
        return mCompanyName;
    }

    public String getmCountry() {
        return mCountry;
    }

    public String getmDeviceId() {
        return mDeviceId;
    }

    public String getmEmail() {
        return mEmail;
    }

    public String getmInquiryId() {
        return mInquiryId;
    }

    public String getmInquiryStatus() {
        return mInquiryStatus;
    }

    // True only when the inquiry is explicitly marked as accepted ("1").
    public boolean abcs(){
        // For mIsAccept null, "" or "2" this returns false while getmIsAccept returns true, so the
        // two agree only on "1" (both true) and "0" (both false). The isNotNullOrEmpty test runs
        // first so that equalsIgnoreCase is never called on null.
        return U.isNotNullOrEmpty(mIsAccept)&& mIsAccept.equalsIgnoreCase("1")?true:false;
    }

    // False only when the inquiry is explicitly marked as not accepted ("0").
    public boolean getmIsAccept() {
        // Because the null/empty test short-circuits to the true branch, a missing is_accept key
        // counts as accepted here; abcs gives the opposite answer for that same input.
        return U.isNotNullOrEmpty(mIsAccept)&& mIsAccept.equalsIgnoreCase("0")?false:true;
    }

    public String getmIsLogin() {
        return mIsLogin;
    }

    public String getmLastIp() {
        return mLastIp;
    }

    public String getmLastLogin() {
        return mLastLogin;
    }

    public String getmSignupDate() {
        return mSignupDate;
    }

    public String getmState() {
        return mState;
    }

    public String getmUserType() {
        return mUserType;
    }

    public String getmWorkerType() {
        return mWorkerType;
    }

    public String getmCategoryId() {
        return mCategoryId;
    }

    public String getmDate() {
        return mDate;
    }

    public String getmDescription() {
        return mDescription;
    }

    public String getmDob() {
        return mDob;
    }

    public String getmFirstname() {
        return mFirstname;
    }

    public String getmGender() {
        return mGender;
    }

    public String getmGoogleaddress() {
        return mGoogleaddress;
    }

    public String getmHomeaddress() {
        return mHomeaddress;
    }

    /**
     * Returns the raw text of the same field that getInquiryType, further down, reads as a
     * boolean.
     */
    public String getmInquiryType() {
        return mInquiryType;
    }

    public String getmInsertDate() {
        return mInsertDate;
    }

    public String getmLastname() {
        return mLastname;
    }

    public String getmLatitude() {
        return mLatitude;
    }

    public String getmLongitude() {
        return mLongitude;
    }

    public String getmMobileNo() {
        return mMobileNo;
    }

    public String getmNoOfStaff() {
        return mNoOfStaff;
    }

    public String getmProfilePic() {
        return mProfilePic;
    }

    public String getmTime() {
        return mTime;
    }

    public String getmUploadPath() {
        return mUploadPath;
    }

    public String getmUsername() {
        return mUsername;
    }

    public String getmWorkImage() {
        return mWorkImage;
    }

    public String getmWorkerAccept() {
        return mWorkerAccept;
    }

    public String getmWorkerUploadPath() {
        return mWorkerUploadPath;
    }

    @SerializedName("category_id")
    private String mCategoryId;

    @SerializedName("city")
    private String mCity;

    @SerializedName("company_name")
    private String mCompanyName;

    @SerializedName("country")
    private String mCountry;

    @SerializedName("date")
    private String mDate;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("device_id")
    private String mDeviceId;

    @SerializedName("dob")
    private String mDob;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("firstname")
    private String mFirstname;

    @SerializedName("gender")
    private String mGender;

    @SerializedName("googleaddress")
    private String mGoogleaddress;

    @SerializedName("homeaddress")
    private String mHomeaddress;

    @SerializedName("id")
    private String mId;

    @SerializedName("inquiry_id")
    private String mInquiryId;

    @SerializedName("inquiry_status")
    private String mInquiryStatus;

    @SerializedName("inquiry_type")
    private String mInquiryType;

    @SerializedName("insertDate")
    private String mInsertDate;

    /**
     * Read only through abcs and getmIsAccept, which compare it with "1" and "0"; no getter
     * returns the raw string. A JSON number 1 or 0 also arrives here as the text "1" or "0", since
     * Gson reads numbers into String fields as text.
     */
    @SerializedName("is_accept")
    private String mIsAccept;

    @SerializedName("is_login")
    private String mIsLogin;

    @SerializedName("last_ip")
    private String mLastIp;

    @SerializedName("last_login")
    private String mLastLogin;

    @SerializedName("lastname")
    private String mLastname;

    /**
     * Coordinates are kept as text, so any numeric use needs parsing first; Double.parseDouble
     * would throw on a null or non-numeric value.
     */
    @SerializedName("latitude")
    private String mLatitude;

    @SerializedName("longitude")
    private String mLongitude;

    @SerializedName("mobileNo")
    private String mMobileNo;

    @SerializedName("no_of_staff")
    private String mNoOfStaff;

    @SerializedName("profile_pic")
    private String mProfilePic;

    @SerializedName("signup_date")
    private String mSignupDate;

    @SerializedName("state")
    private String mState;

    @SerializedName("time")
    private String mTime;

    @SerializedName("uploadPath")
    private String mUploadPath;

    @SerializedName("user_type")
    private String mUserType;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("workImage")
    private String mWorkImage;

    @SerializedName("worker_accept")
    private String mWorkerAccept;

    @SerializedName("workerType")
    private String mWorkerType;

    @SerializedName("worker_uploadPath")
    private String mWorkerUploadPath;

    /**
     * Data binding calls this static method for any view whose layout sets the imageUrl1
     * attribute; Picasso then fetches the URL in the background and sets the image on iv once it
     * arrives.
     */
    @BindingAdapter("imageUrl1")
    public static void loadImage(ImageView iv, String imageUrl) {
        // A null or empty URL skips the load entirely, so the ImageView keeps whatever drawable it
        // already shows.
        if (U.isNotNullOrEmpty(imageUrl)) {
            Picasso.with(iv.getContext()).load(imageUrl).into(iv);
        }
    }

    /**
     * This plain pair duplicates getmCategoryId and setmCategoryId on the same field mCategoryId,
     * and the same holds for each later plain pair.
     */
    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String categoryId) {
        this.mCategoryId = categoryId;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getDob() {
        return mDob;
    }

    public void setDob(String dob) {
        this.mDob = dob;
    }

    public String getFirstname() {
        return mFirstname;
    }

    public void setFirstname(String firstname) {
        this.mFirstname = firstname;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        this.mGender = gender;
    }

    public String getGoogleaddress() {
        return mGoogleaddress;
    }

    public void setGoogleaddress(String googleaddress) {
        this.mGoogleaddress = googleaddress;
    }

    public String getHomeaddress() {
        return mHomeaddress;
    }

    public void setHomeaddress(String homeaddress) {
        this.mHomeaddress = homeaddress;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    /**
     * Like getmIsAccept, a null mInquiryType, from a key absent in the JSON and never set, gives
     * true. Only "0" gives false; an empty string or any other value gives true.
     */
    public boolean getInquiryType() {
        return U.isNotNullOrEmpty(mInquiryType)&& mInquiryType.equalsIgnoreCase("0")?false:true;
    }

    public void setInquiryType(String inquiryType) {
        this.mInquiryType = inquiryType;
    }

    public String getInsertDate() {
        return mInsertDate;
    }

    public void setInsertDate(String insertDate) {
        this.mInsertDate = insertDate;
    }

    public String getLastname() {
        return mLastname;
    }

    public void setLastname(String lastname) {
        this.mLastname = lastname;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        this.mLatitude = latitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        this.mLongitude = longitude;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mMobileNo = mobileNo;
    }

    public String getNoOfStaff() {
        return mNoOfStaff;
    }

    public void setNoOfStaff(String noOfStaff) {
        this.mNoOfStaff = noOfStaff;
    }

    public String getProfilePic() {
        return mProfilePic;
    }

    public void setProfilePic(String profilePic) {
        this.mProfilePic = profilePic;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        this.mTime = time;
    }

    public String getUploadPath() {
        return mUploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.mUploadPath = uploadPath;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        this.mUsername = username;
    }

    public String getWorkImage() {
        return mWorkImage;
    }

    public void setWorkImage(String workImage) {
        this.mWorkImage = workImage;
    }

    public String getWorkerAccept() {
        return mWorkerAccept;
    }

    public void setWorkerAccept(String workerAccept) {
        this.mWorkerAccept = workerAccept;
    }

    public String getWorkerUploadPath() {
        return mWorkerUploadPath;
    }

    /**
     * setWorkerUploadPath and setmWorkerUploadPath are interchangeable; the value is kept as
     * given, with no check that it forms a path or URL.
     */
    public void setWorkerUploadPath(String workerUploadPath) {
        this.mWorkerUploadPath = workerUploadPath;
    }

}

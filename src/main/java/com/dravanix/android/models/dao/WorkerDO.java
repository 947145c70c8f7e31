/*
 * Holds one worker's profile as Gson maps it from JSON, each field filled through the key in its
 * @SerializedName and left null when that key is absent. Each field has one plain getter and
 * setter that read and write it directly, with no checks or conversion. The static loadImage
 * binding adapter loads an image URL into an ImageView, and Serializable lets the object be
 * written through Java serialization.
 */
package com.dravanix.android.models.dao;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class WorkerDO implements Serializable {

    /**
     * Unlike the other fields this one has no m prefix; Gson still matches it only by the "status"
     * key, so the Java name has no effect on parsing.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("aadharcard_number")
    private String mAadharcardNumber;

    @SerializedName("city")
    private String mCity;

    @SerializedName("company_name")
    private String mCompanyName;

    @SerializedName("country")
    private String mCountry;

    @SerializedName("device_id")
    private String mDeviceId;

    /**
     * Kept as text; a JSON number here reaches the field in its string form, and any sorting or
     * comparison must parse it first, which fails on null or non-numeric text.
     */
    @SerializedName("distance")
    private String mDistance;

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

    @SerializedName("is_login")
    private String mIsLogin;

    @SerializedName("last_ip")
    private String mLastIp;

    @SerializedName("last_login")
    private String mLastLogin;

    @SerializedName("lastname")
    private String mLastname;

    @SerializedName("latitude")
    private String mLatitude;

    @SerializedName("longitude")
    private String mLongitude;

    @SerializedName("mobileNo")
    private String mMobileNo;

    @SerializedName("profile_pic")
    private String mProfilePic;

    @SerializedName("signup_date")
    private String mSignupDate;

    @SerializedName("state")
    private String mState;

    /**
     * Declared as List<Object>, so Gson builds each element with its default mapping (JSON objects
     * become maps, numbers Double, strings String, booleans Boolean) rather than as WorkerDO
     * instances. Callers must cast and check each element; an absent key leaves the list null, and
     * an empty JSON array gives an empty list.
     */
    @SerializedName("toprattingworker")
    private List<Object> mToprattingworker;

    @SerializedName("uploadPath")
    private String mUploadPath;

    @SerializedName("user_type")
    private String mUserType;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("workerType")
    private String mWorkerType;

    /**
     * Same imageUrl1 binding adapter as in InquiryHistoryDO: data binding passes the bound URL,
     * and Picasso loads it in the background into iv.
     */
    @BindingAdapter("imageUrl1")
    public static void loadImage(ImageView iv, String imageUrl) {
        // A null or empty URL loads nothing, leaving the view's current drawable in place.
        if (U.isNotNullOrEmpty(imageUrl)) {
            Picasso.with(iv.getContext()).load(imageUrl).into(iv);
        }
    }

    /**
     * None of these accessors handles null, so any field whose key was missing from the JSON comes
     * back null.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAadharcardNumber() {
        return mAadharcardNumber;
    }

    public void setAadharcardNumber(String number) {
        this.mAadharcardNumber = number;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        this.mCompanyName = companyName;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        this.mCountry = country;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public String getDistance() {
        return mDistance;
    }

    public void setDistance(String distance) {
        this.mDistance = distance;
    }

    public String getDob() {
        return mDob;
    }

    public void setDob(String dob) {
        this.mDob = dob;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        this.mEmail = email;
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
     * Returns the raw is_login text; this class offers no boolean view of it, so any "0"/"1"
     * reading is left to callers.
     */
    public String getIsLogin() {
        return mIsLogin;
    }

    public void setIsLogin(String isLogin) {
        this.mIsLogin = isLogin;
    }

    public String getLastIp() {
        return mLastIp;
    }

    public void setLastIp(String lastIp) {
        this.mLastIp = lastIp;
    }

    public String getLastLogin() {
        return mLastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.mLastLogin = lastLogin;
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

    public String getProfilePic() {
        return mProfilePic;
    }

    public void setProfilePic(String profilePic) {
        this.mProfilePic = profilePic;
    }

    public String getSignupDate() {
        return mSignupDate;
    }

    public void setSignupDate(String signupDate) {
        this.mSignupDate = signupDate;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        this.mState = state;
    }

    /**
     * Returns the list itself, not a copy, so changes a caller makes to it change this object's
     * list too.
     */
    public List<Object> getToprattingworker() {
        return mToprattingworker;
    }

    /**
     * Stores the given reference, so later changes to the caller's list show through this object;
     * null is accepted.
     */
    public void setToprattingworker(List<Object> toprattingworker) {
        this.mToprattingworker = toprattingworker;
    }

    public String getUploadPath() {
        return mUploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.mUploadPath = uploadPath;
    }

    public String getUserType() {
        return mUserType;
    }

    public void setUserType(String userType) {
        this.mUserType = userType;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        this.mUsername = username;
    }

    public String getWorkerType() {
        return mWorkerType;
    }

    /**
     * Stores workerType as given; nothing checks it against user_type or any fixed set of values.
     */
    public void setWorkerType(String workerType) {
        this.mWorkerType = workerType;
    }

}

/*
 * Profile of a user as decoded by Gson from the server's JSON, covering identity, contact and
 * address details, aadharcard image details, categories, the current membership plan with its plan
 * list, and per-feature plan limits. Nearly every member is a plain getter or setter over a String
 * field; the exceptions are the OTP and purchase flags, which turn stored text or a boxed Boolean
 * into a plain boolean. saveUser writes the app-wide App.user, not the instance it is called on,
 * as JSON into shared preferences under K.ACTIVE_USER, and writes an empty string when there is no
 * user. The class and its nested plan classes are Serializable, so a whole profile can travel
 * through Java serialization.
 */
package com.dravanix.android.models;

import com.google.gson.annotations.SerializedName;
import com.dravanix.android.application.App;
import com.dravanix.android.models.dao.Category;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.SharedPreferenceUtil;
import com.dravanix.android.utils.U;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
    /**
     * Null unless the JSON has a membershipplan object; its getter keeps the m-prefixed name
     * getmMembershipplan and there is no setter, so only deserialization sets it.
     */
    @SerializedName("membershipplan")
    private Membershipplan mMembershipplan;
    /**
     * The aadharcard image name, image path and number, and the back-image path further down, are
     * plain strings with no checks; the back-image path comes from its own JSON key.
     */
    @SerializedName("aadharcard_image")
    private String mAadharcardImage;
    @SerializedName("aadharcard_imagepath")
    private String mAadharcardImagepath;
    @SerializedName("aadharcard_number")
    private String mAadharcardNumber;
    /**
     * Gson builds this list from the JSON array; getCategory hands out the same list reference, so
     * changes a caller makes to it show up in this object.
     */
    @SerializedName("category")
    private List<Category> mCategory;
    @SerializedName("city")
    private String mCity;
    @SerializedName("company_name")
    private String mCompanyName;
    @SerializedName("country")
    private String mCountry;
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
    /**
     * Kept as a String exactly as sent; the nested Planlist has its own separate id field.
     */
    @SerializedName("id")
    private String mId;
    /**
     * Kept as the raw string from the server; nothing in this class turns it into a boolean.
     */
    @SerializedName("is_login")
    private String mIsLogin;
    /**
     * Boxed, so a missing or null isPurchased key is kept as null; getIsPurchased folds that null
     * into false.
     */
    @SerializedName("isPurchased")
    private Boolean mIsPurchased;
    @SerializedName("last_ip")
    private String mLastIp;
    @SerializedName("last_login")
    private String mLastLogin;
    @SerializedName("lastname")
    private String mLastname;
    /**
     * Coordinates are stored as strings exactly as sent, so any numeric use needs the caller to
     * parse them.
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
    @SerializedName("uploadPath")
    private String mUploadPath;
    @SerializedName("user_type")
    private String mUserType;
    @SerializedName("username")
    private String mUsername;
    /**
     * User type and worker type are free text; this class does not limit them to any set of
     * values.
     */
    @SerializedName("workerType")
    private String mWorkerType;

    //Current Plan information
    @SerializedName("sms")
    private String smsLimit;
    /**
     * These plan-limit values, like smsLimit above, are strings taken straight from their JSON
     * keys; this class never parses or compares them.
     */
    @SerializedName("photo")
    private String workPhotoLimit;
    @SerializedName("location")
    private String locationLimit;
    @SerializedName("push_notification")
    private String pushNotificationLimit;
    @SerializedName("marketing")
    private String marketingLimit;
    /**
     * The JSON key is star_ratting as spelled here; a key spelled any other way would leave this
     * field null.
     */
    @SerializedName("star_ratting")
    private String starRatingLimit;

    /**
     * Both registration dates are stored as unparsed text; no date format is enforced here.
     */
    @SerializedName("register_date")
    private String registerDate;
    @SerializedName("register_last_date")
    private String lastDate;
    /**
     * Read from addressLocation, a separate key from googleaddress and homeaddress; each address
     * value is stored and returned on its own.
     */
    @SerializedName("addressLocation")
    private String addressLocation;
    @SerializedName("aadharcardbackimage_path")
    private String aadharcardbackimage_path;
    /**
     * Holds the OTP confirmation as text; only isOTPConfirmed and setOTPConfirmed interpret it,
     * using "1" for confirmed.
     */
    @SerializedName("opt_confirm")
    private String opt_confirm;

    /**
     * Primitive, so a missing key leaves false; it has a getter but no setter, so only
     * deserialization sets it.
     */
    @SerializedName("isVideoPurchased")
    private boolean isVideoPurchased;

    public Membershipplan getmMembershipplan() {
        return mMembershipplan;
    }

    public boolean isVideoPurchased() {
        return isVideoPurchased;
    }

    public void setAadharcardbackimage_path(String aadharcardbackimage_path) {
        this.aadharcardbackimage_path = aadharcardbackimage_path;
    }

    public String getAadharcardbackimage_path() {
        return aadharcardbackimage_path;
    }

    /**
     * The short-circuit && means equalsIgnoreCase runs only after U.isNotNullOrEmpty passes. Given
     * "1" the result is true; given "0" or any other text it is false.
     */
    public boolean isOTPConfirmed() {
        return U.isNotNullOrEmpty(opt_confirm) && opt_confirm.equalsIgnoreCase("1");
    }

    /**
     * Writes "1" or "0", so a value set here reads back the same through isOTPConfirmed: passing
     * true stores "1", which then reports true.
     */
    public void setOTPConfirmed(boolean confirmed) {
        this.opt_confirm = confirmed ? "1" : "0";
    }

    public String getAddressLocation() {
        return addressLocation;
    }

    public void setAddressLocation(String addressLocation) {
        this.addressLocation = addressLocation;
    }

    public String getAadharcardImage() {
        return mAadharcardImage;
    }

    public void setAadharcardImage(String mAadharcardImage) {
        this.mAadharcardImage = mAadharcardImage;
    }

    public String getAadharcardImagepath() {
        return mAadharcardImagepath;
    }

    public void setAadharcardImagepath(String mAadharcardImagepath) {
        this.mAadharcardImagepath = mAadharcardImagepath;
    }

    public String getAadharcardNumber() {
        return mAadharcardNumber;
    }

    public void setAadharcardNumber(String mAadharcardNumber) {
        this.mAadharcardNumber = mAadharcardNumber;
    }

    public List<Category> getCategory() {
        return mCategory;
    }

    public void setCategory(List<Category> mCategory) {
        this.mCategory = mCategory;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String mCompanyName) {
        this.mCompanyName = mCompanyName;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String mCountry) {
        this.mCountry = mCountry;
    }


    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public String getDob() {
        return mDob;
    }

    public void setDob(String mDob) {
        this.mDob = mDob;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getFirstname() {
        return mFirstname;
    }

    public void setFirstname(String mFirstname) {
        this.mFirstname = mFirstname;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String mGender) {
        this.mGender = mGender;
    }

    public String getGoogleaddress() {
        return mGoogleaddress;
    }

    public void setGoogleaddress(String mGoogleaddress) {
        this.mGoogleaddress = mGoogleaddress;
    }

    public String getHomeaddress() {
        return mHomeaddress;
    }

    public void setHomeaddress(String mHomeaddress) {
        this.mHomeaddress = mHomeaddress;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getIsLogin() {
        return mIsLogin;
    }

    public void setIsLogin(String mIsLogin) {
        this.mIsLogin = mIsLogin;
    }

    /**
     * Null-safe unboxing: null and false both give false, so callers never hit the
     * NullPointerException a bare unbox of null would throw.
     */
    public boolean getIsPurchased() {
        return mIsPurchased != null && mIsPurchased;
    }

    /**
     * Accepts null, which getIsPurchased later reports as false.
     */
    public void setIsPurchased(Boolean mIsPurchased) {
        this.mIsPurchased = mIsPurchased;
    }

    public String getLastIp() {
        return mLastIp;
    }

    public void setLastIp(String mLastIp) {
        this.mLastIp = mLastIp;
    }

    public String getLastLogin() {
        return mLastLogin;
    }

    public void setLastLogin(String mLastLogin) {
        this.mLastLogin = mLastLogin;
    }

    public String getLastname() {
        return mLastname;
    }

    public void setLastname(String mLastname) {
        this.mLastname = mLastname;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mMobileNo) {
        this.mMobileNo = mMobileNo;
    }

    public String getNoOfStaff() {
        return mNoOfStaff;
    }

    public void setNoOfStaff(String mNoOfStaff) {
        this.mNoOfStaff = mNoOfStaff;
    }

    public String getProfilePic() {
        return mProfilePic;
    }

    public void setProfilePic(String mProfilePic) {
        this.mProfilePic = mProfilePic;
    }

    public String getSignupDate() {
        return mSignupDate;
    }

    public void setSignupDate(String mSignupDate) {
        this.mSignupDate = mSignupDate;
    }

    public String getState() {
        return mState;
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    public String getUploadPath() {
        return mUploadPath;
    }

    public void setUploadPath(String mUploadPath) {
        this.mUploadPath = mUploadPath;
    }

    public String getUserType() {
        return mUserType;
    }

    public void setUserType(String mUserType) {
        this.mUserType = mUserType;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String mUsername) {
        this.mUsername = mUsername;
    }

    public String getWorkerType() {
        return mWorkerType;
    }

    public void setWorkerType(String mWorkerType) {
        this.mWorkerType = mWorkerType;
    }

    public String getSmsLimit() {
        return smsLimit;
    }

    public void setSmsLimit(String smsLimit) {
        this.smsLimit = smsLimit;
    }

    public String getPushNotificationLimit() {
        return pushNotificationLimit;
    }

    public void setPushNotificationLimit(String pushNotificationLimit) {
        this.pushNotificationLimit = pushNotificationLimit;
    }

    public String getWorkPhotoLimit() {
        return workPhotoLimit;
    }

    public void setWorkPhotoLimit(String workPhotoLimit) {
        this.workPhotoLimit = workPhotoLimit;
    }

    public String getLocationLimit() {
        return locationLimit;
    }

    public void setLocationLimit(String locationLimit) {
        this.locationLimit = locationLimit;
    }

    public String getMarketingLimit() {
        return marketingLimit;
    }

    public void setMarketingLimit(String marketingLimit) {
        this.marketingLimit = marketingLimit;
    }

    public String getStarRatingLimit() {
        return starRatingLimit;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    /**
     * Sits apart from its getter but sets the same starRatingLimit field.
     */
    public void setStarRatingLimit(String starRatingLimit) {
        this.starRatingLimit = starRatingLimit;
    }

    /*
     *
     *  save user  to Preference
     */
    public synchronized void saveUser() {
        // Serializes the static App.user with the Gson instance from App.getGson, not this object,
        // so calling it on any instance stores whichever user is current app-wide. The
        // synchronized lock is this instance's monitor.
        if (App.user != null && App.user != null) {
            // Both branches call putValue and then SharedPreferenceUtil.save in that order;
            // anything reading K.ACTIVE_USER must treat the empty string written below as no saved
            // user.
            SharedPreferenceUtil.putValue(K.ACTIVE_USER, App.getGson().toJson(App.user));
            SharedPreferenceUtil.save();
        } else {
            // With no current user the key is overwritten with an empty string rather than
            // removed, which replaces any previously saved profile.
            SharedPreferenceUtil.putValue(K.ACTIVE_USER, "");
            SharedPreferenceUtil.save();
        }
    }


    /**
     * Inner (non-static) class: each instance holds a hidden reference to its enclosing UserInfo,
     * and Java serialization writes that outer object along with it.
     */
    public class Membershipplan implements Serializable {
        @SerializedName("paymentDate")
        private String mPaymentDate;
        @SerializedName("paymentType")
        private String mPaymentType;
        @SerializedName("planname")
        private String mPlanname;
        @SerializedName("transactionID")
        private String mTransactionID;
        /**
         * Payment date, type, transaction id and amount are all kept as text exactly as received.
         */
        @SerializedName("paymentAmount")
        private String mPaymentAmount;
        /**
         * One entry per JSON object in the planlist array; null when the key is absent.
         */
        @SerializedName("planlist")
        private List<Planlist> mPlanlist;

        public String getPaymentDate() {
            return mPaymentDate;
        }

        public void setPaymentDate(String mPaymentDate) {
            this.mPaymentDate = mPaymentDate;
        }

        public String getPaymentType() {
            return mPaymentType;
        }

        public void setPaymentType(String mPaymentType) {
            this.mPaymentType = mPaymentType;
        }

        public String getPlanname() {
            return mPlanname;
        }

        public void setPlanname(String mPlanname) {
            this.mPlanname = mPlanname;
        }

        public String getTransactionID() {
            return mTransactionID;
        }

        public void setTransactionID(String mTransactionID) {
            this.mTransactionID = mTransactionID;
        }

        public String getPaymentAmount() {
            return mPaymentAmount;
        }

        public void setPaymentAmount(String mPaymentAmount) {
            this.mPaymentAmount = mPaymentAmount;
        }

        public List<Planlist> getPlanlist() {
            return mPlanlist;
        }

        public void setPlanlist(List<Planlist> mPlanlist) {
            this.mPlanlist = mPlanlist;
        }

        /**
         * Also an inner class, nested two levels deep, so each entry points back to its
         * Membershipplan and, through it, to the UserInfo.
         */
        public class Planlist implements Serializable {
            @SerializedName("status")
            private String mStatus;
            @SerializedName("timePeriod")
            private String mTimePeriod;
            @SerializedName("id")
            private String mId;
            @SerializedName("planType")
            private String mPlanType;
            @SerializedName("nogValue")
            private String mNogValue;
            /**
             * A string, so any arithmetic on plan amounts needs the caller to parse it first.
             */
            @SerializedName("amount")
            private String mAmount;
            @SerializedName("planName")
            private String mPlanName;

            public String getStatus() {
                return mStatus;
            }

            public void setStatus(String mStatus) {
                this.mStatus = mStatus;
            }

            public String getTimePeriod() {
                return mTimePeriod;
            }

            public void setTimePeriod(String mTimePeriod) {
                this.mTimePeriod = mTimePeriod;
            }

            public String getId() {
                return mId;
            }

            public void setId(String mId) {
                this.mId = mId;
            }

            public String getPlanType() {
                return mPlanType;
            }

            public void setPlanType(String mPlanType) {
                this.mPlanType = mPlanType;
            }

            public String getNogValue() {
                return mNogValue;
            }

            public void setNogValue(String mNogValue) {
                this.mNogValue = mNogValue;
            }

            public String getAmount() {
                return mAmount;
            }

            public void setAmount(String mAmount) {
                this.mAmount = mAmount;
            }

            public String getPlanName() {
                return mPlanName;
            }

            public void setPlanName(String mPlanName) {
                this.mPlanName = mPlanName;
            }
        }
    }


}

/*
 * Holds the parsed reply of a lookup for one worker, plus data-binding adapters that put parts of
 * it on screen. Gson fills each field by matching its @SerializedName key in the JSON. Java field
 * names can change freely, but the quoted keys must match the server's exactly, including
 * spellings such as "ratting" and "star_ratting". The reply wraps a single Data record, which
 * holds lists of images, categories and Ratings. Layouts reach the static adapters by attribute
 * name: imageUrl1 loads a picture with Picasso, fillCategories1 turns the category list into tags,
 * and ratings turns a text score into RatingBar stars.
 */
package com.dravanix.android.models.temp_packages;

import android.databinding.BindingAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.google.gson.annotations.SerializedName;
import com.dravanix.android.custom.circular_imageview.CircleImageView;
import com.dravanix.android.custom.tag_lib.TagContainerLayout;
import com.dravanix.android.models.dao.Category;
import com.dravanix.android.models.dao.Imagelist;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class ResponseWorkerInfoById implements Serializable {
    /**
     * The worker record; Gson leaves it null when the reply has no "data" key, so callers check it
     * before reading from it.
     */
    @SerializedName("data")
    private Data mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed Long, so a reply without "status" yields null rather than 0, and unboxing it in a
     * comparison would then throw.
     */
    @SerializedName("status")
    private Long mStatus;

    public Data getData() {
        return mData;
    }

    public void setData(Data mData) {
        this.mData = mData;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * One worker as the server sends it, with every scalar kept as a String, including dates,
     * coordinates and the login flag, so any arithmetic or comparison needs parsing first. Java
     * serialization of this object also writes the three lists, so Imagelist, Category and Ratings
     * elements must be Serializable for that to succeed.
     */
    public static class Data implements Serializable {
        @SerializedName("id")
        private String mId;
        @SerializedName("username")
        private String mUsername;
        @SerializedName("firstname")
        private String mFirstname;
        @SerializedName("lastname")
        private String mLastname;
        @SerializedName("dob")
        private String mDob;
        @SerializedName("mobileNo")
        private String mMobileNo;
        @SerializedName("email")
        private String mEmail;
        @SerializedName("profile_pic")
        private String mProfilePic;
        @SerializedName("uploadPath")
        private String mUploadPath;
        @SerializedName("aadharcard_image")
        private String mAadharcardImage;
        @SerializedName("aadharcard_imagepath")
        private String mAadharcardImagepath;
        @SerializedName("aadharcard_number")
        private String mAadharcardNumber;
        @SerializedName("signup_date")
        private String mSignupDate;
        @SerializedName("last_ip")
        private String mLastIp;
        @SerializedName("last_login")
        private String mLastLogin;
        @SerializedName("gender")
        private String mGender;
        @SerializedName("homeaddress")
        private String mHomeaddress;
        @SerializedName("city")
        private String mCity;
        @SerializedName("state")
        private String mState;
        @SerializedName("country")
        private String mCountry;
        @SerializedName("user_type")
        private String mUserType;
        @SerializedName("company_name")
        private String mCompanyName;
        @SerializedName("device_id")
        private String mDeviceId;
        /**
         * Latitude and longitude stay as text and are null when their keys are absent; convert
         * them before using them as numbers.
         */
        @SerializedName("latitude")
        private String mLatitude;
        @SerializedName("longitude")
        private String mLongitude;
        @SerializedName("workerType")
        private String mWorkerType;
        @SerializedName("googleaddress")
        private String mGoogleaddress;
        @SerializedName("is_login")
        private String mIsLogin;
        /**
         * Each of the three lists is null, not empty, when its key is missing from the reply,
         * which is why fillCategories checks for null before looping.
         */
        @SerializedName("imagelist")
        private List<Imagelist> mImagelist;
        @SerializedName("category")
        private List<Category> mCategory;
        /**
         * Reviews of this worker; the wire key is spelled "ratting", and getRatting and setRatting
         * keep that spelling.
         */
        @SerializedName("ratting")
        private List<Ratings> mRatting;

        /**
         * Runs for an ImageView bound with the imageUrl1 attribute. When the url fails the check,
         * nothing is loaded and the view keeps whatever drawable it already had.
         */
        @BindingAdapter("imageUrl1")
        public static void loadImage(ImageView view, String url) {
            // Picasso fetches the image in the background and sets it on the view when it arrives,
            // so this method returns before the picture appears.
            if (U.isNotNullOrEmpty(url))
                Picasso.with(view.getContext()).load(url).into(view);
        }

        /**
         * Tags are appended to those the view already holds, and nothing is removed first. A null
         * worker, or a worker whose category list is null, adds nothing.
         */
        @BindingAdapter({"fillCategories1"})
        public static void fillCategories(TagContainerLayout view, ResponseWorkerInfoById.Data worker) {
            if (worker != null && worker.getCategory() != null) {
                // Tags are added in list order, with each element's getNm() result as the tag
                // text, so every entry in the list must be non-null for the loop to finish.
                for (Category category : worker.getCategory()) {
                    view.addTag(category.getNm());
                }
            }
        }

        public String getId() {
            return mId;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public String getUsername() {
            return mUsername;
        }

        public void setUsername(String mUsername) {
            this.mUsername = mUsername;
        }

        public String getFirstname() {
            return mFirstname;
        }

        public void setFirstname(String mFirstname) {
            this.mFirstname = mFirstname;
        }

        public String getLastname() {
            return mLastname;
        }

        public void setLastname(String mLastname) {
            this.mLastname = mLastname;
        }

        public String getDob() {
            return mDob;
        }

        public void setDob(String mDob) {
            this.mDob = mDob;
        }

        public String getMobileNo() {
            return mMobileNo;
        }

        public void setMobileNo(String mMobileNo) {
            this.mMobileNo = mMobileNo;
        }

        public String getEmail() {
            return mEmail;
        }

        public void setEmail(String mEmail) {
            this.mEmail = mEmail;
        }

        public String getProfilePic() {
            return mProfilePic;
        }

        public void setProfilePic(String mProfilePic) {
            this.mProfilePic = mProfilePic;
        }

        public String getUploadPath() {
            return mUploadPath;
        }

        public void setUploadPath(String mUploadPath) {
            this.mUploadPath = mUploadPath;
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

        public String getSignupDate() {
            return mSignupDate;
        }

        public void setSignupDate(String mSignupDate) {
            this.mSignupDate = mSignupDate;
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

        public String getGender() {
            return mGender;
        }

        public void setGender(String mGender) {
            this.mGender = mGender;
        }

        public String getHomeaddress() {
            return mHomeaddress;
        }

        public void setHomeaddress(String mHomeaddress) {
            this.mHomeaddress = mHomeaddress;
        }

        public String getCity() {
            return mCity;
        }

        public void setCity(String mCity) {
            this.mCity = mCity;
        }

        public String getState() {
            return mState;
        }

        public void setState(String mState) {
            this.mState = mState;
        }

        public String getCountry() {
            return mCountry;
        }

        public void setCountry(String mCountry) {
            this.mCountry = mCountry;
        }

        public String getUserType() {
            return mUserType;
        }

        public void setUserType(String mUserType) {
            this.mUserType = mUserType;
        }

        public String getCompanyName() {
            return mCompanyName;
        }

        public void setCompanyName(String mCompanyName) {
            this.mCompanyName = mCompanyName;
        }

        public String getDeviceId() {
            return mDeviceId;
        }

        public void setDeviceId(String mDeviceId) {
            this.mDeviceId = mDeviceId;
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

        public String getWorkerType() {
            return mWorkerType;
        }

        public void setWorkerType(String mWorkerType) {
            this.mWorkerType = mWorkerType;
        }

        public String getGoogleaddress() {
            return mGoogleaddress;
        }

        public void setGoogleaddress(String mGoogleaddress) {
            this.mGoogleaddress = mGoogleaddress;
        }

        public String getIsLogin() {
            return mIsLogin;
        }

        public void setIsLogin(String mIsLogin) {
            this.mIsLogin = mIsLogin;
        }

        public List<Imagelist> getImagelist() {
            return mImagelist;
        }

        public void setImagelist(List<Imagelist> mImagelist) {
            this.mImagelist = mImagelist;
        }

        /**
         * Returns the stored list itself, so adding to or clearing it changes this record and what
         * fillCategories shows the next time it runs.
         */
        public List<Category> getCategory() {
            return mCategory;
        }

        public void setCategory(List<Category> mCategory) {
            this.mCategory = mCategory;
        }

        public List<Ratings> getRatting() {
            return mRatting;
        }

        public void setRatting(List<Ratings> mRatting) {
            this.mRatting = mRatting;
        }

        /**
         * One review of the worker, holding the reviewer's name and picture, a star score kept as
         * text, and the review text.
         */
        public static class Ratings implements Serializable {
            @SerializedName("firstname")
            private String mFirstname;
            @SerializedName("lastname")
            private String mLastname;
            @SerializedName("profile_pic")
            private String mProfilePic;
            /**
             * This is kept as text, for example "4" or "4.5".
             */
            @SerializedName("star_ratting")
            private String mStarRatting;
            @SerializedName("worker_review")
            private String mWorkerReview;

            public String getFirstname() {
                return mFirstname;
            }

            public void setFirstname(String firstname) {
                this.mFirstname = firstname;
            }

            public String getLastname() {
                return mLastname;
            }

            public void setLastname(String lastname) {
                this.mLastname = lastname;
            }

            public String getProfilePic() {
                return mProfilePic;
            }

            public void setProfilePic(String profilePic) {
                this.mProfilePic = profilePic;
            }

            /**
             * Returns the raw text; the ratings adapter below is where it becomes a number.
             */
            public String getStarRatting() {
                return mStarRatting;
            }

            public void setStarRatting(String starRatting) {
                this.mStarRatting = starRatting;
            }

            public String getWorkerReview() {
                return mWorkerReview;
            }

            public void setWorkerReview(String workerReview) {
                this.mWorkerReview = workerReview;
            }

            /**
             * Takes a CircleImageView under the same imageUrl1 attribute name as Data's ImageView
             * adapter, and applies the same url check and Picasso load.
             */
            @BindingAdapter("imageUrl1")
            public static void loadImage(CircleImageView view, String url) {
                if (U.isNotNullOrEmpty(url))
                    Picasso.with(view.getContext()).load(url).into(view);
            }

            /**
             * Bound through the ratings attribute; despite the method name it sets stars and loads
             * no image. For "4.5" the bar gets 4.5.
             */
            @BindingAdapter("ratings")
            public static void loadImage(RatingBar view, String rating) {
                // a missing or non-numeric rating shows as 0
                float rate = 0;
                // Float.parseFloat throws for null and non-numeric text; both fall back to 0.
                try {
                    // Float.parseFloat trims surrounding whitespace, so " 4 " parses as 4.0. It
                    // also accepts forms such as "4f" or "1e0".
                    rate = Float.parseFloat(rating);
                } catch (Exception ignored) {}
                // Reached on every path, so a failed parse still resets a reused bar to 0 instead
                // of leaving an older score.
                view.setRating(rate);
            }
        }
    }
}

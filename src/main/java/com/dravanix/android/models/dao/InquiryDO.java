/*
 * Models one inquiry as Gson deserializes it, with contact, address, coordinate and status fields,
 * and adds two data-binding adapters for showing it in a layout. One adapter loads an image URL
 * into an ImageView with Picasso. The other takes the inquiry's latitude and longitude strings and
 * builds a Google Distance Matrix URL that runs from the dashboard's stored location to that
 * point. It fetches that URL asynchronously with Ion and writes the distance in miles into a
 * TextView. The TextView's tag caches that text, so later binds of the same view reuse it instead
 * of sending another request.
 */
package com.dravanix.android.models.dao;

import android.databinding.BindingAdapter;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dravanix.android.activity.DashboardActivity;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.Locale;

public class InquiryDO implements Serializable {

    /**
     * Skips a null or empty URL and a null view. Picasso loads at its own default size, unlike the
     * Glide adapter in Category, which resizes to the view.
     */
    @BindingAdapter({"imageUrl1"})
    public static void loadImage(ImageView view, String imageUrl) {
        if (U.isNotNullOrEmpty(imageUrl) && view != null) {
            Picasso.with(view.getContext()).load(imageUrl).into(view);
        }
    }

    /**
     * Runs only when both attributes are bound. The text arrives asynchronously, and "--" is shown
     * whenever no distance can be read from the response.
     */
    @BindingAdapter({"latitude", "longitude"})
    public static void loadDistance(final TextView view, String latitude, String longitude) {
        if (latitude == null || longitude == null) {
            return;
        }
        // Whitespace-only coordinates count as missing, so a blank value never reaches
        // parseDouble.
        if (latitude.trim().length() <= 0 || longitude.trim().length() <= 0) {
            return;
        }
        // Past the checks above, each string must be a decimal number such as "40.7128", or
        // parseDouble throws NumberFormatException.
        double lat = Double.parseDouble(latitude);
        double longi = Double.parseDouble(longitude);

        LatLng src = null;
        // The origin is read from the shared DashboardActivity.initLocation. A -1 in either
        // coordinate means it is unset, and src is then left null.
        if (DashboardActivity.initLocation.latitude != -1 && DashboardActivity.initLocation.longitude != -1)
            src = new LatLng(DashboardActivity.initLocation.latitude, DashboardActivity.initLocation.longitude);

        LatLng des = new LatLng(lat, longi);
        // Getting URL to the Google Distance Matrix API
        String url = getDirectionsUrl(src, des);
        Log.e("URL", "" + url);


        if (view != null) {

            // A tag left by an earlier response is shown as the text, and no request is sent. This
            // method never clears the tag, so the first result stays with this view.
            if (view.getTag() != null) {
                view.setText("" + view.getTag());
            } else {
                // Ion parses the response body as a JSON object. If the request fails the response
                // is null, and the text stays "--".
                Ion.with(view.getContext()).load(url).asJsonObject()
                        .setCallback(new FutureCallback<JsonObject>() {
                            @Override
                            public void onCompleted(Exception e, JsonObject response) {
                                String distance = "--";
                                if (response != null) {
                                    // Only a top-level status of "ok", in any letter case, is read
                                    // further; any other status keeps "--".
                                    if (response.get("status").getAsString().equalsIgnoreCase("ok")) {
                                        // Continues only when rows[0] exists and its elements
                                        // array is non-empty, so the index reads below never
                                        // address an empty array.
                                        if (response.get("rows").getAsJsonArray().size() > 0 && response.get("rows").getAsJsonArray().get(0).getAsJsonObject().get("elements").getAsJsonArray().size() > 0) {
                                            JsonArray jsonArray = response.get("rows").getAsJsonArray().get(0).getAsJsonObject().get("elements").getAsJsonArray();
                                            JsonObject finalElement = null;
                                            // Takes the first element whose status is not
                                            // ZERO_RESULTS. If every element is ZERO_RESULTS,
                                            // finalElement stays null and the text stays "--".
                                            for (JsonElement element : jsonArray) {
                                                JsonObject obj = element.getAsJsonObject();
                                                if (!obj.get("status").getAsString().equalsIgnoreCase("ZERO_RESULTS")) {
                                                    finalElement = obj;
                                                    break;
                                                }
                                            }
                                            if (finalElement != null) {
                                                long distanceInMeters = finalElement.get("distance").getAsJsonObject().get("value").getAsLong();
                                                // Converts meters to miles at 0.00062137 per meter
                                                // and prints three decimals. For example, 1609 m
                                                // gives 0.99978…, shown as "1.000 miles".
                                                // Locale.ENGLISH keeps the decimal point a dot on
                                                // every device.
                                                distance = String.format(Locale.ENGLISH, "%3.3f", (distanceInMeters * 0.00062137)) + " miles";
                                            }

                                            Log.e("AA", "" + response);
                                        }
                                    }
                                }
                                // Text and tag are both set even when the result is "--", so a
                                // failed lookup is cached as well and is not retried for this
                                // view.
                                view.setText(distance);
                                view.setTag(distance);
                            }
                        });
            }
        }
    }


    /**
     * Writes the origin and the destination each as "lat,lng" using the default text form of their
     * doubles, e.g. "40.7128,-74.006". The query also fixes transit mode, English language and
     * imperial units. The caller still reads distance.value as meters and converts it itself.
     */
    private static String getDirectionsUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = origin.latitude + "," + origin.longitude;

        // Destination of route
        double lat = dest.latitude;
        double longi = dest.longitude;

        Log.e("DestinationLatitude", "" + lat);
        Log.e("DestinationLongitude", "" + longi);


        String str_dest = lat + "," + longi;

        // Each fixed option is prebuilt as key=value text, except units, whose key is prefixed
        // when the parameters are joined.
        String sensor = "sensor=false";
        String units = "imperial";
        String language = "language=en-EN";
        String mode = "mode=transit";
        String apiKey = "key=YOUR_API_KEY";

        // Building the parameters to the web service
        String parameters = "origins=" + str_origin + "&destinations=" + str_dest + "&" + mode + "&" + language + "&" + sensor + "&" + "units=" + units + "&" + apiKey;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/distancematrix/"
                + output + "?" + parameters;

        return url;
    }


    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDob() {
        return mDob;
    }

    public void setDob(String dob) {
        mDob = dob;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getFacebookId() {
        return mFacebookId;
    }

    public void setFacebookId(String facebookId) {
        mFacebookId = facebookId;
    }

    public String getFirstname() {
        return mFirstname;
    }

    public void setFirstname(String firstname) {
        mFirstname = firstname;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public String getGooglePlusId() {
        return mGooglePlusId;
    }

    public void setGooglePlusId(String googlePlusId) {
        mGooglePlusId = googlePlusId;
    }

    public String getGoogleaddress() {
        return mGoogleaddress;
    }

    public void setGoogleaddress(String googleaddress) {
        mGoogleaddress = googleaddress;
    }

    public String getHomeaddress() {
        return mHomeaddress;
    }

    public void setHomeaddress(String homeaddress) {
        mHomeaddress = homeaddress;
    }

    /**
     * Returns the value of the "inquiry_id" key; the plain "id" key is exposed through getUserId
     * instead.
     */
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getInquiryType() {
        return mInquiryType;
    }

    public void setInquiryType(String inquiryType) {
        mInquiryType = inquiryType;
    }

    public String getInsertDate() {
        return mInsertDate;
    }

    public void setInsertDate(String insertDate) {
        mInsertDate = insertDate;
    }

    public String getLastname() {
        return mLastname;
    }

    public void setLastname(String lastname) {
        mLastname = lastname;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mobileNo) {
        mMobileNo = mobileNo;
    }

    public String getProfilePic() {
        return mProfilePic;
    }

    public void setProfilePic(String profilePic) {
        mProfilePic = profilePic;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public String getUploadPath() {
        return mUploadPath;
    }

    public void setUploadPath(String uploadPath) {
        mUploadPath = uploadPath;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getWorkImage() {
        return mWorkImage;
    }

    public void setWorkImage(String workImage) {
        mWorkImage = workImage;
    }

    public String getWorkerId() {
        return mWorkerId;
    }

    public void setWorkerId(String workerId) {
        mWorkerId = workerId;
    }

    @SerializedName("accept")
    private String isAccept;
    @SerializedName("city")
    private String mCity;
    @SerializedName("country")
    private String mCountry;
    @SerializedName("date")
    private String mDate;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("dob")
    private String mDob;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("facebook_id")
    private String mFacebookId;
    @SerializedName("firstname")
    private String mFirstname;
    @SerializedName("gender")
    private String mGender;
    @SerializedName("google_plus_id")
    private String mGooglePlusId;
    @SerializedName("googleaddress")
    private String mGoogleaddress;
    @SerializedName("homeaddress")
    private String mHomeaddress;
    @SerializedName("inquiry_id")
    private String mId;
    @SerializedName("inquiry_type")
    private String mInquiryType;
    @SerializedName("insertDate")
    private String mInsertDate;
    @SerializedName("lastname")
    private String mLastname;
    @SerializedName("latitude")
    private String mLatitude;
    @SerializedName("location")
    private String mLocation;
    @SerializedName("longitude")
    private String mLongitude;
    @SerializedName("mobileNo")
    private String mMobileNo;
    @SerializedName("profile_pic")
    private String mProfilePic;
    @SerializedName("state")
    private String mState;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("time")
    private String mTime;
    @SerializedName("uploadPath")
    private String mUploadPath;
    /**
     * The JSON "id" key lands here as the user id, separate from mId, which holds "inquiry_id".
     */
    @SerializedName("id")
    private String mUserId;
    @SerializedName("username")
    private String mUsername;
    @SerializedName("workImage")
    private String mWorkImage;
    @SerializedName("worker_id")
    private String mWorkerId;

    /**
     * Returns the raw "accept" value as a string, so callers must compare its text themselves.
     */
    public String getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }
}

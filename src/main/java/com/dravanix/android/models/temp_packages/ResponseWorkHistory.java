/*
 * Gson-mapped model of a work-history response: a list of Datum records whose fields, coordinates
 * included, all arrive as strings, plus two data-binding adapters for views that show them.
 * imageUrl1 loads a picture through Picasso when the url is non-empty. The latitude/longitude
 * adapter builds a Google Distance Matrix URL from DashboardActivity.initLocation to the record
 * and fetches it asynchronously with Ion. It converts the returned metres to miles and writes the
 * text into the TextView. The result is also stored as the view's tag, which later bindings of
 * that view reuse instead of calling the service again.
 */
package com.dravanix.android.models.temp_packages;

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
import java.util.List;
import java.util.Locale;

public class ResponseWorkHistory implements Serializable {

    /**
     * A list, unlike the single Data object in the wallet responses; it is null when the JSON has
     * no data key.
     */
    @SerializedName("data")
    private List<Datum> mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed Long, so an absent status key leaves this null rather than 0.
     */
    @SerializedName("status")
    private Long mStatus;

    public List<Datum> getData() {
        return mData;
    }

    public void setData(List<Datum> mData) {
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
     * Static nested class holding one history record. Every field is a String, so latitude and
     * longitude become numbers only inside loadDistance.
     */
    public static class Datum implements Serializable {

        @SerializedName("accept")
        private String mAccept;
        @SerializedName("addressLocation")
        private String mAddressLocation;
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
        @SerializedName("state")
        private String mState;
        @SerializedName("time")
        private String mTime;
        @SerializedName("uploadPath")
        private String mUploadPath;
        @SerializedName("username")
        private String mUsername;
        @SerializedName("workImage")
        private String mWorkImage;

        @BindingAdapter("imageUrl1")
        public static void loadImage(ImageView view, String url) {
            // A null or empty url skips loading entirely and leaves the current drawable in place.
            if (U.isNotNullOrEmpty(url)) {
                Picasso.with(view.getContext()).load(url).into(view);
            }
        }

        @BindingAdapter({"latitude", "longitude"})
        public static void loadDistance(final TextView view, String latitude, String longitude) {
            // Both coordinates must be non-null and non-blank, and a whitespace-only string fails
            // the trim check and leaves the TextView untouched. Text that is not a number passes
            // this check and makes Double.parseDouble throw NumberFormatException.
            if (latitude != null && longitude != null) {
                if (latitude.trim().length() > 0 && longitude.trim().length() > 0) {

                    // The origin is the static DashboardActivity.initLocation, which must already
                    // be set when this binding runs; its coordinates are copied into a new LatLng.
                    LatLng dummyLatLong = new LatLng(DashboardActivity.initLocation.latitude, DashboardActivity.initLocation.longitude);
                    final String url = getDirectionsUrl(dummyLatLong, new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
                    Log.e("URL", "" + url);

                    // The tag acts as a per-view cache of the last result text. It is not keyed by
                    // coordinates, so once it is set, any pair later bound to the same view shows
                    // that cached text, and a cached "--" is never requested again.
                    if (view.getTag() != null) {
                        view.setText("" + view.getTag());
                    } else {
                        // Ion fetches the URL and parses the body as JSON asynchronously. The
                        // binding returns at once, and the label is filled in only when
                        // onCompleted runs.
                        Ion.with(view.getContext())
                                .load(url)
                                .asJsonObject()
                                .setCallback(new FutureCallback<JsonObject>() {
                                    @Override
                                    public void onCompleted(Exception e, JsonObject result) {
                                        // Stays "--" in each of these cases: a null result
                                        // (including a failed request, whose exception is
                                        // ignored), a status other than ok, no rows, no elements
                                        // in the first row, or every element reporting
                                        // ZERO_RESULTS.
                                        String dist = "--";
                                        if (result != null) {
                                            if (result.get("status").getAsString().equalsIgnoreCase("ok")) {
                                                if (result.get("rows").getAsJsonArray().size() > 0) {
                                                    if (result.get("rows").getAsJsonArray().get(0).getAsJsonObject().get("elements").getAsJsonArray().size() > 0) {
                                                        JsonArray elements = result.get("rows").getAsJsonArray().get(0).getAsJsonObject().get("elements").getAsJsonArray();
                                                        JsonObject validResult = null;
                                                        // Only the first row is read, and from it the first
                                                        // element whose status is not ZERO_RESULTS; later
                                                        // elements are ignored.
                                                        for (JsonElement ele : elements) {
                                                            JsonObject ob = ele.getAsJsonObject();
                                                            if (!ob.get("status").getAsString().equalsIgnoreCase("ZERO_RESULTS")) {
                                                                validResult = ob;
                                                                break;
                                                            }
                                                        }

                                                        if (validResult != null) {
                                                            // distance.value is in metres. Multiplying by
                                                            // 0.00062137 converts it to miles, and %3.3f keeps
                                                            // three decimals, so 5000 m gives 3.10685, shown as
                                                            // "3.107 miles". Locale.ENGLISH keeps the decimal
                                                            // separator a dot whatever the device locale.
                                                            long distance = validResult.get("distance").getAsJsonObject().get("value").getAsLong();
                                                            dist = String.format(Locale.ENGLISH, "%3.3f", distance * 0.00062137) + " miles";
                                                        }
                                                        Log.e("AA", "" + result);
                                                    }
                                                }
                                            }
                                        }
                                        // Set on every completion path, then stored as the tag so
                                        // the check above reuses it the next time this view is
                                        // bound.
                                        view.setText(dist);
                                        view.setTag(dist);
                                    }
                                });
                    }
                }
            }
        }

        /**
         * Builds the Distance Matrix request URL by joining query parameters with &. Coordinates
         * are appended in Java's default double-to-string form, so an origin of (51.5, -0.12)
         * gives origins=51.5,-0.12.
         */
        private static String getDirectionsUrl(LatLng origin, LatLng dest) {
            double latitude = dest.latitude;
            double longitude = dest.longitude;
            Log.e("DestinationLatitude", "" + latitude);
            Log.e("DestinationLongitude", "" + longitude);
            // Origin of route
            String str_origin = "origins=" + origin.latitude + "," + origin.longitude;
            // Destination of route
            String str_dest = "destinations=" + latitude + "," + longitude;
            // Sensor parameter
            String sensor = "sensor=false";
            String language = "language=en-EN";
            // The distance returned is for this travel mode (transit), not a straight line between
            // the two points.
            String mode = "mode=transit";
            String apiKey = "key=YOUR_GOOGLE_MAPS_API_KEY";

            // Imperial units affect only the service's text fields. The code reads distance.value,
            // which stays in metres, and does the mile conversion itself.
            String units = "units=imperial";
            // Building the parameters to the web service
            String parameters = str_origin + "&" + str_dest + "&" + mode + "&" + language + "&" + sensor + "&" + units + "&" + apiKey;

            // Output format
            String output = "json";
            // Building the url to the web service
            String url = "https://maps.googleapis.com/maps/api/distancematrix/" + output + "?" + parameters;


            return url;
        }

        public String getAccept() {
            return mAccept;
        }

        public void setAccept(String mAccept) {
            this.mAccept = mAccept;
        }

        public String getAddressLocation() {
            return mAddressLocation;
        }

        public void setAddressLocation(String mAddressLocation) {
            this.mAddressLocation = mAddressLocation;
        }

        public String getCity() {
            return mCity;
        }

        public void setCity(String mCity) {
            this.mCity = mCity;
        }

        public String getCountry() {
            return mCountry;
        }

        public void setCountry(String mCountry) {
            this.mCountry = mCountry;
        }

        public String getDate() {
            return mDate;
        }

        public void setDate(String mDate) {
            this.mDate = mDate;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String mDescription) {
            this.mDescription = mDescription;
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

        public String getInquiryId() {
            return mInquiryId;
        }

        public void setInquiryId(String mInquiryId) {
            this.mInquiryId = mInquiryId;
        }

        public String getInquiryStatus() {
            return mInquiryStatus;
        }

        public void setInquiryStatus(String mInquiryStatus) {
            this.mInquiryStatus = mInquiryStatus;
        }

        public String getInquiryType() {
            return mInquiryType;
        }

        public void setInquiryType(String mInquiryType) {
            this.mInquiryType = mInquiryType;
        }

        public String getLastname() {
            return mLastname;
        }

        public void setLastname(String mLastname) {
            this.mLastname = mLastname;
        }

        /**
         * Raw text as received; it must be converted with Double.parseDouble before numeric use,
         * as loadDistance does with its bound arguments.
         */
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

        public String getProfilePic() {
            return mProfilePic;
        }

        public void setProfilePic(String mProfilePic) {
            this.mProfilePic = mProfilePic;
        }

        public String getState() {
            return mState;
        }

        public void setState(String mState) {
            this.mState = mState;
        }

        public String getTime() {
            return mTime;
        }

        public void setTime(String mTime) {
            this.mTime = mTime;
        }

        public String getUploadPath() {
            return mUploadPath;
        }

        public void setUploadPath(String mUploadPath) {
            this.mUploadPath = mUploadPath;
        }

        public String getUsername() {
            return mUsername;
        }

        public void setUsername(String mUsername) {
            this.mUsername = mUsername;
        }

        public String getWorkImage() {
            return mWorkImage;
        }

        public void setWorkImage(String mWorkImage) {
            this.mWorkImage = mWorkImage;
        }
    }
}

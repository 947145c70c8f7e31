/*
 * Holds the app's shared keys, request codes and flags, plus small helpers for date formatting and
 * for limiting how often inquiries are sent. The inquiry limit keeps one timestamp per id in
 * SharedPreferenceUtil: saveInquerySentTime writes it and showInquiryButton reads it back,
 * allowing a new inquiry once 30 minutes have passed. The date helpers build a new
 * SimpleDateFormat for each call with the given pattern. When parsing fails they return either an
 * empty string or the current time.
 */
package com.dravanix.android.utils;

import android.content.Context;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class K {
    public static final String LOCATION = "Add_more_location";
    public static final String WORK_PHOTO = "Add_more_work_photo";
    public static final String MARKETING = "Add_more_marketing";


    public static final String FROM_CALLER = "from_caller";

    /**
     * Unlike the final constants, ACTIVE_USER and the lower-case keys below are not final, so any
     * code can reassign them and every later reader sees the new value.
     */
    public static String ACTIVE_USER = "ACTIVE_USER";

    public static final String EXTRA_CALLED_FROM = "calling from";
    public static final String TAG = "tag";
    public static final String DATA = "data";
    public static final String DATA_ID = "data_id";
    public static final String CALLED_FROM = "called_from";

    /**
     * data holds the same string as DATA, and serviceId holds the same string as id; changing one
     * of them does not change the other.
     */
    public static  String data = "data";
    public static  String serviceId = "id";
    public static  String videoPoints = "videoPoints";
    public static  String referAmount = "referAmount";
    public static  String bannerImage ="bannerImage";
    public static  String paymentBanner ="paymentBanner";
    /**
     * These request and result codes are distinct from each other, so one result handler can tell
     * the permission, camera, limit-check, work-photo and location results apart.
     */
    public static final int REQ_CODE_FOR_PERMISSION = 2001;
    public static final int REQ_CODE_FOR_CAMERA = 5011;
    public static final int EXTRA_CODE_CHECK_LIMIT = 5001;
    public static final int EXTRA_CODE_ADD_WORK_PHOTO = 5002;

    public static final int EXTRA_CODE_ADD_LOCATION = 5010;
    public static  String candidateId="candidateId";
    public static  String isCandidateLogin="islogin";
    public static  String candidatepassword="candidatepassword";

    /**
     * A negative custom result code, different from the platform's RESULT_OK (-1) and
     * RESULT_CANCELED (0).
     */
    public static final int RESULT_DONE = -20;

    /**
     * The flags 2 and 5 to 10 and 2000 do not collide with FLAG_ADD_SKILL 0, FLAG_AUTO_PLACE 1,
     * EDIT_PROFILE 3 or FLAG_DELETE_LOCATION 4, so a handler can switch on them together.
     */
    public static final int FLAG_REQ_GOOGLE_SIGNUP              = 2;
    public static final int FLAG_WORKER_INQUIRY                 = 5;
    public static final int FLAG_SUBS_SERVICES                  = 6;
    public static final int FLAG_MONEY_TRANSFER                  = 7;
    public static final int FLAG_WALLET_DETAILS                  = 8;
    public static final int FLAG_BARCODE_SCAN                  = 9;
    public static final int FLAG_BOOK_SERVICE                  = 10;
    public static final int FLAG_EVENT_LIST                  = 2000;
    public static  String main_worker_id = "main_worker_id";

    public static final int FLAG_ADD_SKILL = 0;
    public static final int FLAG_AUTO_PLACE = 1;
    public static final int FLAG_DELETE_LOCATION = 4;

    public static final int EDIT_PROFILE = 3;

    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_FRAGMENT = "fragment";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_PURCHASE_FOR = "purchase_redirection";
    public static final String FCM_TOKEN = "firebase_token";
    /**
     * EXTRA_REFERRER is the broadcast extra that ReferralCodeReceiver reads, and
     * EXTRA_REFERRER_CODE is the preference key under which it stores the code.
     */
    public static final String EXTRA_REFERRER_CODE = "referrer_code";
    public static final String EXTRA_REFERRER = "referrer";
    public static final String EXTRA_VIDEO_URL = "video_url";

    /**
     * Shared formatters with a fixed English locale: timeFormat gives a 12-hour clock with AM/PM,
     * so 14:05 becomes "02:05 PM", and dateFormat gives day, month and four-digit year separated
     * by hyphens.
     */
    public static final SimpleDateFormat timeFormat =  new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormat =  new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

    public static  String id="id";
    public static final String PREF_KEY_WALLET_AMOUNT = "wallet_amount";
    public static final String PREF_KEY_VIDEO_POINTS = "video_points";
    public static final String PREF_KEY_NEXT_AD_DATE = "next_ad_date";
    /**
     * userId, user_id and EXTRA_USER_ID all hold "user_id".
     */
    public static  String userId="user_id";
    public static  String user_id="user_id";
    public static  String username="username";
    public static  String name="name";
    public static  String landMark="landmark";
    public static  String device_id="device_id";
    public static  String email="email";
    public static  String mobileno="mobileno";
    public static  String password="password";
    public static  String language="language";
    public static  String category="category";
    public static  String position="position";
    public static  String district="district_id";
    public static  String sub_worker_id="sub_worker_id";
    public static  String workerId="worker_id";
    public static  String status="status";
    public static  String bookserviceprice="bookserviceprice";




    public static  String moduleType="moduleType";
    public static  String address="address";
    public static  String totalwalletamount="totalwalletamount";
    public static  String paymenthistory="paymenthistory";
    public static  String transctionID="transctionID";
    public static  String paymentMode="paymentMode";
    public static  String paymentDate="paymentDate";

    public static  String curLatitude="curLatitude";
    public static  String curLongitude="curLongitude";
    public static  String date="date";
    public static  String time="time";
    public static  String message="message";
    public static  String mfcmId="mfcmId";
    public static  String mLatitude="mLatitude";
    public static  String mLongtide="mLongtide";
    public static  String amount="amount";
    public static  String description="description";
    public static  String destLatitude="destLatitude";
    public static  String destLongitude="destLongitude";
    public static  String fromTime="fromTime";
    public static  String assignDescription="assign_description";
    public static  String cancelDescription="cancel_description";
    public static  String level_no="level_no";
    public static  String isServicecancel="isServicecancel";
    public static  String reference_user_id="reference_user_id";
    public static  String user_reference_code="user_reference_code";
    public static  String reference_code="reference_code";

    public static  String uploadPath="uploadPath";
    public static  String starRatting="star_ratting";
    public static  String location="location";
    public static  String photo="photo";
    public static  String categoryName="categoryName";
    public static  String marketing="marketing";
    public static  String pushNotification="push_notification";
    public static  String sms="sms";

    public static String mObject = "mObject";

    public static  String payment_datetime ="payment_datetime";
    public static String updateBookedService = "updateService";


    public static String LAST_SENT_INQUIRY_TIME = "LAST_SENT_INQUIRY_TIME";
    public static String NotificationID ="NotificationID";

    /**
     * Reads from the preference file named "firebase_token", under the key "mfcmId"; an empty
     * string means no token has been stored.
     */
    public static String getDeviceToken(Context context){
        return  context.getSharedPreferences(FCM_TOKEN,Context.MODE_PRIVATE).getString(K.mfcmId, "");
    }

    /**
     * Female is declared first, so its ordinal is 0 and Male's is 1; reordering the constants
     * changes ordinal() and compareTo results.
     */
    public enum Gender{
        Female,Male
    }

    public static final int FLAG_UPDATE_BOOK_SERVICE = 100;


    /**
     * Returns true when no time is stored for this id, or when the stored time is at least 30
     * minutes old. The key is LAST_SENT_INQUIRY_TIME_FOR_<id>, so id "42" gives
     * "LAST_SENT_INQUIRY_TIME_FOR_42". The same string form of the id must therefore be passed
     * here and to saveInquerySentTime.
     */
    public static boolean showInquiryButton(String id){
        if(SharedPreferenceUtil.contains(LAST_SENT_INQUIRY_TIME+"_FOR_"+id)) {
            if (is30MinOldTime(SharedPreferenceUtil.getLong(LAST_SENT_INQUIRY_TIME+"_FOR_"+id,0))) {
                return true;
            }else {
                return false;
            }
        }else{
            return true;
        }
    }

    public static void saveInquerySentTime(String id){
        // Stores the current epoch milliseconds, and save() persists them. This method does not
        // call init on SharedPreferenceUtil itself.
        SharedPreferenceUtil.putValue(LAST_SENT_INQUIRY_TIME+"_FOR_"+id ,  System.currentTimeMillis());
        SharedPreferenceUtil.save();

    }

    /**
     * Pass time in milliseconds.
     */
    private static boolean is30MinOldTime(long oldTime){
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - oldTime;
        // 30*60*1000 is 1,800,000 ms. A send 29 minutes ago gives 1,740,000 and returns false,
        // while exactly 30 minutes returns true; a stored time in the future gives a negative
        // difference and returns false.
        return timeDiff >= 30*60*1000;
    }

    public static String formatTime(long millisecs, String time_pattern){
        // Builds a formatter in the default locale on each call, unlike the English-locale shared
        // formatters above.
        SimpleDateFormat f = new SimpleDateFormat(time_pattern);
        return f.format(new Date(millisecs));
    }

    public static String formatDate(Date date, String date_pattern){
        SimpleDateFormat f = new SimpleDateFormat(date_pattern);
        return f.format(date);
    }

    public static String formatDateAndTime(String dateStr, String pattern_to_parse, String pattern_to_format){
        SimpleDateFormat temp_format = new SimpleDateFormat(pattern_to_parse);
        SimpleDateFormat time_format = new SimpleDateFormat(pattern_to_format);
        try {
            // With an English default locale, "14:30" parsed with "HH:mm" and formatted with
            // "hh:mm a" returns "02:30 PM". A string that does not match the parse pattern is
            // logged, and the method returns an empty string.
            Date temp_date = temp_format.parse(dateStr);
            return time_format.format(temp_date);
        } catch (ParseException e) {
            Log.i(K.TAG, " formatDateAndTime : ParseException " , e);
        }
        return "";
    }

    public static long getTimeToMillis(String date, String pattern){
        SimpleDateFormat ds = new SimpleDateFormat(pattern);
        // Because the date starts as the current time, a parse failure returns the current time in
        // milliseconds rather than 0, so the caller cannot tell a failure from a real current
        // time.
        Date date_obj = new Date();
        try {
            date_obj = ds.parse(date);
        } catch (ParseException e) {
            Log.wtf(K.TAG, " getTimeToMillis : ParseException \n", e);
        }
        return  date_obj.getTime();

    }


    public static long getTimeToMillis(Date date){
        return date.getTime();
    }


    public static Date getDateFromString(String dateStr, String pattern){
        SimpleDateFormat ds = new SimpleDateFormat(pattern);
        // As in getTimeToMillis, a failed parse returns a Date for the moment of the call.
        Date date_obj = new Date();
        try {
            date_obj = ds.parse(dateStr);
        } catch (ParseException e) {
            Log.wtf(K.TAG, " getDateFromString \n", e);
        }
        return  date_obj;
    }
}

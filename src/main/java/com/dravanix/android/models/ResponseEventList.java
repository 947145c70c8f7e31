/*
 * Models the reply that lists events. Gson maps status, message and data, and data splits into one
 * list of active events and one of completed events. The two event classes carry the same nineteen
 * String fields under identical JSON keys, so any JSON event object parses into either class. Each
 * event class also has a static data-binding adapter that loads an image URL into an ImageView
 * with Picasso. All four types are Serializable, so a parsed reply can be passed through an Intent
 * or Bundle as a whole.
 */
package com.dravanix.android.models;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

/**
 * Reply with active and completed events. Inside this file Data means the nested
 * ResponseEventList.Data, not com.dravanix.android.models.Data, because a member class shadows
 * the same-package class of that name.
 */
public class ResponseEventList implements Serializable {

    /**
     * Holds the nested Data; null when the reply has no data key.
     */
    @SerializedName("data")
    private Data mData;
    /**
     * The server text that comes with the status, stored as sent.
     */
    @SerializedName("message")
    private String mMessage;
    /**
     * A boxed Long, so a reply without status leaves null. Unboxing it into a long without a null
     * check throws NullPointerException.
     */
    @SerializedName("status")
    private Long mStatus;

    public Data getData() {
        return mData;
    }

    /**
     * Replaces the whole Data. Because Data is an inner class, a caller building one by hand must
     * create it through an outer instance, as in reply.new Data().
     */
    public void setData(Data data) {
        mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * May return null; see mStatus.
     */
    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long status) {
        mStatus = status;
    }
    /**
     * A completed event as parsed from eventcomplete. It is a static nested class, so Gson can
     * create it without an enclosing instance.
     */
    public static class EventComplete implements Serializable{

        /**
         * JSON key casing varies (AcceptDate, available_sheet, categoryName). Each SerializedName
         * must match the reply exactly, or its field silently stays null.
         */
        @SerializedName("AcceptDate")
        private String mAcceptDate;
        @SerializedName("available_sheet")
        private String mAvailableSheet;
        @SerializedName("bannerimage")
        private String mBannerimage;
        @SerializedName("category_id")
        private String mCategoryId;
        @SerializedName("categoryName")
        private String mCategoryName;
        /**
         * The ids are Strings, so compare them with equals, not ==.
         */
        @SerializedName("company_id")
        private String mCompanyId;
        @SerializedName("companylogo")
        private String mCompanylogo;
        @SerializedName("companyname")
        private String mCompanyname;
        @SerializedName("description")
        private String mDescription;
        /**
         * Date and time arrive as separate raw Strings; combining or formatting them is left to
         * callers.
         */
        @SerializedName("event_date")
        private String mEventDate;
        @SerializedName("event_status")
        private String mEventStatus;
        @SerializedName("event_time")
        private String mEventTime;
        @SerializedName("id")
        private String mId;
        @SerializedName("insert_date")
        private String mInsertDate;
        /**
         * isAccept is a String, not a boolean, so test it against the exact text the server sends.
         */
        @SerializedName("isAccept")
        private String mIsAccept;
        @SerializedName("location")
        private String mLocation;
        /**
         * no_of_sheet and available_sheet are kept as Strings; nothing here parses or validates
         * them.
         */
        @SerializedName("no_of_sheet")
        private String mNoOfSheet;
        @SerializedName("ticketNo")
        private String mTicketNo;
        @SerializedName("title")
        private String mTitle;

        public String getAcceptDate() {
            return mAcceptDate;
        }

        public void setAcceptDate(String acceptDate) {
            mAcceptDate = acceptDate;
        }

        public String getAvailableSheet() {
            return mAvailableSheet;
        }

        public void setAvailableSheet(String availableSheet) {
            mAvailableSheet = availableSheet;
        }

        public String getBannerimage() {
            return mBannerimage;
        }

        public void setBannerimage(String bannerimage) {
            mBannerimage = bannerimage;
        }

        public String getCategoryId() {
            return mCategoryId;
        }

        public void setCategoryId(String categoryId) {
            mCategoryId = categoryId;
        }

        public String getCategoryName() {
            return mCategoryName;
        }

        public void setCategoryName(String categoryName) {
            mCategoryName = categoryName;
        }

        public String getCompanyId() {
            return mCompanyId;
        }

        public void setCompanyId(String companyId) {
            mCompanyId = companyId;
        }

        public String getCompanylogo() {
            return mCompanylogo;
        }

        public void setCompanylogo(String companylogo) {
            mCompanylogo = companylogo;
        }

        public String getCompanyname() {
            return mCompanyname;
        }

        public void setCompanyname(String companyname) {
            mCompanyname = companyname;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public String getEventDate() {
            return mEventDate;
        }

        public void setEventDate(String eventDate) {
            mEventDate = eventDate;
        }

        public String getEventStatus() {
            return mEventStatus;
        }

        public void setEventStatus(String eventStatus) {
            mEventStatus = eventStatus;
        }

        public String getEventTime() {
            return mEventTime;
        }

        public void setEventTime(String eventTime) {
            mEventTime = eventTime;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }

        public String getInsertDate() {
            return mInsertDate;
        }

        public void setInsertDate(String insertDate) {
            mInsertDate = insertDate;
        }

        public String getIsAccept() {
            return mIsAccept;
        }

        public void setIsAccept(String isAccept) {
            mIsAccept = isAccept;
        }

        public String getLocation() {
            return mLocation;
        }

        public void setLocation(String location) {
            mLocation = location;
        }

        public String getNoOfSheet() {
            return mNoOfSheet;
        }

        public void setNoOfSheet(String noOfSheet) {
            mNoOfSheet = noOfSheet;
        }

        public String getTicketNo() {
            return mTicketNo;
        }

        public void setTicketNo(String ticketNo) {
            mTicketNo = ticketNo;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }
        /**
         * Static, so data binding can call it for any ImageView whose layout sets imageUrl1; it is
         * not tied to an event instance.
         */
        @BindingAdapter("imageUrl1")
        public static void loadImage(ImageView view, String imageUrl) {
            // When the check fails, nothing happens, so the view keeps whatever image it already
            // showed, for example in a recycled list row.
            if (U.isNotNullOrEmpty(imageUrl)) {
                // Picasso fetches the image away from the main thread and sets it on the view when
                // it is ready.
                Picasso.with(view.getContext()).load(imageUrl).into(view);
            }
        }
    }
    /**
     * An active event as parsed from eventactive. It has the same fields and keys as
     * EventComplete, so a renamed JSON key needs changing in both classes.
     */
    public static class Eventactive implements Serializable{

        @SerializedName("AcceptDate")
        private String mAcceptDate;
        @SerializedName("available_sheet")
        private String mAvailableSheet;
        @SerializedName("bannerimage")
        private String mBannerimage;
        @SerializedName("category_id")
        private String mCategoryId;
        @SerializedName("categoryName")
        private String mCategoryName;
        @SerializedName("company_id")
        private String mCompanyId;
        @SerializedName("companylogo")
        private String mCompanylogo;
        @SerializedName("companyname")
        private String mCompanyname;
        @SerializedName("description")
        private String mDescription;
        @SerializedName("event_date")
        private String mEventDate;
        @SerializedName("event_status")
        private String mEventStatus;
        @SerializedName("event_time")
        private String mEventTime;
        @SerializedName("id")
        private String mId;
        @SerializedName("insert_date")
        private String mInsertDate;
        @SerializedName("isAccept")
        private String mIsAccept;
        @SerializedName("location")
        private String mLocation;
        @SerializedName("no_of_sheet")
        private String mNoOfSheet;
        /**
         * ticketNo is text and is never parsed, so leading zeros or letters in it are kept.
         */
        @SerializedName("ticketNo")
        private String mTicketNo;
        @SerializedName("title")
        private String mTitle;

        public String getAcceptDate() {
            return mAcceptDate;
        }

        public void setAcceptDate(String acceptDate) {
            mAcceptDate = acceptDate;
        }

        public String getAvailableSheet() {
            return mAvailableSheet;
        }

        public void setAvailableSheet(String availableSheet) {
            mAvailableSheet = availableSheet;
        }

        public String getBannerimage() {
            return mBannerimage;
        }

        public void setBannerimage(String bannerimage) {
            mBannerimage = bannerimage;
        }

        public String getCategoryId() {
            return mCategoryId;
        }

        public void setCategoryId(String categoryId) {
            mCategoryId = categoryId;
        }

        public String getCategoryName() {
            return mCategoryName;
        }

        public void setCategoryName(String categoryName) {
            mCategoryName = categoryName;
        }

        public String getCompanyId() {
            return mCompanyId;
        }

        public void setCompanyId(String companyId) {
            mCompanyId = companyId;
        }

        public String getCompanylogo() {
            return mCompanylogo;
        }

        public void setCompanylogo(String companylogo) {
            mCompanylogo = companylogo;
        }

        public String getCompanyname() {
            return mCompanyname;
        }

        public void setCompanyname(String companyname) {
            mCompanyname = companyname;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public String getEventDate() {
            return mEventDate;
        }

        public void setEventDate(String eventDate) {
            mEventDate = eventDate;
        }

        public String getEventStatus() {
            return mEventStatus;
        }

        public void setEventStatus(String eventStatus) {
            mEventStatus = eventStatus;
        }

        public String getEventTime() {
            return mEventTime;
        }

        public void setEventTime(String eventTime) {
            mEventTime = eventTime;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }

        public String getInsertDate() {
            return mInsertDate;
        }

        public void setInsertDate(String insertDate) {
            mInsertDate = insertDate;
        }

        public String getIsAccept() {
            return mIsAccept;
        }

        public void setIsAccept(String isAccept) {
            mIsAccept = isAccept;
        }

        public String getLocation() {
            return mLocation;
        }

        public void setLocation(String location) {
            mLocation = location;
        }

        public String getNoOfSheet() {
            return mNoOfSheet;
        }

        public void setNoOfSheet(String noOfSheet) {
            mNoOfSheet = noOfSheet;
        }

        public String getTicketNo() {
            return mTicketNo;
        }

        public void setTicketNo(String ticketNo) {
            mTicketNo = ticketNo;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }
        /**
         * Same loading rule as EventComplete.loadImage: nothing is done for a URL that fails the
         * check.
         */
        @BindingAdapter("imageUrl1")
        public static void loadImage(ImageView view, String imageUrl) {
            if (U.isNotNullOrEmpty(imageUrl)) {
                Picasso.with(view.getContext()).load(imageUrl).into(view);
            }
        }
    }

    /**
     * An inner (non-static) class, so each instance holds a hidden reference to its enclosing
     * ResponseEventList. Java serialization of a Data therefore writes that outer object too.
     */
    public class Data implements Serializable{

        /**
         * Either list is null when its key is absent; an empty JSON array gives an empty list.
         */
        @SerializedName("eventactive")
        private List<Eventactive> mEventactive;
        @SerializedName("eventcomplete")
        private List<EventComplete> mEventcomplete;

        /**
         * Returns the stored list itself, so edits by the caller change this reply.
         */
        public List<Eventactive> getEventactive() {
            return mEventactive;
        }

        /**
         * Setting null clears the list; the getter then returns null, not an empty list.
         */
        public void setEventactive(List<Eventactive> eventactive) {
            mEventactive = eventactive;
        }

        public List<EventComplete> getEventcomplete() {
            return mEventcomplete;
        }

        public void setEventcomplete(List<EventComplete> eventcomplete) {
            mEventcomplete = eventcomplete;
        }

    }

}

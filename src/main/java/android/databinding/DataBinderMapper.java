/*
 * Converts between three keys that data binding uses: the tag on a bound layout's root view, the
 * layout resource id, and the binding object for that layout. A caller turns a root tag into an id
 * with getLayoutId, then passes that id and the inflated view to getDataBinder, which calls the
 * matching binding class's static bind. Both switches must list the same layouts, because a layout
 * missing from either yields 0 or null. convertBrIdToString is a separate lookup from BR ids to
 * their names, and the class holds no mutable state.
 */
package android.databinding;

import android.view.View;

import com.dravanix.android.R;
import com.dravanix.android.databinding.*;

/**
 * Maps the app's data-binding layouts to their binding classes, in place of the class that the
 * data-binding compiler would generate. DataBindingUtil and ViewDataBinding of library 1.3.1 call
 * it; a TARGET_MIN_SDK of 14 or more makes view tags go through R.id.dataBinding.
 */
class DataBinderMapper {
    /**
     * The value 21 is at or above the 14 that the class comment names, so it selects the
     * R.id.dataBinding tag path.
     */
    static final int TARGET_MIN_SDK = 21;

    public DataBinderMapper() {
    }

    /**
     * Picks the binding by matching layoutId against the R.layout constants and calling that
     * class's bind with the view and component, so R.layout.row_product yields a RowProductBinding
     * over view. The view and the id must describe the same layout.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_worker_detail:
                return ActivityWorkerDetailBinding.bind(view, bindingComponent);
            case R.layout.row_booked_service:
                return RowBookedServiceBinding.bind(view, bindingComponent);
            case R.layout.row_cash_card_details:
                return RowCashCardDetailsBinding.bind(view, bindingComponent);
            case R.layout.row_category:
                return RowCategoryBinding.bind(view, bindingComponent);
            case R.layout.row_event_details_active:
                return RowEventDetailsActiveBinding.bind(view, bindingComponent);
            case R.layout.row_event_details_completed:
                return RowEventDetailsCompletedBinding.bind(view, bindingComponent);
            case R.layout.row_inquiry_history:
                return RowInquiryHistoryBinding.bind(view, bindingComponent);
            case R.layout.row_location_view:
                return RowLocationViewBinding.bind(view, bindingComponent);
            case R.layout.row_marketing_contact:
                return RowMarketingContactBinding.bind(view, bindingComponent);
            case R.layout.row_membership_group:
                return RowMembershipGroupBinding.bind(view, bindingComponent);
            case R.layout.row_notification_user:
                return RowNotificationUserBinding.bind(view, bindingComponent);
            case R.layout.row_notification_worker:
                return RowNotificationWorkerBinding.bind(view, bindingComponent);
            case R.layout.row_payment_method:
                return RowPaymentMethodBinding.bind(view, bindingComponent);
            case R.layout.row_product:
                return RowProductBinding.bind(view, bindingComponent);
            case R.layout.row_review_rating:
                return RowReviewRatingBinding.bind(view, bindingComponent);
            case R.layout.row_service_handyman_list:
                return RowServiceHandymanListBinding.bind(view, bindingComponent);
            case R.layout.row_sms_service:
                return RowSmsServiceBinding.bind(view, bindingComponent);
            case R.layout.row_user_bill_info:
                return RowUserBillInfoBinding.bind(view, bindingComponent);
            case R.layout.row_video_service:
                return RowVideoServiceBinding.bind(view, bindingComponent);
            case R.layout.row_wallet_details:
                return RowWalletDetailsBinding.bind(view, bindingComponent);
            case R.layout.row_work_history:
                return RowWorkHistoryBinding.bind(view, bindingComponent);
            case R.layout.row_work_inquiry_active:
                return RowWorkInquiryActiveBinding.bind(view, bindingComponent);
            case R.layout.row_work_inquiry_complete:
                return RowWorkInquiryCompleteBinding.bind(view, bindingComponent);
            case R.layout.row_work_inquiry_pending:
                return RowWorkInquiryPendingBinding.bind(view, bindingComponent);
            case R.layout.row_worker_inquiry:
                return RowWorkerInquiryBinding.bind(view, bindingComponent);
        }
        // Any id not listed, including the 0 that getLayoutId returns for an unknown tag, falls
        // through to null, so callers must check for it.
        return null;
    }

    /**
     * Only layouts whose root is a merge tag are bound from several views; the app has none.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root tag of the form "layout/<name>_0" back to its R.layout id. Only the _0 form of
     * each layout is listed, so a tag with another suffix returns 0 like an unknown one.
     */
    int getLayoutId(String tag) {
        // A view without a tag is not a bound layout, and 0 is the no-layout answer, which
        // getDataBinder then turns into null.
        if (tag == null) {
            return 0;
        }
        // A String switch compares with equals, so the match is exact and case-sensitive:
        // "layout/row_product_0" gives R.layout.row_product, but "layout/row_product" gives 0.
        switch (tag) {
            case "layout/activity_worker_detail_0":
                return R.layout.activity_worker_detail;
            case "layout/row_booked_service_0":
                return R.layout.row_booked_service;
            case "layout/row_cash_card_details_0":
                return R.layout.row_cash_card_details;
            case "layout/row_category_0":
                return R.layout.row_category;
            case "layout/row_event_details_active_0":
                return R.layout.row_event_details_active;
            case "layout/row_event_details_completed_0":
                return R.layout.row_event_details_completed;
            case "layout/row_inquiry_history_0":
                return R.layout.row_inquiry_history;
            case "layout/row_location_view_0":
                return R.layout.row_location_view;
            case "layout/row_marketing_contact_0":
                return R.layout.row_marketing_contact;
            case "layout/row_membership_group_0":
                return R.layout.row_membership_group;
            case "layout/row_notification_user_0":
                return R.layout.row_notification_user;
            case "layout/row_notification_worker_0":
                return R.layout.row_notification_worker;
            case "layout/row_payment_method_0":
                return R.layout.row_payment_method;
            case "layout/row_product_0":
                return R.layout.row_product;
            case "layout/row_review_rating_0":
                return R.layout.row_review_rating;
            case "layout/row_service_handyman_list_0":
                return R.layout.row_service_handyman_list;
            case "layout/row_sms_service_0":
                return R.layout.row_sms_service;
            case "layout/row_user_bill_info_0":
                return R.layout.row_user_bill_info;
            case "layout/row_video_service_0":
                return R.layout.row_video_service;
            case "layout/row_wallet_details_0":
                return R.layout.row_wallet_details;
            case "layout/row_work_history_0":
                return R.layout.row_work_history;
            case "layout/row_work_inquiry_active_0":
                return R.layout.row_work_inquiry_active;
            case "layout/row_work_inquiry_complete_0":
                return R.layout.row_work_inquiry_complete;
            case "layout/row_work_inquiry_pending_0":
                return R.layout.row_work_inquiry_pending;
            case "layout/row_worker_inquiry_0":
                return R.layout.row_worker_inquiry;
        }
        return 0;
    }

    /**
     * Turns a BR id into its name by indexing sKeys, so id 2 gives "clickHandler" and 5 gives
     * "view".
     */
    String convertBrIdToString(int id) {
        // Ids below 0, or at or beyond the array length such as -1 or 6, return null rather than
        // throwing ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The names of the BR ids, indexed by id.
     */
    private static class InnerBrLookup {
        /**
         * An entry's position is its id, so this order must match the BR constants; inserting a
         * name shifts every later id by one.
         */
        static String[] sKeys = new String[] {"_all", "aa", "clickHandler", "clicker", "item", "view"};
    }
}

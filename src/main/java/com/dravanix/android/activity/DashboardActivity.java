/*
 * Drives the worker dashboard through two loops. afterOnCreate wires each grid button to onClick
 * and starts the location lookup, and each onResume requests the dashboard data and wallet balance
 * again, with the replies arriving in onRequestComplete. onClick either opens a screen directly,
 * opens one for a result, or first sends a request whose reply decides which screen to open.
 * onActivityResult handles those results by refreshing inquiries or opening a plan list. App.user,
 * rebuilt from each dashboard reply, is shared across these paths, as is the static initLocation,
 * which the LocationGetter receiver writes and the monetize button reads.
 */
package com.dravanix.android.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.activity.TestSkill.CandidateLoginActivity;
import com.dravanix.android.application.App;
import com.dravanix.android.models.UserInfo;
import com.dravanix.android.models.WorkerInquiry;
import com.dravanix.android.models.WorkerPlanDetail.PlanType;
import com.dravanix.android.models.temp_packages.ResponseCategorySubcategoryVideos;
import com.dravanix.android.models.temp_packages.ResponseWorkerDasaboard;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.PermissionBomb;
import com.dravanix.android.utils.SharedPreferenceUtil;
import com.dravanix.android.utils.U;
import com.dravanix.android.utils.location.LocationConfiguration;
import com.dravanix.android.utils.location.LocationGetter;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonSyntaxException;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * The worker's home screen: the worker's photo, name, number, membership plan and plan limits,
 * refreshed from getWorkerDashboardDetailByWorkerId on every return, and a grid of buttons into
 * every worker screen. A screen that answers K.RESULT_DONE with K.EXTRA_PURCHASE_FOR (a limit
 * ran out) opens the plans of that kind. The device position is kept in initLocation.
 */
public class DashboardActivity extends GeneralActivity implements APIConnectionListener, View.OnClickListener {

    /**
     * The device position, read by the inquiry rows, the work-history rows and the inquiry map;
     * -1, -1 until it is known.
     */
    public static LatLng initLocation = new LatLng(-1, -1);

    /**
     * Created in afterOnCreate and then driven by this activity's onResume, onPause and onDestroy,
     * so it must exist before the first onResume.
     */
    private LocationGetter locationGetter;

    private final LocationGetter.LocationReceiver receiver = new LocationGetter.LocationReceiver() {
        @Override
        public void onLocationChanged(Location location) {
            // Each update replaces the whole LatLng, so readers see either the old pair or the new
            // pair, never a mix of the two.
            initLocation = new LatLng(location.getLatitude(), location.getLongitude());
        }

        @Override
        public void onLocationFailed(int type) {
            // initLocation keeps its last value; screens that need it say so when used.
        }
    };

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_dashboard);
    }

    @Override
    public void afterOnCreate() {
        // Each direct child of the grid gets this listener, and a child whose id has no case in
        // onClick does nothing when tapped.
        GridLayout screens = findViewById(R.id.glScreens);
        for (int i = 0; i < screens.getChildCount(); i++) {
            screens.getChildAt(i).setOnClickListener(this);
        }
        // Draws whatever App.user holds at this point, before the dashboard reply in onResume
        // refreshes it.
        showUser();
        // A quiet fix: the landing screen asks no questions about GPS or location settings.
        locationGetter = new LocationGetter(mActivity, new LocationConfiguration()
                .askForSettingsApi(false)
                .askForEnableGPS(false), receiver);
        // A fix is requested only if the location permissions are already granted, since this
        // screen does not ask for them.
        findLocation();
        // Opened from a notification: SplashActivity forwards its id, -1 when there was none.
        if (getIntent().getIntExtra(K.NotificationID, -1) != -1) {
            open(new Intent(mActivity, NotificationActivity.class));
        }
    }

    /** True, with a word to the user, while the next-ad date that MonetizeVideoActivity kept lies ahead. */
    static boolean adNotDue(Activity activity) {
        SharedPreferenceUtil.init(activity);
        // The default of 0 applies when no date was kept, and it is always in the past, so with no
        // stored date the ad is due.
        long next = SharedPreferenceUtil.getLong(K.PREF_KEY_NEXT_AD_DATE, 0);
        if (System.currentTimeMillis() < next) {
            // With next set one day ahead, for example, the user sees that day as dd-MM-yyyy and
            // the caller is told to stop.
            U.showTost(activity, "Your next video comes on " + K.formatTime(next, "dd-MM-yyyy"));
            return true;
        }
        return false;
    }

    private void findLocation() {
        // Without the permissions nothing happens and initLocation keeps -1, -1 or its last fix,
        // which the monetize button checks for.
        if (PermissionBomb.hasPermissions(mActivity, U.getPermissionListForGetLocation())) {
            locationGetter.getLocation1();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to locationGetter, paired with the calls in onPause and
        // onDestroy.
        locationGetter.onResume();
        // Both requests repeat on every resume, so returning from any screen redraws the name,
        // plan and limits from the latest reply.
        API.callAPI(mActivity, new API.getWorkerDashboardDetailByWorkerId(), APIF.getWorkerDashboardDetailByWorkerId);
        // Keeps the stored wallet balance, which the recharge screens check, up to date.
        API.callAPI(mActivity, new API.getWalletAmount(), APIF.getWorkerWorkWalletAmount);
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationGetter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationGetter.onDestroy();
    }

    private static String count(String limit) {
        // Falls back to "0" when U.isNotNullOrEmpty rejects the limit, so a null SMS limit reads
        // "SMS 0" rather than "SMS null".
        return U.isNotNullOrEmpty(limit) ? limit : "0";
    }

    private void showUser() {
        UserInfo user = App.user;
        ((TextView) findViewById(R.id.tvName)).setText(user.getFirstname() + " " + user.getLastname());
        ((TextView) findViewById(R.id.tvMobile)).setText(user.getMobileNo());
        // The photo is loaded only when a path exists; otherwise the layout's own image stays.
        if (U.isNotNullOrEmpty(user.getUploadPath())) {
            Picasso.with(mActivity).load(user.getUploadPath()).into((ImageView) findViewById(R.id.ivProfile));
        }
        // The plan line needs both the purchased flag and a plan object. If either is missing, it
        // falls back to "No membership plan yet", with the registration part added only when a
        // register date exists.
        UserInfo.Membershipplan plan = user.getmMembershipplan();
        ((TextView) findViewById(R.id.tvMembership)).setText(user.getIsPurchased() && plan != null
                ? "Membership: " + plan.getPlanname() + ", " + plan.getPaymentAmount() + " \u20B9 paid on " + plan.getPaymentDate()
                + (U.isNotNullOrEmpty(user.getLastDate()) ? ", valid till " + user.getLastDate() : "")
                : "No membership plan yet" + (U.isNotNullOrEmpty(user.getRegisterDate()) ? " (registered on " + user.getRegisterDate() + ")" : ""));
        ((TextView) findViewById(R.id.tvLimits)).setText("Left in your plans:"
                + "\nSMS " + count(user.getSmsLimit()) + ", push notifications " + count(user.getPushNotificationLimit())
                + "\nLocations " + count(user.getLocationLimit()) + ", work photos " + count(user.getWorkPhotoLimit())
                + "\nMarketing contacts " + count(user.getMarketingLimit()) + ", star ratings " + count(user.getStarRatingLimit()));
    }

    /**
     * Plain navigation goes through here so that the entry animation is applied the same way each
     * time.
     */
    private void open(Intent intent) {
        startActivity(intent);
        U.animateStart(mActivity);
    }

    /** For screens whose limits can run out: their K.RESULT_DONE answer opens the plans. */
    private void openForPurchase(Class<?> screen) {
        // The purchase branch of onActivityResult keys on resultCode and the extra, not on this
        // request code.
        startActivityForResult(new Intent(mActivity, screen), K.EXTRA_CODE_CHECK_LIMIT);
        U.animateStart(mActivity);
    }

    private void openPlans(PlanType kind) {
        // SMSServiceListActivity receives the PlanType under K.mObject.
        open(new Intent(mActivity, SMSServiceListActivity.class).putExtra(K.mObject, kind));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btWorkInquiries:
                // The inquiry screen is not opened here; the reply in onRequestComplete opens it
                // only when the reply carries data.
                API.callAPI(mActivity, new API.GetWorkerInquiry(App.user.getId()), APIF.GetWorkerInquiry);
                break;
            case R.id.btWorkHistory:
                openForPurchase(WorkHistoryActivity.class);
                break;
            case R.id.btPhotosMarketing:
                openForPurchase(WorkerAddPhotoActivity.class);
                break;
            case R.id.btServiceLocations:
                openForPurchase(LocationAddEditActivity.class);
                break;
            case R.id.btEvents:
                open(new Intent(mActivity, EventListActivity.class));
                break;
            case R.id.btPlans:
                // The dialog items follow PlanType.values() order, so the tapped index which maps
                // straight back to kinds[which]. The labels come from
                // SMSServiceListActivity.title.
                final PlanType[] kinds = PlanType.values();
                String[] titles = new String[kinds.length];
                for (int i = 0; i < kinds.length; i++) {
                    titles[i] = SMSServiceListActivity.title(kinds[i]);
                }
                new AlertDialog.Builder(mActivity).setTitle("Buy plans")
                        .setItems(titles, (dialog, which) -> openPlans(kinds[which])).show();
                break;
            case R.id.btPlanHistory:
                open(new Intent(mActivity, WorkerPlanHistoryActivity.class));
                break;
            case R.id.btWallet:
                open(new Intent(this, WalletDetailsActivity.class));
                break;
            case R.id.btRecharge:
                open(new Intent(mActivity, RechargeActivity.class));
                break;
            case R.id.btBillPay:
                open(new Intent(mActivity, BillPayActivity.class));
                break;
            case R.id.btOfferZone:
                open(new Intent(mActivity, OfferZoneActivity.class));
                break;
            case R.id.btNotifications:
                open(new Intent(mActivity, NotificationActivity.class));
                break;
            case R.id.btVideos:
                // A worker watches the training videos with a video plan.
                if (App.user.isVideoPurchased()) {
                    // The reply, handled in onRequestComplete, opens VideoServiceActivity only
                    // when its status is 1.
                    API.callAPI(mActivity, new API.getWorkerCategorySubcategoryList(), APIF.getWorkerCategorySubcategoryList);
                } else {
                    U.showAlert(mActivity, "Video subscription", "Training videos need a video plan, would you like to buy one?",
                            true, "Purchase", "No", (dialog, which) -> openPlans(PlanType.VIDEO_SUBSCRIPTION), null);
                }
                break;
            case R.id.btMonetizeVideo:
                // Both coordinates at -1 is initLocation's unset value. Another lookup is started
                // so that a later tap can succeed.
                if (initLocation.latitude == -1 && initLocation.longitude == -1) {
                    U.showTost(mActivity, "Waiting for your location, please try again");
                    findLocation();
                } else if (adNotDue(mActivity)) {
                    break;
                } else {
                    // The coordinates travel as strings built by concatenation, so 12.97 becomes
                    // "12.97".
                    open(new Intent(mActivity, MonetizeVideoActivity.class)
                            .putExtra(K.EXTRA_LATITUDE, "" + initLocation.latitude)
                            .putExtra(K.EXTRA_LONGITUDE, "" + initLocation.longitude));
                }
                break;
            case R.id.btSkillTest:
                // The item index which is 0 for the exam and 1 for practice, so K.moduleType is
                // sent as "1" or "2".
                new AlertDialog.Builder(mActivity).setTitle("Skill test")
                        .setItems(new String[]{"Exam (candidate id and password)", "Practice test"},
                                (dialog, which) -> open(new Intent(mActivity, CandidateLoginActivity.class).putExtra(K.moduleType, "" + (which + 1))))
                        .show();
                break;
            case R.id.btProfile:
                open(new Intent(mActivity, ProfileActivity.class).putExtra(K.message, true));
                break;
            case R.id.btChangePassword:
                open(new Intent(mActivity, PasswordChangeActivity.class));
                break;
            case R.id.btIdentityCard:
                open(new Intent(mActivity, ViewIdentityActivity.class).putExtra(K.moduleType, App.user.getWorkerType()));
                break;
            case R.id.btUserGuide:
                open(new Intent(mActivity, UserGuideActivity.class));
                break;
            case R.id.btTerms:
                open(new Intent(mActivity, TermsAndConditionsActivity.class));
                break;
            case R.id.btLogout:
                // Logging out starts with the LogoutFacebook request. The local sign-out happens
                // only when that reply reaches onRequestComplete.
                U.showAlert(mActivity, "Logout", "Do you want to Logout?", true, "Logout", "Cancel",
                        (dialog, which) -> API.callAPI(mActivity, new API.LogoutFacebook(), APIF.LogoutFacebook), null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the inquiry screen triggers a new fetch; returning any other way
        // leaves the dashboard without a request.
        if (requestCode == K.FLAG_WORKER_INQUIRY && resultCode == RESULT_OK) {
            // An inquiry was answered: show the lists again as they are now.
            API.callAPI(mActivity, new API.GetWorkerInquiry(App.user.getId()), APIF.GetWorkerInquiry);
        } else if (resultCode == K.RESULT_DONE && data != null && data.hasExtra(K.EXTRA_PURCHASE_FOR)) {
            // A purchaseFor value that matches none of the three constants opens nothing.
            String purchaseFor = data.getStringExtra(K.EXTRA_PURCHASE_FOR);
            if (K.LOCATION.equals(purchaseFor)) {
                openPlans(PlanType.LOCATION);
            } else if (K.WORK_PHOTO.equals(purchaseFor)) {
                openPlans(PlanType.PHOTO);
            } else if (K.MARKETING.equals(purchaseFor)) {
                openPlans(PlanType.MARKETING);
            }
        }
    }

    private void signOut() {
        // Replacing App.user with an empty UserInfo and saving it through saveUser drops the
        // worker's data both in memory and in what saveUser stores.
        App.user = new UserInfo();
        App.user.saveUser();
        // CLEAR_TASK combined with NEW_TASK removes the task's existing activities, so Back cannot
        // return to a logged-in screen.
        startActivity(new Intent(mActivity, WelcomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        U.animateExit(mActivity);
        finish();
    }

    @Override
    public void onCancelRequest(APIF apif) {
    }

    @Override
    public void onRequestTimeOut(APIF apif) {
    }

    @Override
    public void onRequestComplete(APIF apif, Response response) {
        // Handled before the null-body check below, because this reply is acted on whatever its
        // body holds.
        if (apif == APIF.LogoutFacebook) {
            // The Facebook logout answers with no response; a Google sign-in is ended too.
            if (App.sessionManager.isConnected()) {
                Auth.GoogleSignInApi.signOut(App.sessionManager.mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        signOut();
                    }
                });
            } else {
                signOut();
            }
            return;
        }
        // Every later branch reads the body, so an empty reply is dropped here.
        if (response.body() == null) {
            return;
        }
        try {
            switch (apif) {
                case getWorkerDashboardDetailByWorkerId:
                    // This reply arrives as a raw ResponseBody and is parsed with Gson here, while
                    // the inquiry and video replies arrive as model objects and are only cast.
                    ResponseWorkerDasaboard dashboard = App.getGson().fromJson(((ResponseBody) response.body()).string(), ResponseWorkerDasaboard.class);
                    // getStatus() is checked for null before the comparison with 1, so unboxing it
                    // cannot throw.
                    if (dashboard.getStatus() != null && dashboard.getStatus() == 1) {
                        // The dashboard data replaces App.user as a whole and is saved before
                        // showUser redraws from it.
                        App.user = dashboard.getData();
                        App.user.saveUser();
                        showUser();
                    } else {
                        U.showTost(mActivity, dashboard.getMessage());
                    }
                    break;
                case getWorkerWorkWalletAmount:
                    WalletDetailsActivity.saveWalletAmount(mActivity, response);
                    break;
                case GetWorkerInquiry:
                    WorkerInquiry inquiries = (WorkerInquiry) response.body();
                    // A reply without data shows its message instead of opening an empty inquiry
                    // screen.
                    if (inquiries.getData() != null) {
                        startActivityForResult(new Intent(mActivity, WorkInquiryActivity.class).putExtra(K.mObject, inquiries), K.FLAG_WORKER_INQUIRY);
                        U.animateStart(mActivity);
                    } else {
                        U.showTost(mActivity, "" + inquiries.getMessage());
                    }
                    break;
                case getWorkerCategorySubcategoryList:
                    ResponseCategorySubcategoryVideos videos = (ResponseCategorySubcategoryVideos) response.body();
                    if (videos.getStatus() != null && videos.getStatus() == 1) {
                        open(new Intent(mActivity, VideoServiceActivity.class).putExtra(K.mObject, videos));
                    } else {
                        U.showTost(mActivity, "" + videos.getMessage());
                    }
                    break;
            }
        } catch (IOException | JsonSyntaxException e) {
            // Read and parse failures are only logged, and the dashboard keeps showing its
            // previous data.
            U.logError("DashboardActivity", "" + e.getMessage());
        }
    }
}

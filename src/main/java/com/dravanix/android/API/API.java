/*
 * Turns each server or Facebook operation into a small MethodInterface object, whose execute
 * builds a retrofit Call from App.getApiConnector() and passes it to createAndCallPostRequest.
 * Callers go through callAPI, which needs the Activity to implement APIConnectionListener. callAPI
 * runs execute when U.isOnline(activity) returns true; otherwise it shows a Retry/Cancel alert
 * that either re-enters callAPI or reports onCancelRequest. createAndCallPostRequest may show a
 * CustomProgressUtil bar, starts an HttpPostRequest on a new thread with
 * CallbackReceiver.httpCallback, and then sets the shared static showProgress flag back to true.
 * Many wrappers read App.user at execute time, and the Facebook wrappers chain into one another
 * through callAPI.
 */
package com.dravanix.android.API;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.API.configs.CustomCall;
import com.dravanix.android.API.configs.MethodInterface;
import com.dravanix.android.CustomProgressUtil;
import com.dravanix.android.R;
import com.dravanix.android.activity.WelcomeActivity;
import com.dravanix.android.application.App;
import com.dravanix.android.custom.ios.MyDialogListener;
import com.dravanix.android.custom.ios.StytledDialog;
import com.dravanix.android.http.HttpPostRequest;
import com.dravanix.android.models.ActiveUser;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.MapController;
import com.dravanix.android.utils.SharedPreferenceUtil;
import com.dravanix.android.utils.U;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Every member is static, so nothing here is ever instantiated. The only shared mutable state is
 * showProgress, which is read and reset by whichever request reaches createAndCallPostRequest
 * next, whatever activity or thread started it.
 */
public class API {

    // setter getter for showing progressDialog
    public static boolean isShowProgress() {
        // Reports the value createAndCallPostRequest will read for the next request. It reads true
        // again as soon as any request has started its thread.
        return showProgress;
    }

    /**
     * The new value lasts only until the next request reaches createAndCallPostRequest, which sets
     * it back to true. A path that never gets there keeps the value in place: an offline attempt,
     * an activity without the listener, or a wrapper that sends no server call (LogoutFacebook,
     * initFacebookLogin, UserForgotPassword's prompt).
     */
    public static void setShowProgress(boolean showProgress) {
        API.showProgress = showProgress;
    }

    // boolean to manage progressBar display
    private static boolean showProgress = true;

    // method to call request
    public static void callAPI(final Activity activity, final MethodInterface method, final APIF requestFlag) {
        // check implements listener or not
        if (activity instanceof APIConnectionListener) {
            // connection callback listener
            final APIConnectionListener listener = (APIConnectionListener) activity;

            // check network is  connected or disconnected
            if (U.isOnline(activity)) {
                // execute requested method
                method.execute(activity, requestFlag);
            } else {
                // show alert dialog for retry if network is disconnected
                DialogInterface.OnClickListener retry = new DialogInterface.OnClickListener() {
                    // Retry reuses the same method object and requestFlag, so any fields the
                    // wrapper filled in earlier are sent unchanged. The online check runs again,
                    // and a device that is still offline gets a fresh alert.
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing before re-entering callAPI keeps the old alert from staying
                        // under the new one when the device is still offline.
                        dialog.dismiss();
                        API.callAPI(activity, method, requestFlag);
                    }
                };
                // Cancel never runs execute. The listener is the activity itself, so
                // onCancelRequest gets the same requestFlag the caller passed in and can tell
                // which request was dropped.
                DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the callback so the listener can open its
                        // own UI without the alert on top.
                        dialog.dismiss();
                        // call onCancelRequest callback
                        listener.onCancelRequest(requestFlag);
                    }
                };
                // The title and both button labels are literal text, while the body comes from the
                // network_error_message string resource. The retry listener is listed before the
                // cancel listener, matching the "Retry", "Cancel" label order.
                U.showAlert(activity, "Network Error", U.getString(activity, R.string.network_error_message), false, "Retry", "Cancel", retry, cancel);
            }
        } else {
            // exception if class not implements APIConnectionListener
            try {
                // The exception is thrown and caught at once only so that its message reaches
                // U.logError. Nothing propagates to the caller, so an activity without
                // APIConnectionListener gets no request, no alert and no callback.
                throw new Exception("Class must implement API.APIConnectionListener");
            } catch (Exception e) {
                U.logError("Exception: ", e.getMessage());
            }
        }
    }

    // Overloaded method for requested method custom execution
    public static void callAPI(final Activity activity, final MethodInterface method, final APIF requestFlag, boolean showProgress) {
        // set flag as requested for progressbar display
        API.showProgress = showProgress;
        // check implements listener or not
        if (activity instanceof APIConnectionListener) {
            // connection callback listener
            final APIConnectionListener listener = (APIConnectionListener) activity;
            // check network is  connected or disconnected
            if (U.isOnline(activity)) {
                // execute requested method
                method.execute(activity, requestFlag);
            } else {
                // show alert dialog for retry if network is disconnected
                DialogInterface.OnClickListener retry = new DialogInterface.OnClickListener() {
                    // Retry calls the three-argument overload, so the showProgress value written
                    // at the top of this method is not written again. The retried request uses
                    // whatever the flag holds at that moment, which is true if another request
                    // started in between.
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        API.callAPI(activity, method, requestFlag);
                    }
                };
                // If the user cancels here, no request reaches createAndCallPostRequest, so the
                // showProgress value set above stays in place and applies to the next request made
                // through any overload.
                DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // call onCancelRequest callback
                        listener.onCancelRequest(requestFlag);
                    }
                };
                // Same alert as in the three-argument overload. Only the progress flag handling
                // differs between the two methods.
                U.showAlert(activity, "Network Error", U.getString(activity, R.string.network_error_message), false, "Retry", "Cancel", retry, cancel);
            }
        } else {
            // exception if class not implements APIConnectionListener
            try {
                // As in the other overload, a missing listener ends the call silently after the
                // message is handed to U.logError.
                throw new Exception("Class must implement API.APIConnectionListener");
            } catch (Exception e) {
                U.logError("Exception: ", e.getMessage());
            }
        }
    }

    /**
     * Shared final step for every wrapper that sends a server call. It wraps the retrofit Call in
     * CustomCall and runs an HttpPostRequest, with CallbackReceiver.httpCallback and the optional
     * progress helper, as a Runnable on a new thread, so execute returns before the request
     * finishes.
     */
    private static void createAndCallPostRequest(Activity activity, Call<?> call, APIF requestFlag) {
        // Stays null when progress is off, and HttpPostRequest receives that null in place of a
        // helper.
        CustomProgressUtil customProgressUtil = null;
        if (showProgress) {
            customProgressUtil = new CustomProgressUtil();
            // The bar is shown on the activity before the thread starts, and the same helper
            // instance is handed to HttpPostRequest.
            customProgressUtil.showProgressBar(activity);
        }
        (new Thread(new HttpPostRequest(activity, requestFlag, new CustomCall(call), CallbackReceiver.httpCallback, customProgressUtil))).start();
        // This reset makes a false from the four-argument callAPI or setShowProgress last for one
        // request. For example, callAPI(a, m, f, false) hides the bar for m, and a later
        // callAPI(a, m2, f2) shows it again.
        showProgress = true;
    }

    // register worker
    public static class signup implements MethodInterface {
        /**
         * The text fields are copied into form bodies at execute time, not in the constructor, so
         * they are read when the request is actually sent.
         */
        private String uName, mbNo, psw;
        private File imagefile;

        public signup(String uName, String mbNo, String psw, File imagefile) {
            this.uName = uName;
            this.mbNo = mbNo;
            this.psw = psw;
            this.imagefile = imagefile;
        }


        @Override
        public void execute(Activity activity, APIF requestFlag) {


            // init is called with this activity before getString, the same order used by
            // sendFacebookLoginRequest and CustomerRegistration. The referrer code is read at send
            // time under referrer_code and falls back to the empty string, so a code saved after
            // this object was built is still sent.
            SharedPreferenceUtil.init(activity);
            String referrerCode = SharedPreferenceUtil.getString("referrer_code", "");

            // okhttp's RequestBody.create(MediaType, String) encodes the text as UTF-8 when the
            // media type names no charset. A null uName, mbNo or psw throws NullPointerException
            // here, before any progress bar or thread is started.
            RequestBody userNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), uName);
            RequestBody userMobileBody = RequestBody.create(MediaType.parse("multipart/form-data"), mbNo);
            RequestBody passwordBody = RequestBody.create(MediaType.parse("multipart/form-data"), psw);
            RequestBody referrerCodeBody = RequestBody.create(MediaType.parse("multipart/form-data"), referrerCode);
            // The K.getDeviceToken(activity) value is fetched fresh on each execute, including
            // each retry through callAPI.
            RequestBody deviceTokenBody = RequestBody.create(MediaType.parse("multipart/form-data"), K.getDeviceToken(activity));
            Call<ActiveUser> call;
            if (imagefile != null) {
                RequestBody requestfile = RequestBody.create(MediaType.parse("image/*"), imagefile);
                MultipartBody.Part imageBody = MultipartBody.Part.createFormData("image", imagefile.getName(), requestfile);
                // The connector takes deviceTokenBody before referrerCodeBody, the reverse of the
                // order the bodies are built above, so keep this argument order if the fields are
                // edited.
                call = App.getApiConnector().HandymanRegister(imageBody, userNameBody, userMobileBody, passwordBody, deviceTokenBody, referrerCodeBody);
            } else {
                call = App.getApiConnector().HandymanRegister(null, userNameBody, userMobileBody, passwordBody, deviceTokenBody, referrerCodeBody);
            }
            createAndCallPostRequest(activity, call, requestFlag);

        }
    }

    // revoke facebook permissions and log out
    public static class LogoutFacebook implements MethodInterface {
        /**
         * Completes through the listener directly, not through createAndCallPostRequest, so no
         * progress bar appears and showProgress is left untouched.
         */
        @Override
        public void execute(final Activity activity, final APIF requestFlag) {
            // With no current token there is nothing to revoke, so completion is reported at once
            // with null, the same value the revoke path reports.
            if (AccessToken.getCurrentAccessToken() == null) {
                ((APIConnectionListener) activity).onRequestComplete(requestFlag, null);
            } else {
                // The DELETE on /me/permissions/ asks the Graph API to revoke the app's granted
                // permissions. graphResponse is never inspected, so the logout steps below run
                // whether or not the revoke succeeded.
                GraphRequest delPermRequest = new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse graphResponse) {
                        LoginManager.getInstance().logOut();
                        // The asynchronous refresh is started before the token is set to null. The
                        // null assignment is what makes a later LogoutFacebook take the early
                        // branch above.
                        AccessToken.refreshCurrentAccessTokenAsync();
                        AccessToken.setCurrentAccessToken(null);
                        ((APIConnectionListener) activity).onRequestComplete(requestFlag, null);
                    }
                });
                // executeAsync returns at once, and the listener hears of completion only from the
                // callback.
                delPermRequest.executeAsync();
            }
        }
    }

    // to perform login
    public static class login implements MethodInterface {
        /**
         * Kept as plain strings because HandymanLogin takes text arguments, not multipart bodies.
         */
        private String mbNo, psw;

        public login(String mbNo, String psw) {
            this.mbNo = mbNo;
            this.psw = psw;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The K.getDeviceToken value goes along with the credentials and is read at send time,
            // not at construction.
            Call<ActiveUser> call = App.getApiConnector().HandymanLogin(mbNo, psw, K.getDeviceToken(activity));
            createAndCallPostRequest(activity, call, requestFlag);
        }
    }

    // to add work photes for worker
    public static class addWorkerPhoto implements MethodInterface {

        /**
         * Must be non-null: execute reads its length directly. An empty array sends only the user
         * id, with no image parts.
         */
        private File[] imagefile;

        public addWorkerPhoto(File[] imagefile) {
            this.imagefile = imagefile;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            // Every part uses the field name "image[]". The loop index is prefixed to each
            // filename, so two files both named a.jpg go up as 0_a.jpg and 1_a.jpg and stay
            // distinct.
            for (int index = 0; index < imagefile.length; index++) {
                File file = imagefile[index];
                RequestBody requestfile = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part imageBody = MultipartBody.Part.createFormData("image[]", index + "_" + file.getName(), requestfile);
                parts.add(imageBody);
            }
            // toArray with a presized array fills that array in place and returns it, giving the
            // connector a plain Part[].
            MultipartBody.Part[] imageParts = parts.toArray(new MultipartBody.Part[parts.size()]);
            // App.user.getId() is read without a check, so App.user must be non-null when execute
            // runs. A null id also throws inside RequestBody.create.
            RequestBody userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), App.user.getId());
            createAndCallPostRequest(activity, App.getApiConnector().addWorkerPhotos(imageParts, userIdBody), requestFlag);
        }
    }

    // to send an inquiry to a worker
    public static class workerInquiry implements MethodInterface {
        /**
         * An optional attachment: a null file sends no image part, unlike
         * updateWorkerProfileImageByWorkerId, which requires one.
         */
        private File imagefile;
        String workerId, description, data, time, homeaddress, latitude, longitude, inquiryType, googleAddress, categoryId;

        public workerInquiry(File imagefile, String workerId, String description, String data, String time, String homeaddress, String latitude, String longitude, String inquiryType, String googleAddress, String categoryId) {
            this.imagefile = imagefile;
            this.workerId = workerId;
            this.description = description;
            this.data = data;
            this.time = time;
            this.homeaddress = homeaddress;
            this.latitude = latitude;
            this.longitude = longitude;
            this.inquiryType = inquiryType;
            this.googleAddress = googleAddress;
            this.categoryId = categoryId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {

            // Stays null when no file is given and is passed to the connector as null.
            MultipartBody.Part imageBody = null;
            if (imagefile != null) {
                RequestBody requestfile = RequestBody.create(MediaType.parse("image/*"), imagefile);
                imageBody = MultipartBody.Part.createFormData("image", imagefile.getName(), requestfile);
            }
            // The "" + prefix turns a null value into the text "null" instead of throwing inside
            // RequestBody.create. For example, a null description is sent as the four characters
            // null.
            RequestBody userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + App.user.getId());
            RequestBody workerIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + workerId);
            RequestBody descriptionBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + description);
            RequestBody dataBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + data);
            RequestBody timeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + time);
            RequestBody homeaddressBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + homeaddress);
            // Latitude and longitude arrive as strings and are sent unparsed, so their format is
            // whatever the caller supplied.
            RequestBody latitudeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + latitude);
            RequestBody longitudeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + longitude);
            RequestBody inquiryTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + inquiryType);
            RequestBody googleAddressBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + googleAddress);
            RequestBody categoryIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + categoryId);

            // workerIdBody is built second but passed last, and imageBody leads. The connector's
            // parameter order, not the build order, decides which server field each value fills.
            createAndCallPostRequest(activity, App.getApiConnector().workerInquiry(imageBody, userIdBody, descriptionBody, dataBody, timeBody, homeaddressBody, latitudeBody, longitudeBody, inquiryTypeBody, googleAddressBody, categoryIdBody, workerIdBody), requestFlag);

        }
    }

    public static class updateWorkerProfileImageByWorkerId implements MethodInterface {

        /**
         * Required: execute calls imagefile.getName() without a null check, so a null file throws
         * NullPointerException before the request starts.
         */
        private File imagefile;

        public updateWorkerProfileImageByWorkerId(File imagefile) {
            this.imagefile = imagefile;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The id comes from App.user at send time, without the "" + prefix, so a null id
            // throws here.
            RequestBody userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), App.user.getId());
            RequestBody requestfile = RequestBody.create(MediaType.parse("image/*"), imagefile);
            MultipartBody.Part imageBody = MultipartBody.Part.createFormData("image", imagefile.getName(), requestfile);

            createAndCallPostRequest(activity, App.getApiConnector().updateWorkerProfileImageByWorkerId(imageBody, userIdBody), requestFlag);
        }
    }

    public static class checkCandidateLogin implements MethodInterface {
        /**
         * All three values go to the connector unchanged and in constructor order.
         */
        String candidateID, password, lanId;

        public checkCandidateLogin(String candidateID, String password, String lanId) {
            this.candidateID = candidateID;
            this.password = password;
            this.lanId = lanId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            createAndCallPostRequest(activity, App.getApiConnector().checkCandidateLogin(candidateID, password, lanId), requestFlag);
        }
    }

    public static class getModuleCompanyList implements MethodInterface {
        /**
         * Passed through as given. Its accepted values are decided by the server.
         */
        String moduleType;

        public getModuleCompanyList(String moduleType) {
            this.moduleType = moduleType;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            createAndCallPostRequest(activity, App.getApiConnector().getModuleCompanyList(moduleType), requestFlag);
        }
    }

    public static class getModuleListOnCat implements MethodInterface {
        String moduleType;
        /**
         * Sent after moduleType, the same order as the constructor.
         */
        String catId;

        public getModuleListOnCat(String moduleType, String catId) {
            this.moduleType = moduleType;
            this.catId = catId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            createAndCallPostRequest(activity, App.getApiConnector().getModuleListOnCat(moduleType, catId), requestFlag);
        }
    }

    public static class getTestQuestion implements MethodInterface {
        String moduleType;
        String companyId;
        String moduleId;
        /**
         * Forwarded last, after moduleId.
         */
        String lanId;

        public getTestQuestion(String moduleType, String companyId, String moduleId, String lanId) {
            this.moduleType = moduleType;
            this.companyId = companyId;
            this.moduleId = moduleId;
            this.lanId = lanId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The constructor takes moduleType before companyId, but the connector receives
            // companyId first. Swapping these two arguments would quietly send each value to the
            // other field.
            createAndCallPostRequest(activity, App.getApiConnector().getTestQuestion(companyId, moduleType, moduleId, lanId), requestFlag);
        }
    }

    public static class addCandidateAnswer implements MethodInterface {
        /**
         * The caller builds this body, so its content type and encoding are fixed wherever it was
         * created and are not changed here.
         */
        RequestBody json;

        public addCandidateAnswer(RequestBody json) {
            this.json = json;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            createAndCallPostRequest(activity, App.getApiConnector().addCandidateAnswer(json), requestFlag);
        }
    }

    public static class addCandidateTestAnswer implements MethodInterface {
        /**
         * Same pass-through as addCandidateAnswer, but sent through the connector's
         * addCandidateTestAnswer method.
         */
        RequestBody json;

        public addCandidateTestAnswer(RequestBody json) {
            this.json = json;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            createAndCallPostRequest(activity, App.getApiConnector().addCandidateTestAnswer(json), requestFlag);
        }
    }

    public static class initFacebookLogin implements MethodInterface {

        /**
         * No state is needed: the permissions requested are fixed in execute.
         */
        public initFacebookLogin() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Only opens the SDK login for public_profile and email. No server call is made and no
            // listener callback comes from here, and showProgress is left untouched.
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
        }
    }

    /**
     * Private and constructed only by getFacebookDataAndLogin when the Graph profile has no email.
     * It keeps prompting until an address is accepted or the user stops.
     */
    private static class withoutEmailFacebook implements MethodInterface {
        String facebookId, fName, lName;
        /**
         * Null on the first prompt, then the last typed text. It is passed back to
         * showIosInputTaker each time the prompt is reopened.
         */
        String emailId;
        /**
         * Handed on unchanged to sendFacebookLoginRequest, which reads it without a null check.
         */
        MapController.AddressDataModel mylocationDetails = null;


        public withoutEmailFacebook(String facebookId, MapController.AddressDataModel mylocationDetails, String fName, String lName) {
            this.facebookId = facebookId;
            this.fName = fName;
            this.lName = lName;
            this.mylocationDetails = mylocationDetails;
        }

        @Override
        public void execute(final Activity activity, final APIF requestFlag) {
            // Each branch that loops calls execute on this same object, so facebookId, names and
            // location stay the same across repeats. Nothing here goes through
            // createAndCallPostRequest until the address is accepted.
            StytledDialog.showIosInputTaker(activity, "Email", "Enter email", "Cancel", "Submit", emailId, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false, false, new MyDialogListener() {
                @Override
                public void onFirst(DialogInterface dialog) {
                    // The first callback opens a confirmation whose first choice, labelled No,
                    // reopens the email prompt. Its second choice, labelled Yes, is empty, so
                    // giving up sends neither onCancelRequest nor onRequestComplete.
                    StytledDialog.showIosAlertVertical(activity, null, "Do you want to cancel registration?", "No", "Yes", null, false, false, new MyDialogListener() {
                        @Override
                        public void onFirst(DialogInterface dialog) {
                            withoutEmailFacebook.this.execute(activity, requestFlag);
                        }

                        @Override
                        public void onSecond(DialogInterface dialog) {

                        }
                    });

                }

                @Override
                public void onInputTyped(String text) {
                    // Stored before checking, so a rejected address is offered again on the
                    // reopened prompt.
                    emailId = text;
                    if (U.isValidEmail(activity, emailId)) {
                        // When U.isValidEmail(activity, emailId) returns true, the hand-off goes
                        // through callAPI, so the online check and retry alert apply again before
                        // registration is sent.
                        API.callAPI(activity, new sendFacebookLoginRequest(facebookId, emailId, mylocationDetails, fName, lName), requestFlag);
                    } else {
                        withoutEmailFacebook.this.execute(activity, requestFlag);
                    }
                }

                // Empty, so this button sends nothing to the listener.
                @Override
                public void onSecond(DialogInterface dialog) {
                }
            }, false);
        }
    }


    /**
     * Private bridge from the Facebook profile to CustomerRegistration. Both Facebook branches
     * reach the server through it.
     */
    private static class sendFacebookLoginRequest implements MethodInterface {
        String FacebookID;
        String email;
        /**
         * Must be non-null: execute calls its getters directly.
         */
        MapController.AddressDataModel mylocationDetails = null;
        String firstname, lastname;

        public sendFacebookLoginRequest(String facebookId, String email, MapController.AddressDataModel mylocationDetails, String fName, String lName) {
            FacebookID = facebookId;
            this.email = email;
            this.mylocationDetails = mylocationDetails;
            this.firstname = fName;
            this.lastname = lName;
        }

        @Override
        public void execute(final Activity activity, final APIF requestFlag) {
            // This read of referrer_code is used only as the constructor argument;
            // CustomerRegistration.execute reads the same key again and overwrites it.
            SharedPreferenceUtil.init(activity);
            String referrerCode = SharedPreferenceUtil.getString("referrer_code", "");
            // FacebookID is used as both social id and username, and the social type is the name
            // of the Facebook constant. Longitude comes before latitude, each turned into text
            // with + "". The profile picture is a Graph picture address built from the id. The
            // call goes through callAPI, so it gets its own online check.
            callAPI(activity, new API.CustomerRegistration(FacebookID, WelcomeActivity.LocationTakingInitiateFor.Facebook.name(), FacebookID, email, mylocationDetails.getAddress(), mylocationDetails.getLongitude() + "", mylocationDetails.getLatitude() + "", "http://graph.facebook.com/" + FacebookID + "/picture?type=large", firstname, lastname, referrerCode), requestFlag);
        }
    }

    public static class getFacebookDataAndLogin implements MethodInterface {
        /**
         * Passed on unchanged to whichever wrapper the Graph callback picks.
         */
        MapController.AddressDataModel mylocationDetails = null;

        public getFacebookDataAndLogin(MapController.AddressDataModel mylocationDetails) {
            this.mylocationDetails = mylocationDetails;
        }

        @Override
        public void execute(final Activity activity, final APIF requestFlag) {
            // Requests the current user's profile with the current access token. The callback
            // decides between the two private wrappers.
            GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    // A null object ends the flow silently: no listener callback, no retry and no
                    // progress bar.
                    if (object == null) {
                        return;
                    }
                    try {
                        // getString throws JSONException when id, first_name or last_name is
                        // missing. The catch only prints the trace, so such a profile also ends
                        // the flow with no callback.
                        String facebookId = object.getString("id");
                        String firstName = object.getString("first_name");
                        String lastName = object.getString("last_name");

                        // With an email present, the data goes straight to
                        // sendFacebookLoginRequest. Without one, withoutEmailFacebook asks the
                        // user for it. Both go through callAPI, so the activity must implement
                        // APIConnectionListener.
                        if (object.has("email")) {
                            final String email = object.getString("email");
                            callAPI(activity, new sendFacebookLoginRequest(facebookId, email, mylocationDetails, firstName, lastName), requestFlag);
                        } else {
                            callAPI(activity, new withoutEmailFacebook(facebookId, mylocationDetails, firstName, lastName), requestFlag);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            Bundle parameters = new Bundle();
            // Limits the returned profile to the four keys the callback reads. Without this field
            // list, email and the name fields would not be requested.
            parameters.putString("fields", "id,first_name,last_name,email");
            request.setParameters(parameters);
            request.executeAsync();
        }
    }

    /**
     * Private, and created only by UserForgotPassword, after the typed number has been checked.
     */
    private static class requestForgotPassword implements MethodInterface {
        String mobileNo;


        public requestForgotPassword(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {

            // The "" + prefix sends a null number as the text "null".
            createAndCallPostRequest(activity, App.getApiConnector().workerForgotPassword("" + mobileNo), requestFlag);

        }
    }

    public static class UserForgotPassword implements MethodInterface {
        /**
         * Null until the first input, then the last typed number, which is passed back to the
         * prompt when it reopens.
         */
        String mobileNo;

        @Override
        public void execute(final Activity activity, final APIF requestFlag) {
            // InputType.TYPE_CLASS_PHONE selects a phone-number keyboard for the input field.
            StytledDialog.showIosInputTaker(activity, "Forgot Passwords", "enter your registered Phone number", "Cancel", "Submit", mobileNo, InputType.TYPE_CLASS_PHONE, false, false, new MyDialogListener() {
                @Override
                public void onInputTyped(String text) {
                    // Stored before the check, so a rejected number is shown again when the prompt
                    // repeats.
                    mobileNo = text;
                    if (U.isValidPhone(activity, mobileNo)) {
                        // When U.isValidPhone accepts the number, it is sent through callAPI, so
                        // the online check runs before requestForgotPassword sends it. Otherwise
                        // the prompt reopens.
                        API.callAPI(activity, new requestForgotPassword(mobileNo), requestFlag);
                    } else {
                        UserForgotPassword.this.execute(activity, requestFlag);
                    }
                }

                // Both button callbacks are empty, so closing the prompt reports nothing to the
                // listener.
                @Override
                public void onFirst(DialogInterface dialog) {

                }

                @Override
                public void onSecond(DialogInterface dialog) {

                }
            }, false);
        }
    }


    public static class WorkerByCategory implements MethodInterface {
        private String latitude, longitude;

        /**
         * Sent first, ahead of the coordinates, in the same order as the constructor.
         */
        String category_id;

        public WorkerByCategory(String category_id, String latitude, String longitude) {
            this.category_id = category_id;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {

            // Latitude and longitude stay strings end to end; nothing here parses or checks them.
            createAndCallPostRequest(activity, App.getApiConnector().WorkerByCategory(category_id, latitude, longitude), requestFlag);

        }
    }


    public static class getWorkerInformation implements MethodInterface {
        /**
         * Used to look the worker up; no App.user value is involved.
         */
        private String mobileNo;

        public getWorkerInformation(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {

            createAndCallPostRequest(activity, App.getApiConnector().getWorkerInformation(mobileNo), requestFlag);

        }
    }

    public static class GetWorkVideoGallery implements MethodInterface {
        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // App.user is read when execute runs, so the id belongs to whoever is logged in at
            // send time. A null App.user throws NullPointerException here, and so does every
            // wrapper below that reads App.user without a guard.
            createAndCallPostRequest(activity, App.getApiConnector().getWorkVideoGallery(App.user.getId()), requestFlag);
        }
    }

    public static class GetWorkerMarketing implements MethodInterface {
        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read as GetWorkVideoGallery; only the connector method differs.
            createAndCallPostRequest(activity, App.getApiConnector().getWorkerMarketing(App.user.getId()), requestFlag);
        }
    }

    public static class GetWorkerStarRating implements MethodInterface {
        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read; the star-rating data is fetched for the current user's id.
            createAndCallPostRequest(activity, App.getApiConnector().getWorkerStarRating(App.user.getId()), requestFlag);
        }
    }


    /**
     * Shared by the Facebook flow and any direct caller. Its refCode field does not survive
     * execute.
     */
    public static class CustomerRegistration implements MethodInterface {

        String socialid;
        String socialtype;
        String username;
        String email;
        String location;
        String longitude;
        String latitude;
        String profilepic;
        String firstname;
        String lastname;
        String refCode;

        /**
         * The refCode parameter is stored here but replaced in execute before it is used.
         */
        public CustomerRegistration(String socialid, String socialtype, String username, String email, String location, String longitude, String latitude, String profilepic, String firstname, String lastname, String refCode) {

            this.socialid = socialid;
            this.socialtype = socialtype;
            this.username = username;
            this.email = email;
            this.location = location;
            this.longitude = longitude;
            this.latitude = latitude;
            this.profilepic = profilepic;
            this.firstname = firstname;
            this.lastname = lastname;
            this.refCode = refCode;

        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            SharedPreferenceUtil.init(activity);
            // Replaces the constructor's refCode with the stored referrer_code value, or the empty
            // string when none is saved, so the constructor argument never reaches the server.
            this.refCode = SharedPreferenceUtil.getString("referrer_code", "");
            // The K.getDeviceToken value is placed between profilepic and firstname. Keep this
            // position if parameters are added.
            createAndCallPostRequest(activity, App.getApiConnector().CustomerRegistration(socialid, socialtype, username, email, location, longitude, latitude, profilepic, K.getDeviceToken(activity), firstname, lastname, refCode), requestFlag);
        }
    }

    public static class editProfile implements MethodInterface {

        String gender;
        String dob;
        String workertype;
        String location;
        String longitude;
        String latitude;
        String category;
        String firstname;
        String lastname;
        String no_of_staff;
        private File imagefile;
        String homeAddress1;
        /**
         * Holds the constructor's last argument, backSide, and is sent as the aadharcardbackimage
         * part.
         */
        private File imagefile1;
        String adharCardNUmber1;
        String cityId;

        /**
         * The constructor order differs from the connector order in execute: imagefile comes
         * before homeAddress1 here, while backSide is last in both.
         */
        public editProfile(String gender, String dob, String workertype, String location, String longitude, String latitude, String category, String firstname, String lastname, String no_of_staff, File imagefile, String homeAddress1, String adharCardNUmber1, String cityId, File backSide) {
            this.gender = gender;
            this.dob = dob;
            this.workertype = workertype;
            this.location = location;
            this.longitude = longitude;
            this.latitude = latitude;
            this.category = category;
            this.firstname = firstname;
            this.lastname = lastname;
            this.no_of_staff = no_of_staff;
            this.imagefile = imagefile;
            this.homeAddress1 = homeAddress1;
            this.imagefile1 = backSide;
            this.adharCardNUmber1 = adharCardNUmber1;
            this.cityId = cityId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Only the user id gets the "" + prefix. The other text fields go straight into
            // RequestBody.create, so a null in any of them throws NullPointerException before the
            // request starts.
            RequestBody userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + App.user.getId());
            RequestBody firstname1 = RequestBody.create(MediaType.parse("multipart/form-data"), firstname);
            RequestBody lastname1 = RequestBody.create(MediaType.parse("multipart/form-data"), lastname);
            RequestBody gender1 = RequestBody.create(MediaType.parse("multipart/form-data"), gender);
            RequestBody dob1 = RequestBody.create(MediaType.parse("multipart/form-data"), dob);
            RequestBody workertype1 = RequestBody.create(MediaType.parse("multipart/form-data"), workertype);
            RequestBody location1 = RequestBody.create(MediaType.parse("multipart/form-data"), location);
            RequestBody longitude1 = RequestBody.create(MediaType.parse("multipart/form-data"), longitude);
            RequestBody latitude1 = RequestBody.create(MediaType.parse("multipart/form-data"), latitude);
            RequestBody category1 = RequestBody.create(MediaType.parse("multipart/form-data"), category);
            // The K.getDeviceToken value is sent again on every profile edit, not only at
            // registration.
            RequestBody deviceTokenBody = RequestBody.create(MediaType.parse("multipart/form-data"), K.getDeviceToken(activity));
            RequestBody no_of_staff1 = RequestBody.create(MediaType.parse("multipart/form-data"), no_of_staff);
            RequestBody homeAddress11 = RequestBody.create(MediaType.parse("multipart/form-data"), homeAddress1);
            RequestBody adharCardNUmber11 = RequestBody.create(MediaType.parse("multipart/form-data"), adharCardNUmber1);
            RequestBody cityId1 = RequestBody.create(MediaType.parse("multipart/form-data"), cityId);


            // Each image part stays null when its file is null. In the connector call, the front
            // part sits right after deviceTokenBody and the back part is last.
            MultipartBody.Part part = null;
            if (imagefile != null) {
                part = MultipartBody.Part.createFormData("aadharcardimage", imagefile.getName(), RequestBody.create(MediaType.parse("image/*"), imagefile));
            }
            MultipartBody.Part part1 = null;
            if (imagefile1 != null) {
                part1 = MultipartBody.Part.createFormData("aadharcardbackimage", imagefile1.getName(), RequestBody.create(MediaType.parse("image/*"), imagefile1));
            }

            createAndCallPostRequest(activity, App.getApiConnector().editProfile(userIdBody, firstname1, lastname1, gender1, dob1, workertype1, location1, longitude1, latitude1, category1, deviceTokenBody, part, no_of_staff1, homeAddress11, adharCardNUmber11, cityId1, part1), requestFlag);
        }
    }


    public static class getWorkPhotoGallery implements MethodInterface {
        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read as the other gallery wrappers, for the photo gallery.
            createAndCallPostRequest(activity, App.getApiConnector().getWorkPhotoGallery(App.user.getId()), requestFlag);}
    }

    public static class getAddInquiryLocation implements MethodInterface {
        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the inquiry-location data.
            createAndCallPostRequest(activity, App.getApiConnector().getAddInquiryLocation(App.user.getId()), requestFlag);}
    }

    public static class getCustomerWalletCouponAmountDetails implements MethodInterface {
        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the customer's wallet and coupon amounts.
            createAndCallPostRequest(activity, App.getApiConnector().getCustomerWalletCouponAmountDetails(App.user.getId()), requestFlag);       }
    }

    public static class getWorkerWorkWalletCouponAmountDetails implements MethodInterface {
        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the worker's wallet and coupon amounts.
            createAndCallPostRequest(activity, App.getApiConnector().getWorkerWorkWalletCouponAmountDetails(App.user.getId()), requestFlag);       }
    }

    public static class GetInquirySmsService implements MethodInterface {
        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the SMS-service data.
            createAndCallPostRequest(activity, App.getApiConnector().getInquirySmsService(App.user.getId()), requestFlag);       }
    }

    /**
     * Each plan-payment wrapper below keeps the same five strings and forwards them in constructor
     * order: worker id, amount, type, transaction id, plan id. videogalleryplanpackagepayment adds
     * a sixth, categoryId.
     */
    public static class membershipplanpackagepayment implements MethodInterface {

        String WorkerId;
        private String amount;
        private String type;
        private String transactionId;
        private String planId;

        public membershipplanpackagepayment(String workerId, String amount, String type, String transactionId, String planId) {
            WorkerId = workerId;
            this.amount = amount;
            this.type = type;
            this.transactionId = transactionId;
            this.planId = planId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
         // The worker id comes from the caller, not from App.user, so a payment can name a worker
         // other than the logged-in one.
         createAndCallPostRequest(activity, App.getApiConnector().membershipplanpackagepayment(WorkerId,amount,type,transactionId,planId), requestFlag);
        }
    }

    public static class inquirylocationplanpackagepayment implements MethodInterface {

        String WorkerId;
        private String amount;
        private String type;
        private String transactionId;
        private String planId;

        public inquirylocationplanpackagepayment(String workerId, String amount, String type, String transactionId, String planId) {
            WorkerId = workerId;
            this.amount = amount;
            this.type = type;
            this.transactionId = transactionId;
            this.planId = planId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same five-value forwarding as membershipplanpackagepayment, sent to the
            // inquiry-location plan method.
            createAndCallPostRequest(activity, App.getApiConnector().inquirylocationplanpackagepayment(WorkerId,amount,type,transactionId,planId), requestFlag);
        }
    }

    public static class photogalleryplanpackagepayment implements MethodInterface {

        String WorkerId;
        private String amount;
        private String type;
        private String transactionId;
        private String planId;

        public photogalleryplanpackagepayment(String workerId, String amount, String type, String transactionId, String planId) {
            WorkerId = workerId;
            this.amount = amount;
            this.type = type;
            this.transactionId = transactionId;
            this.planId = planId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same forwarding, sent to the photo-gallery plan method.
            createAndCallPostRequest(activity, App.getApiConnector().photogalleryplanpackagepayment(WorkerId,amount,type,transactionId,planId), requestFlag);
        }
    }

    public static class videogalleryplanpackagepayment implements MethodInterface {

        String WorkerId;
        private String amount;
        private String type;
        private String transactionId;
        private String planId;
        private String categoryId;

        public videogalleryplanpackagepayment(String workerId, String amount, String type, String transactionId, String planId, @Nullable String categoryId) {
            WorkerId = workerId;
            this.amount = amount;
            this.type = type;
            this.transactionId = transactionId;
            this.planId = planId;
            this.categoryId = categoryId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            createAndCallPostRequest(activity, App.getApiConnector().videogalleryplanpackagepayment(WorkerId,amount,type,transactionId,planId,categoryId), requestFlag);
        }
    }

    public static class marketingplanpackagepayment implements MethodInterface {

        String WorkerId;
        private String amount;
        private String type;
        private String transactionId;
        private String planId;

        public marketingplanpackagepayment(String workerId, String amount, String type, String transactionId, String planId) {
            WorkerId = workerId;
            this.amount = amount;
            this.type = type;
            this.transactionId = transactionId;
            this.planId = planId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same five-value forwarding, sent to the marketing plan method.
            createAndCallPostRequest(activity, App.getApiConnector().marketingplanpackagepayment(WorkerId,amount,type,transactionId,planId), requestFlag);

        }
    }

    public static class starratingplanpackagepayment implements MethodInterface {

        String WorkerId;
        private String amount;
        private String type;
        private String transactionId;
        private String planId;

        public starratingplanpackagepayment(String workerId, String amount, String type, String transactionId, String planId) {
            WorkerId = workerId;
            this.amount = amount;
            this.type = type;
            this.transactionId = transactionId;
            this.planId = planId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same five-value forwarding, sent to the star-rating plan method.
            createAndCallPostRequest(activity, App.getApiConnector().starratingplanpackagepayment(WorkerId,amount,type,transactionId,planId), requestFlag);

        }
    }
    public static class smsplanpackagepayment implements MethodInterface {

        String WorkerId;
        private String amount;
        private String type;
        private String transactionId;
        private String planId;

        public smsplanpackagepayment(String workerId, String amount, String type, String transactionId, String planId) {
            WorkerId = workerId;
            this.amount = amount;
            this.type = type;
            this.transactionId = transactionId;
            this.planId = planId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same five-value forwarding, sent to the SMS plan method.
            createAndCallPostRequest(activity, App.getApiConnector().smsplanpackagepayment(WorkerId,amount,type,transactionId,planId), requestFlag);

        }
    }

    public static class GetWorkerDetailsByQRCode implements MethodInterface {
        String scanCode;


        public GetWorkerDetailsByQRCode(String scanCode) {
            this.scanCode = scanCode;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The scanned code is forwarded unchanged; any check of it happens on the server.
            createAndCallPostRequest(activity, App.getApiConnector().GetWorkerDetailsByQRCode(scanCode), requestFlag);
        }
    }

    public static class GetWorkerDetailsByWorkerId implements MethodInterface {
        String WorkerId;

        public GetWorkerDetailsByWorkerId(String workerId) {
            WorkerId = workerId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {

            // Looks up by the given worker id, unlike the App.user-based getters.
            createAndCallPostRequest(activity,App.getApiConnector().
                    GetWorkerDetailsByWorkerId(WorkerId), requestFlag);
        }
    }
    public static class getMembershipGroupDetail implements MethodInterface {
        @Override
        public void execute(Activity activity, APIF requestFlag) {

            // Same App.user read, for the membership group details.
            createAndCallPostRequest(activity, App.getApiConnector().getMembershipGroupDetail(App.user.getId()), requestFlag);              }
    }

    public static class userResendCodeByUserId implements MethodInterface {

        public userResendCodeByUserId() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The "" + prefix turns a null id into the text "null", but App.user itself must still
            // be non-null.
            createAndCallPostRequest(activity, App.getApiConnector().userResendCodeByUserId("" + App.user.getId()), requestFlag); }
    }

    public static class workerResendCodeByWorkerId implements MethodInterface {

        public workerResendCodeByWorkerId() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same id handling as userResendCodeByUserId, sent to the worker resend method.
            createAndCallPostRequest(activity, App.getApiConnector().workerResendCodeByWorkerId("" + App.user.getId()), requestFlag); }
    }

    public static class updateCustomerMobileno implements MethodInterface {
       String mobileNumber;

        public updateCustomerMobileno(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {

            // Sends the current user's id with the new number. The number itself is forwarded
            // unchanged.
            createAndCallPostRequest(activity,App.getApiConnector().updateCustomerMobileno(App.user.getId(),mobileNumber), requestFlag);

        }
    }

    public static class verifieCustomerOPT implements MethodInterface {
        String otpCode;

        public verifieCustomerOPT(String otpCode) {
            this.otpCode = otpCode;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {

            // The code is sent with App.user's id; nothing here compares or trims it.
            createAndCallPostRequest(activity,App.getApiConnector().verifieCustomerOPT(App.user.getId(),otpCode), requestFlag);

        }
    }
    public static class checkWorkerOPTByWorkerId implements MethodInterface {
        String otpCode;

        public checkWorkerOPTByWorkerId(String otpCode) {
            this.otpCode = otpCode;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {

            // Same pairing of App.user id and code as verifieCustomerOPT, sent to the worker
            // check.
            createAndCallPostRequest(activity,App.getApiConnector().checkWorkerOPTByWorkerId(App.user.getId(),otpCode), requestFlag);

        }
    }

    public static class getWorkerPhoto implements MethodInterface {

        public getWorkerPhoto() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the worker photo.
            createAndCallPostRequest(activity,App.getApiConnector().getWorkerPhoto(App.user.getId()), requestFlag);

        }
    }

    public static class getAcceptWorkerInquiryListByCustomerId implements MethodInterface {

        public getAcceptWorkerInquiryListByCustomerId() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the accepted-inquiry list.
            createAndCallPostRequest(activity,App.getApiConnector().getAcceptWorkerInquiryListByCustomerId(App.user.getId()), requestFlag);

        }
    }

    public static class getUserInfoByUserId implements MethodInterface {

        public getUserInfoByUserId() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the user info.
            createAndCallPostRequest(activity,App.getApiConnector().getUserInfoByUserId(App.user.getId()), requestFlag);

        }
    }

    public static class getWorkerDashboardDetailByWorkerId implements MethodInterface {

        public getWorkerDashboardDetailByWorkerId() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the worker dashboard.
            createAndCallPostRequest(activity,App.getApiConnector().getWorkerDashboardDetailByWorkerId(App.user.getId()), requestFlag);

        }
    }


    public static class changepassword implements MethodInterface {
        private String oldPassword;
        private String newPassword;
        /**
         * Sent to the server as given; nothing here checks that it equals newPassword.
         */
        private String confirmPassword;

        public changepassword(String oldPassword, String newPassword, String confirmPassword) {
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
            this.confirmPassword = confirmPassword;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {

            // The user id from App.user leads, followed by the three password strings in
            // constructor order.
            createAndCallPostRequest(activity, App.getApiConnector().changepassword(App.user.getId(),oldPassword,newPassword,confirmPassword), requestFlag);
        }
    }
    public static class addMultipleLocationByWorkerId implements MethodInterface {
        /**
         * Already a JSON array in text form, built by the caller and sent unparsed.
         */
        String locationJsonArray;

        public addMultipleLocationByWorkerId(String locationJsonArray) {
            this.locationJsonArray = locationJsonArray;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {

            // Pairs the App.user id with the caller's JSON text.
            createAndCallPostRequest(activity,App.getApiConnector().
                   addMultipleLocationByWorkerId(App.user.getId(),locationJsonArray), requestFlag);
        }
    }

    public static class getMultipleLocationByWorkerId implements MethodInterface {
        String WorkerId;

        public getMultipleLocationByWorkerId(String workerId) {
            WorkerId = workerId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
           // Uses the caller's worker id, not App.user.
           createAndCallPostRequest(activity,App.getApiConnector().
                    getMultipleLocationByWorkerId(WorkerId), requestFlag);
        }
    }

    public static class deleteMultipleLocationByWorkerId implements MethodInterface {
        private String locationGroupId;

        public deleteMultipleLocationByWorkerId(String locationGroupId) {
            // Only the group id is kept. The worker id is taken from App.user when execute runs.
            this.locationGroupId = locationGroupId;    }

        @Override
        public void execute(Activity activity, APIF requestFlag) { createAndCallPostRequest(activity,App.getApiConnector().
                   deleteMultipleLocationByWorkerId(""+App.user.getId(),locationGroupId), requestFlag);}
    }
    public static class acceptCustomerInquiryByWorker implements MethodInterface {
        private String userId, inquiryId;
        private boolean isAccepted;

        public acceptCustomerInquiryByWorker(String userId, String inquiryId, boolean isAccepted) {
            this.userId = userId;
            this.inquiryId = inquiryId;
            this.isAccepted = isAccepted;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {

            // The logged-in user's id goes first, then the constructor's userId and inquiryId. The
            // boolean becomes the text "1" for true and "0" for false, so isAccepted = false sends
            // "0".
            createAndCallPostRequest(activity, App.getApiConnector().acceptCustomerInquiryByWorker(""+App.user.getId(), ""+userId, ""+inquiryId, isAccepted ? "1" : "0"), requestFlag);
        }
    }

    public static class addWorkerBankAccountDetails implements MethodInterface {
        private String amount, bankName, accountName, accountNumber, ifscCode, branchName;

        public addWorkerBankAccountDetails(String amount, String bankName, String accountName, String accountNumber, String ifscCode, String branchName) {
            this.amount = amount;
            this.bankName = bankName;
            this.accountName = accountName;
            this.accountNumber = accountNumber;
            this.ifscCode = ifscCode;
            this.branchName = branchName;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The id is taken from App.user, and the six bank fields follow in constructor order.
            createAndCallPostRequest(activity, App.getApiConnector().addWorkerBankAccountDetails(""+App.user.getId(), amount, bankName, accountName, accountNumber, ifscCode, branchName), requestFlag);
        }
    }

    public static class customerWorkPayment implements MethodInterface {

        String WorkerId;
        private String mobileNo;
        private String amount;
        private String transactionId;
        private String workDetail;
        private String starrating;
        private String workerReview;
        /**
         * An int, turned into text at send time.
         */
        private int paymenttype;

        public customerWorkPayment(String workerId, String mobileNo, String amount, String transactionId, String workDetail,  String starrating, String workerReview,int paymenttype) {
            WorkerId = workerId;
            this.mobileNo = mobileNo;
            this.amount = amount;
            this.transactionId = transactionId;
            this.workDetail = workDetail;
            this.starrating = starrating;
            this.workerReview = workerReview;
            this.paymenttype = paymenttype;
            }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The order differs from the constructor: paymenttype, turned into text with "" + so 2
            // becomes "2", comes before workDetail, and WorkerId moves to the end after
            // workerReview.
            createAndCallPostRequest(activity,App.getApiConnector().
                    customerWorkPayment(""+App.user.getId(), mobileNo,amount,transactionId,""+paymenttype,workDetail,
                            starrating,workerReview,WorkerId), requestFlag);
        }
    }

    public static class workerIdentityCard implements MethodInterface {
        String UserId;
        String Type;

        public workerIdentityCard(String userId, String type) {
            Type = type;
            this.UserId = userId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Both values come from the caller; App.user is not read here.
            createAndCallPostRequest(activity,App.getApiConnector().
                    workerIdentityCard(UserId,Type), requestFlag);
        }
    }

    public static class videoSubscriptionList implements MethodInterface {
        private String categoryId, subCategoryId;

        public videoSubscriptionList(String categoryId, String subCategoryId) {
            this.categoryId = categoryId;
            this.subCategoryId = subCategoryId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Both ids are forwarded as given, category first.
            createAndCallPostRequest(activity, App.getApiConnector().videoSubscriptionList(categoryId,subCategoryId), requestFlag);

        }
    }

    public static class getWorkerCategorySubcategoryList implements MethodInterface {

        public getWorkerCategorySubcategoryList() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the worker's category and subcategory list.
            createAndCallPostRequest(activity, App.getApiConnector().getWorkerCategorySubcategoryList("" + App.user.getId()), requestFlag);
        }
    }

    public static class getWalletAmount implements MethodInterface {

        public getWalletAmount() {

        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Both values start as empty strings and change only when App.user exists and the
            // value is non-null and non-empty. A missing user sends two empty strings instead of
            // throwing; for example, id "42" with a null type sends ("42", "").
            String userType = "";
            String userId = "";
            if (App.user != null) {
                // The getter is called up to three times: twice for the checks and once for the
                // value.
                userType = (App.user.getUserType() != null && !App.user.getUserType().isEmpty()) ? App.user.getUserType() : "";
                userId = (App.user.getId() != null && !App.user.getId().isEmpty()) ? App.user.getId() : "";

            }
            createAndCallPostRequest(activity, App.getApiConnector().getWalletAmount(userId, userType), requestFlag);
        }
    }

    public static class getBookServicePrice implements MethodInterface {

        String categoryId;

        public getBookServicePrice(String categoryId) {
            this.categoryId = categoryId;

        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // App.user is read without the fallback used in getWalletAmount, so a null App.user
            // throws here.
            createAndCallPostRequest(activity, App.getApiConnector().getBookServicePrice("" + App.user.getId(),categoryId), requestFlag);
        }
    }



    public static class customerBillHistory implements MethodInterface {
        public customerBillHistory() {

        }
        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the bill history.
            createAndCallPostRequest(activity, App.getApiConnector().customerBillHistory("" + App.user.getId()), requestFlag);
        }
    }

    public static class eventList implements MethodInterface {
        public eventList() {

        }
        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the event list.
            createAndCallPostRequest(activity, App.getApiConnector().eventList("" + App.user.getId()), requestFlag);
        }
    }

    public static class getBookServiceUserId implements MethodInterface {
        public getBookServiceUserId() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the booked services.
            createAndCallPostRequest(activity, App.getApiConnector().getBookServiceUserId("" + App.user.getId()), requestFlag);
        }
    }

    public static class getAdminSendCustomerNotifyList implements MethodInterface {
        public getAdminSendCustomerNotifyList() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the customer notification list.
            createAndCallPostRequest(activity, App.getApiConnector().getAdminSendCustomerNotifyList("" + App.user.getId()), requestFlag);
        }
    }

    public static class getAdminSendWorkerNotifyList implements MethodInterface {
        public getAdminSendWorkerNotifyList() {
        }
        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the worker notification list.
            createAndCallPostRequest(activity, App.getApiConnector().getAdminSendWorkerNotifyList("" + App.user.getId()), requestFlag);
        }
    }

    public static class customerAddAmountWallet implements MethodInterface {

        private String amount;
        private String paymentId;

        public customerAddAmountWallet(String amount, String paymentId) {
            this.amount = amount;
            this.paymentId = paymentId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The amount and payment id are forwarded as text after App.user's id.
            createAndCallPostRequest(activity, App.getApiConnector().customerAddAmountWallet("" + App.user.getId(), amount, paymentId), requestFlag);
        }
    }

    public static class workerAcceptEvent implements MethodInterface {
        private String eventId,isAccept;

        public workerAcceptEvent(String eventId,String isAccept) {
            this.eventId = eventId;
            this.isAccept = isAccept;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // isAccept is a string from the caller, not a boolean turned into "1" or "0" as in
            // acceptCustomerInquiryByWorker.
            createAndCallPostRequest(activity, App.getApiConnector().workerAcceptEvent("" + App.user.getId(), eventId,isAccept), requestFlag);
        }
    }

    public static class workerAddAmountWallet implements MethodInterface {

        private String amount;
        private String paymentId;

        public workerAddAmountWallet(String amount, String paymentId) {
            this.amount = amount;
            this.paymentId = paymentId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same shape as customerAddAmountWallet, sent to the worker wallet method.
            createAndCallPostRequest(activity, App.getApiConnector().workerAddAmountWallet("" + App.user.getId(), amount, paymentId), requestFlag);
        }
    }

    public static class addCustomerCouponCode implements MethodInterface {
        String couponCode ;

        public addCustomerCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {

            // The coupon code is forwarded untrimmed after App.user's id.
            createAndCallPostRequest(activity, App.getApiConnector().addCustomerCouponCode(""+App.user.getId(),couponCode), requestFlag);
        }
    }

    public static class addWorkerCouponCode implements MethodInterface {
        String couponCode ;
        public addWorkerCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same as addCustomerCouponCode, for the worker coupon method.
            createAndCallPostRequest(activity, App.getApiConnector().addWorkerCouponCode(""+App.user.getId(),couponCode), requestFlag);}
    }

    public static class workerAddMarketingContectWithLink implements MethodInterface {
        private String name,mobileNo,imageUrl;

        public workerAddMarketingContectWithLink(String name, String mobileNo, String imageUrl) {
            this.name = name;
            this.mobileNo = mobileNo;
            this.imageUrl = imageUrl;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The "" + prefixes turn null text into "null" rather than throwing, as in
            // workerInquiry.
            RequestBody userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + App.user.getId());
            RequestBody nameBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" +name);
            RequestBody mobileNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" +mobileNo);
            RequestBody imageUrlBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" +imageUrl);

            // Calls an overload of the connector's workerAddMarketingContect that takes the image
            // URL as a text body in the fourth slot, where workerAddMarketingContect below passes
            // a file part.
            createAndCallPostRequest(activity, App.getApiConnector().workerAddMarketingContect(userIdBody,nameBody,mobileNoBody,imageUrlBody), requestFlag);
        }
    }

    public static class workerAddMarketingContect implements MethodInterface {

        private String name,mobileNo;
        private File imagefile;

        public workerAddMarketingContect(String name, String mobileNo,File imagefile) {
             this.name = name;
            this.mobileNo = mobileNo;
            this.imagefile = imagefile;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            RequestBody userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" + App.user.getId());
            RequestBody nameBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" +name);
            RequestBody mobileNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), "" +mobileNo);
            MultipartBody.Part imageBody = null;
            // With no file, the part stays null and is passed as null, so the contact is sent
            // without a picture.
            if (imagefile != null) {
                RequestBody requestfile = RequestBody.create(MediaType.parse("image/*"), imagefile);
                imageBody = MultipartBody.Part.createFormData("image", imagefile.getName(), requestfile);

            }
            createAndCallPostRequest(activity, App.getApiConnector().workerAddMarketingContect(userIdBody,nameBody,mobileNoBody,imageBody), requestFlag);
        }
    }
    public static class workerDeleteMarketingContect implements MethodInterface {
        private String contactId;

        public workerDeleteMarketingContect(String contactId) {
            this.contactId = contactId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Only the contact id is sent; App.user is not read.
            createAndCallPostRequest(activity, App.getApiConnector().workerDeleteMarketingContect(contactId), requestFlag);
        }
    }

    public static class deleteWorkerPhotoById implements MethodInterface {
        private String photoIds;

        public deleteWorkerPhotoById(String photoIds) {
            this.photoIds = photoIds;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // photoIds is one string that may name several photos; it is forwarded as given.
            createAndCallPostRequest(activity, App.getApiConnector().deleteWorkerPhotoById(""+App.user.getId(),photoIds), requestFlag);
        }
    }

    public static class workerMarketingContectList implements MethodInterface {

        public workerMarketingContectList() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the marketing contact list.
            createAndCallPostRequest(activity, App.getApiConnector().workerMarketingContectList(""+App.user.getId()), requestFlag);
        }
    }

    public static class workerWorkHistory implements MethodInterface {

        public workerWorkHistory() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the work history.
            createAndCallPostRequest(activity, App.getApiConnector().workerWorkHistory(""+App.user.getId()), requestFlag);
        }
    }


    public static class GetWorkerInquiry implements MethodInterface {
        String WorkerId;

        public GetWorkerInquiry(String workerId) {
            WorkerId = workerId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Uses the caller's worker id, not App.user.
            createAndCallPostRequest(activity,App.getApiConnector().
                    GetWorkerInquiry(WorkerId), requestFlag);

        }
    }

    public static class getAddonCategoryList implements MethodInterface {
        public getAddonCategoryList() {
        }
        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Takes no user or filter values.
            createAndCallPostRequest(activity, App.getApiConnector().getAddonCategoryList(), requestFlag);
        }
    }

    public static class eventStarRatting implements MethodInterface {
        String workerId;
        String eventId;
        String rating;

        public eventStarRatting(String workerId, String eventId, String rating) {
            this.workerId = workerId;
            this.eventId = eventId;
            this.rating = rating;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
           // All three values come from the caller and are sent in constructor order.
           createAndCallPostRequest(activity,App.getApiConnector().
                    eventStarRatting(workerId,eventId,rating), requestFlag);

        }
    }

    public static class getCompanyList implements MethodInterface {
        private String categoryId;
        /**
         * An int offset, passed through as a number.
         */
        private int pageOffset;

        public getCompanyList(String categoryId, int pageOffset) {
            this.categoryId = categoryId;
            this.pageOffset = pageOffset;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            createAndCallPostRequest(activity, App.getApiConnector().getCompanyList(categoryId, pageOffset), requestFlag);
        }
    }

    public static class getBannerImage implements MethodInterface {
        private String type, mainCategoryId, middleCategoryId, subCategoryId;

        public getBannerImage(String type, String mainCategoryId, String middleCategoryId, String subCategoryId) {
            this.type = type;
            this.mainCategoryId = mainCategoryId;
            this.middleCategoryId = middleCategoryId;
            this.subCategoryId = subCategoryId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The type and three category ids are sent in constructor order; null ids are passed
            // on as null.
            createAndCallPostRequest(activity, App.getApiConnector().getBannerImage(type, mainCategoryId, middleCategoryId, subCategoryId), requestFlag);
        }
    }

    public static class dashboardCategory implements MethodInterface {

        public dashboardCategory() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Takes no arguments and reads no user state.
            createAndCallPostRequest(activity, App.getApiConnector().dashboardCategory(), requestFlag);
        }
    }

    public static class workerPlanPaymentInWallet implements MethodInterface {
        private String workerId;
        private String planId;
        private String amount ,type,serviceType;
        private String categoryId;

        public workerPlanPaymentInWallet(String workerId, String planId, String amount, String type, String serviceType, @Nullable String categoryId) {
            this.workerId = workerId;
            this.planId = planId;
            this.amount = amount;
            this.type = type;
            this.serviceType = serviceType;
            this.categoryId = categoryId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // All six values come from the caller; App.user is not read.
            createAndCallPostRequest(activity, App.getApiConnector().workerPlanPaymentInWallet(workerId,planId,amount,type,serviceType,categoryId), requestFlag);
        }
    }

    public static class cancelBookServiceUser implements MethodInterface {
        private String serviceId, isServiceCancel, description;

        public cancelBookServiceUser(String serviceId, String isServiceCancel, String description) {
            this.serviceId = serviceId;
            this.isServiceCancel = isServiceCancel;
            this.description = description;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // isServiceCancel is a string from the caller, forwarded as is.
            createAndCallPostRequest(activity, App.getApiConnector().cancelBookServiceUser(serviceId, isServiceCancel, description), requestFlag);
        }
    }

    public static class updateBookedServiceUser implements MethodInterface {
        private String serviceId, name, email, mobileNo, landMark, location, category, date, fromTime, description;

        public updateBookedServiceUser(String serviceId, String name, String email, String mobileNo, String landMark, String location, String category, String date, String fromTime, String description) {
            this.serviceId = serviceId;
            this.name = name;
            this.email = email;
            this.mobileNo = mobileNo;
            this.landMark = landMark;
            this.location = location;
            this.category = category;
            this.date = date;
            this.fromTime = fromTime;
            this.description = description;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {

            // None of the ten fields may be null: each goes straight into RequestBody.create,
            // which throws NullPointerException on a null string.
            RequestBody serviceId_Body = RequestBody.create(MediaType.parse("multipart/form-data"), serviceId);
            RequestBody name_Body = RequestBody.create(MediaType.parse("multipart/form-data"), name);
            RequestBody email_Body = RequestBody.create(MediaType.parse("multipart/form-data"), email);
            RequestBody mobileNo_Body = RequestBody.create(MediaType.parse("multipart/form-data"), mobileNo);
            RequestBody landMark_Body = RequestBody.create(MediaType.parse("multipart/form-data"), landMark);
            RequestBody location_Body = RequestBody.create(MediaType.parse("multipart/form-data"), location);
            RequestBody category_Body = RequestBody.create(MediaType.parse("multipart/form-data"), category);
            RequestBody date_Body = RequestBody.create(MediaType.parse("multipart/form-data"), date);
            RequestBody fromTime_Body = RequestBody.create(MediaType.parse("multipart/form-data"), fromTime);
            RequestBody description_Body = RequestBody.create(MediaType.parse("multipart/form-data"), description);
            // The connector method is named updateBookServiceUser, and its arguments follow the
            // constructor order.
            createAndCallPostRequest(activity, App.getApiConnector().updateBookServiceUser(serviceId_Body, name_Body, email_Body, mobileNo_Body, landMark_Body, location_Body, category_Body, date_Body, fromTime_Body, description_Body), requestFlag);
        }
    }


    public static class addBookServiceUser implements MethodInterface {
        /**
         * The trailing 1 in these names keeps them apart from the same-named RequestBody locals in
         * execute.
         */
        String name1, email1, mobileNo1, landmark1, location1, category1, date1, time1, description1, transactionId1, paymentMode1, bookServicePrice, district;

        public addBookServiceUser(String name, String email, String mobileNo, String landmark, String location, String category, String date, String time, String description, String transactionId, String paymentMode, String bookServicePrice, String district) {
            name1 = name;
            email1 = email;
            mobileNo1 = mobileNo;
            landmark1 = landmark;
            location1 = location;
            category1 = category;
            date1 = date;
            time1 = time;
            description1 = description;
            transactionId1 = transactionId;
            paymentMode1 = paymentMode;
            this.bookServicePrice = bookServicePrice;
            this.district = district;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // App.user.getId() is used with no guard, so App.user must be non-null and its id
            // non-null.
            RequestBody userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), App.user.getId());
            RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), name1);
            RequestBody email = RequestBody.create(MediaType.parse("multipart/form-data"), email1);
            RequestBody mobileNo = RequestBody.create(MediaType.parse("multipart/form-data"), mobileNo1);
            RequestBody landmark = RequestBody.create(MediaType.parse("multipart/form-data"), landmark1);
            RequestBody location = RequestBody.create(MediaType.parse("multipart/form-data"), location1);
            RequestBody category = RequestBody.create(MediaType.parse("multipart/form-data"), category1);
            RequestBody date = RequestBody.create(MediaType.parse("multipart/form-data"), date1);
            RequestBody time = RequestBody.create(MediaType.parse("multipart/form-data"), time1);
            RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), description1);
            RequestBody transactionId = RequestBody.create(MediaType.parse("multipart/form-data"), transactionId1);
            RequestBody paymentMode = RequestBody.create(MediaType.parse("multipart/form-data"), paymentMode1);
            // this. picks the String field, because the new local of the same name hides it from
            // this line on.
            RequestBody bookServicePrice = RequestBody.create(MediaType.parse("multipart/form-data"), this.bookServicePrice);
            RequestBody district = RequestBody.create(MediaType.parse("multipart/form-data"), this.district);

            // The connector's first argument is null in every call made here, and the user id body
            // follows it.
            createAndCallPostRequest(activity, App.getApiConnector().addBookServiceUser(null, userIdBody, name, email, mobileNo, landmark, location, category, date, time, description, transactionId, paymentMode, bookServicePrice, district), requestFlag);
        }
    }

    public static class addCustomerReferenceCode implements MethodInterface {

        String refCode;

        public addCustomerReferenceCode(String refCode) {
            this.refCode = refCode;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The reference code is forwarded after App.user's id, without checks.
            createAndCallPostRequest(activity, App.getApiConnector().addCustomerReferenceCode("" + App.user.getId(), refCode), requestFlag);
        }
    }

    public static class addWorkerReferenceCode implements MethodInterface {

        String refCode;

        public addWorkerReferenceCode(String refCode) {
            this.refCode = refCode;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same as addCustomerReferenceCode, for the worker method.
            createAndCallPostRequest(activity, App.getApiConnector().addWorkerReferenceCode("" + App.user.getId(), refCode), requestFlag);
        }
    }

    public static class getCustomerReferenceCode implements MethodInterface {

        public getCustomerReferenceCode() {

        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the customer's reference code.
            createAndCallPostRequest(activity, App.getApiConnector().getCustomerReferenceCode("" + App.user.getId()), requestFlag);
        }
    }

    public static class getWorkerReferenceCode implements MethodInterface {

        public getWorkerReferenceCode() {

        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the worker's reference code.
            createAndCallPostRequest(activity, App.getApiConnector().getWorkerReferenceCode("" + App.user.getId()), requestFlag);
        }
    }

    public static class setWorkerServiceValidation implements MethodInterface {

        public setWorkerServiceValidation() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same App.user read, for the service validation call.
            createAndCallPostRequest(activity, App.getApiConnector().setWorkerServiceValidation("" + App.user.getId()), requestFlag);
        }
    }

    public static class getMLMHistoryWorkerCustomer implements MethodInterface {

        private String type;

        public getMLMHistoryWorkerCustomer(String type) {
            this.type = type;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The caller's type is forwarded after App.user's id.
            createAndCallPostRequest(activity, App.getApiConnector().getMLMHistoryWorkerCustomer("" + App.user.getId(), type), requestFlag);
        }
    }

    public static class GetOfferCodeList implements MethodInterface {

        public GetOfferCodeList() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Sends only the user type, using the same empty-string fallback as getWalletAmount.
            String userType = "";
            if (App.user != null) {
                userType = (App.user.getUserType() != null && !App.user.getUserType().isEmpty()) ? App.user.getUserType() : "";
            }
            createAndCallPostRequest(activity, App.getApiConnector().getOfferCodeList( userType), requestFlag);
        }
    }

    public static class AddWorkerRecharge implements MethodInterface {

        private String mobileNo,amount,circleCode,operatorCode,rechargeType;

        public AddWorkerRecharge(String mobileNo, String amount, String circleCode, String operatorCode,String rechargeType) {
            this.mobileNo = mobileNo;
            this.amount = amount;
            this.circleCode = circleCode;
            this.operatorCode = operatorCode;
            this.rechargeType = rechargeType;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            String userType = "";
            String userId = "";
            if (App.user != null) {
                userType = (App.user.getUserType() != null && !App.user.getUserType().isEmpty()) ? App.user.getUserType() : "";
                userId = (App.user.getId() != null && !App.user.getId().isEmpty()) ? App.user.getId() : "";

            }

            // userId and userType use the same fallback as getWalletAmount. The five recharge
            // values sit between them, so userType ends up last.
            createAndCallPostRequest(activity, App.getApiConnector().addWorkerRecharge(userId,mobileNo,amount,circleCode,operatorCode, rechargeType, userType), requestFlag);
        }
    }

    public static class GetCirclesOperatorsList implements MethodInterface {


        public GetCirclesOperatorsList() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Takes no arguments; the connector method is getRechargeCirclesOperatorsList.
            createAndCallPostRequest(activity, App.getApiConnector().getRechargeCirclesOperatorsList(), requestFlag);
        }
    }

    public static class GetBookServiceDistrict implements MethodInterface {


        public GetBookServiceDistrict() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Takes no arguments and reads no user state.
            createAndCallPostRequest(activity, App.getApiConnector().getBookServiceDistrict(), requestFlag);
        }
    }

    public static class GetDynamicSearchProductList implements MethodInterface {
        private String query;

        public GetDynamicSearchProductList(String query) {
            this.query = query;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The query text is forwarded unchanged, with no trimming or length check.
            createAndCallPostRequest(activity, App.getApiConnector().getDynamicSearchProductList(query), requestFlag);
        }
    }

    public static class GetProductListById implements MethodInterface {
        private String type, mainCategoryId, middleCategoryId, subCategoryId, companyId, storeId, series, startPrice, endPrice, pgOffset, isFutureProduct;

        public GetProductListById(String type, String mainCategoryId, String middleCategoryId, String subCategoryId, String companyId, String storeId, String series, String startPrice, String endPrice, String pgOffset, String isFutureProduct) {
            this.type = type;
            this.mainCategoryId = mainCategoryId;
            this.middleCategoryId = middleCategoryId;
            this.subCategoryId = subCategoryId;
            this.companyId = companyId;
            this.storeId = storeId;
            this.series = series;
            this.startPrice = startPrice;
            this.endPrice = endPrice;
            this.pgOffset = pgOffset;
            this.isFutureProduct = isFutureProduct;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // pgOffset and isFutureProduct are swapped relative to the constructor: the connector
            // gets isFutureProduct before pgOffset.
            createAndCallPostRequest(activity, App.getApiConnector().getProductListById(type, mainCategoryId, middleCategoryId, subCategoryId, companyId, storeId, series, startPrice, endPrice, isFutureProduct, pgOffset), requestFlag);
        }
    }

    public static class GetCompanyStoreDetailById implements MethodInterface {
        private String id;

        public GetCompanyStoreDetailById(String id) {
            this.id = id;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The single id is forwarded as given.
            createAndCallPostRequest(activity, App.getApiConnector().getCompanyStoreDetailById(id), requestFlag);
        }
    }

    public static class GetStoreList implements MethodInterface {
        private double latitude;
        private double longitude;
        private String categoryId;

        public GetStoreList(double latitude, double longitude, String categoryId) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.categoryId = categoryId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Latitude and longitude are doubles here, unlike the string coordinates in
            // WorkerByCategory and GetMonetizingVideo.
            createAndCallPostRequest(activity, App.getApiConnector().getStoreList(latitude, longitude, categoryId), requestFlag);
        }
    }

    public static class GetProductDetailById implements MethodInterface {
        private String productId;
        private String type;

        public GetProductDetailById(String productId, String type) {
            this.productId = productId;
            this.type = type;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Product id first, then type, as in the constructor.
            createAndCallPostRequest(activity, App.getApiConnector().getProductDetailById(productId, type), requestFlag);
        }
    }

    public static class GetFilterList implements MethodInterface {
        private String categoryId;
        private String companyStoreId;
        private String type;

        public GetFilterList(String categoryId, String companyStoreId, String type) {
            this.categoryId = categoryId;
            this.companyStoreId = companyStoreId;
            this.type = type;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The connector method is named getFilterListById, and the arguments follow
            // constructor order.
            createAndCallPostRequest(activity, App.getApiConnector().getFilterListById(categoryId, companyStoreId, type), requestFlag);
        }
    }

    public static class GetAppVersionCode implements MethodInterface {


        public GetAppVersionCode() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Takes no arguments and reads no user state.
            createAndCallPostRequest(activity, App.getApiConnector().getAppVersionCode(), requestFlag);
        }
    }

    public static class AddProductToCart implements MethodInterface {
        private String productId;
        private int quantity;

        public AddProductToCart(String productId, int quantity) {
            this.productId = productId;
            this.quantity = quantity;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            String userType = "";
            String userId = "";
            if (App.user != null) {
                userType = (App.user.getUserType() != null && !App.user.getUserType().isEmpty()) ? App.user.getUserType() : "";
                userId = (App.user.getId() != null && !App.user.getId().isEmpty()) ? App.user.getId() : "";

            }

            // Uses the getWalletAmount fallback for id and type. The quantity stays an int, while
            // UpdateProductFromCart sends it as a string.
            createAndCallPostRequest(activity, App.getApiConnector().addProductToCart(userId, userType,productId, quantity), requestFlag);
        }
    }

    public static class GetProductCartList implements MethodInterface {


        public GetProductCartList() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            String userType = "";
            String userId = "";
            if (App.user != null) {
                userType = (App.user.getUserType() != null && !App.user.getUserType().isEmpty()) ? App.user.getUserType() : "";
                userId = (App.user.getId() != null && !App.user.getId().isEmpty()) ? App.user.getId() : "";

            }
            // Same id and type fallback as getWalletAmount, so a missing user asks for the cart of
            // an empty id.
            createAndCallPostRequest(activity, App.getApiConnector().getProductCartList(userId,userType), requestFlag);
        }
    }

    public static class DeleteProductFromCart implements MethodInterface {
        private String id;

        public DeleteProductFromCart(String id) {
            this.id = id;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Only the cart entry id is sent; no user id is added.
            createAndCallPostRequest(activity, App.getApiConnector().deleteProductFromCart(id), requestFlag);
        }
    }

    public static class UpdateProductFromCart implements MethodInterface {
        private String id;
        private String quantity;

        public UpdateProductFromCart(String id, String quantity) {
            this.id = id;
            this.quantity = quantity;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // The quantity is a string here, forwarded as given.
            createAndCallPostRequest(activity, App.getApiConnector().updateProductFromCart(id, quantity), requestFlag);
        }
    }

    public static class CreateProductOrder implements MethodInterface {
        public CreateProductOrder() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            String userType = "";
            String userId = "";
            if (App.user != null) {
                userType = (App.user.getUserType() != null && !App.user.getUserType().isEmpty()) ? App.user.getUserType() : "";
                userId = (App.user.getId() != null && !App.user.getId().isEmpty()) ? App.user.getId() : "";

            }
            // Same fallback; the connector method is addProductOrder.
            createAndCallPostRequest(activity, App.getApiConnector().addProductOrder(userId, userType), requestFlag);
        }
    }

    public static class GetProductOrderList implements MethodInterface {
        public GetProductOrderList() {
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            String userId = "";
            if (App.user != null) {

                // Only the id is resolved here, with the same non-null, non-empty check as the
                // other fallbacks.
                userId = (App.user.getId() != null && !App.user.getId().isEmpty()) ? App.user.getId() : "";

            }
            createAndCallPostRequest(activity, App.getApiConnector().getProductOrderList(userId), requestFlag);
        }
    }

    public static class GetWorkerPlanHistory implements MethodInterface {
        private String workerId;

        public GetWorkerPlanHistory(String workerId) {
            this.workerId = workerId;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Uses the caller's worker id, not App.user.
            createAndCallPostRequest(activity, App.getApiConnector().getWorkerPlanHistory(workerId), requestFlag);
        }
    }

    public static class GetMonetizingVideo implements MethodInterface {
        private String mLatitude;
        private String mLongitude;

        public GetMonetizingVideo(String mLatitude, String mLongitude) {
            this.mLatitude = mLatitude;
            this.mLongitude = mLongitude;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Same fallback for id and type as getWalletAmount; userType is passed last, after the
            // formatted date.
            String userType = "";
            String userId = "";
            if (App.user != null) {
                userType = (App.user.getUserType() != null && !App.user.getUserType().isEmpty()) ? App.user.getUserType() : "";
                userId = (App.user.getId() != null && !App.user.getId().isEmpty()) ? App.user.getId() : "";

            }
            // today's date is sent along with the location
            createAndCallPostRequest(activity, App.getApiConnector().getMonetizingVideo(userId, mLatitude, mLongitude, K.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"), userType), requestFlag);
        }
    }

    public static class AddMonetizingVideoRating implements MethodInterface {
        private String videoId;
        private String rating;
        private String address;

        public AddMonetizingVideoRating(String videoId, String rating, String address) {
            this.videoId = videoId;
            this.rating = rating;
            this.address = address;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            String userType = "";
            String userId = "";
            if (App.user != null) {
                userType = (App.user.getUserType() != null && !App.user.getUserType().isEmpty()) ? App.user.getUserType() : "";
                userId = (App.user.getId() != null && !App.user.getId().isEmpty()) ? App.user.getId() : "";

            }
            // Same fallback, with the user id and type sent ahead of the video id, rating and
            // address.
            createAndCallPostRequest(activity, App.getApiConnector().addMonetizingVideoRating(userId, userType, videoId, rating, address), requestFlag);
        }
    }

    public static class SendCompanyStoreInquiry implements MethodInterface {
        private File imageFile;
        private String companyStoreId;
        private String type;
        private String description;
        private String homeAddess;
        private String mobileNumber;
        private String email;

        public SendCompanyStoreInquiry(File imageFile, String companyStoreId, String type, String description, String homeAddess, String mobileNumber, String email) {
            this.imageFile = imageFile;
            this.companyStoreId = companyStoreId;
            this.type = type;
            this.description = description;
            this.homeAddess = homeAddess;
            this.mobileNumber = mobileNumber;
            this.email = email;
        }

        @Override
        public void execute(Activity activity, APIF requestFlag) {
            // Stays null without a file, so the inquiry goes without an image part.
            MultipartBody.Part imageBody = null;
            if (imageFile != null) {
                RequestBody requestfile = RequestBody.create(MediaType.parse("image/*"), imageFile);
                imageBody = MultipartBody.Part.createFormData("image", imageFile.getName(), requestfile);
            }
            RequestBody userIdBody;
            RequestBody userTypeBody;
            // Falls back to empty-string bodies for id and type when App.user is null or either
            // value is null or empty, so this wrapper never throws on a missing user.
            if (App.user != null) {
                userIdBody = (App.user.getId() != null && !App.user.getId().isEmpty()) ? RequestBody.create(MediaType.parse("multipart/form-data"), "" + App.user.getId()) : RequestBody.create(MediaType.parse("multipart/form-data"), "");
                userTypeBody = (App.user.getUserType() != null && !App.user.getUserType().isEmpty()) ? RequestBody.create(MediaType.parse("multipart/form-data"), App.user.getUserType()) : RequestBody.create(MediaType.parse("multipart/form-data"), "");
            } else {
                userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                userTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            }

            // The six caller-supplied fields have no fallback: a null in any of them throws
            // NullPointerException inside RequestBody.create.
            RequestBody companyStoreIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), companyStoreId);
            RequestBody typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);
            RequestBody descriptionBody = RequestBody.create(MediaType.parse("multipart/form-data"), description);
            RequestBody homeAddressBody = RequestBody.create(MediaType.parse("multipart/form-data"), homeAddess);
            RequestBody mobileNumberBody = RequestBody.create(MediaType.parse("multipart/form-data"), mobileNumber);
            RequestBody emailBody = RequestBody.create(MediaType.parse("multipart/form-data"), email);


            // The image part leads, followed by user id, user type and then the six text bodies in
            // constructor order.
            createAndCallPostRequest(activity, App.getApiConnector().sendCompanyStoreInquiry(imageBody, userIdBody, userTypeBody, companyStoreIdBody, typeBody, descriptionBody, homeAddressBody, mobileNumberBody, emailBody), requestFlag);
        }
    }

}

/*
 * Sign-up screen: collects a user name, mobile number, password and an optional cropped profile
 * photo, validates them and sends API.signup. The photo moves from the picker callback into the
 * image view's tag, then into tempImageFile when sending, and each signup callback deletes that
 * file. On a status-1 reply, the returned user becomes App.user and is saved, the stored referrer
 * code is cleared, and the OTP screen replaces the whole task. Camera permission requests lead
 * back to pickImage through permissionListener.
 */
package com.dravanix.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.application.App;
import com.dravanix.android.custom.circular_imageview.CircleImageView;
import com.dravanix.android.custom.image_picker.AndroidImagePicker;
import com.dravanix.android.models.ActiveUser;
import com.dravanix.android.utils.AppSpecific;
import com.dravanix.android.utils.PermissionBomb;
import com.dravanix.android.utils.SharedPreferenceUtil;
import com.dravanix.android.utils.U;

import java.io.File;

import retrofit2.Response;

public class SignUpActivity extends GeneralActivity implements APIConnectionListener {

    @BindView(R.id.civProfile)
    CircleImageView civProfile;
    @BindView(R.id.tilUserName)
    TextInputLayout tilUserName;
    @BindView(R.id.tilMobileNo)
    TextInputLayout tilMobileNo;
    @BindView(R.id.tilPassword)
    TextInputLayout tilPassword;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etMobileNo)
    EditText etMobileNo;
    @BindView(R.id.etPassword)
    EditText etPassword;

    /**
     * Photo file from the latest sign-up attempt; it is replaced on each attempt and deleted by
     * the API callbacks.
     */
    File tempImageFile;

    @Override
    public void afterOnCreate() {

    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_sign_up);
    }


    /**
     * A permission retry re-runs pickImage; the other hooks do nothing.
     */
    PermissionBomb.PermissionListener permissionListener = new PermissionBomb.PermissionListener() {
        @Override
        public void triggerPermissionRetry() {
            pickImage();
        }

        @Override
        public void onPermissionRequestRejectedAction() {

        }

        @Override
        public void onPermissionsDeniedAction() {

        }

        @Override
        public void onDisplayDialog() {

        }

        @Override
        public void onCloseDialog() {

        }
    };

    public void pickImage() {
        if(PermissionBomb.hasPermissions(mActivity, U.getPermissionListForImageCaptureTake())) {
            AndroidImagePicker.getInstance().pickAndCrop(mActivity, true,400, new AndroidImagePicker.OnImageCropCompleteListener() {
                @Override
                public void onImageCropComplete(Bitmap bmp, float ratio) {
                    civProfile.setImageBitmap(bmp);
                    // The bitmap is kept as the view's tag, and OnClick reads it back for the
                    // upload.
                    civProfile.setTag(bmp);
                }
            });
        } else {
            PermissionBomb.requestPermissions(mActivity, permissionListener, "Camera permission is necessary. Proceed further?", "Yes", "No", "Cancel", U.getPermissionListForImageCaptureTake());
        }
    }

    @OnClick({R.id.tvAddPhoto, R.id.civProfile, R.id.btSignUp, R.id.ivNavigation})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
            // Both the add-photo text and the avatar open the picker.
            case R.id.tvAddPhoto:
            case R.id.civProfile:
                pickImage();
                break;
            case R.id.btSignUp:
                // Old errors are cleared first, so only failures from this attempt are shown.
                tilMobileNo.setError(null);
                tilPassword.setError(null);
                tilUserName.setError(null);

                String mobile = etMobileNo.getText().toString();
                String pwd = etPassword.getText().toString();
                String userName = etUserName.getText().toString();
                Bitmap bm = null;
                if(civProfile.getTag() != null)
                    bm = (Bitmap) civProfile.getTag();

                // The checks run left to right and stop at the first failure, so later fields are
                // not checked once one fails.
                if (U.isvalidUserName(tilUserName, userName) && U.isValidPhone(tilMobileNo, mobile) && U.inValidPassword(tilPassword, pwd)) {
                    // Removes any file left from an earlier attempt before a new one may be
                    // written.
                    U.delete(tempImageFile);

                    if(bm != null)
                        tempImageFile = new File(AppSpecific.storeGroupImageAndGetPath(mActivity, bm));

                    // The photo argument is null when no bitmap was chosen, so a path left from an
                    // earlier attempt is never sent.
                    API.signup signup = new API.signup(
                            userName,
                            mobile,
                            pwd,
                            bm == null ? null : tempImageFile
                    );

                    API.callAPI(mActivity, signup, APIF.signup);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        AndroidImagePicker.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionBomb.onRequestPermissionsResult(mActivity, permissionListener, requestCode, permissions, grantResults, "Cancel");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }


    @Override
    public void onCancelRequest(APIF apif) {
        switch (apif) {
            case signup:
                if(tempImageFile != null)
                    tempImageFile.delete();
                break;
        }
    }

    @Override
    public void onRequestTimeOut(APIF apif) {
        switch (apif) {
            case signup:
                if(tempImageFile != null)
                    tempImageFile.delete();
                break;
        }
    }

    @Override
    public void onRequestComplete(APIF apif, Response response) {
        switch (apif) {
            case signup:
                // The file is deleted before the status check, so it goes whatever the outcome.
                if(tempImageFile != null)
                    tempImageFile.delete();
                ActiveUser activeUser = (ActiveUser) response.body();
                // Only status 1 signs the user in; any other status shows the server message and
                // leaves the form open for another try.
                if (activeUser.getStatus() == 1) {

                    App.user = activeUser.getData();
                    App.user.saveUser();

                    // SharedPreferenceUtil is set up before writing, and save stores the cleared
                    // referrer code.
                    SharedPreferenceUtil.init(mActivity);
                    SharedPreferenceUtil.putValue("referrer_code", ""); // delete entered referrer code
                    SharedPreferenceUtil.save();

                    Intent intent = new Intent(mActivity, OTPActivity.class);
                    // NEW_TASK with CLEAR_TASK removes sign-up and earlier screens from the back
                    // stack, so Back from the OTP screen does not return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                    U.animateStart(mActivity);
                    finish();
                } else {
                    U.showTost(mActivity, "" + activeUser.getMessage());
                }
                break;
        }
    }
}

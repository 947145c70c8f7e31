/*
 * Lets a signed-in worker complete or edit their profile: personal details, gender, date of birth,
 * a map location, a home address, a city, skills, a worker type, staff count and front and back
 * identity photos. afterOnCreate picks the mode from the launching intent, prefills the form from
 * App.user and requests the district list. The Done button checks the fields in a fixed order and
 * sends one editProfile request. onRequestComplete then stores the returned user and calls
 * gotoDashboard. In edit mode that may chain a second request to upload a newly cropped profile
 * picture before the screen closes.
 */
package com.dravanix.android.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.SpinnerListAdapter;
import com.dravanix.android.application.App;
import com.dravanix.android.custom.SquareImageView;
import com.dravanix.android.custom.circular_imageview.CircleImageView;
import com.dravanix.android.custom.date_picker.IOS_Utils;
import com.dravanix.android.custom.image_picker.AndroidImagePicker;
import com.dravanix.android.custom.image_picker.ImageItem;
import com.dravanix.android.custom.ios.MyDialogListener;
import com.dravanix.android.custom.ios.StytledDialog;
import com.dravanix.android.custom.tag_lib.TagContainerLayout;
import com.dravanix.android.models.ActiveUser;
import com.dravanix.android.models.District;
import com.dravanix.android.models.GeneralResponse;
import com.dravanix.android.models.UserInfo;
import com.dravanix.android.models.dao.Category;
import com.dravanix.android.utils.AppSpecific;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.PermissionBomb;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Receives every API result through APIConnectionListener and tells the requests apart by their
 * APIF type.
 */
public class ProfileActivity extends GeneralActivity implements APIConnectionListener {

    public static final String TAG = "ProfileActivity";
    @BindView(R.id.cvStuffCount)
    CardView cvStuffCount;
    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    /**
     * Chosen skills keyed by category id, so the same category can appear only once. It is filled
     * from the stored profile and replaced wholesale by the map that AddSkillActivity returns.
     */
    HashMap<String, Category> selectedCategories;
    @BindView(R.id.tvChangePhoto)
    TextView tvChangePhoto;
    /**
     * Set by the click handler just before pickImage. It stays set, so a permission retry reopens
     * the same picker.
     */
    PhotoSelection photoSelectionFor;
    @BindView(R.id.etAdharCardNo)
    EditText etAdharCardNo;
    /**
     * The Places address and its coordinates are always set together, either from the stored
     * profile or from an autocomplete result. latLng being null means no location was chosen, and
     * Done refuses to continue.
     */
    private String address;
    private LatLng latLng;
    @BindView(R.id.etHomeAddress)
    EditText etHomeAddress;
    @BindView(R.id.civProfile)
    CircleImageView civProfile;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvDOB)
    TextView tvDOB;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etStaff)
    EditText etStaff;
    @BindView(R.id.tclSkills)
    TagContainerLayout tclSkills;
    /**
     * True when the screen was opened with a K.message extra (edit mode). False means first-time
     * profile completion.
     */
    boolean enteredAdEditProfilePurpose;
    @BindView(R.id.rgGender)
    RadioGroup rgGender;
    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.rbFemale)
    RadioButton rbFemale;
    @BindView(R.id.ivIdentity)
    SquareImageView ivIdentity;
    @BindView(R.id.rlEditProfileToolbar)
    RelativeLayout rlEditProfileToolbar;
    /**
     * -1 means no worker type is chosen. Otherwise it holds the 1-based position of the radio
     * button in dialog_select_type, because the buttons are tagged i + 1.
     */
    int selectedType;
    @BindView(R.id.activity_profile_spinner_chooseDistrict)
    SearchableSpinner selectDistrictSpinner;
    @BindView(R.id.llCompleteProfileToolbar)
    LinearLayout llCompleteProfileToolbar;
    /**
     * this string is to hold changed photo identity path in edit profile
     */
    String identityPath;

    /**
     * Local path of a newly picked back-side identity image; null or empty means the stored image
     * is kept.
     */
    String identityPath_back;
    @BindView(R.id.ivIdentityBack)
    SquareImageView ivIdentityBack;
    /**
     * File written from the cropped profile bitmap in gotoDashboard. It is deleted once the upload
     * succeeds, is cancelled or times out.
     */
    private File tempImageFile;
    private IOS_Utils.DatePick datePick;

    private SpinnerListAdapter districtAdapter;
    /**
     * Only the retry callback acts: once the user agrees to the permission prompt, the picker is
     * opened again for the pending photoSelectionFor.
     */
    PermissionBomb.PermissionListener permissionListener = new PermissionBomb.PermissionListener() {
        @Override
        public void onPermissionRequestRejectedAction() {

        }

        @Override
        public void onPermissionsDeniedAction() {

        }

        @Override
        public void triggerPermissionRetry() {
            pickImage();
        }

        @Override
        public void onCloseDialog() {

        }

        @Override
        public void onDisplayDialog() {

        }
    };
    /**
     * District names in the same order as the server list, plus one trailing prompt entry added in
     * setDistrictList.
     */
    private ArrayList<String> districts = new ArrayList<>(0);

    @Override
    public void afterOnCreate() {
        enteredAdEditProfilePurpose = false;
        // Any intent carrying K.message opens edit mode, which shows the edit toolbar and the
        // change-photo link. Otherwise the completion toolbar is shown and no type is selected
        // yet.
        if (getIntent() != null && getIntent().hasExtra(K.message)) {
            enteredAdEditProfilePurpose = true;
            rlEditProfileToolbar.setVisibility(View.VISIBLE);
            llCompleteProfileToolbar.setVisibility(View.GONE);
            // Edit mode expects the stored worker type to be a numeric string. fillProfileDetails
            // parses it again when it is not empty.
            selectedType = Integer.parseInt(App.user.getWorkerType());
            tvChangePhoto.setVisibility(View.VISIBLE);
            selectedCategories = new HashMap<>();
        } else {
            rlEditProfileToolbar.setVisibility(View.GONE);
            tvChangePhoto.setVisibility(View.GONE);
            llCompleteProfileToolbar.setVisibility(View.VISIBLE);
            selectedType = -1;
            selectedCategories = new HashMap<>();
        }

        // The date picker writes the chosen date into tvDOB using K.dateFormat, and Done later
        // reads it back from that view.
        datePick = new IOS_Utils.DatePick(mActivity, tvDOB, K.dateFormat);
        // The form is prefilled before the district request is sent, so the districts arrive after
        // the other fields are set. setDistrictList then preselects the stored city.
        fillProfileDetails();
        getListOfDistricts();
    }


    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_profile);
    }

    private void fillProfileDetails() {
        UserInfo user = App.user;
        // Picasso loads the remote profile image with a placeholder; with no upload path the view
        // keeps its layout image.
        if (U.isNotNullOrEmpty(user.getUploadPath())) {
            Picasso.with(mActivity).load(user.getUploadPath())
                    .placeholder(R.drawable.ic_user_place_holder)
                    .into(civProfile);
        }

        tvUserName.setText(user.getUsername());
        tvEmail.setText(user.getMobileNo());
        etFirstName.setText(App.user.getFirstname());
        etLastName.setText(App.user.getLastname());
        etHomeAddress.setText(App.user.getHomeaddress());
        etAdharCardNo.setText(App.user.getAadharcardNumber());

        // Gender is stored as the ordinal of K.Gender. Any non-male value checks Female, and an
        // empty value defaults to Male.
        if (U.isNotNullOrEmpty(user.getGender())) {
            if (Integer.parseInt(user.getGender()) == K.Gender.Male.ordinal()) {
                rbMale.setChecked(true);
            } else {
                rbFemale.setChecked(true);
            }
        } else {
            rbMale.setChecked(true);
        }

        if (U.isNotNullOrEmpty(user.getDob())) {
            tvDOB.setText(user.getDob());
        }

        // The location is restored only when both the address and the latitude are present. The
        // longitude is parsed at the same time.
        if (U.isNotNullOrEmpty(user.getGoogleaddress()) && U.isNotNullOrEmpty(user.getLatitude())) {
            tvAddress.setText(user.getGoogleaddress());
            latLng = new LatLng(Double.parseDouble(user.getLatitude()), Double.parseDouble(user.getLongitude()));
            address = user.getGoogleaddress();
        }

        if (U.isNotNullOrEmpty(user.getWorkerType())) {
            selectedType = Integer.parseInt(user.getWorkerType());
            // The type dialog layout is inflated here only to turn the stored type number into its
            // button label. It is never shown.
            RadioGroup group = (RadioGroup) getLayoutInflater().inflate(R.layout.dialog_select_type, null)
                    .findViewById(R.id.rgWorkerType);
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton rbChild = (RadioButton) group.getChildAt(i);
                // Tags are the child index + 1. For example, the third button gets tag 3, matching
                // a stored worker type of "3".
                rbChild.setTag(i + 1);
            }
            // findViewWithTag compares the tag with equals, so the autoboxed int matches the
            // Integer tag. No match (for example -1) leaves the type label unchanged.
            final RadioButton selectedChild = (RadioButton) group.findViewWithTag(selectedType);
            if (selectedChild != null) {
                selectedChild.setChecked(true);
                tvType.setText(selectedChild.getText().toString());
                validateStaffUI();
            }
        }

        etStaff.setText(user.getNoOfStaff());
        if (U.isNotNullOrEmpty(user.getAadharcardImagepath()))
            Picasso.with(mActivity).load(user.getAadharcardImagepath())
                    .placeholder(R.drawable.ic_default_image_placeholder)
                    .into(ivIdentity);


        if (U.isNotNullOrEmpty(user.getAadharcardbackimage_path()))
            Picasso.with(mActivity).load(user.getAadharcardbackimage_path())
                    .placeholder(R.drawable.ic_default_image_placeholder)
                    .into(ivIdentityBack);


        // Stored categories go into the id-keyed map; updateTags then shows their names as chips.
        for (Category category : user.getCategory()) {
            selectedCategories.put(category.getId(), category);
        }
        updateTags();
        validateStaffUI();

    }

    public void pickImage() {
        // The picker only opens when every image-capture permission is held. Otherwise the request
        // dialog is shown, and permissionListener.triggerPermissionRetry calls back into this
        // method.
        if (PermissionBomb.hasPermissions(mActivity, U.getPermissionListForImageCaptureTake())) {
            // photoSelectionFor must be set before this call; the click handler sets it for each
            // of the three image views.
            switch (photoSelectionFor) {
                case PHOTO_FOR_IDENTITY:
                    AndroidImagePicker instance = AndroidImagePicker.getInstance();
                    instance.setSelectLimit(1);
                    instance.pickMulti(mActivity, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(List<ImageItem> items) {
                            // An empty pick leaves the previous path and preview untouched. With
                            // the limit of 1, only the first item is used.
                            if (items.size() > 0) {
                                identityPath = items.get(0).path;
                                // The preview shows the compressed version of the image. Done
                                // compresses the same path again when it uploads.
                                Picasso.with(mActivity).load(U.compressImageForUpload(ProfileActivity.this, new File(identityPath)))
                                        .placeholder(R.drawable.ic_default_image_placeholder)
                                        .fit()
                                        .into(ivIdentity);
                            }

                        }
                    });
                    break;

                case PHOTO_FOR_IDENTITY_BACK:
                    AndroidImagePicker instance_ = AndroidImagePicker.getInstance();
                    instance_.setSelectLimit(1);
                    instance_.pickMulti(mActivity, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(List<ImageItem> items) {
                            if (items.size() > 0) {
                                identityPath_back = items.get(0).path;
                                Picasso.with(mActivity).load(U.compressImageForUpload(ProfileActivity.this, new File(identityPath_back)))
                                        .placeholder(R.drawable.ic_default_image_placeholder)
                                        .fit()
                                        .into(ivIdentityBack);
                            }

                        }
                    });
                    break;
                case PHOTO_FOR_PROFILE:
                    // The profile picture is cropped rather than uploaded from a path. The
                    // resulting bitmap is kept in memory until the profile is saved.
                    AndroidImagePicker
                            .getInstance()
                            .pickAndCrop(mActivity, true, 400, new AndroidImagePicker
                                    .OnImageCropCompleteListener() {
                                @Override
                                public void onImageCropComplete(Bitmap bitmap, float ratio) {
                                    civProfile.setImageBitmap(bitmap);
                                    // The bitmap is stored as the view's tag so gotoDashboard can
                                    // tell whether a new picture was chosen. A null tag means no
                                    // change.
                                    civProfile.setTag(bitmap);
                                }
                            });

                    break;
            }

        } else {
            // Asks with a Yes/No/Cancel prompt; the outcome comes back through
            // onRequestPermissionsResult and permissionListener.
            PermissionBomb.requestPermissions(
                    mActivity, permissionListener, "Camera permission is necessary. Proceed further?",
                    "Yes", "No", "Cancel",
                    U.getPermissionListForImageCaptureTake());
        }
    }

    @Override
    protected void onDestroy() {
        // The picker is a shared singleton, so it is released here before the activity is torn
        // down.
        AndroidImagePicker.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system result is forwarded so PermissionBomb can decide whether to retry, show its
        // dialog or report denial.
        PermissionBomb.onRequestPermissionsResult(mActivity, permissionListener, requestCode, permissions,
                grantResults, "Cancel");
    }


    public void validateStaffUI() {
        // The staff-count card is shown only for worker types 1 and 2; every other value,
        // including -1, hides it.
        if (selectedType == 1 || selectedType == 2) {
            cvStuffCount.setVisibility(View.VISIBLE);
        } else {
            cvStuffCount.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.btDone, R.id.civProfile, R.id.cvAddSkill, R.id.cvType, R.id.tvSkip, R.id.tvAddress, R.id.ivIdentity,
            R.id.ivIdentityBack, R.id.ivNavigation, R.id.tvChangePhoto, R.id.tvDOB})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btDone:
                // Gender is sent as a K.Gender ordinal string: Female when its button is checked,
                // Male otherwise.
                String gender = "" + K.Gender.Male.ordinal();
                if (rgGender.getCheckedRadioButtonId() == rbFemale.getId()) {
                    gender = "" + K.Gender.Female.ordinal();
                }
                String homeAddress = etHomeAddress.getText().toString();
                String adharCardNo = etAdharCardNo.getText().toString();
                String dob = tvDOB.getText().toString();
                String firstName = etFirstName.getText().toString();
                String lastName = etLastName.getText().toString();
                int noOfStaffs;
                String stoffCount = etStaff.getText().toString();
                // A missing or non-numeric staff count is sent as 0. For example, " 5 " is trimmed
                // and parses to 5, while "abc" gives 0.
                if (U.isNotNullOrEmpty(stoffCount))
                    try {
                        noOfStaffs = Integer.parseInt(stoffCount.trim());
                    } catch (Exception e) {
                        noOfStaffs = 0;
                    }
                else noOfStaffs = 0;
                // Fields are checked in a fixed order, and only the first failing one is reported
                // by toast: first name, last name, date, location, skills, type, home address,
                // city, front photo, back photo, then identity number.
                if (U.isNotNullOrEmpty(firstName)) {
                    if (U.isNotNullOrEmpty(lastName)) {
                        if (U.isNotNullOrEmpty(dob)) {
                            if (latLng != null) {
                                if (selectedCategories.size() > 0) {
                                    if (selectedType != -1) {
                                        // Builds a comma-separated id list. Its order follows
                                        // HashMap iteration, not the order in which the skills
                                        // were picked.
                                        String categorieIds = "";
                                        for (String id : selectedCategories.keySet()) {
                                            categorieIds += id + ",";
                                        }
                                        // Safe because at least one category exists. For example,
                                        // ids 3 and 7 give "3,7," and trimming at the last comma
                                        // leaves "3,7".
                                        categorieIds = categorieIds.substring(0, categorieIds.lastIndexOf(','));

                                        if (U.isNotNullOrEmpty(homeAddress)) {
                                            if (U.isNotNullOrEmpty(districtId)) {
                                                // Each identity side passes if a new local image was
                                                // picked or the stored profile already has an image
                                                // URL for it.
                                                if (U.isNotNullOrEmpty(identityPath) || U.isNotNullOrEmpty(App.user.getAadharcardImagepath())) {
                                                    if (!U.isNotNullOrEmpty(identityPath_back) && !U.isNotNullOrEmpty(App.user.getAadharcardbackimage_path())) {
                                                        U.showTost(mActivity, "Select Aadhar Card Back side Photo");
                                                        // This break leaves the whole btDone case, so no
                                                        // request is sent.
                                                        break;

                                                    }


                                                } else {
                                                    U.showTost(mActivity, "Select Aadhar Card Front side Photo");
                                                    break;
                                                }

                                                if (U.isNotNullOrEmpty(adharCardNo)) {
                                                    // Argument order matters: longitude is passed before
                                                    // latitude. A null image tells the request that this
                                                    // side is unchanged. The result arrives in
                                                    // onRequestComplete as APIF.editProfile.
                                                    API.callAPI(mActivity, new API.editProfile(
                                                                    gender,
                                                                    dob,
                                                                    selectedType + "",
                                                                    address,
                                                                    latLng.longitude + "",
                                                                    latLng.latitude + "",
                                                                    categorieIds, firstName,
                                                                    lastName,
                                                                    noOfStaffs + "",
                                                                    U.isNotNullOrEmpty(identityPath) ? U.compressImageForUpload(ProfileActivity.this, new File
                                                                            (identityPath)) : null,
                                                                    homeAddress, adharCardNo, districtId,
                                                                    U.isNotNullOrEmpty(identityPath_back) ? U.compressImageForUpload(ProfileActivity.this, new File
                                                                            (identityPath_back)) : null

                                                            ), APIF.editProfile
                                                    );
                                                } else {
                                                    U.showTost(mActivity, "Enter Aadhar Card Number");
                                                }


                                            } else {
                                                U.showTost(mActivity, "Select your city !");
                                            }

                                        } else {
                                            U.showTost(mActivity, "Enter Home Address");
                                        }
                                    } else {
                                        U.showTost(mActivity, "Select type");
                                    }
                                } else U.showTost(mActivity, "Add skill");
                            } else U.showTost(mActivity, "Select location");
                        } else U.showTost(mActivity, "Select date");
                    } else U.showTost(mActivity, "Enter last name");
                } else U.showTost(mActivity, "Enter first name");

                break;
            case R.id.tvChangePhoto:
            case R.id.civProfile:
                // The profile picture can only be changed in edit mode; in completion mode taps on
                // it are ignored.
                if (enteredAdEditProfilePurpose) {
                    photoSelectionFor = PhotoSelection.PHOTO_FOR_PROFILE;
                    pickImage();
                }
                break;
            case R.id.cvAddSkill: {
                Intent intent = new Intent(mActivity, AddSkillActivity.class);
                // The current selection is handed over and the edited map comes back in
                // onActivityResult under request code 0.
                intent.putExtra(K.mObject, selectedCategories);
                startActivityForResult(intent, 0);
                U.animateStart(mActivity);
                break;
            }
            case R.id.cvType:
                Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_select_type, null);
                RadioGroup group = (RadioGroup) dialogView
                        .findViewById(R.id.rgWorkerType);
                // Buttons get the same i + 1 tags used in fillProfileDetails, so selectedType
                // holds the tag of the tapped button.
                for (int i = 0; i < group.getChildCount(); i++) {
                    final RadioButton rbChild = (RadioButton) group.getChildAt(i);
                    rbChild.setTag(i + 1);
                    rbChild.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap updates the type, refreshes its label and staff-card
                            // visibility, and closes the dialog.
                            selectedType = (int) v.getTag();
                            tvType.setText(rbChild.getText().toString());
                            validateStaffUI();
                            dialog.dismiss();

                        }
                    });
                }
                // Checks the button for the current type when the dialog opens; with -1 nothing is
                // checked.
                final RadioButton selectedChild = (RadioButton) group.findViewWithTag(selectedType);
                if (selectedChild != null) {
                    selectedChild.setChecked(true);
                    tvType.setText(selectedChild.getText().toString());
                    validateStaffUI();
                }
                dialog.setContentView(dialogView);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                dialog.show();
                break;
            case R.id.ivIdentity:
                photoSelectionFor = PhotoSelection.PHOTO_FOR_IDENTITY;
                pickImage();
                break;
            case R.id.ivIdentityBack:
                photoSelectionFor = PhotoSelection.PHOTO_FOR_IDENTITY_BACK;
                pickImage();
                break;
            case R.id.ivNavigation:
                onBackPressed();
                break;
            case R.id.tvAddress:
                // With an address already set, a dialog shows it and only "Change" opens the
                // autocomplete. Without one, the autocomplete opens directly.
                if (U.isNotNullOrEmpty(address)) {
                    StytledDialog.showIosAlertVertical(mActivity, "Address", address, "Done", "Change", "", true,
                            true, new MyDialogListener() {
                                @Override
                                public void onFirst(DialogInterface dialog) {
                                }

                                @Override
                                public void onSecond(DialogInterface dialog) {

                                    // Autocomplete suggestions are limited to the country code IN;
                                    // the result returns under request code 1.
                                    AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                                            .setCountry("IN")
                                            .build();
                                    try {
                                        Intent intent = new PlaceAutocomplete.IntentBuilder
                                                (PlaceAutocomplete.MODE_FULLSCREEN)
                                                .setFilter(typeFilter)
                                                .build(mActivity);
                                        // If Play Services is missing or needs repair, the
                                        // exception is only printed and no picker opens.
                                        startActivityForResult(intent, 1);
                                    } catch (GooglePlayServicesRepairableException e) {
                                        e.printStackTrace();
                                    } catch (GooglePlayServicesNotAvailableException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
                else{

                    AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                            .setCountry("IN")
                            .build();
                    try {
                        Intent intent = new PlaceAutocomplete.IntentBuilder
                                (PlaceAutocomplete.MODE_FULLSCREEN)
                                .setFilter(typeFilter)
                                .build(mActivity);
                        startActivityForResult(intent, 1);
                    } catch (GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.tvDOB:
                datePick.showDatePicker(-100, true);
                break;
            case R.id.tvSkip:
                // Confirming sends the server logout; the local sign-out runs when its
                // LogoutFacebook result arrives.
                U.showAlert(mActivity, "Logout", "Do you want to Logout?", true, "Logout", "Cancel", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                API.callAPI(mActivity, new API.LogoutFacebook(), APIF.LogoutFacebook);
                            }
                        }, null);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel from either child screen keeps the current values.
        if (resultCode == RESULT_CANCELED)
            return;

        switch (requestCode) {
            case 0:
                // Replaces the whole selection with the map returned by AddSkillActivity, then
                // rebuilds the chips.
                selectedCategories = (HashMap<String, Category>) data.getSerializableExtra(K.mObject);
                updateTags();
                break;
            case 1:
                // On success the address text, address and coordinates are updated together.
                // Errors are only logged.
                if (resultCode == RESULT_OK) {
                    Place place = PlaceAutocomplete.getPlace(this, data);
                    tvAddress.setText(place.getAddress());
                    address = place.getAddress().toString();
                    latLng = place.getLatLng();
                } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                    Status status = PlaceAutocomplete.getStatus(this, data);
                    Log.e("Tag", status.getStatusMessage());
                }

                break;
        }

    }

    private void updateTags() {
        // The chips are cleared and rebuilt from the map each time, so removed skills disappear.
        // An empty map hides the container.
        if (selectedCategories.size() > 0) {
            tclSkills.setVisibility(View.VISIBLE);
            tclSkills.removeAllTags();
            for (String id : selectedCategories.keySet()) {
                tclSkills.addTag(selectedCategories.get(id).getNm());
            }
        } else {
            tclSkills.setVisibility(View.GONE);
            tclSkills.removeAllTags();
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode one press closes the screen and reports RESULT_OK to the caller.
        if (enteredAdEditProfilePurpose) {
            super.onBackPressed();
            setResult(RESULT_OK);
        } else {

            // In completion mode two presses within 2 seconds are needed. The first only arms the
            // flag and shows a toast.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                U.animateExit(mActivity);
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // Disarms the flag after 2000 ms, so a later press starts over.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }

    }

    /**
     * Which image view a pending pick is for; pickImage branches on it.
     */
    enum PhotoSelection {
        PHOTO_FOR_IDENTITY, PHOTO_FOR_IDENTITY_BACK, PHOTO_FOR_PROFILE
    }

    @Override
    public void onCancelRequest(APIF reqType) {
        // Only the profile-image upload creates tempImageFile, so other cancelled requests find it
        // null.
        if (tempImageFile != null)
            tempImageFile.delete();
    }

    @Override
    public void onRequestTimeOut(APIF reqType) {
        if (tempImageFile != null)
            tempImageFile.delete();
    }

    boolean doubleBackToExitPressedOnce = false;

    /**
     * Replaces the stored user with an empty UserInfo, saves it, and opens the welcome screen,
     * finishing this one.
     */
    private void signOut() {
        App.user = new UserInfo();
        App.user.saveUser();
        startActivity(new Intent(mActivity, WelcomeActivity.class));
        U.animateExit(mActivity);
        finish();
    }

    @Override
    public void onRequestComplete(APIF reqType, Response response) {
        switch (reqType) {
            case editProfile:
                // Success is status 1. The server's user then replaces App.user and is saved
                // before navigating. On failure the server message is shown when present.
                ActiveUser userInfo = (ActiveUser) response.body();
                if (userInfo != null && userInfo.getStatus() != null && userInfo.getStatus() == 1) {
                    Log.e("XX1", App.user.getAadharcardbackimage_path() + " $$");

                    App.user = userInfo.getData();
                    App.user.saveUser();
                    Log.e("XX2", App.user.getAadharcardbackimage_path() + " $$");
                    gotoDashboard();
                } else {
                    if (userInfo != null && userInfo.getMessage() != null)
                        U.showTost(mActivity, userInfo.getMessage() + "");
                }
                break;

            // Second stage of saving in edit mode: a status of 1 deletes the temporary file,
            // stores the new image URL on the user and closes the screen.
            case updateWorkerProfileImageByWorkerId:
                ResponseBody body = (ResponseBody) response.body();
                try {
                    JSONObject postObj = new JSONObject(body.string());
                    if (postObj.getInt(K.status) == 1) {
                        if (tempImageFile != null)
                            tempImageFile.delete();

                        String uploadPath = postObj.getJSONObject(K.data).getString(K.uploadPath);
                        App.user.setUploadPath(uploadPath);
                        App.user.saveUser();
                        setResult(RESULT_OK);
                        onBackPressed();
                    } else {

                        U.showTost(mActivity, postObj.getString(K.message));
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                break;

            case LogoutFacebook:
                // The Google session is signed out first when its client is connected. In both
                // branches signOut then clears local data.
                if (App.sessionManager.isConnected()) {
                    Auth.GoogleSignInApi.signOut(App.sessionManager.mGoogleApiClient)
                            .setResultCallback(new ResultCallback<Status>() {
                                @Override
                                public void onResult(@NonNull Status status) {
                                    signOut();
                                }
                            });
                } else {
                    U.logError("GoogleApiClient_" + getLocalClassName(), "GoogleAPIClientNotConnected");
                    signOut();
                }
                break;

            // Parses the district list with Gson. Only status 1 with a non-null list fills the
            // spinner, and a missing body or response shows a toast.
            case getBookServiceDistrict:
                if (response != null) {
                    ResponseBody responseBody = (ResponseBody) response.body();
                    if (responseBody != null) {
                        try {
                            GeneralResponse generalResponse = new Gson().fromJson(responseBody.string(),
                                    GeneralResponse.class);
                            if (generalResponse.getStatus() == 1) {    // 1 means success
                                if (generalResponse.getData() != null && generalResponse.getData().getDistrictList()
                                        != null) {

                                    setDistrictList(generalResponse.getData().getDistrictList());
                                } else {
                                    Log.e(TAG, " onRequestComplete : District list not found ! ");
                                }
                            } else {      // Show error message from server if available
                                if (generalResponse.getMessage() != null) {
                                    Toast.makeText(mActivity, generalResponse.getMessage().getError(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(mActivity, "Failed to parse data!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, "Failed to load data, try again later!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void gotoDashboard() {
        // Runs after a successful editProfile. In edit mode a new cropped picture is first written
        // to a file and uploaded, and the screen closes when that upload completes. Without one it
        // closes at once. In completion mode it opens the dashboard and finishes.
        if (enteredAdEditProfilePurpose) {

            Bitmap bmIdentity = null;
            if (civProfile.getTag() != null) {
                bmIdentity = (Bitmap) civProfile.getTag();
            }

            if (bmIdentity != null) {
                // This local path names the file written from the bitmap. It is separate from the
                // identityPath field used for the identity photo.
                String identityPath = AppSpecific.storeGroupImageAndGetPath(mActivity, bmIdentity);
                tempImageFile = new File(identityPath);
                API.callAPI(mActivity, new API.updateWorkerProfileImageByWorkerId(tempImageFile),
                        APIF.updateWorkerProfileImageByWorkerId);
            } else {
                setResult(RESULT_OK);
                onBackPressed();
            }

        } else {
            startActivity(new Intent(mActivity, DashboardActivity.class));
            U.animateStart(mActivity);
            finish();
        }
    }

    private void getListOfDistricts() {
        // Requests the district list; the response is handled under getBookServiceDistrict in
        // onRequestComplete.
        API.callAPI(mActivity, new API.GetBookServiceDistrict(), APIF.getBookServiceDistrict);
    }

    /**
     * Id of the chosen city; an empty string means none, and Done then asks the user to select a
     * city.
     */
    private String districtId = "";

    private void setDistrictList(final List<District> districtListDefaultNotAcceptableList) {
        // Cleared first so a repeated response does not duplicate names.
        districts.clear();
        for (District district : districtListDefaultNotAcceptableList) {
            districts.add(district.getDistrictName());
        }
        // The prompt is appended after all districts, so spinner positions 0 to n-1 match
        // positions in the server list. The preselection loop below relies on that.
        districts.add("Select city");
        districtAdapter = new SpinnerListAdapter(this, districts);
        selectDistrictSpinner.setTitle("Select city");
        selectDistrictSpinner.setAdapter(districtAdapter);
        // The spinner starts at the position equal to the adapter's count rather than on a
        // district.
        selectDistrictSpinner.setSelection(districtAdapter.getCount());

        selectDistrictSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the selected name back to its id, ignoring case. A name matching no
                // district, such as the prompt, leaves districtId unchanged.
                for (District district : districtListDefaultNotAcceptableList) {
                    if (district.getDistrictName().equalsIgnoreCase((String) districtAdapter.getItem(position))) {
                        districtId = district.getId();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The stored city id is used as districtId even when no list entry matches it. A match
        // also moves the spinner to that district.
        if (App.user != null && App.user.getCity() != null) {
            districtId = App.user.getCity();
            for (int i = 0; i < districtListDefaultNotAcceptableList.size(); i++) {
                if (districtId.equals(districtListDefaultNotAcceptableList.get(i).getId())) {
                    selectDistrictSpinner.setSelection(i);
                }
            }
        }
    }
}

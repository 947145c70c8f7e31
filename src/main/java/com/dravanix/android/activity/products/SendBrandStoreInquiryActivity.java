/*
 * Collects an inquiry for a company store, identified by the ID and TYPE intent extras, and sends
 * it with an optional photo. Tapping the image view runs pickImage, which first checks the camera
 * permissions and, once they are granted, lets the user pick one image whose saved path is kept as
 * the view's tag. The send button runs isAllValid, which copies the four text fields into member
 * strings, and only then builds the request from those strings and the tagged image. The reply's
 * message is shown as a toast, and status 1 closes the screen.
 */
package com.dravanix.android.activity.products;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.custom.image_picker.AndroidImagePicker;
import com.dravanix.android.custom.image_picker.ImageItem;
import com.dravanix.android.utils.PermissionBomb;
import com.dravanix.android.utils.U;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SendBrandStoreInquiryActivity extends AppCompatActivity implements View.OnClickListener, APIConnectionListener {

    public static final String TAG = SendBrandStoreInquiryActivity.class.getSimpleName();
    public static final String ID = "id";
    public static final String TYPE = "type";


    private EditText mDescriptionEditText;
    private EditText mAddressEditText;
    private EditText mMobileNumberEditText;
    private EditText mEmailEditText;
    private Button mSendInquiryButton;
    private ImageView mInquiryImageView;

    private String description;
    private String address;
    private String mobileNumber;
    private String email;

    /**
     * companyStoreId and type stay empty strings when their extras are absent, and are sent that
     * way.
     */
    private String companyStoreId = "";
    private String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_store_inquiry);

        if (getIntent().hasExtra(ID)) {
            companyStoreId = getIntent().getStringExtra(ID);
        }

        if (getIntent().hasExtra(TYPE)) {
            type = getIntent().getStringExtra(TYPE);
        }

        findViews();

    }

    private void findViews() {

        mInquiryImageView = (ImageView) findViewById(R.id.activity_company_store_inquiry_imageView_sendInquiry);
        mInquiryImageView.setOnClickListener(this);
        mDescriptionEditText = (EditText) findViewById(R.id.activity_company_store_inquiry_editText_description);
        mAddressEditText = (EditText) findViewById(R.id.activity_company_store_inquiry_editText_address);
        mMobileNumberEditText = (EditText) findViewById(R.id.activity_company_store_inquiry_editText_mobileNumber);
        mEmailEditText = (EditText) findViewById(R.id.activity_company_store_inquiry_editText_emailId);
        mSendInquiryButton = (Button) findViewById(R.id.activity_company_store_inquiry_button_sendInquiry);
        mSendInquiryButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.activity_company_store_inquiry_imageView_sendInquiry: {
                pickImage();
            }
            break;

            case R.id.activity_company_store_inquiry_button_sendInquiry: {

                // isAllValid must run first, because it is what sets description, address,
                // mobileNumber and email from the fields.
                if (isAllValid()) {

                    // The tag holds the path saved by the picker callback; without a picked image,
                    // no file is sent.
                    String imagePath = mInquiryImageView.getTag() != null ? (String) mInquiryImageView.getTag() : null;
                    // The file for that path goes through U.compressImageForUpload, and its return
                    // value is what the request carries.
                    File file = imagePath != null ? U.compressImageForUpload(this, new File(imagePath)) : null;

                    API.callAPI(this, new API.SendCompanyStoreInquiry(file, companyStoreId, type, description, address, mobileNumber, email), APIF.sendCompanyStoreInquiry);

                }
            }
            break;
        }
    }


    public void pickImage() {

        // If the permissions are already held, the picker opens directly; otherwise the permission
        // dialog is shown and the picker waits for a retry.
        if (PermissionBomb.hasPermissions(this, U.getPermissionListForImageCaptureTake())) {
            AndroidImagePicker.getInstance().pickSingle(SendBrandStoreInquiryActivity.this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                @Override
                public void onImagePickComplete(List<ImageItem> items) {

                    // Only the first picked item is used; a null or empty result leaves the
                    // previous preview and tag unchanged.
                    if (items != null && items.size() > 0) {

                        Bitmap bitmap = BitmapFactory.decodeFile(items.get(0).path);

                        // The preview is decoded from the path returned here, and the same path
                        // goes into the tag that the send button reads, so preview and upload use
                        // one file.
                        String photoPath = U.storeImageAndGetPath(SendBrandStoreInquiryActivity.this, bitmap);
                        mInquiryImageView.setImageBitmap(BitmapFactory.decodeFile(photoPath));
                        mInquiryImageView.setTag(photoPath);
                    }
                }
            });

        } else {

            PermissionBomb.requestPermissions(SendBrandStoreInquiryActivity.this, permissionListener, "Camera permission is necessary. Proceed further?",
                    "Yes", "No", "Cancel", U.getPermissionListForImageCaptureTake());

        }
    }

    /**
     * Only triggerPermissionRetry acts, by calling pickImage again so the permission check reruns;
     * rejection, denial and dialog events do nothing.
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
        public void onDisplayDialog() {
        }

        @Override
        public void onCloseDialog() {
        }
    };


    /**
     * Checks run in order and stop at the first failure, setting an error on that field only.
     * Values are taken as typed, without trimming, so a field holding only spaces passes the empty
     * check.
     */
    private boolean isAllValid() {

        description = mDescriptionEditText.getText().toString();
        address = mAddressEditText.getText().toString();
        mobileNumber = mMobileNumberEditText.getText().toString();
        email = mEmailEditText.getText().toString();

        if (description.equals("")) {
            mDescriptionEditText.setError("Description can't be empty");
            return false;
        }

        if (address.equals("")) {
            mAddressEditText.setError("Address can't be empty");
            return false;
        }

        if (mobileNumber.equals("")) {
            mMobileNumberEditText.setError("Mobile number can't be empty");
            return false;
        }

        // Any 10 characters pass, because digits are not checked here; for example "98765" fails
        // with length 5.
        if (mobileNumber.length() != 10) {
            mMobileNumberEditText.setError("Invalid mobile number");
            return false;
        }

        if (email.equals("")) {
            mEmailEditText.setError("Email can't be empty");
            return false;
        }

        // The email must match the platform's Patterns.EMAIL_ADDRESS pattern.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEmailEditText.setError("Invalid email id");
            return false;
        }

        return true;
    }

    @Override
    public void onCancelRequest(APIF req) {
        // Cancelled and timed-out sends are only logged; the form keeps its contents for another
        // try.
        Log.e(TAG, " onCancelRequest : req flag " + req);
    }

    @Override
    public void onRequestTimeOut(APIF req) {
        Log.e(TAG, " onRequestTimeOut : req flag " + req);
    }

    @Override
    public void onRequestComplete(APIF req, Response response) {

        // A null response or a null body is only logged.
        if (response != null) {
            ResponseBody responseBody = (ResponseBody) response.body();

            if (responseBody != null) {

                switch (req) {

                    case sendCompanyStoreInquiry: {
                        try {
                            // Parsed with org.json. A body that is not a JSON object, or a
                            // "message" that is not an object, ends in the JSONException handler.
                            JSONObject jsonObject = new JSONObject(responseBody.string());

                            if (jsonObject.has("message")) {

                                JSONObject messageObject = jsonObject.getJSONObject("message");

                                // A success text takes precedence over an error text when both are
                                // present.
                                if (messageObject != null && messageObject.has("success")) {
                                    Toast.makeText(this, messageObject.getString("success"), Toast.LENGTH_SHORT).show();

                                } else if (messageObject != null && messageObject.has("error")) {
                                    Toast.makeText(this, messageObject.getString("error"), Toast.LENGTH_SHORT).show();
                                }
                            }

                            // The screen closes only on status 1; otherwise the user stays on the
                            // form to correct it and resend.
                            if (jsonObject.has("status") && jsonObject.getInt("status") == 1) {
                                finish();
                            }

                        } catch (IOException e) {
                            Log.e(TAG, " onRequestComplete : IOException ", e);
                        } catch (JSONException e) {
                            Log.e(TAG, " onRequestComplete : JSONException ", e);
                        }
                    }
                    break;
                }
            } else {
                Log.e(TAG, " onRequestComplete : Response body is null ");
            }
        } else {
            Log.e(TAG, " onRequestComplete : Response is null ");
        }
    }

}

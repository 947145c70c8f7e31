/*
 * Lets a worker view, add and delete work photos in a grid filled from the server. After creation
 * it requests the worker's service limits. Once the views are laid out, it hides the delete
 * controls, builds a grid whose first cell is an add-photo tile and requests the existing photos.
 * Each API reply comes back through onRequestComplete. Picked images are uploaded only if their
 * count fits the stored photo limit, and the delete controls switch the grid into a checkbox mode
 * whose checked positions are sent for deletion. Any add or delete reply handled there rebuilds
 * the grid and fetches the limits again.
 */
package com.dravanix.android.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.application.App;
import com.dravanix.android.custom.image_picker.AndroidImagePicker;
import com.dravanix.android.custom.image_picker.ImageItem;
import com.dravanix.android.custom.ios.MyDialogListener;
import com.dravanix.android.custom.ios.StytledDialog;
import com.dravanix.android.models.temp_packages.ResponseGetWorkerPhoto;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.PermissionBomb;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class WorkerPhotoAddActivity extends GeneralActivity implements APIConnectionListener {


    @BindView(R.id.gvPics)
    GridView gvPics;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.tvDelete)
    TextView tvDelete;

    @BindView(R.id.ivDelete)
    ImageView ivDelete;

    @BindView(R.id.ivNavigation)
    ImageView ivNavigation;

    ArrayList<PicsHolder> picsHolders;
    PicsAddAdapter addAdapter;

    @Override
    public void afterOnCreate() {
        callServiceLimitApi();
        // Posted so it runs after layout: before the views are measured getMeasuredWidth returns
        // 0, and hideDeleteViews would not move Cancel and Delete off screen.
        tvCancel.post(new Runnable() {
            @Override
            public void run() {
                // Duration 0 puts the screen straight into its browsing state without a visible
                // slide.
                hideDeleteViews(0);
                loadPics();

            }
        });
    }

    private void callServiceLimitApi() {
        API.callAPI(mActivity, new API.setWorkerServiceValidation(), APIF.setWorkerServiceValidation);
    }

    /**
     * Leaves selection mode: Cancel slides left and Delete slides right by their own widths, out
     * of view, while the back and delete icons return to offset 0. Clearing selectedPhotos here
     * keeps stale positions from reaching the next selection or a rebuilt grid. The adapter
     * refresh then hides every checkbox and shows the add tile again.
     */
    private void hideDeleteViews(int animationDuration) {
        isHidden = true;
        selectedPhotos.clear();
        tvCancel.animate().translationX(-tvCancel.getMeasuredWidth()).setDuration(animationDuration).start();
        tvDelete.animate().translationX(tvDelete.getMeasuredWidth()).setDuration(animationDuration).start();

        ivNavigation.animate().translationX(0).setDuration(animationDuration).start();
        ivDelete.animate().translationX(0).setDuration(animationDuration).start();
        if (addAdapter != null) {
            addAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Enters selection mode, the mirror of hideDeleteViews: Cancel and Delete slide into view and
     * the back and delete icons slide out by their widths. With isHidden false, the refreshed grid
     * shows a checkbox on each photo cell and hides the add tile.
     */
    private void showDeleteViews(int animationDuration) {
        tvCancel.animate().translationX(0).setDuration(animationDuration).start();
        tvDelete.animate().translationX(0).setDuration(animationDuration).start();

        ivNavigation.animate().translationX(-ivNavigation.getMeasuredWidth()).setDuration(animationDuration).start();
        ivDelete.animate().translationX(ivDelete.getMeasuredWidth()).setDuration(animationDuration).start();

        isHidden = false;
        if (addAdapter != null) {
            addAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the grid from nothing: position 0 holds the add-photo tile, and server photos are
     * appended after it when the getWorkerPhoto reply arrives. A fresh list and adapter are made
     * on each call, so running this after an add or delete drops old cells rather than duplicating
     * them.
     */
    private void loadPics() {
        picsHolders = new ArrayList<>();
        picsHolders.add(new PicsHolder(PicsType.PhotoTaker, R.drawable.ic_photo_add_holder));
        addAdapter = new PicsAddAdapter();
        gvPics.setAdapter(addAdapter);

        API.callAPI(mActivity, new API.getWorkerPhoto(), APIF.getWorkerPhoto);

    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_worker_photo_add);
    }

    /**
     * True while the delete controls are off screen (browsing); false while photos can be checked
     * for deletion.
     */
    boolean isHidden = false;

    @OnClick({R.id.ivNavigation, R.id.ivDelete, R.id.tvCancel, R.id.tvDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;

            // The delete icon and Cancel both flip between browsing and selection mode.
            case R.id.ivDelete:
            case R.id.tvCancel:
                toggleDisplayMode();
                break;
            case R.id.tvDelete:
                if (selectedPhotos.size() > 0) {

                    // The prompt quotes the number of checked cells; for example, three checked
                    // photos ask to remove selected 3 images.
                    StytledDialog.showIosAlertVertical(mActivity, "Delete Photos", "Do you want to remove selected " + selectedPhotos.size() + " images?", "No", "Yes", "", false, false, new MyDialogListener() {
                        @Override
                        public void onFirst(DialogInterface dialog) {

                        }

                        @Override
                        public void onSecond(DialogInterface dialog) {
                            // Comma-separated ids of the selected photos
                            String ids = "";
                            // Each entry is a grid position, not a photo id. The add tile at
                            // position 0 cannot be checked because its checkbox is invisible, so
                            // the cast to Datum holds.
                            for (int i : selectedPhotos) {
                                ids += ((ResponseGetWorkerPhoto.Datum)picsHolders.get(i).object).getId() + ",";
                            }
                            // Cuts at the last comma to drop only the trailing separator:
                            // positions holding ids 10 and 14 build "10,14," and become "10,14".
                            if (ids.length() > 0)
                                ids = ids.substring(0, ids.lastIndexOf(','));
                            API.callAPI(mActivity, new API.deleteWorkerPhotoById(ids), APIF.deleteWorkerPhotoById);
                        }
                    });

                } else {
                    U.showTost(mActivity, "Select images to delete.");
                }
                break;
        }
    }

    /**
     * Passes 300 ms so the switch is animated, unlike the instant setup after creation.
     */
    private void toggleDisplayMode() {
        if (isHidden) {
            showDeleteViews(300);
        } else {
            hideDeleteViews(300);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionBomb together with permissionListener, which is how a
        // retry gets back to pickImage.
        PermissionBomb.onRequestPermissionsResult(mActivity, permissionListener, requestCode, permissions, grantResults, "Cancel");
    }


    /**
     * Opens the multi-image picker only when the capture permissions are already held; otherwise
     * it asks for them, and a retry from the permission listener calls this method again.
     */
    public void pickImage() {
        if (PermissionBomb.hasPermissions(mActivity, U.getPermissionListForImageCaptureTake())) {
            AndroidImagePicker.getInstance().pickMulti(mActivity, true, new AndroidImagePicker.OnImagePickCompleteListener() {
                @Override
                public void onImagePickComplete(List<ImageItem> items) {

                    if (items != null && items.size() > 0) {
                        // The picked count is checked against the limit stored on App.user, which
                        // parseData refreshes. With a limit of "5", picking 5 images uploads them,
                        // while picking 6 opens the purchase alert instead.
                        if (items.size() <= Integer.parseInt(App.user.getWorkPhotoLimit())) {
                            // The list is reused across picks but emptied first, so each upload
                            // sends only this pick's images.
                            if (selectedImages == null) {
                                selectedImages = new ArrayList<>();
                            } else {
                                if (selectedImages.size() > 0) {
                                    selectedImages.clear();
                                }
                            }

                            for (ImageItem item : items) {
                                selectedImages.add(U.compressImageForUpload(mActivity, new File(item.path)));
                            }
                            // All compressed files go in one addWorkerPhoto request; its reply
                            // triggers the grid rebuild in onRequestComplete.
                            API.callAPI(mActivity, new API.addWorkerPhoto(selectedImages.toArray(new File[selectedImages.size()])), APIF.addWorkerPhoto);
                        } else {
                            U.showAlert(mActivity, "Photo subscription", "Your work photo subscription limit exceeded, please purchase some more to continue", false, "Purchase", "No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Choosing Purchase closes this screen and hands the caller a
                                    // result carrying the purchase_redirection extra.
                                    setResult(-20, new Intent().putExtra("purchase_redirection", "Add_more_work_photo"));
                                    finish();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                        }

                    }
                }
            });
        } else {
            PermissionBomb.requestPermissions(mActivity, permissionListener, "Camera permission is necessary. Proceed further?", "Yes", "No", "Cancel", U.getPermissionListForImageCaptureTake());
        }

    }

    /**
     * Only triggerPermissionRetry acts, by running pickImage again; the other callbacks are empty.
     */
    PermissionBomb.PermissionListener permissionListener = new PermissionBomb.PermissionListener() {
        @Override
        public void onDisplayDialog() {

        }

        @Override
        public void onCloseDialog() {

        }

        @Override
        public void onPermissionRequestRejectedAction() {

        }

        @Override
        public void triggerPermissionRetry() {
            pickImage();
        }

        @Override
        public void onPermissionsDeniedAction() {

        }
    };

    @Override

    protected void onDestroy() {
        // Releases the picker singleton before the activity itself is torn down.
        AndroidImagePicker.getInstance().onDestroy();
        super.onDestroy();
    }

    /**
     * Compressed copies of the last picked images, filled by pickImage and sent as one array in a
     * single upload.
     */
    ArrayList<File> selectedImages;

    /**
     * Shows one photo in a near full-screen dialog. A null path leaves the image view empty, and
     * the dialog closes from its close icon or, being cancelable, with back.
     */
    private void createZoomImageDialog(String image) {

        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_zoom_image);
        setDialogParams(dialog);
        ImageView ivZoom = (ImageView) dialog.findViewById(R.id.dialog_zoom_imageView);
        if (image != null) {
            Picasso.with(mActivity).load(image).into(ivZoom);
        }
        dialog.setCancelable(true);
        dialog.show();

        ImageView ivCloseZoom = (ImageView) dialog.findViewById(R.id.dialog_zoom_imageView_close);
        ivCloseZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Sizes the dialog window to the display size less 20 pixels in width and 30 in height; on a
     * 1080 by 1920 display the window becomes 1060 by 1890.
     */
    private void setDialogParams(Dialog dialog) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x - 20;
        int height = size.y - 30;
        dialog.getWindow().setLayout(width, height);
    }


    @Override
    public void onRequestComplete(APIF method, Response response) {
        switch (method) {
            case getWorkerPhoto:
                ResponseGetWorkerPhoto responseGetWorkerPhoto = (ResponseGetWorkerPhoto) response.body();
                // On status 1 each returned photo becomes a viewer cell after the add tile; any
                // other status shows the server message. The adapter is refreshed in both cases.
                if (responseGetWorkerPhoto.getStatus() == 1) {
                    for (ResponseGetWorkerPhoto.Datum t : responseGetWorkerPhoto.getData()) {
                        picsHolders.add(new PicsHolder(PicsType.PhotoViewer, t));
                    }
                } else {
                    U.showTost(mActivity, responseGetWorkerPhoto.getMessage() + "");
                }
                addAdapter.notifyDataSetChanged();
                break;

            case setWorkerServiceValidation:

                // This reply arrives as a raw body and is parsed by hand; a JSON or read failure
                // is only logged, so the stored limits stay as they were.
                ResponseBody resBody = (ResponseBody) response.body();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(resBody.string());
                    parseData(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            // Either change resets selection mode, rebuilds the grid from the server and fetches
            // the limits again, so a later pick is checked against the updated photo limit.
            case deleteWorkerPhotoById:
            case addWorkerPhoto:
                hideDeleteViews(300);
                loadPics();
                callServiceLimitApi();
                break;
        }
    }

    /**
     * Status 0 shows the server message. Status 1 with a data object copies each limit present
     * there onto App.user as a string, leaving absent ones unchanged. Other status values and a
     * missing status are ignored.
     */
    private void parseData(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has(K.status)) {
            if (jsonObject.getInt(K.status) == 0) {
                U.showTost(mActivity, jsonObject.getString(K.message) + "");
            } else if (jsonObject.getInt(K.status) == 1) {
                if (jsonObject.has(K.data)) {
                    JSONObject odata = jsonObject.getJSONObject(K.data);
                    if (odata.has(K.sms)) {
                        App.user.setSmsLimit(odata.getString(K.sms));
                    }
                    if (odata.has(K.pushNotification)) {
                        App.user.setPushNotificationLimit(odata.getString(K.pushNotification));
                    }
                    if (odata.has(K.starRatting)) {
                        App.user.setStarRatingLimit(odata.getString(K.starRatting));
                    }
                    if (odata.has(K.location)) {
                        App.user.setLocationLimit(odata.getString(K.location));
                    }
                    if (odata.has(K.photo)) {
                        App.user.setWorkPhotoLimit(odata.getString(K.photo));
                    }
                    if (odata.has(K.marketing)) {
                        App.user.setMarketingLimit(odata.getString(K.marketing));
                    }
                }
            }
        }
    }

    @Override
    public void onCancelRequest(APIF method) {

    }

    @Override
    public void onRequestTimeOut(APIF method) {

    }


    /**
     * Draws picsHolders in order; item ids are simply positions, matching how selectedPhotos
     * records checked cells.
     */
    class PicsAddAdapter extends BaseAdapter {

        @Override
        public int getItemViewType(int position) {
            return picsHolders.get(position).picsType.ordinal();
        }

        @Override
        public int getCount() {
            return picsHolders.size();
        }

        @Override
        public Object getItem(int position) {
            return picsHolders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Child views are stored as tags keyed by their ids, so a recycled row skips the
            // findViewById lookups.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.row_gv_pics, parent, false);
                convertView.setTag(R.id.picture, convertView.findViewById(R.id.picture));
                convertView.setTag(R.id.text, convertView.findViewById(R.id.text));
                convertView.setTag(R.id.cbSelector, convertView.findViewById(R.id.cbSelector));
            }
            ImageView image = (ImageView) convertView.getTag(R.id.picture);

            final CheckBox cbSelector = (CheckBox) convertView.getTag(R.id.cbSelector);
            if (!isHidden) {
                cbSelector.setVisibility(View.VISIBLE);
                // The old listener is detached before setChecked. Otherwise, restoring a recycled
                // row's state would fire the listener bound to that row's previous position and
                // change the selection.
                cbSelector.setOnCheckedChangeListener(null);
                if (selectedPhotos.contains(position)) {
                    cbSelector.setChecked(true);
                } else {
                    cbSelector.setChecked(false);
                }
                cbSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (!selectedPhotos.contains(position)) {
                                selectedPhotos.add(position);
                            }
                        } else {
                            if (selectedPhotos.contains(position)) {
                                // Removes by index in a loop because remove(position) on this
                                // Integer list would treat position as an index, not as the value
                                // to remove.
                                for (int i = 0; i < selectedPhotos.size(); i++) {
                                    if (selectedPhotos.get(i) == position) {
                                        selectedPhotos.remove(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
            } else {
                cbSelector.setVisibility(View.GONE);
            }

            if (picsHolders.get(position).picsType == PicsType.PhotoTaker) {

                image.setImageResource((Integer) picsHolders.get(position).object);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickImage();
                    }
                });
                // The add tile never shows a checkbox, overriding the VISIBLE set above, and its
                // image shows only outside selection mode.
                cbSelector.setVisibility(View.INVISIBLE);
                if (isHidden) {
                    image.setVisibility(View.VISIBLE);
                } else {
                    image.setVisibility(View.INVISIBLE);
                }


            } else {

                final ResponseGetWorkerPhoto.Datum datum = (ResponseGetWorkerPhoto.Datum) picsHolders.get(position).object;
                image.setVisibility(View.VISIBLE);
                // Loads the server path, showing the placeholder while loading and on error;
                // tapping the cell opens the zoom dialog for the same path.
                Glide.with(image.getContext())
                        .load(datum.getUploadPath())
                        .apply(new RequestOptions().error(R.drawable.ic_default_image_placeholder).placeholder(R.drawable.ic_default_image_placeholder))
                        .into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createZoomImageDialog(datum.getUploadPath());
                    }
                });
            }


            return convertView;
        }

    }

    /**
     * Grid positions of checked photo cells, without duplicates. They hold only for the current
     * picsHolders list and are cleared whenever selection mode ends.
     */
    ArrayList<Integer> selectedPhotos = new ArrayList<>();

    /**
     * object holds a drawable resource id for PhotoTaker and a ResponseGetWorkerPhoto.Datum for
     * PhotoViewer; getView casts it according to picsType.
     */
    class PicsHolder {
        PicsType picsType;
        Object object;

        public PicsHolder(PicsType picsType, Object object) {
            this.picsType = picsType;
            this.object = object;
        }
    }

    enum PicsType {
        PhotoTaker,
        PhotoViewer

    }
}

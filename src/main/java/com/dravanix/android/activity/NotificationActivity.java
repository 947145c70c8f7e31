/*
 * Lists admin-sent notifications for the signed-in account and lets the user save a notification's
 * image to the public Pictures folder. afterOnCreate chooses the worker or customer branch through
 * isWorker and builds a GeneralListAdapter over objects. It then requests the matching list and
 * registers DownloadCompleteReceiver. onRequestComplete appends the returned items and refreshes
 * the adapter. A Save row event checks storage permission and the URL, then enqueues a
 * DownloadManager request and records its id in refIds, which the receiver later matches against
 * completion broadcasts.
 */
package com.dravanix.android.activity;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.URLUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.application.App;
import com.dravanix.android.interfaces.SingleEventListener;
import com.dravanix.android.models.temp_packages.ResponseUserNotification;
import com.dravanix.android.models.temp_packages.ResponseWorkerNotification;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.PermissionBomb;
import com.dravanix.android.utils.U;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import retrofit2.Response;

public class NotificationActivity extends GeneralActivity implements APIConnectionListener {


    /**
     * Rows for the adapter; only onRequestComplete adds to it, appending and then calling
     * notifyDataSetChanged, and nothing here removes entries, so it holds only worker Datum or
     * only customer Datum objects, matching the list that isWorker selected.
     */
    ArrayList<Object> objects = new ArrayList<>();

    @BindView(R.id.rvSMSServiceList)
    RecyclerView rvSMSServiceList;

    private GeneralListAdapter adapter;

    /**
     * The order matters: the adapter must exist before the list request is sent, because
     * onRequestComplete calls adapter.notifyDataSetChanged, and the receiver must be registered
     * before a save can finish for its completion to be seen.
     */
    @Override
    public void afterOnCreate() {
        rvSMSServiceList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The row layout is picked by the same isWorker test as the request below, so each row and
        // each event payload carries the Datum type that the casts in this listener expect.
        adapter = new GeneralListAdapter(objects, new SingleEventListener() {
            @Override
            public void onEventOccured(int eventId, Bundle data) {
                // Only event id 2 is handled; any other id falls out of the switch and is ignored.
                switch (eventId) {
                    case 2:
                        // The action arrives as an int and is compared with RowClick ordinals, so
                        // a Save tap must send 0.
                        int action = data.getInt(K.message);
                        Serializable object = data.getSerializable(K.mObject);

                        if (action == RowClick.Save.ordinal()) {
                            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

                            // The cast relies on objects holding the type requested in
                            // afterOnCreate for the same isWorker result; an item of the other
                            // type would throw ClassCastException here.
                            if (isWorker()) {

                                ResponseWorkerNotification.Datum datum = (ResponseWorkerNotification.Datum) object;
                                // With permission already granted the image is enqueued at once;
                                // otherwise only the permission request runs, nothing is
                                // downloaded for this tap, and
                                // permissionListener.triggerPermissionRetry asks the user to press
                                // save again.
                                if (PermissionBomb.hasPermissions(mActivity, U.getPermissionListForExternalStorage())) {
                                    // do the work!
                                    if (URLUtil.isValidUrl(datum.getImageUrl())) {
                                        processToSaveImageForWorker(downloadManager, datum);
                                    } else
                                        U.showTost(mActivity, "Invalid Url found !!");

                                } else {
                                    PermissionBomb.requestPermissions(mActivity, permissionListener, "Storage permission is necessary. Proceed further?", "Yes", "No", "Exit", U.getPermissionListForExternalStorage());
                                }

                            } else {
                                ResponseUserNotification.Datum datum = (ResponseUserNotification.Datum) object;
                                if (PermissionBomb.hasPermissions(mActivity, U.getPermissionListForExternalStorage())) {
                                    // do the work!
                                    if (URLUtil.isValidUrl(datum.getImageUrl()))
                                        processToSaveImageForUser(downloadManager, datum);
                                    else
                                        U.showTost(mActivity, "Invalid Url found !!");

                                } else {
                                    PermissionBomb.requestPermissions(mActivity, permissionListener, "Storage permission is necessary. Proceed further?", "Yes", "No", "Exit", U.getPermissionListForExternalStorage());
                                }

                            }
                            MediaScannerConnection.scanFile(mActivity, new String[]{"/Skill home"}, new String[]{"images/*"}, null);

                        }

                        break;
                }
            }
        }, isWorker() ? R.layout.row_notification_worker : R.layout.row_notification_user);

        rvSMSServiceList.setAdapter(adapter);

        // Each branch sends a different APIF value, and onRequestComplete switches on that same
        // value to know which response class to cast the body to.
        if (isWorker())
            API.callAPI(mActivity, new API.getAdminSendWorkerNotifyList(), APIF.getAdminSendWorkerNotifyList);
        else
            API.callAPI(mActivity, new API.getAdminSendCustomerNotifyList(), APIF.getAdminSendCustomerNotifyList);


        // Being an inner class, the receiver reads refIds and calls getSystemService on this
        // activity; the matching unregisterReceiver is in onDestroy.
        mReceiver = new DownloadCompleteReceiver();
        IntentFilter intentFilter = new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Saves the image under "Skill home/ worker pics" in the public Pictures folder (a standard
     * directory, as DownloadManager asks from Android 10 on). The file name is the
     * current epoch milliseconds plus ".jpg", e.g. 1500000000000.jpg.
     */
    private void processToSaveImageForWorker(DownloadManager downloadManager, ResponseWorkerNotification.Datum datum) {
        // The URL was already checked with URLUtil.isValidUrl by the caller, so Uri.parse gets a
        // well-formed address.
        Uri Download_Uri = Uri.parse(datum.getImageUrl());
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

        //Restrict the types of networks over which this download may proceed.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        //Set whether this download may proceed over a roaming connection.
        request.setAllowedOverRoaming(false);
        //Set the title of this download, to be displayed in notifications (if enabled).
        request.setTitle(datum.getTitle());
        //Set a description of this download, to be displayed in notifications (if enabled)
        request.setDescription(datum.getMessage());
        //Show the download in the system Downloads UI
        request.setVisibleInDownloadsUi(true);
        // VISIBILITY_VISIBLE shows the system notification only while the download runs, so the
        // completion notification comes from DownloadCompleteReceiver instead.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        //Set the local destination for the downloaded file to a path within the public external storage directory
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "Skill home/ worker pics/" + new Date().getTime() + ".jpg");

        // Lets the media scanner index the file once the download completes, so it can appear in
        // gallery apps.
        request.allowScanningByMediaScanner();

        // enqueue returns the id that the completion broadcast carries as EXTRA_DOWNLOAD_ID;
        // keeping it in refIds is what makes the receiver react to this download.
        long refid = downloadManager.enqueue(request);
        refIds.add(refid);

    }

    /**
     * Same steps as processToSaveImageForWorker for customer items, but the file goes to the user
     * pics subfolder, e.g. Pictures/Skill home/ user pics/1500000000000.jpg.
     */
    private void processToSaveImageForUser(DownloadManager downloadManager, ResponseUserNotification.Datum datum) {
        Uri Download_Uri = Uri.parse(datum.getImageUrl());
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

        //Restrict the types of networks over which this download may proceed.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        //Set whether this download may proceed over a roaming connection.
        request.setAllowedOverRoaming(false);
        //Set the title of this download, to be displayed in notifications (if enabled).
        request.setTitle(datum.getTitle());
        //Set a description of this download, to be displayed in notifications (if enabled)
        request.setDescription(datum.getMessage());
        //Show the download in the system Downloads UI
        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        //Set the local destination for the downloaded file to a path within the public external storage directory
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "Skill home/ user pics/" + new Date().getTime() + ".jpg");

        request.allowScanningByMediaScanner();

        // Tracked the same way as worker downloads, so the receiver treats both kinds alike.
        long refid = downloadManager.enqueue(request);
        refIds.add(refid);

    }

    /**
     * Stays null until afterOnCreate runs, which is why onDestroy checks it before unregistering.
     */
    private DownloadCompleteReceiver mReceiver;
    /**
     * Ids of downloads enqueued from this screen, in enqueue order; entries are only ever added.
     */
    private List<Long> refIds = new ArrayList<>();

    /**
     * True when App.user's type equals "4" ignoring case; App.user and its type must be non-null
     * or this throws NullPointerException. It is evaluated on each call, so every branch follows
     * the current App.user.
     */
    public boolean isWorker() {
        return App.user.getUserType().equalsIgnoreCase("4");
    }

    /**
     * Supplies the layout that holds rvSMSServiceList and ivNavigation, the two views the binding
     * class looks up.
     */
    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_notification);
    }

    /**
     * Only ivNavigation is bound to this method, so the id check always matches; going through
     * onBackPressed keeps the U.animateExit call on this path too.
     */
    @OnClick(R.id.ivNavigation)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivNavigation) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Skipped when afterOnCreate never created the receiver, because unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Every exit path here, including the navigation icon and permission denial, passes through
     * this method and so gets the U.animateExit call.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }

    /**
     * Handles only the two list requests; the body is cast to the response class that matches
     * apiType.
     */
    @Override
    public void onRequestComplete(APIF apiType, Response response) {
        switch (apiType) {
            case getAdminSendWorkerNotifyList:

                ResponseWorkerNotification workerNotification = (ResponseWorkerNotification) response.body();

                // Only status 1 appends the items; any other value passes the response's message
                // to U.showTost.
                if (workerNotification.getStatus() == 1) {
                    List<ResponseWorkerNotification.Datum> list = workerNotification.getData();
                    // Items are appended, not replaced, so a second response of the same kind
                    // would list its items after the first.
                    objects.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    U.showTost(mActivity, workerNotification.getMessage());
                }


                break;
            case getAdminSendCustomerNotifyList:

                ResponseUserNotification userNotification = (ResponseUserNotification) response.body();

                if (userNotification.getStatus() == 1) {
                    List<ResponseUserNotification.Datum> list = userNotification.getData();
                    objects.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    U.showTost(mActivity, userNotification.getMessage());
                }

                break;
        }

    }

    /**
     * A cancelled or timed-out list request leaves objects as it was, so the screen stays empty if
     * nothing arrived.
     */
    @Override
    public void onCancelRequest(APIF apiType) {

    }

    @Override
    public void onRequestTimeOut(APIF apiType) {

    }

    /**
     * Row actions travel as ordinals in the event bundle; Save is ordinal 0.
     */
    public enum RowClick {
        Save
    }

    /**
     * Receives every ACTION_DOWNLOAD_COMPLETE broadcast while registered, including ones for
     * downloads not started here, so it filters by refIds.
     */
    private class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

                // The toast is shown only for a tracked download that ended successfully.
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                Bundle extras = intent.getExtras();
                // -1 is used when the intent carries no id.
                long downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                String title = "";
                String description = "";

                if (refIds != null) {
                    for (Long refid : refIds) {
                        // refid is a Long and downloadID a long, so refid is unboxed and the
                        // comparison is by value, not by reference.
                        if (refid == downloadID) {

                            DownloadManager.Query q = new DownloadManager.Query();
                            // Reads the id again from the extras bundle under the same key, so the
                            // query targets the download that just finished.
                            q.setFilterById(extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID));
                            Cursor cursor = downloadManager.query(q);
                            // The toast and notification are posted only when the row exists with
                            // a successful status.
                            if (cursor.moveToFirst()) {
                                // A failed or missing download produces no message or
                                // notification, only the cursor close.
                                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                    title = cursor.getString(
                                            cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));

                                    description = cursor.getString(
                                            cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));

                                    U.showTost(context, "Image downloaded successfully");

                                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                                    builder.setSmallIcon(R.mipmap.ic_launcher)
                                            .setContentTitle("Image File " + title + " saved successfully.")
                                            .setContentText(description);

                                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                                    // A random int is used as the notification id, so successive
                                    // saves usually get distinct ids and do not replace one
                                    // another.
                                    notificationManager.notify(new Random().nextInt(), builder.build());
                                }
                            }
                            // Closed whether or not a row was found.
                            cursor.close();
                        }
                    }
                }
                // Sent for every completion broadcast, tracked or not, asking for a scan of the
                // external storage root.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }


        }
    }

    /**
     * Denial or rejection leaves the screen through onBackPressed; a retry only passes a message
     * to U.showTost, so the save is not resumed automatically.
     */
    PermissionBomb.PermissionListener permissionListener = new PermissionBomb.PermissionListener() {
        @Override
        public void onDisplayDialog() {

        }

        @Override
        public void onCloseDialog() {

        }

        @Override
        public void onPermissionsDeniedAction() {
            onBackPressed();
        }

        @Override
        public void onPermissionRequestRejectedAction() {
            onBackPressed();
        }

        @Override
        public void triggerPermissionRetry() {
            U.showTost(mActivity, "Please try to save again!!");
        }
    };

}

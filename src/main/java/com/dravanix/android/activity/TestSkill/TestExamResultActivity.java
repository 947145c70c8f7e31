/*
 * Shows a test result: counts from the intent's result data fill four text views and a two-slice
 * pie chart of correct versus wrong answers. An optional PDF, whose name and URL come from the
 * shared Singleton, can be downloaded or viewed. Downloads go through DownloadManager into the
 * public Downloads folder. Their IDs and an open-after-download flag sit in fields that a
 * receiver, registered only while resumed, checks on each completion broadcast. When the flag was
 * set, the receiver clicks the view button again after two seconds so the local file opens in a
 * dialog.
 */
package com.dravanix.android.activity.TestSkill;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.dravanix.android.R;
import com.dravanix.android.models.TestExamResultResponse;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.LocalUrlValidator;
import com.dravanix.android.utils.PermissionBomb;
import com.dravanix.android.utils.Singleton;
import com.dravanix.android.utils.U;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class TestExamResultActivity extends AppCompatActivity implements OnChartValueSelectedListener {

    @BindView(R.id.chart1)
    PieChart chart;
    /**
     * Result counts read from the launching intent in getDataExtras. Both setupChart and
     * setdataMain read it, so it must be set before either runs.
     */
    TestExamResultResponse.Data data;
    @BindView(R.id.tvTotalQuestions)
    TextView tvTotalQuestions;
    @BindView(R.id.tvTotalAttempt)
    TextView tvTotalAttempt;
    @BindView(R.id.tvTotalMarks)
    TextView tvTotalMarks;
    @BindView(R.id.tvObtainMarks)
    TextView tvObtainMarks;
    @BindView(R.id.llDownloadPdf)
    LinearLayout llDownloadPdf;
    @BindView(R.id.llViewPdf)
    LinearLayout llViewPdf;
    /**
     * One flag covers every pending download, so the most recent enqueue decides it. A
     * download-only request after a view request clears it. The receiver resets it to false after
     * handling a matching ID.
     */
    private boolean shouldOpenPdf;

    private DownloadCompleteReceiver mReceiver;
    Singleton singleton;
    /**
     * IDs returned by DownloadManager.enqueue. Completion broadcasts whose ID is not in this list
     * trigger no toast, notification or reopen.
     */
    private List<Long> refIds = new ArrayList<>();
    /**
     * An empty name means there is no PDF. Both PDF buttons are hidden and their click branches do
     * nothing.
     */
    String pdfName = "";
    String pdfPath = "";
    String moduleType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_exam_result);
        ButterKnife.bind(this);
        // The extras must be read first: getSingletonData branches on moduleType, and the chart
        // and text views read data.
        getDataExtras();
        getSingletonData();
        setupChart();
        setdataMain();
        // Created last, but onResume always follows onCreate, so the receiver is non-null by the
        // time it is registered.
        mReceiver = new DownloadCompleteReceiver();
    }

    private void getSingletonData() {
        singleton = Singleton.getInstance();
        // A moduleType of "1" takes the PDF from the candidate login's exam data. Any other value
        // takes it from the test question response.
        if(moduleType.equalsIgnoreCase("1"))
        {
            pdfName = singleton.getResponseCandidateLogin().getData().getExam_data().getPdfname();
            pdfPath = singleton.getResponseCandidateLogin().getData().getExam_data().getPdfpath();
        }
        else {
            pdfName = singleton.getTestQuestion().getData().getPdfname();
            pdfPath = singleton.getTestQuestion().getData().getPdfpath();
        }
        if(pdfName.equalsIgnoreCase(""))
        {
            llDownloadPdf.setVisibility(View.GONE);
            llViewPdf.setVisibility(View.GONE);
        }
        else {
            llDownloadPdf.setVisibility(View.VISIBLE);
            llViewPdf.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Registration here and unregistration in onPause are paired, so the receiver is
        // registered once per resume. Completion broadcasts that arrive while the activity is
        // paused are not delivered to it.
        if (mReceiver != null) {
            IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            registerReceiver(mReceiver, intentFilter);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onPause();
    }



    private void setdataMain() {
        // Concatenating with an empty string turns each value into text before it is set on the
        // view.
        tvObtainMarks.setText(""+data.getObtain_mark());
        tvTotalAttempt.setText(""+data.getTotal_attempt());
        tvTotalMarks.setText(""+data.getTotal_marks());
        tvTotalQuestions.setText(""+data.getTotal_question());
    }

    private void getDataExtras() {
        data = (TestExamResultResponse.Data) getIntent().getSerializableExtra(K.data);
        moduleType = getIntent().getStringExtra(K.moduleType);
    }

    private void setupChart() {
        // The slices show raw answer counts rather than percentages.
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        // Both radii are percentages of the chart radius. 58 and 61 leave a 3 percent translucent
        // ring around the white hole.
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        // A tap on a slice highlights it and calls onValueSelected, which does nothing here.
        chart.setHighlightPerTapEnabled(true);

        // add a selection listener
        chart.setOnChartValueSelectedListener(this);
        // The slices grow in over 1400 ms with ease-in-out timing.
        chart.animateY(1400, Easing.EaseInOutQuad);

        // entry label styling
        chart.setEntryLabelColor(Color.WHITE);
        chart.setEntryLabelTextSize(12f);
        setData();

    }

    private void setData() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // The entry order matches the color order below: correct answers get primary_green and
        // wrong answers get colorAccent. For 7 true and 3 false answers, the slices take 70 and 30
        // percent of the circle.
        entries.add(new PieEntry(data.getTrue_answer(), "Correct"));
        entries.add(new PieEntry(data.getFalse_answer(), "wrong"));


        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.primary_green));
        colors.add(getResources().getColor(R.color.colorAccent));

        dataSet.setColors(colors);

        PieData dataa = new PieData(dataSet);
        // Zero decimal places, so a count of 7.0 is drawn as "7".
        dataa.setValueFormatter(new DefaultValueFormatter(0));
        dataa.setValueTextSize(11f);
        dataa.setValueTextColor(Color.WHITE);
        chart.setData(dataa);

        // undo all highlights
        chart.highlightValues(null);

        // Forces a redraw with the new data.
        chart.invalidate();
    }

    /**
     * Required by OnChartValueSelectedListener. Selecting or clearing a slice has no further
     * effect.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Callbacks for PermissionBomb.requestPermissions. A granted retry only asks the user to tap
     * again, because the original click is not replayed. A denial or rejected request leaves the
     * screen through onBackPressed.
     */
    private PermissionBomb.PermissionListener permissionListener = new PermissionBomb.PermissionListener() {
        @Override
        public void triggerPermissionRetry() {
            U.showTost(TestExamResultActivity.this, "Please try to save again!!");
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
        public void onDisplayDialog() {

        }

        @Override
        public void onCloseDialog() {

        }
    };


    @OnClick({R.id.llDownloadPdf, R.id.llViewPdf, R.id.llExit})
    public void Onclick(View view) {
        // Reached from the ButterKnife bindings for the exit, download and view layouts. llViewPdf
        // is also clicked programmatically by the download receiver.
        switch (view.getId()) {

            case R.id.llExit:
                finish();
                break;

            case R.id.llDownloadPdf:
                // With no PDF name there is nothing to fetch, so the click is ignored.
                if (!pdfName.equalsIgnoreCase("")) {
                    if (PermissionBomb.hasPermissions(TestExamResultActivity.this, U.getPermissionListForExternalStorage())) {
                        // This path must match the download destination: public Downloads folder +
                        // "/Skill home/pdf/" + pdfName. An existing file skips a second download.
                        if (LocalUrlValidator.isValidLocalUrl(this, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Skill home/pdf" + "/" + pdfName)) {
                            Toast.makeText(this, "File is already downloaded and exists", Toast.LENGTH_SHORT).show();
                        } else {
                            // false means the file is only saved. The receiver will not open it
                            // when the download completes.
                            downloadCompanyStorePdf(pdfPath, pdfName, false);

                        }
                    } else {
                        // The download is not started after permission is granted. The user must
                        // tap again, as the retry callback says.
                        PermissionBomb.requestPermissions(TestExamResultActivity.this,
                                permissionListener,
                                "Storage permission is necessary. Proceed further?",
                                "Yes",
                                "No",
                                "Exit",
                                U.getPermissionListForExternalStorage()
                        );
                    }
                }
                break;

            case R.id.llViewPdf:
                if (!pdfName.equalsIgnoreCase("")) {
                    if (PermissionBomb.hasPermissions(TestExamResultActivity.this, U.getPermissionListForExternalStorage())) {
                        // pdfPath must look like a web URL even when a local copy already exists.
                        // Otherwise only the "Invalid Url" toast shows.
                        if (Patterns.WEB_URL.matcher(pdfPath).matches()) {
                            // The same path as the download branch and as the download
                            // destination, so a finished download is found here.
                            String localPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Skill home/pdf" + "/" + pdfName;
                            if (LocalUrlValidator.isValidLocalUrl(this, localPath)) {
                                showPdfDialog(pdfName, localPath);
                            } else {
                                // true makes the receiver click this button again after the
                                // download succeeds. The second pass finds the local file and
                                // opens the dialog.
                                downloadCompanyStorePdf(pdfPath, pdfName, true);
                            }
                        } else {
                            Toast.makeText(this, "Invalid Url", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        PermissionBomb.requestPermissions(this,
                                permissionListener,
                                "Storage permission is necessary. Proceed further?",
                                "Yes",
                                "No",
                                "Exit",
                                U.getPermissionListForExternalStorage()
                        );
                    }
                }
                break;
        }
    }


    /**
     * Enqueues a download into "Skill home/pdf" in the public Downloads folder. If the URL is
     * invalid, nothing is enqueued and shouldOpenPdf keeps its old value.
     */
    private void downloadCompanyStorePdf(String downloadUrl, String fileName, boolean openAfterDownload) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        if (Patterns.WEB_URL.matcher(downloadUrl).matches()) {
            Uri uri = null;

            // Names the file with the current epoch milliseconds plus ".pdf" when none is given.
            if (fileName.equals("")) {
                fileName = System.currentTimeMillis() + ".pdf";
            }

            uri = Uri.parse(downloadUrl);

            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Downloads over Wi-Fi or mobile data but not while roaming, and a progress
            // notification is shown.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle(fileName)
                    .setDescription("Pdf being download . . .")
                    .setVisibleInDownloadsUi(true)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Skill home/pdf/" + fileName);

            request.allowScanningByMediaScanner();

            // enqueue returns the download ID that the completion broadcast later carries.
            refIds.add(downloadManager.enqueue(request));

            // Set only when a request was actually enqueued. An invalid URL leaves the flag as it
            // was.
            shouldOpenPdf = openAfterDownload;
        } else {
            Toast.makeText(this, "Can't download pdf, url invalid", Toast.LENGTH_SHORT).show();
        }
    }

    private void showPdfDialog(String pdfTitle, String filePath) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_pdf);
        setDialogParams(dialog);
        // Not cancelable, so back presses and outside taps do not close it. Only the close icon
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();

        ImageView iVClose = (ImageView) dialog.findViewById(R.id.dialog_view_pdf_imageView_close);
        final Toolbar toolbar = (Toolbar) dialog.findViewById(R.id.dialog_view_pdf_toolbar);
        // Without a title the toolbar shows a generic label and no subtitle until the first page
        // change sets one.
        if (pdfTitle.equals("")) {
            toolbar.setTitle("PDF Viewer");
        } else {
            toolbar.setTitle(pdfTitle);
            toolbar.setSubtitle("Page 0");
        }

        iVClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        PDFView pdfView = (PDFView) dialog.findViewById(R.id.dialog_pdf_view_mainContainer);
        pdfView.fromFile(new File(filePath))
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        Log.e("", " loadComplete ");
                    }
                }) // called after document is loaded and starts to be rendered
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // page is zero-based, so the first page of a 5-page file shows "Page 1 of
                        // 5".
                        toolbar.setSubtitle("Page " + (page + 1) + " of " + pageCount);
                    }
                })
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {

                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(TestExamResultActivity.this, "Failed to load file, try again later", Toast.LENGTH_SHORT).show();

                        Log.e("", " onError ", t);
                    }
                })
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        Log.e("", " onPageError ");
                    }
                })
                .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .spacing(0) // in dp
                .linkHandler(new DefaultLinkHandler(pdfView))
                .pageFitPolicy(FitPolicy.WIDTH)
                .load();
    }


    /**
     * Sizes the dialog in pixels slightly smaller than the screen. A 1080 x 1920 display gives a
     * 1060 x 1890 dialog.
     */
    private void setDialogParams(Dialog testDialog) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x - 20;
        int height = size.y - 30;
        testDialog.getWindow().setLayout(width, height);
    }

    /**
     * Handles DownloadManager completion broadcasts for the IDs in refIds. It shows a toast and a
     * notification on success, and can reopen the PDF.
     */
    private class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Bundle extras = intent.getExtras();
                //get the download ID
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                if (refIds != null) {
                    // Decides after the loop whether to reopen the PDF. It is true only for a
                    // successful download of a matching ID while shouldOpenPdf was set.
                    boolean openNow = false;
                    Iterator<Long> iterator = refIds.iterator();
                    while (iterator.hasNext()) {
                        Long l = iterator.next();

                        //compare the download ID
                        if (l == downloadId) {

                            String title = "";
                            String desc = "";
//                        Let's see if you could find some details related to the file.
                            DownloadManager.Query query = new DownloadManager.Query();
                            // Queries by the same ID taken from the extras bundle, so the cursor
                            // holds at most that one download.
                            query.setFilterById(extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID));
                            Cursor c = downloadManager.query(query);

                            // No notification is shown if no row is found or the status is
                            // not successful.
                            boolean saved = false;
                            // moveToFirst is false when the download has no row, so saved stays
                            // false.
                            if (c.moveToFirst()) {
                                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                    saved = true;
//                                If downloaded successfully the extract Title and the Description
                                    title = c.getString(c.getColumnIndex(DownloadManager.COLUMN_TITLE));
                                    desc = c.getString(c.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
                                }
                            }
                            c.close();
                            // The flag is cleared after any matching completion, failed or not, so
                            // a later completion does not reopen the PDF.
                            openNow = saved && shouldOpenPdf;
                            shouldOpenPdf = false;

                            if (saved) {
                                U.showTost(context, "PDF downloaded successfully");
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                                String text = "PDF File " + title + " saved successfully.";
                                builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(text);

                                NotificationManager notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
                                // A random notification ID makes each success a separate
                                // notification rather than replacing the previous one.
                                notificationManager.notify(new Random().nextInt(), builder.build());
                            }
                        }
                    }
                    // Sent after the loop for every completion broadcast, whether or not an ID
                    // matched.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));

                    // The null check on llViewPdf guards the delayed click against a cleared view
                    // field.
                    if (openNow && llViewPdf != null) {
                        Toast.makeText(context, "Pdf will open shortly", Toast.LENGTH_SHORT).show();
                        Handler handler = new Handler();
                        // After 2000 ms the view button is clicked on the UI thread. This
                        // re-enters Onclick, which now finds the local file and calls
                        // showPdfDialog.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        llViewPdf.performClick();
                                    }
                                });
                            }
                        }, 2000);

                    }
                }
            }
        }
    }
}

/*
 * Shows one company or store passed in as a Data parcelable: its logo, name, contact numbers, up
 * to eight images, a horizontal brand list and a PDF that can be downloaded or viewed. onCreate
 * reads the intent extras, findViews wires the views and click listeners, and updateViews fills
 * them. onClick then routes taps to an inquiry screen, a product list, an image grid or the PDF
 * flow. The PDF flow checks storage permission and looks for the file at a fixed path under public
 * Downloads. It then opens the file in an in-app PDFView dialog or enqueues it with
 * DownloadManager. DownloadCompleteReceiver, registered between onResume and onPause, matches
 * finished ids against refIds and, when an open was asked for, clicks the view button again so the
 * now-local file opens.
 */
package com.dravanix.android.activity.products;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.dravanix.android.R;
import com.dravanix.android.activity.ImagesInGridActivity;
import com.dravanix.android.adapter.CompanyListAdapter;
import com.dravanix.android.interfaces.ItemClickListener;
import com.dravanix.android.models.Data;
import com.dravanix.android.models.dao.Imagelist;
import com.dravanix.android.models.product_data.CompanyListItem;
import com.dravanix.android.models.product_data.CompanyStoreDetail;
import com.dravanix.android.models.product_data.ImageList;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.LocalUrlValidator;
import com.dravanix.android.utils.PermissionBomb;
import com.dravanix.android.utils.U;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Serves as the click listener for its own buttons and as the ItemClickListener for the brand
 * adapter, so both kinds of tap end up in methods of this activity.
 */
public class CompanyStoreDetailActivity extends AppCompatActivity implements View.OnClickListener, ItemClickListener {

    public static final String TAG = "CompanyStoreDetailActivity";
    /**
     * Starts as an empty Data so the views and click handlers have an object to query even when
     * the intent has no data extra; onCreate replaces it with the parcelable extra when one is
     * present.
     */
    private Data detail = new Data();
    /**
     * Ids returned by DownloadManager.enqueue for downloads started from this screen; the receiver
     * reacts only to completions whose id is in this list. The shown code only ever adds to it.
     */
    private List<Long> refIds = new ArrayList<>();
    /**
     * Created in onCreate and registered only while the activity is resumed, so completion
     * broadcasts that arrive while it is paused are not seen here.
     */
    private DownloadCompleteReceiver mReceiver;

    // Views
    private ImageView companyStoreLogo;
    private TextView companyStoreTitle;
    private TextView companyStoreLocation;
    private TextView companyStoreMobileNo;
    private TextView companyStoreLandLineNo;
    private TextView companyStoreFaxNo;
    private TextView companyStoreCustomerCareNo;
    private TextView pdfName;
    private Button sendInquiryButton;
    private Button viewProductsButton;
    private Button downloadPdfButton;
    private Button viewPdfButton;
    private CardView brandsContainer;
    private CardView imagesContainer;

    private CollapsingToolbarLayout toolbarLayout;

    // brand list related
    private RecyclerView brandsRecyclerView;
    private CompanyListAdapter companyListAdapter;

    private TableLayout imageTableLayout;
    private TextView imageViewAllTextView;
    /**
     * Set by downloadCompanyStorePdf to say whether the next matched completion should open the
     * PDF. One flag serves every queued download, so the latest enqueue decides, and the receiver
     * clears it on any matched completion.
     */
    private boolean shouldOpenPdf;
    /**
     * True while the app bar is fully collapsed and the toolbar shows the store name; lets the
     * offset listener clear the title once when the bar expands instead of on every offset change.
     */
    private boolean isTitleVisible = false;
    /**
     * Holds the type_of_list extra, or stays empty when it is absent; it is passed on to the
     * inquiry screen, while the view-products branch reads the extra from the intent again.
     */
    private String type = "";

    /**
     * Callbacks for PermissionBomb.requestPermissions. On retry the user is only told to tap
     * again, because the original click is not replayed; both denial paths leave the screen
     * through onBackPressed.
     */
    private PermissionBomb.PermissionListener permissionListener = new PermissionBomb.PermissionListener() {
        @Override
        public void triggerPermissionRetry() {
            U.showTost(CompanyStoreDetailActivity.this, "Please try to save again!!");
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_store_detail);
        // Without the data extra the activity starts going back, but the rest of onCreate still
        // runs with the default Data, so the views are looked up and filled from that empty
        // object.
        if (getIntent().hasExtra(K.data)) {
            detail = (Data) getIntent().getParcelableExtra(K.data);
        } else {
            onBackPressed();
        }
        if (getIntent().hasExtra("type_of_list")) {
            type = getIntent().getStringExtra("type_of_list");
        }
        // findViews must run before updateViews, which writes into the fields it assigns; the
        // receiver is created last and only registered later in onResume.
        findViews();
        updateViews(detail);
        mReceiver = new DownloadCompleteReceiver();
    }

    /**
     * Looks up each view and attaches this activity as click listener to the four buttons and the
     * view-all text. It also sets up the horizontal brand list and watches the app bar offset to
     * swap the collapsed title.
     */
    private void findViews() {
        toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.activity_company_store_detail_collapsingToolbar);
        companyStoreLogo = (ImageView) findViewById(R.id.activity_company_store_detail_imageView);

        companyStoreTitle = (TextView) findViewById(R.id.activity_company_store_detail_textView_Title);
        companyStoreLocation = (TextView) findViewById(R.id.activity_company_store_detail_textView_location);
        companyStoreMobileNo = (TextView) findViewById(R.id.activity_company_store_detail_textView_mobileNo);
        companyStoreLandLineNo = (TextView) findViewById(R.id.activity_company_store_detail_textView_landLineNo);
        companyStoreFaxNo = (TextView) findViewById(R.id.activity_company_store_detail_textView_faxNo);
        companyStoreCustomerCareNo = (TextView) findViewById(R.id.activity_company_store_detail_textView_CustomerCareNo);
        pdfName = (TextView) findViewById(R.id.activity_company_store_detail_textView_titlePdf);

        sendInquiryButton = (Button) findViewById(R.id.activity_company_store_detail_button_sendInquiry);
        sendInquiryButton.setOnClickListener(this);
        viewProductsButton = (Button) findViewById(R.id.activity_company_store_detail_button_viewProducts);
        viewProductsButton.setOnClickListener(this);

        downloadPdfButton = (Button) findViewById(R.id.activity_company_store_detail_button_pdfDownload);
        downloadPdfButton.setOnClickListener(this);
        viewPdfButton = (Button) findViewById(R.id.activity_company_store_detail_button_pdfView);
        viewPdfButton.setOnClickListener(this);

        brandsContainer = (CardView) findViewById(R.id.activity_company_store_detail_brandContainer);

        imagesContainer = (CardView) findViewById(R.id.activity_company_store_detail_brandStoreImagesContainer);

        imageTableLayout = (TableLayout) findViewById(R.id.activity_company_store_detail_tableLayout_images);

        imageViewAllTextView = (TextView) findViewById(R.id.activity_company_store_detail_textView_titleViewAllImages);
        imageViewAllTextView.setOnClickListener(this);

        // The adapter receives this activity as its ItemClickListener, so taps on a brand card
        // arrive in onItemClick.
        companyListAdapter = new CompanyListAdapter(this, R.layout.row_store, this);
        brandsRecyclerView = (RecyclerView) findViewById(R.id.activity_company_store_detail_recyclerView_brands);
        brandsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        brandsRecyclerView.setAdapter(companyListAdapter);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.activity_company_store_detail_appBar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // -1 marks the range as not yet read; the first callback caches the app bar's total
            // scroll range and every later call reuses it.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // collapsed, so the sum is zero only when fully collapsed. For example, a range of
                // 400 and an offset of -400 gives 0 and shows the name.
                if (scrollRange + verticalOffset == 0) {
                    // Only the store detail is checked, so the collapsed title does not depend on
                    // the image list.
                    if (detail.getCompanyStoreDetail() != null) {
                        toolbarLayout.setTitle(detail.getCompanyStoreDetail().getCompanyStoreName());
                    }
                    isTitleVisible = true;
                } else if (isTitleVisible) {
                    toolbarLayout.setTitle(" ");
                    isTitleVisible = false;
                }
            }
        });
    }

    /**
     * Fills the views from detail.getCompanyStoreDetail(); when that is null nothing is touched
     * and the layout keeps its defaults. Each optional text is shown only when it is non-null and
     * non-empty, otherwise its view is set GONE.
     */
    private void updateViews(Data detail) {
        if (detail.getCompanyStoreDetail() != null) {
            CompanyStoreDetail storeDetail = detail.getCompanyStoreDetail();
            if (storeDetail.getCompanyBrandLogoPath() != null) {
                Glide.with(CompanyStoreDetailActivity.this)
                        .load(storeDetail.getCompanyBrandLogoPath())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder))
                        .into(companyStoreLogo);
            }
            // The name goes into the toolbar here only if the bar is already collapsed; otherwise
            // the offset listener sets it on the next full collapse.
            if (storeDetail.getCompanyStoreName() != null && !storeDetail.getCompanyStoreName().equalsIgnoreCase("")) {
                if (isTitleVisible) {
                    toolbarLayout.setTitle(storeDetail.getCompanyStoreName());
                }
                companyStoreTitle.setText(storeDetail.getCompanyStoreName());
            } else {
                // A missing name puts the fallback text in the toolbar at once, whatever the
                // collapse state, and the offset listener later writes the raw name over it.
                toolbarLayout.setTitle("Not Available");
                companyStoreTitle.setText("Not Available");
            }
            if (storeDetail.getAddress() != null && !storeDetail.getAddress().equalsIgnoreCase("")) {
                companyStoreLocation.setVisibility(View.VISIBLE);
                companyStoreLocation.setText(storeDetail.getAddress());
            } else {
                companyStoreLocation.setVisibility(View.GONE);
            }
            if (storeDetail.getMobileNo() != null && !storeDetail.getMobileNo().equalsIgnoreCase("")) {
                companyStoreMobileNo.setVisibility(View.VISIBLE);
                companyStoreMobileNo.setText(storeDetail.getMobileNo());
            } else {
                companyStoreMobileNo.setVisibility(View.GONE);
            }
            if (storeDetail.getLandlineNo() != null && !storeDetail.getLandlineNo().equalsIgnoreCase("")) {
                companyStoreLandLineNo.setVisibility(View.VISIBLE);
                companyStoreLandLineNo.setText(storeDetail.getLandlineNo());
            } else {
                companyStoreLandLineNo.setVisibility(View.GONE);
            }
            if (storeDetail.getFax() != null && !storeDetail.getFax().equalsIgnoreCase("")) {
                companyStoreFaxNo.setVisibility(View.VISIBLE);
                companyStoreFaxNo.setText(storeDetail.getFax());
            } else {
                companyStoreFaxNo.setVisibility(View.GONE);
            }
            if (storeDetail.getCustomerCareNo() != null && !storeDetail.getCustomerCareNo().equalsIgnoreCase("")) {
                companyStoreCustomerCareNo.setVisibility(View.VISIBLE);
                companyStoreCustomerCareNo.setText(storeDetail.getCustomerCareNo());
            } else {
                companyStoreCustomerCareNo.setVisibility(View.GONE);
            }
            // The PDF name and path are compared with equals directly, so these getters must
            // return non-null strings here. An empty name hides only the label.
            if (storeDetail.getCompanyPdfName().equals("")) {
                pdfName.setVisibility(View.GONE);
            } else {
                pdfName.setVisibility(View.VISIBLE);
                pdfName.setText("PDF : " + storeDetail.getCompanyPdfName());
            }
            // An empty path hides both PDF buttons, so the download and view branches of onClick
            // are reached from the UI only with a non-empty path.
            if (storeDetail.getCompanyPdfPath().equals("")) {
                downloadPdfButton.setVisibility(View.GONE);
                viewPdfButton.setVisibility(View.GONE);
            } else {
                downloadPdfButton.setVisibility(View.VISIBLE);
                viewPdfButton.setVisibility(View.VISIBLE);
            }
            if (detail.getImageList() != null && detail.getImageList().size() > 0) {
                imagesContainer.setVisibility(View.VISIBLE);
                loadImages(detail.getImageList());
            } else {
                imagesContainer.setVisibility(View.GONE);
            }
            // A null or empty brand list still resets the adapter with an empty list before the
            // card is hidden, so no earlier brands stay in it.
            if (detail.getCompanyList() != null && detail.getCompanyList().size() > 0) {
                brandsContainer.setVisibility(View.VISIBLE);
                companyListAdapter.setDataList(detail.getCompanyList());
            } else {
                companyListAdapter.setDataList(new ArrayList<CompanyListItem>(0));
                brandsContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds two table rows of four ImageViews each, with ids 0 to 7, then loads the image at each
     * index into the view with the matching id. Images past the eighth are left for the grid
     * screen, and slots without an image stay empty. Each call appends two more rows to the table.
     */
    private void loadImages(List<ImageList> imageList) {
        if (imageTableLayout != null) {
            final TableRow.LayoutParams rowParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);

            // Margins here are raw pixels, giving 10 px above each row.
            rowParams.setMargins(0, 10, 0, 0);
            TableRow rowOne = new TableRow(CompanyStoreDetailActivity.this);
            rowOne.setLayoutParams(rowParams);
            TableRow rowTwo = new TableRow(CompanyStoreDetailActivity.this);
            rowTwo.setLayoutParams(rowParams);

            TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 5, 5, 5);
            // Weight 1 on the shared params splits each row's width evenly among its four images.
            params.weight = 1;
            for (int i = 0; i < 8; i++) {
                ImageView imageView = new ImageView(CompanyStoreDetailActivity.this);
                // The ids 0 to 7 are what the second loop finds the views by; findViewById on the
                // table returns the first view with that id.
                imageView.setId(i);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(params);
                if (i < 4) {
                    rowOne.addView(imageView);
                } else {
                    rowTwo.addView(imageView);
                }
            }
            imageTableLayout.addView(rowOne);
            imageTableLayout.addView(rowTwo);
            for (int i = 0; i < imageList.size(); i++) {
                // Index i maps to slot i. For a list of 10 items, items 0 to 7 are loaded and
                // items 8 and 9 are skipped; a null entry or null image url leaves its slot on no
                // image.
                if (i < 8) {
                    if (imageList.get(i) != null) {
                        if (imageList.get(i).getImage() != null) {
                            ImageView view = (ImageView) imageTableLayout.findViewById(i);
                            Glide.with(CompanyStoreDetailActivity.this).load(imageList.get(i).getImage())
                                    .apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder))
                                    .into(view);
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers for ACTION_DOWNLOAD_COMPLETE on every resume, paired with the unregister in
     * onPause so the receiver is registered at most once at a time.
     */
    @Override
    protected void onResume() {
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

    /**
     * Dispatches on the clicked view's id; ids not listed fall through with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_company_store_detail_button_sendInquiry:
                // Opens the inquiry screen with the store id and the list type; without a store
                // detail or id the tap does nothing.
                if (detail != null && detail.getCompanyStoreDetail() != null) {
                    if (detail.getCompanyStoreDetail().getId() != null) {
                        startActivity(new Intent(CompanyStoreDetailActivity.this, SendBrandStoreInquiryActivity.class)
                                .putExtra("id", detail.getCompanyStoreDetail().getId())
                                .putExtra("type", type)
                        );
                    }
                }
                break;
            case R.id.activity_company_store_detail_button_viewProducts:
                // A type_of_list of "1" opens the product list for a brand by company_id and "2"
                // for a store by store_id. Any other value starts ProductListActivity without
                // either flag or id. The store's images go along as banners, cast to ArrayList for
                // the parcelable list extra.
                if (getIntent().hasExtra("type_of_list")) {
                    Intent intentProducts = new Intent(CompanyStoreDetailActivity.this, ProductListActivity.class);
                    if (getIntent().getStringExtra("type_of_list").equalsIgnoreCase("1")) {
                        intentProducts.putExtra("brand", true);
                        intentProducts.putExtra("company_id", detail.getCompanyStoreDetail().getId());
                        intentProducts.putParcelableArrayListExtra("banner_imaeges", (ArrayList<? extends Parcelable>) detail.getImageList());
                    } else if (getIntent().getStringExtra("type_of_list").equalsIgnoreCase("2")) {
                        intentProducts.putExtra("store", true);
                        intentProducts.putExtra("store_id", detail.getCompanyStoreDetail().getId());
                        intentProducts.putParcelableArrayListExtra("banner_imaeges", (ArrayList<? extends Parcelable>) detail.getImageList());
                    }
                    // CLEAR_TOP brings an existing ProductListActivity in the task forward and
                    // clears the activities above it, instead of stacking a new copy.
                    startActivity(intentProducts.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    Log.e(TAG, " onClick : Invalid data ");
                }
                break;
            case R.id.activity_company_store_detail_button_pdfDownload:
                // Downloads only when the file is not already at the local path built from
                // getPdfFileName; otherwise a toast says it exists and nothing is enqueued.
                if (detail != null && detail.getCompanyStoreDetail() != null && !detail.getCompanyStoreDetail().getCompanyPdfPath().equals("")) {
                    if (PermissionBomb.hasPermissions(CompanyStoreDetailActivity.this,
                            U.getPermissionListForExternalStorage())) {
                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Skill home/pdf/" + getPdfFileName(detail.getCompanyStoreDetail());
                        boolean isAlreadyExists = LocalUrlValidator.isValidLocalUrl(CompanyStoreDetailActivity.this, path);
                        if (isAlreadyExists) {
                            Toast.makeText(CompanyStoreDetailActivity.this, "File is already downloaded and exists", Toast.LENGTH_SHORT).show();
                        } else {
                            downloadCompanyStorePdf(detail.getCompanyStoreDetail(), false);
                        }
                    } else {
                        // Without storage permission the request dialog is shown and nothing is
                        // downloaded in this tap; after a grant the user has to tap again.
                        PermissionBomb.requestPermissions(CompanyStoreDetailActivity.this, permissionListener, "Storage permission is necessary. Proceed further?",
                                "Yes", "No", "Exit", U.getPermissionListForExternalStorage());
                    }
                }
                break;
            case R.id.activity_company_store_detail_button_pdfView:
                if (detail != null
                        && detail.getCompanyStoreDetail() != null
                        && !detail.getCompanyStoreDetail().getCompanyPdfPath().equals("")) {
                    if (PermissionBomb.hasPermissions(CompanyStoreDetailActivity.this, U.getPermissionListForExternalStorage())) {
                        // Only a web url is accepted. A local copy found at the expected path
                        // opens in the dialog at once; otherwise the download is enqueued with
                        // open set, so the receiver re-clicks this button once the file is saved.
                        boolean isWebUrl = (Patterns.WEB_URL.matcher(detail.getCompanyStoreDetail().getCompanyPdfPath()).matches());
                        if (isWebUrl) {
                            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Skill home/pdf/" + getPdfFileName(detail.getCompanyStoreDetail());
                            boolean isAlreadyExists = LocalUrlValidator.isValidLocalUrl(CompanyStoreDetailActivity.this, path);
                            if (isAlreadyExists) {
                                showPdfDialog(detail.getCompanyStoreDetail(), path);
                            } else {
                                downloadCompanyStorePdf(detail.getCompanyStoreDetail(), true);
                            }
                        } else {
                            Toast.makeText(CompanyStoreDetailActivity.this, "Invalid Url", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        PermissionBomb.requestPermissions(CompanyStoreDetailActivity.this, permissionListener, "Storage permission is necessary. Proceed further?",
                                "Yes", "No", "Exit", U.getPermissionListForExternalStorage());
                    }
                }
                break;
            // Converts each ImageList to an Imagelist with an empty first argument and the image
            // url, so the grid screen gets every image, not just the eight shown here.
            case R.id.activity_company_store_detail_textView_titleViewAllImages:
                if (detail.getImageList() != null && detail.getImageList().size() > 0) {
                    Intent intent = new Intent(CompanyStoreDetailActivity.this, ImagesInGridActivity.class);
                    ArrayList<Imagelist> imageLists = new ArrayList<>();
                    for (ImageList item : detail.getImageList()) {
                        imageLists.add(new Imagelist("", item.getImage()));
                    }
                    intent.putExtra(K.mObject, imageLists);
                    startActivity(intent);
                    U.animateStart(CompanyStoreDetailActivity.this);
                }
                break;
        }
    }

    /**
     * Opens a local PDF in another app through a chooser, using the uri from U.getUri. NO_HISTORY
     * keeps the viewer off the back stack once the user leaves it. If no app can take the intent,
     * a long toast is shown instead.
     */
    private void viewPdfIntent(String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(U.getUri(CompanyStoreDetailActivity.this, file), "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Intent chooser = Intent.createChooser(intent, "Open PDF");
        try {
            startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, " viewPdfIntent : ActivityNotFoundException ", e);
            Toast.makeText(CompanyStoreDetailActivity.this, "No application found that can open pdf !", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the local file in a near-full-screen dialog with a PDFView. The dialog is not
     * cancelable, so only the close icon dismisses it. The toolbar title is the PDF name, or a
     * generic title when the name is empty.
     */
    private void showPdfDialog(CompanyStoreDetail detail, String path) {
        final Dialog dialog = new Dialog(CompanyStoreDetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_view_pdf);
        setDialogParams(dialog);
        dialog.setCancelable(false);
        dialog.show();
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.dialog_view_pdf_imageView_close);
        final Toolbar toolbar = (Toolbar) dialog.findViewById(R.id.dialog_view_pdf_toolbar);
        if (!detail.getCompanyPdfName().equals("")) {
            toolbar.setTitle(detail.getCompanyPdfName());
            // The first page-change callback replaces this with a one-based count; for example,
            // page index 0 of 12 reads "Page 1 of 12".
            toolbar.setSubtitle("Page 0");
        } else {
            toolbar.setTitle("PDF Viewer");
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        PDFView pdfView = (PDFView) dialog.findViewById(R.id.dialog_pdf_view_mainContainer);
        pdfView.fromFile(
                new File(
                        path))
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        Log.e(TAG, " loadComplete ");
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // page is zero-based, hence the +1; this sets the subtitle even when the
                        // title is the generic one.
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
                        Toast.makeText(CompanyStoreDetailActivity.this, "Failed to load file, try again later", Toast.LENGTH_SHORT).show();
                        Log.e(TAG, " onError ", t);
                    }
                })
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        Log.e(TAG, " onPageError ");
                    }
                })
                .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                // spacing between pages in dp. To define spacing color, set view background
                .spacing(0)
                .linkHandler(new DefaultLinkHandler(pdfView))
                .pageFitPolicy(FitPolicy.WIDTH)
                .load();
    }

    /**
     * Sizes the dialog window to the display size minus 20 px in width and 30 px in height; for
     * example, a 1080 x 1920 display gives 1060 x 1890. The margins are raw pixels, not dp.
     */
    private void setDialogParams(Dialog dialog) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x - 20;
        int height = size.y - 30;
        dialog.getWindow().setLayout(width, height);
    }

    /**
     * Returns the PDF name as given or, when it is empty, the hex of the path's String.hashCode
     * plus ".pdf", so one url always maps to the same file name. For example, a hash of 255 gives
     * "ff.pdf", and a negative hash gives eight hex digits.
     */
    private String getPdfFileName(CompanyStoreDetail storeDetail) {
        if (storeDetail.getCompanyPdfName().equals("")) {
            return Integer.toHexString(storeDetail.getCompanyPdfPath().hashCode()) + ".pdf";
        }
        return storeDetail.getCompanyPdfName();
    }

    /**
     * Enqueues a DownloadManager request for the PDF url into the pdf folder under public
     * Downloads. It records the returned id in refIds and stores the open flag for the receiver. A
     * path that is not a web url only shows a toast, and nothing is enqueued.
     */
    private void downloadCompanyStorePdf(CompanyStoreDetail detail, boolean open) {

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        boolean isWebUrl = (Patterns.WEB_URL.matcher(detail.getCompanyPdfPath()).matches());

        if (isWebUrl) {
            String filename;
            // When the name is empty, the file is saved under a name built from the PDF url by
            // getPdfFileName, which the existence checks in onClick use too.
            if (detail.getCompanyPdfName().equals("")) {
                filename = getPdfFileName(detail);
            } else {
                filename = detail.getCompanyPdfName();
            }

            Uri uri = Uri.parse(detail.getCompanyPdfPath());
            DownloadManager.Request request = new DownloadManager.Request(uri);

            // Allows Wi-Fi or mobile data but not roaming; the system notification stays visible
            // while the download runs and is listed in the Downloads UI.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            request.setTitle(filename);
            request.setDescription("Pdf being download . . .");
            request.setVisibleInDownloadsUi(true);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            // This folder must stay in step with the paths built in onClick ("Skill home/pdf/"
            // in the public Downloads folder, a standard directory as DownloadManager asks, plus
            // the PDF name). Otherwise the already-downloaded check and the auto-open after
            // download never see the saved file.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Skill home/pdf/" + filename);
            request.allowScanningByMediaScanner();
            // The id must be in refIds before the completion broadcast is handled, or the receiver
            // ignores it. Both this and the receiver run on the main thread, so the broadcast
            // cannot be handled between the two steps.
            refIds.add(downloadManager.enqueue(request));
            shouldOpenPdf = open;
        } else {
            Toast.makeText(CompanyStoreDetailActivity.this, "Can't download pdf, url invalid", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by the brand adapter with the tapped CompanyListItem under K.data; opens the product
     * list for that brand by its id, passing this store's images as banners. A missing item is
     * only logged.
     */
    @Override
    public void onItemClick(Bundle extras, int position) {
        if (extras.getParcelable(K.data) != null) {
            CompanyListItem item = extras.getParcelable(K.data);
            Intent intentBrandsDetail = new Intent(CompanyStoreDetailActivity.this, ProductListActivity.class);
            intentBrandsDetail.putExtra("brands_of_store", true);
            intentBrandsDetail.putExtra("company_id", item.getId());
            intentBrandsDetail.putParcelableArrayListExtra("banner_imaeges", (ArrayList<? extends Parcelable>) detail.getImageList());
            startActivity(intentBrandsDetail.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            Log.e(TAG, " onItemClick : Company data is null ");
        }
    }

    /**
     * An inner class, so it reads the activity's refIds, shouldOpenPdf and viewPdfButton directly
     * and lives only as long as the activity registers it.
     */
    private class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The literal string is the value of DownloadManager.ACTION_DOWNLOAD_COMPLETE, the
            // only action in the filter registered in onResume.
            if (intent.getAction().equals("android.intent.action.DOWNLOAD_COMPLETE")) {
                // The toast is shown only for a matched download whose status reads successful.
                String message = "PDF downloaded successfully";
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

                Bundle extras = intent.getExtras();
                long downloadId;
                boolean openNow = false;

                // Falls back to -1 when the extra is missing, so the loop below finds a match only
                // for an id actually listed in refIds.
                downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

                if (refIds != null) {
                    for (Long refId : refIds) {
                        // refId is a Long and downloadId a primitive long, so == unboxes refId and
                        // compares values, not references.
                        if (refId == downloadId) {
                            String title = "";
                            DownloadManager.Query q = new DownloadManager.Query();
                            Cursor c;
                            // Reads the same EXTRA_DOWNLOAD_ID again from the extras bundle, so
                            // the query targets the row of the completed download.
                            q.setFilterById(extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID));
                            c = downloadManager.query(q);
                            // Nothing is shown when the row is missing or the status is not
                            // successful.
                            boolean saved = false;
                            if (c.moveToFirst()) {
                                // The status column tells a finished successful download apart
                                // from a failed one, since the completion broadcast is sent in
                                // both cases.
                                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                    saved = true;
                                    title = c.getString(c.getColumnIndex(DownloadManager.COLUMN_TITLE));
                                    c.getString(c.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
                                    U.showTost(context, message);
                                }
                            }
                            c.close();
                            // The flag is reset whether or not this download saved, so at most one
                            // matched completion acts on an open request.
                            openNow = saved && shouldOpenPdf;
                            shouldOpenPdf = false;
                            if (saved) {
                                // Notify completion
                                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
                                mBuilder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle("PDF " + "File " + title + " saved successfully.");
                                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                // A random id keeps each saved-file notification separate instead
                                // of replacing the previous one.
                                notificationManager.notify(new Random().nextInt(), mBuilder.build());
                            }
                        }
                    }
                    // Sent for every completion broadcast handled here, matched or not, and points
                    // the media scanner at the root of external storage rather than the saved
                    // file.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));

                    // This runs only after a successful download of an id in refIds that was
                    // asked to open; any completion of such an id clears the flag. onReceive runs
                    // on the main thread for a receiver registered without a handler, so new
                    // Handler() posts to the main looper. performClick re-enters the view-PDF
                    // branch of onClick, which now finds the local file and opens the dialog.
                    if (openNow && viewPdfButton != null) {
                        Toast.makeText(context, "Pdf will open shortly", Toast.LENGTH_SHORT).show();
                        // The two-second delay gives the saved file time to show up at the local
                        // path that the re-entered view branch checks before it opens the dialog.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        viewPdfButton.performClick();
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

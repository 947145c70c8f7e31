/*
 * Drives the brand and store screens end to end under Robolectric for the customer signed in as
 * "2". Each test starts the app and walks from the dashboard through the brand list, a brand's
 * page, its image grid, the inquiry form, the catalogue PDF viewer or the store map. It checks the
 * texts and counts those screens show. The helpers openBrand, tap and find hold the shared steps,
 * and CartTest reuses find to dig a view out of a dialog's window.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravanix.android.activity.ImagesInGridActivity;
import com.dravanix.android.activity.StoreOnMapActivity;
import com.dravanix.android.activity.products.CompanyStoreDetailActivity;
import com.dravanix.android.activity.products.SendBrandStoreInquiryActivity;
import com.dravanix.android.fragment.CompanyFilterSheetFragment;
import com.dravanix.android.fragment.StoreDetailDialogFragment;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Brands and their details, catalogue, images and inquiry; stores near the customer on a map. */
public class BrandStoreTest extends BackendTest {

    /** The dashboard's Brands button lists the companies; a tap opens the brand's details. */
    static CompanyStoreDetailActivity openBrand(Activity dashboard, int row) {
        dashboard.findViewById(R.id.activity_user_dashboard_button_brand).performClick();
        // The wait needs both a shown dialog and a RecyclerView somewhere in its window, so the
        // lookup and cast on the next line never meet null.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class) != null);
        RecyclerView list = (RecyclerView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        // A RecyclerView binds view holders only during layout. Without this measure and layout at
        // 480 by 800 pixels, findViewHolderForAdapterPosition returns null for the row and the
        // click throws. The row asked for must also fall inside those 800 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // next hands back the activity that the row click started, typed as the caller expects.
        return next(dashboard);
    }

    /**
     * Opens the first brand and checks its title and customer care number. It then checks that the
     * image grid holds two pictures. Last, it sends an inquiry with an attached picture and
     * expects a toast naming the brand.
     */
    @Test
    public void brandDetailsImagesAndInquiry() throws Exception {
        signIn("2");
        Activity dashboard = startApp();
        CompanyStoreDetailActivity brand = openBrand(dashboard, 0);
        assertEquals("Shree Pipes", text(brand, R.id.activity_company_store_detail_textView_Title));
        assertEquals("1800-200-0001", text(brand, R.id.activity_company_store_detail_textView_CustomerCareNo));

        brand.findViewById(R.id.activity_company_store_detail_textView_titleViewAllImages).performClick();
        ImagesInGridActivity images = next(brand);
        assertEquals(2, ((GridView) images.findViewById(R.id.gvPics)).getAdapter().getCount());

        brand.findViewById(R.id.activity_company_store_detail_button_sendInquiry).performClick();
        SendBrandStoreInquiryActivity inquiry = next(brand);
        // An image picked from the gallery, handed back as the device's picker would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A real 40 by 30 PNG is written to the cache directory, so the Uri returned to the
        // inquiry screen below points at a readable image file.
        File photo = new File(inquiry.getCacheDir(), "pipes.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        inquiry.findViewById(R.id.activity_company_store_inquiry_imageView_sendInquiry).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // Gallery
        // getNextStartedActivity takes the intent that the gallery choice launched. receiveResult
        // answers it with RESULT_OK and the file's Uri as data, as a picker would.
        shadowOf(inquiry).receiveResult(shadowOf(inquiry).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The image view carries a tag only once the picked image has been taken in, so the form
        // is filled and sent after the attachment is ready.
        waitUntil(() -> inquiry.findViewById(R.id.activity_company_store_inquiry_imageView_sendInquiry).getTag() != null);
        ((EditText) inquiry.findViewById(R.id.activity_company_store_inquiry_editText_description)).setText("Price of 1 inch pipes?");
        ((EditText) inquiry.findViewById(R.id.activity_company_store_inquiry_editText_address)).setText("12 Shanti Nagar");
        ((EditText) inquiry.findViewById(R.id.activity_company_store_inquiry_editText_mobileNumber)).setText("9123456780");
        ((EditText) inquiry.findViewById(R.id.activity_company_store_inquiry_editText_emailId)).setText("priya@example.com");
        inquiry.findViewById(R.id.activity_company_store_inquiry_button_sendInquiry).performClick();
        // Sending works asynchronously, so the test waits until the inquiry screen finishes itself
        // before reading the latest toast.
        waitUntil(inquiry::isFinishing);
        assertEquals("Your inquiry was sent to Shree Pipes", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Filters brands by category. The brand dialog's neutral button opens the filter sheet, where
     * the first main category is chosen. Search then shows a new dialog whose list holds exactly
     * one brand, and that brand's title is checked.
     */
    @Test
    public void brandsFilteredByCategory() {
        signIn("2");
        Activity dashboard = startApp();
        dashboard.findViewById(R.id.activity_user_dashboard_button_brand).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        FragmentManager fm = ((FragmentActivity) dashboard).getSupportFragmentManager();
        waitUntil(() -> fm.findFragmentByTag(CompanyFilterSheetFragment.TAG) != null);
        Dialog sheet = ((DialogFragment) fm.findFragmentByTag(CompanyFilterSheetFragment.TAG)).getDialog();
        Spinner category = sheet.findViewById(R.id.fragment_company_filter_spinner_mainCategory);
        category.setSelection(0); // Electricals
        // setSelection does not itself deliver the choice to the listener here, so onItemSelected
        // is called directly with position 0 and the sheet records the category before search.
        category.getOnItemSelectedListener().onItemSelected(category, null, 0, 0);
        sheet.findViewById(R.id.fragment_company_filter_button_search).performClick();
        // The new list dialog is told apart from the sheet by identity. Its RecyclerView must also
        // be present before it is read.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != sheet
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class) != null);
        RecyclerView brands = (RecyclerView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        assertEquals(1, brands.getAdapter().getItemCount());
        brands.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        brands.layout(0, 0, 480, 800);
        assertEquals("Bright Switches", ((TextView) brands.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_company_store_textView_title)).getText().toString());
    }

    @Test
    public void catalogueOpensInThePdfViewer() throws Exception {
        signIn("2");
        Activity dashboard = startApp();
        // Storage permissions are granted before the brand opens, since the catalogue is saved
        // under the public Downloads directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CompanyStoreDetailActivity brand = openBrand(dashboard, 0);
        // View downloads the catalogue first, then opens it once the download is done.
        brand.findViewById(R.id.activity_company_store_detail_button_pdfView).performClick();
        // finishDownloads comes from BackendTest. After it, the latest dialog is taken to be the
        // PDF viewer.
        finishDownloads();
        Dialog viewer = ShadowDialog.getLatestDialog();
        // A toolbar subtitle of "Page 1 of 1" shows the PDF has loaded with one page.
        // String.valueOf turns a still-null subtitle into "null", so the poll does not throw.
        waitUntil(() -> "Page 1 of 1".equals(String.valueOf(((Toolbar) viewer.findViewById(R.id.dialog_view_pdf_toolbar)).getSubtitle())));
        // The expected source file sits in the "Skill home/pdf" folder under the public Downloads
        // directory.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Skill home/pdf/shree_pipes_catalogue.pdf");
        assertEquals(pdf, ((PDFView) viewer.findViewById(R.id.dialog_pdf_view_mainContainer)).getSource());

        // Another app's download finishing neither claims the PDF nor opens the viewer again.
        ShadowToast.reset();
        // The broadcast carries download id 99, which is unrelated to the catalogue's download.
        brand.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 99L));
        // idleFor moves the main looper's clock three seconds ahead and runs what falls due,
        // giving any reaction to the broadcast the time to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // No toast, and the same dialog still latest, show the broadcast was ignored.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(viewer, ShadowDialog.getLatestDialog());
    }

    /**
     * Gives the customer a GPS position and waits until the dashboard has resolved an address. It
     * then opens the store map and taps its centre until the store detail dialog appears, and
     * checks the store name shown there.
     */
    @Test
    public void storesNearTheCustomerOnTheMap() {
        signIn("2");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.0596);
        here.setLongitude(72.8295);
        here.setAccuracy(1);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity dashboard = startApp();
        // No Google Play services here: the user goes on without them, as the app offers.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // cancel dismisses the Play services dialog the way a back press would, so the app goes on
        // with the platform's location.
        ShadowDialog.getLatestDialog().cancel();
        waitUntil(() -> {
            // Each poll sends the fix again with a fresh time, so an update arrives whenever the
            // dashboard starts listening. Polling stops once tvAddress no longer begins with
            // "Finding".
            here.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(here);
            return !text(dashboard, R.id.tvAddress).startsWith("Finding");
        });
        dashboard.findViewById(R.id.activity_user_dashboard_button_store).performClick();
        StoreOnMapActivity map = next(dashboard);
        // The one store within reach (Bandra) sits at the centre of the map: a tap there.
        View surface = map.getSupportFragmentManager().findFragmentById(R.id.activity_store_on_map_mapViewContainer).getView();
        // tap always returns false, so only the fragment check can end this wait. Until the detail
        // fragment is added, each poll taps the map centre again, covering taps made before the
        // map reacts.
        waitUntil(() -> map.getSupportFragmentManager().findFragmentByTag(StoreDetailDialogFragment.TAG) != null || tap(surface));
        DialogFragment detail = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag(StoreDetailDialogFragment.TAG);
        // The fragment's dialog can be null for a while after the fragment is added, hence this
        // second wait.
        waitUntil(() -> detail.getDialog() != null);
        assertEquals("Mumbai Paint Mart", ((TextView) detail.getDialog().findViewById(R.id.item_company_store_textView_title)).getText().toString());
    }

    /**
     * Dispatches a down and then an up event with the same timestamp at the view's centre. On a
     * view of width 40 and height 30, that point is (20, 15).
     */
    private static boolean tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        return false;
    }

    private static String text(Activity a, int id) {
        // Throws a ClassCastException if the id names a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth first and in child order. It returns the view itself when it has the type,
     * otherwise the first match among its descendants, or null if there is none.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}

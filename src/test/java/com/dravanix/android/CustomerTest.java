package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dravanix.android.activity.CategoryDetailActivity;
import com.dravanix.android.activity.CategoryDetailAsGridActivity;
import com.dravanix.android.activity.UserDashboardActivity;
import com.dravanix.android.custom.date_picker.DatePicker;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;

import java.util.Calendar;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Base of the customer tests: the seeded customer's dashboard with a location fix. */
public abstract class CustomerTest extends BackendTest {

    /** Runs what a test's last clicks posted (ButterKnife's click debouncer re-enables clicks that way). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's position as the host supplies it: a fresh GPS fix. */
    protected static void fix(double latitude, double longitude) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setAccuracy(1f);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /**
     * Starts the app as customer 2 (Priya) near Navrangpura, Ahmedabad; the user closes the
     * "get Google Play services" dialog, so the position comes from the platform's GPS fix.
     */
    protected UserDashboardActivity home() {
        signIn("2");
        UserDashboardActivity home = (UserDashboardActivity) startApp();
        fix(23.0300, 72.5600);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())
            ShadowDialog.getLatestDialog().cancel();
        return home;
    }

    /** From the all-categories grid, taps the tile at this position; the location opens the workers' list. */
    protected CategoryDetailActivity workersOf(int tile) {
        UserDashboardActivity home = home();
        menu(home, R.id.menu_all_categories);
        CategoryDetailAsGridActivity grid = next(home);
        final GridView tiles = grid.findViewById(R.id.gvPics);
        waitUntil(() -> tiles.getAdapter().getCount() > tile);
        fix(23.0300, 72.5600);
        tiles.getAdapter().getView(tile, null, tiles).performClick();
        closePlayServicesDialog();
        CategoryDetailActivity detail = next(grid);
        waitUntil(() -> list(detail) != null);
        return detail;
    }

    protected static RecyclerView list(Activity detail) {
        return detail.findViewById(R.id.recyclerView_category_detail);
    }

    protected static String names(Activity detail) {
        RecyclerView list = list(detail);
        String out = "";
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            out += texts(row(list, i));
        return out;
    }

    /** Taps the row of the workers' list that shows this text. */
    protected static void tapWorker(Activity detail, String name) {
        RecyclerView list = list(detail);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (texts(row(list, i)).contains(name)) {
                row(list, i).performClick();
                return;
            }
        throw new AssertionError(name + " not listed");
    }

    /** The user closes the "get Google Play services" dialog that a location request shows. */
    protected static void closePlayServicesDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().cancel();
    }

    /** The row view at this position of a list, laid out as on a screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        if (DataBindingUtil.getBinding(row) != null)
            DataBindingUtil.getBinding(row).executePendingBindings();
        return row;
    }

    /** The texts that a view shows, joined. */
    protected static String texts(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText() + " ";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** Clicks a view once the clicks posted before it have run, as a user's later tap would. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Answers the Places hand-off that this screen started, as the place search would. */
    protected static void pickPlace(Activity screen, String address, double latitude, double longitude) {
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlaceAutocomplete.ACTION_PICK_PLACE, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra(PlaceAutocomplete.EXTRA_ADDRESS, address)
                .putExtra(PlaceAutocomplete.EXTRA_LATITUDE, latitude).putExtra(PlaceAutocomplete.EXTRA_LONGITUDE, longitude));
    }

    /** In the open date or time picker, turns the date wheels to this day (when given) and taps Done. */
    protected static void pickDate(Calendar day) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        if (day != null)
            find(dialog.getWindow().getDecorView(), DatePicker.class).setDate(day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Picks an item of the dashboard's options menu. */
    protected static void menu(UserDashboardActivity home, int id) {
        MenuItem item = new RoboMenuItem(id);
        home.onOptionsItemSelected(item);
    }
}

package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.dravanix.android.activity.CategoryDetailActivity;
import com.dravanix.android.activity.CategoryDetailAsGridActivity;
import com.dravanix.android.activity.UserDashboardActivity;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Job 11: workers of a category near a place, list and map, filter by type. */
public class CategoryTest extends CustomerTest {

    /** From the all-categories grid, taps the tile at this position; the location opens the workers' list. */
    private CategoryDetailActivity workersOf(int tile) {
        UserDashboardActivity home = home();
        menu(home, R.id.menu_all_categories);
        CategoryDetailAsGridActivity grid = next(home);
        final GridView tiles = grid.findViewById(R.id.gvPics);
        waitUntil(() -> tiles.getAdapter().getCount() > tile);
        tiles.getAdapter().getView(tile, null, tiles).performClick();
        closePlayServicesDialog();
        CategoryDetailActivity detail = next(grid);
        waitUntil(() -> list(detail) != null);
        return detail;
    }

    private static RecyclerView list(Activity detail) {
        return detail.findViewById(R.id.recyclerView_category_detail);
    }

    private static String names(Activity detail) {
        RecyclerView list = list(detail);
        String out = "";
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            out += texts(row(list, i));
        return out;
    }

    @Test
    public void plumbersNearHereThenInMumbaiOnListAndMap() {
        final CategoryDetailActivity detail = workersOf(0);
        String near = names(detail);
        assertTrue(near, near.contains("Ramesh") && near.contains("Vikram"));
        assertFalse(near, near.contains("Amit"));

        detail.findViewById(R.id.ivSearch).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(PlaceAutocomplete.ACTION_PICK_PLACE, pick.intent.getAction());
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PlaceAutocomplete.EXTRA_ADDRESS, "Bandra West, Mumbai")
                .putExtra(PlaceAutocomplete.EXTRA_LATITUDE, 19.0600).putExtra(PlaceAutocomplete.EXTRA_LONGITUDE, 72.8300));
        waitUntil(() -> names(detail).contains("Amit"));
        assertFalse(names(detail).contains("Ramesh"));

        detail.findViewById(R.id.ivListMapSwitcher).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.fmFragments) instanceof ServiceAsMapFragment);
    }

    @Test
    public void filterByTypeKeepsOnlyWorkersOfThatType() {
        CategoryDetailActivity detail = workersOf(1);
        String all = names(detail);
        assertTrue(all, all.contains("Ramesh") && all.contains("Suresh"));
        detail.findViewById(R.id.tvSelectCategory).performClick();
        RadioGroup types = ShadowDialog.getLatestDialog().findViewById(R.id.rgWorkerType);
        types.getChildAt(1).performClick();
        String contractors = names(detail);
        assertTrue(contractors, contractors.contains("Suresh") && !contractors.contains("Ramesh"));
    }
}

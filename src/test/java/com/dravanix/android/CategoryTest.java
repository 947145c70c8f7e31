/*
 * Exercises a category's workers list through CustomerTest's helpers. A tile in the all-categories
 * grid opens the list for the current GPS fix. The tests check which worker names the list shows
 * after searching another place, switching to the map, or filtering by type. names joins every
 * row's texts, so membership is checked with contains.
 */
package com.dravanix.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.dravanix.android.activity.CategoryDetailActivity;
import com.dravanix.android.activity.CategoryDetailAsGridActivity;
import com.dravanix.android.activity.UserDashboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Workers of a category near a place, list and map, filter by type. */
public class CategoryTest extends CustomerTest {

    @Test
    public void plumbersNearHereThenInMumbaiOnListAndMap() {
        // Tile 0 at the default fix lists two names, and the name checked as missing turns up only
        // after the place search.
        final CategoryDetailActivity detail = workersOf(0);
        String near = names(detail);
        assertTrue(near, near.contains("Ramesh") && near.contains("Vikram"));
        assertFalse(near, near.contains("Amit"));

        // click idles the main looper first. The search tap starts the Places intent that
        // pickPlace answers with an address and coordinates.
        click(detail.findViewById(R.id.ivSearch));
        pickPlace(detail, "Bandra West, Mumbai", 19.0600, 72.8300);
        waitUntil(() -> names(detail).contains("Amit"));
        assertFalse(names(detail).contains("Ramesh"));

        click(detail.findViewById(R.id.ivListMapSwitcher));
        // Idling runs the posted fragment change, so fmFragments then holds the map fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.fmFragments) instanceof ServiceAsMapFragment);
    }

    @Test
    public void southOfTheEquatorATileOpensEachTime() {
        UserDashboardActivity home = home();
        menu(home, R.id.menu_all_categories);
        CategoryDetailAsGridActivity grid = next(home);
        final GridView tiles = grid.findViewById(R.id.gvPics);
        waitUntil(() -> tiles.getAdapter().getCount() > 0);
        // A negative latitude puts the fix south of the equator. It is set after the grid has
        // loaded, so it is the last known location when the tile is tapped.
        fix(-33.8700, 151.2100);
        tiles.getAdapter().getView(0, null, tiles).performClick();
        closePlayServicesDialog();
        assertTrue(next(grid) instanceof CategoryDetailActivity);
        // The fix is kept: the next tap opens the list again.
        tiles.getAdapter().getView(0, null, tiles).performClick();
        assertTrue(next(grid) instanceof CategoryDetailActivity);
    }

    @Test
    public void filterByTypeKeepsOnlyWorkersOfThatType() {
        CategoryDetailActivity detail = workersOf(1);
        String all = names(detail);
        assertTrue(all, all.contains("Ramesh") && all.contains("Suresh"));
        click(detail.findViewById(R.id.tvSelectCategory));
        RadioGroup types = ShadowDialog.getLatestDialog().findViewById(R.id.rgWorkerType);
        // Choosing the radio group's second child filters the list down to workers of that type.
        types.getChildAt(1).performClick();
        String contractors = names(detail);
        assertTrue(contractors, contractors.contains("Suresh") && !contractors.contains("Ramesh"));
    }
}

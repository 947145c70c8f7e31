package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.Spinner;

import com.dravanix.android.activity.VideoServiceActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

/** Job 35: training videos of a chosen category and subcategory, narrowed by title, brand and trainer. */
public class VideoTest extends BackendTest {

    @Test
    public void customerListsAndSearchesVideos() {
        VideoServiceActivity videos = electricianVideos();
        ((SearchView) videos.findViewById(R.id.activity_video_service_searchView)).setQuery("earth", false);
        assertEquals(1, list(videos).getAdapter().getItemCount());
    }

    @Test
    public void brandAndTrainerFiltersNarrowTheList() {
        VideoServiceActivity videos = electricianVideos();
        choose(videos.findViewById(R.id.spnBrandName), "Safe Earth");
        waitUntil(() -> list(videos).getAdapter().getItemCount() == 1);
        choose(videos.findViewById(R.id.spnMasterTrainerName), "Anil Mehta");
        waitUntil(() -> list(videos).getAdapter().getItemCount() == 1);
        choose(videos.findViewById(R.id.spnMasterTrainerName), "Select any master trainer");
        waitUntil(() -> list(videos).getAdapter().getItemCount() == 2);
    }

    /** A customer opens the videos from the menu and picks the second category's subcategory. */
    private VideoServiceActivity electricianVideos() {
        signIn("2");
        Activity dashboard = startApp();
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.menu_videos));
        VideoServiceActivity videos = next(dashboard);
        Spinner category = videos.findViewById(R.id.spnCategory);
        Spinner subcategory = videos.findViewById(R.id.spnSubCategory);
        category.setSelection(1);
        waitUntil(() -> subcategory.getAdapter() != null && subcategory.getAdapter().getCount() == 2);
        subcategory.setSelection(0);
        waitUntil(() -> list(videos).getAdapter().getItemCount() == 2);
        return videos;
    }

    private static RecyclerView list(Activity videos) {
        return videos.findViewById(R.id.rvVideosList);
    }

    /** Picks the entry with this text, as a tap in the spinner's list does. */
    private static void choose(Spinner spinner, String text) {
        waitUntil(() -> spinner.getAdapter() != null);
        // Lets the screen lay out its spinners first, which selects their hints.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int position = 0;
        while (!text.equals(spinner.getAdapter().getItem(position))) {
            position++;
        }
        spinner.setSelection(position);
        // the pick reaches the screen's listener as a tap in the list does, without waiting for a layout pass
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

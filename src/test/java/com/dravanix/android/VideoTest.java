/*
 * Opens the training videos as a customer, picks the second category and its first subcategory,
 * then narrows the list by a title search.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.Spinner;

import com.dravanix.android.activity.VideoServiceActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

/** Training videos of a chosen category and subcategory, narrowed by title. */
public class VideoTest extends BackendTest {

    @Test
    public void customerListsAndSearchesVideos() {
        VideoServiceActivity videos = electricianVideos();
        ((SearchView) videos.findViewById(R.id.activity_video_service_searchView)).setQuery("earth", false);
        assertEquals(1, list(videos).getAdapter().getItemCount());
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
        // Waits for exactly two subcategories after the category changes, so the selection below
        // does not run on an empty or stale list.
        waitUntil(() -> subcategory.getAdapter() != null && subcategory.getAdapter().getCount() == 2);
        subcategory.setSelection(0);
        waitUntil(() -> list(videos).getAdapter().getItemCount() == 2);
        return videos;
    }

    private static RecyclerView list(Activity videos) {
        return videos.findViewById(R.id.rvVideosList);
    }
}

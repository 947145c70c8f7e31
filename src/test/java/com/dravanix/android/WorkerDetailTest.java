/*
 * Follows a customer from category 1 (workersOf(1)) to one worker's detail screen, then on to the
 * full review list and the photo grid, checking the counts each screen shows, using navigation and
 * row helpers from CustomerTest, which it extends.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dravanix.android.activity.CategoryDetailActivity;
import com.dravanix.android.activity.ImagesInGridActivity;
import com.dravanix.android.activity.ReviewListActivity;
import com.dravanix.android.activity.WorkerDetailActivity;

import org.junit.Test;

/** A worker's details, all reviews and the photos grid. */
public class WorkerDetailTest extends CustomerTest {

    @Test
    public void workerDetailShowsPaymentModesReviewsAndPhotos() {
        CategoryDetailActivity electricians = workersOf(1);
        tapWorker(electricians, "Suresh");
        WorkerDetailActivity detail = next(electricians);
        assertEquals("Suresh Kumar", ((TextView) detail.findViewById(R.id.tvName)).getText().toString().trim());
        // Two payment modes and four reviews are expected on the detail screen; the full list
        // shows the same four, with the first row holding the quoted text.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recylerview_handyman_modes_payment)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.recylerview_handyman_rating_review)).getAdapter().getItemCount());

        View allReviews = detail.findViewById(R.id.tvViewAllReview);
        assertEquals(View.VISIBLE, allReviews.getVisibility());
        click(allReviews);
        ReviewListActivity reviews = next(detail);
        RecyclerView reviewList = reviews.findViewById(R.id.rvReviews);
        assertEquals(4, reviewList.getAdapter().getItemCount());
        assertTrue(texts(row(reviewList, 0)).contains("Had to come twice"));

        // Clicked after the review list was opened, so next(detail) now gives the photo grid,
        // expected to hold one photo.
        click(detail.findViewById(R.id.tvViewAll));
        ImagesInGridActivity photos = next(detail);
        assertEquals(1, ((GridView) photos.findViewById(R.id.gvPics)).getAdapter().getCount());
    }
}

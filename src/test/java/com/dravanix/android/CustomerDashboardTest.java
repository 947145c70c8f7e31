/*
 * Checks what the customer dashboard loads: categories, products, banners, and an address derived
 * from the GPS fix that home() sets. It also checks that a slow address lookup still completes.
 */
package com.dravanix.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravanix.android.activity.UserDashboardActivity;
import com.synnapps.carouselview.CarouselView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The customer dashboard's content. */
public class CustomerDashboardTest extends CustomerTest {

    @Test
    public void dashboardShowsCategoriesBannersProductsAndAddress() {
        UserDashboardActivity home = home();
        final RecyclerView categories = home.findViewById(R.id.rvCategory);
        final RecyclerView products = home.findViewById(R.id.rvProducts);
        final TextView address = home.findViewById(R.id.tvAddress);
        // "23.03" is the latitude of the fix set by home(), expected to appear in the address
        // text.
        waitUntil(() -> categories.getAdapter().getItemCount() > 0 && products.getAdapter().getItemCount() > 0
                && address.getText().toString().contains("23.03"));
        CarouselView banners = home.findViewById(R.id.cvHome);
        // The carousel's first child is its ViewPager, whose adapter count is the number of
        // banners.
        assertTrue(((ViewPager) banners.getChildAt(0)).getAdapter().getCount() > 0);
    }

    @Test
    @Config(shadows = SlowGeocoder.class)
    public void slowAddressLookupLeavesTheDashboardFree() {
        // SlowGeocoder is installed for this test only. hold, asked and answer let the test start
        // the lookup, see that it was asked, and release the answer at a chosen moment.
        SlowGeocoder.hold();
        UserDashboardActivity home = home();
        final TextView address = home.findViewById(R.id.tvAddress);
        waitUntil(() -> SlowGeocoder.asked);
        SlowGeocoder.answer();
        waitUntil(() -> address.getText().toString().contains("23.03"));
        // gaveUp staying false shows that the held lookup was not abandoned before its answer
        // arrived.
        assertFalse(SlowGeocoder.gaveUp);
    }
}

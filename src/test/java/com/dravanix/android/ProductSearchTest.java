/*
 * Searches products for "tap" from the customer's dashboard menu, expects two matches, puts the
 * first in the cart with buy now and opens its details. Reading the list goes through
 * ProductTest's count and row helpers.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.dravanix.android.activity.products.ProductDetailActivity;
import com.dravanix.android.activity.products.ProductSearchActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Product search from the dashboard's menu. */
public class ProductSearchTest extends BackendTest {

    @Test
    public void searchFindsMatchingProducts() {
        signIn("2");
        Activity dashboard = startApp();
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.menu_search_products));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.etIosInput)).setText("tap");
        // The dialog's second button submits the typed text and opens the search screen.
        ask.findViewById(R.id.tvIosSecond).performClick();
        ProductSearchActivity search = next(dashboard);
        // The first wait lets the results arrive; only then is the exact count of 2 checked, since
        // an early count would still be zero.
        waitUntil(() -> ProductTest.count(search, R.id.activity_product_search_recyclerView) > 0);
        assertEquals(2, ProductTest.count(search, R.id.activity_product_search_recyclerView));
        // Buy now on a row puts it in the cart; a tap on the row opens its details.
        ProductTest.row(search, R.id.activity_product_search_recyclerView, 0).findViewById(R.id.product_button_buyNow).performClick();
        waitUntil(() -> "Pillar tap brass added to your cart".equals(ShadowToast.getTextOfLatestToast()));
        ProductTest.row(search, R.id.activity_product_search_recyclerView, 0).performClick();
        ProductDetailActivity detail = next(search);
        // The detail title is polled rather than read once, as it may not be set when the screen
        // first opens.
        waitUntil(() -> "Pillar tap brass".equals(((TextView) detail.findViewById(R.id.activity_product_detail_textView_title)).getText().toString()));
    }
}

/*
 * Walks a customer through product lists: a category's list from the dashboard's products row, a
 * brand's list from its store page, a product's details, buying into the cart, the series filter,
 * the future-products filter, the grid switch and paging. The static helpers are shared with other
 * tests. count reads an adapter's item count, row lays a list out and hands back the view at a
 * position, and electricals opens the first category's list and waits for its first page. Tests
 * read rows only after waiting for the count they expect.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravanix.android.activity.products.CompanyStoreDetailActivity;
import com.dravanix.android.activity.products.ProductCartActivity;
import com.dravanix.android.activity.products.ProductDetailActivity;
import com.dravanix.android.activity.products.ProductListActivity;
import com.dravanix.android.fragment.FilterSheetFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Products of a category from the dashboard's products row, a product's details, add to cart. */
public class ProductTest extends BackendTest {

    /** Lays a list out as the screen would and returns its row at this position. */
    static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        // A 480 by 4000 frame is tall enough to lay out many rows;
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, and
        // the next line would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts the adapter's items, not the rows on screen, so it includes rows never laid out.
     */
    static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The dashboard's products row: the first category (Electricals) opens its product list. */
    static ProductListActivity electricals(Activity dashboard) {
        // The products row fills after the app starts, so its first category is clicked only once
        // it has an entry.
        waitUntil(() -> count(dashboard, R.id.rvProducts) > 0);
        row(dashboard, R.id.rvProducts, 0).performClick();
        ProductListActivity list = next(dashboard);
        // the empty list shows one "no data" row until the first page arrives
        waitUntil(() -> count(list, R.id.activity_product_list_recyclerView) > 1);
        return list;
    }

    @Test
    public void categoryProductsDetailAndAddToCart() {
        signIn("2");
        ProductListActivity list = electricals(startApp());
        row(list, R.id.activity_product_list_recyclerView, 0).performClick();
        ProductDetailActivity detail = next(list);
        waitUntil(() -> "Copper wire 1.5 mm 90 m".equals(((TextView) detail.findViewById(R.id.activity_product_detail_textView_title)).getText().toString()));
        // Plus raises the quantity before buy now; the toast names the product either way.
        detail.findViewById(R.id.product_imageButton_plus).performClick();
        detail.findViewById(R.id.product_button_buyNow).performClick();
        waitUntil(() -> "Copper wire 1.5 mm 90 m added to your cart".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listQuantityReachesTheCart() {
        signIn("2");
        Activity dashboard = startApp();
        View first = row(electricals(dashboard), R.id.activity_product_list_recyclerView, 0);
        // Two taps of plus on the list row; the cart then shows 3, so each tap adds one to a
        // starting quantity of 1.
        first.findViewById(R.id.product_imageButton_plus).performClick();
        first.findViewById(R.id.product_imageButton_plus).performClick();
        first.findViewById(R.id.product_button_buyNow).performClick();
        waitUntil(() -> "Copper wire 1.5 mm 90 m added to your cart".equals(ShadowToast.getTextOfLatestToast()));
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.menu_cart));
        ProductCartActivity cart = next(dashboard);
        // The cart row is polled until its quantity view exists, since the cart fills after it
        // opens.
        waitUntil(() -> row(cart, R.id.activity_product_cart_recyclerView, 0).findViewById(R.id.item_product_cart_textView_quantity) != null);
        assertEquals("3", ((TextView) row(cart, R.id.activity_product_cart_recyclerView, 0).findViewById(R.id.item_product_cart_textView_quantity)).getText().toString());
    }

    @Test
    public void seriesFilterNarrowsTheList() {
        signIn("2");
        ProductListActivity list = electricals(startApp());
        list.findViewById(R.id.activity_product_list_floatingButton_filter).performClick();
        // The filter sheet is a dialog fragment, found by its tag once it has been added.
        waitUntil(() -> list.getSupportFragmentManager().findFragmentByTag(FilterSheetFragment.TAG) != null);
        Dialog sheet = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag(FilterSheetFragment.TAG)).getDialog();
        sheet.findViewById(R.id.fragment_filter_spinner_series).performClick();
        AlertDialog seriesChoice = (AlertDialog) ShadowDialog.getLatestDialog();
        seriesChoice.getListView().performItemClick(null, 1, 1); // FlexiCu, Glide: ticks Glide
        seriesChoice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With Glide ticked and confirmed, search leaves a single match, Modular switch 6 A.
        sheet.findViewById(R.id.fragment_filter_button_search).performClick();
        waitUntil(() -> count(list, R.id.activity_product_list_recyclerView) == 1);
        assertEquals("Modular switch 6 A", ((TextView) row(list, R.id.activity_product_list_recyclerView, 0).findViewById(R.id.item_product_textView_name)).getText().toString());
    }

    @Test
    public void brandProductsWithBannerAsGrid() {
        signIn("2");
        CompanyStoreDetailActivity brand = BrandStoreTest.openBrand(startApp(), 0);
        brand.findViewById(R.id.activity_company_store_detail_button_viewProducts).performClick();
        ProductListActivity list = next(brand);
        waitUntil(() -> count(list, R.id.activity_product_list_recyclerView) == 2);
        // The brand's two images are the offer banner; a brand's list shows no prices.
        assertEquals(2, ((ViewPager) BrandStoreTest.find(list.findViewById(R.id.activity_product_list_carouselView), ViewPager.class)).getAdapter().getCount());
        assertEquals(View.GONE, row(list, R.id.activity_product_list_recyclerView, 0).findViewById(R.id.item_product_textView_price).getVisibility());
        // The floating button switches the list's layout manager to a grid, and row 1 is then read
        // from the grid.
        list.findViewById(R.id.activity_product_list_floatingButton_layoutManager).performClick();
        assertTrue(((RecyclerView) list.findViewById(R.id.activity_product_list_recyclerView)).getLayoutManager() instanceof GridLayoutManager);
        assertEquals("PVC pipe 1 inch 3 m", ((TextView) row(list, R.id.activity_product_list_recyclerView, 1).findViewById(R.id.item_product_textView_name)).getText().toString());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        signIn("2");
        ProductListActivity list = electricals(startApp());
        assertEquals(10, count(list, R.id.activity_product_list_recyclerView)); // page 0 of the 11 electricals
        RecyclerView products = list.findViewById(R.id.activity_product_list_recyclerView);
        // Unlike row, a 600-high frame lays out only the first rows, so the scroll has somewhere
        // to go.
        products.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 480, 600);
        // Scrolling far past the end reaches the last row, and the next page then brings the count
        // from 10 to 11.
        products.scrollBy(0, 100000);
        waitUntil(() -> count(list, R.id.activity_product_list_recyclerView) == 11);
    }

    @Test
    public void brandFilterShowsFutureProducts() {
        signIn("2");
        CompanyStoreDetailActivity brand = BrandStoreTest.openBrand(startApp(), 0);
        brand.findViewById(R.id.activity_company_store_detail_button_viewProducts).performClick();
        ProductListActivity list = next(brand);
        waitUntil(() -> count(list, R.id.activity_product_list_recyclerView) == 2);
        list.findViewById(R.id.activity_product_list_floatingButton_filter).performClick();
        waitUntil(() -> list.getSupportFragmentManager().findFragmentByTag(FilterSheetFragment.TAG) != null);
        ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag(FilterSheetFragment.TAG)).getDialog()
                .findViewById(R.id.fragment_filter_button_viewFutureProducts).performClick();
        waitUntil(() -> count(list, R.id.activity_product_list_recyclerView) == 1);
        assertEquals("Smart tap sensor", ((TextView) row(list, R.id.activity_product_list_recyclerView, 0).findViewById(R.id.item_product_textView_name)).getText().toString());
    }
}

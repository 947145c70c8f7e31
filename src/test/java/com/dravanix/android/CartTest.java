/*
 * Checks the cart and the order history through the UI for the customer signed in as "2". In the
 * first test, products from the electricals list, reached with ProductTest's helpers, go into the
 * cart, one quantity is raised, one row is removed, and an order is placed and then found in the
 * history with its detail dialog. In the second test, the history is filtered by a date. Every
 * step that depends on the backend polls with waitUntil, using ProductTest.row and
 * ProductTest.count.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dravanix.android.activity.products.ProductCartActivity;
import com.dravanix.android.activity.products.ProductListActivity;
import com.dravanix.android.activity.products.ProductOrderHistoryActivity;
import com.dravanix.android.custom.date_picker.DatePicker;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart (quantity, delete, order) and the order history with its detail dialog. */
public class CartTest extends BackendTest {

    private static <T extends Activity> T menu(Activity dashboard, int item) {
        // A RoboMenuItem carrying only the item id is enough to drive the dashboard's menu
        // handling. next then returns the activity that the choice started.
        dashboard.onOptionsItemSelected(new RoboMenuItem(item));
        return next(dashboard);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void cartQuantityDeleteOrderAndHistory() {
        signIn("2");
        Activity dashboard = startApp();
        ProductListActivity list = ProductTest.electricals(dashboard);
        ProductTest.row(list, R.id.activity_product_list_recyclerView, 0).findViewById(R.id.product_button_buyNow).performClick();
        // Only the toast's ending is checked here, since the first product's name is not asserted.
        // String.valueOf keeps a missing toast from throwing.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("added to your cart"));
        ProductTest.row(list, R.id.activity_product_list_recyclerView, 1).findViewById(R.id.product_button_buyNow).performClick();
        waitUntil(() -> "Modular switch 6 A added to your cart".equals(ShadowToast.getTextOfLatestToast()));

        ProductCartActivity cart = menu(dashboard, R.id.menu_cart);
        waitUntil(() -> ProductTest.count(cart, R.id.activity_product_cart_recyclerView) == 2);
        ProductTest.row(cart, R.id.activity_product_cart_recyclerView, 0).findViewById(R.id.item_product_cart_imageButton_plus).performClick();
        // Row 0's plus button takes its quantity from 1 to 2. The poll rereads the rebound row
        // until it shows "2".
        waitUntil(() -> "2".equals(text(ProductTest.row(cart, R.id.activity_product_cart_recyclerView, 0), R.id.item_product_cart_textView_quantity)));
        // Removing row 1 leaves only row 0, at quantity 2, so the order below covers that one
        // product.
        ProductTest.row(cart, R.id.activity_product_cart_recyclerView, 1).findViewById(R.id.item_product_cart_button_remove).performClick();
        waitUntil(() -> ProductTest.count(cart, R.id.activity_product_cart_recyclerView) == 1);

        cart.findViewById(R.id.activity_product_cart_button_orderNow).performClick();
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Order ORD"));
        assertEquals("Order ORD10003 placed, total 2610", ShadowToast.getTextOfLatestToast());
        // A GONE order button is the cart's own sign that the order went through.
        waitUntil(() -> cart.findViewById(R.id.activity_product_cart_button_orderNow).getVisibility() == View.GONE);

        ProductOrderHistoryActivity orders = menu(dashboard, R.id.menu_orders);
        // Three rows: the order just placed plus those already stored, which orderHistoryByDate
        // counts as two.
        waitUntil(() -> ProductTest.count(orders, R.id.activity_order_history_recyclerView) == 3);
        // Row 0 is the new order. Its click shows a detail dialog, read through getLatestDialog.
        ProductTest.row(orders, R.id.activity_order_history_recyclerView, 0).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(text(detail.getWindow().getDecorView(), R.id.dialog_product_order_detail_textView_orderId).contains("ORD10003"));
    }

    @Test
    public void orderHistoryByDate() {
        signIn("2");
        ProductOrderHistoryActivity orders = menu(startApp(), R.id.menu_orders);
        waitUntil(() -> ProductTest.count(orders, R.id.activity_order_history_recyclerView) == 2);
        orders.findViewById(R.id.ivCalendar).performClick();
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // set changes only the date and keeps the current time of day. Calendar months count from
        // zero, hence the named constant.
        day.set(2020, Calendar.MARCH, 5);
        ((DatePicker) BrandStoreTest.find(pick.getWindow().getDecorView(), DatePicker.class)).setDate(day);
        // The positive button applies the date set on the picker's wheels.
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ProductTest.count(orders, R.id.activity_order_history_recyclerView) == 1);
        assertTrue(text(ProductTest.row(orders, R.id.activity_order_history_recyclerView, 0), R.id.item_product_order_history_textView_orderId).contains("ORD10001"));
    }
}

/*
 * Checks that a worker's offer zone lists two offers and that the second is named Worker week.
 * Instead of laying the list out, the test asks the adapter for a view holder of position 1's view
 * type, binds it directly, and reads the name from that row.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

/** The offer zone lists the offers for the user's kind. */
public class OfferZoneTest extends BackendTest {

    @Test
    public void workerSeesOffersForWorkersAndAll() {
        signIn("1");
        Activity dashboard = startApp();
        dashboard.findViewById(R.id.btOfferZone).performClick();
        Activity offers = next(dashboard);
        RecyclerView list = (RecyclerView) offers.findViewById(R.id.activity_offer_zone_recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals("Worker week", ((TextView) row.itemView.findViewById(R.id.item_offer_textView_offerName)).getText().toString());
    }
}

/*
 * Tests the welcome screen's user guide pager and promotional video, and the terms screen reached
 * from the dashboard of the user signed in as "1". The local click taps and then idles the main
 * looper, so work the tap posted has run before the next assertion.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravanix.android.activity.PromotionalVideoActivity;
import com.dravanix.android.activity.UserGuideActivity;
import com.dravanix.android.activity.WelcomeActivity;

import org.junit.Test;

/** The user guide pager, the promotional video and the terms and conditions. */
public class GuideTest extends BackendTest {

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userGuidePagesToDone() {
        WelcomeActivity welcome = (WelcomeActivity) startApp();
        click(welcome.findViewById(R.id.activity_welcome_textView_userGuide));
        UserGuideActivity guide = next(welcome);
        ViewPager pager = guide.findViewById(R.id.activity_user_guide_viewPager);
        Button next = guide.findViewById(R.id.activity_user_guide_button_next);
        // One Next tap moves the pager from page 0 to page 1.
        click(next);
        assertEquals(1, pager.getCurrentItem());
        int last = pager.getAdapter().getCount() - 1;
        // Jumping straight to the last page, without a smooth scroll, turns the button's label to
        // "Done".
        pager.setCurrentItem(last, false);
        assertEquals("Done", next.getText().toString());
        click(next);
        assertTrue(guide.isFinishing());
        // Done finishes the guide with RESULT_OK as its result code.
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
    }

    @Test
    public void promotionalVideoOpens() {
        WelcomeActivity welcome = (WelcomeActivity) startApp();
        click(welcome.findViewById(R.id.txt_promotional_video));
        PromotionalVideoActivity video = next(welcome);
        // isShown is true only when the view and all its ancestors are visible and attached.
        assertTrue(video.findViewById(R.id.activity_monetize_videoView).isShown());
    }

    @Test
    public void termsShownFromDashboard() {
        signIn("1");
        Activity dashboard = startApp();
        click(dashboard.findViewById(R.id.btTerms));
        Activity terms = next(dashboard);
        TextView text = terms.findViewById(R.id.activity_terms_conditions_textView);
        // Any non-empty terms text passes.
        assertTrue(text.getText().length() > 0);
    }
}

/*
 * Plays the monetized video from the dashboard as a worker and as a customer, and checks the
 * countdown, the rating step, the stored next-ad date, and that a held address lookup does not
 * make the ad flow give up. startAt puts a fixed GPS fix on the device before starting the app.
 * openAd keeps asking until an activity is started, then waits for the video view's listeners.
 * player builds a prepared MediaPlayer that the tests hand to those listeners themselves, so
 * playback events happen exactly when the test fires them.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.dravanix.android.activity.MonetizeVideoActivity;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.SharedPreferenceUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The monetized video, its countdown, the worker's rating and the next-ad date. */
public class MonetizeVideoTest extends BackendTest {

    @Test
    public void workerWatchesCountdownAndRates() {
        signIn("1");
        Activity dashboard = startAt();
        MonetizeVideoActivity ad = openAd(dashboard, () -> dashboard.findViewById(R.id.btMonetizeVideo).performClick());
        assertEquals(View.GONE, ad.findViewById(R.id.btn_skip).getVisibility());
        VideoView video = ad.findViewById(R.id.activity_monetize_videoView);
        assertTrue(shadowOf(video).getVideoPath().endsWith("ad_1.mp4"));
        // A 5000 ms video is prepared and the main looper is advanced 2500 ms, so with 2.5 s to go
        // the timer must read 3 sec left.
        shadowOf(video).getOnPreparedListener().onPrepared(player(5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("3 sec left", ((TextView) ad.findViewById(R.id.activity_monetize_textView_timer)).getText().toString());

        // For the worker, completion brings up the rating box; a rating of 4 is submitted and the
        // screen closes with a thanks toast.
        shadowOf(video).getOnCompletionListener().onCompletion(player(5000));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.activity_monetize_ratingContainer).getVisibility());
        ((RatingBar) ad.findViewById(R.id.activity_monetize_ratingBar)).setRating(4);
        ad.findViewById(R.id.activity_monetize_button_submit).performClick();
        waitUntil(ad::isFinishing);
        assertEquals("Thanks for rating the video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerSkipsRatingAndWaitsForNextAd() {
        signIn("2");
        Activity dashboard = startAt();
        Runnable menu = () -> dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.menu_monetize_video));
        MonetizeVideoActivity ad = openAd(dashboard, menu);
        VideoView video = ad.findViewById(R.id.activity_monetize_videoView);
        shadowOf(video).getOnPreparedListener().onPrepared(player(5000));
        shadowOf(video).getOnCompletionListener().onCompletion(player(5000));
        // For the customer, completion closes the ad at once with no rating box.
        assertTrue(ad.isFinishing());
        assertEquals(View.GONE, ad.findViewById(R.id.activity_monetize_ratingContainer).getVisibility());
        SharedPreferenceUtil.init(ad);
        // Integer division truncates to whole days: a date stored 14 days and some hours ahead
        // gives 14, so the assertion holds for anything from 14 up to just under 15 days.
        long days = (SharedPreferenceUtil.getLong(K.PREF_KEY_NEXT_AD_DATE, 0) - System.currentTimeMillis()) / 86400000L;
        assertEquals(14, days);

        // Asking again before that date starts no activity.
        menu.run();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    @Config(shadows = SlowGeocoder.class)
    public void slowAddressLookupLeavesTheAdFree() {
        // The geocoder shadow holds the lookup; the test waits until it is asked, answers it, and
        // checks that gaveUp stayed false.
        SlowGeocoder.hold();
        signIn("1");
        Activity dashboard = startAt();
        openAd(dashboard, () -> dashboard.findViewById(R.id.btMonetizeVideo).performClick());
        waitUntil(() -> SlowGeocoder.asked);
        SlowGeocoder.answer();
        assertFalse(SlowGeocoder.gaveUp);
    }

    /** Starts the app with the device at the given place, and waits until the dashboard has it. */
    private Activity startAt() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.03);
        here.setLongitude(72.56);
        here.setTime(System.currentTimeMillis());
        here.setAccuracy(1);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is set as the last known GPS location with the current time and 1 m accuracy, so
        // the app can read it right away.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity dashboard = startApp();
        // Goes on without Google Play services, as the user does by leaving its dialog.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().cancel();
            shadowOf(Looper.getMainLooper()).idle();
            // When the dialog was up, the same fix is also fed as a live update after the dialog
            // is cancelled.
            shadowOf(manager).simulateLocation(here);
        }
        return dashboard;
    }

    /** Asks for the ad (again, until the dashboard has its location) and opens it. */
    private MonetizeVideoActivity openAd(Activity dashboard, Runnable ask) {
        waitUntil(() -> {
            ask.run();
            return shadowOf(dashboard).peekNextStartedActivity() != null;
        });
        MonetizeVideoActivity ad = next(dashboard);
        // The test calls the prepared and completion listeners by hand, so it must wait until the
        // activity has set them.
        waitUntil(() -> shadowOf((VideoView) ad.findViewById(R.id.activity_monetize_videoView)).getOnPreparedListener() != null);
        return ad;
    }

    /** A player holding a prepared video of the given length, as the device's player would. */
    private static MediaPlayer player(int millis) {
        // Registers a duration of millis and a preparation delay of zero for the data source "ad",
        // so prepare() on a new player succeeds and reports that length; an IOException fails the
        // test as an AssertionError.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("ad"), new ShadowMediaPlayer.MediaInfo(millis, 0));
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource("ad");
            player.prepare();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return player;
    }
}

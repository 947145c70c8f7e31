package com.dravanix.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import backend.BackendServer;

import com.dravanix.android.activity.SplashActivity;
import com.dravanix.android.application.App;
import com.dravanix.android.models.UserInfo;
import com.facebook.internal.FacebookInitProvider;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the app's tests: a fresh backend stand-in on the port that R.string.base_url names,
 * a wait that runs the main looper until the app's asynchronous calls have answered, and the
 * program's start (SplashActivity) followed as the host would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start(8089);
        // What the device does at start from the merged manifest: the Facebook SDK's provider.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.dravanix.android.FacebookInitProvider");
    }

    @After
    public void stopBackend() {
        // Lets posted work finish, such as ButterKnife enabling clicks again after the last one.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /**
     * Does what the device's download manager does with the requests the app queued: fetches each
     * into its destination, marks it done and broadcasts its completion; then lets the two
     * seconds pass after which the screens open a downloaded PDF.
     */
    protected static void finishDownloads() throws Exception {
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        for (long id = 0; id <= shadowOf(downloads).getRequestCount(); id++) {
            DownloadManager.Request request = shadowOf(downloads).getRequest(id);
            if (request != null && shadowOf(request).getStatus() != DownloadManager.STATUS_SUCCESSFUL) {
                File file = new File(shadowOf(request).getDestination().getPath());
                file.getParentFile().mkdirs();
                try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Keeps the backend's user with this id as the app's signed-in user, as a sign-in would. */
    protected void signIn(String userId) {
        App.user = new Gson().fromJson(server.userJson(userId), UserInfo.class);
        App.user.saveUser();
    }

    /**
     * Starts the program (SplashActivity) as the host: grants the location permission, answers
     * "Yes" where the app offers to go on without Google Play services, and opens each screen the
     * app starts until it settles. Returns the screen it settles on.
     */
    protected static Activity startApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 0; step < 10; step++) {
            final Activity current = screen;
            try {
                waitUntil(() -> shadowOf(current).peekNextStartedActivity() != null
                        || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            } catch (AssertionError settled) {
                break;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                if (!(dialog instanceof AlertDialog) || !(current instanceof SplashActivity)) {
                    break;
                }
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                continue;
            }
            Intent intent = shadowOf(current).getNextStartedActivity();
            if (intent.getComponent() == null) {
                break;
            }
            screen = open(intent);
        }
        return screen;
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen that this one starts next and opens it. */
    protected static <T extends Activity> T next(final Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity());
    }
}

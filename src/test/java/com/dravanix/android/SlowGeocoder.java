package com.dravanix.android;

import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoder on a slow network: an address lookup answers (with no address) only when
 * the test lets it, or gives up after three seconds. A screen that waits on the lookup on the
 * main thread keeps the test from letting it go, so the lookup gives up.
 */
@Implements(Geocoder.class)
public class SlowGeocoder {

    private static CountDownLatch answer = new CountDownLatch(1);
    static volatile boolean asked;
    static volatile boolean gaveUp;

    static void hold() {
        answer = new CountDownLatch(1);
        asked = false;
        gaveUp = false;
    }

    static void answer() {
        answer.countDown();
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        asked = true;
        try {
            gaveUp = !answer.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return new ArrayList<>();
    }
}

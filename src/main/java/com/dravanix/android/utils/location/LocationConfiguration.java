package com.dravanix.android.utils.location;

/**
 * How LocationGetter gets a position: which sources it may use, what it may ask the user, how
 * old and how accurate a known position may be, and how long it waits on each source. Times are
 * in milliseconds. Each setter returns this configuration, so calls can be chained.
 */
public class LocationConfiguration {

    /** Wait period keys of setWaitPeriod. */
    static final int WAIT_GOOGLE_PLAY_SERVICES = 1;
    static final int WAIT_GPS = 2;
    static final int WAIT_NETWORK = 3;

    boolean keepTracking = false;
    boolean useOnlyGPServices = false;
    boolean askForGooglePlayServices = false;
    boolean askForSettingsApi = true;
    boolean failOnConnectionSuspended = true;
    boolean failOnSettingsApiSuspended = false;
    boolean doNotUseGooglePlayServices = false;
    boolean askForEnableGPS = true;
    float minAccuracy = 5.0f;
    long withinTimePeriod = 60 * 1000;
    long timeInterval = 5 * 1000;
    long waitGooglePlayServices = 20 * 1000;
    long waitGps = 20 * 1000;
    long waitNetwork = 20 * 1000;
    String gpsMessage = "";
    String rationalMessage = "";

    /**
     * true: keep delivering positions until onPause or onDestroy; false: stop after the first.
     */
    public LocationConfiguration keepTracking(boolean keepTracking) {
        this.keepTracking = keepTracking;
        return this;
    }

    /**
     * true: fail rather than fall back to the device's own providers when Google Play services
     * give no position.
     */
    public LocationConfiguration useOnlyGPServices(boolean useOnlyGPServices) {
        this.useOnlyGPServices = useOnlyGPServices;
        return this;
    }

    /**
     * true: when Google Play services are missing or outdated and the user can fix that, show
     * Google's dialog for it.
     */
    public LocationConfiguration askForGooglePlayServices(boolean askForGooglePlayServices) {
        this.askForGooglePlayServices = askForGooglePlayServices;
        return this;
    }

    /**
     * true: check the location settings through Google Play services and let the user turn
     * location on from their dialog.
     */
    public LocationConfiguration askForSettingsApi(boolean askForSettingsApi) {
        this.askForSettingsApi = askForSettingsApi;
        return this;
    }

    /**
     * true: fail when the connection to Google Play services breaks off; false: fall back to the
     * device's providers.
     */
    public LocationConfiguration failOnConnectionSuspended(boolean failOnConnectionSuspended) {
        this.failOnConnectionSuspended = failOnConnectionSuspended;
        return this;
    }

    /**
     * true: fail when the settings check cannot be completed; false: ask for a position anyway.
     */
    public LocationConfiguration failOnSettingsApiSuspended(boolean failOnSettingsApiSuspended) {
        this.failOnSettingsApiSuspended = failOnSettingsApiSuspended;
        return this;
    }

    /**
     * true: use only the device's own providers.
     */
    public LocationConfiguration doNotUseGooglePlayServices(boolean doNotUseGooglePlayServices) {
        this.doNotUseGooglePlayServices = doNotUseGooglePlayServices;
        return this;
    }

    /**
     * true: when GPS is off, ask the user (with the GPS message) to turn it on.
     */
    public LocationConfiguration askForEnableGPS(boolean askForEnableGPS) {
        this.askForEnableGPS = askForEnableGPS;
        return this;
    }

    /**
     * A known position is used at once only when its accuracy is within this many metres.
     */
    public LocationConfiguration setMinAccuracy(float minAccuracy) {
        this.minAccuracy = minAccuracy;
        return this;
    }

    /**
     * A known position is used at once only when it is at most this old.
     */
    public LocationConfiguration setWithinTimePeriod(long withinTimePeriod) {
        this.withinTimePeriod = withinTimePeriod;
        return this;
    }

    /**
     * Interval between position updates.
     */
    public LocationConfiguration setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
        return this;
    }

    /**
     * How long to wait for a position from one source before the next is tried: 1 for Google Play
     * services, 2 for GPS, 3 for the network provider.
     */
    public LocationConfiguration setWaitPeriod(int source, long waitPeriod) {
        switch (source) {
            case WAIT_GOOGLE_PLAY_SERVICES:
                waitGooglePlayServices = waitPeriod;
                break;
            case WAIT_GPS:
                waitGps = waitPeriod;
                break;
            case WAIT_NETWORK:
                waitNetwork = waitPeriod;
                break;
            default:
                throw new IllegalArgumentException("Unknown wait period source: " + source);
        }
        return this;
    }

    /**
     * The question asked when GPS is off.
     */
    public LocationConfiguration setGPSMessage(String gpsMessage) {
        this.gpsMessage = gpsMessage;
        return this;
    }

    /**
     * The explanation shown before the location permission is asked for again.
     */
    public LocationConfiguration setRationalMessage(String rationalMessage) {
        this.rationalMessage = rationalMessage;
        return this;
    }
}

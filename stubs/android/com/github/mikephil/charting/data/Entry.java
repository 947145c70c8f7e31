// Stand-in for MPAndroidChart, which is not served on Maven Central. Written from the app's
// calls only.
package com.github.mikephil.charting.data;

/** One value of a chart. */
public class Entry {

    private final float y;

    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}

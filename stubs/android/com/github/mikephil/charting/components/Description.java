// Stand-in for MPAndroidChart, which is not served on Maven Central. Written from the app's
// calls only.
package com.github.mikephil.charting.components;

/** The chart's description text. The stand-in chart draws none, so switching it has no effect. */
public class Description {

    public void setEnabled(boolean enabled) {
    }
}

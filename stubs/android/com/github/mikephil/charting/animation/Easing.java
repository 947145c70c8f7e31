// Stand-in for MPAndroidChart, which is not served on Maven Central. Written from the app's
// calls only.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for chart animations. */
public class Easing {

    /** A curve from 0 to 1 over the animation's run. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Quadratic: speeds up over the first half and slows down over the second. */
    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float t) {
            return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
        }
    };

    private Easing() {
    }
}

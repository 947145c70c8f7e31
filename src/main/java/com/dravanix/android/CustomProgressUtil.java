/*
 * Shows a dimmed full-screen overlay with an animated image centred over an Activity's content,
 * and hides it again. showProgressBar builds the overlay on its first call and afterwards only
 * makes it visible again. dismissProgressBar hides it and clears the window's not-touchable flag.
 * Both methods share the overlay, the image view and a weak reference to the context.
 */
package com.dravanix.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;

import java.lang.ref.WeakReference;

public class CustomProgressUtil {

    public static final String TAG = "CustomProgressUtil";
    /**
     * Weak, so this helper does not keep the Activity alive; it is refreshed on each
     * showProgressBar call.
     */
    private WeakReference<Context> mContextReference;
    /**
     * Built once and reused; whether it is null decides between building the overlay and
     * re-showing it.
     */
    private RelativeLayout relativeLayout;
    private ImageView progressBar;

    public void showProgressBar(Context context) {

        mContextReference = new WeakReference<>(context);

        if (relativeLayout == null && context != null ) {
            relativeLayout = new RelativeLayout(mContextReference.get());
            // A clickable overlay takes the taps itself, so they do not reach the views beneath
            // it.
            relativeLayout.setClickable(true);

            progressBar = new ImageView(mContextReference.get());

            // A 100dp square, so on a screen with density 2.0 the image is 200 by 200 pixels.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) convertDpToPx(mContextReference.get(), 100), (int) convertDpToPx(mContextReference.get(), 100));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            progressBar.setLayoutParams(params);
            // A load failure is logged and reported, and the overlay is still added, only without
            // the animation.
            try {
                Glide.with(progressBar.getContext()).load(R.raw.animated_progress).into(progressBar);
            } catch (Exception e) {
                Log.e(TAG, " showProgressBar : Exception ", e);
                Crashlytics.logException(e);
            }

            relativeLayout.addView(progressBar);

            // Alpha 50 out of 255 on black dims the screen by about a fifth.
            relativeLayout.setBackgroundColor(Color.argb(50, 0, 0, 0));
            // The context must be an Activity, because the overlay is appended to its content root
            // so that it draws above the existing views.
            ViewGroup rootView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            rootView.addView(relativeLayout);

            if(relativeLayout.getVisibility() == View.GONE) {
                ((Activity) mContextReference.get()).getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                relativeLayout.setVisibility(View.VISIBLE);
            }

        } else {
            // The overlay is re-shown only after a dismiss has set it to GONE, and the window is
            // made not touchable while it shows.
            if(relativeLayout.getVisibility() == View.GONE) {
                ((Activity) mContextReference.get()).getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                relativeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private float convertDpToPx(Context context, int dp) {
        // Multiplies dp by the display density, so 100dp at density 3 gives 300 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void dismissProgressBar(Context context) {
        // Does nothing unless the overlay exists and is visible, so repeated calls are harmless.
        if (relativeLayout != null && relativeLayout.getVisibility() == View.VISIBLE) {

            // The Glide request and the window flag are cleared only while the weakly held
            // Activity is still reachable, but the overlay is hidden in every case.
            if(mContextReference != null && mContextReference.get() != null && progressBar != null) {
                Glide.with(progressBar.getContext()).clear(progressBar);
                ((Activity) mContextReference.get()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            relativeLayout.setVisibility(View.GONE);
        }
    }
}

package com.dravanix.android.custom.circular_imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image view of the app, for layouts and bindings. The drawing (the image clipped to a
 * circle, an optional border) is the library view's; its scale type is always centerCrop.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

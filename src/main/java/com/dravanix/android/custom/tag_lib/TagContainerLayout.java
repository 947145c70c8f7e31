/*
 * Lays out text tags in rows that wrap onto new lines. addTag appends an outlined, single-line
 * TextView as a child. onMeasure walks the visible children and starts a new row when the next tag
 * would pass the content width. onLayout repeats the same walk to place the tags. Both passes must
 * keep the same wrap rule and gap so the placed rows fit the measured height. Gone children take
 * no space.
 */
package com.dravanix.android.custom.tag_lib;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravanix.android.R;

/**
 * Shows texts as outlined tags that flow left to right and wrap onto new lines.
 */
public class TagContainerLayout extends ViewGroup {

    /**
     * Space in pixels between tags in a row and between rows, fixed at 4dp when the view is built.
     */
    private final int gap;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(4);
    }

    /** Appends a tag showing the text. */
    public void addTag(String text) {
        // Each tag gets its own drawable; the stroke and the text both use the accent color.
        int color = ContextCompat.getColor(getContext(), R.color.colorAccent);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(12));
        background.setStroke(dp(1), color);

        TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setTextColor(color);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tag.setSingleLine(true);
        tag.setPadding(dp(10), dp(4), dp(10), dp(4));
        tag.setBackground(background);
        addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void removeAllTags() {
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit the wrap test never fires, so every tag stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Tags are measured no wider than the content width. Math.max keeps the size at zero
            // when the padding exceeds the spec.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth),
                    widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 test stops the first tag of a row from wrapping, so a tag wider than the
            // row gets a row to itself. Example with maxWidth 100, gap 4 and widths 40, 40, 40: x
            // reaches 44, then 88, and 88 + 40 > 100 moves the third tag to a new row; usedWidth
            // ends at 84.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth();
            // Taken before the gap is added, so a row's trailing gap is not counted in the width.
            usedWidth = Math.max(usedWidth, x);
            x += gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            // Same rule as onMeasure, shifted by the left padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dp(int value) {
        // The cast truncates the pixel value toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}

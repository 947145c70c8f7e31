// Stand-in for MPAndroidChart, which is not served on Maven Central. Written from the app's
// calls only.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A pie chart view: keeps its data, draws the slices with their values and labels, an optional
 * hole, grows in with animateY, and selects a slice on tap. Rotation by touch is not offered.
 */
public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final float density;
    private PieData data;
    private OnChartValueSelectedListener selectionListener;
    private boolean usePercentValues;
    private float[] extraOffsets = {0, 0, 0, 0};
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean highlightPerTap = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private float phaseY = 1f;
    private int highlighted = -1;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    /** Values as percent of the total instead of as given. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Room kept around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
    }

    /** Belongs to rotation by touch, which the stand-in does not offer. */
    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    /** Belongs to rotation by touch, which the stand-in does not offer. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** The centre text is never set by the app, so there is nothing to draw. */
    public void setDrawCenterText(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** Entry label size in dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /** Selects the slices named (only the first is shown raised); null clears the selection. */
    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights == null || highlights.length == 0 ? -1 : (int) highlights[0].getX();
        invalidate();
    }

    /** Grows the slices from nothing to full size over the given time along the curve. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phaseY = 0f;
        animator.start();
    }

    private RectF pieBounds() {
        float left = extraOffsets[0] * density;
        float top = extraOffsets[1] * density;
        float width = getWidth() - left - extraOffsets[2] * density;
        float height = getHeight() - top - extraOffsets[3] * density;
        float shift = data == null ? 0 : data.getDataSet().getSelectionShift();
        float radius = Math.max(Math.min(width, height) / 2f - shift, 0);
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        return new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getYValueSum() <= 0) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float sum = data.getYValueSum();
        RectF box = pieBounds();
        float radius = box.width() / 2f;
        float gap = radius > 0 ? (float) Math.toDegrees(set.getSliceSpace() / radius) : 0;

        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getY() / sum * 360f * phaseY;
            RectF slice = new RectF(box);
            if (i == highlighted) {
                double mid = Math.toRadians(angle + sweep / 2f);
                slice.offset((float) Math.cos(mid) * set.getSelectionShift(),
                        (float) Math.sin(mid) * set.getSelectionShift());
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(slice, angle + gap / 2f, Math.max(sweep - gap, 0), true, paint);
            angle += sweep;
        }

        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(box.centerX(), box.centerY(), radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(box.centerX(), box.centerY(), radius * holeRadius / 100f, paint);
        }

        // Value and label sit in the middle of each slice's ring.
        float textRadius = drawHole ? radius * (1 + holeRadius / 100f) / 2f : radius * 0.6f;
        paint.setTextAlign(Paint.Align.CENTER);
        angle = rotationAngle;
        for (PieEntry entry : entries) {
            float sweep = entry.getY() / sum * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = box.centerX() + (float) Math.cos(mid) * textRadius;
            float y = box.centerY() + (float) Math.sin(mid) * textRadius;
            float value = usePercentValues ? entry.getY() / sum * 100f : entry.getY();
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(data.getValueTextSize() * density);
            canvas.drawText(data.formatValue(value), x, y, paint);
            if (entry.getLabel() != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(entryLabelTextSize * density);
                canvas.drawText(entry.getLabel(), x, y + paint.getTextSize(), paint);
            }
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            int index = sliceAt(event.getX(), event.getY());
            if (index < 0 || index == highlighted) {
                highlighted = -1;
                if (selectionListener != null) {
                    selectionListener.onNothingSelected();
                }
            } else {
                highlighted = index;
                if (selectionListener != null) {
                    selectionListener.onValueSelected(data.getDataSet().getEntries().get(index),
                            new Highlight(index, 0));
                }
            }
            invalidate();
        }
        return true;
    }

    /** The slice under (x, y), or -1 for the hole or outside the pie. */
    private int sliceAt(float x, float y) {
        RectF box = pieBounds();
        float radius = box.width() / 2f;
        double distance = Math.hypot(x - box.centerX(), y - box.centerY());
        float sum = data.getYValueSum();
        if (sum <= 0 || distance > radius || (drawHole && distance < radius * holeRadius / 100f)) {
            return -1;
        }
        double touched = Math.toDegrees(Math.atan2(y - box.centerY(), x - box.centerX()));
        double fromStart = ((touched - rotationAngle) % 360 + 360) % 360;
        List<PieEntry> entries = data.getDataSet().getEntries();
        float angle = 0;
        for (int i = 0; i < entries.size(); i++) {
            angle += entries.get(i).getY() / sum * 360f;
            if (fromStart < angle) {
                return i;
            }
        }
        return -1;
    }
}

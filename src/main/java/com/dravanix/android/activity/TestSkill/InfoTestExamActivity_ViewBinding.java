/*
 * Connects InfoTestExamActivity's annotated fields to views in its layout and sends taps on the
 * submit button to Onclick(). Binding happens in the constructor. unbind() clears every field and
 * the listener, and it may run only once.
 */
package com.dravanix.android.activity.TestSkill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;
import com.synnapps.carouselview.CarouselView;

public class InfoTestExamActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set to null on unbind() so that a second call is caught.
     */
    private InfoTestExamActivity target;

    /**
     * Holds the submit button so unbind() can remove its listener.
     */
    private View view7f0900e1;

    @UiThread
    public InfoTestExamActivity_ViewBinding(InfoTestExamActivity target) {
        // With only the activity given, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoTestExamActivity_ViewBinding(final InfoTestExamActivity target, View source) {
        this.target = target;

        View view;
        target.carouselViewCategoryDetail = Utils.findRequiredViewAsType(source, R.id.carouselView_category_detail, "field 'carouselViewCategoryDetail'", CarouselView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
        target.tvTimeReminder = Utils.findRequiredViewAsType(source, R.id.tvTimeReminder, "field 'tvTimeReminder'", TextView.class);
        target.tvTotalQuestions = Utils.findRequiredViewAsType(source, R.id.tvTotalQuestions, "field 'tvTotalQuestions'", TextView.class);
        target.tvSolvedQuestions = Utils.findRequiredViewAsType(source, R.id.tvSolvedQuestions, "field 'tvSolvedQuestions'", TextView.class);
        target.tvPendingQuestions = Utils.findRequiredViewAsType(source, R.id.tvPendingQuestions, "field 'tvPendingQuestions'", TextView.class);
        // The submit button is both a field and a click target. It is found once, cast to Button
        // for the field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'Onclick'");
        target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
        view7f0900e1 = view;
        // The debouncing listener filters out repeat taps in quick succession before calling
        // Onclick().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoTestExamActivity target = this.target;
        // A second unbind() throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carouselViewCategoryDetail = null;
        target.tvDateTime = null;
        target.tvTimeReminder = null;
        target.tvTotalQuestions = null;
        target.tvSolvedQuestions = null;
        target.tvPendingQuestions = null;
        target.btSubmit = null;

        // Removing the listener drops the button's reference back to the activity.
        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
    }
}

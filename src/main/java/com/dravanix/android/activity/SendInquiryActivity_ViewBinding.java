/*
 * ButterKnife view binding for SendInquiryActivity. The constructor finds each required view in
 * the given root, casts it into the activity's field and attaches a debouncing click listener that
 * forwards to target.onClick. Views with a click handler are also kept in private fields so unbind
 * can detach their listeners. unbind nulls the activity's view fields and listeners, and it may
 * run only once per binding.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;
import com.dravanix.android.custom.SquareImageView;

public class SendInquiryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private SendInquiryActivity target;

    /**
     * Clicked views are kept only so unbind can remove their listeners; ivNavigation has no
     * matching field in the activity.
     */
    private View ivSendInquiryView;
    private View btSendInquiryView;
    private View tvDOBView;
    private View tvTimeView;
    private View tvAddressView;
    private View ivNavigationView;

    @UiThread
    public SendInquiryActivity_ViewBinding(SendInquiryActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendInquiryActivity_ViewBinding(final SendInquiryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.ivSendInquiry, "field 'ivSendInquiry' and method 'onClick'");
        target.ivSendInquiry = Utils.castView(view, R.id.ivSendInquiry, "field 'ivSendInquiry'", SquareImageView.class);
        ivSendInquiryView = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double
        // tap on send does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btSendInquiry, "field 'btSendInquiry' and method 'onClick'");
        target.btSendInquiry = Utils.castView(view, R.id.btSendInquiry, "field 'btSendInquiry'", Button.class);
        btSendInquiryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cbScheduled = Utils.findRequiredViewAsType(source, R.id.cbScheduled, "field 'cbScheduled'", CheckBox.class);
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvDOB, "field 'tvDOB' and method 'onClick'");
        target.tvDOB = Utils.castView(view, R.id.tvDOB, "field 'tvDOB'", TextView.class);
        tvDOBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etHomeAddress = Utils.findRequiredViewAsType(source, R.id.etHomeAddress, "field 'etHomeAddress'", EditText.class);
        // The navigation icon is bound only for its click and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
        ivNavigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendInquiryActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSendInquiry = null;
        target.etDescription = null;
        target.btSendInquiry = null;
        target.cbScheduled = null;
        target.ll_container = null;
        target.tvDOB = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.etHomeAddress = null;

        // Removing the listeners stops the views from pointing back at the activity.
        ivSendInquiryView.setOnClickListener(null);
        ivSendInquiryView = null;
        btSendInquiryView.setOnClickListener(null);
        btSendInquiryView = null;
        tvDOBView.setOnClickListener(null);
        tvDOBView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        ivNavigationView.setOnClickListener(null);
        ivNavigationView = null;
    }
}

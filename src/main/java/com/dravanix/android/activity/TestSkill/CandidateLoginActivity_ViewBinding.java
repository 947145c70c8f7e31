/*
 * Connects CandidateLoginActivity's annotated fields to views from its layout and sends taps on
 * the submit and navigation views to its onCLick() method. The constructor looks up each view and
 * sets a listener. unbind() reverses this by clearing the fields and listeners, and it may run
 * only once.
 */
package com.dravanix.android.activity.TestSkill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class CandidateLoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set to null by unbind(), which also marks the
     * binding as cleared.
     */
    private CandidateLoginActivity target;

    /**
     * Kept so unbind() can remove the click listeners it set up.
     */
    private View view7f0900e1;
    private View view7f090295;

    @UiThread
    public CandidateLoginActivity_ViewBinding(CandidateLoginActivity target) {
        // With only the activity given, the window's decor view is used as the root for finding
        // views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CandidateLoginActivity_ViewBinding(final CandidateLoginActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the ID is missing from the layout or the view is the wrong type.
        // The quoted text names the field in that error.
        target.spLanguage = Utils.findRequiredViewAsType(source, R.id.spLanguage, "field 'spLanguage'", Spinner.class);
        target.etCandidateId = Utils.findRequiredViewAsType(source, R.id.etCandidateId, "field 'etCandidateId'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.etCandidateName = Utils.findRequiredViewAsType(source, R.id.etCandidateName, "field 'etCandidateName'", EditText.class);
        target.etCandidateNumber = Utils.findRequiredViewAsType(source, R.id.etCandidateNumber, "field 'etCandidateNumber'", EditText.class);
        target.llIdPassword = Utils.findRequiredViewAsType(source, R.id.llIdPassword, "field 'llIdPassword'", LinearLayout.class);
        target.llNameNumber = Utils.findRequiredViewAsType(source, R.id.llNameNumber, "field 'llNameNumber'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onCLick'");
        view7f0900e1 = view;
        // The debouncing listener filters out repeat taps that come in rapid succession. Both
        // views send their taps to the same onCLick(), which switches on the view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onCLick'");
        view7f090295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CandidateLoginActivity target = this.target;
        // Calling unbind() a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spLanguage = null;
        target.etCandidateId = null;
        target.etPassword = null;
        target.etCandidateName = null;
        target.etCandidateNumber = null;
        target.llIdPassword = null;
        target.llNameNumber = null;

        // Removing the listeners stops the views from holding references back to the activity.
        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
        view7f090295.setOnClickListener(null);
        view7f090295 = null;
    }
}

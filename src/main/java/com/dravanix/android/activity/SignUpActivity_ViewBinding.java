/*
 * Connects a SignUpActivity's views to its fields and sends their clicks to its OnClick method,
 * then removes both links on unbind. The constructor looks up each view under the given root view
 * and fails if a required view is absent or has the wrong type. It keeps every clickable view in a
 * field so that unbind can detach its listener. unbind may run only once, because a second call
 * throws.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;
import com.dravanix.android.custom.circular_imageview.CircleImageView;

public class SignUpActivity_ViewBinding implements Unbinder {
    private SignUpActivity target;

    private View view2131296549;

    private View view2131297391;

    private View view2131296917;

    private View view2131296480;

    @UiThread
    public SignUpActivity_ViewBinding(SignUpActivity target) {
        // The search root is the window's decor view, so the activity's content must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
        this.target = target;

        View view;
        // civProfile is both a field and a click source, so it is found once and then cast. The
        // description names both uses so that a failure message is clear.
        view = Utils.findRequiredView(source, R.id.civProfile, "field 'civProfile' and method 'OnClick'");
        target.civProfile = Utils.castView(view, R.id.civProfile, "field 'civProfile'", CircleImageView.class);
        view2131296549 = view;
        // The debouncing listener ignores a click that arrives soon after another debounced click,
        // so a quick double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tilUserName = Utils.findRequiredViewAsType(source, R.id.tilUserName, "field 'tilUserName'", TextInputLayout.class);
        target.tilMobileNo = Utils.findRequiredViewAsType(source, R.id.tilMobileNo, "field 'tilMobileNo'", TextInputLayout.class);
        target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
        target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'etMobileNo'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        // ivNavigation, tvAddPhoto and btSignUp have no activity fields. They are held only in the
        // view fields so unbind can clear their listeners later.
        view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'OnClick'");
        view2131296917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddPhoto, "method 'OnClick'");
        view2131297391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btSignUp, "method 'OnClick'");
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpActivity target = this.target;
        // Reading target and then nulling it makes a second unbind throw instead of clearing
        // references that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civProfile = null;
        target.tilUserName = null;
        target.tilMobileNo = null;
        target.tilPassword = null;
        target.etUserName = null;
        target.etMobileNo = null;
        target.etPassword = null;

        // Removing each listener drops the anonymous listener's hold on the activity. After that
        // the view reference is released.
        view2131296549.setOnClickListener(null);
        view2131296549 = null;
        view2131296917.setOnClickListener(null);
        view2131296917 = null;
        view2131297391.setOnClickListener(null);
        view2131297391 = null;
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
    }
}

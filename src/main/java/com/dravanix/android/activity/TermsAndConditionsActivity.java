/*
 * Shows the terms-and-conditions text under a toolbar whose up arrow acts as back. The layout
 * comes from getLayoutSetting, and afterOnCreate sets up the toolbar and makes the links in the
 * text clickable.
 */
package com.dravanix.android.activity;

import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.dravanix.android.R;
import com.dravanix.android.utils.U;

public class TermsAndConditionsActivity extends GeneralActivity {
    public static final String TAG = TermsAndConditionsActivity.class.getSimpleName();
    @BindView(R.id.activity_terms_conditions_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_terms_conditions_textView)
    TextView mTextView;

    @Override
    public void afterOnCreate() {
        setUpToolbar();
        mTextView.setMovementMethod(LinkMovementMethod.getInstance()); // enables URL clicking
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Replaces the default up arrow with the app's own back icon.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arw_back);
    }

    @Override
    GeneralActivity.LayoutsSettings getLayoutSetting() {
        return new GeneralActivity.LayoutsSettings(R.layout.activity_terms_conditions);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so every way out of this screen, including the
        // toolbar up arrow, goes through U.animateExit.
        U.animateExit(mActivity);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends up through back so both paths share the same finish and exit call; returning true
        // marks the event as handled.
        onBackPressed();
        return true;
    }
}

/*
 * Shows the bill pay reminders layout with the signed-in user's photo and name in the toolbar,
 * plus a help dialog opened from an icon. The toolbar is filled once, from App.user, on create.
 * The back icon and the back key both close the screen with the exit animation.
 */
package com.dravanix.android.activity;

import android.app.Dialog;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravanix.android.R;
import com.dravanix.android.application.App;
import com.dravanix.android.custom.circular_imageview.CircleImageView;
import com.dravanix.android.models.UserInfo;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;

public class BillPayActivity extends GeneralActivity {
    public static final String TAG = "BillPayActivity";
    @BindView(R.id.civProfileToolbar)
    CircleImageView toolbarImageView;
    @BindView(R.id.tvToolbarTitle)
    TextView toolbarTitle;

    @Override
    public void afterOnCreate() {
        setUpToolbar();
    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_bill_pay_reminders);
    }

    private void setUpToolbar() {
        // With no user set, the toolbar keeps its layout defaults.
        UserInfo user = App.user;
        if (user != null) {
            // The photo is loaded only when an upload path exists, and the placeholder shows until
            // it arrives.
            if (U.isNotNullOrEmpty(user.getUploadPath()))
                Picasso.with(mActivity).load(user.getUploadPath()).placeholder(R.drawable.ic_user_place_holder).into(toolbarImageView);
            // The name is set only when both parts are present, so a user with just one name keeps
            // the default title.
            if (U.isNotNullOrEmpty(user.getFirstname()) && U.isNotNullOrEmpty(user.getLastname()))
                toolbarTitle.setText(user.getFirstname() + " " + user.getLastname());
        }
    }

    @OnClick({R.id.activity_bill_pay_imageView_help, R.id.ivNavigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
            case R.id.activity_bill_pay_imageView_help:
                openHelpImageDialog();
                break;

        }
    }

    private void openHelpImageDialog() {
        // Each tap creates a new dialog, and its close icon dismisses only that instance.
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_help);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.dialog_help_imageView_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        setDialogParams(dialog);
        dialog.show();

    }

    private void setDialogParams(Dialog dialog) {
        // Display.getSize reports the usable screen size in pixels, which the dialog size is
        // derived from.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The dialog fills the screen minus 20 pixels of width and 50 of height; on a 1080 by 1920
        // screen that gives 1060 by 1870.
        int width = size.x - 20;
        int height = size.y - 50;
        dialog.getWindow().setLayout(width, height);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }
}

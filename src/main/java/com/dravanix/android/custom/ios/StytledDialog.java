package com.dravanix.android.custom.ios;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.dravanix.android.R;

/**
 * Builds and shows iOS-styled dialogs: an alert with its buttons stacked vertically, and a prompt
 * with one text field. Button clicks dismiss the dialog and then report to a
 * {@link MyDialogListener}.
 */
public final class StytledDialog {

    /** Width of the dialog window, as on iOS alerts. */
    private static final int WIDTH_DP = 270;

    private StytledDialog() {
    }

    /**
     * Shows an alert. A null or empty title, message or third button text hides that view. The
     * third button only closes the dialog.
     */
    public static Dialog showIosAlertVertical(Activity activity, String title, String message,
                                              String firstText, String secondText, String thirdText,
                                              boolean cancelable, boolean outsideTouchable,
                                              final MyDialogListener listener) {
        final Dialog dialog = create(activity, R.layout.dialog_ios_alert_vertical, cancelable, outsideTouchable);
        setTextOrHide((TextView) dialog.findViewById(R.id.tvIosTitle), title);
        setTextOrHide((TextView) dialog.findViewById(R.id.tvIosMessage), message);

        setFirstButton(dialog, firstText, listener);
        TextView second = (TextView) dialog.findViewById(R.id.tvIosSecond);
        second.setText(secondText);
        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onSecond(dialog);
            }
        });
        TextView third = (TextView) dialog.findViewById(R.id.tvIosThird);
        setTextOrHide(third, thirdText);
        third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Shows a prompt with one field holding {@code text} (may be null) and {@code hint}. The first
     * button reports onFirst; the second reports the typed text through onInputTyped. An
     * inputType without a class is taken as a text variation. {@code masked} hides the typed
     * characters.
     */
    public static Dialog showIosInputTaker(Activity activity, String title, String hint,
                                           String firstText, String secondText, String text,
                                           int inputType, boolean cancelable, boolean outsideTouchable,
                                           final MyDialogListener listener, boolean masked) {
        final Dialog dialog = create(activity, R.layout.dialog_ios_input, cancelable, outsideTouchable);
        setTextOrHide((TextView) dialog.findViewById(R.id.tvIosTitle), title);

        final EditText input = (EditText) dialog.findViewById(R.id.etIosInput);
        if ((inputType & InputType.TYPE_MASK_CLASS) == 0) {
            inputType |= InputType.TYPE_CLASS_TEXT;
        }
        if (masked) {
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        input.setInputType(inputType);
        input.setHint(hint);
        if (text != null) {
            input.setText(text);
            input.setSelection(input.getText().length());
        }

        setFirstButton(dialog, firstText, listener);
        TextView second = (TextView) dialog.findViewById(R.id.tvIosSecond);
        second.setText(secondText);
        second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onInputTyped(input.getText().toString());
            }
        });
        dialog.show();
        return dialog;
    }

    private static Dialog create(Activity activity, int layout, boolean cancelable, boolean outsideTouchable) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (WIDTH_DP * activity.getResources().getDisplayMetrics().density);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /** The first button dismisses the dialog, then reports onFirst. */
    private static void setFirstButton(final Dialog dialog, String text, final MyDialogListener listener) {
        TextView first = (TextView) dialog.findViewById(R.id.tvIosFirst);
        first.setText(text);
        first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onFirst(dialog);
            }
        });
    }

    private static void setTextOrHide(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }
}

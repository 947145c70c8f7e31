package com.dravanix.android.custom.ios;

import android.content.DialogInterface;

/**
 * Callbacks of the dialogs that {@link StytledDialog} shows: the first and the second button, and
 * the text submitted in an input dialog.
 */
public abstract class MyDialogListener {

    public abstract void onFirst(DialogInterface dialog);

    public abstract void onSecond(DialogInterface dialog);

    /**
     * Called by an input dialog's second (submit) button with the typed text, after the dialog is
     * dismissed. Alert dialogs never call it.
     */
    public void onInputTyped(String text) {
    }
}

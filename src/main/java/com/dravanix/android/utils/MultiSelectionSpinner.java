/*
 * Turns a spinner into a multi-choice picker. Tapping opens a dialog of check boxes backed by the
 * selection array, and each tick updates that array through onClick. refreshText then puts a
 * single summary row into the adapter, so the spinner shows it. items and selection keep the same
 * length, because setItems replaces both together.
 */
package com.dravanix.android.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner that lets the user tick several items in a dialog. It shows the ticked items joined
 * by commas, or its prompt while none is ticked.
 */
public class MultiSelectionSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener {

    private String[] items = new String[0];
    private boolean[] selection = new boolean[0];
    private final ArrayAdapter<String> adapter;

    public MultiSelectionSpinner(Context context) {
        this(context, null);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        // refreshText keeps one row in this adapter, the summary text.
        super.setAdapter(adapter);
        refreshText();
    }

    /**
     * Replaces the items; none is ticked afterwards.
     */
    public void setItems(List<String> strings) {
        items = strings.toArray(new String[strings.size()]);
        selection = new boolean[items.length];
        refreshText();
    }

    /**
     * The ticked items in list order; empty when none is ticked.
     */
    public List<String> getSelectedStrings() {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            if (selection[i]) {
                selected.add(items[i]);
            }
        }
        return selected;
    }

    @Override
    public boolean performClick() {
        if (items.length > 0) {
            // Passing the selection array lets the dialog open with the current ticks; nothing
            // opens when there are no items.
            new AlertDialog.Builder(getContext())
                    .setMultiChoiceItems(items, selection, this)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // The guard drops clicks whose index falls outside the current array.
        if (which >= 0 && which < selection.length) {
            selection[which] = isChecked;
            refreshText();
        }
    }

    private void refreshText() {
        List<String> selected = getSelectedStrings();
        CharSequence prompt = getPrompt();
        // With items a, b and c, and a and c ticked, the text is "a, c"; with none ticked it falls
        // back to the prompt, or to "" if no prompt is set.
        String text = selected.isEmpty() ? (prompt != null ? prompt.toString() : "") : TextUtils.join(", ", selected);
        adapter.clear();
        adapter.add(text);
        adapter.notifyDataSetChanged();
    }
}

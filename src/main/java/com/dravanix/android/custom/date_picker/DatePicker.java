package com.dravanix.android.custom.date_picker;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Three wheels, day, month and year, in the iOS manner. The wheels only offer dates inside the
 * range given to {@link #setRange}, and the day wheel follows the length of the chosen month.
 */
public class DatePicker extends LinearLayout {

    /**
     * Receives a picked date as zero-padded text: year "yyyy", month "MM", day "dd".
     */
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    private final NumberPicker dayPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;
    private Calendar min;
    private Calendar max;

    public DatePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dayPicker = addWheel(context);
        monthPicker = addWheel(context);
        yearPicker = addWheel(context);
        yearPicker.setWrapSelectorWheel(false);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setDate(readWheels());
            }
        };
        dayPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        yearPicker.setOnValueChangedListener(onChange);
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Limits the wheels to the days from min to max, both included. */
    public void setRange(Calendar min, Calendar max) {
        this.min = startOfDay(min);
        this.max = startOfDay(max);
    }

    /** Turns the wheels to the date, moved into the range when it lies outside. */
    public void setDate(Calendar date) {
        Calendar c = startOfDay(date);
        if (c.before(min)) c = (Calendar) min.clone();
        if (c.after(max)) c = (Calendar) max.clone();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;

        setBounds(yearPicker, min.get(Calendar.YEAR), max.get(Calendar.YEAR), null);
        int monthLow = year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
        int monthHigh = year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
        setBounds(monthPicker, monthLow, monthHigh, Arrays.copyOfRange(MONTHS, monthLow - 1, monthHigh));
        boolean minMonth = year == min.get(Calendar.YEAR) && month == min.get(Calendar.MONTH) + 1;
        boolean maxMonth = year == max.get(Calendar.YEAR) && month == max.get(Calendar.MONTH) + 1;
        int dayLow = minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1;
        int dayHigh = maxMonth ? max.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        setBounds(dayPicker, dayLow, dayHigh, null);

        yearPicker.setValue(year);
        monthPicker.setValue(month);
        dayPicker.setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    /** The date the wheels show. */
    public Calendar getDate() {
        return readWheels();
    }

    /**
     * Reads the wheels; a day past the end of the chosen month is cut to its last day, so 31 with
     * February gives the 28th or 29th.
     */
    private Calendar readWheels() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private static void setBounds(NumberPicker picker, int low, int high, String[] labels) {
        // Labels must be cleared before the bounds change, or a shorter label array is indexed
        // out of range.
        picker.setDisplayedValues(null);
        picker.setMinValue(low);
        picker.setMaxValue(high);
        picker.setDisplayedValues(labels);
    }

    private static Calendar startOfDay(Calendar date) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return c;
    }
}

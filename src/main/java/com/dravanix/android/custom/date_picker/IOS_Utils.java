package com.dravanix.android.custom.date_picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Wheel pickers that write the chosen date or time into a TextView, formatted with the given
 * SimpleDateFormat, and show in a dialog with Cancel and Done.
 */
public final class IOS_Utils {

    /** Years offered before and after today by {@link DatePick#showDatePicker()}. */
    private static final int DEFAULT_YEARS = 100;

    private IOS_Utils() {
    }

    /** Date picker bound to a TextView. */
    public static class DatePick {
        private final Activity activity;
        private final TextView target;
        private final SimpleDateFormat format;
        private DatePicker.OnYearMonthDayPickListener listener;

        public DatePick(Activity activity, TextView target, SimpleDateFormat format) {
            this.activity = activity;
            this.target = target;
            this.format = format;
        }

        /** Also told of each picked date, after the TextView is updated. */
        public void setListener(DatePicker.OnYearMonthDayPickListener listener) {
            this.listener = listener;
        }

        /** Offers the dates from 100 years back to 100 years ahead, starting at today. */
        public void showDatePicker() {
            Calendar min = Calendar.getInstance();
            min.add(Calendar.YEAR, -DEFAULT_YEARS);
            Calendar max = Calendar.getInstance();
            max.add(Calendar.YEAR, DEFAULT_YEARS);
            show(min, max, Calendar.getInstance());
        }

        /**
         * Offers the dates between today and {@code years} years from it: a negative count reaches
         * back (as for a birth date), a positive one ahead. With {@code fromText} the wheels start
         * at the date the TextView shows, when it reads in the format; otherwise at today.
         */
        public void showDatePicker(int years, boolean fromText) {
            Calendar today = Calendar.getInstance();
            Calendar other = Calendar.getInstance();
            other.add(Calendar.YEAR, years);
            Calendar start = today;
            if (fromText) {
                try {
                    start = Calendar.getInstance();
                    start.setTime(format.parse(target.getText().toString()));
                } catch (ParseException e) {
                    start = today;
                }
            }
            show(years < 0 ? other : today, years < 0 ? today : other, start);
        }

        private void show(Calendar min, Calendar max, Calendar start) {
            final DatePicker picker = new DatePicker(activity);
            picker.setRange(min, max);
            picker.setDate(start);
            new AlertDialog.Builder(activity)
                    .setView(picker)
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Calendar date = picker.getDate();
                            target.setText(format.format(date.getTime()));
                            if (listener != null) {
                                listener.onDatePicked(
                                        String.format(Locale.ENGLISH, "%04d", date.get(Calendar.YEAR)),
                                        String.format(Locale.ENGLISH, "%02d", date.get(Calendar.MONTH) + 1),
                                        String.format(Locale.ENGLISH, "%02d", date.get(Calendar.DAY_OF_MONTH)));
                            }
                        }
                    })
                    .show();
        }
    }

    /** Time picker (hour 1-12, minute, AM/PM) bound to a TextView. */
    public static class TimePick {
        private final Activity activity;
        private final TextView target;
        private final int minuteStep;
        private final SimpleDateFormat format;

        /** The minute wheel moves in steps of {@code minuteStep} minutes (1 for every minute). */
        public TimePick(Activity activity, TextView target, int minuteStep, SimpleDateFormat format) {
            this.activity = activity;
            this.target = target;
            this.minuteStep = Math.max(1, minuteStep);
            this.format = format;
        }

        /** Starts at the time the TextView shows, when it reads in the format; else at now. */
        public void showTimePicker() {
            Calendar start = Calendar.getInstance();
            try {
                start.setTime(format.parse(target.getText().toString()));
            } catch (ParseException ignored) {
                start = Calendar.getInstance();
            }

            LinearLayout wheels = new LinearLayout(activity);
            wheels.setGravity(Gravity.CENTER);
            int hour = start.get(Calendar.HOUR);
            final NumberPicker hourPicker = wheel(wheels, 1, 12, null, hour == 0 ? 12 : hour);
            String[] minutes = new String[60 / minuteStep + (60 % minuteStep == 0 ? 0 : 1)];
            for (int i = 0; i < minutes.length; i++) {
                minutes[i] = String.format(Locale.ENGLISH, "%02d", i * minuteStep);
            }
            final NumberPicker minutePicker = wheel(wheels, 0, minutes.length - 1, minutes,
                    start.get(Calendar.MINUTE) / minuteStep);
            final NumberPicker amPmPicker = wheel(wheels, 0, 1, new String[]{"AM", "PM"},
                    start.get(Calendar.AM_PM));

            new AlertDialog.Builder(activity)
                    .setView(wheels)
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Calendar time = Calendar.getInstance();
                            time.set(Calendar.HOUR_OF_DAY, hourPicker.getValue() % 12 + 12 * amPmPicker.getValue());
                            time.set(Calendar.MINUTE, minutePicker.getValue() * minuteStep);
                            target.setText(format.format(time.getTime()));
                        }
                    })
                    .show();
        }

        private NumberPicker wheel(LinearLayout parent, int low, int high, String[] labels, int value) {
            NumberPicker picker = new NumberPicker(activity);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setMinValue(low);
            picker.setMaxValue(high);
            picker.setDisplayedValues(labels);
            picker.setValue(value);
            parent.addView(picker);
            return picker;
        }
    }
}

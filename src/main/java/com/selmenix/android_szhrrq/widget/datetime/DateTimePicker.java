/*
 * Creates five NumberPicker columns inside the picker view, each with fixed bounds, and hides the
 * ones the PickerType leaves out. A change of year or month sets a new upper bound for the day
 * column through updateDayRange, and setPicker runs that step itself before setting the day.
 * getTime reads every column, hidden or not, and formats the values to match the dateFormat
 * pattern.
 */
package com.selmenix.android_szhrrq.widget.datetime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.selmenix.android_szhrrq.widget.PickerType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Wheel columns for year, month, day, hour and minute, built inside the given picker view (a
 * ViewGroup; any children it had are replaced). PickerType chooses which columns show; the hidden
 * ones keep the values passed to setPicker, so getTime always gives a full date and time.
 */
public class DateTimePicker {

	/** The pattern of getTime. Shared, so users lock it while parsing. */
	public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	private static final int START_YEAR = 1900;
	private static final int END_YEAR = 2100;

	/** The screen height in pixels, set by the popup from TimePickerConfig. */
	public int screenHeight;

	private final NumberPicker yearWheel;
	private final NumberPicker monthWheel;
	private final NumberPicker dayWheel;
	private final NumberPicker hourWheel;
	private final NumberPicker minuteWheel;

	public DateTimePicker(View pickerView, PickerType type) {
		ViewGroup group = (ViewGroup) pickerView;
		// Earlier children are removed, so building twice on the same view still leaves a single
		// set of columns.
		group.removeAllViews();
		// Only a LinearLayout is made horizontal and given weighted params; any other ViewGroup
		// gets default params.
		if (group instanceof LinearLayout) {
			((LinearLayout) group).setOrientation(LinearLayout.HORIZONTAL);
		}
		// Example: YEAR_MONTH_DAY shows year, month and day, while HOURS_MINS shows only hour and
		// minute.
		yearWheel = addWheel(group, START_YEAR, END_YEAR, type == PickerType.ALL || type == PickerType.YEAR_MONTH_DAY);
		boolean date = type != PickerType.HOURS_MINS;
		monthWheel = addWheel(group, 1, 12, date);
		dayWheel = addWheel(group, 1, 31, date);
		boolean time = type != PickerType.YEAR_MONTH_DAY;
		hourWheel = addWheel(group, 0, 23, time);
		minuteWheel = addWheel(group, 0, 59, time);

		// The day column follows the chosen month and year (28 to 31 days).
		NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateDayRange();
			}
		};
		// Only year and month get this listener, because only they change the length of the month.
		yearWheel.setOnValueChangedListener(dayUpdater);
		monthWheel.setOnValueChangedListener(dayUpdater);
	}

	private NumberPicker addWheel(ViewGroup group, int min, int max, boolean shown) {
		NumberPicker wheel = new NumberPicker(group.getContext());
		wheel.setMinValue(min);
		wheel.setMaxValue(max);
		// Blocking descendant focus keeps the wheel's text field from taking focus and opening the
		// keyboard.
		wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
		if (group instanceof LinearLayout) {
			// Width 0 with weight 1 gives the visible wheels equal shares of the row; GONE wheels
			// take no share.
			group.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		} else {
			group.addView(wheel);
		}
		return wheel;
	}

	/**
	 * Sets the wheels. The month is zero-based, as in Calendar.MONTH.
	 */
	public void setPicker(int year, int month, int day, int hour, int minute) {
		yearWheel.setValue(year);
		// The wheel counts months from 1 to 12, so Calendar's zero-based month gets 1 added: 2 is
		// shown as 3.
		monthWheel.setValue(month + 1);
		// The bound for the new year and month is set before the day, since the day wheel is
		// limited by its current maximum.
		updateDayRange();
		dayWheel.setValue(day);
		hourWheel.setValue(hour);
		minuteWheel.setValue(minute);
	}

	private void updateDayRange() {
		Calendar calendar = Calendar.getInstance();
		// clear() removes the current time fields, so only the year, the month and day 1 are set.
		calendar.clear();
		calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
		// February of a leap year gives 29, February of other years gives 28, and April gives 30.
		// If the shown day is above the new bound, NumberPicker lowers it to the bound.
		dayWheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	/**
	 * The chosen time in the dateFormat pattern, e.g. "2015-03-08 09:05".
	 */
	public String getTime() {
		// Zero padding makes the output match the yyyy-MM-dd HH:mm pattern, so dateFormat can
		// parse it back.
		return String.format("%04d-%02d-%02d %02d:%02d", yearWheel.getValue(), monthWheel.getValue(),
				dayWheel.getValue(), hourWheel.getValue(), minuteWheel.getValue());
	}
}

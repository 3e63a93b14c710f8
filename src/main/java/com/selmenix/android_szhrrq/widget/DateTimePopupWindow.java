/*
 * Shows a full-width popup holding a DateTimePicker of the given PickerType and reports the chosen
 * moment as a Date. The constructor presets the picker to the current time, and showAtDate presets
 * it again to the given date, or to now when that is null, before showing. The submit and cancel
 * buttons are told apart by the string tags set in the constructor. On submit, onClick parses the
 * picker's text with DateTimePicker's shared dateFormat, passes the result to the listener set
 * through setOnDateSetListener, and dismisses. The context must be an Activity because it is cast
 * for TimePickerConfig.
 */
package com.selmenix.android_szhrrq.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.util.Logger;
import com.selmenix.android_szhrrq.widget.datetime.DateTimePicker;
import com.selmenix.android_szhrrq.widget.datetime.TimePickerConfig;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class DateTimePopupWindow extends PopupWindow implements View.OnClickListener {
	DateTimePicker timePicker;
	private View contentView;
	private OnDateSetListener callback;
	private View submitButton;
	private View cancelButton;

	@SuppressWarnings("deprecation")
	public DateTimePopupWindow(Context context, PickerType type) {
		super(context);
		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// An outside touch can dismiss a PopupWindow only while it has a background, which is why
		// an empty drawable is set here.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);
		
		// 设置动画样式
		this.setAnimationStyle(R.style.timepopwindow_anim_style);
		
		// 加载布局
		contentView = LayoutInflater.from(context).inflate(R.layout.datetime_time, null);
		submitButton = contentView.findViewById(R.id.btnSubmit);
		// onClick compares against these exact tag strings, and any tag other than "cancel" is
		// handled as submit.
		submitButton.setTag("submit");
		cancelButton = contentView.findViewById(R.id.btnCancel);
		cancelButton.setTag("cancel");
		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		View pickerView = contentView.findViewById(R.id.timepicker);
		// A context that is not an Activity makes this cast throw a ClassCastException.
		TimePickerConfig timePickerConfig = new TimePickerConfig((Activity)context);
		timePicker = new DateTimePicker(pickerView, type);
		// screenHeight is assigned before the first setPicker call so the picker has it when its
		// columns are built.
		timePicker.screenHeight = timePickerConfig.getHeight();
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so January is passed to setPicker as 0; showAtDate reads
		// the month the same way.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		timePicker.setPicker(year, month, day, hour, minute);
		
		// 设置弹窗的View
		this.setContentView(contentView);
	}
	
	public void showAtDate(View parent, int gravity, int x, int y, Date date) {
		Calendar calendar = Calendar.getInstance();
		if(date == null) {
			calendar.setTimeInMillis(System.currentTimeMillis());
		} else {
			calendar.setTime(date);
		}
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		timePicker.setPicker(year, month, day, hour, minute);
		
		update();
		super.showAtLocation(parent, gravity, x, y);
	}
	
	public void setOnDateSetListener(OnDateSetListener callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// Only the two buttons register this listener, and both carry String tags, so the cast
		// holds.
		String tag = (String) v.getTag();
		if(tag.equals("cancel")){
			dismiss();
			return;
		} else {
			if(callback != null){
				try {
					Date time = null;
					// dateFormat is a shared static, and DateFormat instances are not meant for
					// concurrent use, so the parse holds its lock.
					synchronized (DateTimePicker.dateFormat) {
						time = DateTimePicker.dateFormat.parse(timePicker.getTime());
					}
					callback.onDateSet(time);
				} catch (ParseException e) {
					Logger.logException(e);
				}
			}
			dismiss();
		}
	}
}

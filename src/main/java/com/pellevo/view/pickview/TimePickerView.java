/*
 * Two NumberPickers of equal width side by side. setPicker gives each a list of labels shown for
 * the values 0 to size - 1. Selections are set and read as those indexes.
 */
package com.pellevo.view.pickview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * 两列滚轮选择 (如 时 / 分)
 */
public class TimePickerView extends LinearLayout {

	private NumberPicker firstPicker;
	private NumberPicker secondPicker;

	public TimePickerView(Context context) {
		this(context, null);
	}

	public TimePickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		firstPicker = new NumberPicker(context);
		secondPicker = new NumberPicker(context);
		addView(firstPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(secondPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public void setPicker(ArrayList<String> firstItems, ArrayList<String> secondItems) {
		setItems(firstPicker, firstItems);
		setItems(secondPicker, secondItems);
	}

	private void setItems(NumberPicker picker, ArrayList<String> items) {
		// Labels are cleared first, so the old array is never paired with the new range while min
		// and max change.
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		// An empty list still gets the range 0 to 0 with no labels, so that column shows a plain
		// 0.
		picker.setMaxValue(Math.max(0, items.size() - 1));
		picker.setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[items.size()]));
		// No wrapping: scrolling stops at the first and last item.
		picker.setWrapSelectorWheel(false);
	}

	/**
	 * Selects the given indexes; an index out of range goes to the nearest end.
	 */
	public void setSelectOptions(int first, int second) {
		// For example, 7 with a max of 5 selects 5, and -2 selects 0.
		firstPicker.setValue(Math.max(0, Math.min(first, firstPicker.getMaxValue())));
		secondPicker.setValue(Math.max(0, Math.min(second, secondPicker.getMaxValue())));
	}

	public int[] getCurrentItems() {
		// One index per column, first then second, as positions in the lists given to setPicker.
		return new int[]{firstPicker.getValue(), secondPicker.getValue()};
	}
}

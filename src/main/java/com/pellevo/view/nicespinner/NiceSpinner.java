/*
 * A TextView that shows the chosen string. A click opens a ListPopupWindow over the list from
 * attachDataSource, and picking a row sets the text, closes the popup and passes the row on to the
 * OnItemSelectedListener. Nothing opens while the list is empty.
 */
package com.pellevo.view.nicespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：显示当前项，点击弹出列表，用户选择后显示该项并回调 onItemSelected
 */
public class NiceSpinner extends TextView {

	/**
	 * Replaced in attachDataSource by the list object the caller passes, so later changes to that
	 * list show in the next popup.
	 */
	private List<String> items = new ArrayList<String>();
	private AdapterView.OnItemSelectedListener onItemSelectedListener;
	private ListPopupWindow popup;

	public NiceSpinner(Context context) {
		this(context, null);
	}

	public NiceSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!items.isEmpty()) {
					showPopup();
				}
			}
		});
	}

	/**
	 * Sets the choices and shows the first one; no callback.
	 */
	public void attachDataSource(List<String> dataset) {
		// dataset must not be null, since isEmpty is called on it.
		items = dataset;
		setText(items.isEmpty() ? "" : items.get(0));
	}

	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		this.onItemSelectedListener = listener;
	}

	private void showPopup() {
		// A new popup and adapter are made on each open, so the popup always reads the current
		// items.
		popup = new ListPopupWindow(getContext());
		popup.setAnchorView(this);
		popup.setModal(true);
		popup.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items));
		popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The text is set before the listener runs, so the listener already sees it. The
				// parent it receives is the popup's list.
				setText(items.get(position));
				popup.dismiss();
				if (onItemSelectedListener != null) {
					onItemSelectedListener.onItemSelected(parent, view, position, id);
				}
			}
		});
		popup.show();
	}
}

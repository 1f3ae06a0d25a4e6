/*
 * Shows symptom entries as check boxes and records which ones are checked in the public ids list,
 * keyed by each entry's id turned into a string. The check state lives in ids rather than in the
 * views, so every bind restores a recycled box from it.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.DzSymMap;

import java.util.ArrayList;

public class SymMapAdapter extends AdapterBase<DzSymMap> {

    private Context context;
    public ArrayList<String> ids = new ArrayList<String>();

    public SymMapAdapter(Context context) {
	this.context = context;
    }

    @Override
    protected View getExView(int position, View view, ViewGroup arg2) {
	final ViewHolder viewHolder;
	if (view == null) {
	    viewHolder = new ViewHolder();
	    view = LayoutInflater.from(context).inflate(R.layout.symptom_item, null);
	    viewHolder.dz_symmap_cb = (CheckBox) view.findViewById(R.id.dz_symptom_cb);
	    view.setTag(viewHolder);
	} else {
	    viewHolder = (ViewHolder) view.getTag();
	}

	final DzSymMap bean = mList.get(position);

	final String id = "" + bean.getSymMapId();
	// The old listener is removed first, so restoring the checked state of a recycled box does not
	// add or remove the previous row's id.
	viewHolder.dz_symmap_cb.setOnCheckedChangeListener(null);
	viewHolder.dz_symmap_cb.setChecked(getSelect(id));
	viewHolder.dz_symmap_cb.setText(bean.getMapSymName());

	viewHolder.dz_symmap_cb.setOnCheckedChangeListener(new OnCheckedChange(id));

	return view;
    }

    /**
     * Bound to one row's id; checking adds that id to ids and unchecking removes one occurrence of
     * it.
     */
    class OnCheckedChange implements CompoundButton.OnCheckedChangeListener {
	private String id;

	public OnCheckedChange(String id) {
	    this.id = id;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	    if (isChecked) {
		ids.add(id);
	    } else {
		ids.remove(id);
	    }
	}
    }

    @Override
    protected void onReachBottom() {

    }

    /**
     * Linear scan of ids for an equal string; an empty list means nothing is checked.
     */
    private boolean getSelect(String id) {
	boolean isSelect = false;
	for (int i = 0; i < ids.size(); i++) {
	    String tag = ids.get(i);
	    if (tag.equals(id)) {
		isSelect = true;
		break;
	    }
	}
	return isSelect;
    }

    class ViewHolder {
	public CheckBox dz_symmap_cb;

    }

}

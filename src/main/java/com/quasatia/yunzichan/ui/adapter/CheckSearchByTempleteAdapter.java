/*
 * Adapter for locally stored check records that writes device ID, time and checking user into the
 * three columns of a row. Every item is drawn the same way, so the first item serves as the header
 * only through the values it carries.
 */
package com.quasatia.yunzichan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.entity.bean.check.CheckSearchByTempleteManager;

import java.util.List;

/**
 * 本地记录：设备ID、时间、检查人，第一行为表头
 */
public class CheckSearchByTempleteAdapter extends ArrayAdapter<CheckSearchByTempleteManager> {

	public CheckSearchByTempleteAdapter(Context context, List<CheckSearchByTempleteManager> list) {
		super(context, R.layout.item_three_text, R.id.tv_item1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base getView first writes the item's toString into tv_item1; the next statements
		// replace it with the record fields.
		View view = super.getView(position, convertView, parent);
		CheckSearchByTempleteManager item = getItem(position);
		((TextView) view.findViewById(R.id.tv_item1)).setText(item.deviceID);
		((TextView) view.findViewById(R.id.tv_item2)).setText(item.time);
		((TextView) view.findViewById(R.id.tv_item3)).setText(item.checkUser);
		return view;
	}
}

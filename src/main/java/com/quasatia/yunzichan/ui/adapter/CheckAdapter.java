/*
 * List adapter that fills a three-column row with a check record's device name, time and state.
 * The base ArrayAdapter inflates or reuses the row and first writes the item's toString into the
 * first text view. getView then overwrites all three columns from the record's getters.
 */
package com.quasatia.yunzichan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.entity.bean.check.CheckSearchManager;

import java.util.List;

/**
 * 检查记录：设备名称、时间、状态
 */
public class CheckAdapter extends ArrayAdapter<CheckSearchManager> {

	public CheckAdapter(Context context, List<CheckSearchManager> list) {
		super(context, R.layout.item_three_text, R.id.tv_item1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		CheckSearchManager item = getItem(position);
		((TextView) view.findViewById(R.id.tv_item1)).setText(item.getDeviceName());
		((TextView) view.findViewById(R.id.tv_item2)).setText(item.getTime());
		((TextView) view.findViewById(R.id.tv_item3)).setText(item.getState());
		return view;
	}
}

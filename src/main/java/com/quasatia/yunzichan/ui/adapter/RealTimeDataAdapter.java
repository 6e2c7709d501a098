/*
 * Adapter for live readings given as maps, showing the "nameCn" value in the first column and
 * "realdata" in the second. String.valueOf turns a missing key into the text "null". The third
 * column of the shared layout is not set here.
 */
package com.quasatia.yunzichan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quasatia.yunzichan.R;

import java.util.List;
import java.util.Map;

/**
 * 实时数据：名称和数值
 */
public class RealTimeDataAdapter extends ArrayAdapter<Map<String, Object>> {

	public RealTimeDataAdapter(Context context, List<Map<String, Object>> list) {
		super(context, R.layout.item_three_text, R.id.tv_item1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		Map<String, Object> item = getItem(position);
		((TextView) view.findViewById(R.id.tv_item1)).setText(String.valueOf(item.get("nameCn")));
		((TextView) view.findViewById(R.id.tv_item2)).setText(String.valueOf(item.get("realdata")));
		return view;
	}
}

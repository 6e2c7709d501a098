/*
 * Adapter for the devices on an inspection route, each given as a map. getView joins name, label,
 * classification, building and position into one labelled multi-line text. A missing key prints as
 * "null" through string concatenation instead of failing.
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
 * 巡检路线上的设备
 */
public class CheckRoundAdapter extends ArrayAdapter<Map<String, Object>> {

	public CheckRoundAdapter(Context context, List<Map<String, Object>> list) {
		super(context, R.layout.item_text, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		Map<String, Object> item = getItem(position);
		((TextView) view).setText("设备名称：" + item.get("deviceName") + "\n设备标签：" + item.get("labelQr") + "\n设备分类：" + item.get("deviceClassifyCn") + "\n所属建筑：" + item.get("buildingCn") + "\n安装位置：" + item.get("position"));
		return view;
	}
}

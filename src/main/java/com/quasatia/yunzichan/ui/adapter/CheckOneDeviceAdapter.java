/*
 * Adapter that shows each device check record as one multi-line text: name, number, model,
 * manufacturer and check time, one labelled field per line. The row layout's root must itself be a
 * TextView, because the base ArrayAdapter gets no text view id and getView casts the row directly.
 */
package com.quasatia.yunzichan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.entity.bean.check.CheckOneDevice;

import java.util.List;

/**
 * 现场督查：设备的检查记录
 */
public class CheckOneDeviceAdapter extends ArrayAdapter<CheckOneDevice> {

	public CheckOneDeviceAdapter(List<CheckOneDevice> list, Context context) {
		super(context, R.layout.item_text, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		CheckOneDevice item = getItem(position);
		((TextView) view).setText("设备名称：" + item.getDeviceName() + "\n设备编号：" + item.getDeviceNum() + "\n设备型号：" + item.getDeviceType() + "\n设备厂商：" + item.getDeviceManufacturer() + "\n检查时间：" + item.getCheckTime());
		return view;
	}
}

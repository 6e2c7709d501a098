/*
 * Adapter for maintenance records that writes device name, time and maintenance content into a
 * three-column row. The base getView reuses convertView when one is given and first writes
 * toString into the first column. The explicit setText calls then replace it with the record's
 * fields.
 */
package com.quasatia.yunzichan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.entity.bean.MaintenanceSearchManager;

import java.util.List;

/**
 * 维保记录：设备名称、时间、维保内容
 */
public class MaintenanceAdapter extends ArrayAdapter<MaintenanceSearchManager> {

	public MaintenanceAdapter(Context context, List<MaintenanceSearchManager> list) {
		super(context, R.layout.item_three_text, R.id.tv_item1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		MaintenanceSearchManager item = getItem(position);
		((TextView) view.findViewById(R.id.tv_item1)).setText(item.deviceName);
		((TextView) view.findViewById(R.id.tv_item2)).setText(item.time);
		((TextView) view.findViewById(R.id.tv_item3)).setText(item.repairInfo);
		return view;
	}
}

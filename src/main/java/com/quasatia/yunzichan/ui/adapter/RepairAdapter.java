/*
 * Adapter that lists repair orders as one multi-line text each: order code, device name, fault
 * description and request time. These are fields AddRepairActivity fills in when it saves. The row
 * layout's root must be a TextView, because no text view id is passed to the base class.
 */
package com.quasatia.yunzichan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.entity.model.repair.MaintenanceOrderProperty;

import java.util.List;

/**
 * 报修单列表
 */
public class RepairAdapter extends ArrayAdapter<MaintenanceOrderProperty> {

	public RepairAdapter(List<MaintenanceOrderProperty> list, Context context) {
		super(context, R.layout.item_text, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		MaintenanceOrderProperty item = getItem(position);
		((TextView) view).setText("工单编号：" + item.orderCode + "\n设备名称：" + item.deviceNameCn + "\n故障描述：" + item.faultReport + "\n申请时间：" + item.disposeTime);
		return view;
	}
}

/*
 * Adapter offering a list of strings as drop-down choices in the platform's standard spinner row.
 */
package com.quasatia.yunzichan.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 检查项下拉框的可选值
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

	public SpinnerAdapter(Context context, List<String> list) {
		super(context, android.R.layout.simple_spinner_dropdown_item, list);
	}
}

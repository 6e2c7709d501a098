/*
 * Grid adapter for home-screen tiles, each a map with a "title" value and an "img" drawable
 * resource id. getView sets the tile's text and icon. The "img" value must be an Integer, because
 * the cast unboxes it and fails on null or on any other type.
 */
package com.quasatia.yunzichan.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasatia.yunzichan.R;

import java.util.List;
import java.util.Map;

/**
 * 首页宫格：每项的标题和图标
 */
public class MainGridViewAdapter extends ArrayAdapter<Map<String, Object>> {

	public MainGridViewAdapter(Context context, List<Map<String, Object>> list) {
		super(context, R.layout.item_main_gv, R.id.item_gv_tv, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		((TextView) view.findViewById(R.id.item_gv_tv)).setText(getItem(position).get("title").toString());
		((ImageView) view.findViewById(R.id.item_gv_img)).setImageResource((int) getItem(position).get("img"));
		return view;
	}
}

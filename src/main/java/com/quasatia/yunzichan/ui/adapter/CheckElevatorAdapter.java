/*
 * Lists check-template items, each row showing the item's name above either a spinner of allowed
 * values or a text field, depending on the item's dataType. Rows are recycled through a ViewHolder
 * kept in each view's tag, so getView must set which control shows on every bind. The temp string
 * only matters for chart fields, where it picks numeric or multi-line text input.
 */
package com.quasatia.yunzichan.ui.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.entity.model.check.TemplateInfos;

import java.util.ArrayList;
import java.util.List;

public class CheckElevatorAdapter extends BaseAdapter{
	private Context mContext;
	List<TemplateInfos> list;
	LayoutInflater mInflater;
	/**
	 * Template code; when it equals "SensePOM", chart fields accept digits only, except for one
	 * fixed item name.
	 */
	private String temp;
	public CheckElevatorAdapter(Context context, List<TemplateInfos> list, String temp) {
		this.mContext = context;
		this.list = list;
		mInflater = LayoutInflater.from(context);
		this.temp = temp;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// A new row is inflated and its views cached once; a recycled row reuses the cached holder
		// from its tag.
		if (convertView==null) {
			mViewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_checkelevator, null);
			mViewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
			mViewHolder.sp_content = (Spinner) convertView.findViewById(R.id.sp_status);
			mViewHolder.ed_content = (EditText) convertView.findViewById(R.id.ed_content);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		TemplateInfos ti = (TemplateInfos) getItem(position);
		mViewHolder.title.setText(ti.nameCn);
		// For select and radio items the spinner is shown. Other types that are not chart leave
		// the row's visibility as it was, including a recycled row's.
		if (ti.dataType.equals("select")||ti.dataType.equals("radio")) {
			// Visibility is switched only when the text field is showing, so a freshly inflated
			// row keeps whatever the layout sets.
			if (mViewHolder.ed_content.getVisibility() == View.VISIBLE) {
				mViewHolder.ed_content.setVisibility(View.GONE);
				mViewHolder.sp_content.setVisibility(View.VISIBLE);
			}
			int defaultPos = 0;
			// Example: allValue "A,B,C" with defaultValue "B" gives defaultPos 1. With no match it
			// stays 0, and with duplicate matches the last index wins.
			String[] s = dealData(ti.allValue);
			List<String> ls = new ArrayList<String>();
			for (int j = 0; j < s.length; j++) {
				ls.add(s[j]);
				if (s[j].equals(ti.defaultValue)) {
					defaultPos = j;
				}
			}
			// Each bind builds a new SpinnerAdapter, because a recycled spinner may still hold
			// another item's values.
			SpinnerAdapter adapter = new SpinnerAdapter(mContext, ls);
			mViewHolder.sp_content.setAdapter(adapter);
			mViewHolder.sp_content.setSelection(defaultPos); // 选中默认值所在项，没有则为第一个
		}else if(ti.dataType.equals("chart")){
			if (mViewHolder.sp_content.getVisibility() == View.VISIBLE) {
				mViewHolder.sp_content.setVisibility(View.GONE);
				mViewHolder.ed_content.setVisibility(View.VISIBLE);
			}
			if (temp.equals("SensePOM") &&!ti.nameCn.equals("备注")) {
				mViewHolder.ed_content.setInputType(InputType.TYPE_CLASS_NUMBER);
			}else{
				mViewHolder.ed_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			}
		}
		return convertView;
	}
	
	class ViewHolder {
		TextView title;
		Spinner sp_content;
		EditText ed_content;
	}
	
	/**
	 * String.split drops trailing empty entries, so "A,B," yields two values, and a null allValue
	 * throws.
	 */
	private String[] dealData(String str){
		return str.split(",");
	}
	
}

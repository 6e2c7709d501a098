/*
 * Shows maintenance records as list rows with device, time, note and maintainer text. Tapping the
 * maintainer opens a dialog repeating that record's details, and tapping the file label starts
 * RelevantFileActivity. Rows are recycled through the ViewHolder stored in each view's tag. Both
 * click listeners are set again on every bind, so they act on the row's current position rather
 * than the one it was first inflated for. The list is held by reference, so whatever the caller
 * puts in it is what getCount and getItem report.
 */
package com.quasatia.yunzichan.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.entity.bean.check.CheckMaintenanceSearchTwoManager;
import com.quasatia.yunzichan.ui.activity.file.RelevantFileActivity;

import java.util.List;

public class Check_Maintenance_AdapterTwo extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Shared with the caller; the adapter never copies or changes it.
     */
    private List<CheckMaintenanceSearchTwoManager> mData;
    private Context context;
    public Check_Maintenance_AdapterTwo(Context context,List<CheckMaintenanceSearchTwoManager> data){
        this.mInflater = LayoutInflater.from(context);
        this.mData=data;
        this.context=context;

    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflating only when convertView is null, and caching the five TextViews, avoids repeated
        // findViewById calls on recycled rows.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.check_maintenance_list_layouttwo, null);
            holder = new ViewHolder();
            holder.check_deviceName_list = (TextView) convertView.findViewById(R.id.maintenance_devicename_two);
            holder.check_time_list = (TextView) convertView.findViewById(R.id.check_maintenance_time_two);
            holder.check_note_list = (TextView) convertView.findViewById(R.id.check_maintenance_note_two);
            holder.check_account=(TextView) convertView.findViewById(R.id.check_maintenance_account_two);
            holder.check_file=(TextView)convertView.findViewById(R.id.check_maintenance_text_two);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each label carries a Chinese prefix. The device line shows the record's deviceID field.
        holder.check_deviceName_list.setText("设备名称:" + mData.get(position).deviceID);
        holder.check_time_list.setText("时间：" +mData.get(position).time);
        holder.check_note_list.setText("记录：" + mData.get(position).note);
        holder.check_account.setText("维保人:" + mData.get(position).account);
        // The listener captures the final position, so the dialog reads mData at tap time. If the
        // list shrinks before a tap, that index can fall out of range.
        holder.check_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the inflater's context and only displays text, with no
                // buttons or actions.
                new AlertDialog.Builder(mInflater.getContext())
                        .setTitle(mData.get(position).account + "维保详细信息")
                        .setMessage("设备名称 : " + mData.get(position).deviceID + "\n维保时间 : " +mData.get(position).time +"\n维保结果 : "+mData.get(position).note)
                        .show();
            }
        });
        // No extras are put on the intent, so every row opens the same RelevantFileActivity
        // screen. The context must be able to start an activity; MaintenanceQueryFragment passes
        // its hosting activity.
        holder.check_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(context, RelevantFileActivity.class);
                context.startActivity(intent);
            }
        });
        return  convertView;
    }
    /**
     * Public and static, so it holds no reference to the adapter; it only caches the row's five
     * TextViews.
     */
    public static class ViewHolder {
        public TextView check_deviceName_list;
        public TextView check_time_list;
        public TextView check_note_list;
        public TextView check_account;
        public TextView check_file;

    }
}

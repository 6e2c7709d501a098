/*
 * Lists locally stored check records from an SQLite table whose name comes from the "tableName"
 * intent extra. getData reads the table through getDataBySql only when no rows are cached in
 * managers. It then builds a header row plus one row per record and attaches a new adapter. The
 * refresh button clears the cache to force a fresh read; the query runs on the main thread, both
 * in onCreate and on each refresh.
 */
package com.quasatia.yunzichan.ui.activity.query;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.db.DBManage;
import com.quasatia.yunzichan.db.DatabaseHelper;
import com.quasatia.yunzichan.entity.bean.check.CheckSearchByTempleteManager;
import com.quasatia.yunzichan.ui.adapter.CheckSearchByTempleteAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CheckInfoByTempletelocalActivity extends Activity{

	private List<CheckSearchByTempleteManager> data;
	/**
	 * Cache of the last non-empty query: null before the first hit and again after a refresh
	 * clears it.
	 */
	private CheckSearchByTempleteManager[] managers;
	private CheckSearchByTempleteAdapter myAdapter;
	private Button check_templete_gaojiquery;
	private Button check_templete_shuaxin;
	private ListView check_templete_list;
	private String TableName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_templete_local);
		Intent intent=getIntent();
		// An extra of "A1" gives Check_A1_RoleId; a missing extra concatenates as "null", giving
		// Check_null_RoleId.
		TableName="Check_"+intent.getStringExtra("tableName")+"_RoleId";
		Log.i("aasd", TableName);
		initView();
		initEvent();
	}
	public void initView(){
		check_templete_gaojiquery=(Button)findViewById(R.id.check_templete_gaojiquery);
		check_templete_shuaxin=(Button)findViewById(R.id.check_templete_shuaxin);
		check_templete_list=(ListView)findViewById(R.id.check_templete_list);
		getData();
	}
	public void initEvent(){
		check_templete_shuaxin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Without clearing the cache, getData would reuse the cached rows and never query
				// again.
				managers = null;
				getData();
			}
		});
	}
	private void getDataBySql(){

		LinkedList<CheckSearchByTempleteManager> list=new LinkedList<CheckSearchByTempleteManager>();
		DatabaseHelper dbHelper=DBManage.getDatabaseHelper(this);
		SQLiteDatabase db= dbHelper.getWritableDatabase() ;	

		String table=quoteIdentifier(TableName);
		String sql="select * from "+ table;
		Cursor c = db.rawQuery(sql, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            for (int n = 0; n < c.getCount(); n++) {
            	String assetid =c.getString(c
                        .getColumnIndex("LabelId"));  
            	String time = c.getString(c
                        .getColumnIndex("RecordTime")); 
            	String checkUser = c.getString(c
                        .getColumnIndex("CheckUser")); 
            	
                CheckSearchByTempleteManager manager=new CheckSearchByTempleteManager(assetid,time,checkUser);
                list.add(manager);
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        Log.i("tran", "list.size():"+list.size());
        // An empty table leaves managers as it was, so getData adds no rows and the list keeps its
        // previous adapter.
        if(list.size()>0){
        	managers=list.toArray(new CheckSearchByTempleteManager[list.size()]);
        }
		
	}
	/**
	 * Wraps the name in double quotes and doubles any inner quote, so my"t becomes "my""t" and the
	 * whole name is read as one identifier.
	 */
	private static String quoteIdentifier(String name){
		return "\""+name.replace("\"", "\"\"")+"\"";
	}
	private void getData() {
		data = new ArrayList<CheckSearchByTempleteManager>();
		if(managers==null||managers.length<=0){
			getDataBySql();
		}
		if(managers!=null&&managers.length>0){
			// The header row is element 0, so record i of managers lands at list position i + 1.
			data.add(new CheckSearchByTempleteManager("\ufffd\u8c78ID",
					"\u02b1\ufffd\ufffd","\ufffd\ufffd\ufffd\ufffd\ufffd"));
			for (int i = 0; i < managers.length; i++) {			
				data.add(new CheckSearchByTempleteManager(managers[i].deviceID,
						managers[i].time, managers[i].checkUser));
			}		
			if (data != null && data.size() > 0) {
				myAdapter = new CheckSearchByTempleteAdapter(CheckInfoByTempletelocalActivity.this, data);
				check_templete_list.setAdapter(myAdapter);
			}
		}
	}
}

/*
 * Shows the SenseLIFT template items from the local tempcode table for the scanned device. On save
 * it collects each row's value, keyed by the item's English name, into a Checks_Elevator marked
 * not uploaded and writes it to the local check table. The device id comes from the ID extra set
 * by the scanner, and the checking user from MyApplication.userInfo, which initApplication
 * restores.
 */
package com.quasatia.yunzichan.ui.activity.check;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.db.DBUtils;
import com.quasatia.yunzichan.entity.bean.check.Checks_Elevator;
import com.quasatia.yunzichan.entity.model.check.TemplateInfos;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.ui.adapter.CheckElevatorAdapter;
import com.quasatia.yunzichan.ui.view.NoScrollListView;
import com.quasatia.yunzichan.utils.Constant;
import com.quasatia.yunzichan.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按本地的 SenseLIFT 模板检查扫到的电梯，保存为一条未上传的检查记录
 */
public class CheckElevatorActivity extends BaseActivity {
	private static final String TEMPLETE = "SenseLIFT";
	private String deviceId;
	private List<TemplateInfos> list;
	private NoScrollListView lv_check;
	private DBUtils dbu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_elevator_activity);
		deviceId = getIntent().getStringExtra("ID");
		initTopBar("电梯检查", true, false, true);
		initTopBarListener(null, null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.tv_deviceId)).setText("设备编号：" + deviceId);
		dbu = new DBUtils(initApplication());
		// The adapter gets this same list, so row positions and list indexes match, which save
		// relies on.
		list = dbu.selectTempcode(TEMPLETE);
		lv_check = (NoScrollListView) findViewById(R.id.lv_check);
		lv_check.setAdapter(new CheckElevatorAdapter(this, list, TEMPLETE));
		findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	private void save() {
		//每项的英文名对应检查表的列
		Map<String, String> values = new HashMap<String, String>();
		for (int i = 0; i < lv_check.getChildCount(); i++) {
			View item = lv_check.getChildAt(i);
			Spinner sp = (Spinner) item.findViewById(R.id.sp_status);
			// A visible spinner marks a choice item and its selected value is taken; otherwise the
			// row's EditText text is used.
			String value = sp.getVisibility() == View.VISIBLE ? String.valueOf(sp.getSelectedItem())
					: ((EditText) item.findViewById(R.id.ed_content)).getText().toString();
			// Adding the first visible position to the child index gives the list index; for
			// example, child 2 with first position 0 is item 2, whose nameEn becomes the key.
			values.put(list.get(lv_check.getFirstVisiblePosition() + i).nameEn, value);
		}
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		// Values are picked by column name; an item whose nameEn is none of these is dropped, and
		// a missing name passes null.
		Checks_Elevator check = new Checks_Elevator(deviceId, values.get("AlarmLamp"), values.get("AlarmFlag"),
				values.get("AlarmTemp"), values.get("AlarmOrder"), values.get("AlarmRunning"),
				values.get("DoorsWindows"), MyApplication.userInfo.getAccount(), time,
				String.valueOf(Constant.HASNOTUPLOAD), values.get("Note"));
		dbu.insertCheckElevator(check);
		ToastUtil.showToast(this, "保存成功");
		finish();
	}
}

/*
 * Hosts a Check_Fragment set to the SenseLIFT template and exposes the application and request
 * helpers for it to call.
 */
package com.quasatia.yunzichan.ui.activity.check;

import android.os.Bundle;
import android.view.View;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.ui.fragment.check.Check_Fragment;
import com.zhy.http.okhttp.callback.Callback;

/**
 * 在线查询电梯检查记录
 */
public class CheckQueryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_query_activity);
		initTopBar("检查记录", true, false, true);
		initTopBarListener(null, null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if (savedInstanceState != null) {
			return; // 重建时fragment已恢复
		}
		Check_Fragment fragment = new Check_Fragment();
		Bundle bundle = new Bundle();
		bundle.putString("tempCode", "SenseLIFT");
		fragment.setArguments(bundle);
		// Added without a back-stack entry, so the back key finishes the activity rather than
		// removing the fragment.
		getSupportFragmentManager().beginTransaction().add(R.id.check_query_fragment, fragment).commit();
	}

	/**
	 * Also restores MyApplication.userInfo from preferences when it is null, through
	 * initApplication.
	 */
	public MyApplication getMyApplication() {
		return initApplication();
	}

	public void getHttp(String url, int id, String param, Callback callback) {
		http(url, id, param, callback);
	}
}

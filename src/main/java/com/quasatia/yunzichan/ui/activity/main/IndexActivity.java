/*
 * Splash screen that counts down from 3 and then opens MainActivity if a login is stored, or the
 * login screen otherwise. A background thread posts a TICK each second and posts TIME_UP once time
 * reaches zero. The handler runs on the main thread: it decrements the shared counter, updates the
 * label, and does the navigation. The network state is checked once at start and saved through
 * share.setMode as online or offline.
 */
package com.quasatia.yunzichan.ui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.application.MyApplication;
import com.quasatia.yunzichan.db.DBUtils;
import com.quasatia.yunzichan.location.share;
import com.quasatia.yunzichan.ui.activity.BaseActivity;
import com.quasatia.yunzichan.ui.activity.login.Login_Activity;
import com.quasatia.yunzichan.utils.Constant;
import com.quasatia.yunzichan.utils.NetWorkUtils;

public class IndexActivity extends BaseActivity {

	
	private int time = 3;
	private static final long waitTime = 3000;
	private static final int TIME_UP = 1;
	private static final int OFFLINE = 2;
	private static final int TICK = 0;
	private TextView tv_time;
	private Thread wait;
	MyApplication application;
	DBUtils dbu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_activity);
		dbu=new DBUtils(initApplication());
		initViews();
		hideTopBar();
		wait = new ThreadWait();
		wait.start();
		checkNetWorkConnection();
	}

	private void initViews() {
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_time.setText("倒计时：" + time);
	}

	private void checkNewVersion() {

	}

	private void checkNetWorkConnection() {
		boolean isConn = NetWorkUtils.isNetworkConnected(this);
		
		if (isConn) {
			share.setMode(this, Constant.NETWORKONLINE);
		} else {
			share.setMode(this, Constant.NETWORKOFF);
		}
	}

	final Handler handler = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TIME_UP:

				if (share.getLoginStatus(IndexActivity.this)) {
					IntentToWards(MainActivity.class);
					application = initApplication();
					// Restores the saved user into the application object so that later screens
					// can read it from MyApplication.userInfo.
					application.userInfo = share.getUserInfo(IndexActivity.this);

				} else {
					IntentToWards(Login_Activity.class);
				}
				break;
			case TICK:
				time--;
				// Starting from 3, ticks show 2, 1 and 0. The label is hidden only if a further
				// tick pushes time below zero.
				if(time<0){
					tv_time.setVisibility(View.GONE);
				}else{
					tv_time.setText("倒计时：" + time);
				}

				break;

			default:
				break;
			}

			super.handleMessage(msg);
		}
	};

	/**
	 * 跳转
	 * 
	 * @param cls
	 */
	private void IntentToWards(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(IndexActivity.this, cls);
		startActivity(intent);
		// Finishing the splash means Back from the next screen does not return to it.
		finish();
	}

	class ThreadWait extends Thread {

		public void run() {
			
			try {
				while(true){
					sleep(1000);
					handler.sendEmptyMessage(TICK);
					// The loop stops once the handler has brought time down to zero. Starting from
					// 3, that is about three seconds, and TIME_UP is sent right after the last
					// tick.
					if (time <= 0) {
						handler.sendEmptyMessage(TIME_UP);
						break;
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}
}

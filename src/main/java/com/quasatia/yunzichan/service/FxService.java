/*
 * Shows a draggable floating button in a system overlay window. When the button is tapped rather
 * than dragged, it posts a JSON request on a background thread and shows a toast for the outcome
 * on the main thread. onCreate builds the overlay first, then handlerByID creates the main-thread
 * Handler and the networkTask Runnable. Each tap starts a new Thread running that Runnable, and
 * its result returns as a Message whose Bundle holds the key "json". Touch handling keeps the raw
 * finger position in x and y and the grab point inside the button in mTouchStartX and
 * mTouchStartY; updateViewPosition turns these into window coordinates.
 */
package com.quasatia.yunzichan.service;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.entity.model.RequestAndResponse;
import com.quasatia.yunzichan.net.HttpRequest;

public class FxService extends Service {
	WindowManager.LayoutParams wmParams;
	WindowManager mWindowManager;
	LinearLayout mFloatLayout;
	Button mFloatView;
	/**
	 * Records the action of the most recent touch event.
	 */
	int state;
	private static final String TAG = "FxService";
	/**
	 * Endpoint that networkTask posts the request body to.
	 */
	private String url = "http://203.0.113.62/DevOpsNoSpring/servlet/DevOpsService?cmd=HasOnLineCmd";
	/**
	 * Raw screen position of the latest touch, with y shifted up by 25 pixels.
	 */
	private float x;
	private float y;
	private float mTouchStartX;
	private float mTouchStartY;
	/**
	 * Raw position at ACTION_DOWN, which showImg compares against to tell a tap from a drag.
	 */
	private float StartX;
	private float StartY;
	/**
	 * Last parsed response, replaced by JsonAnalysis each time a non-empty reply arrives.
	 */
	private RequestAndResponse reply;
	//在主线程处理网络请求结果
	private Handler handler;
	private Runnable networkTask;
	private String respJson;
	private Thread newThread;

	/* ****************************************
	 *@函数 启动时:创建悬浮窗并初始化网络请求
	 *@param
	 * ****************************************
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(TAG, "oncreat");
		createFloatView();
		// This must run before any tap, because initThread wraps networkTask; touches arrive only
		// after onCreate returns, so the Runnable is already set.
		handlerByID();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/* ****************************************
	 *@函数 悬浮窗设置属性
	 *@param
	 * ****************************************
	 */
	private void createFloatView() {
		wmParams = new WindowManager.LayoutParams();
		//获取WindowManager
		mWindowManager = (WindowManager) getApplication().getSystemService(WINDOW_SERVICE);
		// TYPE_PHONE places the layout above other apps, and FLAG_NOT_FOCUSABLE lets key input
		// pass to the window beneath.
		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;   //设置window type
		wmParams.format = PixelFormat.RGBA_8888;   //设置图片格式
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;    //设置Window flag
		wmParams.gravity = Gravity.LEFT | Gravity.TOP;   //调整悬浮窗口至左上角

		//以屏幕左上角为原点，设置x、y初始值
		wmParams.x = 0;
		wmParams.y = 0;

		//设置悬浮窗口长宽数据
		wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		LayoutInflater inflater = LayoutInflater.from(getApplication());
		mFloatLayout = (LinearLayout) inflater.inflate(R.layout.float_layout, null);

		mWindowManager.addView(mFloatLayout, wmParams);
		mFloatView = (Button) mFloatLayout.findViewById(R.id.float_id);
		// The measurement with UNSPECIFIED specs gives the button's natural size, which is used
		// only by the two log lines.
		mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		Log.i(TAG, "Width/2--->" + mFloatView.getMeasuredWidth() / 2);
		Log.i(TAG, "Height/2--->" + mFloatView.getMeasuredHeight() / 2);

		//设置监听浮动窗口的触摸移动
		mFloatView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				x = event.getRawX();
				// For example, a raw y of 525 becomes 500 here.
				y = event.getRawY() - 25;   //25是系统状态栏的高度
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						state = MotionEvent.ACTION_DOWN;
						StartX = x;
						StartY = y;
						//获取相对View的坐标，即以此View左上角为原点
						mTouchStartX = event.getX();
						mTouchStartY = event.getY();
						Log.i("startP", "startX" + mTouchStartX + "====startY" + mTouchStartY);
						break;
					case MotionEvent.ACTION_MOVE:
						state = MotionEvent.ACTION_MOVE;
						// For example, with a grab offset of (20, 10) and a finger at raw (400,
						// 625), y becomes 600 and the window moves to (380, 590).
						updateViewPosition();
						break;
					case MotionEvent.ACTION_UP:
						state = MotionEvent.ACTION_UP;
						updateViewPosition();
						// The position is updated before the tap test, so a release after a drag
						// still leaves the window where the finger stopped.
						showImg();
						mTouchStartX = mTouchStartY = 0;
						break;
				}
				// Returning true consumes ACTION_DOWN, so the button keeps receiving the MOVE and
				// UP events of the same gesture.
				return true;
			}
		});
	}

	//当悬浮窗口移动<1.5认作点击事件
	public void showImg(){
		// For example, a press at (100, 200) released at (101, 200.5) moves 1 and 0.5, both under
		// 1.5, and counts as a tap; a 2-pixel move counts as a drag and sends nothing.
		if(Math.abs(x-StartX)<1.5&&Math.abs(y-StartY)<1.5){
			initThread();
		}
	}
	
	/**************************************************
	 * @param
	 * 描述://通过updateViewLayout更新图片位置
	 */
	private void updateViewPosition() {
		//更新浮动窗口位置参数
		wmParams.x = (int) (x - mTouchStartX);
		wmParams.y = (int) (y - mTouchStartY);
		mWindowManager.updateViewLayout(mFloatLayout, wmParams);  //刷新
	}
	/* ****************************************
	 *@函数 结束时移除悬浮窗口
	 *@param
	 * ****************************************
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (mFloatLayout != null) {
			//移除悬浮窗口
			mWindowManager.removeView(mFloatLayout);
		}
	}
	/*************************************************
	 * @param
	 *@函数 悬浮框点击 执行方法 启动网络请求线程
	 */
	public void initThread(){

		// Each tap gets a fresh thread, so rapid taps can have several requests in flight at once.
		newThread=new Thread(networkTask);
		newThread.start();
	}
//====================加载网络
	public void handlerByID(){
		// The no-argument Handler attaches to the creating thread's Looper, which here is the main
		// thread, so handleMessage may show Toasts.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				//从Bundle中获取网络请求返回的数据
				String value = msg.getData().getString("json");
				respJson = value;
				Log.i("mylog","\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03aa-->"+value);
				// Only a non-empty reply is parsed; JsonAnalysis must run first because the next
				// line reads the reply field it fills.
				if(!value.equals(""))
				{
					JsonAnalysis(respJson);
					if(reply.responseCommand.equals(""))
					{
						Toast.makeText(FxService.this, "", Toast.LENGTH_SHORT).show();

					}
					else{
						Toast.makeText(FxService.this, "", Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					Toast.makeText(FxService.this, "", Toast.LENGTH_SHORT).show();
				}
			}
		};
		//实现网络请求的线程
		networkTask = new Runnable() {
			@Override
			public void run() {
				// The request body carries both command fields set to empty strings.
				RequestAndResponse request = new RequestAndResponse();
				request.requestCommand = "";  //请求命令
				request.responseCommand = "";   //返回命令
				//将request对象json化
				String param = JsonTool(request);
				System.out.println("param JsonStr:"+param);
				//调用HttpRequest.sendPost方法，传入url，param，发送数据到url，并获取返回数据
				String result= HttpRequest.sendPost(url,param);
				//想要把网络返回的result传给显示的线程，又没办法在非主线程里面更新UI界面，所以只能在这里获取result
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("json", result);
				msg.setData(data);
				// Passing the result through the Handler moves it from this worker thread back to
				// the main thread.
				handler.sendMessage(msg);
			}
		};
	}
	//json格式的转换
	private String JsonTool(RequestAndResponse request) {
		//调用json自带的对象json化方法
		String jsonString = JSON.toJSONString(request);
		//剔除含有"null"的字段内容
		int k = jsonString.indexOf("null");
		// Each pass searches from the start again and splices out four characters; for example,
		// {"a":null,"b":"x"} becomes {"a":,"b":"x"} after one pass, and the next search returns
		// -1.
		while (k != -1) {
			if (k != -1) {
				//string.substring(int start,int end)从start开始，取到end的内容
				jsonString = jsonString.substring(0, k)+ jsonString.substring(k + "null".length(), jsonString.length());
			}
			k = jsonString.indexOf("null");
			if (k == -1) {
				break;
			}
		}
		System.out.println("\ufffd\ufffd\ufffd\u03f6\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd:"+jsonString);
		return jsonString;
	}
	//json数据的解析
	private void JsonAnalysis(String jsonString) {
		// Replaces the reply field on every call instead of merging into it.
		reply= JSON.parseObject(jsonString, RequestAndResponse.class);
	}
}

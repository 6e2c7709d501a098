/*
 * Scans a QR code from the camera preview. The camera is opened in onResume and released in
 * onPause, preview starts once the surface is created, and each frame goes to a QRCodeReader until
 * one decodes. The decoded text is passed as the ID extra to the screen named by the ClassNamecn
 * extra, and this activity finishes.
 */
package com.quasatia.yunzichan.ui.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quasatia.yunzichan.R;
import com.quasatia.yunzichan.ui.activity.check.CheckElevatorActivity;
import com.quasatia.yunzichan.ui.activity.main.HomesSpotCheckActivity;
import com.quasatia.yunzichan.ui.activity.realtime.realTimeDataActivity;

import java.io.IOException;

/**
 * 扫描二维码：从相机预览帧中识别，打开 ClassNamecn 指定的界面并传入 ID
 */
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
	private Camera camera;
	private final QRCodeReader reader = new QRCodeReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture_activity);
		initTopBar("扫一扫", true, false, true);
		initTopBarListener(null, null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Camera.open with no argument opens the first back-facing camera.
		camera = Camera.open();
		camera.setPreviewCallback(this);
	}

	@Override
	protected void onPause() {
		// The frame callback is cleared before stopping and releasing, so no frame is delivered
		// for a released camera.
		camera.setPreviewCallback(null);
		camera.stopPreview();
		camera.release();
		camera = null;
		super.onPause();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The whole preview is decoded with no crop; the default NV21 preview starts with the Y
		// plane, which is the luminance this source reads.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
				0, 0, size.width, size.height, false);
		try {
			String id = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
			// Clearing the callback at once stops later frames from decoding the same code and
			// starting the target screen again.
			camera.setPreviewCallback(null);
			toOther(id);
		} catch (ReaderException e) {
			//这一帧里没有二维码，等下一帧
		}
	}

	private void toOther(String id) {
		Intent intent = new Intent();
		// Names other than the two cases open CheckElevatorActivity; for example,
		// "realTimeDataActivity" opens realTimeDataActivity with the scanned text as ID.
		switch (getIntent().getStringExtra("ClassNamecn")) {
		case "HomesSpotCheckActivity":
			intent.setClass(this, HomesSpotCheckActivity.class);
			break;
		case "realTimeDataActivity":
			intent.setClass(this, realTimeDataActivity.class);
			break;
		default:
			intent.setClass(this, CheckElevatorActivity.class);
			break;
		}
		intent.putExtra("ID", id);
		startActivity(intent);
		finish();
	}
}

/*
 * Calls super.onCreate and does nothing else, so it sets no layout or top bar of its own.
 */
package com.quasatia.yunzichan.ui.activity.repair;

import android.os.Bundle;

import com.quasatia.yunzichan.ui.activity.BaseActivity;

public class RepairdraftActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}

/*
 * Shows the app name and the installed version name under the BaseActivity title bar, with a back
 * button.
 */
package com.caltaren.mivsn.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.caltaren.mivsn.R;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
		setTitle(getString(R.string.menu_btn_aboutus));
		setLeftReturnShow();
		((TextView) findViewById(R.id.txtName)).setText(getString(R.string.app_name));
		try {
			// Flags 0 asks for basic package info only. A NameNotFoundException is only logged, so
			// the version text stays as the layout defines it.
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.about_tv_version)).setText("版本号：" + version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}

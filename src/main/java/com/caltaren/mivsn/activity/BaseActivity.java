/*
 * Base screen that wraps every subclass layout in a shared frame with a title bar. onCreate
 * installs baseview and looks up the bar's views, and the overridden setContentView methods put
 * subclass content into the frame below the bar. Subclasses must call super.onCreate before
 * setContentView or any title-bar helper, because those use the views found there. Each instance
 * registers with AppManager on create and unregisters on destroy, and the static mContext is
 * overwritten by whichever instance was created last.
 */
package com.caltaren.mivsn.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.AppManager;
import com.caltaren.mivsn.R;

/**
 * Activity 基类：标题栏（左侧返回、标题、右侧按钮）在上，子类 setContentView 的内容放在
 * base_layout_standard 中；创建时加入 AppManager，销毁时移除
 */
public class BaseActivity extends FragmentActivity {

	// 最近创建的 Activity
	public static Context mContext;
	protected Activity mActivity;

	private RelativeLayout layout_title;
	private LinearLayout layout_left;
	private LinearLayout layout_right;
	private ImageView imgv_return;
	private Button btn_left;
	private Button btn_right;
	private TextView tv_title;
	private FrameLayout layout_standard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before any content is set, so it runs ahead of
		// super.setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContext = this;
		mActivity = this;
		AppManager.getAppManager().addActivity(this);
		// super.setContentView is needed here. This class's own override would try to inflate into
		// layout_standard, which is still null until the lookups below.
		super.setContentView(R.layout.baseview);
		layout_title = (RelativeLayout) findViewById(R.id.base_layout_title);
		layout_left = (LinearLayout) findViewById(R.id.base_layout_left);
		layout_right = (LinearLayout) findViewById(R.id.base_layout_right);
		imgv_return = (ImageView) findViewById(R.id.base_imgv_return);
		btn_left = (Button) findViewById(R.id.base_btn_left);
		btn_right = (Button) findViewById(R.id.base_btn_right);
		tv_title = (TextView) findViewById(R.id.base_tv_title);
		layout_standard = (FrameLayout) findViewById(R.id.base_layout_standard);
	}

	@Override
	protected void onDestroy() {
		AppManager.getAppManager().removeActivity(this);
		super.onDestroy();
	}

	/**
	 * 子类的布局放入标题栏下方
	 */
	@Override
	public void setContentView(int layoutResID) {
		// removeAllViews makes a second call replace the content instead of stacking it. Inflating
		// with attachToRoot true adds the new tree straight into the frame.
		layout_standard.removeAllViews();
		LayoutInflater.from(this).inflate(layoutResID, layout_standard, true);
	}

	@Override
	public void setContentView(View view) {
		layout_standard.removeAllViews();
		layout_standard.addView(view, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 隐藏标题栏
	 */
	public void setTitleBarHide() {
		layout_title.setVisibility(View.GONE);
	}

	/**
	 * 设置标题
	 */
	public void setTitle(String title) {
		tv_title.setText(title);
	}

	/**
	 * 显示左侧返回按钮，点击关闭当前页面
	 */
	public void setLeftReturnShow() {
		layout_left.setVisibility(View.VISIBLE);
		imgv_return.setVisibility(View.VISIBLE);
		// One listener serves both the left layout and the left button, so a tap on either closes
		// this screen.
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		};
		layout_left.setOnClickListener(listener);
		btn_left.setOnClickListener(listener);
	}

	/**
	 * 隐藏左侧按钮
	 */
	public void setLeftButtonHide() {
		// INVISIBLE keeps the left area's space in the layout, unlike GONE.
		layout_left.setVisibility(View.INVISIBLE);
	}

	/**
	 * 显示右侧按钮：resId 不为 0 时作为按钮背景，text 为按钮文字
	 */
	public void setRightListener(int resId, String text, View.OnClickListener listener) {
		layout_right.setVisibility(View.VISIBLE);
		// A resId of 0 keeps the button's current background. FeedbackDetailActivity passes 0 to
		// show text only.
		if (resId != 0) {
			btn_right.setBackgroundResource(resId);
		}
		btn_right.setText(text);
		btn_right.setOnClickListener(listener);
	}

	/**
	 * 修改右侧按钮文字
	 */
	public void setRightTitle(String text) {
		btn_right.setText(text);
	}

	/**
	 * 显示提示
	 */
	public void showText(String text, boolean isShort) {
		Toast.makeText(this, text, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
	}

	public void showText(int resId, boolean isShort) {
		showText(getString(resId), isShort);
	}

	/**
	 * 网络是否可用
	 */
	public static boolean isNetworkAvalible(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService can return null, and that counts as no network.
		if (connectivityManager == null) {
			return false;
		}
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		// A null active network also reads as disconnected.
		return info != null && info.isConnected();
	}
}

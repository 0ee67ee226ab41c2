/*
 * Hosts two tabs in a FragmentTabHost: FragmentListening labelled online listening and
 * FragmentLocalListening labelled local listening. Tabs are built from two parallel arrays, and
 * updateTab restyles every tab indicator after setup and on each tab change.
 */
package com.caltaren.mivsn.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.fragment.FragmentListening;
import com.caltaren.mivsn.fragment.FragmentLocalListening;

public class ListenActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Static, so it holds the host of the most recently created instance.
	 */
	public static FragmentTabHost boardTabHost;// 定义FragmentTabHost对象
	/**
	 * Index i of fragmentArray pairs with index i of mTextviewArray, so both arrays must have the
	 * same length.
	 */
	private Class fragmentArray[] = { FragmentListening.class, FragmentLocalListening.class };
	private String mTextviewArray[] = { "在线试听", "本地试听" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listening);
		setLeftReturnShow();
		setTitle("在线试听效果");
		initTabHost();
	}

	/**
	 * 初始化选项卡
	 */
	private void initTabHost() {
		boardTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		boardTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
		int count = fragmentArray.length;
		boardTabHost.getTabWidget().setDividerDrawable(null); // 去除分割线
		for (int i = 0; i < count; i++) {
			// The label text doubles as the tab tag, so onTabChanged receives the label as tabId.
			TabHost.TabSpec tabSpec = boardTabHost.newTabSpec(mTextviewArray[i]).setIndicator(getView(i)); 
			boardTabHost.addTab(tabSpec, fragmentArray[i], null); // 将Tab按钮添加进Tab选项卡中
		}
		boardTabHost.setCurrentTab(0);
		// Called directly because the change listener is attached only afterwards.
		updateTab(boardTabHost);
		boardTabHost.setOnTabChangedListener(new tabChangedListener());
	}

	private View getView(int num) {
		View v = getLayoutInflater().inflate(R.layout.tabmini, null);
		TextView tv = (TextView) v.findViewById(R.id.tab_lable);
		tv.setTextSize(16);
		tv.setText(mTextviewArray[num]);
		return v;
	}

	/**
	 * 监听tabhost切换刷新tab前景和背景函数
	 * 
	 * @param tabHost
	 */
	private void updateTab(final TabHost tabHost) {
		// The current tab gets record_tab_def with blue text, and every other tab gets
		// record_tab_active with grey text.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View view = tabHost.getTabWidget().getChildAt(i);
			TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tab_lable);
			tv.setTypeface(Typeface.SERIF, Typeface.NORMAL);
			if (tabHost.getCurrentTab() == i) {
				view.setBackground(getResources().getDrawable(R.drawable.record_tab_def));
				tv.setTextColor(this.getResources().getColorStateList(R.color.blue));
			} else {
				view.setBackground(getResources().getDrawable(R.drawable.record_tab_active));
				tv.setTextColor(this.getResources().getColorStateList(R.color.grey));
			}
		}
	}

	private class tabChangedListener implements TabHost.OnTabChangeListener {

		@Override
		public void onTabChanged(String tabId) {
			// tabId is the tag of the tab just selected, so this re-selects the current tab before
			// restyling.
			boardTabHost.setCurrentTabByTag(tabId);
			updateTab(boardTabHost);
		}

	}

	@Override
	public void onClick(View v) {
		// no clicks handled here
	}

}

/*
 * Fragment for the first step of password recovery. It inflates its layout, then, once the host
 * activity is available, finds the login-name field and button and sets the field to 40dp high. On
 * a button click it passes the trimmed name to the host's verifyIdentity. All decisions about that
 * name are left to the activity.
 */
package com.caltaren.mivsn.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.FindPwdActivity;
import com.caltaren.mivsn.util.DensityUtil;

/**
 * 找回密码页面输入用户名fragment
 */
public class FragmentFindpwdFirst extends Fragment implements OnClickListener
{
	private FindPwdActivity findPwdActivity;
	private Activity mActivity;
	
	// Views
	private EditText et_loginName;
	private Button btn_first;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View curView = inflater.inflate(R.layout.fragment_findpwd_first, container, false);
		return curView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		mActivity = getActivity();
		// The cast requires the host to be a FindPwdActivity; any other host throws
		// ClassCastException here.
		findPwdActivity = (FindPwdActivity) getActivity();
		
		// This runs after onCreateView, so the inflated views can be found through the activity.
		// initView must run before initListener, which uses btn_first.
		initView();
		initListener();
		initData();
		
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * 初始化views
	 */
	private void initView(){
		// Converts 40dp to pixels for the current screen density; the width fills the parent.
		int editTextHeight = DensityUtil.dip2px(findPwdActivity, 40);
		et_loginName = (EditText) mActivity.findViewById(R.id.findpwd_et_loginName);
		et_loginName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, editTextHeight));

		btn_first = (Button) mActivity.findViewById(R.id.findpwd_btn_first);
	}
	
	private void initListener(){
		btn_first.setOnClickListener(this);
	}

	private void initData(){
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.findpwd_btn_first:
				// There is no empty check here, so an empty trimmed name is still passed to the
				// activity.
				findPwdActivity.verifyIdentity(et_loginName.getText().toString().trim());
				break;
		}
	}
	
}

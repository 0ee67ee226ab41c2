/*
 * Fragment for the last step of password recovery. It inflates its layout, sizes both password
 * fields, and checks the input when the complete button is pressed. The checks run in order and
 * stop at the first failure, showing a short toast: both trimmed values must be non-empty, they
 * must be equal, and each must be 6 to 20 characters long. Only when every check passes does it
 * call the host's resetPwd with both values.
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
import android.widget.Toast;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.FindPwdActivity;
import com.caltaren.mivsn.constants.Constant;
import com.caltaren.mivsn.util.DensityUtil;
import com.caltaren.mivsn.util.StrUtil;

/**
 * 设置密码页面第三个fragment
 */
public class FragmentFindpwdThird extends Fragment implements OnClickListener
{
	private FindPwdActivity findPwdActivity;
	private Activity mActivity;
	
	// Views
	private EditText et_pwd;
	private EditText et_confirmPwd;
	private Button btn_complete;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View curView = inflater.inflate(R.layout.fragment_findpwd_third, container, false);
		return curView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {		
		mActivity = getActivity();
		// The cast requires the host to be a FindPwdActivity; any other host throws
		// ClassCastException.
		findPwdActivity = (FindPwdActivity) getActivity();
		
		initView();
		initListener();
		initData();
		
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * 初始化views
	 */
	private void initView(){
		// Leaves about one sixth of Constant.displayWidth on each side, rounded to the nearest
		// pixel. For example, a width of 1080 gives (int)(179.28 + 0.5) = 179, so each field is
		// 1080 - 358 = 722 px wide.
		int spaceHorizontal = (int)(Constant.displayWidth * 0.166 + 0.5); //左右各约六分之一
		int width = Constant.displayWidth - spaceHorizontal * 2;
		// Converts 40dp to pixels for the current density; both fields share this height.
		int et_Height = DensityUtil.dip2px(findPwdActivity, 40);
		
		et_pwd = (EditText) mActivity.findViewById(R.id.findpwd_et_pwd);
		et_pwd.setLayoutParams(new LinearLayout.LayoutParams(width, et_Height));
		et_confirmPwd = (EditText) mActivity.findViewById(R.id.findpwd_et_confirmPwd);
		et_confirmPwd.setLayoutParams(new LinearLayout.LayoutParams(width, et_Height));

		btn_complete = (Button) mActivity.findViewById(R.id.findpwd_btn_complete);
	}
	
	private void initListener(){
		btn_complete.setOnClickListener(this);
	}

	private void initData(){
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.findpwd_btn_complete:
				String pwd = et_pwd.getText().toString().trim();
				String confirmPwd = et_confirmPwd.getText().toString().trim();
				// Either field being blank after trimming stops here, before the values are
				// compared.
				if (!StrUtil.isNotEmpty(pwd) || !StrUtil.isNotEmpty(confirmPwd)) {
					Toast.makeText(mActivity, "密码或确认密码不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				// The values are compared after trimming, so leading or trailing spaces do not
				// cause a mismatch.
				if (!pwd.equals(confirmPwd)) {
					Toast.makeText(mActivity, "两次密码不一致", Toast.LENGTH_SHORT).show();
					return;
				}
				// Accepts 6 to 20 characters inclusive; for example, 5 or 21 characters shows the
				// toast and returns.
				if (pwd.length() < 6 || pwd.length() > 20) {
					Toast.makeText(mActivity, "密码长度大于5或者小于20", Toast.LENGTH_SHORT).show();
					return;
				}
				if (confirmPwd.length() < 6 || confirmPwd.length() > 20) {
					Toast.makeText(mActivity, "确认密码长度大于5或者小于20", Toast.LENGTH_SHORT).show();
					return;
				}
				// Both trimmed values are passed on, and by this point they are already known to
				// be equal.
				findPwdActivity.resetPwd(pwd, confirmPwd);
				break;
		}
	}
	
}

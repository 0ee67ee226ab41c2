/*
 * First registration step: sizes the phone field, code field, get-code label and next button from
 * the screen dimensions in Constant, then forwards taps to RegisterActivity. The get-code tap
 * sends the trimmed phone number and the label; the next tap sends the phone number and the
 * entered code.
 */
package com.caltaren.mivsn.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.RegisterActivity;
import com.caltaren.mivsn.constants.Constant;
import com.caltaren.mivsn.util.DensityUtil;

public class FragmentRegisterFirst extends Fragment implements View.OnClickListener {
	private RegisterActivity registerActivity;
	private EditText et_telephone, et_code;
	private TextView tv_getCode;
	private Button btn_next;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_register_first,
				container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		registerActivity = (RegisterActivity) getActivity();

		// initView must run first, because initListener attaches to buttons that initView looks
		// up.
		initView();
		initListener();
		initData();
		super.onActivityCreated(savedInstanceState);
	}

	private void initView() {
		// Each side margin is 16.6% of the display width, rounded. For example, a width of 1080
		// gives 179.28 + 0.5, which is 179, so the content width is 1080 - 358 = 722.
		double tmp1 = Constant.displayWidth * 0.166;
		int margin = (int) (tmp1 + 0.5);
		int width = Constant.displayWidth - margin * 2;
		int height = DensityUtil.dip2px(registerActivity, 40);

		LinearLayout layout_first = (LinearLayout) getView().findViewById(R.id.register_layout_first);

		et_telephone = (EditText) getView().findViewById(R.id.register_et_telephone);
		et_telephone.requestFocus();
		et_telephone.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

		et_code = (EditText) getView().findViewById(R.id.register_et_code);
		double tmp2 = width * 0.6;
		// The code field takes 60% of the content width, e.g. 722 * 0.6 = 433.2, which becomes
		// 433.
		et_code.setLayoutParams(new LinearLayout.LayoutParams((int) (tmp2 + 0.5), height));

		tv_getCode = (TextView) getView().findViewById(R.id.register_tv_getCode);
		double tmp3 = width * 0.3;
		// The get-code label takes 30% of the content width, e.g. 216.6 + 0.5, which becomes 217;
		// the rest is left as a gap.
		tv_getCode.setLayoutParams(new LinearLayout.LayoutParams((int) (tmp3 + 0.5), height));

		btn_next = (Button) getView().findViewById(R.id.register_btn_next);
		// tmp3 is reused for the button height, 6% of the display height. For example, 1920 gives
		// 115.2, which becomes 115 px; the button also has a 20 dp top margin.
		tmp3 = Constant.displayHeight * 0.06;
		height = (int) (tmp3 + 0.5);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		params.setMargins(0, DensityUtil.dip2px(registerActivity, 20), 0, 0);
		btn_next.setLayoutParams(params);
	}

	private void initListener() {
		btn_next.setOnClickListener(this);
		tv_getCode.setOnClickListener(this);
	}

	private void initData() {
	}

	@Override
	public void onClick(View v) {

		// The phone number is read and trimmed before the branch, because both actions need it.
		String telephone = et_telephone.getText().toString().trim();
		if (v.getId() == R.id.register_btn_next) {
			String code = et_code.getText().toString().trim();
			registerActivity.next(telephone, code);
		} else if (v.getId() == R.id.register_tv_getCode) {
			registerActivity.getCode(telephone, tv_getCode);
		}
	}
}

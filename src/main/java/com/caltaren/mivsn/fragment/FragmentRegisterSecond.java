/*
 * Second registration step: lays out a login-name field, a password field with a show-password
 * checkbox and a complete button, sizing each from the screen dimensions, and passes the trimmed
 * entries to the hosting RegisterActivity when the button is tapped. onActivityCreated stores the
 * host activity, then sizes the views, attaches the click listeners and runs the empty data step,
 * in that order.
 */
package com.caltaren.mivsn.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.RegisterActivity;
import com.caltaren.mivsn.constants.Constant;
import com.caltaren.mivsn.util.DensityUtil;

/**
 * 注册界面：第2步
 */

public class FragmentRegisterSecond extends Fragment implements View.OnClickListener
{
    /**
     * Host activity, cast in onActivityCreated, so this fragment only works inside a
     * RegisterActivity; it is the context for dip conversions and receives the finished
     * credentials.
     */
    private RegisterActivity registerActivity;

    private EditText et_loginName; // 登录名
    private EditText et_pwd; // 密码
    private CheckBox cb_hidePwd; // 隐藏密码

    private Button btn_complete; // 完成按钮

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_register_second, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Must be stored before initView, because the dip conversions there use it as their
        // context.
        registerActivity = (RegisterActivity) getActivity();

        // initView has to run before initListener, which attaches listeners to the button and
        // checkbox that initView looks up.
        initView();
        initListener();
        initData();

        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 初始化界面
     */
    private void initView()
    {
        // Side margin is 16.6% of the screen width, rounded by adding 0.5 before truncating; on a
        // 1080 px wide screen that is 179 px, leaving a 722 px form width.
        int registerMarginLeft = (int) (Constant.displayWidth * 0.166 + 0.5);
        int registerWidth = Constant.displayWidth - 2 * registerMarginLeft; // 注册页面的宽度
        int editTextHeight = DensityUtil.dip2px(registerActivity, 40);
        // 上
        LinearLayout layout_first = (LinearLayout) getView().findViewById(R.id.register_layout_first);
        // 登录名
        et_loginName = (EditText) getView().findViewById(R.id.register_et_loginName);
        LinearLayout.LayoutParams et_loginNameParam = new LinearLayout.LayoutParams(
                registerWidth, editTextHeight);
        et_loginName.setLayoutParams(et_loginNameParam);
        // 密码
        RelativeLayout layout_pwd = (RelativeLayout) getView().findViewById(R.id.register_layout_pwd);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and as tall as its content.
        LinearLayout.LayoutParams layout_pwdParam = new LinearLayout.LayoutParams(-1, -2);
        layout_pwdParam.setMargins(0, DensityUtil.dip2px(registerActivity, 20), 0, 0);
        layout_pwd.setLayoutParams(layout_pwdParam);
        // Left padding reuses the computed side margin; right padding is a fixed 20 dp.
        layout_pwd.setPadding(registerMarginLeft, 0, DensityUtil.dip2px(registerActivity, 20), 0);
        et_pwd = (EditText) getView().findViewById(R.id.register_et_pwd);
        LinearLayout.LayoutParams et_pwdParam = new LinearLayout.LayoutParams(
                registerWidth, editTextHeight);
        et_pwd.setLayoutParams(et_pwdParam);
        cb_hidePwd = (CheckBox) getView().findViewById(R.id.register_cb_hide);
        // 完成按钮
        btn_complete = (Button) getView().findViewById(R.id.register_btn_complete);
        LinearLayout.LayoutParams btn_completeParam = new LinearLayout.LayoutParams(
                registerWidth, (int) (Constant.displayHeight * 0.06 + 0.5)); // 按钮的高度
        btn_completeParam.setMargins(0, DensityUtil.dip2px(registerActivity, 20), 0, 0);
        btn_complete.setLayoutParams(btn_completeParam);
    }

    private void initData()
    {

    }

    /**
     * 初始化监听器
     */
    private void initListener()
    {
        btn_complete.setOnClickListener(this);
        cb_hidePwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Branches on the view id, so this one handler serves both the button and the checkbox
        // registered in initListener.
        if (v.getId() == R.id.register_btn_complete)
        {
            // Both values are trimmed, so spaces at either end of a password are dropped; empty
            // fields reach complete as empty strings with no check here.
            String loginName = et_loginName.getText().toString().trim();
            String pwd = et_pwd.getText().toString().trim();
            registerActivity.complete(loginName, pwd);
        }
        else if (v.getId() == R.id.register_cb_hide)
        {
            // Checked shows the password as plain text; unchecked masks it again.
            if (cb_hidePwd.isChecked())
            {
                et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            else
            {
                et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

}

/*
 * Provides slide-in and slide-out translate animations, which default to 400 ms. It also provides
 * a helper that sets a LinearLayout's top margin using the scaling helpers inherited from
 * ElementUtil.
 */
package com.caltaren.mivsn.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lornera.elementlib.common.ElementUtil;

/**
 * 此类作用用途：提取公共类，方便管理代码
 */
public class Utility extends ElementUtil
{

	public static Animation getShowAnimation()
	{
		return getShowAnimation(400L);
	}

	public static Animation getHideAnimation()
	{
		return getHideAnimation(400L);
	}

	public static Animation getShowAnimation(long duration)
	{
		// The view starts two of its own heights below its place and moves up into it, and the
		// hide animation runs the same path in reverse.
		Animation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 2.0F, Animation.RELATIVE_TO_SELF, 0.0F);
		mShowAction.setDuration(duration);
		return mShowAction;
	}

	public static Animation getHideAnimation(long duration)
	{
		Animation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 2.0F);
		mHiddenAction.setDuration(duration);
		return mHiddenAction;
	}

	//content layout top margin
	public static void initContentLayoutMargin(Context context, LinearLayout li)
	{
		// The cast requires the layout to sit inside a RelativeLayout, and any other parent causes
		// a ClassCastException.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) li.getLayoutParams();
		lp.topMargin = autoLengthBy720(context, 118) + dip2px(context, 10f);
		li.setLayoutParams(lp);
	}
}

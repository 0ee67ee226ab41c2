/*
 * Static UI and device helpers: screen metrics cached for the whole process, unit conversions
 * built on the cached density, view resizing, one SharedPreferences file for string and int
 * values, input checks and time formatting, list popups anchored to a view, reflective calls,
 * phone and SMS intents, a slide animation, and bitmap scaling and circular cropping. The
 * conversion and layout helpers go through getScreenDensity or getScreenWidth, so the first
 * successful read fixes the values all later calls use. Several helpers catch exceptions, log them
 * through LogTool and fall back to 0, null, an empty string or false.
 */
package com.lornera.elementlib.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.IBinder;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ElementUtil {
	// 用于打印的 TAG
	protected static final String TAG = "ElementUtil";
	
	/**
	 * Zero means not read yet. Once a positive value is stored it is kept for the life of the
	 * process, so later rotation or configuration changes are not reflected.
	 */
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	private static int statusBarHeight = 0; //状态栏高度
	private static float screenDensity = 0;

	/**
	 * 
	 * Title: getScreenWidth 
	 * <p>
	 * Description: 获取屏幕宽度--像素单位
	 * </p>
	 * 
	 * @param xContext
	 * @return
	 */
	public static int getScreenWidth(Context xContext) {
		if (screenWidth <= 0) {
			try {
				DisplayMetrics dis = new DisplayMetrics();
				dis = xContext.getResources().getDisplayMetrics();
				screenWidth = dis.widthPixels;
			} catch (Exception e) {
				LogTool.e(TAG, e);
			}
		}

		return screenWidth;
	}

	/**
	 * 
	 * Title: getScreenHeight 
	 * <p>
	 * Description: 获取屏幕高度--像素单位
	 * </p>
	 * 
	 * @param xContext
	 * @return
	 */
	public static int getScreenHeight(Context xContext) {
		if (screenHeight <= 0) {
			try {
				DisplayMetrics dis = new DisplayMetrics();
				dis = xContext.getResources().getDisplayMetrics();
				screenHeight = dis.heightPixels;
			} catch (Exception e) {
				LogTool.e(TAG, e);
			}
		}

		return screenHeight;
	}
	
	/**
	 * 
	 * Title: getStatusBarHeight
	 * <p>Description: 获取屏幕顶部状态栏的高度(像素为单位)</p>
	 * @param context
	 * @return
	 */
	public static int getStatusBarHeight(Context context) {
		if (statusBarHeight <= 0) {
			try {
				// The internal R$dimen class is loaded by reflection to get the resource id of the
				// status bar height, and getDimensionPixelSize turns that id into pixels. If any
				// step throws, the height stays 0 and the next call tries again.
				Class<?> zClass = Class.forName("com.android.internal.R$dimen");
				Object object = zClass.newInstance();
				String fieldName = "status_bar_height";
				int height = Integer.parseInt(zClass.getField(
						fieldName).get(object).toString());
				statusBarHeight = context.getResources().getDimensionPixelSize(height);
			} catch (Exception e) {
				LogTool.e(TAG, e);
			}
		}

		return statusBarHeight;
	}

	/**
	 * 
	 * Title: getScreenDensity
	 * <p>Description: 获取屏幕密度,并根据屏幕密度适配标准密度</p>
	 * @param xContext
	 * @return
	 */
	public static float getScreenDensity(Context xContext) {
		if (screenDensity <= 0) {
			try {
				DisplayMetrics dis = new DisplayMetrics();
				dis = xContext.getResources().getDisplayMetrics();
				screenDensity = dis.density;
			} catch (Exception e) {
				LogTool.e(TAG, e);
			}
		}

		return screenDensity;
	}
	
	/**
	 * 
	 * Title: dip2px
	 * <p>Description: 根据手机的分辨率从 dip 的单位转换为 像素</p>
	 * @param xContext
	 * @param dip
	 * @return
	 */
	public static int dip2px(Context xContext, float dip) {
		float density = getScreenDensity(xContext);
		// The cast truncates: 15 dip at density 1.5 gives 22.5, returned as 22. If density could
		// not be read it is 0 and every result is 0.
		return (int) (dip * density);
	}
	
	/**
	 * 
	 * Title: px2dip
	 * <p>Description: 从像素转换为 dip 的单位</p>
	 * @param xContext
	 * @param px
	 * @return
	 */
	public static int px2dip(Context xContext,float px){
		// Inverse of dip2px with the same truncation: 100 px at density 3.0 gives 33.
		return (int) (px / getScreenDensity(xContext));
	}
	
	/**
	 * 
	 * Title: px2px
	 * <p>Description: 适配不同机型的像素</p>
	 * @param xContext
	 * @param px
	 * @param density
	 * @return
	 */
	public static int px2px(Context xContext,int px, float density){
		// Rescales a pixel value chosen for a reference density: 30 px designed at 1.5, on a 3.0
		// screen, gives 30 * 3.0 / 1.5 = 60.
		return (int) (px * getScreenDensity(xContext) / density);
	}
	
	/**
	 * 
	 * Title: px2px
	 * <p>Description: 适配不同机型的像素(默认1.5)</p>
	 * @param xContext
	 * @param px
	 * @return
	 */
	public static int px2px(Context xContext,int px){
		return px2px(xContext, px, 1.5F);
	}

	/**
	 * 
	 * Title: autoLayoutParamsByDensity
	 * <p>Description: 根据dp适配布局宽高</p>
	 * @param xContext
	 * @param view
	 * @param x_dp
	 * @param y_dp
	 */
	public static void autoLayoutParamsByDensity(Context xContext, View view,
			int x_dp, int y_dp) {
		// The view must already carry layout params, from inflation or an earlier setLayoutParams;
		// setting them again makes the new size take effect.
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.width = dip2px(xContext, x_dp);
		layoutParams.height = dip2px(xContext, y_dp);
		view.setLayoutParams(layoutParams);
	}

	public static void autoLayoutParamsBy720(Context xContext, View view,
			int x_defaultLength, int y_defaultLength) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.width = autoLengthBy720(xContext, x_defaultLength);
		layoutParams.height = autoLengthBy720(xContext, y_defaultLength);
		view.setLayoutParams(layoutParams);
	}

	public static int autoLengthBy720(Context xContext, int defaultLenth) {
		// Scales a length from a 720 px wide design to the real width; multiplying first keeps
		// integer precision: width 1080 and length 100 give 108000 / 720 = 150.
		return getScreenWidth(xContext) * defaultLenth / 720;
	}

	public static void saveStringToMainSP(Context xContext,
			String key, String value) {
		// Every preference helper here shares this one private file, so string and int keys share
		// one namespace; reading a key with the other type's getter throws ClassCastException.
		final String SP_NAME_MAIN = "SP_NAME_MAIN";
		SharedPreferences SP_MAIN = xContext.getSharedPreferences(SP_NAME_MAIN, Context.MODE_PRIVATE);
		// commit writes synchronously on the calling thread, and its boolean result is ignored.
		SP_MAIN.edit().putString(key, value).commit();
	}

	public static void saveIntToMainSP(Context xContext,
			String key, int value) {
		final String SP_NAME_MAIN = "SP_NAME_MAIN";
		SharedPreferences SP_MAIN = xContext.getSharedPreferences(SP_NAME_MAIN, Context.MODE_PRIVATE);
		SP_MAIN.edit().putInt(key, value).commit();
	}

	public static String getStringFromMainSP(Context xContext,
			String key) {
		final String SP_NAME_MAIN = "SP_NAME_MAIN";
		SharedPreferences SP_MAIN = xContext.getSharedPreferences(SP_NAME_MAIN, Context.MODE_PRIVATE);
		return SP_MAIN.getString(key, "");
	}

	public static String getStringFromMainSP(Context xContext,
			String key, String defaultValue) {
		final String SP_NAME_MAIN = "SP_NAME_MAIN";
		SharedPreferences SP_MAIN = xContext.getSharedPreferences(SP_NAME_MAIN, Context.MODE_PRIVATE);
		return SP_MAIN.getString(key, defaultValue);
	}

	public static int getIntFromMainSP(Context xContext, String key) {
		final String SP_NAME_MAIN = "SP_NAME_MAIN";
		SharedPreferences SP_MAIN = xContext.getSharedPreferences(SP_NAME_MAIN, Context.MODE_PRIVATE);
		// A missing key yields -1, which cannot be told apart from a stored -1.
		return SP_MAIN.getInt(key, -1);
	}

	public static int getIntFromMainSP(Context xContext, String key,
			int defaultValue) {
		final String SP_NAME_MAIN = "SP_NAME_MAIN";
		SharedPreferences SP_MAIN = xContext.getSharedPreferences(SP_NAME_MAIN, Context.MODE_PRIVATE);
		return SP_MAIN.getInt(key, defaultValue);
	}

	public static void removeValueFromMainSP(Context xContext, String key) {
		final String SP_NAME_MAIN = "SP_NAME_MAIN";
		SharedPreferences SP_MAIN = xContext.getSharedPreferences(SP_NAME_MAIN, Context.MODE_PRIVATE);
		SP_MAIN.edit().remove(key).commit();
	}

	/**
	 * 验证手机号码格式是否正确
	 * @param mobileNO
	 * @return
	 */
	public static boolean isMobileNO(String mobileNO) {
		try {
			Pattern p = Pattern
			.compile("^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$");
			Matcher m = p.matcher(mobileNO);
			System.out.println(m.matches() + "---");
			return m.matches();
		} catch (Exception e) {
			LogTool.e(TAG, e);
			return false;
		}

	}
	
	/**
	 * 将秒转换成指定格示输出
	 * 
	 * @param seconds
	 * @return
	 */
	public static String secondsToTime(int seconds) {
		String time = "";
		try {
			// Only the largest non-zero unit is kept: 3725 gives 1小时, 125 gives 2分, 45 gives 45秒.
			// Zero and any negative input give 0秒.
			int int_Hour = seconds / 3600;
			if (int_Hour > 0) {
				time = int_Hour + "小时";
			} else {
				int int_Min = seconds / 60;
				if (int_Min > 0) {
					time = int_Min + "分";
				} else {
					if (seconds > 0) {
						time = seconds + "秒";
					} else {
						time = "0秒";
					}
				}
			}
		} catch (Exception e) {
			LogTool.e(TAG, e);
			time = "";
		}

		return time;
	}

	/**
	 * 将秒转化为完整的时间 00小时00分00秒
	 * 
	 * @param seconds
	 * @return
	 */
	public static String secondsToWholeTime(int seconds) {
		String time = "";
		try {
			// Every unit from the largest present down is written: 3725 gives 1小时2分5秒, 3605 gives
			// 1小时0分5秒, 65 gives 1分5秒, 5 gives 5秒.
			if (seconds <= 0) {
				time = "0秒";
				return time;
			} else {
				if (seconds >= 3600) {
					time = seconds / 3600  + "小时";
					seconds = seconds % 3600;
				} 
				if (seconds >= 60) {
					time += (seconds / 60) + "分";
					seconds = seconds % 60;
				} else if (time.length() > 0) {
					time += "0分";
				}
				time += seconds + "秒";
			}
		} catch (Exception e) {
			LogTool.e(TAG, e);
		}

		return time;
	}

	/**
	 * 
	 * @param tv
	 *            需要计算的textview
	 * @param text
	 *            textview 的text 内容
	 * @return textview 实际占用宽度
	 */
	public static float getRealWidth(TextView tv, String text) {
		// Uses the TextView's own paint, so font and size count but padding and line wrapping do
		// not.
		return tv.getPaint().measureText(text);
	}

	public static PopupWindow showMenuDown(final Context xContext, View view,
			int offsetX, int offsetY, BaseAdapter baseAdapter,final AdapterView.OnItemClickListener listener) {
		try {
			LinearLayout layout_main = new LinearLayout(xContext);
			layout_main.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			ListView list = new ListView(xContext);
			list.setCacheColorHint(0); //设置cache颜色提示为透明色,如果里面的子view没有设置selector,如果listview 的颜色是黑色的，滚动时颜色会变成灰色
			list.setDivider(null);// 去掉Item分割线
			list.setVerticalFadingEdgeEnabled(false);// 取消滚动条的边框
			list.setVerticalScrollBarEnabled(false);
			layout_main.addView(list, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

			// The popup is the anchor's width minus offsetX on each side, and showAsDropDown
			// shifts it right by offsetX, so it sits centred under the anchor. The anchor must
			// already be laid out, since getWidth is 0 before layout.
			final PopupWindow popupWindow = new PopupWindow(layout_main,
					view.getWidth()-offsetX*2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 一定要设置背景（设置为空也行），否则点击外面的时候，popupWindow不会消失

			// ******************************以下为设置list 是适配器
			list.setCacheColorHint(0);
			list.setAdapter(baseAdapter);
			list.setFocusable(true);
			list.setOnItemClickListener(listener);

			popupWindow.showAsDropDown(view, offsetX, offsetY);// 需要偏移位置
			return popupWindow;
		} catch (Exception e) {
			LogTool.e(TAG, e);
			return null;
		}
	}

	/**
	 * 在指定view的上方开启一个列表popwindow
	 * @param xContext 
	 * @param view 选择关联的view
	 * @param paddingX 
	 * @param paddingY
	 * @param height popwindow的高度
	 * @param baseAdapter 列表适配器
	 * @param listener 列表点击监听
	 * @return
	 */
	public static PopupWindow showMenuUp(final Context xContext, View view,
			int paddingX, int paddingY, int height, BaseAdapter baseAdapter, final AdapterView.OnItemClickListener listener) {
		try {
			LinearLayout layout_main = new LinearLayout(xContext);
			layout_main.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			ListView list = new ListView(xContext);
			list.setCacheColorHint(0); //设置cache颜色提示为透明色,如果里面的子view没有设置selector,如果listview 的颜色是黑色的，滚动时颜色会变成灰色
			list.setDivider(null);// 去掉Item分割线
			list.setVerticalFadingEdgeEnabled(false);// 取消滚动条的边框
			list.setVerticalScrollBarEnabled(false);
			layout_main.addView(list, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

			final PopupWindow popupWindow = new PopupWindow(layout_main,
					view.getWidth()-paddingX*2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 一定要设置背景（设置为空也行），否则点击外面的时候，popupWindow不会消失

			// ******************************以下为设置list 是适配器
			list.setCacheColorHint(0);
			list.setAdapter(baseAdapter);
			list.setFocusable(true);
			list.setOnItemClickListener(listener);

			// popupWindow在anchor view的正上方
			int[] location = getViewLocation(view);
			int x = location[0];
			int y = location[1] - height;
			popupWindow.setHeight(height);
			popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x + paddingX, y + paddingY);
			return popupWindow;
		} catch (Exception e) {
			LogTool.e(TAG, e);
			return null;
		}
	}

	/**
	 * 获取View 的X Y 坐标
	 * @param view
	 * @return
	 */
	public static int[] getViewLocation(View view) {
		int[] location = new int[2];
		// Index 0 is x and index 1 is y, in absolute screen pixels.
		view.getLocationOnScreen(location);
		return location;
	}

	/**
	 * 
	 * @param str
	 * @return true：不为null 并且不为空，false：为null 或者为空
	 */
	public static boolean isNotNull(String str) {
		// Whitespace-only strings count as empty: "  " gives false, " a " gives true.
		return str != null && !TextUtils.isEmpty(str) && !"".equals(str.trim());
	}

	/**
	 * 反射调用指定类的指定实例的方法
	 * @param cls 指定的class
	 * @param obj 指定的class对象，如果是静态方法，可以传入null
	 * @param name 方法名
	 * @param actualParas 实际参数
	 * @param formalParas 形参
	 * @return 调用指定方法后的返回结果
	 */
	public static Object invokeDeclaredMethod(Class<?> cls, Object obj, String name,
			Object[] actualParas, Class<?>[] formalParas) {
		Object returnObj = null;
		try {
			// getDeclaredMethod finds only methods declared on cls itself, not inherited ones, and
			// formalParas must match the parameter types exactly; setAccessible allows private
			// methods.
			Method method = cls.getDeclaredMethod(name, formalParas);
			method.setAccessible(true);
			// A null actualParas calls with no arguments. Any failure, including an exception
			// thrown inside the target, is logged and returns null, the same as a void method or a
			// null result.
			if (actualParas == null)
				returnObj = method.invoke(obj);
			else
				returnObj = method.invoke(obj, actualParas);
		} catch (Exception e) {
			LogTool.e(TAG, e);
		}
		return returnObj;
	}

	/**
	 * 
	 * Title: freeList
	 * <p>Description: 释放 list 数据 的list</p>
	 * @param list
	 */
	public static void freeList(List<?> list) {
		if (list != null) {
			list.clear(); // 已经释放了list里的所有对象，不需要手动使list的所有元素对象置为null
		}
	}

	/**
	 * 
	 * Title: base64Decoder
	 * <p>Description: 返回Base64解码赋值之后的字符串，若为null 则解码出错</p>
	 * @param base64Code
	 * @return
	 */
	public static String base64Decoder(String base64Code) {
		String data = base64Code;
		try {
			// Three outcomes: the decoded text, the original input when decode returns null, or
			// null when decoding throws. Bytes become a String in the platform default charset.
			byte[] bytes = com.lornera.elementlib.common.Base64.decode(base64Code);
			if (bytes != null) {
				data = new String(bytes);
			}
        } catch (Exception e) {
     	   	LogTool.e(TAG, e);
     	   	data = null;
        }		
		return data;
	}
	
	/**
	 * 隐藏软键盘
	 * @param xContext
	 * @param binder
	 */
	public static void hideSoftInput(Context xContext, IBinder binder) {
		if (binder != null) {
			// binder is a window token such as View.getWindowToken gives; a null token is ignored.
			InputMethodManager imm = (InputMethodManager) xContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * 拨打电话
	 * @param xContext
	 * @param phoneNo
	 */
	public static void callPhone(Context xContext, String phoneNo) {
		// 使用相应的Intent 来启动，切记编译APK 时需要在AndroidMainifest.xml 中加上拨打电话的权限
		Intent intent = new Intent(Intent.ACTION_CALL);
		// ACTION_CALL places the call at once rather than opening the dialer; a blank number still
		// starts the intent with a bare tel: URI.
		if (isNotNull(phoneNo)) {
			intent.setData(Uri.parse("tel:" + phoneNo));
		} else {
			intent.setData(Uri.parse("tel:"));
		}
		xContext.startActivity(intent);
	}
	
	/**
	 * 发送短信
	 * @param xContext
	 * @param phoneNo
	 * @param message
	 */
	public static void sendSMS(Context xContext, String phoneNo, String message) {
		//使用相应的Intent 来启动短信发送界面
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		// ACTION_SENDTO with an smsto: URI opens a messaging app's compose screen; nothing is sent
		// by this code.
		if (isNotNull(phoneNo)) {
			intent.setData(Uri.parse("smsto:" + phoneNo));
		} else {
			intent.setData(Uri.parse("smsto:"));
		}
		if (ElementUtil.isNotNull(message)) {
			intent.putExtra("sms_body", message);
		}
		xContext.startActivity(intent);
	}
	
	/**
	 * 后台静默发送短信
	 * @param xContext
	 * @param destinationAddress 接收方的手机号码
	 * @param message 发送内容
	 */
	public static void sendSMSInSilence(Context xContext, String destinationAddress, String message) {
		//发送短信
		SmsManager smsManager = SmsManager.getDefault();  
		Log.i(TAG, "ElementUtil send SMS in silence");
		//短信内容过长时分批次发送
		List<String> texts = smsManager.divideMessage(message);//把需要发送的信息存到List中去
        // divideMessage splits text too long for one SMS into parts, each sent as its own message.
        // No sent or delivery PendingIntent is passed, so the outcome is not reported, and the
        // SEND_SMS permission is required.
        for(String text : texts){//把短信内容分别发送出去
            smsManager.sendTextMessage(destinationAddress, null, text, null, null);  //四个参数(收信人、短信中心，内容、PendingIntent )
        }
	}
	
	/**
	 * 移动某个view的位置（默认动画时长）
	 * @param moveImg_Line 需要移动的view
	 * @param from 开始位置
	 * @param to 跳转的位置
	 */
	public static void moveLine(ImageView moveImg_Line, int from, int to) {
		// -1 selects the 80 ms default in the four-argument overload.
		moveLine(moveImg_Line, from, to, -1);
	}

	/**
	 * 
	 * Title: moveLine
	 * <p>Description: 移动某个view的位置</p>
	 * @param moveImg_Line
	 * @param from
	 * @param to
	 * @param duration
	 */
	public static void moveLine(ImageView moveImg_Line, int from, int to,
			long duration) {
		// from and to are x offsets in pixels from the view's laid-out position, and y stays 0.
		// fillAfter keeps the view drawn at the end offset while its layout position stays put, so
		// the next call should start from the previous to.
		TranslateAnimation animation = new TranslateAnimation(from, to, 0, 0);
		animation.setDuration(duration <= 0 ? 80 : duration);// 动画持续时间，未指定时为80ms
		animation.setFillAfter(true);// 动画停留在结束位置

		moveImg_Line.bringToFront();
		moveImg_Line.startAnimation(animation);
	}
	
	/**
	 * 
	 * Title: changeBitmapSize
	 * <p>Description: 更改bitmap的尺寸大小 按照短边缩放到指定长度，等比例缩放</p>
	 * @param src
	 * @param length
	 * @return
	 */
	public static Bitmap changeBitmapSize(Bitmap src, int length) {
		int w = src.getWidth();
		int h = src.getHeight();
		Bitmap res = src;
		// Scales so the shorter side equals length, keeping the aspect ratio: 400x300 with length
		// 150 becomes 200x150. A square takes the second branch, and when the shorter side already
		// equals length, src itself is returned.
		if(w > h) {
			// 宽 比 高 大
			if(h != length) {
				res = Bitmap.createScaledBitmap(src, w * length / h, length, true);
			}
		} else {
			// 高比宽大
			if (w != length) {
				res = Bitmap.createScaledBitmap(src, length, h * length / w, true);
			}
		}
		return res;
	}
	
	/**
	 * 
	 * Title: changeBitmapSize
	 * <p>Description: 更改bitmap的宽高</p>
	 * @param src
	 * @param destWidth
	 * @param destHeight
	 * @return
	 */
	public static Bitmap changeBitmapSize(Bitmap src, int destWidth, int destHeight) {
		Bitmap res = null;
		// Stretches to the exact size, ignoring aspect ratio.
		res = Bitmap.createScaledBitmap(src, destWidth, destHeight, true);
		return res;
	}
	
	/**
	 * 
	 * Title:  toRoundBitmap
	 * <p>Description: 图片 切成圆型</p>
	 * @param bitmap
	 * @return
	 */
	public static Bitmap toRoundBitmap(Bitmap bitmap) { 
	        int width = bitmap.getWidth(); 
	        int height = bitmap.getHeight(); 
	        float roundPx; 
	        float left ,top,right,bottom,dst_left,dst_top,dst_right,dst_bottom; 
	        // The largest square on the shorter side is cropped: a tall or square image uses its
	        // top square, a wide one its horizontally centred square. For 300x200, clip is 50, the
	        // source rect is (50, 0, 250, 200) and the output is 200x200 with radius 100.
	        if (width <= height) { 
	            roundPx = width / 2; 
	            top = 0; 
	            bottom = width; 
	            left = 0; 
	            right = width;  
	            height = width; 
	            dst_left = 0; 
	            dst_top = 0; 
	            dst_right = width; 
	            dst_bottom = width; 
	        } else { 
	            roundPx = height / 2; 
	            float clip = (width - height) / 2; 
	            left = clip; 
	            right = width - clip; 
	            top = 0; 
	            bottom = height;  
	            width = height; 
	            dst_left = 0; 
	            dst_top = 0; 
	            dst_right = height; 
	            dst_bottom = height; 
	        }
	        //取一张空的bitmap来画圆角
	        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); 
	        //画布
	        Canvas canvas = new Canvas(output); 
	        // The colour never shows; only its full alpha matters to the SRC_IN step below.
	        final int color = 0xff424242;
	        final Paint paint = new Paint();
	        final Rect src = new Rect((int)left, (int)top, (int)right, (int)bottom); 
	        final Rect dst = new Rect((int)dst_left, (int)dst_top, (int)dst_right, (int)dst_bottom);
	        final RectF rectF = new RectF(dst);
	        
	        paint.setAntiAlias(true);// 设置画笔无锯齿
	        
	        canvas.drawARGB(0, 0, 0, 0); // 填充整个Canvas
	        paint.setColor(color);
	        
	        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);// 画圆角矩形，第一个参数为图形显示区域，第二个参数和第三个参数分别是水平圆角半径和垂直圆角半径。
	        
	        // With the radius at half the side the rounded rectangle is a full circle, and SRC_IN
	        // keeps bitmap pixels only where that circle is opaque, leaving the corners
	        // transparent.
	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); 
	        canvas.drawBitmap(bitmap, src, dst, paint); //以Mode.SRC_IN模式合并bitmap和已经draw了的Circle       
	        return output; 
	 }
}

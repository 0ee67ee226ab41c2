/*
 * Keys and codes for in-app broadcasts: one action string, value keys sharing its prefix, and int
 * result codes saying which reply a broadcast carries. It also holds mutable static fields for a
 * slide value and screen measurements.
 */
package com.caltaren.mivsn.constants;

public class Constant {
	/**
	 * Only this string is named as an action. The BROADCAST_VALUE_* strings below share its
	 * prefix, so each must stay distinct from it and from one another for a lookup by key to find
	 * the right value.
	 */
	public static final String BROADCAST_ACTION_MAIN = "com.zyzx.broadcast.action_main";
	//返回信息
	public static final String BROADCAST_VALUE_RESULT="com.zyzx.broadcast.result";
	public static final String BROADCAST_VALUE_RESULT_INT="com.zyzx.broadcast.result_int";
	public static final String BROADCAST_VALUE_RESULT_STR="com.zyzx.broadcast.result_str";
	public static final String BROADCAST_VALUE_RESULT_MODEL="com.zyzx.broadcast.result_model";
	public static final String BROADCAST_VALUE_RESULT_LIST="com.zyzx.broadcast.result_list";
	public static final String BROADCAST_VALUE_BUNDLE="com.zyzx.broadcast.bundle";
	public static final String BROADCAST_VALUE_SET_RESULT="com.zyzx.broadcast.set.result";
	public static final String BROADCAST_VALUE_TEXIAO_ID="com.zyzx.broadcast.texiao.id";
	public static final String BROADCAST_VALUE_TEXIAO_CN="com.zyzx.broadcast.texiao.cnt";
	public static final String BROADCAST_VALUE_TEXIAO_EN="com.zyzx.broadcast.texiao.en";
	public static final String BROADCAST_VALUE_TEXIAO="com.zyzx.broadcast.texiao";
	public static final String BROADCAST_VALUE_UPDATE="com.zyzx.broadcast.update";
	public static final String BROADCAST_VALUE_UPDATE_STRING="com.zyzx.broadcast.update.string";
	/**
	 * Not final, so any code can change it; it reads -1 until then.
	 */
	public static int SLIDE = -1;
	
	/**
	 * The int result codes are all distinct (601 to 607 and 668 to 679). One switch over them can
	 * therefore tell every reply apart, and because they are final they work as case labels.
	 */
	public static final int BROADCAST_RESULT_DEBUG = 668;
	
	// 获取参数
	public static final int BROADCAST_RESULT_GETSETTINGPARAMSUCCESS = 601;
	// 设置参数
	public static final int BROADCAST_RESULT_SETTINGPARAMSUCCESS = 602;
	// 获取加密证书
	public static final int BROADCAST_RESULT_GETCMD_SEND_MFI_CP = 603;
	// 将验证信息发给MFI芯片
	
	public static final int BROADCAST_RESULT_GETCMD_SEND_CHECK_INFO = 604;
	// 通知APP可以开始实验语音了
	public static final int BROADCAST_RESULT_GETCMD__TEXT_AUDIO_START_OK = 605;
	public static final int BROADCAST_RESULT_GETCMD__TEXT_AUDIO_RESULT_OK = 606;
	public static final int BROADCAST_RESULT_GETCMD_SEND_TX_NAME = 607;
	// 连接成功
	public static final int BROADCAST_RESULT_CONNDEVSUCCESS = 673;
	public static final int BROADCAST_RESULT_UNCONNDEV = 674;
	public static final int BROADCAST_RESULT_CONNDEVUNKNOW = 675;
	// 获取版本
	public static final int BROADCAST_RESULT_GETVERSIONSUCCESS = 676;
	// 返回的序列号
	public static final int BROADCAST_RESULT_GETSERIESSUCCESS = 677;
	// 获取dsp版本
	public static final int BROADCAST_RESULT_GETDSPVERSIONSUCCESS = 679;
	// 设备升级
	public static final int BROADCAST_RESULT_DEVUPGRADESUCCESS = 669;
	// 升级失败
	public static final int BROADCAST_RESULT_DEVUPGRADEFAIL = 671;
	//检查返回
	public static final int BROADCAST_RESULT_DEVUPGRADECKER= 672;
	// 获取升级进度
	public static final int BROADCAST_RESULT_DEVUPGRADEINDEX = 670;
	// 升级完成
	public static final int BROADCAST_RESULT_DEVUPGRADEOVERE = 678;

		/**
		 * These plain static ints start at 0, so code reading them before they are assigned gets
		 * 0.
		 */
		public static int state_height;
		public static int displayWidth;
		public static int displayHeight;

	}

/*
 * Values for talking to a USB accessory board. It holds link-level message bytes, the vendor and
 * product ids a device is matched against, value-change codes, intent action strings, exchange
 * sequence steps and board command bytes. Many reply codes equal a request code plus 0x80, so a
 * request and its reply differ only in the top bit.
 */
package com.caltaren.mivsn.constants;

public class UsbCommConstant {
     
	/**
	 * Link-level message ids. Several share byte values with the CMD_ codes below (0x11, 0x3a), so
	 * a byte alone does not say which set it belongs to.
	 */
	public  static final byte  AccessoryAck = 0x41;
	public  static final byte  iPodAck = 0x02;
	public  static final byte  AckFIDTokenValues=0x3a;
	public  static final byte  AccessoryDataTransfer=0x42;
	public  static final byte  iPodDataTransfer=0x43;
	public  static final byte  RequestTransportMaxPayloadSize=0x11;
	public  static final byte  ReturnTransportMaxPayloadSize=0x12;
	public  static final byte  StartIDPS=0x38;
	public  static final byte  EndIDPS =0x3B;
	public  static final byte  SetFIDTokenValues = 0x39;
	public  static final byte  IDPSStatus = 0x3C;
	public  static final byte  OpenDataSessionForProtocol =0x3F ;
	public  static final byte  RequestApplicationLaunch=0x64 ;
	public  static final byte  GetiPodOptionForLingo=0x4B;
	public  static final byte  RetiPodOptionForLingo=0x4C;
	
	
	/**
	 * The arrays are final only as references; their elements can still be overwritten at runtime.
	 */
	public static final  int[] VendorID = {
		0x412,	// 麦平台的
	};
	/**
	 * Eighteen product ids, not in ascending order (0x12AE comes before 0x12AC). A lookup must
	 * scan the whole array, because Arrays.binarySearch on it would give wrong answers.
	 */
	public static final int[] ProductID = {
		
		0x1290,
		0x1291,
		0x1292,
		0x129B,
		0x129E,
		0x12A1,
		0x12A8,
		0x12A9,
		0x12AE,
		0x12AC,
		0x12AD,
		0x12AF,
		0x12B0,
		0x12B1,
		0x12B2,
		0x12B3,
		0x12BA,
		0x12BB,
	};
	
	// 电池
	public static final int BATTERY_VALUE_CHANGE = 5;
	/**
	 * The change codes run 1 to 8 with no repeats, so each one names a single kind of change.
	 */
	public static final int MANF_VALUE_CHANGE = 3;
	// 模式
	public static final int MODEL_VALUE_CHANGE = 7;
	// 参数值发送改变
	public static final int PARAMETER_VALUE_CHANGE = 1;
	// 序列号改变
	public static final int SERIAL_VALUE_CHANGE = 6;
	// 返回按键
	public static final int RERURN = 8;
	// 系统参数改变
	public static final int SETTING_VALUE_CHANGE = 2;
	// 版本值改变
	public static final int VERSION_VALUE_CHANGE = 4;
	
	
	
	public static final String  USB_PERMISSION = "android.hardware.usb.action.USB_PERMISSION";
	/**
	 * These match the Android UsbManager actions for a device being attached and detached.
	 */
	public static final String	USB_ATTACHED = "android.hardware.usb.action.USB_DEVICE_ATTACHED";
	public static final String	USB_DETACHED = "android.hardware.usb.action.USB_DEVICE_DETACHED";
	public static final String  BD_VALUE_CHANGE = "COM.MIVSN.BROADCAST.VALUE.CHANGE";
	
	
	/**
	 * Idle is 100, well clear of the step values 0 to 36, so it never collides with a real step.
	 */
	public static final int	 MFI_SEQUENCE_IDLE = 100;
	public static final int  MFI_SEQUENCE_DETECT = 0;
	public static final int  MFI_SEQUENCE_SYNC = 1;
	public static final int  MFI_SEQUENCE_IDENT = 2;
	public static final int  MFI_SEQUENCE_IDENT_ACK = 3;
	public static final int  MFI_SEQUENCE_START_EA = 4;
	public static final int  MFI_SEQUENCE_GET_CP = 5;
	public static final int  MFI_SEQUENCE_UPDATE_UNLOCK = 6;
	public static final int  MFI_SEQUENCE_UPDATE_UNLOCK_CODE = 7;
	public static final int  MFI_SEQUENCE_UPDATE_SELECT = 8;
	public static final int  MFI_SEQUENCE_UPDATE_START = 9;
	public static final int  MFI_SEQUENCE_UPDATE_PACKET = 10;
	public static final int  MFI_SEQUENCE_UPDATE_OVER = 11;
	public static final int  MFI_SEQUENCE_UPDATE_EARSE = 12;
	public static final int  MFI_SEQUENCE_UPDATE_CLEAN = 13;
	public static final int  MFI_SEQUENCE_GET_PARA = 14;
	public static final int  MFI_SEQUENCE_SET_PARA = 15;
	public static final int  MFI_SEQUENCE_SET_MIX = 16;
	public static final int  MFI_SEQUENCE_SET_CHARGE = 17;
	public static final int  MFI_SEQUENCE_SET_MODE = 18;
	public static final int  MFI_SEQUENCE_GET_PARA_NAME = 19;
	public static final int  MFI_SEQUENCE_SET_GENERAL_PARA = 20;
	public static final int  MFI_SEQUENCE_SET_PRE_PARA = 21;
	public static final int  MFI_SEQUENCE_SET_ADVANCED = 22;
	public static final int  MFI_SEQUENCE_GET_ALL_PARA = 23;
	public static final int  MFI_SEQUENCE_GET_PLAY_TEXIAO = 24;
	public static final int  MFI_SEQUENCE_AUDIO_START = 25;
	public static final int  MFI_SEQUENCE_GET_TEXIAO_NAME = 26;
	/**
	 * Steps 27 and 28 are unused, and 29 to 32 are listed out of order. Code must not assume the
	 * values are consecutive or move to the next step by adding one.
	 */
	public static final int  MFI_SEQUENCE_GET_STOP_TEXIAO = 32;
	public static final int  MFI_SEQUENCE_SET_USERPARA = 30;
	public static final int  MFI_SEQUENCE_GET_USERPARA = 31;
	public static final int  MFI_SEQUENCE_GET_DSP_VERISON = 29;
	public static final int  MFI_SEQUENCE_SET_F10_REV  = 33;
	public static final int  MFI_SEQUENCE_SET_F10_ECHO = 34;
	public static final int  MFI_SEQUENCE_SET_F10_MIC = 35;
	public static final int  MFI_SEQUENCE_SAVE_F10_SETTING = 36;
	
	
	// 通知通讯板点击方式
	public static final byte CMD_PC_PLAYBACK_CHOICE = 0x1a;
	// 通知通讯板点击方式(充值)
	public static final byte CMD_PC_CHARGE_CHOICE = 0x1B;
	// APP 点击登入
	public static final byte CMD_PC_SOFTWARE_CHOICE = 0x1e;
	// 获取语音原文
	public static final byte CMD_GET_TEXT_AUDIO = 0x1d;
	/**
	 * 0x1c pairs with CMD_TEXT_AUDIO_START_OK 0x9c, and CMD_GET_TEXT_AUDIO 0x1d pairs with
	 * CMD_SEND_TEXT_AUDIO 0x9d.
	 */
	public static final byte CMD_TEXT_AUDIO_START = 0x1c;
	// 升级
	public final static byte  CMD_UPDATE_START = 0x10;
	public final static byte  CMD_UPDATE_EARSE = 0x11;
	public final static byte  CMD_UPDATE_PACKET = 0x12;
	public final static byte  CMD_UPDATE_OVER = 0x13;
	// 获取解锁码
	public final static byte  CMD_SEND_UNLOCK_CODE = 0x15;
	public final static byte  CMD_UPDATE_CHOICE = 0x16;
	public final static byte  CMD_UNLOCK_START = 0x14;
	// 发送获取参数  
	// APP获取ePen当前EQ等值；
	public final static byte  CMD_GET_PARAMETER = 0x02;
	// 设置参数 
	public final static byte  CMD_SET_PARAMETER = 0x01;
	// 高级设置
	public final static byte  CMD_SET_ADVANCED = 0x04;
	// 状态（暂停 运行） 最大音量设置
	public final static byte  CMD_SET_STATE = 0x03;
	// 获取验证码
	public final static byte  CMD_READ_MFI_CP = 0x0A;
	/**
	 * 0x0B pairs with CMD_SEND_CHECK_INFO 0x8b, just as 0x0A pairs with CMD_SEND_MFI_CP 0x8a.
	 */
	public final static byte CMD_GET_CHECK_INFO = 0x0B;
	// 播放特效
	public final static byte CMD_PLAY_TEXIAO = 0x07;
	// 停止播放特效
	public final static byte CMD_STOP_TEXIAO = 0x08;
	public final static byte CMD_GET_TEXIAO_NAME = 0x23;
	/**
	 * Values above 0x7F need the (byte) cast and are negative in Java, so 0xa3 becomes -93.
	 * Compare them to a raw byte from the buffer; an unsigned value such as (b & 0xFF), which
	 * gives 163 here, never matches.
	 */
	public final static byte CMD_SEND_TEXIAO_NAME = (byte)0xa3;
	// 特效切换
	public final static byte CMD_SET_TEXIAO = 0x05;
	// logo颜色切换
	public final static byte CMD_SET_LOGO_COLOR = 0x34;
	// 预设设置 -清除预设
	public final static byte CMD_GET_PRESET_NAME = 0x22;
	public final static byte CMD_SET_PRESET = 0x21;
	public final static byte CMD_SEND_PRESET_NAME = (byte)0xa2;
	// 查询DSP版本号
	public final static byte CMD_GET_DSP_VERSION = 0x24;
	public final static byte CMD_GET_MIC_NAME = 0x26;
	public final static byte CMD_GET_EQ_NAME = 0x25;
	// F10 设置
	public final static byte CMD_SET_F10_REB = 0x28;
	public final static byte CMD_SET_F10_ECHO = 0x29;
	public final static byte CMD_SET_F10_MIC = 0x2a;
	public final static byte CMD_SET_F10_SAVE = 0x2f;
	// （运行指示灯） 运行基准
	public final static byte CMD_GET_RUN_BASE = 0x3a;
	/**
	 * The set code 0x3b differs from the get code 0x3a. The board's run-state report is 0xba,
	 * which is 0x3a plus 0x80.
	 */
	public final static byte CMD_SET_RUN_BASE = 0x3b;
	// APP向ePen发送ePen的所有参数，包括关于音效增强，噪音抑制等基本需要OK之后发，除用户参数
	public static final byte CMD_SEND_ALL_PARA = (byte)0x83; //(EE ALL)
	// APP向ePen发送ePen的G9参数，用户参数
	public static final byte CMD_SEND_G9_PARA = (byte)0x84; //(EE G9)
	// APP向ePen发送
	public static final byte CMD_SEND_PARAMETER = (byte)0x82; //(CF)
	
	
	// APP 获取ePen固件DSP版本号
	public static final byte CMD_SEND_DSP_VERSION = (byte)0xa4;
	// APP获取EQ参数名称
	public static final byte CMD_SEND_EQ_NAME = (byte)0xa5;
	// APP获取麦克参数名称
	public static final byte CMD_SEND_MIC_NAME = (byte)0xa6;
	
	
	// 通讯板当前电量
	public final static byte CMD_SEND_BATTERY =(byte)0x81;
	public final static byte CMD_SEND_CHARGE = (byte)0x86;
	
	// 单片机验证是否通过
	public final static byte CMD_CHECK_UNLOCK_CODE_OK = (byte)0x95;
	// 单片机发送开始解锁
	public final static byte CMD_UNLOCK_START_OK = (byte)0x94;
	
	/**
	 * 0x96 pairs with CMD_UPDATE_CHOICE 0x16. Every reply code from here to the end is above 0x7F,
	 * so each is negative as a byte.
	 */
	public final static byte CMD_UPDATE_CHOICE_OK = (byte)0x96;
	// 擦除完成
	public final static byte CMD_UPDATE_EARSE_OK = (byte)0x91;
	// 升级准备完成
	public final static byte CMD_UPDATE_START_OK = (byte)0x90;
	// 实时升级包发送成功
	public final static byte CMD_UPDATE_PACKET_OK = (byte)0x92;
	// 升级完成
	public final static byte CMD_UPDATE_OVER_OK = (byte)0x93;
	// 读取通讯芯片的证书
	public final static byte CMD_SEND_MFI_CP = (byte)0x8a;
	// 获取通讯板的UID
	public final static byte CMD_SEND_CHECK_INFO = (byte)0x8b;
	// 通讯板开始音频识别
	public final static byte CMD_TEXT_AUDIO_START_OK = (byte)0x9c;
	// 通讯板通知语音原文
	public final static byte CMD_SEND_TEXT_AUDIO = (byte)0x9d;
	// 通讯板通知运行状态
	public final static byte CMD_SEND_RUN_BASE = (byte)0xba;
	// 清除预设成功 
	public final static byte CMD_SEND_CLEAN_OK = (byte)0x8f;
}

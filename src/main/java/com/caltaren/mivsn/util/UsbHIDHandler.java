package com.caltaren.mivsn.util;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.model.SettingParameter;

import org.json.JSONArray;

public class UsbHIDHandler {
    /**
     * Static so the usbManager field initializer can read it while the instance is being
     * constructed. It is set in getInstance and kept for the life of the process.
     */
    private static Context mContext;
    /**
     * Runs during construction and reads the static mContext, so getInstance must assign mContext
     * before calling the constructor, or this throws a NullPointerException.
     */
    private UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
    private UsbDevice usbDevice;//usb设备类对象
    private UsbInterface usbInterface;//usb设备接口实例
    private UsbDeviceConnection usbDeviceConnection;//usb设备连接实例 用来发送接收数据
    private String TAG = "MIVSN";
    private static UsbHIDHandler usbHIDHandler;
    private static Object obj = new Object();
    private UsbEndpoint epHIDOut = null;
    private UsbEndpoint epHIDIn = null;
    private RecThread mRecThread = null;
    private byte[] UpdateDateBuffer = new byte[1048576];
    private int UpdateDateFileLength = 0;
    private int UpdateDateChecksum = 0;
    private int UpdateCurrentIdx = 0;
    private int UpdateRecIdx = 0;
    private byte UpdateSelect = 0;
    private boolean fDeviceConnected = false;
    private  static  byte  gTrandID = 1;

    private static byte  mode =0;
    private static byte UpdateTXNamelen;
    private static byte[] unlock_code =new byte[12];
    private static byte[] serail_sn =new byte[10];
    private static byte[] UpdateTXName =new byte[10];
    private static byte[] rec_buffer = new byte[4096];
    private static byte[] set_para_buffer = new byte[64];
    private static byte[] set_cyzx_buffer = new byte[20];
    private static byte[] set_pre_para_buffer = new byte[64];

//--------------------------------f10
    private static byte[] f10_setting_rev = new byte[64];
    private static byte[] f10_setting_echo = new byte[64];
    private static byte[] f10_setting_mic = new byte[64];

    private static JSONArray f10EffectList = new JSONArray();

    private static int recBufferIdx=0;
    private static int recBufferlen=0;
    private static byte txstate =0;
    private static byte glastAck=0;
    private static int leftLen=0;
    private static int decete_count=0;

    private static int set_para_buffer_len;
    private static  int set_cyzx_buffer_len;
    private static int  set_pre_para_buffer_len;
    private static int StartFrom =0;
    private static int texiaoFrom =0;

    private static int []G9PRO_TX_LN = {0x0F0000, 0x0F0000, 0x0F0000, 0x050000, 0x050000, 0x050000};
    /**
     * Each offset equals the previous offset plus the matching G9PRO_TX_LN entry. For example,
     * 0x1E0000 + 0x0F0000 = 0x2D0000 and 0x2D0000 + 0x050000 = 0x320000, so changing one length
     * shifts every later offset.
     */
    private static int []TEXIAOSIZE_G9P = {0x00000, 0x0F0000, 0x1E0000, 0x2D0000, 0x320000, 0x370000};

    private static byte []RAND_DATA = {
            (byte)0x51, (byte)0x64, (byte)0x1D, (byte)0x66, (byte)0x89, (byte)0xD6, (byte)0xE1, (byte)0x6C,
            (byte)0x82, (byte)0xA4, (byte)0xC5, (byte)0x6A, (byte)0xBB, (byte)0xC8, (byte)0x23, (byte)0x4B,
            (byte)0xC9, (byte)0xD2, (byte)0x29, (byte)0x06, (byte)0xE1, (byte)0x00, (byte)0x43, (byte)0xCE,
            (byte)0xEA, (byte)0x68, (byte)0x86, (byte)0xF9, (byte)0x4B, (byte)0xDB, (byte)0xBB, (byte)0x4E,
            (byte)0x19, (byte)0xA4, (byte)0x1B, (byte)0x11, (byte)0x76, (byte)0x40, (byte)0xBF, (byte)0x01,
            (byte)0x37, (byte)0xC3, (byte)0xFE, (byte)0x9E, (byte)0x18, (byte)0xFB, (byte)0x9D, (byte)0x62,
            (byte)0xAB, (byte)0x08, (byte)0x89, (byte)0x4C, (byte)0xB9, (byte)0x73, (byte)0xA8, (byte)0xE6,
            (byte)0x43, (byte)0x11, (byte)0x45, (byte)0x31, (byte)0xDF, (byte)0xA3, (byte)0x3D, (byte)0xFE,
            (byte)0xA2, (byte)0x08, (byte)0xF9, (byte)0xC4, (byte)0xC8, (byte)0x75, (byte)0xC9, (byte)0x6C,
            (byte)0x4B, (byte)0x11, (byte)0x3E, (byte)0x16, (byte)0xB2, (byte)0xD6, (byte)0xF3, (byte)0xE9,
            (byte)0xA9, (byte)0x9B, (byte)0xA3, (byte)0xDD, (byte)0x3B, (byte)0x34, (byte)0x3E, (byte)0x9B,
            (byte)0xBB, (byte)0xF6, (byte)0x6C, (byte)0x55, (byte)0x43, (byte)0xB1, (byte)0x4F, (byte)0xD2,
            (byte)0xBF, (byte)0x3B, (byte)0xCB, (byte)0xE5, (byte)0x71, (byte)0xC0, (byte)0x3A, (byte)0xA6,
            (byte)0x7A, (byte)0xFE, (byte)0xC5, (byte)0x24, (byte)0x37, (byte)0x7B, (byte)0x61, (byte)0xD5,
            (byte)0x09, (byte)0xE7, (byte)0x8C, (byte)0x9C, (byte)0xE8, (byte)0x5A, (byte)0xDF, (byte)0x7D,
            (byte)0x41, (byte)0x78, (byte)0xFE, (byte)0x74, (byte)0x73, (byte)0xB2, (byte)0x8D, (byte)0x98,
            (byte)0xA2, (byte)0x42, (byte)0x2A, (byte)0xCE, (byte)0x87, (byte)0x84, (byte)0x0C, (byte)0xD9,
            (byte)0x62, (byte)0x58, (byte)0x5F, (byte)0x0C, (byte)0x71, (byte)0x20, (byte)0xE0, (byte)0xCE,
            (byte)0x6F, (byte)0x98, (byte)0x5F, (byte)0x5B, (byte)0xEB, (byte)0x91, (byte)0x29, (byte)0x52,
            (byte)0x21, (byte)0x47, (byte)0x8B, (byte)0x0E, (byte)0x0D, (byte)0xE4, (byte)0xD7, (byte)0x52,
            (byte)0xE5, (byte)0x74, (byte)0xAF, (byte)0xCB, (byte)0xC0, (byte)0xB6, (byte)0x7F, (byte)0xE6,
            (byte)0x02, (byte)0x36, (byte)0x58, (byte)0x0A, (byte)0x54, (byte)0x8E, (byte)0x35, (byte)0x31,
            (byte)0xE5, (byte)0xAE, (byte)0xB7, (byte)0xDE, (byte)0x8D, (byte)0x19, (byte)0xFE, (byte)0x94,
            (byte)0x91, (byte)0x68, (byte)0x1E, (byte)0x15, (byte)0x56, (byte)0x9F, (byte)0xCF, (byte)0x38,
            (byte)0x04, (byte)0x7C, (byte)0xFC, (byte)0x9D, (byte)0xFC, (byte)0x5F, (byte)0x97, (byte)0xE0,
            (byte)0xBF, (byte)0x89, (byte)0x01, (byte)0xCC, (byte)0x76, (byte)0xA6, (byte)0x62, (byte)0x8D,
            (byte)0xDB, (byte)0x7F, (byte)0x39, (byte)0xE3, (byte)0x3B, (byte)0x43, (byte)0x84, (byte)0xF0,
            (byte)0x28, (byte)0xB6, (byte)0x49, (byte)0x72, (byte)0x37, (byte)0x49, (byte)0x5D, (byte)0xB4,
            (byte)0xDD, (byte)0x58, (byte)0xB3, (byte)0xF9, (byte)0xBB, (byte)0x9D, (byte)0x1E, (byte)0x8F,
            (byte)0x65, (byte)0x16, (byte)0xAD, (byte)0x74, (byte)0x10, (byte)0xD8, (byte)0xB2, (byte)0xA7,
            (byte)0x23, (byte)0x33, (byte)0x89, (byte)0x1A, (byte)0x0B, (byte)0xF8, (byte)0x27, (byte)0x48,
            (byte)0xDF, (byte)0xDE, (byte)0x25, (byte)0x81, (byte)0x3A, (byte)0xDD, (byte)0x2B, (byte)0xAF,
            (byte)0xF8, (byte)0xDA, (byte)0x7D, (byte)0x88, (byte)0x22, (byte)0xA0, (byte)0x1F, (byte)0xEE,
            (byte)0x9F, (byte)0x72, (byte)0xB7, (byte)0x97, (byte)0x00, (byte)0xAC, (byte)0xB2, (byte)0xF9,
            (byte)0x73, (byte)0x46, (byte)0x50, (byte)0xA2, (byte)0xB1, (byte)0xB3, (byte)0x13, (byte)0x31,
            (byte)0x1A, (byte)0xE3, (byte)0x4C, (byte)0x13, (byte)0x90, (byte)0xEE, (byte)0xA9, (byte)0x1B,
            (byte)0x3C, (byte)0x2B, (byte)0x05, (byte)0x69, (byte)0x77, (byte)0x2F, (byte)0xE9, (byte)0x2C,
            (byte)0x02, (byte)0x8B, (byte)0x7B, (byte)0xBF, (byte)0x49, (byte)0xBA, (byte)0xB3, (byte)0x2F,
            (byte)0x65, (byte)0x0B, (byte)0x3C, (byte)0x95, (byte)0x0B, (byte)0x04, (byte)0x3A, (byte)0xF4,
            (byte)0x98, (byte)0x9A, (byte)0x5C, (byte)0x69, (byte)0x0D, (byte)0x20, (byte)0x0A, (byte)0xDE,
            (byte)0xF4, (byte)0xC4, (byte)0xF9, (byte)0xA9, (byte)0x2B, (byte)0x22, (byte)0x93, (byte)0x2D,
            (byte)0xFE, (byte)0x22, (byte)0xD8, (byte)0xEB, (byte)0x90, (byte)0x34, (byte)0xCA, (byte)0x28,
            (byte)0x78, (byte)0x24, (byte)0xFE, (byte)0xFD, (byte)0x94, (byte)0x8C, (byte)0x54, (byte)0x91,
            (byte)0x83, (byte)0x2C, (byte)0x78, (byte)0x40, (byte)0xA8, (byte)0xA8, (byte)0x45, (byte)0x6B,
            (byte)0x53, (byte)0x74, (byte)0x11, (byte)0x51, (byte)0xCC, (byte)0x66, (byte)0x74, (byte)0x0A,
            (byte)0x72, (byte)0x48, (byte)0xB4, (byte)0x0E, (byte)0x1F, (byte)0x58, (byte)0xD0, (byte)0x7A,
            (byte)0x8F, (byte)0x0C, (byte)0x4F, (byte)0xDA, (byte)0xF2, (byte)0x84, (byte)0x59, (byte)0x38,
            (byte)0x65, (byte)0x98, (byte)0xC6, (byte)0xBF, (byte)0xFE, (byte)0x57, (byte)0x16, (byte)0xAD,
            (byte)0xAB, (byte)0x5F, (byte)0x01, (byte)0xD7, (byte)0x12, (byte)0xFC, (byte)0x27, (byte)0x8B,
            (byte)0x17, (byte)0x65, (byte)0x78, (byte)0x8C, (byte)0x64, (byte)0x80, (byte)0x63, (byte)0xED,
            (byte)0xEE, (byte)0x0E, (byte)0x65, (byte)0x1F, (byte)0xEC, (byte)0x38, (byte)0x09, (byte)0x4E,
            (byte)0xAE, (byte)0x2F, (byte)0xF2, (byte)0x0A, (byte)0xCF, (byte)0x0A, (byte)0xFA, (byte)0xC8,
            (byte)0xB6, (byte)0x7A, (byte)0x85, (byte)0xAB, (byte)0xD2, (byte)0xFB, (byte)0x0C, (byte)0x33,
            (byte)0x91, (byte)0xB7, (byte)0x90, (byte)0xBF, (byte)0x71, (byte)0x14, (byte)0xE2, (byte)0x7E,
            (byte)0x44, (byte)0x4D, (byte)0x00, (byte)0xB1, (byte)0x6C, (byte)0x85, (byte)0x65, (byte)0x6C,
            (byte)0x32, (byte)0x97, (byte)0x2A, (byte)0x32, (byte)0x7D, (byte)0x36, (byte)0xB7, (byte)0x13,
            (byte)0x10, (byte)0x91, (byte)0x5D, (byte)0xAC, (byte)0x0D, (byte)0x8D, (byte)0x48, (byte)0xB3,
            (byte)0x65, (byte)0x4C, (byte)0xEC, (byte)0x77, (byte)0xFB, (byte)0x92, (byte)0x75, (byte)0xDD,
            (byte)0x9B, (byte)0xBB, (byte)0x5F, (byte)0x6D, (byte)0x81, (byte)0x60, (byte)0xB4, (byte)0x61,
            (byte)0xA8, (byte)0xCA, (byte)0x21, (byte)0xC1, (byte)0x13, (byte)0x63, (byte)0x52, (byte)0x18,
            (byte)0x3A, (byte)0x42, (byte)0x4D, (byte)0x2F, (byte)0x60, (byte)0xEC, (byte)0xC4, (byte)0xF5,
            (byte)0xFA, (byte)0x89, (byte)0x83, (byte)0x74, (byte)0x5E, (byte)0x8D, (byte)0x84, (byte)0xEF,
            (byte)0xE7, (byte)0x25, (byte)0x4A, (byte)0x22, (byte)0xDD, (byte)0x50, (byte)0x80, (byte)0xAE,
            (byte)0xAA, (byte)0x95, (byte)0x8D, (byte)0x33, (byte)0x3A, (byte)0x2F, (byte)0x97, (byte)0x95


    };

    private static boolean mfiIsFirstPacket;
    private static int mfiSequenceState;

    private String mfiHardWare;
    private String mfiModle;
    private String mfiFirmware;
    private boolean g9p_show_tx = false;

    private boolean g9p_show_normal = false;
    private boolean g9p_show_led = false;
    private boolean g9p_show_device = false;
    private boolean g9p_show_update = false;
    private boolean g9p_show_effect = false;

    private boolean fHidDebug = true;

    private Handler mResendHandler;
    private Runnable mResendRunnable;


    private UsbHIDHandler() {
        fHidDebug = AppConfig.getAppConfig(mContext).isDebugFlag();
        // gTrandID is static, so the id sequence restarts from 1 only here, when the singleton is
        // first built.
        gTrandID=1;


        mfiReset();
        // The no-argument Handler binds to the Looper of the thread that builds the singleton, so
        // the first getInstance call has to come from a thread with a Looper. The resend runnable
        // then always runs on that thread.
        mResendHandler = new Handler();
        mResendRunnable = new Runnable() {
            @Override
            public void run() {
                mfiSendPacketSequence();
            }
        };


    }

    public static UsbHIDHandler getInstance(Context context) {

        if (usbHIDHandler == null) {
            synchronized (obj) {
                // The context is stored only while no instance exists. Once the singleton is
                // built, later calls keep the first context and ignore their argument.
                mContext = context;
                if (usbHIDHandler == null) {
                    usbHIDHandler = new UsbHIDHandler();
                }
            }
        }
        return usbHIDHandler;
    }

    public boolean isfDeviceConnected() {
        return fDeviceConnected;
    }

    /**
     * Releases the claimed interface before closing the connection. All device, connection and
     * endpoint fields are cleared even when nothing was open, so sendPacket returns false until a
     * new connection is set up.
     */
    public void deviceDisconnect() {
        if (usbDeviceConnection != null && usbInterface != null) {
            /*
            summary:释放占用的usb 接口资源，以便其他的应用使用
            param:usbInterface 要运行的接口实例
            return： 如果接口已释放并且可以被其他应用程序使用 返回true 否则 返回false
             */
            usbDeviceConnection.releaseInterface(usbInterface);
            usbDeviceConnection.close();

        }
        usbDevice = null;
        usbInterface = null;
        usbDeviceConnection = null;
        epHIDOut = null;
        epHIDIn = null;
        fDeviceConnected = false;

        // Drops any pending resend so mfiSendPacketSequence does not run after the endpoints have
        // been cleared.
        mResendHandler.removeCallbacks(mResendRunnable);
        mRecThread.stopRun();
        try {
            // Blocks the calling thread for 1.2 s after asking the receive thread to stop. An
            // interrupt only prints the stack trace and ends the wait early.
            Thread.sleep(1200);
        } catch (InterruptedException e) {
            e.printStackTrace();

        }

    }

    /**
     * Synchronized on the instance while gTrandID is static. This serialises updates only because
     * getInstance creates a single instance.
     */
    public synchronized void TrandIDInc() {
        gTrandID++;
        // the transaction id is sent as an unsigned byte and runs from 1 to 250
        if ((gTrandID & 0xff) > 250) {
            gTrandID = 1;
        }
    }

    /**
     * Synchronized so packets from different threads are written one at a time and each successful
     * write bumps the transaction id exactly once. Returns false when no endpoint is open, the
     * length is too large, or all attempts fail.
     */
    public synchronized boolean sendPacket(byte bar[], byte len) {
        boolean fResult = false;
        if (epHIDOut == null) {
            if(fHidDebug)Log.e(TAG, "sendPacket epHIDOut is null");
            return false;
        }

        // len is a signed byte, so at most 127 bytes can be requested. A length above the
        // endpoint's max packet size is rejected before any transfer and without a Toast.
        if (len > epHIDOut.getMaxPacketSize()) {
            if(fHidDebug)Log.e(TAG, "sendPacket len is :" + len);
            return false;
        }

        // Up to 20 attempts. The transaction id advances only after a complete write, so a failed
        // send leaves it unchanged for the next packet.
        for (int i = 0; i < 20; i++) {
            // Checked on every attempt because deviceDisconnect is not synchronized and may clear
            // these fields between retries. The loop then ends with fResult still false.
            if (usbDeviceConnection == null || epHIDOut ==null ) {
                break;
            }
            // bulkTransfer returns the number of bytes written or a negative value. Anything short
            // of len counts as a failed attempt, and the whole packet is sent again. The timeout
            // argument is len in milliseconds, so a 64-byte packet waits at most 64 ms per
            // attempt.
            if (usbDeviceConnection.bulkTransfer(epHIDOut, bar, len, len) == len) {
                TrandIDInc();
                fResult = true;
                break;
            }
        }

        if (!fResult) {
            // Toast.makeText needs a thread with a Looper, so callers that can reach this failure
            // path must run on such a thread.
            Toast.makeText(mContext, "设置参数失败，重新拔插USB", Toast.LENGTH_LONG).show();
            if(fHidDebug)Log.e(TAG, "sendPacket fail");
        }
        return fResult;
    }

    // returns 0 when all values are in range, otherwise the code of the last failing field
    private int checkParameterX2(SettingParameter parameter) {
        int result = 0;
        // A null parameter returns 0, the same as a fully valid one. checkParameterMK2 returns -43
        // and checkParameterMode02 returns -24 in that case.
        if (parameter == null) {
            return result;
        }
        // Each getter is tested for null first, so the range compares never unbox a null value.
        if (parameter.getrecVolxs() == null || parameter.getrecVolxs() < 0 || parameter.getrecVolxs() > 16) {
            result = -1;
        }
        if (parameter.geteffectDelayxs() == null || parameter.geteffectDelayxs() > 20 || parameter.geteffectDelayxs() < 1) {
            result = -2;
        }
        if (parameter.gethpfCutoffxs() == null || parameter.gethpfCutoffxs() < 1 || parameter.gethpfCutoffxs() > 20) {
            result = -3;
        }
        if (parameter.getlpfCutoffxs() == null || parameter.getlpfCutoffxs() < 1 || parameter.getlpfCutoffxs() > 20) {
            result = -4;
        }
        return result;
    }

    /**
     * Returns 0 when every field is in range, -43 for a null parameter, and otherwise a code from
     * -1 to -19. Every check runs, so with several bad fields the code of the last one wins.
     */
    private int checkParameterMK2(SettingParameter parameter) {
        if (parameter == null) {
            return -43;
        }
        int result = 0;
        if (parameter.getrecVolmk2() == null || parameter.getrecVolmk2() < 0 || parameter.getrecVolmk2() > 16) {
            result = -1;
        }
        if (parameter.geteffectWetmk2() == null || parameter.geteffectWetmk2() > 16 || parameter.geteffectWetmk2() < 0) {
            result = -2;
        }
        if (parameter.geteffectTypemk2() == null || parameter.geteffectTypemk2() < 0 || parameter.geteffectTypemk2() > 6) {
            result = -3;
        }
        if (parameter.geteffectDelaymk2() == null || parameter.geteffectDelaymk2() < 1 || parameter.geteffectDelaymk2() > 20) {
            result = -4;
        }
        if (parameter.gethpfCutoffmk2() == null || parameter.gethpfCutoffmk2() < 1 || parameter.gethpfCutoffmk2() > 20) {
            result = -5;
        }
        if (parameter.getlpfCutoffmk2() == null || parameter.getlpfCutoffmk2() < 1 || parameter.getlpfCutoffmk2() > 20) {
            result = -6;
        }
        if (parameter.geteffectSwitchmk2() == null || parameter.geteffectSwitchmk2() < 0 || parameter.geteffectSwitchmk2() > 2) {
            result = -7;
        }
        if (parameter.getcrackmk2() == null || parameter.getcrackmk2() < 0 || parameter.getcrackmk2() > 24) {
            result = -8;
        }
        if (parameter.geteffectTonemk2() == null || parameter.geteffectTonemk2() < 0 || parameter.geteffectTonemk2() > 11) {
            result = -9;
        }
        if (parameter.gettoneCentmk2() == null || parameter.gettoneCentmk2() < 0 || parameter.gettoneCentmk2() > 20) {
            result = -10;
        }
        // && binds tighter than ||, so this rejects null or any value other than 0 or 1.
        if (parameter.geteqSwitchmk2() == null || parameter.geteqSwitchmk2() != 0 && parameter.geteqSwitchmk2() != 1) {
            result = -11;
        }
        if (parameter.geteqGain1mk2() == null || parameter.geteqGain1mk2() < 0 || parameter.geteqGain1mk2() > 48) {
            result = -12;
        }
        if (parameter.geteqGain2mk2() == null || parameter.geteqGain2mk2() < 0 || parameter.geteqGain2mk2() > 48) {
            result = -13;
        }
        if (parameter.geteqGain3mk2() == null || parameter.geteqGain3mk2() < 0 || parameter.geteqGain3mk2() > 48) {
            result = -14;
        }
        if (parameter.geteqGain4mk2() == null || parameter.geteqGain4mk2() < 0 || parameter.geteqGain4mk2() > 48) {
            result = -15;
        }
        if (parameter.geteqGain5mk2() == null || parameter.geteqGain5mk2() < 0 || parameter.geteqGain5mk2() > 48) {
            result = -16;
        }
        if (parameter.geteqGain6mk2() == null || parameter.geteqGain6mk2() < 0 || parameter.geteqGain6mk2() > 48) {
            result = -17;
        }
        if (parameter.geteqGain7mk2() == null || parameter.geteqGain7mk2() < 0 || parameter.geteqGain7mk2() > 48) {
            result = -18;
        }
        if (parameter.getdoubleLiveSwitchmk2() == null
                || parameter.getdoubleLiveSwitchmk2() != 0 && parameter.getdoubleLiveSwitchmk2() != 1) {
            result = -19;
        }
        return result;
    }

    /**
     * Returns 0 when every field is in range, -24 for a null parameter, and otherwise a code from
     * -1 to -18 for the last failing field. Earlier failures are overwritten the same way as in
     * checkParameterMK2.
     */
    private int checkParameterMode02(SettingParameter parameter) {
        if (parameter == null) {
            return -24;
        }
        int result = 0;
        // modex accepts 0 to 3, while the four per-mode fields that follow accept 0 to 8.
        if (parameter.getmodex() == null || parameter.getmodex() < 0 || parameter.getmodex() > 3) {
            result = -1;
        }
        if (parameter.getchatModex() == null || parameter.getchatModex() < 0 || parameter.getchatModex() > 8) {
            result = -2;
        }
        if (parameter.getsingModex() == null || parameter.getsingModex() < 0 || parameter.getsingModex() > 8) {
            result = -3;
        }
        if (parameter.gethanmaiModex() == null || parameter.gethanmaiModex() < 0 || parameter.gethanmaiModex() > 8) {
            result = -4;
        }
        if (parameter.getcustomModex() == null || parameter.getcustomModex() < 0 || parameter.getcustomModex() > 8) {
            result = -5;
        }
        if (parameter.getmonitorVolx() == null || parameter.getmonitorVolx() < 0 || parameter.getmonitorVolx() > 9) {
            result = -6;
        }
        if (parameter.geteffectVolx() == null || parameter.geteffectVolx() < 0 || parameter.geteffectVolx() > 9) {
            result = -7;
        }
        if (parameter.getmusicVolx() == null || parameter.getmusicVolx() < 0 || parameter.getmusicVolx() > 9) {
            result = -8;
        }
        if (parameter.getrecordVolx() == null || parameter.getrecordVolx() < 0 || parameter.getrecordVolx() > 9) {
            result = -9;
        }
        if (parameter.getdondge_enx() == null || parameter.getdondge_enx() != 0 && parameter.getdondge_enx() != 1) {
            result = -10;
        }
        if (parameter.geteffectSwitchx() == null || parameter.geteffectSwitchx() < 0 || parameter.geteffectSwitchx() > 2) {
            result = -11;
        }
        if (parameter.geteffectTonex() == null || parameter.geteffectTonex() < 0 || parameter.geteffectTonex() > 11) {
            result = -12;
        }
        if (parameter.geteqTonex() == null || parameter.geteqTonex() < 0 || parameter.geteqTonex() > 8) {
            result = -13;
        }
        if (parameter.getautoTouchAppx() == null || parameter.getautoTouchAppx() != 0 && parameter.getautoTouchAppx() != 1) {
            result = -14;
        }
        if (parameter.getsamplingRatex() == null || parameter.getsamplingRatex() != 0 && parameter.getsamplingRatex() != 1) {
            result = -15;
        }
        if (parameter.getpromptSwitchx() == null || parameter.getpromptSwitchx() < 0 || parameter.getpromptSwitchx() > 2) {
            result = -16;
        }
        if (parameter.getmicBackSwitchx() == null || parameter.getmicBackSwitchx() != 0 && parameter.getmicBackSwitchx() != 1) {
            result = -17;
        }
        if (parameter.getstandardSwitchx() == null
                || parameter.getstandardSwitchx() != 0 && parameter.getstandardSwitchx() != 1) {
            result = -18;
        }
        return result;
    }

}

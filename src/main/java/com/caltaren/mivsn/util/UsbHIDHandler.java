/*
 * Drives a USB HID audio device from an Android app by claiming it, running a receive thread that
 * rebuilds incoming frames, and walking a step machine held in mfiSequenceState. The handshake
 * runs detection, sync, identification and session start, then device info, names, versions and
 * parameters are read, and settings, effect playback and firmware images are sent on request. A
 * public request packs its data into a shared static buffer, sets the step and calls
 * mfiSendPacketSequence. That method sends the step's frame and schedules a repeat until
 * packetAnalyze or dataPacketAnalyze sees the reply and moves the step on. Results go to
 * ParameterManager and to broadcast intents.
 */
package com.caltaren.mivsn.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.constants.Constant;
import com.caltaren.mivsn.constants.UsbCommConstant;
import com.caltaren.mivsn.model.SettingParameter;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * One process-wide instance obtained through getInstance. Most protocol state sits in static
 * fields, so it is shared by every reference and outlives any single connection. mfiReset returns
 * it to its start values.
 */
public class UsbHIDHandler {
    /**
     * Assigned only while the single instance is being created. A later getInstance call with a
     * different Context leaves it unchanged, and every broadcast, toast, permission request and
     * system-service lookup uses this first Context.
     */
    private static Context mContext;
    /**
     * Field initialisers run inside the constructor, so this line needs mContext already set.
     * getInstance assigns mContext just before it calls the constructor.
     */
    private UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
    private UsbDevice usbDevice;//usb设备类对象
    private UsbInterface usbInterface;//usb设备接口实例
    private UsbDeviceConnection usbDeviceConnection;//usb设备连接实例 用来发送接收数据
    /**
     * Log tag used by every debug log call in the class.
     */
    private String TAG = "MIVSN";
    private static UsbHIDHandler usbHIDHandler;
    /**
     * Monitor object for the creation block in getInstance. It guards nothing else in the class.
     */
    private static Object lock = new Object();
    /**
     * Interrupt OUT endpoint of the claimed HID interface. sendPacket refuses to send while it is
     * null, and deviceDisconnect and openMivsnDevice both clear it.
     */
    private UsbEndpoint epHIDOut = null;
    /**
     * Interrupt IN endpoint read by RecThread. RecThread only reads while this endpoint and the
     * connection are both non-null.
     */
    private UsbEndpoint epHIDIn = null;
    /**
     * Receive thread of the current connection. getDevice replaces it after each successful open,
     * and deviceDisconnect and openMivsnDevice stop the old one.
     */
    private RecThread mRecThread = null;
    /**
     * Holds the image being written during an update. 1048576 bytes is 1 MiB, the largest length
     * updateStart, updateStartDSP and updateStartTX accept before they copy.
     */
    private byte[] UpdateDateBuffer = new byte[1048576];
    /**
     * Number of valid bytes in UpdateDateBuffer. updatePacket never reads past it, and the packet
     * reply handler compares the advanced offset with it to decide between the next chunk and the
     * end command.
     */
    private int UpdateDateFileLength = 0;
    /**
     * Checksum handed in by the caller and passed through unchanged in the start command. Nothing
     * in this class computes or verifies it.
     */
    private int UpdateDateChecksum = 0;
    /**
     * Offset of the next chunk updatePacket sends. It is reset to 0 at each start and after a
     * successful erase, and advanced by the size the device reports in each packet reply.
     */
    private int UpdateCurrentIdx = 0;
    /**
     * Offset the device reports in its packet reply. It is broadcast as progress and compared with
     * UpdateCurrentIdx only for a debug log.
     */
    private int UpdateRecIdx = 0;
    /**
     * Update target: 0 from updateStart, 3 from updateStartDSP, and slot idx + 4 from
     * updateStartTX. Values above 3 add the name to the select command and trigger a name refresh
     * when the update ends.
     */
    private byte UpdateSelect = 0;
    /**
     * Set true only by getDevice after a successful open, and false by deviceDisconnect.
     */
    private boolean fDeviceConnected = false;
    /**
     * Transaction id placed in byte 5 of outgoing frames. TrandIDInc advances it after every
     * successful write and on every received frame with session byte 0x40.
     */
    private  static  byte  gTrandID = 1;

    /**
     * Last mode accepted by requestMode. Only 0, 1 and 2 are stored, and SetMode sends it as the
     * second payload byte.
     */
    private static byte  mode =0;
    /**
     * Length of UpdateTXName used by updateSelect. updateStartTX rejects names longer than 10
     * bytes, so it never exceeds the array.
     */
    private static byte UpdateTXNamelen;
    /**
     * Filled from bytes 1 to 12 of the 0x94 reply. updateUnlockCode sums these bytes in groups of
     * four.
     */
    private static byte[] unlock_code =new byte[12];
    /**
     * Ten bytes copied from the serial number info item, just before its terminating zero.
     * updateUnlockCode sums them, so an update unlock needs that info item parsed first.
     */
    private static byte[] serail_sn =new byte[10];
    /**
     * Effect name sent with an effect-slot update select, copied by updateStartTX from the caller.
     */
    private static byte[] UpdateTXName =new byte[10];
    /**
     * Reassembly buffer for frames that span several USB transfers. A frame that declares more
     * than 4096 bytes is never buffered.
     */
    private static byte[] rec_buffer = new byte[4096];
    /**
     * Shared by every setParameter method. Byte 0 holds the sub-command (1, 4 or 5 in the callers
     * shown) and the fields follow. A second setter call before the device acknowledges overwrites
     * the bytes that the next resend will carry.
     */
    private static byte[] set_para_buffer = new byte[64];
    /**
     * Command byte plus advanced data from setcyxz. sendCyxz sends the first set_cyzx_buffer_len
     * bytes.
     */
    private static byte[] set_cyzx_buffer = new byte[20];
    /**
     * Preset-name request bytes from setPresetName. The first byte is always 0x21 when stored, and
     * SetRepPara sends the first set_pre_para_buffer_len bytes.
     */
    private static byte[] set_pre_para_buffer = new byte[64];

//--------------------------------f10
    private static byte[] f10_setting_rev = new byte[64];
    /**
     * Each F10 buffer holds the data length in byte 0 and the data from byte 1. StartSetF10Setting
     * fills all three, and SetF10Rev, SetF10Echo and SetF10Mic each send one in turn.
     */
    private static byte[] f10_setting_echo = new byte[64];
    private static byte[] f10_setting_mic = new byte[64];

    /**
     * Static list exposed through getF10EffectList. mfiReset empties it in place, so references
     * handed out earlier still point at the live list.
     */
    private static JSONArray f10EffectList = new JSONArray();

    /**
     * Reassembly state used only by RecThread. recBufferIdx is where the next continuation bytes
     * go, recBufferlen is the full length of the frame being collected, and leftLen is the number
     * of bytes still missing.
     */
    private static int recBufferIdx=0;
    private static int recBufferlen=0;
    /**
     * Effect index sent by sendPlayTexiao. Setpalytex and PlayTexiao store it before starting the
     * play step, and resends reuse it.
     */
    private static byte playTexiaoIdx =0;
    /**
     * Ack id taken from byte 6 of the last frame that passed its checksum. Outgoing data frames
     * echo it in byte 6, and the handshake builders receive it as their command argument, which
     * also lands in byte 6.
     */
    private static byte glastAck=0;
    /**
     * Bytes of the current frame still to be collected by RecThread. It is reset to 0 whenever
     * reassembly restarts.
     */
    private static int leftLen=0;
    /**
     * Counts HostDetect sends in the detect step. It is cleared by a sync request and by mfiReset.
     */
    private static int decete_count=0;

    /**
     * Number of bytes queued in set_para_buffer. SetPara sends nothing when it is 0 or 52 and
     * above.
     */
    private static int set_para_buffer_len;
    private static  int set_cyzx_buffer_len;
    private static int  set_pre_para_buffer_len;
    /**
     * Set to 1 by mfiReset. While it is 1, the detect step moves on to identification after its
     * third HostDetect even without a sync request from the device.
     */
    private static int StartFrom =0;
    /**
     * 1 marks an effect-name read started by RefreshTexiaoName, so its reply ends in idle instead
     * of continuing the start-up chain. mfiHaveTexiaoName clears it on every call.
     */
    private static int texiaoFrom =0;

    /**
     * Size of each of the six G9Pro effect slots. TEXIAOSIZE_G9P holds the running totals, so slot
     * 4 starts at 3 * 0x0F0000 + 0x050000 = 0x320000.
     */
    private static int []G9PRO_TX_LN = {0x0F0000, 0x0F0000, 0x0F0000, 0x050000, 0x050000, 0x050000};
    /**
     * Start offset of each G9Pro slot, read by mfiGetTexiaoAddrDif. Each entry equals the previous
     * one plus the previous slot's size in G9PRO_TX_LN.
     */
    private static int []TEXIAOSIZE_G9P = {0x00000, 0x0F0000, 0x1E0000, 0x2D0000, 0x320000, 0x370000};

    /**
     * Table of 512 bytes (64 rows of 8) read only by updateUnlockCode.
     */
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

    /**
     * True while RecThread waits for the start of a frame, and false while it collects the rest of
     * a frame that spans several transfers.
     */
    private static boolean mfiIsFirstPacket;
    /**
     * Current protocol step. mfiSendPacketSequence sends the frame for it and schedules a resend.
     * packetAnalyze and dataPacketAnalyze move it on as replies arrive, and public request methods
     * set it before calling mfiSendPacketSequence.
     */
    private static int mfiSequenceState;

    /**
     * Hardware, model and firmware strings come from info items 5, 1 and 4. All capability, length
     * and version checks below read them, so their results change only after the info message has
     * been parsed.
     */
    private String mfiHardWare;
    private String mfiModle;
    private String mfiFirmware;
    /**
     * Visibility flags that this class only stores. Getters and setters expose them, and mfiReset
     * clears them on each new connection.
     */
    private boolean g9p_show_tx = false;

    private boolean g9p_show_normal = false;
    private boolean g9p_show_led = false;
    private boolean g9p_show_device = false;
    private boolean g9p_show_update = false;
    private boolean g9p_show_effect = false;

    /**
     * Gates almost all logging. The "analyzegetAduioresult" and "info get" lines log regardless.
     */
    private boolean fHidDebug = true;

    /**
     * Created in the constructor, so it posts to the Looper of the thread that first calls
     * getInstance; that thread must have a Looper. It carries both the resend runnable and the
     * send-failure toast.
     */
    private Handler mResendHandler;
    /**
     * A single runnable serves every step, because each run calls mfiSendPacketSequence, which
     * sends whatever mfiSequenceState names at that moment.
     */
    private Runnable mResendRunnable;


    private UsbHIDHandler() {
        // Reads the debug flag through AppConfig with mContext, which getInstance has already set.
        fHidDebug = AppConfig.getAppConfig(mContext).isDebugFlag();
        gTrandID=1;


        // Puts counters, queued buffers and device strings to their start values. The same reset
        // runs again in getDevice for every new connection.
        mfiReset();
        // Bound to the current thread's Looper by the no-argument Handler constructor.
        mResendHandler = new Handler();
        mResendRunnable = new Runnable() {
            @Override
            public void run() {
                mfiSendPacketSequence();
            }
        };


    }

    /**
     * Creates the instance once. The null test is repeated inside the lock, so two first callers
     * still build only one. Callers after the first get the same instance whatever Context they
     * pass.
     */
    public static UsbHIDHandler getInstance(Context context) {

        if (usbHIDHandler == null) {
            synchronized (lock) {
                // Set before the constructor runs because the usbManager field initialiser reads
                // mContext.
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
     * Closes the current connection and returns the object to the not-connected state. The
     * interface is released before the connection is closed.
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
        // Cleared even when nothing was open, so a later getDevice starts from empty fields
        // whatever state the last attempt left.
        usbDevice = null;
        usbInterface = null;
        usbDeviceConnection = null;
        epHIDOut = null;
        epHIDIn = null;
        // Marks the object as not connected for isfDeviceConnected.
        fDeviceConnected = false;

        // Drops the pending resend so the step machine does not send to the closed connection.
        mResendHandler.removeCallbacks(mResendRunnable);
        // Stops the reader loop. RecThread sees bRun false once its current read returns.
        if (mRecThread != null) {
            mRecThread.stopRun();
        }
        try {
            // Blocks the caller for 1.2 s, longer than the 1000 ms read timeout in RecThread.run.
            // A read that was in progress has therefore returned before this method does.
            Thread.sleep(1200);
        } catch (InterruptedException e) {
            e.printStackTrace();

        }

    }

    /**
     * Synchronized because both the receive thread and the handler thread call it. gTrandID is
     * static, but only one instance exists to lock on.
     */
    public synchronized void TrandIDInc() {
        // Example: 250 steps to 251 and is set back to 1. The mask reads the byte unsigned,
        // because ids from 128 upward are negative as a Java byte.
        gTrandID++;
        // the transaction id is sent as an unsigned byte and runs from 1 to 250
        if ((gTrandID & 0xff) > 250) {
            gTrandID = 1;
        }
    }

    /**
     * Writes one frame to the OUT endpoint. len is a byte, so at most 127 bytes can be asked for,
     * and the frame must also fit the endpoint's max packet size.
     */
    public synchronized boolean sendPacket(byte bar[], byte len) {
        boolean fResult = false;
        if (epHIDOut == null) {
            if(fHidDebug)Log.e(TAG, "sendPacket epHIDOut is null");
            return false;
        }

        // Frames bigger than one HID packet are refused rather than split.
        if (len > epHIDOut.getMaxPacketSize()) {
            if(fHidDebug)Log.e(TAG, "sendPacket len is :" + len);
            return false;
        }

        // Up to 20 attempts. The loop stops early if the connection or endpoint is cleared by a
        // disconnect on another thread.
        for (int i = 0; i < 20; i++) {
            if (usbDeviceConnection == null || epHIDOut ==null ) {
                break;
            }
            // The timeout argument is len milliseconds, for example 14 ms for a 14-byte frame.
            // Only a transfer that wrote all len bytes counts; a short write or a negative result
            // is retried.
            if (usbDeviceConnection.bulkTransfer(epHIDOut, bar, len, len) == len) {
                // The id advances only on success, so the next frame carries a new transaction id
                // while a failed frame keeps its id for the timer resend.
                TrandIDInc();
                fResult = true;
                break;
            }
        }

        if (!fResult) {
            // Toast.makeText needs a thread with a Looper, so the Toast is posted to the thread
            // of mResendHandler and callers on any thread can reach this failure path.
            mResendHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "设置参数失败，重新拔插USB", Toast.LENGTH_LONG).show();
                }
            });
            if(fHidDebug)Log.e(TAG, "sendPacket fail");
        }
        // The builders in this class ignore this result and rely on the resend timer to repeat the
        // step.
        return fResult;
    }

    // returns 0 when all values are in range, otherwise the code of the last failing field
    private int checkParameterX2(SettingParameter parameter) {
        // Ranges: record volume 0 to 16; effect delay, high-pass and low-pass cutoffs 1 to 20.
        // Codes run -1 to -4 in that order.
        int result = 0;
        if (parameter == null) {
            return result;
        }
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
     * Checks the MK2 record, reverb, filter, crack, tone and seven EQ gains, with each gain in 0
     * to 48. Each failing test overwrites result, so recVol 20 together with eqGain1 60 gives -12,
     * the later code. Null gives -43.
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
        // && binds tighter than ||, so this reads as null, or neither 0 nor 1. The same form is
        // used for every on/off field in these checkers.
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
     * Mode 0 to 3, four per-mode presets 0 to 8, four volumes 0 to 9, and on/off or three-way
     * switches. Codes run -1 to -18 in field order, and null gives -24.
     */
    private int checkParameterMode02(SettingParameter parameter) {
        if (parameter == null) {
            return -24;
        }
        int result = 0;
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


    /**
     * Same fields, ranges and codes as checkParameterMode02, read through the xs getters. result
     * starts at -1 but becomes 0 before the tests, so only a failing test changes it.
     */
    private int checkParameterModex202(SettingParameter parameter) {
        int result = -1;
        if (parameter != null) {
            result = 0;
            if (parameter.getmodexs() == null || parameter.getmodexs().intValue() < 0 || parameter.getmodexs().intValue() > 3)
                result = -1;
            if (parameter.getchatModexs() == null || parameter.getchatModexs().intValue() < 0 || parameter.getchatModexs().intValue() > 8)
                result = -2;
            if (parameter.getsingModexs() == null || parameter.getsingModexs().intValue() < 0 || parameter.getsingModexs().intValue() > 8)
                result = -3;
            if (parameter.gethanmaiModexs() == null || parameter.gethanmaiModexs().intValue() < 0 || parameter.gethanmaiModexs().intValue() > 8)
                result = -4;
            if (parameter.getcustomModexs() == null || parameter.getcustomModexs().intValue() < 0 || parameter.getcustomModexs().intValue() > 8)
                result = -5;
            if (parameter.getmonitorVolxs() == null || parameter.getmonitorVolxs().intValue() < 0 || parameter.getmonitorVolxs().intValue() > 9)
                result = -6;
            if (parameter.geteffectVolxs() == null || parameter.geteffectVolxs().intValue() < 0 || parameter.geteffectVolxs().intValue() > 9)
                result = -7;
            if (parameter.getmusicVolxs() == null || parameter.getmusicVolxs().intValue() < 0 || parameter.getmusicVolxs().intValue() > 9)
                result = -8;
            if (parameter.getrecordVolxs() == null || parameter.getrecordVolxs().intValue() < 0 || parameter.getrecordVolxs().intValue() > 9)
                result = -9;
            if (parameter.getdondge_enxs() == null
                    || (parameter.getdondge_enxs().intValue() != 0 && parameter.getdondge_enxs().intValue() != 1))
                result = -10;
            if (parameter.geteffectSwitchxs() == null || parameter.geteffectSwitchxs().intValue() < 0 || parameter.geteffectSwitchxs().intValue() > 2)
                result = -11;
            if (parameter.geteffectTonexs() == null || parameter.geteffectTonexs().intValue() < 0 || parameter.geteffectTonexs().intValue() > 11)
                result = -12;
            if (parameter.geteqTonexs() == null || parameter.geteqTonexs().intValue() < 0 || parameter.geteqTonexs().intValue() > 8)
                result = -13;
            if (parameter.getautoTouchAppxs() == null
                    || (parameter.getautoTouchAppxs().intValue() != 0 && parameter.getautoTouchAppxs().intValue() != 1))
                result = -14;
            if (parameter.getsamplingRatexs() == null
                    || (parameter.getsamplingRatexs().intValue() != 0 && parameter.getsamplingRatexs().intValue() != 1))
                result = -15;
            if (parameter.getpromptSwitchxs() == null || parameter.getpromptSwitchxs().intValue() < 0 || parameter.getpromptSwitchxs().intValue() > 2)
                result = -16;
            if (parameter.getmicBackSwitchxs() == null
                    || (parameter.getmicBackSwitchxs().intValue() != 0 && parameter.getmicBackSwitchxs().intValue() != 1))
                result = -17;
            if (parameter.getstandardSwitchxs() == null
                    || (parameter.getstandardSwitchxs().intValue() != 0 && parameter.getstandardSwitchxs().intValue() != 1))
                result = -18;
        } else
            result = -24;
        return result;
    }

    /**
     * Effect volume 0 to 9 and four effect indices 1 to 36, with codes -38 to -42. Null gives -43,
     * the same code checkParameterMK2 uses for null.
     */
    private int checkParameterMK2Mode03(SettingParameter parameter) {
        int result = -38;
        if (parameter != null) {
            result = 0;
            if (parameter.gettexiaoVolmk2() == null || parameter.gettexiaoVolmk2().intValue() < 0 || parameter.gettexiaoVolmk2().intValue() > 9)
                result = -38;
            if (parameter.gettexiao1Idxmk2() == null || parameter.gettexiao1Idxmk2().intValue() < 1 || parameter.gettexiao1Idxmk2().intValue() > 36)
                result = -39;
            if (parameter.gettexiao2Idxmk2() == null || parameter.gettexiao2Idxmk2().intValue() < 1 || parameter.gettexiao2Idxmk2().intValue() > 36)
                result = -40;
            if (parameter.gettexiao3Idxmk2() == null || parameter.gettexiao3Idxmk2().intValue() < 1 || parameter.gettexiao3Idxmk2().intValue() > 36)
                result = -41;
            if (parameter.gettexiao4Idxmk2() == null || parameter.gettexiao4Idxmk2().intValue() < 1 || parameter.gettexiao4Idxmk2().intValue() > 36)
                result = -42;
        } else {
            result = -43;
        }
        return result;
    }

    /**
     * Effect volume 0 to 9 and four effect indices 1 to 36, with codes -19 to -23. Null gives -24.
     */
    private int checkParameterMode03(SettingParameter parameter) {
        int result = -19;
        if (parameter != null) {
            result = 0;
            if (parameter.gettexiaoVolx() == null || parameter.gettexiaoVolx().intValue() < 0 || parameter.gettexiaoVolx().intValue() > 9)
                result = -19;
            if (parameter.gettexiao1Idx() == null || parameter.gettexiao1Idx().intValue() < 1 || parameter.gettexiao1Idx().intValue() > 36)
                result = -20;
            if (parameter.gettexiao2Idx() == null || parameter.gettexiao2Idx().intValue() < 1 || parameter.gettexiao2Idx().intValue() > 36)
                result = -21;
            if (parameter.gettexiao3Idx() == null || parameter.gettexiao3Idx().intValue() < 1 || parameter.gettexiao3Idx().intValue() > 36)
                result = -22;
            if (parameter.gettexiao4Idx() == null || parameter.gettexiao4Idx().intValue() < 1 || parameter.gettexiao4Idx().intValue() > 36)
                result = -23;
        } else {
            result = -24;
        }
        return result;
    }

    /**
     * Same checks and codes as checkParameterMode03, on the xs getters used by
     * setParameterX2sMode03.
     */
    private int checkParameterModex203(SettingParameter parameter) {
        int result = -19;
        if (parameter != null) {
            result = 0;
            if (parameter.gettexiaoVolxs() == null || parameter.gettexiaoVolxs().intValue() < 0 || parameter.gettexiaoVolxs().intValue() > 9)
                result = -19;
            if (parameter.gettexiao1Idxs() == null || parameter.gettexiao1Idxs().intValue() < 1 || parameter.gettexiao1Idxs().intValue() > 36)
                result = -20;
            if (parameter.gettexiao2Idxs() == null || parameter.gettexiao2Idxs().intValue() < 1 || parameter.gettexiao2Idxs().intValue() > 36)
                result = -21;
            if (parameter.gettexiao3Idxs() == null || parameter.gettexiao3Idxs().intValue() < 1 || parameter.gettexiao3Idxs().intValue() > 36)
                result = -22;
            if (parameter.gettexiao4Idxs() == null || parameter.gettexiao4Idxs().intValue() < 1 || parameter.gettexiao4Idxs().intValue() > 36)
                result = -23;
        } else {
            result = -24;
        }
        return result;
    }

    /**
     * Generic check paired with setParameter. Codes -1 to -25 cover the 26 always-sent bytes, -26
     * to -30 cover the dodge and filter fields, and null gives -31. The last failing test decides
     * the code.
     */
    private int checkParameter(SettingParameter parameter) {
        int result = -1;
        if (parameter != null) {
            result = 0;
            if (parameter.getmonitorVol() == null || parameter.getmonitorVol().intValue() < 0 || parameter.getmonitorVol().intValue() > 16)
                result = -1;
            if (parameter.getmusicVol() == null || parameter.getmusicVol().intValue() < 0 || parameter.getmusicVol().intValue() > 16)
                result = -2;
            if (parameter.geteffectVol() == null || parameter.geteffectVol().intValue() < 0 || parameter.geteffectVol().intValue() > 16)
                result = -3;
            if (parameter.getliveVol() == null || parameter.getliveVol().intValue() < 0 || parameter.getliveVol().intValue() > 24)
                result = -4;
            if (parameter.geteffectState() == null || parameter.geteffectState().intValue() < 0 || parameter.geteffectState().intValue() > 2)
                result = -5;
            if (parameter.getAccompany() == null
                    || (parameter.getAccompany().intValue() != 0 && parameter.getAccompany().intValue() != 1))
                result = -6;
            if (parameter.getdondge_en() == null
                    || (parameter.getdondge_en().intValue() != 0 && parameter.getdondge_en().intValue() != 1))
                result = -7;
            if (parameter.getrecVol() == null || parameter.getrecVol().intValue() < 0 || parameter.getrecVol().intValue() > 16)
                result = -8;
            if (parameter.geteffectWet() == null || parameter.geteffectWet().intValue() < 0
                    || parameter.geteffectWet().intValue() > 16)
                result = -9;
            if (parameter.geteffectType() == null || parameter.geteffectType().intValue() < 0
                    || parameter.geteffectType().intValue() > 6)
                result = -10;
            if (parameter.geteffectDelay() == null || parameter.geteffectDelay().intValue() < 1
                    || parameter.geteffectDelay().intValue() > 20)
                result = -11;
            if (parameter.geteffectSwitch() == null || parameter.geteffectSwitch().intValue() < 0
                    || parameter.geteffectSwitch().intValue() > 2)
                result = -12;
            if (parameter.geteffectTone() == null || parameter.geteffectTone().intValue() < 0
                    || parameter.geteffectTone().intValue() > 11)
                result = -13;
            if (parameter.gettoneCent() == null || parameter.gettoneCent().intValue() < 0
                    || parameter.gettoneCent().intValue() > 20)
                result = -14;
            if (parameter.geteffectPitch() == null || parameter.geteffectPitch().intValue() < 0
                    || parameter.geteffectPitch().intValue() > 24)
                result = -15;
            if (parameter.getauto_poweroff() == null
                    || (parameter.getauto_poweroff().intValue() != 0 && parameter.getauto_poweroff().intValue() != 1))
                result = -16;
            if (parameter.getauto_poweroff_time() == null || parameter.getauto_poweroff_time().intValue() < 1
                    || parameter.getauto_poweroff_time().intValue() > 20)
                result = -17;
            if (parameter.geteqSwitch() == null
                    || (parameter.geteqSwitch().intValue() != 0 && parameter.geteqSwitch().intValue() != 1))
                result = -18;
            if (parameter.geteqGain1() == null || parameter.geteqGain1().intValue() < 0 || parameter.geteqGain1().intValue() > 48)
                result = -19;
            if (parameter.geteqGain2() == null || parameter.geteqGain2().intValue() < 0 || parameter.geteqGain2().intValue() > 48)
                result = -20;
            if (parameter.geteqGain3() == null || parameter.geteqGain3().intValue() < 0 || parameter.geteqGain3().intValue() > 48)
                result = -21;
            if (parameter.geteqGain4() == null || parameter.geteqGain4().intValue() < 0 || parameter.geteqGain4().intValue() > 48)
                result = -22;
            if (parameter.geteqGain5() == null || parameter.geteqGain5().intValue() < 0 || parameter.geteqGain5().intValue() > 48)
                result = -23;
            if (parameter.geteqGain6() == null || parameter.geteqGain6().intValue() < 0 || parameter.geteqGain6().intValue() > 48)
                result = -24;
            if (parameter.geteqGain7() == null || parameter.geteqGain7().intValue() < 0 || parameter.geteqGain7().intValue() > 48)
                result = -25;
            // Uses the same condition setParameter uses to append bytes 26 to 30, so the validated
            // fields are the ones sent.
            if (mfiHavePreName()) {
                if (parameter.getdodgeThreshold() == null || parameter.getdodgeThreshold().intValue() < 1
                        || parameter.getdodgeThreshold().intValue() > 8)
                    result = -26;
                if (parameter.getdodgeSpeed() == null || parameter.getdodgeSpeed().intValue() < 1
                        || parameter.getdodgeSpeed().intValue() > 8)
                    result = -27;
                if (parameter.getdodgeLevel() == null || parameter.getdodgeLevel().intValue() < 1
                        || parameter.getdodgeLevel().intValue() > 8)
                    result = -28;
                if (parameter.gethpfCutoff() == null || parameter.gethpfCutoff().intValue() < 1
                        || parameter.gethpfCutoff().intValue() > 20)
                    result = -29;
                if (parameter.getlpfCutoff() == null || parameter.getlpfCutoff().intValue() < 1
                        || parameter.getlpfCutoff().intValue() > 20)
                    result = -30;
            }
        } else {
            result = -31;
        }
        return result;
    }

    /**
     * Packs sub-command 1 and four fields, 5 bytes in all. A failed check is reported by broadcast
     * and nothing is queued.
     */
    public boolean setParameterX2(SettingParameter parameter) {
        int result = this.checkParameterX2(parameter);
        if (result == 0) {
            set_para_buffer[0] = (byte) 0x01;
            set_para_buffer[1] = (byte) (parameter.getrecVolxs().intValue());
            set_para_buffer[2] = (byte) (parameter.geteffectDelayxs().intValue());
            set_para_buffer[3] = (byte) (parameter.gethpfCutoffxs().intValue());
            set_para_buffer[4] = (byte) (parameter.getlpfCutoffxs().intValue());
            set_para_buffer_len = 5;
            // The SET_PARA step sends through SetPara and repeats every 800 ms until packetAnalyze
            // sees command 0 or 10 and sets the state idle.
            mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
            mfiSendPacketSequence();
            return true;
        } else {
            // Failure report: the code goes into the result_str extra of an action_main broadcast
            // tagged BROADCAST_RESULT_DEBUG. The previous buffer and step are left untouched.
            Bundle bundle = new Bundle();
            bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
            bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + result);
            Intent intent = new Intent("com.zyzx.broadcast.action_main");
            intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
            return false;
        }
    }


    /**
     * Sub-command 4 with 18 mode, volume and switch fields in validation order, 19 bytes.
     */
    public boolean setParameterX2Mode02(SettingParameter parameter) {
        int result = this.checkParameterMode02(parameter);
        if (result == 0) {
            set_para_buffer[0] = (byte) 0x04;
            set_para_buffer[1] = (byte) (parameter.getmodex().intValue());
            set_para_buffer[2] = (byte) (parameter.getchatModex().intValue());
            set_para_buffer[3] = (byte) (parameter.getsingModex().intValue());
            set_para_buffer[4] = (byte) (parameter.gethanmaiModex().intValue());
            set_para_buffer[5] = (byte) (parameter.getcustomModex().intValue());
            set_para_buffer[6] = (byte) (parameter.getmonitorVolx().intValue());
            set_para_buffer[7] = (byte) (parameter.geteffectVolx().intValue());
            set_para_buffer[8] = (byte) (parameter.getmusicVolx().intValue());
            set_para_buffer[9] = (byte) (parameter.getrecordVolx().intValue());
            set_para_buffer[10] = (byte) (parameter.getdondge_enx().intValue());
            set_para_buffer[11] = (byte) (parameter.geteffectSwitchx().intValue());
            set_para_buffer[12] = (byte) (parameter.geteffectTonex().intValue());
            set_para_buffer[13] = (byte) (parameter.geteqTonex().intValue());
            set_para_buffer[14] = (byte) (parameter.getautoTouchAppx().intValue());
            set_para_buffer[15] = (byte) (parameter.getsamplingRatex().intValue());
            set_para_buffer[16] = (byte) (parameter.getpromptSwitchx().intValue());
            set_para_buffer[17] = (byte) (parameter.getmicBackSwitchx().intValue());
            set_para_buffer[18] = (byte) (parameter.getstandardSwitchx().intValue());
            set_para_buffer_len = 19;
            mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
            mfiSendPacketSequence();
            return true;
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
            bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + result);
            Intent intent = new Intent("com.zyzx.broadcast.action_main");
            intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
            return false;
        }
    }

    /**
     * Sub-command 5 with effect volume and four effect indices, 6 bytes.
     */
    public boolean setParameterX2Mode03(SettingParameter parameter) {
        int result = this.checkParameterMode03(parameter);
        if (result == 0) {
            set_para_buffer[0] = (byte) 0x05;
            set_para_buffer[1] = (byte) (parameter.gettexiaoVolx().intValue());
            set_para_buffer[2] = (byte) (parameter.gettexiao1Idx().intValue());
            set_para_buffer[3] = (byte) (parameter.gettexiao2Idx().intValue());
            set_para_buffer[4] = (byte) (parameter.gettexiao3Idx().intValue());
            set_para_buffer[5] = (byte) (parameter.gettexiao4Idx().intValue());
            set_para_buffer_len = 6;
            mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
            mfiSendPacketSequence();
            return true;
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
            bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + result);
            Intent intent = new Intent("com.zyzx.broadcast.action_main");
            intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
            return false;
        }
    }

	/* set parameters on MIVSN */
	// X2S mode 2
	public boolean setParameterX2sMode02(SettingParameter parameter) {
		// Same 19-byte layout as setParameterX2Mode02, taken from the xs getters.
		int check_result = checkParameterModex202(parameter);
		if (check_result == 0) {
		    set_para_buffer[0] = 4;
		    set_para_buffer[1] = (byte) (int)parameter.getmodexs();
		    set_para_buffer[2] = (byte) (int)parameter.getchatModexs();
		    set_para_buffer[3] = (byte) (int)parameter.getsingModexs();
		    set_para_buffer[4] = (byte) (int)parameter.gethanmaiModexs();
		    set_para_buffer[5] = (byte) (int)parameter.getcustomModexs();
		    set_para_buffer[6] = (byte) (int)parameter.getmonitorVolxs();
		    set_para_buffer[7] = (byte) (int)parameter.geteffectVolxs();
		    set_para_buffer[8] = (byte) (int)parameter.getmusicVolxs();
		    set_para_buffer[9] = (byte) (int)parameter.getrecordVolxs();
		    set_para_buffer[10] = (byte) (int)parameter.getdondge_enxs();
		    set_para_buffer[11] = (byte) (int)parameter.geteffectSwitchxs();
		    set_para_buffer[12] = (byte) (int)parameter.geteffectTonexs();
		    set_para_buffer[13] = (byte) (int)parameter.geteqTonexs();
		    set_para_buffer[14] = (byte) (int)parameter.getautoTouchAppxs();
		    set_para_buffer[15] = (byte) (int)parameter.getsamplingRatexs();
		    set_para_buffer[16] = (byte) (int)parameter.getpromptSwitchxs();
		    set_para_buffer[17] = (byte) (int)parameter.getmicBackSwitchxs();
		    set_para_buffer[18] = (byte) (int)parameter.getstandardSwitchxs();
		    set_para_buffer_len = 19;

		    // newer firmware takes the extra denoise fields
		    if(X2SCheckVersionAfter(103)){
		    	// Worked example: model "X2" with firmware "1.0.4" folds to 104, above 103, so
		    	// four bytes follow and the length becomes 23. Any other model stays at 19.
		    	set_para_buffer[19] = (byte) (int)parameter.getdoubleLiveSwitchxs();
		    	set_para_buffer[20] = (byte) (int)parameter.getDenoiseSwitchxs();
		    	set_para_buffer[21] = (byte) (int)parameter.getDenoiseThresholdxs();
		    	set_para_buffer[22] = (byte) (int)parameter.getNoiseControlxs();

		    	set_para_buffer_len = 23;
		    }

		    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
		    mfiSendPacketSequence();
	    	
	    	return true;
		} else {
	    	Bundle bundle = new Bundle();
	        bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
	        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + check_result);
        	Intent intent = new Intent("com.zyzx.broadcast.action_main");
        	intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
	    	
	    	return false;
		}
	}
	
	// X2S mode 3
	public boolean setParameterX2sMode03(SettingParameter parameter) {
		// Sub-command 5 with effect volume and four effect indices from the xs getters, 6 bytes.
		int check_result = checkParameterModex203(parameter);
		if (check_result == 0) {
		    set_para_buffer[0] = 5;
		    set_para_buffer[1] = (byte) (int)parameter.gettexiaoVolxs();
		    set_para_buffer[2] = (byte) (int)parameter.gettexiao1Idxs();
		    set_para_buffer[3] = (byte) (int)parameter.gettexiao2Idxs();
		    set_para_buffer[4] = (byte) (int)parameter.gettexiao3Idxs();
		    set_para_buffer[5] = (byte) (int)parameter.gettexiao4Idxs();
		    set_para_buffer_len = 6;

		    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
		    mfiSendPacketSequence();
	    	
	    	return true;
		} else {
	    	Bundle bundle = new Bundle();
	        bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
	        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + check_result);
        	Intent intent = new Intent("com.zyzx.broadcast.action_main");
        	intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
	    	
	    	return false;
		}
	}

	// MK2
	public boolean setParameterMK2(SettingParameter parameter) {
		// Sub-command 1 with 18 MK2 fields, 19 bytes. Reverb and filters sit at 1 to 6, switch,
		// crack and tone at 7 to 10, and the EQ switch and seven gains at 11 to 18.
		int check_result = checkParameterMK2(parameter);
		if (check_result == 0) {
	    	set_para_buffer[0] = 1;
			set_para_buffer[1] = (byte) (int)parameter.getrecVolmk2();
			set_para_buffer[2] = (byte) (int)parameter.geteffectWetmk2();
			set_para_buffer[3] = (byte) (int)parameter.geteffectTypemk2();
			set_para_buffer[4] = (byte) (int)parameter.geteffectDelaymk2();
			set_para_buffer[5] = (byte) (int)parameter.gethpfCutoffmk2();
			set_para_buffer[6] = (byte) (int)parameter.getlpfCutoffmk2();
			set_para_buffer[7] = (byte) (int)parameter.geteffectSwitchmk2();
			set_para_buffer[8] = (byte) (int)parameter.getcrackmk2();
			set_para_buffer[9] = (byte) (int)parameter.geteffectTonemk2();
			set_para_buffer[10] = (byte) (int)parameter.gettoneCentmk2();
			set_para_buffer[11] = (byte) (int)parameter.geteqSwitchmk2();
			set_para_buffer[12] = (byte) (int)parameter.geteqGain1mk2();
			set_para_buffer[13] = (byte) (int)parameter.geteqGain2mk2();
			set_para_buffer[14] = (byte) (int)parameter.geteqGain3mk2();
			set_para_buffer[15] = (byte) (int)parameter.geteqGain4mk2();
			set_para_buffer[16] = (byte) (int)parameter.geteqGain5mk2();
			set_para_buffer[17] = (byte) (int)parameter.geteqGain6mk2();
			set_para_buffer[18] = (byte) (int)parameter.geteqGain7mk2();
		    
		    set_para_buffer_len = 19;

		    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
		    mfiSendPacketSequence();
	    	
	    	return true;
		} else {
	    	Bundle bundle = new Bundle();
	        bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
	        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + check_result);
        	Intent intent = new Intent("com.zyzx.broadcast.action_main");
        	intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
	    	
	    	return false;
		}
	}
	
	public boolean setParameterMK2Mode02(SettingParameter parameter) {
		int check_result = checkParameterMK2(parameter);
		if (check_result == 0) {
		    // Sub-command 4 followed by 20 mode, volume, dodge, power and switch fields, 21 bytes
		    // before any denoise tail.
		    set_para_buffer[0] = 4;
		    set_para_buffer[1] = (byte) (int)parameter.getmodemk2();
		    set_para_buffer[2] = (byte) (int)parameter.getmonitorVolmk2();
		    set_para_buffer[3] = (byte) (int)parameter.getmicVolmk2();
		    set_para_buffer[4] = (byte) (int)parameter.getmusicVolmk2();
		    set_para_buffer[5] = (byte) (int)parameter.getliveVolmk2();
		    set_para_buffer[6] = (byte) (int)parameter.getdodge_enmk2();
		    set_para_buffer[7] = (byte) (int)parameter.getdodgeThresholdmk2();
		    set_para_buffer[8] = (byte) (int)parameter.getdodgeSpeedmk2();
		    set_para_buffer[9] = (byte) (int)parameter.getdodgeLevelmk2();
		    set_para_buffer[10] = (byte) (int)parameter.getstandardSwitchmk2();
		    set_para_buffer[11] = (byte) (int)parameter.getauto_poweroffmk2();
		    set_para_buffer[12] = (byte) (int)parameter.getauto_poweroff_timemk2();
		    set_para_buffer[13] = (byte) (int)parameter.getpromptSwitchmk2();
		    set_para_buffer[14] = (byte) (int)parameter.getautoTouchAppmk2();
		    set_para_buffer[15] = (byte) (int)parameter.getmicSwitchmk2();
		    set_para_buffer[16] = (byte) (int)parameter.getsamplingRatemk2();
		    set_para_buffer[17] = (byte) (int)parameter.getchargeSwitchmk2();
		    set_para_buffer[18] = (byte) (int)parameter.getgestureSwitchmk2();
		    set_para_buffer[19] = (byte) (int)parameter.getmicBackSwitchmk2();
		    set_para_buffer[20] = (byte) (int)parameter.getdoubleLiveSwitchmk2();
		    set_para_buffer_len = 21;
		    
		    // newer firmware takes the extra denoise fields
		    if(MK2CheckVersionAfter(101)){
		    	// Worked example: model "MK2" with firmware "1.0.2" folds to 102, above 101, so
		    	// three denoise bytes bring the length to 24.
		    	set_para_buffer[21] = (byte) (int)parameter.getDenoiseSwitchmk2();
		    	set_para_buffer[22] = (byte) (int)parameter.getDenoiseThresholdmk2();
		    	set_para_buffer[23] = (byte) (int)parameter.getNoiseControlmk2();
		    	set_para_buffer_len = 24;
		    }


		    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
		    mfiSendPacketSequence();
	    	
	    	return true;
		} else {
	    	Bundle bundle = new Bundle();
	        bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
	        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + check_result);
        	Intent intent = new Intent("com.zyzx.broadcast.action_main");
        	intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
	    	
	    	return false;
		}
	}
	public boolean setParameterMK2Mode03(SettingParameter parameter) {
		// Sub-command 5 with effect volume and six effect indices, 8 bytes.
		int check_result = checkParameterMK2Mode03(parameter);
		if (check_result == 0) {
		    set_para_buffer[0] = 5;
		    set_para_buffer[1] = (byte) (int)parameter.gettexiaoVolmk2();
		    set_para_buffer[2] = (byte) (int)parameter.gettexiao1Idxmk2();
		    set_para_buffer[3] = (byte) (int)parameter.gettexiao2Idxmk2();
		    set_para_buffer[4] = (byte) (int)parameter.gettexiao3Idxmk2();
		    set_para_buffer[5] = (byte) (int)parameter.gettexiao4Idxmk2();
		    set_para_buffer[6] = (byte) (int)parameter.gettexiao5Idxmk2();
		    set_para_buffer[7] = (byte) (int)parameter.gettexiao6Idxmk2();
		    set_para_buffer_len = 8;

		    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
		    mfiSendPacketSequence();
	    	
	    	return true;
		} else {
	    	Bundle bundle = new Bundle();
	        bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
	        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + check_result);
        	Intent intent = new Intent("com.zyzx.broadcast.action_main");
        	intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
	    	
	    	return false;
		}
	}

	// T9S
	public boolean setParameterT9S(SettingParameter parameter) {
		int check_result = checkParameterT9S(parameter);
		if (check_result == 0) {
	    	// Sub-command 1 with record, reverb, filter, EQ switch and seven EQ gains, 15 bytes.
	    	set_para_buffer[0] = 1;
			set_para_buffer[1] = (byte) (int)parameter.getrecVolt9s();
			set_para_buffer[2] = (byte) (int)parameter.geteffectWett9s();
			set_para_buffer[3] = (byte) (int)parameter.geteffectTypet9s();
			set_para_buffer[4] = (byte) (int)parameter.geteffectDelayt9s();
			set_para_buffer[5] = (byte) (int)parameter.gethpfCutofft9s();
			set_para_buffer[6] = (byte) (int)parameter.getlpfCutofft9s();
			set_para_buffer[7] = (byte) (int)parameter.geteqSwitcht9s();
			set_para_buffer[8] = (byte) (int)parameter.geteqGain1t9s();
			set_para_buffer[9] = (byte) (int)parameter.geteqGain2t9s();
			set_para_buffer[10] = (byte) (int)parameter.geteqGain3t9s();
			set_para_buffer[11] = (byte) (int)parameter.geteqGain4t9s();
			set_para_buffer[12] = (byte) (int)parameter.geteqGain5t9s();
			set_para_buffer[13] = (byte) (int)parameter.geteqGain6t9s();
			set_para_buffer[14] = (byte) (int)parameter.geteqGain7t9s();
		    
		    set_para_buffer_len = 15;

		    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
		    mfiSendPacketSequence();
	    	
	    	return true;
		} else {
	    	Bundle bundle = new Bundle();
	        bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
	        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + check_result);
        	Intent intent = new Intent("com.zyzx.broadcast.action_main");
        	intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
	    	
	    	return false;
		}
	}
	
	public boolean setParameterT9SMode02(SettingParameter parameter) {
		int check_result = checkParameterT9S(parameter);
		if (check_result == 0) {
	    	// Sub-command 4 with 30 fields at indices 1 to 30, giving 31 bytes before the optional
	    	// channel 4 byte.
	    	set_para_buffer[0] = 4;
	    	set_para_buffer[1] = (byte) (int)parameter.getmodet9s();
	    	set_para_buffer[2] = (byte) (int)parameter.getmonitorVolt9s();
	    	set_para_buffer[3] = (byte) (int)parameter.getmicVolt9s();
	    	set_para_buffer[4] = (byte) (int)parameter.getmusicVolt9s();
	    	set_para_buffer[5] = (byte) (int)parameter.getliveVolt9s();
	    	set_para_buffer[6] = (byte) (int)parameter.getPlayVolt9s();
	    	set_para_buffer[7] = (byte) (int)parameter.gettexiaoVolt9s();
	    	set_para_buffer[8] = (byte) (int)parameter.getEqTonet9s();
	    	set_para_buffer[9] = (byte) (int)parameter.geteffectSwitcht9s();
	    	set_para_buffer[10] = (byte) (int)parameter.getcrackt9s();
	    	set_para_buffer[11] = (byte) (int)parameter.geteffectTonet9s();
	    	set_para_buffer[12] = (byte) (int)parameter.gettoneCentt9s();
	    	set_para_buffer[13] = (byte) (int)parameter.getdodge_ent9s();
	    	set_para_buffer[14] = (byte) (int)parameter.getDenoiseSwitcht9s();
	    	set_para_buffer[15] = (byte) (int)parameter.getBtPowerSwitcht9s();
	    	set_para_buffer[16] = (byte) (int)parameter.getstandardSwitcht9s();
	    	set_para_buffer[17] = (byte) (int)parameter.getpromptSwitcht9s();
	    	set_para_buffer[18] = (byte) (int)parameter.getautoTouchAppt9s();
	    	set_para_buffer[19] = (byte) (int)parameter.getmicBackSwitcht9s();
	    	set_para_buffer[20] = (byte) (int)parameter.getdoubleLiveSwitcht9s();
	    	set_para_buffer[21] = (byte) (int)parameter.getStereoMixerSwitcht9s();
	    	set_para_buffer[22] = (byte) (int)parameter.getRecOrigSwitcht9s();
	    	set_para_buffer[23] = (byte) (int)parameter.getVocalCutSwitcht9s();
	    	set_para_buffer[24] = (byte) (int)parameter.getTouPingSwitcht9s();
	    	set_para_buffer[25] = (byte) (int)parameter.getChargeFlagt9s();
	    	set_para_buffer[26] = (byte) (int)parameter.getBassVolt9s();

	    	set_para_buffer[27] = (byte) (int)parameter.getTrebleVolt9s();
			
	    	set_para_buffer[28] = (byte) (int)parameter.getMic48VSwitcht9s();
	    	set_para_buffer[29] = (byte) (int)parameter.getMic48VDetectt9s();
	    	
	    	set_para_buffer[30] = (byte) (int)parameter.getsamplingRatet9s();

			// the channel 4 byte is only sent when the device supports it
			int i = 31;
			// For model "T9S", firmware "1.1.0" folds to 110, above 109, and the length becomes
			// 32. With "1.0.9" it stays at 31.
			boolean channel_4 = mfiHaveChannel4Setting();
			if(channel_4){
				set_para_buffer[31] = (byte) (int)parameter.getChannel4t9s();
				i++;
			}
		    
		    set_para_buffer_len = i;

		    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
		    mfiSendPacketSequence();
	    	
	    	return true;
		} else {
	    	Bundle bundle = new Bundle();
	        bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
	        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + check_result);
        	Intent intent = new Intent("com.zyzx.broadcast.action_main");
        	intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
	    	
	    	return false;
		}
	}

        /**
         * 设置参数-t900，包含混响/滤波/EQ等等
         *
         * @param settingParameter 要设置的参数
         * @return 参数合法并已发送返回 true，否则广播错误结果并返回 false
         */
        public boolean setParameterT900(SettingParameter settingParameter) {
                int result = checkParameterT900(settingParameter);
                if ( result != 0) { // 要求返回 0（参数均在合法范围内）才发送指令
                        Bundle bundle = new Bundle();
                        bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
                        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + result);
                        Intent intent = new Intent("com.zyzx.broadcast.action_main");
                        intent.putExtra("com.zyzx.broadcast.bundle", bundle);
                        mContext.sendBroadcast(intent);

                        return false;
                }
                // 15 bytes: sub-command 1, record, reverb wet, type and delay, both filter
                // cutoffs, EQ switch and seven EQ gains.
                set_para_buffer[0] = (byte) 0x0001;
                set_para_buffer[1] = (byte) settingParameter.getrecVolt900().intValue();
                set_para_buffer[2] = (byte) settingParameter.geteffectWett900().intValue();
                set_para_buffer[3] = (byte) settingParameter.geteffectTypet900().intValue();
                set_para_buffer[4] = (byte) settingParameter.geteffectDelayt900()
                                .intValue();
                set_para_buffer[5] = (byte) settingParameter.gethpfCutofft900()
                                .intValue();
                set_para_buffer[6] = (byte) settingParameter.getlpfCutofft900().intValue();
                set_para_buffer[7] = (byte) settingParameter.geteqSwitcht900().intValue();
                set_para_buffer[8] = (byte) settingParameter.geteqGain1t900().intValue();
                set_para_buffer[9] = (byte) settingParameter.geteqGain2t900().intValue();
                set_para_buffer[10] = (byte) settingParameter.geteqGain3t900().intValue();
                set_para_buffer[11] = (byte) settingParameter.geteqGain4t900().intValue();
                set_para_buffer[12] = (byte) settingParameter.geteqGain5t900().intValue();
                set_para_buffer[13] = (byte) settingParameter.geteqGain6t900().intValue();
                set_para_buffer[14] = (byte) settingParameter.geteqGain7t900().intValue();

                set_para_buffer_len =  15;
                mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
                mfiSendPacketSequence();
                return true;
        }

        /**
         * 设置参数-t900（模式02），包含模式/音量/各类开关，按主版本追加字段。
         *
         * @param settingParameter 要设置的参数
         * @return 参数合法并已发送返回 true，否则广播错误结果并返回 false
         */
        public boolean setParameterT900Mode02(SettingParameter settingParameter) {
                // Read before the check because it decides how many bytes follow index 23. It
                // parses both the hardware and the firmware strings, so both must already hold
                // digit.digit.digit versions or Integer.parseInt throws.
                byte hardwareVersion = CheckT900MainVersion(); 
                int result = checkParameterT900(settingParameter);
                if ( result != 0) { // 要求返回 0（参数均在合法范围内）才发送指令
                        Bundle bundle = new Bundle();
                        bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
                        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + result);
                        Intent intent = new Intent("com.zyzx.broadcast.action_main");
                        intent.putExtra("com.zyzx.broadcast.bundle", bundle);
                        mContext.sendBroadcast(intent);

                        return false;
                }
                // Bytes 0 to 23 are sent to every T900. The main version decides the tail.
                set_para_buffer[0] = (byte) 0x0004;
                set_para_buffer[1] = (byte) settingParameter.getmodet900().intValue();
                set_para_buffer[2] = (byte) settingParameter.getmonitorVolt900()
                                .intValue();
                set_para_buffer[3] = (byte) settingParameter.getmicVolt900()
                                .intValue();
                set_para_buffer[4] = (byte) settingParameter.getmusicVolt900()
                                .intValue();
                set_para_buffer[5] = (byte) settingParameter.getliveVolt900()
                                .intValue();
                set_para_buffer[6] = (byte) settingParameter.getPlayVolt900()
                                .intValue();
                set_para_buffer[7] = (byte) settingParameter.gettexiaoVolt900()
                                .intValue();
                set_para_buffer[8] = (byte) settingParameter.getEqTonet900()
                                .intValue();
                set_para_buffer[9] = (byte) settingParameter.geteffectSwitcht900()
                                .intValue();
                set_para_buffer[10] = (byte) settingParameter.getcrackt900()
                                .intValue();
                set_para_buffer[11] = (byte) settingParameter.geteffectTonet900()
                                .intValue();
                set_para_buffer[12] = (byte) settingParameter.gettoneCentt900()
                                .intValue();
                set_para_buffer[13] = (byte) settingParameter.getdodge_ent900()
                                .intValue();
                set_para_buffer[14] = (byte) settingParameter.getDenoiseSwitcht900()
                                .intValue();
    				 set_para_buffer[15] = (byte) settingParameter.getBtPowerSwitcht900()
                                     .intValue();
                     set_para_buffer[16] = (byte) settingParameter.getstandardSwitcht900()
                                     .intValue();
                     set_para_buffer[17] = (byte) settingParameter.getpromptSwitcht900()
                                     .intValue();
                     set_para_buffer[18] = (byte) settingParameter.getautoTouchAppt900()
                                     .intValue();
                     set_para_buffer[19] = (byte) settingParameter.getmicBackSwitcht900()
                                     .intValue();
                     set_para_buffer[20] = (byte) settingParameter.getdoubleLiveSwitcht900()
                                     .intValue();
                     set_para_buffer[21] = (byte) settingParameter.getStereoMixerSwitcht900()
                                     .intValue();
                     set_para_buffer[22] = (byte) settingParameter.getRecOrigSwitcht900()
                                     .intValue();
                     set_para_buffer[23] = (byte) settingParameter.getVocalCutSwitcht900()
                                     .intValue();
                                     
                 
              // Lengths by main version: 1 gives 24 bytes, 2 gives 28, 3 gives 29 with mic select,
              // and 4 gives 32 with mic select, a zero byte, sampling rate and channel 4.
              int temp = 24;
                if( hardwareVersion > 1){ // 主版本大于 1 时追加字段
                	set_para_buffer[24] = (byte) settingParameter.getTouPingSwitcht900().intValue(); //于24为头平
                	set_para_buffer[25] = (byte) settingParameter.getChargeFlagt900().intValue();//于25为充电标志
                	set_para_buffer[26] = (byte) settingParameter.getBassVolt900().intValue();//于26为低音
                	set_para_buffer[27] = (byte) settingParameter.getTrebleVolt900().intValue();//于27为高音
                	
                	temp = 28;
                	if(hardwareVersion > 2){// 主版本大于 2 时追加字段
                    	set_para_buffer[temp++] = (byte) settingParameter.getMicSelectt900().intValue();//于28为麦克风选择
                    	if(hardwareVersion > 3){// 主版本大于 3 时追加字段
                                set_para_buffer[temp++] = 0; // 保留位
                                set_para_buffer[temp++] = (byte) settingParameter.getsamplingRatet900().intValue(); //采样率
                                set_para_buffer[temp++] = (byte) settingParameter.getChannel4t900().intValue(); //4声道设置
                    	}
                	}
                }      
                
 			// temp is the next free index, so it equals the number of bytes written.
 			set_para_buffer_len = temp;
                mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
                mfiSendPacketSequence();

                return true;
        }

        /**
         * 设置参数-G9（模式02），包含模式/音量/降噪/各类开关/LED等。
         *
         * @param settingParameter 要设置的参数
         * @return 参数合法并已发送返回 true，否则广播错误结果并返回 false
         */
        public boolean setParameterG9Mode02(SettingParameter settingParameter) {
                int result = checkParameterG9(settingParameter);
                if ( result != 0) { // 要求返回 0（参数均在合法范围内）才发送指令
                        Bundle bundle = new Bundle();
                        bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
                        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + result);
                        Intent intent = new Intent("com.zyzx.broadcast.action_main");
                        intent.putExtra("com.zyzx.broadcast.bundle", bundle);
                        mContext.sendBroadcast(intent);

                        return false;
                }

                // Bytes 0 to 27 are always sent: sub-command 4, mode, volumes, crack and tone,
                // switches, three tone bands, and LED mode and colour.
                set_para_buffer[0] = (byte) 0x0004;
                set_para_buffer[1] = (byte) settingParameter.getmodeg9().intValue();
                set_para_buffer[2] = (byte) settingParameter.getrecVolg9().intValue();
                set_para_buffer[3] = (byte) settingParameter.geteffectDelayg9()
                                .intValue();
                set_para_buffer[4] = (byte) settingParameter.getmonitorVolg9()
                                .intValue();
                set_para_buffer[5] = (byte) settingParameter.getmicVolg9().intValue();
                set_para_buffer[6] = (byte) settingParameter.getmusicVolg9()
                                .intValue();
                set_para_buffer[7] = (byte) settingParameter.getliveVolg9()
                                .intValue();
                set_para_buffer[8] = (byte) settingParameter.gettexiaoVolg9()
                                .intValue();
                set_para_buffer[9] = (byte) settingParameter.getcrackg9().intValue();
                set_para_buffer[10] = (byte) settingParameter.geteffectToneg9()
                                .intValue();
                set_para_buffer[11] = (byte) settingParameter.gettoneCentg9()
                                .intValue();
                set_para_buffer[12] = (byte) settingParameter.getdodge_eng9()
                                .intValue();
                set_para_buffer[13] = (byte) settingParameter.getdenoiseSwitchg9()
                                .intValue();
                set_para_buffer[14] = (byte) settingParameter.getbtPowerSwitchg9()
                                .intValue();
                set_para_buffer[15] = (byte) settingParameter.getpromptSwitchg9()
                                .intValue();
                set_para_buffer[16] = (byte) settingParameter.getmicBackSwitchg9()
                                .intValue();
                set_para_buffer[17] = (byte) settingParameter.getdoubleLiveSwitchg9()
                                .intValue();
                set_para_buffer[18] = (byte) settingParameter
                                .getstereoMixerSwitchg9().intValue();
                set_para_buffer[19] = (byte) settingParameter.getrecOrigSwitchg9()
                                .intValue();
                set_para_buffer[20] = (byte) settingParameter.getvocalCutSwitchg9()
                                .intValue();
                set_para_buffer[21] = (byte) settingParameter.getmicOffSwitchg9()
                                .intValue();
                set_para_buffer[22] = (byte) settingParameter.gettouPingSwitchg9()
                                .intValue();
                set_para_buffer[23] = (byte) settingParameter.getbassVolg9()
                                .intValue();
                set_para_buffer[24] = (byte) settingParameter.getmidVolg9().intValue();
                set_para_buffer[25] = (byte) settingParameter.gettrebleVolg9()
                                .intValue();
                set_para_buffer[26] = (byte) settingParameter.getledModeg9()
                                .intValue();
                set_para_buffer[27] = (byte) settingParameter.getledColorg9()
                                .intValue();

                /* 看是否c4有设置，若有用加（28，29），没有用不加 */
                int temp = 28;
                // Worked example: model "G9" with firmware "1.1.3" passes both tests (113 > 108
                // and 113 > 112) and sends 32 bytes. "1.1.0" adds only channel 4 and sampling rate
                // for 30 bytes, and "1.0.8" stays at 28.
                if (mfiHaveChannel4Setting()){
                	 set_para_buffer[temp++] = (byte) settingParameter.getchannel4g9().intValue();
                     set_para_buffer[temp++] = (byte) settingParameter.getsamplingRateg9().intValue();
                     // 支持 USB 音量控制时追加充电与 USB 播放控制开关
                     if (mfiHaveUSBvolCtrl()) {
                      set_para_buffer[temp++] = (byte) settingParameter.getChargeBatSwitchg9().intValue();
                      set_para_buffer[temp++] = (byte) settingParameter.getUsbPlayCtrlSwitchg9().intValue();
                      
                     }  
                }
                set_para_buffer_len = temp;
                mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
                mfiSendPacketSequence();

                return true;
        }

        /**
         * 设置参数-G9Pro（模式02），包含模式/音量/降噪/各类开关/LED/采样率等。
         *
         * @param settingParameter 要设置的参数
         * @return 参数合法并已发送返回 true，否则广播错误结果并返回 false
         */
        public boolean setParameterG9ProMode02(SettingParameter settingParameter) {
                int result = checkParameterG9Pro(settingParameter);
                if (result != 0) { // 要求返回 0（参数均在合法范围内）才发送指令
                        Bundle bundle = new Bundle();
                        bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
                        bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + result);
                        Intent intent = new Intent("com.zyzx.broadcast.action_main");
                        intent.putExtra("com.zyzx.broadcast.bundle", bundle);
                        mContext.sendBroadcast(intent);

                        return false;
                }
                // Fixed 37-byte layout with no version-dependent tail. With the 12-byte frame
                // overhead this becomes a 49-byte frame.
                set_para_buffer[0] = (byte) 0x0004;
                set_para_buffer[1] = (byte) settingParameter.getmodeg9pro().intValue();
                set_para_buffer[2] = (byte) settingParameter.getrecVolg9pro().intValue();
                set_para_buffer[3] = (byte) settingParameter.geteffectDelayg9pro()
                                .intValue();
                set_para_buffer[4] = (byte) settingParameter.getmonitorVolg9pro()
                                .intValue();
                set_para_buffer[5] = (byte) settingParameter.getmicVolg9pro()
                                .intValue();
                set_para_buffer[6] = (byte) settingParameter.getmusicVolg9pro()
                                .intValue();
                set_para_buffer[7] = (byte) settingParameter.getplayVolg9pro()
                                .intValue();

                set_para_buffer[8] = (byte) settingParameter.getliveVolg9pro()
                                .intValue();
                set_para_buffer[9] = (byte) settingParameter.gettexiaoVolg9pro()
                                .intValue();
                set_para_buffer[10] = (byte) settingParameter.getcrackg9pro()
                                .intValue();
                set_para_buffer[11] = (byte) settingParameter.geteffectToneg9pro()
                                .intValue();
                set_para_buffer[12] = (byte) settingParameter.getdodge_eng9pro()
                                .intValue();
                set_para_buffer[13] = (byte) settingParameter.getdenoiseSwitchg9pro()
                                .intValue();
                set_para_buffer[14] = (byte) settingParameter.getfreqShiftModeg9pro()
                                .intValue();
                set_para_buffer[15] = (byte) settingParameter.getbtPowerSwitchg9pro()
                                .intValue();
                set_para_buffer[16] = (byte) settingParameter.getpromptSwitchg9pro()
                                .intValue();
                set_para_buffer[17] = (byte) settingParameter.getmicBackSwitchg9pro()
                                .intValue();
                set_para_buffer[18] = (byte) settingParameter
                                .getdoubleLiveSwitchg9pro().intValue();
                set_para_buffer[19] = (byte) settingParameter
                                .getstereoMixerSwitchg9pro().intValue();
                set_para_buffer[20] = (byte) settingParameter.getrecOrigSwitchg9pro()
                                .intValue();
                set_para_buffer[21] = (byte) settingParameter.getvocalCutSwitchg9pro()
                                .intValue();
                set_para_buffer[22] = (byte) settingParameter.getmicOffSwitchg9pro()
                                .intValue();
                set_para_buffer[23] = (byte) settingParameter.gettouPingSwitchg9pro()
                                .intValue();
                set_para_buffer[24] = (byte) settingParameter.getbassVolg9pro()
                                .intValue();
                set_para_buffer[25] = (byte) settingParameter.getmidVolg9pro()
                                .intValue();
                set_para_buffer[26] = (byte) settingParameter.gettrebleVolg9pro()
                                .intValue();
                set_para_buffer[27] = (byte) settingParameter.getledModeg9pro()
                                .intValue();
                set_para_buffer[28] = (byte) settingParameter.getledColorg9pro()
                                .intValue();
                set_para_buffer[29] = (byte) settingParameter.getsamplingRateg9pro()
                                .intValue();
                set_para_buffer[30] = (byte) settingParameter
                                .getChargeBatSwitchg9pro().intValue();
                set_para_buffer[31] = (byte) settingParameter
                                .getUsbPlayCtrlSwitchg9pro().intValue();
                set_para_buffer[32] = (byte) settingParameter
                                .getvocalCutChannelg9pro().intValue();
                set_para_buffer[33] = (byte) settingParameter.getvocalCutDampg9pro()
                                .intValue();
                set_para_buffer[34] = (byte) settingParameter.getplayAddg9pro()
                                .intValue();
                set_para_buffer[35] = (byte) settingParameter.getplayRevg9pro()
                                .intValue();
                set_para_buffer[36] = (byte) settingParameter.getHouyin9pro()
                                .intValue();

                set_para_buffer_len = 37;
                mfiSequenceState  = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
                mfiSendPacketSequence();
                return true;
        }


    public boolean setParameterG8SMode02(SettingParameter setting) {

            int result = 0;

            result = checkParameterG8S(setting);

            if (result == 0) {
                // Fixed 32-byte layout: the G9 fields, then channel 4, sampling rate and the
                // charge and USB play switches at 28 to 31.
                set_para_buffer[0] = 4;

                set_para_buffer[1] = (byte) setting.getmodeg8s().intValue();

                set_para_buffer[2] = (byte) setting.getrecVolg8s().intValue();

                set_para_buffer[3] = (byte) setting.geteffectDelayg8s().intValue();

                set_para_buffer[4] = (byte) setting.getmonitorVolg8s().intValue();

                set_para_buffer[5] = (byte) setting.getmicVolg8s().intValue();

                set_para_buffer[6] = (byte) setting.getmusicVolg8s().intValue();

                set_para_buffer[7] = (byte) setting.getliveVolg8s().intValue();

                set_para_buffer[8] = (byte) setting.gettexiaoVolg8s().intValue();

                set_para_buffer[9] = (byte) setting.getcrackg8s().intValue();

                set_para_buffer[10] = (byte) setting.geteffectToneg8s().intValue();
                set_para_buffer[11] = (byte) setting.gettoneCentg8s().intValue();

                set_para_buffer[12] = (byte) setting.getdodge_eng8s().intValue();
                set_para_buffer[13] = (byte) setting.getdenoiseSwitchg8s().intValue();

                set_para_buffer[14] = (byte) setting.getbtPowerSwitchg8s().intValue();
                set_para_buffer[15] = (byte) setting.getpromptSwitchg8s().intValue();
                set_para_buffer[16] = (byte) setting.getmicBackSwitchg8s().intValue();
                set_para_buffer[17] = (byte) setting.getdoubleLiveSwitchg8s().intValue();
                set_para_buffer[18] = (byte) setting.getstereoMixerSwitchg8s().intValue();
                set_para_buffer[19] = (byte) setting.getrecOrigSwitchg8s().intValue();
                set_para_buffer[20] = (byte) setting.getvocalCutSwitchg8s().intValue();
                set_para_buffer[21] = (byte) setting.getmicOffSwitchg8s().intValue();
                set_para_buffer[22] = (byte) setting.gettouPingSwitchg8s().intValue();
                set_para_buffer[23] = (byte) setting.getbassVolg8s().intValue();
                set_para_buffer[24] = (byte) setting.getmidVolg8s().intValue();
                set_para_buffer[25] = (byte) setting.gettrebleVolg8s().intValue();
                set_para_buffer[26] = (byte) setting.getledModeg8s().intValue();
                set_para_buffer[27] = (byte) setting.getledColorg8s().intValue();
                set_para_buffer[28] = (byte) setting.getchannel4g8s().intValue();
                set_para_buffer[29] = (byte) setting.getsamplingRateg8s().intValue();

                set_para_buffer[30] = (byte) setting.getChargeBatSwitchg8s().intValue();
                set_para_buffer[31] = (byte) setting.getUsbPlayCtrlSwitchg8s().intValue();

                set_para_buffer_len = 32;

                mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
                mfiSendPacketSequence();
                return true;

            } else {
                // Unlike most setters, this failure broadcast carries only the bare code without a
                // text prefix.
                Bundle mBundle = new Bundle();
                mBundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
                mBundle.putString("com.zyzx.broadcast.result_str", "" + result);
                Intent mIntent = new Intent("com.zyzx.broadcast.action_main");
                mIntent.putExtra("com.zyzx.broadcast.bundle", mBundle);
                mContext.sendBroadcast(mIntent);
                return false;
            }


    }


    public boolean setParameter(SettingParameter setting) {
        { // HID方式 发送Parameters到声卡

            // Generic setter: 26 bytes, or 31 when mfiHavePreName adds dodge threshold, speed and
            // level plus the two filter cutoffs.
            int result = checkParameter(setting);

            if (result == 0) {
                set_para_buffer[0] = 1;

                set_para_buffer[1] = (byte) setting.getmonitorVol().intValue();
                set_para_buffer[2] = (byte) setting.getmusicVol().intValue();
                set_para_buffer[3] = (byte) setting.geteffectVol().intValue();
                set_para_buffer[4] = (byte) setting.getliveVol().intValue();
                set_para_buffer[5] = (byte) setting.geteffectState().intValue();
                set_para_buffer[6] = (byte) setting.getAccompany().intValue();
                set_para_buffer[7] = (byte) setting.getdondge_en().intValue();
                set_para_buffer[8] = (byte) setting.getrecVol().intValue();
                set_para_buffer[9] = (byte) setting.geteffectWet().intValue();
                set_para_buffer[10] = (byte) setting.geteffectType().intValue();
                set_para_buffer[11] = (byte) setting.geteffectDelay().intValue();
                set_para_buffer[12] = (byte) setting.geteffectSwitch().intValue();
                set_para_buffer[13] = (byte) setting.geteffectTone().intValue();
                set_para_buffer[14] = (byte) setting.gettoneCent().intValue();
                set_para_buffer[15] = (byte) setting.geteffectPitch().intValue();
                set_para_buffer[16] = (byte) setting.getauto_poweroff().intValue();
                set_para_buffer[17] = (byte) setting.getauto_poweroff_time().intValue();
                set_para_buffer[18] = (byte) setting.geteqSwitch().intValue();
                set_para_buffer[19] = (byte) setting.geteqGain1().intValue();
                set_para_buffer[20] = (byte) setting.geteqGain2().intValue();
                set_para_buffer[21] = (byte) setting.geteqGain3().intValue();
                set_para_buffer[22] = (byte) setting.geteqGain4().intValue();
                set_para_buffer[23] = (byte) setting.geteqGain5().intValue();
                set_para_buffer[24] = (byte) setting.geteqGain6().intValue();
                set_para_buffer[25] = (byte) setting.geteqGain7().intValue();

                // Worked example: model "MK1" with firmware "1.0.1" has preset names, so the
                // length is 31. With "1.0.0" it is 26.
                if (mfiHavePreName()) {

                    set_para_buffer[26] = (byte) setting.getdodgeThreshold().intValue();
                    set_para_buffer[27] = (byte) setting.getdodgeSpeed().intValue();
                    set_para_buffer[28] = (byte) setting.getdodgeLevel().intValue();

                    set_para_buffer[29] = (byte) setting.gethpfCutoff().intValue();
                    set_para_buffer[30] = (byte) setting.getlpfCutoff().intValue();

                    set_para_buffer_len = 31;
                } else
                    set_para_buffer_len = 26;

                mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PARA;
                mfiSendPacketSequence();
                return true;

            } else {
                // The failure broadcast carries only the bare code.
                Bundle mBundle = new Bundle();
                mBundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
                mBundle.putString("com.zyzx.broadcast.result_str", "" + result);
                Intent mIntent = new Intent("com.zyzx.broadcast.action_main");
                mIntent.putExtra("com.zyzx.broadcast.bundle", mBundle);
                mContext.sendBroadcast(mIntent);
                return false;
            }

        }
    }

    /**
     * Runs for the SET_PARA step, including every resend. It copies exactly set_para_buffer_len
     * bytes, so the frame length matches the packed fields.
     */
    private void SetPara()
    {
        // Nothing queued (length 0, or sub-command 0 after mfiReset) or a length of 52 or more
        // ends the step, and with it the resends.
        if (set_para_buffer_len != 0 && set_para_buffer[0] != 0 && set_para_buffer_len < 52) {


            byte[] para = new byte[set_para_buffer_len];
            for (int i = 0; i < set_para_buffer_len; i++)
                para[i] = set_para_buffer[i];

            iPodDataTransfer(para, (byte) set_para_buffer_len);

        } else {
            mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
        }
    }

    /**
     * Requests the user parameter block. The payload is the command, 0, a byte that is 2 only when
     * mfiModle is the empty string, and the number of values wanted.
     */
    void GetRunBase()
    {
        byte[] sendValue = new byte[4];
        sendValue[0] = UsbCommConstant.CMD_GET_RUN_BASE;
        sendValue[1] = 0;
        sendValue[2] = 0;
        if(mfiModle.equals("")) {
            sendValue[2] = 2;
        }
        // 9 values when mfiHaveDenoiseHigh is true (model "G9Pro" above 113), else 7. SetRunBase
        // and analyzeuserPara use the same counts.
        if (mfiHaveDenoiseHigh()) {

            sendValue[3] = (byte) 9;
        } else {

            sendValue[3] = (byte) 7;
        }
        iPodDataTransfer(sendValue, (byte) sendValue.length);

        if (fHidDebug) {
            Log.e(TAG, "GetRunBase " + sendValue[3]);
        }
    }

    void SetRunBase()
    {
        // The array comes from ParameterManager and must hold at least 9 entries, because the
        // debug log reads indices 7 and 8.
        final byte[] para = ParameterManager.getInstance().getUserPara();

        // Only the first seven values are range-checked, each from 0 to 25. Any value outside ends
        // the step without sending and without a resend.
        for(byte i=0; i<7; i++)
        {
            if(para[i]>25 || para[i]<0){
                mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                if (fHidDebug) {
                    Log.e(TAG, "SetRunBase data error " + i);
                }
                return;
            }
        }

        if (fHidDebug) {
            Log.e(TAG, "SetRunBase " + para[0] + "-" + para[1] + "-" + para[2] + "-" + para[3] + "-"
                    + para[4] + "-" + para[5] + "-" + para[6]+ "-" + para[7] + "-" + para[8]);
        }

        if (mfiHaveDenoiseHigh()) {
            // 13-byte form: header, count 9 and nine values, used when mfiHaveDenoiseHigh holds.
            byte[] sendValue = new byte[13];
            sendValue[0] = UsbCommConstant.CMD_SET_RUN_BASE;
            sendValue[1] = 0;
            sendValue[2] = 0;
            if(mfiModle.equals("")) {
                sendValue[2] = 2;
            }
            sendValue[3] = (byte) 9;
            for (byte i = 0; i < 9; i++)
                sendValue[i + 4] = para[i];
            iPodDataTransfer(sendValue, (byte) sendValue.length);
        }
        else {
            // 11-byte form with count 7 and the first seven values.
            byte[] sendValue = new byte[11];
            sendValue[0] = UsbCommConstant.CMD_SET_RUN_BASE;
            sendValue[1] = 0;
            sendValue[2] = 0;
            if(mfiModle.equals("")) {
                sendValue[2] = 2;
            }
            sendValue[3] = (byte) 7;
            for (byte i = 0; i < 7; i++)
                sendValue[i + 4] = para[i];
            iPodDataTransfer(sendValue, (byte) sendValue.length);

            if (fHidDebug) {
                Log.e(TAG, "SetRunBase 11");
            }

        }
    }

    /**
     * Starts the SET_USERPARA step, which runs SetRunBase and repeats until packetAnalyze sees the
     * acknowledgement.
     */
    public void SetUserPara() {

        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_USERPARA;
        mfiSendPacketSequence();


    }

    /**
     * Starts the GET_USERPARA step. The CMD_SEND_RUN_BASE reply ends it and passes the values to
     * analyzeuserPara.
     */
    public void GetUserPara() {

        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_GET_USERPARA;
        mfiSendPacketSequence();
    }

    /**
     * Stores the three F10 blocks with their lengths and starts a chain. The acknowledgement of
     * each block in packetAnalyze sends the next one: reverb, then echo, then mic. If any array
     * has 60 or more bytes, nothing is stored or sent.
     */
    public void StartSetF10Setting(byte[] fxrev,byte[] echo,byte[] mic){
        if(fxrev.length<60&& echo.length<60&& mic.length<60) {

            f10_setting_rev[0] = (byte) fxrev.length;
            // A byte loop index is enough here because each length is below 60.
            for (byte i = 0; i < fxrev.length; i++) {
                f10_setting_rev[i + 1] = fxrev[i];
            }

            f10_setting_echo[0] = (byte) echo.length;
            for (byte i = 0; i < echo.length; i++) {
                f10_setting_echo[i + 1] = echo[i];
            }

            f10_setting_mic[0] = (byte) mic.length;
            for (byte i = 0; i < mic.length; i++) {
                f10_setting_mic[i + 1] = mic[i];
            }


            mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_F10_REV;
            mfiSendPacketSequence();
        }

    }

    void SetF10Rev()
    {

        // The stored length must be 6 to 59. A length outside that range ends the whole F10 chain
        // at this step, so the echo and mic blocks are not sent either.
        byte len=f10_setting_rev[0];
        if (len <60 && len>5 ) {

            // Payload is the command, 0x01 and the data, len + 2 bytes.
            byte[] f10_setting_rev_temp = new byte[len+2];
            f10_setting_rev_temp[0] = UsbCommConstant.CMD_SET_F10_REB;
            f10_setting_rev_temp[1] = 0X01;
            for(byte i=0;i<len;i++)
                f10_setting_rev_temp[i+2] = f10_setting_rev[i+1];


            String string_send = Arrays.toString(f10_setting_rev_temp);
            if (fHidDebug) {

                Log.d(TAG, ""+len+" ,"+string_send );
            }

            iPodDataTransfer(f10_setting_rev_temp, (byte) f10_setting_rev_temp.length);

        } else {
            mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;

            if (fHidDebug) {
                Log.e(TAG, ""+len);
            }

        }

    }

    void SetF10Echo()
    {

        // Same form as SetF10Rev for the echo block. A bad length ends the chain before the mic
        // block.
        byte len=f10_setting_echo[0];
        if (len <60 && len>5 ) {

            byte[] f10_setting_echo_temp = new byte[len+2];
            f10_setting_echo_temp[0] = UsbCommConstant.CMD_SET_F10_ECHO;
            f10_setting_echo_temp[1] = 0X01;
            for(byte i=0;i<len;i++)
                f10_setting_echo_temp[i+2] = f10_setting_echo[i+1];


            String string_send = Arrays.toString(f10_setting_echo_temp);
            if (fHidDebug) {

                Log.d(TAG, ""+len+" ,"+string_send );
            }

            iPodDataTransfer(f10_setting_echo_temp, (byte) f10_setting_echo_temp.length);

        } else {
            mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
            if (fHidDebug) {
                Log.e(TAG, "SetF10Echo len error "+len);
            }
        }

    }

    void SetF10Mic()
    {

        // Last block of the chain. Its acknowledgement sets the state idle.
        byte len=f10_setting_mic[0];
        if (len <60 && len>5 ) {



            byte[] f10_setting_mic_temp = new byte[len+2];
            f10_setting_mic_temp[0] = UsbCommConstant.CMD_SET_F10_MIC;
            f10_setting_mic_temp[1] = 0X01;
            for(byte i=0;i<len;i++)
                f10_setting_mic_temp[i+2] = f10_setting_mic[i+1];

            String string_send = Arrays.toString(f10_setting_mic_temp);
            if (fHidDebug) {

                Log.d(TAG, ""+len+" ,"+string_send );
            }

            iPodDataTransfer(f10_setting_mic_temp, (byte) f10_setting_mic_temp.length);

        } else {
            mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;

            if (fHidDebug) {
                Log.e(TAG, ""+len);
            }

        }

    }


    /**
     * Starts a step that sends the two-byte save command. The step ends on its acknowledgement.
     */
    public void SaveF10Setting() {
        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SAVE_F10_SETTING;
        mfiSendPacketSequence();
    }

    void SaveF10Para()
    {
        byte[] para = new byte[]{UsbCommConstant.CMD_SET_F10_SAVE, 0x01};
            iPodDataTransfer(para, (byte) 2);

    }


    public void Setpalytex(int tx) {
        // Accepts a 1-based number from 1 to 36 and ignores anything outside.
        if(tx<1||tx>36)return;
            playTexiaoIdx = (byte) tx;
            mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_GET_PLAY_TEXIAO;
            mfiSendPacketSequence();
    }

    public void PlayTexiao(int index) {

        // The index must be below the model's effect count. Unknown models count 0, so nothing
        // plays until the model info has arrived.
        if(index>=mfiGetTexiaoCnt())return;
            playTexiaoIdx = (byte) index;
            mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_GET_PLAY_TEXIAO;
            mfiSendPacketSequence();

    }

    public void StopTexiao() {
        // Starts the stop step, which sends the one-byte stop command until acknowledged.
        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_GET_STOP_TEXIAO;
        mfiSendPacketSequence();
    }

    private void sendPlayTexiao()
    {

        // Two bytes: the play command and the index stored by Setpalytex or PlayTexiao.
        byte[] para = new byte[2];
        para[0] = UsbCommConstant.CMD_PLAY_TEXIAO;
        para[1] = playTexiaoIdx;
        iPodDataTransfer(para, (byte) 2);

    }

    private void sendStopTexiao()
    {
        byte[] para = new byte[1];
        para[0] = UsbCommConstant.CMD_STOP_TEXIAO;
        iPodDataTransfer(para, (byte) 1);
    }


    /**
     * The second byte selects the parameter variant. getSubPara's value is used when it is
     * non-zero (T900, T9S, G9); otherwise CheckVersion picks 2 or 1. Worked example: G9 with
     * "1.1.0" folds to 110, above 108 but not 112, so 2.
     */
    public void getParameter()
    {

        byte[] para = new byte[2];
        para[0] = UsbCommConstant.CMD_GET_PARAMETER;
        byte subPara = getSubPara();
        if(subPara== 0) {
            if (CheckVersion()) {
                para[1] = 2;
            } else
                para[1] = 1;
        }
        else
            para[1] = subPara;
        iPodDataTransfer(para, (byte) 2);
    }

    public void getCpSerail()
    {
        // One-byte request 0x0A, sent in numbered step 5, which packetAnalyze enters after the
        // session-start acknowledgement.
        byte[] para = new byte[1];
        para[0] = 0x0A;
        iPodDataTransfer(para, (byte) 1);
    }
   
    public void sendSetInfo(byte[] info)
    {
        // Fixed 45-byte payload: 0x0b and then info. info may hold at most 44 bytes, and unused
        // bytes stay 0.
        byte[] para = new byte[45];
        para[0] = 0x0b;
        for (int i = 0; i < info.length; i++) {
            para[i + 1] = info[i];
        }
        iPodDataTransfer(para, (byte) 45);
    }


    public void requestMode(int newMode) {
        // Only modes 0 to 2 are sent. Others return without touching the current step.
        if(newMode<0||newMode>2)return;
            mode = (byte) newMode;
            mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_MODE;
            mfiSendPacketSequence();

    }

    public void setcyxz(byte[] data,int len) {
        // Copies all of data after the command byte but queues len + 1 bytes. data must fit the 19
        // free bytes, and sendCyxz only sends when len + 1 is below 20.
        if(data == null || len <= 0)return;
        set_cyzx_buffer[0] = UsbCommConstant.CMD_SET_ADVANCED;

        for (int i = 0; i < data.length; i++) {
            set_cyzx_buffer[i+1] = data[i];
        }
        set_cyzx_buffer_len = len + 1;

        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_ADVANCED;
        mfiSendPacketSequence();

    }

    public void sendCyxz()
    {
        // Sends the queued advanced bytes when the command byte is set and the length is 1 to 19.
        if (set_cyzx_buffer_len != 0 && set_cyzx_buffer[0] != 0 && set_cyzx_buffer_len < 20) {

            byte[] para = new byte[set_cyzx_buffer_len];
            for (int i = 0; i < set_cyzx_buffer_len; i++)
                para[i] = set_cyzx_buffer[i];

            iPodDataTransfer(para, (byte) set_cyzx_buffer_len);
        }
    }


    private void SetMode() {

        // Two bytes: the state command and the mode stored by requestMode.
        byte[] para = new byte[2];
        para[0] = UsbCommConstant.CMD_SET_STATE;
        para[1] = mode;
        iPodDataTransfer(para, (byte) 2);
    }

    public void setgetaudio() {
        byte[] para = new byte[]{};
        iPodDataTransfer(para, (byte) 2);
    }

    public void GetParaName()
    {
        // One-byte request. The reply is the CMD_SEND_PRESET_NAME case, which continues the
        // start-up chain.
        byte[] para = new byte[1];
        para[0] = UsbCommConstant.CMD_GET_PRESET_NAME;
        iPodDataTransfer(para, (byte) 1);
    }

    public void GetTexiaoName()
    {
        // One-byte request. The reply is the CMD_SEND_TEXIAO_NAME case.
        byte[] para = new byte[1];
        para[0] = UsbCommConstant.CMD_GET_TEXIAO_NAME;
        iPodDataTransfer(para, (byte) 1);

    }

    public void GetDSPVerison()
    {

        // Three bytes: the command, 1 and 0. The reply is the CMD_SEND_DSP_VERSION case.
        byte[] para = new byte[3];
        para[0] = UsbCommConstant.CMD_GET_DSP_VERSION;
        para[1] = 1;
        iPodDataTransfer(para, (byte)3);
    }
    public  boolean RefreshTexiaoName()
    {
        // Models without effect names return false and start nothing.
        if(!mfiHaveTexiaoName())return false;

        // Must follow the mfiHaveTexiaoName call, which clears texiaoFrom. The value 1 makes the
        // name reply end in idle instead of going on to version and parameter reads.
        texiaoFrom = 1;
        mfiSequenceState=UsbCommConstant.MFI_SEQUENCE_GET_TEXIAO_NAME;
        mfiSendPacketSequence();
        return true;
    }


    public void setPresetName(byte[] buff, int len) {
        // Accepts 1 to 51 bytes whose first byte is 0x21 and queues them for SetRepPara. Other
        // input is ignored without a broadcast.
        if (len > 0 && len < 52) {
            if (buff[0] == 0x21) {
                set_pre_para_buffer_len = len;
                for (int i = 0; i < len; i++) {
                    set_pre_para_buffer[i] = buff[i];
                }
                mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_PRE_PARA;
                mfiSendPacketSequence();
            }
        }
    }


    public void Getaudio() {
        byte[] b = new byte[2];
        // Two bytes: the audio test start command and 0x01.
        b[0] = UsbCommConstant.CMD_TEXT_AUDIO_START;
        b[1] = 0x01;
        iPodDataTransfer(b, (byte) 2);

    }

    private void SetRepPara() {
        // Same guards as SetPara: nothing queued, or 52 bytes and more, ends the step.
        if (set_pre_para_buffer_len != 0 && set_pre_para_buffer[0] != 0 && set_pre_para_buffer_len < 52) {
            byte[] b = new byte[set_pre_para_buffer_len];
            for (int i = 0; i < set_pre_para_buffer_len; i++) {
                b[i] = set_pre_para_buffer[i];
            }
            iPodDataTransfer(b, (byte) b.length);
        } else {
            mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
        }
    }

    private void analyzeParameter(byte[] buff, byte len) {
        // Decoding is left to SettingParameter.getParamter, which receives the model and firmware
        // strings. A zero result broadcasts success, and anything else broadcasts the code as a
        // debug result.
        SettingParameter mPara = new SettingParameter();
        int result = mPara.getParamter(buff, mfiModle, mfiFirmware);
        Bundle b = new Bundle();
        Intent intent = new Intent("com.zyzx.broadcast.action_main");
        if (result == 0) {
            Bundle b1 = new Bundle();
            b1.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_GETSETTINGPARAMSUCCESS);
            intent.putExtra("com.zyzx.broadcast.bundle", b1);
            mContext.sendBroadcast(intent);

        } else {
            b.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
            b.putString("com.zyzx.broadcast.result_str", "验证参数获取结果:" + result);
            intent.putExtra("com.zyzx.broadcast.bundle", b);
            mContext.sendBroadcast(intent);

        }

    }

    private void analyzegetPresetName(byte[] buff, byte len) {
        byte[] Ch1 = new byte[10];
        byte[] Ch2 = new byte[10];
        byte[] Ch3 = new byte[10];
        // Three names for model MK1. Lengths are at bytes 1 to 3, and name data at 4, 14 and 24,
        // 10 bytes each. Bytes past a name's length stay 0.
        int Ch1_Len = (buff[1] & 0xff);
        int Ch2_Len = (buff[2] & 0xff);
        int Ch3_Len = (buff[3] & 0xff);
        for (int i = 0; i < 10; i++) {
            if (i < Ch1_Len) {
                Ch1[i] = buff[i + 4];
            }
            if (i < Ch2_Len) {
                Ch2[i] = buff[i + 14];
            }
            if (i < Ch3_Len) {
                Ch3[i] = buff[i + 24];
            }
        }
        // Names are decoded as GBK and stored only if all three lengths are 10 or less.
        if ((Ch1_Len <= 10) && (Ch2_Len <= 10) && (Ch3_Len <= 10)) {
            try {
                String Ch1Preset = new String(Ch1, "gbk");
                String Ch2Preset = new String(Ch2, "gbk");
                String Ch3Preset = new String(Ch3, "gbk");
                ParameterManager.getInstance().setPresetName1(Ch1Preset);
                ParameterManager.getInstance().setPresetName2(Ch2Preset);
                ParameterManager.getInstance().setPresetName3(Ch3Preset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    private void analyzegetPresetNameX2(byte[] buff, byte len) {
        byte[] PresetByte;
        String[] PresetName = new String[9];
        // Nine names. The length of name i is at byte i + 1 and its bytes start at 10 + 10 * i, so
        // name 2 sits at 30 to 39.
        for (int i = 0; i < 9; i++) {
            PresetByte = new byte[10];
            for (int j = 0; j < buff[i + 1] && j < PresetByte.length; j++) {
                PresetByte[j] = buff[10 + i * 10 + j];
            }
            try {
                PresetName[i] = new String(PresetByte, "gbk");
                // trim removes the zero padding, because it strips every character up to U+0020.
                PresetName[i] = PresetName[i].trim();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        ParameterManager.getInstance().setarrStr(PresetName);
    }

    private void analyzegetPresetNameMK2(byte[] buff, byte len) {
        byte[] PresetByte;
        String[] PresetName = new String[6];
        // Six names with the same layout as the X2 parser: lengths from byte 1, data at 10 + 10 *
        // i.
        for (int i = 0; i < 6; i++) {
            PresetByte = new byte[10];
            for (int j = 0; j < buff[i + 1] && j < PresetByte.length; j++) {
                PresetByte[j] = buff[10 + i * 10 + j];
            }
            try {
                PresetName[i] = new String(PresetByte, "gbk");
                PresetName[i] = PresetName[i].trim();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        ParameterManager.getInstance().setarrStr(PresetName);
    }

    private void analyzegetPresetNameT9S(byte[] buff, byte len) {
        // One name, used for both T9S and T900. The length is at byte 1 (at most 10) and the data
        // starts at byte 2. A longer length leaves the stored name unchanged.
        int Ch_Len = (buff[1] & 0xff);
        if ((Ch_Len <= 10)) {
            byte[] Ch = new byte[Ch_Len];
            for (int i = 0; i < Ch_Len; i++) {
                Ch[i] = buff[i + 2];
            }
            try {
                String PresetNamePrceset = new String(Ch, "gbk");
                ParameterManager.getInstance().setPreNameStr(PresetNamePrceset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    private void analyzegetTexiaoName(byte[] buff, byte len) {
        byte[] Texiaoname;
        int Texiao_Len;
        // Records are 11 bytes per effect: the length at i * 11 + 1 and up to 10 name bytes after
        // it, so effect 2 has its length at 23 and its name at 24 to 33.
        int Texiao_cnt = mfiGetTexiaoCnt();
        String[] TexiaoName = new String[Texiao_cnt];
        if (len > 2) {
            for (int i = 0; i < Texiao_cnt; i++) {
                Texiao_Len = buff[i * 11 + 1];
                // An entry with a length outside 0 to 10 stays null in the stored array.
                if (Texiao_Len >= 0 && Texiao_Len <= 10) {
                    Texiaoname = new byte[Texiao_Len];
                    for (int j = 0; j < Texiao_Len; j++) {
                        Texiaoname[j] = buff[i * 11 + 2 + j];
                    }
                    try {
                        TexiaoName[i] = new String(Texiaoname, "gbk");
                        TexiaoName[i] = TexiaoName[i].trim();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            ParameterManager.getInstance().setTexiaoStr(TexiaoName);
        }
        // The done broadcast is sent even when len is 2 or less and nothing was stored.
        Bundle b1 = new Bundle();
        Intent intent = new Intent("com.zyzx.broadcast.action_main");
        b1.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_GETCMD_SEND_TX_NAME);
        intent.putExtra("com.zyzx.broadcast.bundle", b1);
        mContext.sendBroadcast(intent);
    }

    private void analyzeBattery(byte[] buff, byte len) {
        double result = 0;
        byte[] sendbuff2 = new byte[2];
        // The two bytes are swapped so byte 2 comes first, turned into a hex string by UsbCommUtil
        // and parsed base 16. The value is then divided by 100, so a parsed 410 is stored as
        // "4.1".
        sendbuff2[0] = buff[2];
        sendbuff2[1] = buff[1];
        String bat_str = UsbCommUtil.bytesToHexString(sendbuff2);
        int batt_num = Integer.parseInt(bat_str, 16);
        result = (double) Math.round(batt_num) / 100;
        ParameterManager.getInstance().setBattery(String.valueOf(result));
    }

    private void analyzeuserPara(byte[] buff, byte len) {
        int rate;
        byte[] uspara = new byte[9];
        // len is the count byte taken from buf[3]. Only counts of 7 or 9 are accepted, and the
        // values start at buf[4].
        if (len != 7 && len != 9)
            return;
        for (byte i = 0; i < len; i++) {
            // The ninth value must be 0 or 1 and the others 1 to 25. One bad value drops the whole
            // set, and with 7 values the last two entries stay 0.
            if (i == 8) {
                rate = buff[i + 4];
                if (rate > 1 || rate < 0) {
                    return;
                }
            } else {
                rate = buff[i + 4];
                if (rate > 25 || rate < 1) {
                    return;
                }
            }
            uspara[i] = buff[i + 4];
        }
        if (fHidDebug)
            Log.e(TAG, "analyzeuserPara " + len + ":" + uspara[0] + "-" + uspara[1] + "-" + uspara[2] + "-" + uspara[3] + "-" + uspara[4] + "-" + uspara[5] + "-" + uspara[6] + "-" + uspara[7] + "-" + uspara[8]);
        ParameterManager.getInstance().setUserPara(uspara);
    }

    public void analyzegetAudio(byte[] buff, byte len) {
        int result = 1;
        // Succeeds whenever len is positive. The bytes themselves are not read.
        if (len > 0) {
            result = 0;
        }
        Bundle b1 = new Bundle();
        Intent intent = new Intent("com.zyzx.broadcast.action_main");
        if (result == 0) {
            b1.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_GETCMD__TEXT_AUDIO_START_OK);
            intent.putExtra("com.zyzx.broadcast.bundle", b1);
            mContext.sendBroadcast(intent);
        } else {
            b1.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
            b1.putString("com.zyzx.broadcast.result_str", "解析错误:" + result);
            intent.putExtra("com.zyzx.broadcast.bundle", b1);
            mContext.sendBroadcast(intent);
        }
    }

    public void analyzegetAduioresult(byte[] buff, byte len) {
        int result = 1;
        int usbpl = 0;
        int usbrec = 0;
        Log.d(TAG, "analyzegetAduioresult");
        // A first byte of 0xFF ends handling with no broadcast. Otherwise bytes 2 and 3 are read
        // unsigned as the USB playback and record values.
        if (buff[1] == (byte) 0xff) {
            return;
        }
        usbpl = (buff[2] & 0xff);
        usbrec = (buff[3] & 0xff);
        if (len > 0) {
            ParameterManager.getInstance().setusbpl(usbpl);
            ParameterManager.getInstance().setusbrec(usbrec);
            result = 0;
        }
        Bundle b1 = new Bundle();
        Intent intent = new Intent("com.zyzx.broadcast.action_main");
        if (result == 0) {
            b1.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_GETCMD__TEXT_AUDIO_RESULT_OK);
            intent.putExtra("com.zyzx.broadcast.bundle", b1);
            mContext.sendBroadcast(intent);
        } else {
            b1.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEBUG);
            b1.putString("com.zyzx.broadcast.result_str", "获取音频测试结果:" + result);
            intent.putExtra("com.zyzx.broadcast.bundle", b1);
            mContext.sendBroadcast(intent);
        }
    }


    private void analyzegetKEY(byte[] buff, byte len) {
        int result = 0;
        StringBuilder H = new StringBuilder();
        StringBuilder I = new StringBuilder();
        byte[] KEYinfo = new byte[44];
        // Copies 44 bytes from buf[1]. The first 32 become a string of unsigned decimal numbers
        // with no separators, so bytes 10 and 255 give "10255".
        for (int i = 0; i < 44; i++) {
            KEYinfo[i] = buff[i + 1];
        }
        for (int i = 0; i < 32; i++) {
            H.append(KEYinfo[i] & 0XFF);
        }
        String returnKEyInfo = H.toString();
        // Bytes 40 to 43 become four characters, one per unsigned byte value.
        for (int i = 40; i < 44; i++) {
            char a = (char) Integer.parseInt((KEYinfo[i] & 0Xff) + "");
            I.append(a);
        }
        String idCode = I.toString();
        Bundle b = new Bundle();
        if (idCode.equals("") && returnKEyInfo.equals("")) {
            result = 1;
        }
        Intent intent = new Intent("com.zyzx.broadcast.action_main");
        // Results go to ParameterManager with broadcast result code 604.
        if (result == 0) {
            ParameterManager.getInstance().setreturnkeyinfo(returnKEyInfo);
            ParameterManager.getInstance().setidCode(idCode);
            b.putInt("com.zyzx.broadcast.result", 604);
            intent.putExtra("com.zyzx.broadcast.bundle", b);
            mContext.sendBroadcast(intent);
        } else {
            b.putInt("com.zyzx.broadcast.result", 668);
            b.putString("com.zyzx.broadcast.result_str", "解析错误:" + result);
            intent.putExtra("com.zyzx.broadcast.bundle", b);
            mContext.sendBroadcast(intent);

        }
    }

    private void analyzesetKEY(byte[] buff, byte len) {
        int result = 0;
        byte[] setkeytemp = new byte[30];
        for (int i = 0; i < 30; i++) {
            setkeytemp[i] = buff[i + 1];
        }
        // Decodes 30 bytes from buf[1] with the platform default charset, UTF-8 on Android, and
        // stores them with broadcast result code 603.
        String setkeyinfo = new String(setkeytemp);
        if (setkeyinfo.equals("")) {
            result = 1;

        }
        Bundle b = new Bundle();
        Intent intent = new Intent("com.zyzx.broadcast.action_main");
        if (result == 0) {
            ParameterManager.getInstance().setsetkeyinfo(setkeyinfo);
            b.putInt("com.zyzx.broadcast.result", 603);
            intent.putExtra("com.zyzx.broadcast.bundle", b);
            mContext.sendBroadcast(intent);
        } else {
            b.putInt("com.zyzx.broadcast.result", 668);
            b.putString("com.zyzx.broadcast.result_str", "获取参数为空:" + result);
            intent.putExtra("com.zyzx.broadcast.bundle", b);
            mContext.sendBroadcast(intent);

        }
    }

    public void updateStart(int len, int checksum, byte[] buff) {
        // Rejects images longer than 1 MiB. buff must hold at least len bytes, because the copy
        // reads exactly len.
        if (len > UpdateDateBuffer.length) {
            if (fHidDebug)
                Log.e(TAG, "updateStart error,len:" + len);
            return;
        }

        UpdateCurrentIdx = 0;
        UpdateRecIdx = 0;
        // Target 0 in the select command, with no name appended.
        UpdateSelect = 0;
        UpdateDateFileLength = len;
        for (int i = 0; i < len; i++) {
            UpdateDateBuffer[i] = buff[i];
        }
        UpdateDateChecksum = checksum;
        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_UPDATE_START;
        // Model "G9ProM" begins at numbered step 6, the unlock request. Other models go straight
        // to the start command and never send a select.
        if (mfiModle.equals("G9ProM")) {
            mfiSequenceState = 6;
        }
        mfiSendPacketSequence();
    }

    public void updateStartDSP(int len, int checksum, byte[] buff) {
        if (len > UpdateDateBuffer.length) {
            if (fHidDebug)
                Log.e(TAG, "updateStart error,len:" + len);
            return;
        }

        UpdateCurrentIdx = 0;
        UpdateRecIdx = 0;
        // Target 3. The update always begins at unlock step 6.
        UpdateSelect = 3;
        UpdateDateFileLength = len;
        for (int i = 0; i < len; i++) {
            UpdateDateBuffer[i] = buff[i];
        }
        UpdateDateChecksum = checksum;
        mfiSequenceState = 6;
        mfiSendPacketSequence();
    }

    public void updateStartTX(int len, int checksum, byte[] buff, byte idx, byte[] name, byte name_len) {
        // Refused while another step is running, because the update fields are shared with any
        // transfer in progress.
        if (mfiSequenceState != UsbCommConstant.MFI_SEQUENCE_IDLE) {
            if (fHidDebug)
                Log.e(TAG, "updateStartTX Exit,because doing");
            return;
        }
        if (len > UpdateDateBuffer.length) {
            if (fHidDebug)
                Log.e(TAG, "updateStartTX error,len:" + len);
            return;
        }
        if (name_len > 10) {
            if (fHidDebug)
                Log.e(TAG, "updateStartTX error,name_len:" + name_len);
            return;
        }
        // idx must be below the model's effect count, so unknown models accept no slot.
        if (mfiGetTexiaoCnt() <= idx) {
            if (fHidDebug)
                Log.e(TAG, "updateStartTX error,idx:" + idx);
            return;
        }

        UpdateCurrentIdx = 0;
        UpdateRecIdx = 0;
        // Slot idx is sent as select idx + 4, so slot 2 becomes 6 and updateSelect sends 7.
        UpdateSelect = (byte) (idx + 4);
        UpdateTXNamelen = name_len;
        for (int i = 0; i < UpdateTXNamelen; i++) {
            UpdateTXName[i] = name[i];
        }
        UpdateDateFileLength = len;
        for (int i = 0; i < len; i++) {
            UpdateDateBuffer[i] = buff[i];
        }
        UpdateDateChecksum = checksum;
        mfiSequenceState = 6;
        mfiSendPacketSequence();
    }


    public void updateUnlock() {
        byte[] sendBuff = new byte[1];
        // Step 6: a one-byte request 0x14. The 0x94 reply carries the 12-byte code and moves the
        // update to step 7.
        sendBuff[0] = 0x14;
        iPodDataTransfer(sendBuff, (byte) sendBuff.length);
    }

    // Builds the 32-byte unlock response from the unlock code, the serial number and RAND_DATA.
    public void updateUnlockCode() {
        int[] w = new int[48];
        byte[] sendBuff = new byte[33];
        sendBuff[0] = 0x15;
        // w[36] to w[47] hold the code bytes read unsigned. w[32] to w[34] become the sums of
        // those bytes in groups of four, and w[35] the sum of the ten serial bytes.
        for (int i = 0; i < 12; i++) {
            w[36 + i] = unlock_code[i] & 0xFF;
        }
        for (int i1 = 0; i1 < 3; i1++) {
            w[32 + i1] = 0;
            for (int i2 = 0; i2 < 4; i2++) {
                w[32 + i1] += w[36 + i1 * 4 + i2];
            }
        }
        w[35] = 0;
        for (int i = 0; i < 10; i++) {
            w[35] += serail_sn[i] & 0xFF;
        }
        // Each sum is mapped to 1 to 16 by 1 + sum % 16, so a sum of 35 gives 4.
        for (int i = 0; i < 4; i++) {
            w[32 + i] = 1 + (w[32 + i] % 16);
        }
        // Output byte i adds two table bytes, at w[32] + i * w[33] and at w[34] + i * w[35], and
        // keeps the low 8 bits. With w[32] = 4 and w[33] = 2, byte 3 reads index 10.
        for (int i1 = 0; i1 < 32; i1++) {
            w[i1] = (byte) (RAND_DATA[w[32] + i1 * w[33]] + RAND_DATA[w[34] + i1 * w[35]]);
            sendBuff[i1 + 1] = (byte) w[i1];
        }
        iPodDataTransfer(sendBuff, (byte) sendBuff.length);
    }

    public void updateSelect() {
        byte[] sendBuff = new byte[20];
        sendBuff[0] = UsbCommConstant.CMD_UPDATE_CHOICE;
        // Sends the target as select + 1 together with the complement 0xFF - select, so target 3
        // gives 4 and 0xFC.
        sendBuff[1] = (byte) (UpdateSelect + 1);
        sendBuff[2] = (byte) (0xFF - UpdateSelect);
        // Targets 0 to 3 use a 3-byte payload. Effect slots send 14 bytes, with the name length at
        // 3 and the name from 4, zero padded.
        if (UpdateSelect < 4) {
            iPodDataTransfer(sendBuff, (byte) 3);
        } else {
            sendBuff[3] = UpdateTXNamelen;
            for (int i = 0; i < UpdateTXNamelen; i++) {
                sendBuff[4 + i] = (byte) (sendBuff[4 + i] + UpdateTXName[i]);
            }
            iPodDataTransfer(sendBuff, (byte) 14);
        }
    }

    public void updateStart() {
        byte[] sendBuff = new byte[9];
        sendBuff[0] = UsbCommConstant.CMD_UPDATE_START;
        // Image length and caller checksum, each split into four bytes by UsbCommUtil.intToBytes2.
        // A 0xFF reply repeats this step, and any other reply moves on to erase.
        byte[] dateLEN = UsbCommUtil.intToBytes2(UpdateDateFileLength);
        sendBuff[1] = dateLEN[0];
        sendBuff[2] = dateLEN[1];
        sendBuff[3] = dateLEN[2];
        sendBuff[4] = dateLEN[3];
        byte[] dateChecksum = UsbCommUtil.intToBytes2(UpdateDateChecksum);
        sendBuff[5] = dateChecksum[0];
        sendBuff[6] = dateChecksum[1];
        sendBuff[7] = dateChecksum[2];
        sendBuff[8] = dateChecksum[3];
        iPodDataTransfer(sendBuff, (byte) sendBuff.length);
    }

    public void updateEarse() {
        byte[] sendBuff = new byte[1];
        // One-byte erase command. mfiSendPacketSequence resends it after 3000 ms instead of 800.
        sendBuff[0] = UsbCommConstant.CMD_UPDATE_EARSE;
        iPodDataTransfer(sendBuff, (byte) sendBuff.length);
    }

    public void updatePacket() {
        // Bytes left from the current offset, capped at 44 per chunk.
        int PacketDateLEN = UpdateDateFileLength - UpdateCurrentIdx;
        byte[] sendBuff;
        if (PacketDateLEN >= 44) {
            PacketDateLEN = 44;
        }
        // Payload is the command, four offset bytes, the size byte and the data, 50 bytes at most,
        // giving a 62-byte frame. Worked example for a 100-byte image: 44 bytes at 0, 44 at 44,
        // then 12 at 88.
        sendBuff = new byte[PacketDateLEN + 6];
        sendBuff[0] = UsbCommConstant.CMD_UPDATE_PACKET;
        byte[] PacketAddr = UsbCommUtil.intToBytes2(UpdateCurrentIdx);
        sendBuff[1] = PacketAddr[0];
        sendBuff[2] = PacketAddr[1];
        sendBuff[3] = PacketAddr[2];
        sendBuff[4] = PacketAddr[3];
        sendBuff[5] = (byte) PacketDateLEN;
        for (int i = 0; i < PacketDateLEN; i++) {
            sendBuff[6 + i] = UpdateDateBuffer[UpdateCurrentIdx + i];
        }
        iPodDataTransfer(sendBuff, (byte) sendBuff.length);
    }

    public void updateOver() {
        byte[] sendBuff = new byte[1];
        // One-byte end command. The CMD_UPDATE_OVER_OK reply reports the result and ends the
        // update.
        sendBuff[0] = UsbCommConstant.CMD_UPDATE_OVER;
        iPodDataTransfer(sendBuff, (byte) sendBuff.length);
    }

    private boolean isMivsnUsbDevice(int vid, int pid) {
        // Any listed vendor id together with any listed product id matches. The two lists are not
        // paired by position.
        for (int i = 0; i < UsbCommConstant.VendorID.length; i++) {
            if (vid == UsbCommConstant.VendorID[i]) {
                for (int j = 0; j < UsbCommConstant.ProductID.length; j++) {
                    if (pid == UsbCommConstant.ProductID[j]) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private int openMivsnDevice() {
        // A previous connection and reader are dropped first, so a reopen starts from nothing.
        if (null != usbDeviceConnection) {
            usbDeviceConnection.releaseInterface(usbInterface);
            usbDeviceConnection.close();
        }
        if (null != mRecThread) {
            mRecThread.stopRun();
        }
        usbDevice = null;
        usbInterface = null;
        epHIDOut = null;
        epHIDIn = null;
        usbDeviceConnection = null;

        // Return codes: 0 after claiming, -3 no device or no match, -4 no HID interface, -5
        // missing endpoint, -6 no connection, -7 claim refused.
        HashMap<String, UsbDevice> usbDeviceList = usbManager.getDeviceList();
        if (usbDeviceList.isEmpty())
            return -3;
        
        UsbDeviceConnection usbDeviceConnection1 = null;
        for (UsbDevice usbDevice1 : usbDeviceList.values()) {
        	int deviceVid = usbDevice1.getVendorId();
            int devicePid = usbDevice1.getProductId();
            
            // Only the first matching device is tried, because every path inside this branch
            // returns.
            if (isMivsnUsbDevice(deviceVid, devicePid)) {
            	usbDevice = usbDevice1;
                // Takes the first HID interface with subclass 0 and protocol 0 and collects its
                // interrupt endpoints. With several endpoints in one direction, the last one wins.
                for (int intf = 0; intf < usbDevice.getInterfaceCount(); intf++) {
                    UsbInterface usbInterface1 = usbDevice.getInterface(intf);
                    if (usbInterface1.getInterfaceClass() == UsbConstants.USB_CLASS_HID
                    		&& usbInterface1.getInterfaceSubclass() == 0
                    		&& usbInterface1.getInterfaceProtocol() == 0) {
                        usbInterface = usbInterface1;

                        for (int ep = 0; ep < usbInterface.getEndpointCount(); ep++) {
                            UsbEndpoint usbEndpoint = usbInterface.getEndpoint(ep);
                            if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                                if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT)
                                    epHIDOut = usbEndpoint;
                                else
                                    epHIDIn = usbEndpoint;
                            }
                        }

                        if ((null == epHIDOut) || (null == epHIDIn)) {
                            return -5;
                        }

                        break;
                    }
                }

                // No HID interface on the matching device
                if (null == usbInterface)
                    return -4;

                // Without permission a request is raised and -6 is returned. This call never opens
                // the device after the request; a later call does, once permission is granted.
                if (usbManager.hasPermission(usbDevice)) {
                    usbDeviceConnection1 = usbManager.openDevice(usbDevice);
                } else {
                    Intent intent = new Intent("android.hardware.usb.action.USB_PERMISSION");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
                    usbManager.requestPermission(usbDevice, pendingIntent);
                }

                if (null != usbDeviceConnection1) {
                    // With force set to true, claimInterface detaches a kernel driver bound to the
                    // interface. On refusal the connection is closed, so nothing stays open.
                    if (usbDeviceConnection1.claimInterface(usbInterface, true)) {
                        usbDeviceConnection = usbDeviceConnection1;
                        return 0;
                    } else {
                        usbDeviceConnection1.close();
                        return -7;
                    }
                } else {
                    return -6;
                }
            }
        }
        
        return -3;
    }

    public int getDevice() {
        // Returns -1 without a Context and -2 without a UsbManager. Errors from openMivsnDevice
        // pass through unchanged.
        if (null == mContext)
            return -1;

        if (null == usbManager)
            return -2;

        int error = openMivsnDevice();
        if (error < 0)
            return error;


        // Protocol state is reset before the reader starts, so the first frame is read with a
        // fresh transaction id and empty queues.
        mfiReset();
        mRecThread = new RecThread();
        mRecThread.start();
        fDeviceConnected = true;
        // From here the resend runnable sends HostDetect every 800 ms, until a sync request from
        // the device or the third detect moves the state on.
        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_DETECT;
        mResendHandler.postDelayed(mResendRunnable, 800L);

        return 0;
    }
    
    private boolean CheckInfoDataBuffer(byte[] buff, int length) {
		int totallength = length;
		int index = 0;
		// Checks that the info block is an exact chain of items, each starting with a 16-bit
		// big-endian length of at least 4 that includes its 4-byte header.
		while (index < length) {
			if (length - index < 4)
				return false;
			int itemlength = bytea2int(buff[index], buff[index + 1]);
			if (itemlength < 4)
				return false;
			// The last item's length must equal what remains. So 20 bytes split as items of 8 and
			// 12 pass, while 8 and 14 fail.
			if (itemlength < totallength) {
				totallength -= itemlength;
				index += itemlength;
			} else {
				return (itemlength == totallength);
			}
		}
		return true;
	}

    private void parseInfo(byte[] buff, int initiallength) {
		int totallength = initiallength;
		int index = 0;
		byte[] infoBuff = new byte[initiallength];
		
		while (index < initiallength) {
			// Bytes 0 and 1 give the item length and bytes 2 and 3 the 16-bit mode. It relies on
			// CheckInfoDataBuffer having accepted the chain.
			int itemlength = bytea2int(buff[index], buff[index + 1]);
			int infomode = bytea2int(buff[index + 2],
					buff[index + 3]) & 0xffff;

            // Clearing the whole buffer stops a shorter item from carrying bytes of a longer
            // earlier one. It also leaves the zero padding that trim later removes.
            for (int i = 0; i < initiallength; i++) {
                infoBuff[i] = 0;
            }
            for (int j = 0; j < (itemlength - 4); j++) {
                infoBuff[j] = buff[index + 4 + j];
            }
            parseInfoItem(infoBuff, infomode, (itemlength - 4));
			// The item that consumes the rest of the block ends the walk.
			if (itemlength >= totallength) {
                return;
			} else {
				totallength -= itemlength;
				index += itemlength;
			}
		}
	}

	private void parseInfoItem(byte[] buffer, int infomode, int length) {
		// Items with no payload, or longer than the buffer, are skipped.
		if (length < 1 || length > buffer.length)
			return;
		switch (infomode) {
		case 0x0000: {
            // Text items must end in a zero byte. The string is decoded from the whole zero-padded
            // buffer with the default charset and then trimmed.
            if (buffer[length - 1] == 0) {
                String str = new String(buffer).trim();
                if (StrUtil.isNotEmpty(str)) {
                    ParameterManager.getInstance().setDeviceName(str);
                }
            }
            break;
        }
		case 0x0001: {
            if (buffer[length - 1] == 0) {
                // mfiModle takes the trimmed value even when it is empty, so capability checks
                // that need a model name fail afterwards.
                mfiModle = new String(buffer).trim();

                if (StrUtil.isNotEmpty(mfiModle)) {
                    ParameterManager.getInstance().setSeries(mfiModle);
                    if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_GETSERIESSUCCESS);
                        Intent intent = new Intent("com.zyzx.broadcast.action_main");
                        intent.putExtra("com.zyzx.broadcast.bundle", bundle);
                        mContext.sendBroadcast(intent);
                    }
                }
            }
            break;
        }

            case 0x0002: {
                if (buffer[length - 1] == 0) {
                    String str = new String(buffer).trim();
                    if (StrUtil.isNotEmpty(str)) {
                        ParameterManager.getInstance().setManufacturer(str);
                    }
                }
                break;
            }
            case 0x0003: {
                if (buffer[length - 1] == 0) {
                    if (length >= 11) {
                        for (int i = 0; i < 10; i++) {
                            // The ten bytes just before the terminating zero, for example payload
                            // bytes 4 to 13 of a 15-byte payload. updateUnlockCode sums them.
                            serail_sn[i] = buffer[length - 11 + i];
                        }
                    }
                    String str = new String(buffer).trim();
                    if (StrUtil.isNotEmpty(str)) {
                        ParameterManager.getInstance().setSerialNumber(str);
                    }
                }
                break;
            }
		case 0x0004: {
			if (buffer[length - 1] == 0) {
				mfiFirmware = new String(buffer).trim();
				if(StrUtil.isNotEmpty(mfiFirmware)) {
                    ParameterManager.getInstance().setFirmware(mfiFirmware);
                    // The version broadcast waits until both the firmware and the hardware strings
                    // are known; whichever arrives second triggers it.
                    if(StrUtil.isNotEmpty(ParameterManager.getInstance().getHwversion())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_GETVERSIONSUCCESS);
                        Intent intent = new Intent("com.zyzx.broadcast.action_main");
                        intent.putExtra("com.zyzx.broadcast.bundle", bundle);
                        mContext.sendBroadcast(intent);
                    }
                }
			}
			break;
		}
		case 0x0005: {
            if (buffer[length - 1] == 0) {
                String str = new String(buffer).trim();
                if (StrUtil.isNotEmpty(str)) {
                    mfiHardWare = str;
                    ParameterManager.getInstance().setHwversion(str);
                    if (StrUtil.isNotEmpty(ParameterManager.getInstance().getFirmware())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_GETVERSIONSUCCESS);
                        Intent intent = new Intent("com.zyzx.broadcast.action_main");
                        intent.putExtra("com.zyzx.broadcast.bundle", bundle);
                        mContext.sendBroadcast(intent);
                    }
                }
            }
			break;
		}
		}
	}

    private void analyzeInfo(byte[] data, int offset, int datalength) {
        // Range-checks offset and length before copying, so an inconsistent length header in the
        // frame is ignored rather than read past the array.
        if (data == null || offset < 0 || datalength < 0 || offset > data.length - datalength)
            return;
        byte[] bInfoBuff = new byte[datalength];
        int ndx;
        for (ndx = 0; ndx < datalength; ndx++) {
            bInfoBuff[ndx] = data[offset + ndx];
        }

        // A block that does not divide exactly into items is dropped without storing anything.
        if (CheckInfoDataBuffer(bInfoBuff, datalength) == false)
            return;

        parseInfo(bInfoBuff, datalength);
    }

    private void HostDetect() {
        byte count = 0;
        byte[] controlPacketBuff = new byte[255];

        // Six fixed bytes. RecThread answers the same pattern arriving from the device with this
        // frame, and the detect step repeats it.
        controlPacketBuff[count++] = (byte) 0xff;

        controlPacketBuff[count++] = (byte) 0x55;

        controlPacketBuff[count++] = (byte) 0x02;

        controlPacketBuff[count++] = (byte) 0x00;

        controlPacketBuff[count++] = (byte) 0xee;

        controlPacketBuff[count++] = (byte) 0x10;

        sendPacket(controlPacketBuff, count);
    }

    private void iPodAck(byte mode, byte command, byte status) {
        byte count = 0;
        byte[] controlPacketBuff = new byte[255];

        // Acknowledges a received data frame. After the FF 5A header come the length 9, session
        // 0x40, the mode and command arguments in bytes 5 and 6, the status, and a checksum over
        // the bytes before it.
        controlPacketBuff[count++] = (byte) 0xff;

        controlPacketBuff[count++] = (byte) 0x5a;

        controlPacketBuff[count++] = (byte) 0x00;

        controlPacketBuff[count++] = (byte) 0x09;

        controlPacketBuff[count++] = (byte) 0x40;

        controlPacketBuff[count++] = mode;

        controlPacketBuff[count++] = command;

        controlPacketBuff[count++] = status;

        // The checksum covers the eight bytes written so far. This frame has no payload, so it
        // needs no second checksum.
        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, count);

        sendPacket(controlPacketBuff, count);
    }

    private void iPodAckSync(byte mode, byte command, byte status) {
        byte count = 0;
        byte[] controlPacketBuff = new byte[255];
        int pktlen;

        // Answers the device's sync request with session 0xC0 and sixteen fixed bytes after the
        // header.
        controlPacketBuff[count++] = (byte) 0xff;

        controlPacketBuff[count++] = (byte) 0x5a;

        controlPacketBuff[count++] = (byte) 0x00;

        controlPacketBuff[count++] = (byte) 0x09;

        controlPacketBuff[count++] = (byte) 0xc0;

        controlPacketBuff[count++] = mode;

        controlPacketBuff[count++] = command;

        controlPacketBuff[count++] = status;

        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, count);

        // The sixteen bytes are written before the final length is known, so bytes 2 and 3 and the
        // header checksum are redone afterwards.
        controlPacketBuff[count++] = 0x01;
        controlPacketBuff[count++] = 0x7f;
        controlPacketBuff[count++] = (byte)0xff;
        controlPacketBuff[count++] = (byte)0xff;
        controlPacketBuff[count++] = 0x03;
        controlPacketBuff[count++] = (byte)0xe8;
        controlPacketBuff[count++] = 0x00;
        controlPacketBuff[count++] = 0x64;
        controlPacketBuff[count++] = 0x03;
        controlPacketBuff[count++] = 0x01;
        controlPacketBuff[count++] = 0x0a;
        controlPacketBuff[count++] = 0x00;
        controlPacketBuff[count++] = 0x01;
        controlPacketBuff[count++] = 0x0b;
        controlPacketBuff[count++] = 0x02;
        controlPacketBuff[count++] = 0x01;
        // Total length includes the trailing checksum byte
        pktlen = count + 1;
        // 9 header bytes plus 16 payload bytes plus 1 checksum give 26, the same size
        // packetAnalyze requires for the sync request.
        controlPacketBuff[2] = (byte) (pktlen >> 8);
        controlPacketBuff[3] = (byte)pktlen;
        // Redone because the length bytes inside the header changed after the first checksum.
        controlPacketBuff[8] = UsbCommUtil.createChecksum(controlPacketBuff, (byte)8);
        controlPacketBuff[count] = UsbCommUtil.createChecksum(controlPacketBuff, 9, (byte)pktlen);
        sendPacket(controlPacketBuff, (byte)pktlen);
    }

    private void StartIdentification(byte mode, byte command) {
        byte count = 0;
        byte[] controlPacketBuff = new byte[255];

        // 16-byte identification frame: 9 header bytes, a 6-byte payload and its checksum.
        controlPacketBuff[count++] = (byte) 0xff;

        controlPacketBuff[count++] = (byte) 0x5a;

        controlPacketBuff[count++] = (byte) 0x00;

        controlPacketBuff[count++] = (byte) 0x10;

        controlPacketBuff[count++] = (byte) 0x40;

        controlPacketBuff[count++] = mode;

        controlPacketBuff[count++] = command;

        controlPacketBuff[count++] = 10;

        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, count);

        // 64, 64 is 0x40 0x40, the marker packetAnalyze checks as 0x4040. The 16-bit value 6 that
        // follows equals this payload's own length.
        controlPacketBuff[count++] = 64;

        controlPacketBuff[count++] = 64;

        controlPacketBuff[count++] = 00;

        controlPacketBuff[count++] = 06;

        controlPacketBuff[count++] = 29;

        controlPacketBuff[count++] = (byte) 00;

        // The payload checksum runs from index 9 up to the current count.
        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, 9, count);

        sendPacket(controlPacketBuff, count);
    }

    private void IdentificationAccepted(byte mode, byte command) {
        byte count = 0;
        byte[] controlPacketBuff = new byte[255];

        // Same frame as StartIdentification except that the last payload byte is 02. It is sent
        // after the device's info message has been parsed.
        controlPacketBuff[count++] = (byte) 0xff;

        controlPacketBuff[count++] = (byte) 0x5a;

        controlPacketBuff[count++] = (byte) 0x00;

        controlPacketBuff[count++] = (byte) 0x10;

        controlPacketBuff[count++] = (byte) 0x40;

        controlPacketBuff[count++] = mode;

        controlPacketBuff[count++] = command;

        controlPacketBuff[count++] = 10;

        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, count);

        controlPacketBuff[count++] = 64;

        controlPacketBuff[count++] = 64;

        controlPacketBuff[count++] = 00;

        controlPacketBuff[count++] = 06;

        controlPacketBuff[count++] = 29;

        controlPacketBuff[count++] = 02;

        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, 9, count);

        sendPacket(controlPacketBuff, count);
    }

    private void StartEAProtocolSession(byte mode, byte command) {
        byte count = 0;
        byte[] controlPacketBuff = new byte[255];

        // 27-byte frame: 9 header bytes, a 17-byte payload and the checksum.
        controlPacketBuff[count++] = (byte) 0xff;

        controlPacketBuff[count++] = (byte) 0x5a;

        controlPacketBuff[count++] = (byte) 0x00;

        controlPacketBuff[count++] = (byte) 0x1b;

        controlPacketBuff[count++] = (byte) 0x40;

        controlPacketBuff[count++] = mode;

        controlPacketBuff[count++] = command;

        controlPacketBuff[count++] = 10;

        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, count);

        controlPacketBuff[count++] = 64;

        controlPacketBuff[count++] = 64;

        controlPacketBuff[count++] = 00;

        // Payload length field: 17, the payload's own size, in the same position as in
        // StartIdentification.
        controlPacketBuff[count++] = 17;

        controlPacketBuff[count++] = (byte) 0xea;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = 05;

        controlPacketBuff[count++] = 00;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = 06;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = 01;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = (byte) 00;

        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, 9, count);

        sendPacket(controlPacketBuff, count);
    }

    private void iPodDataTransfer(byte[] buff, byte initiallength) {
        byte count = 0;
        byte[] controlPacketBuff = new byte[255];
        int i;

        // Data longer than 52 bytes is dropped without sending, which keeps the frame within 64
        // bytes.
        if (initiallength > 52)
            return;

        controlPacketBuff[count++] = (byte) 0xff;
        controlPacketBuff[count++] = (byte) 0x5a;
        controlPacketBuff[count++] = (byte) 0x00;
        // Total frame length is initiallength + 12: 9 header bytes, 00 01, the data and one
        // checksum. A 2-byte request becomes 14 bytes.
        controlPacketBuff[count++] = (byte) (initiallength + 12);
        controlPacketBuff[count++] = (byte) 0x40;
        // The current transaction id and the last received ack id go in bytes 5 and 6, with
        // command 11 in byte 7.
        controlPacketBuff[count++] = gTrandID;
        controlPacketBuff[count++] = glastAck;
        controlPacketBuff[count++] = 11;
        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, count);
        controlPacketBuff[count++] = 00;
        controlPacketBuff[count++] = 1;

        for (i = 0; i < initiallength; i++) {
            controlPacketBuff[count++] = buff[i];
        }

        // The payload checksum covers bytes 9 up to the end of the data.
        controlPacketBuff[count++] = UsbCommUtil.createChecksum(controlPacketBuff, 9, count);

        sendPacket(controlPacketBuff, count);
    }


    private void packetAnalyze(byte[] Preportbuf, int len) {
        // Frames that fail UsbCommUtil.packetChecksum are dropped whole, including any
        // acknowledgement they carry.
        if (UsbCommUtil.packetChecksum(Preportbuf, len)) {
            // Header layout shared with the builders: byte 4 session, 5 transfer id, 6 ack id, 7
            // command.
            byte sessionID = Preportbuf[4];
            byte transferID = Preportbuf[5];
            byte ackTransferID = Preportbuf[6];
            byte commandID = Preportbuf[7];

            // Stored before dispatch, so any reply built below already echoes this frame's id.
            glastAck = ackTransferID;

            // Sync request: session 0x80, command 0 and exactly 26 bytes.
            if ((sessionID == (byte) 0x80) && (commandID == 0x00) && (len == 26)) {
                mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SYNC;
                mfiSendPacketSequence();

            }

            if (sessionID == 0x40) {
                // Every session-0x40 frame advances the id, in addition to the advance after each
                // successful send.
                TrandIDInc();
                // Commands 0 and 10 acknowledge the current step. Sync moves to identify,
                // identify-accepted to session start, session start to step 5, single-frame steps
                // go idle, and the F10 steps chain reverb, echo, mic.
                if (commandID == 0 || commandID == 10) {
                    if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_SYNC) {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDENT;
                        mfiSendPacketSequence();

                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_IDENT_ACK) {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_START_EA;
                        mfiSendPacketSequence();

                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_START_EA) {
                        mfiSequenceState = 5;
                        mfiSendPacketSequence();

                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_SET_PARA) {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_SET_MIX) {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;

                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_SET_CHARGE) {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_SET_MODE) {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_GET_PLAY_TEXIAO)
                    {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_GET_STOP_TEXIAO)
                    {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_SAVE_F10_SETTING)
                    {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_SET_ADVANCED)
                    {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_GET_PARA_NAME)
                    {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_AUDIO_START)
                    {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_SET_PRE_PARA)
                    {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_SET_USERPARA)
                    {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_SET_F10_REV)
                    {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_F10_ECHO;
                        mfiSendPacketSequence();
                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_SET_F10_ECHO)
                    {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_SET_F10_MIC;
                        mfiSendPacketSequence();
                    } else if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_SET_F10_MIC)
                    {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                    }
                }
            }
            // Frames with a payload: command 0x0a carries identification messages and 0x0b carries
            // data.
            if (len > 9) {
                switch (commandID) {
                    case 0x0a:
                        if (len < 15) {
                            break;
                        }
                        // Bytes 9 to 14 hold three 16-bit big-endian values: the marker, a length
                        // and a message id.
                        int message_header = bytea2int(Preportbuf[9], Preportbuf[10]);
                        int data_len = bytea2int(Preportbuf[11], Preportbuf[12]);
                        int message_id = bytea2int(Preportbuf[13], Preportbuf[14]);
                        if (fHidDebug) {
                            Log.d(TAG, "message_head(" + Integer.toHexString(message_header) + ") message_id(" + Integer.toHexString(message_id) + ")" + data_len);
                        }
                        // Only marker 0x4040 with id 0x1d01 is parsed. The info block is data_len
                        // - 6 bytes from offset 15, so data_len 40 gives 34 bytes and needs len of
                        // at least 49.
                        if ((message_header == 0x4040) && ((message_id & 0xffff) == 0x1d01)
                                && data_len >= 6 && data_len - 6 <= len - 15) {
                            Log.d(TAG, "info get");
                            analyzeInfo(Preportbuf, 15, data_len - 6);
                            // Parsing the info message is what moves identification on; the
                            // accepted frame is sent next.
                            mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDENT_ACK;
                            mfiSendPacketSequence();
                        }
                        break;

                    case 0x0b:
                        byte[] data = new byte[256];
                        /* header = 11, footer = 1*/
                        byte data_len2 = (byte) (len - 12);
                        // Data frames have 11 header bytes (9 plus 00 01) and a trailing checksum,
                        // so the data is len - 12 bytes from offset 11. A 14-byte frame yields 2
                        // bytes.
                        for (int i = 0; i < data_len2; i++) {
                            data[i] = Preportbuf[i + 11];
                        }
                        // Acknowledged before dispatch, so the device gets its ack even when
                        // handling starts another send.
                        iPodAck(gTrandID, transferID, (byte) 0x00);
                        dataPacketAnalyze(data, data_len2);
                        break;
                }

            }

        } else {
            if (fHidDebug) {
                Log.e(TAG, "packetAnalyze check error,len:" + len);
            }
        }

    }

    private void dataPacketAnalyze(byte[] buf, byte len) {
        // Dispatches on the first data byte. Update, name, version and key replies set the next
        // step and call mfiSendPacketSequence, which cancels the resend of the step just answered.
        switch (buf[0]) {
            case (byte) 0x94:
                //unlock
                if (fHidDebug) {
                    Log.d(TAG, "CMD_UNLOCK_START_OK");
                }
                // Keeps the 12 code bytes for updateUnlockCode, which step 7 runs.
                for (int i = 0; i < 12; i++) {
                    unlock_code[i] = buf[i + 1];
                }
                mfiSequenceState = 7;
                mfiSendPacketSequence();
                break;

            case (byte) 0x95:
                //check unlock code
                if (fHidDebug) {
                    Log.d(TAG, "CMD_CHECK_UNLOCK_CODE_OK");
                }
                // Only 1 moves on to target selection. Any other value ends the update in idle.
                if (buf[1] == 1) {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_UPDATE_SELECT;
                    mfiSendPacketSequence();
                } else {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                }

                break;
            case UsbCommConstant.CMD_UPDATE_START_OK:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_UPDATE_START_OK");
                }
                // 0xFF asks for the start command again. Any other value moves on to erase.
                if (buf[1] == (byte) 0xff) {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_UPDATE_START;
                } else {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_UPDATE_EARSE;
                }
                mfiSendPacketSequence();
                break;
            case UsbCommConstant.CMD_UPDATE_EARSE_OK:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_UPDATE_EARSE_OK");
                }
                // 0xFF goes back to the start command. Otherwise writing begins at offset 0, which
                // also covers the restart after a failed packet.
                if (buf[1] == (byte) 0xff) {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_UPDATE_START;
                } else {
                    UpdateCurrentIdx = 0;
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_UPDATE_PACKET;
                }
                mfiSendPacketSequence();
                break;
            case UsbCommConstant.CMD_UPDATE_CHOICE_OK:
                //选择
                if (fHidDebug) {
                    Log.d(TAG, "CMD_UPDATE_CHOICE_OK[" + buf[1] + "]");
                }
                if (buf[1] == 1) {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_UPDATE_START;
                    mfiSendPacketSequence();
                } else {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                }
                break;
            case UsbCommConstant.CMD_UPDATE_PACKET_OK:
                //数据包
                byte recStatus = buf[1];
                // Reply layout: status at 1, the device's offset at 2 to 5 read by
                // UsbCommUtil.bytesToInt, and the accepted size at 6. The progress broadcast
                // carries that offset.
                UpdateRecIdx = UsbCommUtil.bytesToInt(buf, 2);
                Bundle bundle = new Bundle();
                bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEVUPGRADEINDEX);
                bundle.putInt("com.zyzx.broadcast.result_int", UpdateRecIdx);
                Intent msgIntent = new Intent("com.zyzx.broadcast.action_main");
                msgIntent.putExtra("com.zyzx.broadcast.bundle", bundle);
                mContext.sendBroadcast(msgIntent);
                byte packetSize = buf[6];
                // Status 1 advances by the size the device reports; 2 resends the same chunk; 0xFF
                // restarts from the start command, after which erase resets the offset. Other
                // values call nothing, so the pending resend repeats the chunk.
                if (recStatus == 1) {
                    if (UpdateRecIdx != UpdateCurrentIdx && fHidDebug) {
                        Log.e(TAG, "packet error " + UpdateCurrentIdx + " " + UpdateRecIdx);
                    }
                    UpdateCurrentIdx += packetSize;
                    // Example: a 100-byte image with 44-byte replies gives offsets 44, 88 and then
                    // 100, and 100 sends the end command.
                    if (UpdateCurrentIdx < UpdateDateFileLength) {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_UPDATE_PACKET;
                        mfiSendPacketSequence();
                    } else {
                        if (fHidDebug) {
                            Log.e(TAG, "packet over reclen[ " + packetSize + "]");
                        }
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_UPDATE_OVER;
                        mfiSendPacketSequence();
                    }
                } else if (recStatus == 2) {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_UPDATE_PACKET;
                    mfiSendPacketSequence();
                } else if (recStatus == (byte) 0xff) {
                    //fail
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_UPDATE_START;
                    mfiSendPacketSequence();
                }
                break;
            case UsbCommConstant.CMD_UPDATE_OVER_OK:
                //升级结束
                if (fHidDebug) {
                    Log.d(TAG, "CMD_UPDATE_OVER_OK");
                }
                // Calling mfiSendPacketSequence in the idle state cancels the pending resend of
                // the end command.
                mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                mfiSendPacketSequence();
                Bundle updateBundle = new Bundle();

                if (fHidDebug) {
                    Log.e(TAG, "packet Update:" + buf[1]);
                }
                // A status other than 0x01, 0xFF, 0xFE or 0xFD still sends the broadcast, but with
                // no result value.
                if (buf[1] == 0x01) {
                    updateBundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEVUPGRADESUCCESS);
                } else if (buf[1] == (byte) 0xff) {
                    updateBundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEVUPGRADEFAIL);
                } else if (buf[1] == (byte) 0xfe) {
                    updateBundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEVUPGRADECKER);
                } else if (buf[1] == (byte) 0xfd) {
                    updateBundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_DEVUPGRADEOVERE);
                }
                Intent updateIntent = new Intent("com.zyzx.broadcast.action_main");
                updateIntent.putExtra("com.zyzx.broadcast.bundle", updateBundle);
                mContext.sendBroadcast(updateIntent);
                //重读声效名称
                if (UpdateSelect > 0x03) {
                    // Effect slots were rewritten, so their names are read again.
                    // RefreshTexiaoName marks the read so that it ends in idle.
                    RefreshTexiaoName();
                }
                break;
            case UsbCommConstant.CMD_SEND_BATTERY:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_BATTERY");
                }

                analyzeBattery(buf, len);
                break;
            case UsbCommConstant.CMD_SEND_G9_PARA:
                //parameter
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_G9_PARA");
                }
                // Three commands share this handling. Only a reply received during GET_PARA ends
                // that step, while other ones are parsed without changing the state.
                analyzeParameter(buf, len);
                if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_GET_PARA) {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                }
                break;
            case UsbCommConstant.CMD_SEND_ALL_PARA:
                //parameter
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_ALL_PARA");
                }
                analyzeParameter(buf, len);
                if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_GET_PARA) {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                }
                break;
            case UsbCommConstant.CMD_SEND_PARAMETER:
                //parameter
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_PARAMETER");
                }
                analyzeParameter(buf, len);
                if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_GET_PARA) {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                }
                break;

            case UsbCommConstant.CMD_SEND_PRESET_NAME:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_PRESET_NAME");
                }
                // The model picks the layout. T9S and T900 share one parser, and other models
                // store nothing.
                if (mfiModle.equals("X2")) {
                    analyzegetPresetNameX2(buf, len);
                } else if (mfiModle.equals("MK2")) {
                    analyzegetPresetNameMK2(buf, len);
                } else if (mfiModle.equals("MK1")) {
                    analyzegetPresetName(buf, len);
                } else if (mfiModle.equals("T9S")) {
                    analyzegetPresetNameT9S(buf, len);
                } else if (mfiModle.equals("T900")) {
                    analyzegetPresetNameT9S(buf, len);
                }
                // The start-up chain continues with effect names if the model has them, otherwise
                // with parameters. The check also clears texiaoFrom.
                if (!mfiHaveTexiaoName()) {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_GET_PARA;
                } else {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_GET_TEXIAO_NAME;
                }
                mfiSendPacketSequence();
                break;
            case UsbCommConstant.CMD_SEND_TEXIAO_NAME:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_TEXIAO_NAME");
                }
                analyzegetTexiaoName(buf, len);
                // texiaoFrom 1 means RefreshTexiaoName asked, so the read ends here. Otherwise the
                // chain goes on to the DSP version or the parameters.
                if (texiaoFrom == 1) {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                } else {
                    if (!mfiHaveDspVersion()) {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_GET_PARA;
                    } else {
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_GET_DSP_VERISON;
                    }
                }
                // Cleared after use, so the next name reply is treated as part of the start-up
                // chain unless another refresh sets it.
                texiaoFrom = 0;
                mfiSendPacketSequence();
                break;

            //数字音频通信协议
            case UsbCommConstant.CMD_TEXT_AUDIO_START_OK:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_TEXT_AUDIO_START_OK");
                }
                break;
            case UsbCommConstant.CMD_SEND_TEXT_AUDIO:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_TEXT_AUDIO");
                }
                break;
            case UsbCommConstant.CMD_SEND_RUN_BASE:
                mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                // buf[3] is the count byte, in the same position GetRunBase and SetRunBase write
                // it.
                analyzeuserPara(buf, buf[3]);

                break;
            case UsbCommConstant.CMD_SEND_DSP_VERSION:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_DSP_VERSION:" + buf[1]);
                }
                if (buf[1] != 0) {
                    // Bytes 1 to 3 form the version, so 1, 2, 0 gives "1.2.0". A first byte of 0
                    // clears the stored version.
                    String mDspVersion = buf[1] + "." + buf[2] + "." + buf[3];
                    ParameterManager.getInstance().setDspVersion(mDspVersion);

                    if (StrUtil.isNotEmpty(ParameterManager.getInstance().getDspVersion())) {
                        Bundle dspVerBundle = new Bundle();
                        dspVerBundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_GETDSPVERSIONSUCCESS);
                        Intent dspIntent = new Intent("com.zyzx.broadcast.action_main");
                        dspIntent.putExtra("com.zyzx.broadcast.bundle", dspVerBundle);
                        mContext.sendBroadcast(dspIntent);
                    }

                    if (fHidDebug) {
                        Log.d(TAG, "DSP_VERSION:" + mDspVersion);
                    }
                } else {
                    ParameterManager.getInstance().setDspVersion(null);
                }

                // Models where mfiHavePara is false (G9M, G8SM, G9ProM) end the chain here without
                // reading parameters.
                if (mfiHavePara()) {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_GET_PARA;
                } else {
                    mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDLE;
                }
                mfiSendPacketSequence();
                break;
            case (byte) 0x8b:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_CHECK_INFO");
                }
                analyzegetKEY(buf, len);
                mfiSequenceState = 25;
                mfiSendPacketSequence();
                break;
            case (byte) 0x8a:
                if (fHidDebug) {
                    Log.d(TAG, "CMD_SEND_MFI_CP");
                }

                analyzesetKEY(buf, len);
                // Order after this reply: preset names, else effect names, else DSP version, else
                // parameters, else numbered step 100. Example: "G9" with "1.1.2" has no preset
                // names but has effect names, so step 26 follows.
                if (!mfiHavePreName()) {
                    if (!mfiHaveTexiaoName()) {
                        if (!mfiHaveDspVersion()) {
                            if (mfiHavePara()) {
                                mfiSequenceState = 14;
                            } else {
                                mfiSequenceState = 100;
                            }
                        } else {
                            mfiSequenceState = 29;
                        }
                    } else {
                        mfiSequenceState = 26;
                    }
                } else {
                    mfiSequenceState = 19;
                }
                mfiSendPacketSequence();
                break;
        }
    }

    private void mfiSendPacketSequence() {
        // Removing the pending runnable first keeps at most one resend queued. The method is
        // called from public methods, from the resend runnable and from the receive thread.
        mResendHandler.removeCallbacks(mResendRunnable);
        switch (mfiSequenceState) {
            case UsbCommConstant.MFI_SEQUENCE_DETECT://detect
                HostDetect();
                if (fHidDebug) {
                    Log.d(TAG, "mfiDecete\n");
                }
                // Counts 1 and 2 stay in detect. At count 3, with StartFrom 1 from mfiReset, the
                // state becomes identify, and the resend below sends StartIdentification 800 ms
                // later.
                decete_count++;
                if (decete_count > 2) {
                    if (StartFrom == 1)
                        mfiSequenceState = UsbCommConstant.MFI_SEQUENCE_IDENT;
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_SYNC://syn
                // A sync request restarts the detect count.
                decete_count = 0;
                iPodAckSync(gTrandID, glastAck, (byte) 0x00);
                if (fHidDebug) {
                    Log.d(TAG, "iPodAckSync");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_IDENT://identify
                StartIdentification(gTrandID, glastAck);
                if (fHidDebug) {
                    Log.d(TAG, "StartIdentification");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_IDENT_ACK://identify accept
                IdentificationAccepted(gTrandID, glastAck);
                if (fHidDebug) {
                    Log.d(TAG, "IdentificationAccepted");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_START_EA://start eaprotocol
                StartEAProtocolSession(gTrandID, glastAck);
                if (fHidDebug) {
                    Log.d(TAG, "StartEAProtocolSession");
                }
                break;
            case 5://get cp serial
                getCpSerail();
                if (fHidDebug) {
                    Log.d(TAG, "getCpSerail");
                }
                break;
            case 6://update unlock
                updateUnlock();
                if (fHidDebug) {
                    Log.d(TAG, "updateUnlock\n");
                }
                break;
            case 7://update unlock code
                updateUnlockCode();
                if (fHidDebug) {
                    Log.d(TAG, "updateUnlockCode\n");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_UPDATE_SELECT://update select
                updateSelect();
                if (fHidDebug) {
                    Log.d(TAG, "updateSelect\n");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_UPDATE_START://update start
                updateStart();
                if (fHidDebug) {
                    Log.d(TAG, "updateStart");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_UPDATE_PACKET://update packet
                updatePacket();
                break;
            case UsbCommConstant.MFI_SEQUENCE_UPDATE_OVER://update over
                updateOver();
                if (fHidDebug) {
                    Log.d(TAG, "updateOver");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_UPDATE_EARSE:
                updateEarse();
                if (fHidDebug) {
                    Log.d(TAG, "updateEarse");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_GET_PARA://get para
                getParameter();
                if (fHidDebug) {
                    Log.d(TAG, "getpara");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_SET_PARA:
                SetPara();
                if (fHidDebug) {
                    Log.d(TAG, "setpara");
                }

                break;
            case UsbCommConstant.MFI_SEQUENCE_SET_MODE:
                SetMode();
                if (fHidDebug) {
                    Log.d(TAG, "setmode");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_GET_PARA_NAME:
                GetParaName();
                if (fHidDebug) {
                    Log.d(TAG, "GetParaName");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_SET_PRE_PARA:
                SetRepPara();
                if (fHidDebug) {
                    Log.d(TAG, "SetRepPara");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_SET_ADVANCED:
                sendCyxz();
                if (fHidDebug) {
                    Log.d(TAG, "getcyxz");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_GET_PLAY_TEXIAO:
                sendPlayTexiao();
                if (fHidDebug) {
                    Log.d(TAG, "getpalyTexiao");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_AUDIO_START:
                Getaudio();
                if (fHidDebug) {
                    Log.d(TAG, "Getaudio");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_GET_TEXIAO_NAME:
                GetTexiaoName();
                if (fHidDebug) {
                    Log.d(TAG, "GetTexiaoName");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_GET_DSP_VERISON: {
                GetDSPVerison();
                if (fHidDebug) {
                    Log.d(TAG, "GetDSPVersion");
                }
                break;
            }
            case UsbCommConstant.MFI_SEQUENCE_SET_USERPARA:
                SetRunBase();
                if (fHidDebug) {
                    Log.d(TAG, "SetRunBase");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_GET_USERPARA:
                GetRunBase();
                if (fHidDebug) {
                    Log.d(TAG, "GetRunBase");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_GET_STOP_TEXIAO:
                sendStopTexiao();
                if (fHidDebug) {
                    Log.d(TAG, "getstopTexiao");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_SET_F10_REV:
                SetF10Rev();
                if (fHidDebug) {
                    Log.d(TAG, "SetF10Rev");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_SET_F10_ECHO:
                SetF10Echo();
                if (fHidDebug) {
                    Log.d(TAG, "SetF10Echo");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_SET_F10_MIC:
                SetF10Mic();
                if (fHidDebug) {
                    Log.d(TAG, "SetF10Mic");
                }
                break;
            case UsbCommConstant.MFI_SEQUENCE_SAVE_F10_SETTING:
                SaveF10Para();
                if (fHidDebug) {
                    Log.d(TAG, "SaveF10Para");
                }
                break;
        }
        // resend the current step unless the sequence is finished
        if (mfiSequenceState != UsbCommConstant.MFI_SEQUENCE_IDLE) {
            // Erase gets 3000 ms before a repeat, and every other unfinished step gets 800 ms.
            if (mfiSequenceState == UsbCommConstant.MFI_SEQUENCE_UPDATE_EARSE)
                mResendHandler.postDelayed(mResendRunnable, 3000);
            else
                mResendHandler.postDelayed(mResendRunnable, 800);
        }

    }


    private boolean mfiHavePreName() {
        // Needs both strings non-empty. MK1 has preset names except on "1.0.0"; MK2, T9S, T900 and
        // T8S always do; X2 and all other models do not.
        if (StrUtil.isNotEmpty(mfiModle)) {
            if (StrUtil.isNotEmpty(mfiFirmware)) {
                if (mfiModle.equals("MK1")) {
                    return !mfiFirmware.equals("1.0.0");
                } else if (mfiModle.equals("X2")) {
                    return false;
                } else if (mfiModle.equals("MK2")) {
                    return true;
                } else if (mfiModle.equals("T9S")) {
                    return true;
                } else if (mfiModle.equals("T900")) {
                    return true;
                } else if (mfiModle.equals("T8S")) {
                    return true;
                }
            }
        }

        return false;

    }


    private boolean mfiHavePara() {
        // True unless the model is G9M, G8SM or G9ProM, so it is also true before the info items
        // arrive.
        if (StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware)) {
            if (mfiModle.equals("G9M")) {
                return false;
            }
            if (mfiModle.equals("G8SM")) {
                return false;
            }
            if (mfiModle.equals("G9ProM")) {
                return false;
            }
        }

        return true;
    }


    public boolean CheckVersionAfter(int ver){
        // Folds "a.b.c" into a * 100 + b * 10 + c, so "1.1.2" becomes 112, and tests strictly
        // greater. A firmware string without three numeric parts makes parseInt throw.
        String[] ver_ss = mfiFirmware.split("\\.");
        //"1.1.2"
        int ver_s = (Integer.parseInt(ver_ss[0])*100 + Integer.parseInt(ver_ss[1])*10 + Integer.parseInt(ver_ss[2]));
        return (ver_s>ver);
    }

    public boolean CheckVHDersionAfter(int ver){
        // Same folding for the hardware string. "2.0.0" gives 200, which passes the test against
        // 199 in mfiHaveCharge.
        String[] ver_ss = mfiHardWare.split("\\.");
        //"1.1.2"
        int ver_s = (Integer.parseInt(ver_ss[0])*100 + Integer.parseInt(ver_ss[1])*10 + Integer.parseInt(ver_ss[2]));
        return (ver_s>ver);
    }

    private boolean mfiHaveTexiaoName(){
        // Clears texiaoFrom on every call, so RefreshTexiaoName must set it afterwards.
        texiaoFrom = 0;
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware) ) {
            if (mfiModle.equals("T9S")) {
                return true;
            } else if (mfiModle.equals("T900")) {
                    return true;
            } else if (mfiModle.equals("T8S")) {
                return true;
            } else if (mfiModle.equals("G9")) {
                return true;
            } else if (mfiModle.equals("G9Pro")) {
                return true;
            } else if (mfiModle.equals("G8S")) {
                return true;
            } else if (mfiModle.equals("GX")) {
                return true;
            }
        }
        return false;
    }

    private int mfiGetTexiaoCnt(){
        // Number of effect slots per model. Other models get 0, which makes PlayTexiao and
        // updateStartTX refuse every non-negative index.
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware) ){
            if(mfiModle.equals("T9S")){
                return 9;
            }else if(mfiModle.equals("T900")){
                return 6;
            }else if(mfiModle.equals("T8S")){
                return 8;
            }else if(mfiModle.equals("G9")){
                return 6;
            }else if(mfiModle.equals("G9Pro")){
                return 6;
            }else if(mfiModle.equals("G8S")){
                return 4;
            }else if(mfiModle.equals("GX")){
                return 7;
            }
        }
        return 0;
    }

    public boolean mfiHaveChannel4Setting(){
        // Channel 4 support: T9S needs a folded firmware of at least 110, T900 and G9 at least
        // 109, and G9Pro always has it.
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware)) {
            if (mfiModle.equals("T9S")) {
                if (CheckVersionAfter(109))
                    return true;
            }else if(mfiModle.equals("T900")){
                if (CheckVersionAfter(108))
                    return true;
            }else if(mfiModle.equals("G9")){
                if (CheckVersionAfter(108))
                    return true;
            }else if(mfiModle.equals("G9Pro")){
                return true;
            }
        }
        return false;
    }

    public boolean mfiHaveDspVersion(){
        // A DSP version read is part of the start-up chain for G9M above 107, G9 above 111, and
        // always for G8S, G8SM, G9ProM and G9Pro.
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware)) {
            if (mfiModle.equals("G9M")) {
                if (CheckVersionAfter(107))
                    return true;
            }else if(mfiModle.equals("G9")) {
                if (CheckVersionAfter(111))
                    return true;
            }else if(mfiModle.equals("G8S")) {
                return true;
            }else if(mfiModle.equals("G8SM")) {
                return true;
            }else if(mfiModle.equals("G9ProM")) {
                return true;
            }else if(mfiModle.equals("G9Pro")) {
                return true;
            }
        }
        return false;
    }

    public boolean mfiHaveUserPara(){
        // User parameter support: G9 above 111, T9S above 114, and always for G8S and G9Pro.
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware)) {
            if (mfiModle.equals("G9")) {
                if (CheckVersionAfter(111))
                    return true;
            }else if(mfiModle.equals("G8S")){
                return true;
            }else if(mfiModle.equals("G9Pro")){
                return true;
            }else if(mfiModle.equals("T9S")){
                if (CheckVersionAfter(114))
                    return true;
            }
        }
        return false;
    }

    public boolean mfiHaveUSBvolCtrl(){
        // Decides whether setParameterG9Mode02 appends the charge and USB play bytes: G9 above
        // 112, and always for G8S and G9Pro.
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware)) {
            if (mfiModle.equals("G9")) {
                if (CheckVersionAfter(112))
                    return true;
            }else if(mfiModle.equals("G8S")){
                return true;
            }else if(mfiModle.equals("G9Pro")){
                return true;
            }
        }
        return false;
    }

    public boolean mfiHaveCharge(){
        // Also needs the hardware string. G9 requires both firmware above 112 and hardware above
        // 199, for example "1.1.3" with "2.0.0".
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware) && StrUtil.isNotEmpty(mfiHardWare)) {
            if (mfiModle.equals("G9")) {
                if (CheckVersionAfter(112)&& CheckVHDersionAfter(199))
                    return true;
            }else if(mfiModle.equals("G8S")){
                return true;
            }else if(mfiModle.equals("G9Pro")){
                return true;
            }
        }
        return false;
    }

    public boolean mfiHaveTxVol(){
        // G9 above 113, and always for G9Pro and G8S.
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware)) {
            if (mfiModle.equals("G9")) {
                if (CheckVersionAfter(113))
                    return true;
            }else if(mfiModle.equals("G9Pro")){
                return true;
            }else if(mfiModle.equals("G8S")){
                return true;
            }
        }
        return false;
    }

    public boolean mfiHaveDenoiseHigh(){
        // Only G9Pro above 113. This picks the 9-value user parameter form in GetRunBase and
        // SetRunBase.
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware)  ) {
            if (mfiModle.equals("G9Pro")) {
                if (CheckVersionAfter(113))
                    return true;
            }
        }
        return false;
    }

    public boolean mfiHaveLianChang(){
        // Only G9Pro above 114.
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware)  ) {
            if (mfiModle.equals("G9Pro")) {
                if (CheckVersionAfter(114))
                    return true;
            }
        }
        return false;
    }

    public int mfiGetTexiaoLen(){
        // Slot size in bytes per model. G9Pro keeps per-slot sizes in mfiGetTexiaoLenG9pro and
        // gets 0 here.
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware)) {
            if (mfiModle.equals("T9S")) {
                return 0x60000;
            } else if (mfiModle.equals("T900")) {
                return 0x70000;
            } else if (mfiModle.equals("T8S")) {
                return 0x60000;
            } else if (mfiModle.equals("G9")) {
                return 0x60000;
            } else if (mfiModle.equals("G8S")) {
                return 0xC0000;
            } else if (mfiModle.equals("GX")) {
                return 0x60000;
            }
        }
        return 0;
    }

    public int mfiGetTexiaoAddrDif(int id){
        // Offset of slot id from the effect area start: size * id, so T900 slot 2 sits at 0xE0000.
        // G9Pro looks up TEXIAOSIZE_G9P.
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware))  {
            if (mfiModle.equals("T9S")) {
                return 0x60000 * id;
            } else if (mfiModle.equals("T900")) {
                return 0x70000 * id;
            } else if (mfiModle.equals("T8S")) {
                return 0x60000 * id;
            } else if (mfiModle.equals("G9")) {
                return 0x60000 * id;
            } else if (mfiModle.equals("G8S")) {
                return 0xC0000 * id;
            } else if (mfiModle.equals("GX")) {
                return 0x60000 * id;
            } else if (mfiModle.equals("G9Pro")){
                return TEXIAOSIZE_G9P[id];
            }
        }
        return 0;
    }
    public int mfiGetTexiaoLenG9pro(int id){
        // Valid ids are 0 to 5, the length of G9PRO_TX_LN.
        if(id>=6 || id<0){
            return 0;
        }
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware)) {
            return G9PRO_TX_LN[id];
        }
        return 0;
    }

    public int mfiGetTexiaoStartAddr(){
        // Base address per model. Unknown models also get 0x1009000C.
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware)) {
            if (mfiModle.equals("T9S")) {
                return 0x1009000C;
            }else if(mfiModle.equals("T900")) {
                return 0x1009000C;
            }else if(mfiModle.equals("T8S")) {
                return 0x1009000C;
            }else if(mfiModle.equals("G9")) {
                return 0x1006000C;
            }else if(mfiModle.equals("G8S")) {
                return 0x1006000C;
            }else if(mfiModle.equals("GX")) {
                return 0x1009000C;
            }else if(mfiModle.equals("G9Pro")) {
                return 0x3000000C;
            }
        }
        return 0x1009000C;
    }

    public boolean CheckVersion(){
        //"1.1.2"
        String[] ver_ss = mfiFirmware.split("\\.");
        // Chooses between parameter variants 2 and 1 in getParameter: MK1 and MK2 above 101, X2
        // above 100, and false for any other model.
        int ver_s = (Integer.parseInt(ver_ss[0])*100 + Integer.parseInt(ver_ss[1])*10 + Integer.parseInt(ver_ss[2]));
        if(mfiModle.trim().equals(("MK1"))) {
            return (ver_s > 101);
        }else if(mfiModle.trim().equals(("X2"))){
            return (ver_s > 100);
        }else if(mfiModle.trim().equals(("MK2"))){
            return (ver_s > 101);
        }else{
            return false;
        }
    }

    public byte getSubPara(){
        //"1.1.2"
        String[] ver_ss = mfiFirmware.split("\\.");
        // Firmware is parsed before the model test, so it must be a valid version for every model.
        // 0 means there is no model-specific variant.
        int ver_s = (Integer.parseInt(ver_ss[0])*100 + Integer.parseInt(ver_ss[1])*10 + Integer.parseInt(ver_ss[2]));
        if(mfiModle.trim().equals(("T900"))) {
            return CheckT900MainVersion();
        }else if(mfiModle.trim().equals(("T9S"))) {
            // T9S gives 3 above 109, else 2. G9 gives 3 above 112, 2 above 108, else 1. T900
            // returns CheckT900MainVersion, from 1 to 4.
            if(ver_s > 109)
                return 3;
            else
                return 2;
        }else if(mfiModle.trim().equals(("G9"))) {
            if(ver_s > 112)
                return 3;
            else if(ver_s > 108)
                return 2;
            else
                return 1;
        }else {
            return 0;
        }
    }

    public boolean MK2CheckVersionAfter(int val){
        //"1.1.2"
        String[] ver_ss = mfiFirmware.split("\\.");
        // Same folding as CheckVersionAfter, but it is also false for any model other than MK2.
        int ver_s = (Integer.parseInt(ver_ss[0])*100 + Integer.parseInt(ver_ss[1])*10 + Integer.parseInt(ver_ss[2]));
        if(mfiModle.trim().equals(("MK2"))) {
            return (ver_s > val);
        }else {
            return false;
        }
    }

    public boolean X2SCheckVersionAfter(int val){
        //"1.1.2"
        String[] ver_ss = mfiFirmware.split("\\.");
        // Same folding, but it is also false for any model other than X2.
        int ver_s = (Integer.parseInt(ver_ss[0])*100 + Integer.parseInt(ver_ss[1])*10 + Integer.parseInt(ver_ss[2]));
        if(mfiModle.trim().equals(("X2"))) {
            return (ver_s > val);
        }else {
            return false;
        }
    }

    public boolean MK1CheckVersionAfter(int val){
        //"1.1.2"
        String[] ver_ss = mfiFirmware.split("\\.");
        // Same folding, but it is also false for any model other than MK1.
        int ver_s = (Integer.parseInt(ver_ss[0])*100 + Integer.parseInt(ver_ss[1])*10 + Integer.parseInt(ver_ss[2]));
        if(mfiModle.trim().equals(("MK1"))) {
            return (ver_s > val);
        }else {
            return false;
        }
    }

    public byte CheckT900MainVersion() {
        String[] ver_ss = mfiHardWare.split("\\.");
        // Hardware below 400, for example "3.9.9" folding to 399, gives 1 without reading the
        // firmware.
        int ver_s = (Integer.parseInt(ver_ss[0])*100 + Integer.parseInt(ver_ss[1])*10 + Integer.parseInt(ver_ss[2]));
        if(ver_s < 400)
            return 1;
        String[] ver_ss2 = mfiFirmware.split("\\.");
        // From hardware 400 up: firmware below 103 gives 2, below 109 gives 3, and 109 or more
        // gives 4.
        int ver_s2 = (Integer.parseInt(ver_ss2[0])*100 + Integer.parseInt(ver_ss2[1])*10 + Integer.parseInt(ver_ss2[2]));
        if(ver_s2 < 103)
            return 2;
        else if(ver_s2 < 109)
            return 3;
        else
            return 4;
    }

    public boolean isG9p_show_tx() {
        return g9p_show_tx;
    }

    public void setG9p_show_tx(boolean g9p_show_tx) {
        this.g9p_show_tx = g9p_show_tx;
    }

    public boolean isG9p_show_normal() {
        return g9p_show_normal;
    }

    public void setG9p_show_normal(boolean g9p_show_normal) {
        this.g9p_show_normal = g9p_show_normal;
    }

    public boolean isG9p_show_effect() {
        return g9p_show_effect;
    }

    public void setG9p_show_effect(boolean g9p_show_effect) {
        this.g9p_show_effect = g9p_show_effect;
    }

    public boolean isG9p_show_led() {
        return g9p_show_led;
    }

    public void setG9p_show_led(boolean g9p_show_led) {
        this.g9p_show_led = g9p_show_led;
    }

    public boolean isG9p_show_device() {
        return g9p_show_device;
    }

    public void setG9p_show_device(boolean g9p_show_device) {
        this.g9p_show_device = g9p_show_device;
    }

    public boolean isG9p_show_update() {
        return g9p_show_update;
    }

    public void setG9p_show_update(boolean g9p_show_update) {
        this.g9p_show_update = g9p_show_update;
    }

    public static JSONArray getF10EffectList() {
        return f10EffectList;
    }

    public static void setF10EffectList(JSONArray f10EffectList) {
        UsbHIDHandler.f10EffectList = f10EffectList;
    }

    private void mfiReset(){
        // Puts the protocol and the cached device data back to their start values before a new
        // connection.
        decete_count = 0;
        gTrandID = 0x01;
        glastAck = 0x00;
        StartFrom = 1;
        // Clearing the lengths and first bytes means a resend after the reset finds nothing
        // queued, so SetPara and SetRepPara end their steps.
        set_para_buffer_len = 0;
        set_para_buffer[0] = 0;
        set_pre_para_buffer_len = 0;
        set_pre_para_buffer[0] = 0;
        set_cyzx_buffer_len = 0;
        set_cyzx_buffer[0] = 0;
        f10_setting_rev[0] = 0;
        f10_setting_echo[0] = 0;
        f10_setting_mic[0] = 0;
        // "no" names no model in any check, so capability tests fall to their defaults until the
        // info items arrive.
        mfiFirmware = "no";
        mfiModle = "no";
        texiaoFrom = 0;
        g9p_show_tx = false;
        g9p_show_normal = false;
        g9p_show_led = false;
        g9p_show_device = false;
        g9p_show_update = false;
        g9p_show_effect = false;
        // Removing index 0 len times empties the array while keeping the same object shared.
        int len = f10EffectList.length();
        for(int i=0;i<len;i++)
            f10EffectList.remove(0);
        // The cached names, DSP version and user parameters in ParameterManager are cleared so a
        // new device does not show the previous one's values.
        ParameterManager.getInstance().setTexiaoStr(null);
        ParameterManager.getInstance().setDspVersion(null);
        ParameterManager.getInstance().resetUserPara();
    }

    // two bytes, high byte first, to an unsigned 16-bit value
    private int bytea2int(byte high, byte low){
        // Example: 0x01 and 0x9A give 0x019A, which is 410.
        return ((high & 0xFF) << 8) + (low & 0xFF);
    }

    private int checkParameterG8S(SettingParameter parameter){
        return 0;
    }

    private int checkParameterG9(SettingParameter parameter){
        return 0;
    }

    private int checkParameterG9Pro(SettingParameter parameter){
        return 0;
    }

    private int checkParameterT900(SettingParameter parameter){
        return 0;
    }

    private int checkParameterT9S(SettingParameter parameter){
        return 0;
    }

    /**
     * Reads the IN endpoint and rebuilds frames from one or more transfers. Each complete frame
     * goes to packetAnalyze on this thread, so replies and step changes also happen here.
     */
    public class RecThread extends Thread {
        private volatile boolean bRun = true;
        public RecThread() {
            // A new reader starts by waiting for the start of a frame.
            mfiIsFirstPacket = true;
        }
        public void stopRun() {
            // Volatile, so the loop sees the change at its next check, which comes after the
            // current read returns.
            bRun = false;
            mfiIsFirstPacket = true;
        }
        @Override
        public void run() {
            super.run();
            while(bRun){
                if (null != usbDeviceConnection && null != epHIDIn) {
                    byte[] recv;
                    int recvBytes;
                    try {
                        recv = new byte[epHIDIn.getMaxPacketSize()];
                        // Waits up to 1000 ms for one transfer of up to the endpoint's max packet
                        // size. An exception skips to the next read.
                        recvBytes = usbDeviceConnection.bulkTransfer(epHIDIn, recv, epHIDIn.getMaxPacketSize(), 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }

                    if (recvBytes > 0) {
                        // Six-byte transfers are first tested for the host detect pattern.
                        // Otherwise they go through the same reassembly as every other size.
                        if(recvBytes==6){
                            // FF 55 02 xx EE: host detect
                            if((recv[0]&0xFF)==0xFF && recv[1]==0x55 && recv[2]==0x02 &&
                                    recv[4] == (byte)0xEE){
                                // The answer is the same detect frame, and any half-built frame is
                                // discarded.
                                HostDetect();
                                mfiIsFirstPacket = true;
                                leftLen = 0;
                                recBufferIdx = 0;
                                continue;
                            }else if(mfiIsFirstPacket){
                                // FF 5A + 16-bit length: start of a packet that may span several transfers
                                if((recv[0]&0xFF)==0xFF && recv[1]==0x5A){
                                    // Frame length comes from bytes 2 and 3. A length equal to
                                    // this transfer means a whole frame; a longer one, up to 4096,
                                    // means more transfers follow. A length shorter than the
                                    // transfer matches neither branch, and the data is dropped.
                                    int packetLen = bytea2int(recv[2],recv[3]);
                                    if(packetLen==recvBytes){//完整包
                                        leftLen = 0;
                                        recBufferIdx = 0;
                                        recBufferlen = 0;
                                        packetAnalyze(recv,packetLen);
                                    }
                                    else if(packetLen>recvBytes && packetLen<=rec_buffer.length){
                                        for(int i=0;i<recvBytes;i++)
                                            rec_buffer[i] = recv[i];
                                        mfiIsFirstPacket = false;
                                        leftLen = packetLen-recvBytes;
                                        recBufferIdx = recvBytes;
                                        recBufferlen = packetLen;
                                    }
                                }
                                else{
                                    // Data that does not begin with FF 5A while waiting for a
                                    // frame start is discarded.
                                    mfiIsFirstPacket = true;
                                    leftLen = 0;
                                    recBufferIdx = 0;
                                    recBufferlen = 0;
                                }
                            }
                            else{
                                // Copies only the missing bytes. With a 100-byte frame and 64-byte
                                // transfers, the first transfer buffers 64 and leaves 36, and the
                                // second copies 36 bytes to 64..99 before the frame is analysed.
                                int copyLen = Math.min(recvBytes, leftLen);
                                for(int i=0;i<copyLen;i++)
                                    rec_buffer[recBufferIdx+i] = recv[i];
                                if(leftLen>recvBytes){
                                    recBufferIdx = recBufferIdx + recvBytes;
                                    leftLen = leftLen-recvBytes;
                                }else{
                                    mfiIsFirstPacket = true;
                                    leftLen = 0;
                                    packetAnalyze(rec_buffer,recBufferlen);
                                }
                            }
                        }
                        else {
                            // Same reassembly as the six-byte branch, without the host detect
                            // test.
                            if(mfiIsFirstPacket){
                                if((recv[0]&0xFF)==0xFF && recv[1]==0x5A){
                                    int packetLen = bytea2int(recv[2],recv[3]);
                                    if(packetLen==recvBytes){//完整包
                                        leftLen = 0;
                                        recBufferIdx = 0;
                                        recBufferlen = 0;
                                        packetAnalyze(recv,packetLen);
                                    }
                                    else if(packetLen>recvBytes && packetLen<=rec_buffer.length){
                                        for(int i=0;i<recvBytes;i++)
                                            rec_buffer[i] = recv[i];
                                        mfiIsFirstPacket = false;
                                        leftLen = packetLen-recvBytes;
                                        recBufferIdx = recvBytes;
                                        recBufferlen = packetLen;
                                    }
                                }
                                else{
                                    mfiIsFirstPacket = true;
                                    leftLen = 0;
                                    recBufferIdx = 0;
                                    recBufferlen = 0;
                                }
                            }
                            else{
                                // Continuation bytes go after those already collected. Any extra
                                // bytes in the last transfer are ignored.
                                int copyLen = Math.min(recvBytes, leftLen);
                                for(int i=0;i<copyLen;i++)
                                    rec_buffer[recBufferIdx+i] = recv[i];
                                if(leftLen>recvBytes){
                                    recBufferIdx = recBufferIdx + recvBytes;
                                    leftLen = leftLen-recvBytes;
                                }else{
                                    mfiIsFirstPacket = true;
                                    leftLen = 0;
                                    // The full frame is handed over with the length from its
                                    // header, not the number of bytes in the last transfer.
                                    packetAnalyze(rec_buffer,recBufferlen);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Keeps the connected device's model, firmware and hardware strings and answers feature and
 * flash-layout questions from them. It also runs a thread that rebuilds framed reports from USB IN
 * transfers. The feature checks turn an "a.b.c" version into a*100+b*10+c and compare it with a
 * threshold for each model. Most state is static, so every instance and RecThread share it.
 * mfiReset puts that state back to its defaults and clears the matching ParameterManager data.
 * RecThread reads nothing until usbDeviceConnection and epHIDIn are both non-null, then passes
 * whole frames to packetAnalyze and host-detect reports to HostDetect.
 */
package com.caltaren.mivsn.util;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import com.caltaren.mivsn.model.SettingParameter;

import org.json.JSONArray;

public class UsbHIDHandler {
    /**
     * Static frame-assembly state: recBufferlen is the total frame length, recBufferIdx is the
     * next write position in rec_buffer, and leftLen is the number of bytes still expected.
     */
    private static int set_para_buffer_len=0,decete_count=0,recBufferlen=0,recBufferIdx,leftLen;
    private static JSONArray f10EffectList=new JSONArray();
    private static byte gTrandID = 0x01,glastAck = 0x00;
    private String mfiModle;
    private String mfiFirmware;
    private String mfiHardWare;
    private UsbEndpoint epHIDIn = null;

    private static int texiaoFrom;
    private static int StartFrom,set_pre_para_buffer_len=0,set_cyzx_buffer_len=0;
    private static boolean mfiIsFirstPacket;
    /**
     * rec_buffer collects a frame that spans several transfers, and its 4096-byte length is the
     * largest frame length the receive thread accepts.
     */
    private static byte[] rec_buffer = new byte[4096],set_para_buffer = new byte[64],set_cyzx_buffer= new byte[20];
    private static byte[] set_pre_para_buffer = new byte[64];
    private static byte[] f10_setting_rev = new byte[64],f10_setting_echo=new byte[64],f10_setting_mic = new byte[64];

    private boolean g9p_show_tx=false,g9p_show_normal=false,g9p_show_led=false,g9p_show_device=false,g9p_show_update=false,g9p_show_effect=false;

    /**
     * Byte offset of each of the six G9Pro effect slots; each entry is the sum of the G9PRO_TX_LN
     * lengths before it, e.g. entry 4 = 3*983040 + 327680 = 3276800.
     */
    private static int[] TEXIAOSIZE_G9P={0,983040,1966080,2949120,3276800,3604480};
    /**
     * Length of each G9Pro effect slot, indexed the same way as TEXIAOSIZE_G9P.
     */
    private static int[] G9PRO_TX_LN={983040,983040,983040,327680,327680,327680};

    private UsbDeviceConnection usbDeviceConnection;


    /**
     * Strict comparison: "1.1.2" gives 100+10+2 = 112, so CheckVersionAfter(111) is true and
     * CheckVersionAfter(112) is false. The string needs at least three numeric dot-separated
     * parts; otherwise parseInt throws NumberFormatException or the index throws
     * ArrayIndexOutOfBoundsException. The encoding stays unique only while the middle and last
     * parts are 0–9.
     */
    public boolean CheckVersionAfter(int ver){
        String[] ver_ss = mfiFirmware.split("\\.");
        //"1.1.2"
        int ver_s = (Integer.parseInt(ver_ss[0])*100 + Integer.parseInt(ver_ss[1])*10 + Integer.parseInt(ver_ss[2]));
        return (ver_s>ver);
    }

    /**
     * Same encoding applied to the hardware string; mfiHaveCharge uses 199 here, so hardware
     * "2.0.0" (200) passes.
     */
    public boolean CheckVHDersionAfter(int ver){
        String[] ver_ss = mfiHardWare.split("\\.");
        //"1.1.2"
        int ver_s = (Integer.parseInt(ver_ss[0])*100 + Integer.parseInt(ver_ss[1])*10 + Integer.parseInt(ver_ss[2]));
        return (ver_s>ver);
    }

    private boolean mfiHaveTexiaoName(){
        // Clears texiaoFrom as a side effect on every call, whatever the result.
        texiaoFrom = 0;
        // After mfiReset both strings are "no", which passes the non-empty test but matches no
        // model, so the result is false.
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

    /**
     * Number of effect slots per model; the G9Pro count of 6 matches the length of both G9Pro slot
     * tables.
     */
    private int mfiGetTexiaoCnt(){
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

    /**
     * G9Pro qualifies with any firmware; the other models need firmware strictly above the
     * threshold, e.g. T9S "1.1.0" (110) qualifies and "1.0.9" (109) does not.
     */
    public boolean mfiHaveChannel4Setting(){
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

    /**
     * The model string is tested without trimming, so it must match exactly.
     */
    public boolean mfiHaveDspVersion(){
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
        // This check also needs a hardware string; G9 needs firmware above 112 and hardware above
        // 199 at the same time.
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
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware)  ) {
            if (mfiModle.equals("G9Pro")) {
                if (CheckVersionAfter(113))
                    return true;
            }
        }
        return false;
    }

    public boolean mfiHaveLianChang(){
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware)  ) {
            if (mfiModle.equals("G9Pro")) {
                if (CheckVersionAfter(114))
                    return true;
            }
        }
        return false;
    }

    /**
     * G9Pro is not listed and gets 0; its slot lengths come from mfiGetTexiaoLenG9pro.
     */
    public int mfiGetTexiaoLen(){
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

    /**
     * Offset of slot id from the effect start address. Fixed-size models multiply, e.g. T900 with
     * id 2 gives 0xE0000. G9Pro reads the table instead, so id must be 0–5 or the index throws.
     */
    public int mfiGetTexiaoAddrDif(int id){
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
        // The range check keeps the index inside G9PRO_TX_LN; the model itself is not compared,
        // only checked to be non-empty.
        if(id>=6 || id<0){
            return 0;
        }
        if(StrUtil.isNotEmpty(mfiModle) && StrUtil.isNotEmpty(mfiFirmware)) {
            return G9PRO_TX_LN[id];
        }
        return 0;
    }

    /**
     * Any unmatched or empty model falls back to the same address as the T-series models.
     */
    public int mfiGetTexiaoStartAddr(){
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

    /**
     * The firmware is parsed before the model is compared, so every model, even one that returns
     * false, needs a parseable firmware string; trim() tolerates padded model strings.
     */
    public boolean CheckVersion(){
        //"1.1.2"
        String[] ver_ss = mfiFirmware.split("\\.");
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

    /**
     * Picks a level for each model. For G9, "1.1.3" (113) gives 3, "1.1.0" (110) gives 2 and
     * "1.0.8" (108) gives 1. T900 delegates to CheckT900MainVersion and ignores ver_s. Unknown
     * models get 0 but still need parseable firmware.
     */
    public byte getSubPara(){
        //"1.1.2"
        String[] ver_ss = mfiFirmware.split("\\.");
        int ver_s = (Integer.parseInt(ver_ss[0])*100 + Integer.parseInt(ver_ss[1])*10 + Integer.parseInt(ver_ss[2]));
        if(mfiModle.trim().equals(("T900"))) {
            return CheckT900MainVersion();
        }else if(mfiModle.trim().equals(("T9S"))) {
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

    /**
     * The same strict firmware comparison, true only when the trimmed model is exactly MK2; X2S
     * and MK1 below follow the same pattern for their models.
     */
    public boolean MK2CheckVersionAfter(int val){
        //"1.1.2"
        String[] ver_ss = mfiFirmware.split("\\.");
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
        int ver_s = (Integer.parseInt(ver_ss[0])*100 + Integer.parseInt(ver_ss[1])*10 + Integer.parseInt(ver_ss[2]));
        if(mfiModle.trim().equals(("MK1"))) {
            return (ver_s > val);
        }else {
            return false;
        }
    }

    /**
     * Hardware below 400 returns 1 without reading the firmware. Otherwise the firmware bands are
     * below 103 → 2, 103–108 → 3, 109 and up → 4; e.g. hardware "4.0.0" with firmware "1.0.5"
     * (105) gives 3.
     */
    public byte CheckT900MainVersion() {
        String[] ver_ss = mfiHardWare.split("\\.");
        int ver_s = (Integer.parseInt(ver_ss[0])*100 + Integer.parseInt(ver_ss[1])*10 + Integer.parseInt(ver_ss[2]));
        if(ver_s < 400)
            return 1;
        String[] ver_ss2 = mfiFirmware.split("\\.");
        int ver_s2 = (Integer.parseInt(ver_ss2[0])*100 + Integer.parseInt(ver_ss2[1])*10 + Integer.parseInt(ver_ss2[2]));
        if(ver_s2 < 103)
            return 2;
        else if(ver_s2 < 109)
            return 3;
        else
            return 4;
    }

    /**
     * These display flags belong to each instance, unlike most of the state, and mfiReset sets
     * them all back to false.
     */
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

    /**
     * Returns the shared static list by reference, so callers see and change the live list.
     */
    public static JSONArray getF10EffectList() {
        return f10EffectList;
    }

    public static void setF10EffectList(JSONArray f10EffectList) {
        UsbHIDHandler.f10EffectList = f10EffectList;
    }

    /**
     * Returns protocol counters, buffers, device identity and flags to their start values. Only
     * the first byte of each settings buffer is zeroed, along with its length.
     */
    private void mfiReset(){
        decete_count = 0;
        gTrandID = 0x01;
        glastAck = 0x00;
        StartFrom = 1;
        set_para_buffer_len = 0;
        set_para_buffer[0] = 0;
        set_pre_para_buffer_len = 0;
        set_pre_para_buffer[0] = 0;
        set_cyzx_buffer_len = 0;
        set_cyzx_buffer[0] = 0;
        f10_setting_rev[0] = 0;
        f10_setting_echo[0] = 0;
        f10_setting_mic[0] = 0;
        // "no" is non-empty but matches no model, so the feature checks return false until real
        // identity strings are stored.
        mfiFirmware = "no";
        mfiModle = "no";
        texiaoFrom = 0;
        g9p_show_tx = false;
        g9p_show_normal = false;
        g9p_show_led = false;
        g9p_show_device = false;
        g9p_show_update = false;
        g9p_show_effect = false;
        // The count is taken before the loop because each remove shrinks the array; removing index
        // 0 that many times empties the list in place, so anyone holding the reference sees it
        // empty.
        int len = f10EffectList.length();
        for(int i=0;i<len;i++)
            f10EffectList.remove(0);
        // Clears the effect names, DSP version and user parameters kept by ParameterManager, so
        // they match the cleared device identity.
        ParameterManager.getInstance().setTexiaoStr(null);
        ParameterManager.getInstance().setDspVersion(null);
        ParameterManager.getInstance().resetUserPara();
    }

    // two bytes, high byte first, to an unsigned 16-bit value
    private int bytea2int(byte high, byte low){
        // For example, 0x01 and 0x2C give 256+44 = 300; the masks stop bytes of 0x80 and above
        // from sign-extending to negative ints.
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
     * Inner class, so it reads this handler's connection and endpoint while sharing the static
     * assembly state.
     */
    public class RecThread extends Thread {
        /**
         * volatile makes a stopRun call from another thread visible; the loop exits once the
         * current transfer returns, which is at most after its 1000 ms timeout.
         */
        private volatile boolean bRun = true;
        public RecThread() {
            // Makes the next transfer count as the start of a frame.
            mfiIsFirstPacket = true;
        }
        public void stopRun() {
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
                        // A fresh buffer sized to the endpoint's maximum packet size is used on
                        // each pass, so a whole frame can be handed on directly.
                        recv = new byte[epHIDIn.getMaxPacketSize()];
                        // bulkTransfer returns the number of bytes read, or a negative value on
                        // failure or timeout; a value of zero or less skips to the next pass.
                        recvBytes = usbDeviceConnection.bulkTransfer(epHIDIn, recv, epHIDIn.getMaxPacketSize(), 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An exception is printed and the loop tries the next transfer.
                        continue;
                    }

                    if (recvBytes > 0) {
                        // Only six-byte transfers are checked for the host-detect report before
                        // the usual framing.
                        if(recvBytes==6){
                            // FF 55 02 xx EE: host detect
                            if((recv[0]&0xFF)==0xFF && recv[1]==0x55 && recv[2]==0x02 &&
                                    recv[4] == (byte)0xEE){
                                HostDetect();
                                // Host detect throws away any partial frame, so the next transfer
                                // must start a new frame.
                                mfiIsFirstPacket = true;
                                leftLen = 0;
                                recBufferIdx = 0;
                                continue;
                            }else if(mfiIsFirstPacket){
                                // FF 5A + 16-bit length: start of a packet that may span several transfers
                                if((recv[0]&0xFF)==0xFF && recv[1]==0x5A){
                                    // Bytes 2–3 give the whole frame length, header included, high
                                    // byte first.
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
                                    // Data that does not start with the FF 5A header while a frame
                                    // start is expected is discarded.
                                    mfiIsFirstPacket = true;
                                    leftLen = 0;
                                    recBufferIdx = 0;
                                    recBufferlen = 0;
                                }
                            }
                            else{
                                // Copies no more than the bytes still missing, so any padding
                                // after the frame end is ignored. Example: a 150-byte frame over
                                // 64-byte transfers leaves 86, then 22 bytes missing; the third
                                // transfer copies 22 and completes it.
                                int copyLen = Math.min(recvBytes, leftLen);
                                for(int i=0;i<copyLen;i++)
                                    rec_buffer[recBufferIdx+i] = recv[i];
                                if(leftLen>recvBytes){
                                    // The write position moves by the full transfer size here,
                                    // because the whole transfer was needed.
                                    recBufferIdx = recBufferIdx + recvBytes;
                                    leftLen = leftLen-recvBytes;
                                }else{
                                    // A transfer that exactly fills the remainder also completes
                                    // the frame, which is then analysed from rec_buffer at its
                                    // declared length.
                                    mfiIsFirstPacket = true;
                                    leftLen = 0;
                                    packetAnalyze(rec_buffer,recBufferlen);
                                }
                            }
                        }
                        else {
                            // Transfers of any other size go through the same framing, but without
                            // the host-detect check.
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
                    }
                }
            }
        }
    }

}

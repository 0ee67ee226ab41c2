/*
 * Drives a USB HID device by turning app requests into short command frames and device replies
 * into stored settings. Each frame starts with a command byte and is passed, with its length, to
 * iPodDataTransfer. Multi-step jobs (preset upload, firmware and effect updates) first stage their
 * data in static or instance buffers, then set mfiSequenceState and call mfiSendPacketSequence.
 * Reply parsers write decoded values into ParameterManager and most of them report the outcome as
 * a broadcast whose bundle holds a numeric result code. The static mContext starts null and must
 * be set before any parser that broadcasts is called.
 */
package com.caltaren.mivsn.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.caltaren.mivsn.constants.UsbCommConstant;
import com.caltaren.mivsn.model.SettingParameter;

import java.io.UnsupportedEncodingException;

public class UsbHIDHandler {
    /**
     * Serial number and unlock code read by updateUnlockCode; their sizes match that method's loop
     * bounds of 10 and 12.
     */
    private static byte[] serail_sn = new byte[10];
    private static byte[] unlock_code = new byte[12];
    /**
     * Static, so one context is shared by every handler instance.
     */
    private static Context mContext = null;
    private static byte UpdateTXNamelen;
    private static byte[] UpdateTXName;
    /**
     * Preset frame staged by setPresetName and resent by SetRepPara; 64 bytes holds the largest
     * accepted length of 51.
     */
    private static byte[] set_pre_para_buffer;
    private static int set_pre_para_buffer_len;
    /**
     * Shared step number for the packet sequence. updateStartTX treats 100 as idle and refuses to
     * start otherwise; setPresetName sets 21 and the update starters set 6 or 9.
     */
    private static int mfiSequenceState = 0;
    /**
     * 1 MiB image buffer; any update longer than this is rejected before copying.
     */
    private byte[] UpdateDateBuffer = new byte[1048576];
    private int UpdateDateFileLength = 0;
    private int UpdateDateChecksum = 0;
    private String TAG = "MIVSN";
    private int UpdateCurrentIdx = 0;
    private int UpdateRecIdx = 0;
    /**
     * Update target sent by updateSelect: 0 for a normal update, 3 for DSP, and 4 plus the effect
     * index for an effect-slot upload.
     */
    private byte UpdateSelect = 0b0000_0000;
    private String mfiModle;
    private String mfiFirmware;
    private boolean fHidDebug = true;

    static {
        UpdateTXName = new byte[10];
        set_pre_para_buffer = new byte[64];
        set_pre_para_buffer_len = 0;
    }


    /**
     * Only frames of 1 to 51 bytes whose first byte is 0x21 are staged and started; any other
     * input is dropped without notice.
     */
    public void setPresetName(byte[] buff, int len) {
        if (len > 0 && len < 52) {
            if (buff[0] == 0x21) {
                set_pre_para_buffer_len = len;
                for (int i = 0; i < len; i++) {
                    set_pre_para_buffer[i] = buff[i];
                }
                mfiSequenceState = 21;
                mfiSendPacketSequence();
            }
        }
    }


    /**
     * Sends the two-byte request 0x1C 0x01.
     */
    public void Getaudio() {
        byte[] b = new byte[2];
        b[0] = 0x1c;
        b[1] = 0x01;
        iPodDataTransfer(b, (byte) 2);

    }

    /**
     * Resends the staged preset frame. If nothing is staged or its first byte is zero, it sends
     * nothing and sets the state to 100 instead.
     */
    private void SetRepPara() {
        if (set_pre_para_buffer_len != 0 && set_pre_para_buffer[0] != 0 && set_pre_para_buffer_len < 52) {
            byte[] b = new byte[set_pre_para_buffer_len];
            for (int i = 0; i < set_pre_para_buffer_len; i++) {
                b[i] = set_pre_para_buffer[i];
            }
            iPodDataTransfer(b, (byte) b.length);
        } else {
            mfiSequenceState = 100;
        }
    }

    /**
     * Result 0 from SettingParameter.getParamter, which also gets the model and firmware strings,
     * gives broadcast code 601; any other value gives 668 with the number in the text. len is not
     * read.
     */
    private void analyzeParameter(byte[] buff, byte len) {
        SettingParameter mPara = new SettingParameter();
        int result = 0;
        result = mPara.getParamter(buff, mfiModle, mfiFirmware);
        Bundle b = new Bundle();
        Intent intent = new Intent("com.zyzx.broadcast.action_main");
        if (result == 0) {
            Bundle b1 = new Bundle();
            b1.putInt("com.zyzx.broadcast.result", 601);
            intent.putExtra("com.zyzx.broadcast.bundle", b1);
            mContext.sendBroadcast(intent);

        } else {
            b.putInt("com.zyzx.broadcast.result", 668);
            b.putString("com.zyzx.broadcast.result_str", "验证参数获取结果:" + result);
            intent.putExtra("com.zyzx.broadcast.bundle", b);
            mContext.sendBroadcast(intent);

        }

    }

    /**
     * Reads three names: lengths at buff[1..3] and 10-byte slots at offsets 4, 14 and 24. For
     * lengths 3, 0 and 10, Ch1 gets buff[4..6], Ch2 stays empty and Ch3 gets buff[24..33]. Unused
     * slot bytes stay zero, so the decoded GBK strings keep trailing NUL characters, since nothing
     * trims them here. If any length is over 10, nothing is stored.
     */
    private void analyzegetPresetName(byte[] buff, byte len) {
        byte[] Ch1 = new byte[10];
        byte[] Ch2 = new byte[10];
        byte[] Ch3 = new byte[10];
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

    /**
     * Reads nine names: lengths at buff[1..9] and slot i at offset 10 + 10i, so slot 2 starts at
     * 30. Each length byte is signed and capped at 10, so a byte of 0x80 or more copies nothing.
     * trim() removes the zero padding.
     */
    private void analyzegetPresetNameX2(byte[] buff, byte len) {
        byte[] PresetByte;
        String[] PresetName = new String[9];
        for (int i = 0; i < 9; i++) {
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

    /**
     * Same layout as the nine-slot parser but with six names: lengths at buff[1..6] and names in
     * buff[10..69].
     */
    private void analyzegetPresetNameMK2(byte[] buff, byte len) {
        byte[] PresetByte;
        String[] PresetName = new String[6];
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

    /**
     * Reads one name: length at buff[1] and bytes from buff[2]. The array is sized exactly to the
     * length, so no padding is decoded. A length over 10 is ignored.
     */
    private void analyzegetPresetNameT9S(byte[] buff, byte len) {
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

    /**
     * Records are 11 bytes each, with the length at 11i + 1 and the name right after it. For i = 1
     * the length is buff[12] and the name starts at buff[13]. A slot whose length is outside 0..10
     * stays null. Names are stored only when len > 2, but code 607 is broadcast in every case.
     */
    private void analyzegetTexiaoName(byte[] buff, byte len) {
        byte[] Texiaoname;
        int Texiao_Len;
        int Texiao_cnt = mfiGetTexiaoCnt();
        String[] TexiaoName = new String[Texiao_cnt];
        if (len > 2) {
            for (int i = 0; i < Texiao_cnt; i++) {
                Texiao_Len = buff[i * 11 + 1];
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
        Bundle b1 = new Bundle();
        Intent intent = new Intent("com.zyzx.broadcast.action_main");
        b1.putInt("com.zyzx.broadcast.result", 607);
        intent.putExtra("com.zyzx.broadcast.bundle", b1);
        mContext.sendBroadcast(intent);
    }

    /**
     * The device sends a 16-bit value low byte first. The bytes are swapped so the hex string
     * reads high byte first, then parsed in base 16 and divided by 100. For example, 0x9A then
     * 0x01 gives 0x019A = 410, which is stored as "4.1".
     */
    private void analyzeBattery(byte[] buff, byte len) {
        double result = 0;
        byte[] sendbuff2 = new byte[2];
        sendbuff2[0] = buff[2];
        sendbuff2[1] = buff[1];
        String bat_str = UsbCommUtil.bytesToHexString(sendbuff2);
        int batt_num = Integer.parseInt(bat_str, 16);
        result = (double) Math.round(batt_num) / 100;
        ParameterManager.getInstance().setBattery(String.valueOf(result));
    }

    /**
     * Accepts only len 7 or 9. Values are read from buff[4] on. Indexes 0 to 7 must be 1 to 25 and
     * index 8 must be 0 or 1. Any value out of range returns without storing anything. With len 7,
     * uspara[7] and uspara[8] stay 0.
     */
    private void analyzeuserPara(byte[] buff, byte len) {
        int rate;
        byte[] uspara = new byte[9];
        if (len != 7 && len != 9)
            return;
        for (byte i = 0; i < len; i++) {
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

    /**
     * len is a signed byte, so only lengths 1 to 127 give code 605; zero or a length read as
     * negative gives 668.
     */
    public void analyzegetAudio(byte[] buff, byte len) {
        int result = 1;
        if (len > 0) {
            result = 0;
        }
        Bundle b1 = new Bundle();
        Intent intent = new Intent("com.zyzx.broadcast.action_main");
        if (result == 0) {
            b1.putInt("com.zyzx.broadcast.result", 605);
            intent.putExtra("com.zyzx.broadcast.bundle", b1);
            mContext.sendBroadcast(intent);
        } else {
            b1.putInt("com.zyzx.broadcast.result", 668);
            b1.putString("com.zyzx.broadcast.result_str", "解析错误:" + result);
            intent.putExtra("com.zyzx.broadcast.bundle", b1);
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * 0xFF in buff[1] means there is no result: the method returns without any broadcast.
     */
    public void analyzegetAduioresult(byte[] buff, byte len) {
        int result = 1;
        int usbpl = 0;
        int usbrec = 0;
        Log.d(TAG, "analyzegetAduioresult");
        if (buff[1] == (byte) 0xff) {
            return;
        }
        // Both bytes are read as unsigned 0 to 255 before the length check, so buff must hold at
        // least four bytes.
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
            b1.putInt("com.zyzx.broadcast.result", 606);
            intent.putExtra("com.zyzx.broadcast.bundle", b1);
            mContext.sendBroadcast(intent);
        } else {
            b1.putInt("com.zyzx.broadcast.result", 668);
            b1.putString("com.zyzx.broadcast.result_str", "获取音频测试结果:" + result);
            intent.putExtra("com.zyzx.broadcast.bundle", b1);
            mContext.sendBroadcast(intent);
        }
    }


    /**
     * Copies 44 bytes starting at buff[1]. The first 32 are joined as decimal numbers with no
     * separator, so 5 followed by 12 gives "512". Bytes 40 to 43 become characters of idCode.
     * Success broadcasts 604 and failure broadcasts 668.
     */
    private void analyzegetKEY(byte[] buff, byte len) {
        int result = 0;
        StringBuilder H = new StringBuilder();
        StringBuilder I = new StringBuilder();
        byte[] KEYinfo = new byte[44];
        for (int i = 0; i < 44; i++) {
            KEYinfo[i] = buff[i + 1];
        }
        for (int i = 0; i < 32; i++) {
            H.append(KEYinfo[i] & 0XFF);
        }
        String returnKEyInfo = H.toString();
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

    /**
     * Decodes 30 bytes from buff[1] using the platform default charset, stores them and broadcasts
     * 603. Code 668 is kept for an empty result.
     */
    private void analyzesetKEY(byte[] buff, byte len) {
        int result = 0;
        byte[] setkeytemp = new byte[30];
        for (int i = 0; i < 30; i++) {
            setkeytemp[i] = buff[i + 1];
        }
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

    /**
     * Resets the packet position, targets a normal update (select 0), copies the image and its
     * checksum, then starts the sequence at state 9.
     */
    public void updateStart(int len, int checksum, byte[] buff) {
        if (len > UpdateDateBuffer.length) {
            if (fHidDebug)
                Log.e(TAG, "updateStart error,len:" + len);
            return;
        }

        UpdateCurrentIdx = 0;
        UpdateRecIdx = 0;
        UpdateSelect = 0;
        UpdateDateFileLength = len;
        for (int i = 0; i < len; i++) {
            UpdateDateBuffer[i] = buff[i];
        }
        UpdateDateChecksum = checksum;
        mfiSequenceState = 9;
        // The G9ProM model starts at state 6 instead of 9.
        if ("G9ProM".equals(mfiModle)) {
            mfiSequenceState = 6;
        }
        mfiSendPacketSequence();
    }

    /**
     * Same staging as updateStart but with target 3, and the sequence always starts at state 6.
     */
    public void updateStartDSP(int len, int checksum, byte[] buff) {
        if (len > UpdateDateBuffer.length) {
            if (fHidDebug)
                Log.e(TAG, "updateStart error,len:" + len);
            return;
        }

        UpdateCurrentIdx = 0;
        UpdateRecIdx = 0;
        UpdateSelect = 3;
        UpdateDateFileLength = len;
        for (int i = 0; i < len; i++) {
            UpdateDateBuffer[i] = buff[i];
        }
        UpdateDateChecksum = checksum;
        mfiSequenceState = 6;
        mfiSendPacketSequence();
    }

    /**
     * The checks run in order: busy, image too large, name too long, index out of range. Each
     * failure returns with no change made. Index 0 sets target 4, so updateSelect later sends 5
     * and 0xFB followed by the name.
     */
    public void updateStartTX(int len, int checksum, byte[] buff, byte idx, byte[] name, byte name_len) {
        if (mfiSequenceState != 100) {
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
        if (mfiGetTexiaoCnt() <= idx) {
            if (fHidDebug)
                Log.e(TAG, "updateStartTX error,idx:" + idx);
            return;
        }

        UpdateCurrentIdx = 0;
        UpdateRecIdx = 0;
        UpdateSelect = (byte) (idx + 4);
        UpdateTXNamelen = name_len;
        // The name goes into the static UpdateTXName, so it is shared by all instances; a negative
        // name_len copies nothing.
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


    /**
     * Single-byte request 0x14, which asks for the unlock step that updateUnlockCode answers.
     */
    public void updateUnlock() {
        byte[] sendBuff = new byte[1];
        sendBuff[0] = 0x14;
        iPodDataTransfer(sendBuff, (byte) sendBuff.length);
    }

    // Builds the 32-byte unlock response from the unlock code, the serial number and RAND_DATA.
    public void updateUnlockCode() {
        // w[0..31] holds the output bytes, w[32..35] four derived values, and w[36..47] the unlock
        // code bytes.
        int[] w = new int[48];
        byte[] sendBuff = new byte[33];
        sendBuff[0] = 0x15;
        for (int i = 0; i < 12; i++) {
            w[36 + i] = unlock_code[i] & 0xFF;
        }
        // w[32], w[33] and w[34] become the sums of the three groups of four unlock-code bytes;
        // w[35] is the sum of the ten serial bytes.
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
        // Maps each sum into 1..16, so a sum of 50 gives 50 % 16 + 1 = 3.
        for (int i = 0; i < 4; i++) {
            w[32 + i] = 1 + (w[32 + i] % 16);
        }
        // Output byte i is the sum of two RAND_DATA entries, at w[32] + i*w[33] and at w[34] +
        // i*w[35], cut to a byte. The largest index is 16 + 31*16 = 512, so RAND_DATA needs at
        // least 513 entries.
        for (int i1 = 0; i1 < 32; i1++) {
            w[i1] = (byte) (RAND_DATA[w[32] + i1 * w[33]] + RAND_DATA[w[34] + i1 * w[35]]);
            sendBuff[i1 + 1] = (byte) w[i1];
        }
        iPodDataTransfer(sendBuff, (byte) sendBuff.length);
    }

    /**
     * Sends 0x16, the target plus one, and 0xFF minus the target. Targets below 4 send 3 bytes.
     * Effect targets send 14 bytes: the name length, then the name in a 10-byte field. The buffer
     * starts zeroed, so adding the name bytes copies them and leaves unused bytes zero.
     */
    public void updateSelect() {
        byte[] sendBuff = new byte[20];
        sendBuff[0] = 0x16;
        sendBuff[1] = (byte) (UpdateSelect + 1);
        sendBuff[2] = (byte) (0xFF - UpdateSelect);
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

    /**
     * Frame 0x10, then the image length and the checksum, four bytes each in the order
     * UsbCommUtil.intToBytes2 gives them.
     */
    public void updateStart() {
        byte[] sendBuff = new byte[9];
        sendBuff[0] = 0x10;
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

    /**
     * Single-byte command 0x11.
     */
    public void updateEarse() {
        byte[] sendBuff = new byte[1];
        sendBuff[0] = 0x11;
        iPodDataTransfer(sendBuff, (byte) sendBuff.length);
    }

    /**
     * Sends the image from UpdateCurrentIdx on, at most 44 data bytes per frame, after 0x12, a
     * 4-byte address and a length byte. For a 100-byte image at offset 88, 12 bytes remain, so the
     * frame is 18 bytes. UpdateCurrentIdx is not advanced here.
     */
    public void updatePacket() {
        int PacketDateLEN = UpdateDateFileLength - UpdateCurrentIdx;
        byte[] sendBuff;
        if (PacketDateLEN >= 44) {
            PacketDateLEN = 44;
        }
        sendBuff = new byte[PacketDateLEN + 6];
        sendBuff[0] = 0x12;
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

    /**
     * Single-byte command 0x13, sent after the last packet.
     */
    public void updateOver() {
        byte[] sendBuff = new byte[1];
        sendBuff[0] = 0x13;
        iPodDataTransfer(sendBuff, (byte) sendBuff.length);
    }

    /**
     * Vendor and product are checked in separate lists, so any listed vendor ID matches with any
     * listed product ID.
     */
    private boolean isMivsnUsbDevice(int vid, int pid) {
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
}

/*
 * Builds command packets for an external audio device, mostly as byte arrays whose first byte is a
 * command code, and passes each one to iPodDataTransfer. Public entry methods check their input
 * and stage it in static buffers or fields. They then set mfiSequenceState to a step code and call
 * mfiSendPacketSequence. The private builders (SetPara, SetRunBase, SetF10Rev/Echo/Mic,
 * sendPlayTexiao, SetMode) read that staged data back, so it must be filled before the state is
 * set. Because the buffers and mfiSequenceState are static, every instance of this class shares
 * them.
 */
package com.caltaren.mivsn.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import com.caltaren.mivsn.model.SettingParameter;
import java.util.Arrays;

public class UsbHIDHandler {


    /**
     * Staged parameter packet. Byte 0 is the command (1 from setParameter, 4 from
     * setParameterG8SMode02), and set_para_buffer_len says how many leading bytes are valid.
     */
    static private byte[] set_para_buffer = new byte[64];
    static private int set_para_buffer_len;

    /**
     * Staged packet from setcyxz: byte 0 is 0x4, followed by the caller's data, with
     * set_cyzx_buffer_len counting the header byte.
     */
    static private byte[] set_cyzx_buffer = new byte[20];
    static private int set_cyzx_buffer_len;

    static private int texiaoFrom;
    /**
     * Effect index staged by Setpalytex or PlayTexiao and read by sendPlayTexiao.
     */
    static private byte playTexiaoIdx;
    /**
     * Mode value in the range 0..2, staged by requestMode and sent by SetMode.
     */
    static private byte mode;
    /**
     * Step code for mfiSendPacketSequence. This file sets 15, 18, 22, 24, 26, 30, 31, 32, 33 and
     * 36, and builders set 100 when staged data fails their checks.
     */
    static private int mfiSequenceState;

    /**
     * Used here only for the failure broadcast, so it must be non-null before any parameter check
     * fails.
     */
    static private Context mContext;

    /**
     * Length-prefixed buffers: byte 0 holds the payload length and the payload starts at byte 1.
     * At most 59 bytes are accepted, which fits in 64 with the prefix.
     */
    private static byte[] f10_setting_rev = new byte[64];
    private static byte[] f10_setting_echo = new byte[64];
    private static byte[] f10_setting_mic = new byte[64];

    private String mfiModle;
    /**
     * Left true, so every debug log branch runs, including the one in SetRunBase that reads nine
     * parameter bytes.
     */
    private boolean fHidDebug = true;
    private String TAG = "MIVSN";


    /**
     * Validates the G8S settings with checkParameterG8S and, when the result is 0, packs 31
     * setting values after command byte 4 and starts sequence step 15. On any nonzero result,
     * broadcasts the error and returns false without touching the buffer. Each (byte) cast keeps
     * only the low 8 bits, so a value of 200 is stored as -56 (0xC8).
     */
    public boolean setParameterG8SMode02(SettingParameter setting) {

            int result = 0;

            result = checkParameterG8S(setting);

            if (result == 0) {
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

                // 32 is one command byte plus 31 fields, which is below the limit of 52 that
                // SetPara enforces.
                set_para_buffer_len = 32;

                // The buffer is complete before the state changes, because the sequence reads
                // set_para_buffer after this call.
                mfiSequenceState = 15;
                mfiSendPacketSequence();
                return true;

            } else {
                // The failure broadcast carries code 668, with the check's nonzero result as a
                // string so the receiver can see which check failed.
                Bundle mBundle = new Bundle();
                mBundle.putInt("com.zyzx.broadcast.result", 668);
                mBundle.putString("com.zyzx.broadcast.result_str", "" + result);
                Intent mIntent = new Intent("com.zyzx.broadcast.action_main");
                mIntent.putExtra("com.zyzx.broadcast.bundle", mBundle);
                mContext.sendBroadcast(mIntent);
                return false;
            }


    }


    /**
     * Same flow as the G8S variant but with command byte 1 and the standard setting layout. The
     * packet is 26 bytes, or 31 when mfiHavePreName adds the dodge and filter fields.
     */
    public boolean setParameter(SettingParameter setting) {
        { // HID方式 发送Parameters到声卡

            int result = 0;
            result = checkParameter(setting);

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

                // The five extra bytes (dodge threshold, speed and level, plus the HPF and LPF
                // cutoffs) go only to devices for which mfiHavePreName is true.
                if (mfiHavePreName()) {

                    set_para_buffer[26] = (byte) setting.getdodgeThreshold().intValue();
                    set_para_buffer[27] = (byte) setting.getdodgeSpeed().intValue();
                    set_para_buffer[28] = (byte) setting.getdodgeLevel().intValue();

                    set_para_buffer[29] = (byte) setting.gethpfCutoff().intValue();
                    set_para_buffer[30] = (byte) setting.getlpfCutoff().intValue();

                    set_para_buffer_len = 31;
                } else
                    set_para_buffer_len = 26;

                mfiSequenceState = 15;
                mfiSendPacketSequence();
                return true;

            } else {
                Bundle mBundle = new Bundle();
                mBundle.putInt("com.zyzx.broadcast.result", 668);
                mBundle.putString("com.zyzx.broadcast.result_str", "" + result);
                Intent mIntent = new Intent("com.zyzx.broadcast.action_main");
                mIntent.putExtra("com.zyzx.broadcast.bundle", mBundle);
                mContext.sendBroadcast(mIntent);
                return false;
            }

        }
    }

    /**
     * Sends the staged parameter packet if it has a nonzero length under 52 and a nonzero command
     * byte. Otherwise it sets step 100 and sends nothing.
     */
    private void SetPara()
    {
        if (set_para_buffer_len != 0 && set_para_buffer[0] != 0 && set_para_buffer_len < 52) {


            // Copies only the valid prefix. After a 32-byte G8S packet is followed by a 26-byte
            // standard one, the stale bytes 26..31 left in the shared buffer are not sent.
            byte[] para = new byte[set_para_buffer_len];
            for (int i = 0; i < set_para_buffer_len; i++)
                para[i] = set_para_buffer[i];

            iPodDataTransfer(para, (byte) set_para_buffer_len);

        } else {
            mfiSequenceState = 100;
        }
    }

    /**
     * Sends the 4-byte request [0x3A, 0, flag, count]. The count is 9 or 7, matching the number of
     * user parameter bytes that SetRunBase sends for the same device type.
     */
    void GetRunBase()
    {
        byte[] sendValue = new byte[4];
        sendValue[0] = 0x3A;
        sendValue[1] = 0;
        sendValue[2] = 0;
        if(mfiModle.equals("")) {
            // The third byte becomes 2 only when mfiModle is empty, and is 0 otherwise.
            sendValue[2] = 2;
        }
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

    /**
     * Sends the user parameters from ParameterManager with a header laid out like the one in
     * GetRunBase, using command 0x3B.
     */
    void SetRunBase()
    {
        final byte[] para = ParameterManager.getInstance().getUserPara();

        // Each of the first seven bytes must lie in 0..25. The first one out of range sets step
        // 100, and the method returns without sending.
        for(byte i=0; i<7; i++)
        {
            if(para[i]>25 || para[i]<0){
                mfiSequenceState = 100;
                if (fHidDebug) {
                    Log.e(TAG, "SetRunBase data error " + i);
                }
                return;
            }
        }

        if (fHidDebug) {
            // This log reads para[7] and para[8], so while debugging is on, getUserPara must
            // return at least nine bytes.
            Log.e(TAG, "SetRunBase " + para[0] + "-" + para[1] + "-" + para[2] + "-" + para[3] + "-"
                    + para[4] + "-" + para[5] + "-" + para[6]+ "-" + para[7] + "-" + para[8]);
        }

        // 13 bytes are the 4-byte header plus 9 parameters. Only the first seven were
        // range-checked, and bytes 7 and 8 are copied unchanged.
        if (mfiHaveDenoiseHigh()) {
            byte[] sendValue = new byte[13];
            sendValue[0] = 0x3B;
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
            // 11 bytes are the 4-byte header plus the 7 checked parameters.
            byte[] sendValue = new byte[11];
            sendValue[0] = 0x3B;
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
     * Stages no data of its own. It only starts step 30, which relies on whatever the sequence
     * reads for that step.
     */
    public void SetUserPara() {

        mfiSequenceState = 30;
        mfiSendPacketSequence();


    }

    /**
     * Starts step 31 with no staged data.
     */
    public void GetUserPara() {

        mfiSequenceState = 31;
        mfiSendPacketSequence();
    }

    /**
     * Copies three F10 setting blocks into the length-prefixed buffers and starts step 33. If any
     * array is 60 bytes or longer, nothing is stored or sent. For example, a 10-byte fxrev makes
     * f10_setting_rev[0] equal 10, with the data in bytes 1..10.
     */
    public void StartSetF10Setting(byte[] fxrev,byte[] echo,byte[] mic){
        if(fxrev.length<60&& echo.length<60&& mic.length<60) {

            f10_setting_rev[0] = (byte) fxrev.length;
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


            mfiSequenceState = 33;
            mfiSendPacketSequence();
        }

    }

    /**
     * Builds [0x28, 0x01, payload] from f10_setting_rev, so a length of 10 gives a 12-byte packet.
     * Lengths outside 6..59 set step 100 instead of sending.
     */
    void SetF10Rev()
    {

        // The length is read back as a signed byte. Prefixes written by StartSetF10Setting are at
        // most 59, so the cast cannot go negative for them.
        byte len=f10_setting_rev[0];
        if (len <60 && len>5 ) {

            byte[] f10_setting_rev_temp = new byte[len+2];
            f10_setting_rev_temp[0] = 0x28;
            f10_setting_rev_temp[1] = 0X01;
            for(byte i=0;i<len;i++)
                f10_setting_rev_temp[i+2] = f10_setting_rev[i+1];


            String string_send = Arrays.toString(f10_setting_rev_temp);
            if (fHidDebug) {

                Log.d(TAG, ""+len+" ,"+string_send );
            }

            iPodDataTransfer(f10_setting_rev_temp, (byte) f10_setting_rev_temp.length);

        } else {
            mfiSequenceState = 100;

            if (fHidDebug) {
                Log.e(TAG, ""+len);
            }

        }

    }

    /**
     * Same layout and length range as SetF10Rev, but uses header 0x29 and the echo buffer.
     */
    void SetF10Echo()
    {

        byte len=f10_setting_echo[0];
        if (len <60 && len>5 ) {

            byte[] f10_setting_echo_temp = new byte[len+2];
            f10_setting_echo_temp[0] = 0x29;
            f10_setting_echo_temp[1] = 0X01;
            for(byte i=0;i<len;i++)
                f10_setting_echo_temp[i+2] = f10_setting_echo[i+1];


            String string_send = Arrays.toString(f10_setting_echo_temp);
            if (fHidDebug) {

                Log.d(TAG, ""+len+" ,"+string_send );
            }

            iPodDataTransfer(f10_setting_echo_temp, (byte) f10_setting_echo_temp.length);

        } else {
            mfiSequenceState = 100;
            if (fHidDebug) {
                Log.e(TAG, "SetF10Echo len error "+len);
            }
        }

    }

    /**
     * Same layout and length range as SetF10Rev, but uses header 0x2A and the mic buffer.
     */
    void SetF10Mic()
    {

        byte len=f10_setting_mic[0];
        if (len <60 && len>5 ) {



            byte[] f10_setting_mic_temp = new byte[len+2];
            f10_setting_mic_temp[0] = 0x2A;
            f10_setting_mic_temp[1] = 0X01;
            for(byte i=0;i<len;i++)
                f10_setting_mic_temp[i+2] = f10_setting_mic[i+1];

            String string_send = Arrays.toString(f10_setting_mic_temp);
            if (fHidDebug) {

                Log.d(TAG, ""+len+" ,"+string_send );
            }

            iPodDataTransfer(f10_setting_mic_temp, (byte) f10_setting_mic_temp.length);

        } else {
            mfiSequenceState = 100;

            if (fHidDebug) {
                Log.e(TAG, ""+len);
            }

        }

    }


    /**
     * Starts step 36 with no staged data.
     */
    public void SaveF10Setting() {
        mfiSequenceState = 36;
        mfiSendPacketSequence();
    }

    void SaveF10Para()
    {
        byte[] para = new byte[]{};
            iPodDataTransfer(para, (byte) 2);

    }


    /**
     * Accepts effect numbers 1..36 and silently ignores any others. It shares step 24 and
     * playTexiaoIdx with PlayTexiao.
     */
    public void Setpalytex(int tx) {
        if(tx<1||tx>36)return;
            playTexiaoIdx = (byte) tx;
            mfiSequenceState = 24;
            mfiSendPacketSequence();
    }

    /**
     * Upper bound comes from mfiGetTexiaoCnt(): an index equal to or above the count is ignored.
     */
    public void PlayTexiao(int index) {

        if(index>=mfiGetTexiaoCnt())return;
            playTexiaoIdx = (byte) index;
            mfiSequenceState = 24;
            mfiSendPacketSequence();

    }

    public void StopTexiao() {
        mfiSequenceState = 32;
        mfiSendPacketSequence();
    }

    /**
     * Sends [0x07, index] using the index staged by Setpalytex or PlayTexiao.
     */
    private void sendPlayTexiao()
    {

        byte[] para = new byte[2];
        para[0] = 0x7;
        para[1] = playTexiaoIdx;
        iPodDataTransfer(para, (byte) 2);

    }

    /**
     * Single-byte stop command 0x08, sent for step 32 requested by StopTexiao.
     */
    private void sendStopTexiao()
    {
        byte[] para = new byte[1];
        para[0] = 0x08;
        iPodDataTransfer(para, (byte) 1);
    }


    /**
     * Sends [0x02, sub]. A nonzero getSubPara() value is used as is. When it is 0, the sub byte
     * becomes 2 if CheckVersion() passes and 1 if it does not.
     */
    public void getParameter()
    {

        byte[] para = new byte[2];
        para[0] = 0x02;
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
        byte[] para = new byte[1];
        para[0] = 0x0A;
        iPodDataTransfer(para, (byte) 1);
    }
   
    /**
     * Sends a fixed 45-byte packet: 0x0B followed by info, with the remaining bytes left zero. An
     * info array longer than 44 bytes throws ArrayIndexOutOfBoundsException.
     */
    public void sendSetInfo(byte[] info)
    {
        byte[] para = new byte[45];
        para[0] = 0x0b;
        for (int i = 0; i < info.length; i++) {
            para[i + 1] = info[i];
        }
        iPodDataTransfer(para, (byte) 45);
    }


    /**
     * Only modes 0, 1 and 2 are staged, and any other value returns without a change. The mode is
     * sent later as [0x03, mode] by SetMode.
     */
    public void requestMode(int newMode) {
        if(newMode<0||newMode>2)return;
            mode = (byte) newMode;
            mfiSequenceState = 18;
            mfiSendPacketSequence();

    }

    /**
     * Copies all of data but records len + 1 as the packet length, so len decides how much is
     * sent. data must not exceed 19 bytes. For example, len 5 gives a 6-byte packet [0x4, five
     * data bytes].
     */
    public void setcyxz(byte[] data,int len) {
        if(data == null || len <= 0)return;
        set_cyzx_buffer[0] = 0x4;

        for (int i = 0; i < data.length; i++) {
            set_cyzx_buffer[i+1] = data[i];
        }
        set_cyzx_buffer_len = len + 1;

        mfiSequenceState = 22;
        mfiSendPacketSequence();

    }

    /**
     * Sends the staged packet only when its length is below 20, which means len is at most 18.
     * Unlike SetPara, a rejected packet leaves mfiSequenceState unchanged.
     */
    public void sendCyxz()
    {
        if (set_cyzx_buffer_len != 0 && set_cyzx_buffer[0] != 0 && set_cyzx_buffer_len < 20) {

            byte[] para = new byte[set_cyzx_buffer_len];
            for (int i = 0; i < set_cyzx_buffer_len; i++)
                para[i] = set_cyzx_buffer[i];

            iPodDataTransfer(para, (byte) set_cyzx_buffer_len);
        }
    }


    private void SetMode() {

        byte[] para = new byte[2];
        para[0] = 0x3;
        para[1] = mode;
        iPodDataTransfer(para, (byte) 2);
    }

    public void setgetaudio() {
        byte[] para = new byte[]{};
        iPodDataTransfer(para, (byte) 2);
    }

    /**
     * One-byte request 0x22.
     */
    public void GetParaName()
    {
        byte[] para = new byte[1];
        para[0] = 0x22;
        iPodDataTransfer(para, (byte) 1);
    }

    /**
     * One-byte request 0x23.
     */
    public void GetTexiaoName()
    {
        byte[] para = new byte[1];
        para[0] = 0x23;
        iPodDataTransfer(para, (byte) 1);

    }

    /**
     * Sends [0x24, 1, 0]; the third byte stays at its default of zero.
     */
    public void GetDSPVerison()
    {

        byte[] para = new byte[3];
        para[0] = 0x24;
        para[1] = 1;
        iPodDataTransfer(para, (byte)3);
    }
    /**
     * Returns false and sends nothing when mfiHaveTexiaoName is false. Otherwise it marks
     * texiaoFrom as 1, starts step 26 and returns true.
     */
    public  boolean RefreshTexiaoName()
    {
        if(!mfiHaveTexiaoName())return false;

        texiaoFrom = 1;
        mfiSequenceState=26;
        mfiSendPacketSequence();
        return true;
    }
}

/*
 * Validates groups of device settings held in a SettingParameter and, when a group passes, packs
 * it into a shared 64-byte buffer before calling mfiSendPacketSequence. Each checker returns 0
 * when every field lies in its allowed range, or a negative code naming a failed field. Every test
 * runs and overwrites the code, so the last failing field in source order decides the result. Each
 * setter runs one checker and, on success, writes a command byte followed by one byte per field,
 * records the packet length, sets the sequence state to 15 and starts the send. On failure it
 * broadcasts the code instead, and the buffer, length and sequence state are static, so all
 * instances share them.
 */
package com.caltaren.mivsn.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.caltaren.mivsn.model.SettingParameter;

public class UsbHIDHandler {
    /**
     * Shared step marker for the send sequence; every setter here sets it to 15 just before
     * calling mfiSendPacketSequence.
     */
    private static int mfiSequenceState = 0;
    /**
     * Number of leading bytes of set_para_buffer that belong to the current packet; bytes past it
     * keep whatever an earlier, longer packet wrote.
     */
    private static int set_para_buffer_len = 0;
    /**
     * Packet staging area shared by all instances: byte 0 holds the command (0x01, 0x04 or 0x05 in
     * the setters here) and the following bytes hold field values; the largest packet built here
     * is 19 bytes.
     */
    private static byte[] set_para_buffer = new byte[64];

    /**
     * Used only on the failure path to send broadcasts; being static, it must be set before any
     * setter meets a failed check.
     */
    private static Context mContext;

    /**
     * Checks the 'xs' mode group: mode 0..3, the four sub-modes 0..8, the four volumes 0..9,
     * effect tone 0..11, EQ tone 0..8, three-state switches 0..2 and on/off flags 0 or 1. Returns
     * 0, a code from -1 to -18 for the field at fault, or -24 for a null parameter. Example:
     * chatModexs = 9 and recordVolxs = 10 set -2 and then -9, so -9 is returned.
     */
    private int checkParameterModex202(SettingParameter parameter) {
        int result = -1;
        if (parameter != null) {
            result = 0;
            // A null getter result counts as out of range, and the short-circuit || keeps intValue
            // from being called on null.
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
            // Two-value flags are tested against 0 and 1 directly, so any other value, including
            // 2, fails.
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
     * Checks the mk2 effect group: volume 0..9 and four effect indexes 1..36, where index 0 is
     * rejected. Returns 0, -38 to -42 for the failing field (the last one wins), or -43 for a null
     * parameter.
     */
    private int checkParameterMK2Mode03(SettingParameter parameter) {
        // This default is overwritten on both branches, so a returned -38 always means the volume
        // was out of range.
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
     * Same ranges as the mk2 check but on the unsuffixed effect fields; used by
     * setParameterX2Mode03. Codes are -19 to -23 per field and -24 for null. Example: texiao1Idx =
     * 0 and texiao4Idx = 37 set -20 then -23, so -23 is returned.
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
     * Counterpart of checkParameterMode03 for the 'xs' effect fields with exactly the same codes,
     * so the code alone does not tell which of the two checkers produced it.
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
     * Checks the main setting group: volumes 0..16, effect type 0..6, delay and power-off time
     * 1..20, tone cent 0..20, pitch 0..24, seven EQ gains 0..48 and several 0/1 flags. Null
     * parameter gives -31. Example: monitorVol = 17 and eqGain1 = 49 set -1 then -19, returning
     * -19.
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
            // Live volume allows 0..24, wider than the 0..16 of the other volumes.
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
            // Delay starts at 1, so a delay of 0 fails with -11.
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
            // Here -24 means EQ gain 6 is out of range, while the other checkers in this class use
            // -24 for a null parameter, so codes must be read per checker.
            if (parameter.geteqGain6() == null || parameter.geteqGain6().intValue() < 0 || parameter.geteqGain6().intValue() > 48)
                result = -24;
            if (parameter.geteqGain7() == null || parameter.geteqGain7().intValue() < 0 || parameter.geteqGain7().intValue() > 48)
                result = -25;
            // The dodge and filter fields, codes -26 to -30, are checked only when
            // mfiHavePreName() returns true; otherwise their values, even null, do not affect the
            // result.
            if (mfiHavePreName()) {
                // These ranges start at 1, so 0 is rejected, unlike most fields above.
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
     * Builds the packet led by command 0x01 when checkParameterX2 returns 0: record volume, effect
     * delay and the two filter cutoffs, in that byte order. Returns true once the send has been
     * started, false after broadcasting the failure code.
     */
    public boolean setParameterX2(SettingParameter parameter) {
        int result = 0;
        result = this.checkParameterX2(parameter);
        if (result == 0) {
            set_para_buffer[0] = (byte) 0x01;
            // The (byte) cast keeps only the low 8 bits of each value, so for example 300 would be
            // stored as 44.
            set_para_buffer[1] = (byte) (parameter.getrecVolxs().intValue());
            set_para_buffer[2] = (byte) (parameter.geteffectDelayxs().intValue());
            set_para_buffer[3] = (byte) (parameter.gethpfCutoffxs().intValue());
            set_para_buffer[4] = (byte) (parameter.getlpfCutoffxs().intValue());
            // One command byte plus four field bytes gives 5.
            set_para_buffer_len = 5;
            // State 15 and the length are stored before mfiSendPacketSequence is called, and that
            // method takes no arguments.
            mfiSequenceState = 15;
            mfiSendPacketSequence();
            return true;
        } else {
            // Failure path: nothing is written to the buffer; the checker's code goes into a
            // Bundle under the fixed result id 668 together with a message with the code appended,
            // and the bundle is broadcast on the main action.
            Bundle bundle = new Bundle();
            bundle.putInt("com.zyzx.broadcast.result", 668);
            bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + result);
            Intent intent = new Intent("com.zyzx.broadcast.action_main");
            intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
            return false;
        }
    }


    /**
     * Builds the 19-byte packet led by command 0x04 from the 'x' mode fields, one byte per field:
     * mode, the four sub-modes, the four volumes, then flags, tones and switches. It sends only
     * when checkParameterMode02 returns 0, otherwise it broadcasts the code and returns false.
     */
    public boolean setParameterX2Mode02(SettingParameter parameter) {
        int result = 0;
        result = this.checkParameterMode02(parameter);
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
            // One command byte plus 18 field bytes gives 19.
            set_para_buffer_len = 19;
            mfiSequenceState = 15;
            mfiSendPacketSequence();
            return true;
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("com.zyzx.broadcast.result", 668);
            bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + result);
            Intent intent = new Intent("com.zyzx.broadcast.action_main");
            intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
            return false;
        }
    }

    /**
     * Builds the 6-byte effect packet led by 0x05 after checkParameterMode03 passes; the ranges
     * enforced there (0..9 and 1..36) all fit in a signed byte, so the casts lose nothing.
     */
    public boolean setParameterX2Mode03(SettingParameter parameter) {
        int result = 0;
        result = this.checkParameterMode03(parameter);
        if (result == 0) {
            set_para_buffer[0] = (byte) 0x05;
            set_para_buffer[1] = (byte) (parameter.gettexiaoVolx().intValue());
            set_para_buffer[2] = (byte) (parameter.gettexiao1Idx().intValue());
            set_para_buffer[3] = (byte) (parameter.gettexiao2Idx().intValue());
            set_para_buffer[4] = (byte) (parameter.gettexiao3Idx().intValue());
            set_para_buffer[5] = (byte) (parameter.gettexiao4Idx().intValue());
            // One command byte plus five field bytes gives 6.
            set_para_buffer_len = 6;
            mfiSequenceState = 15;
            mfiSendPacketSequence();
            return true;
        } else {
            // Same failure broadcast as the other setters; the result here is one of -19 to -24
            // from checkParameterMode03.
            Bundle bundle = new Bundle();
            bundle.putInt("com.zyzx.broadcast.result", 668);
            bundle.putString("com.zyzx.broadcast.result_str", "设置参数返回:" + result);
            Intent intent = new Intent("com.zyzx.broadcast.action_main");
            intent.putExtra("com.zyzx.broadcast.bundle", bundle);
            mContext.sendBroadcast(intent);
            return false;
        }
    }

}

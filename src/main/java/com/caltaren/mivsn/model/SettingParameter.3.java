/*
 * Holds one set of microphone and effect settings as boxed Integer fields, and decodes device
 * parameter messages into validated settings. getParamter chooses a byte layout from the device
 * name and, for some names, the firmware version string. It masks every byte it reads to 0–255,
 * except four late MK1 bytes. For MK1 it checks each field's range in message order and returns
 * the first failing field's negative code; on success it builds a new SettingParameter and stores
 * it in the ParameterManager singleton. For the other names it splits the message into
 * length-prefixed sections and returns the helper's nonzero result, or 0.
 */
package com.caltaren.mivsn.model;

import com.caltaren.mivsn.util.ParameterManager;

import java.io.Serializable;

/**
 * Settings are boxed Integer, so a field can hold null; setX2sValues is the shown way to fill them
 * on an existing instance.
 */
public class SettingParameter  implements Serializable {


    private Integer recVolxs;//话筒1音量

    /**
     * Copies 31 values straight into the matching fields with no range or null check, so nulls and
     * out-of-range values are stored as given. The parameter order differs from the MK1 byte order
     * in getParamter, so match arguments by name, not by message position.
     */
    public void setX2sValues(Integer recVolxs, Integer effectDelayxs, Integer hpfCutoffxs, Integer lpfCutoffxs, Integer modexs, Integer chatModexs, Integer singModexs, Integer hanmaiModexs, Integer customModexs, Integer monitorVolxs, Integer musicVolxs, Integer effectVolxs, Integer recordVolxs, Integer dondge_enxs, Integer effectSwitchxs, Integer effectTonexs, Integer eqTonexs, Integer autoTouchAppxs, Integer samplingRatexs, Integer promptSwitchxs, Integer micBackSwitchxs, Integer standardSwitchxs, Integer texiaoVolxs, Integer texiao1Idxs, Integer texiao2Idxs, Integer texiao3Idxs, Integer texiao4Idxs, Integer doubleLiveSwitchxs, Integer denoiseSwitch, Integer denoiseThreshold,Integer noiseControl) {
        this.recVolxs = recVolxs;
        this.effectDelayxs = effectDelayxs;
        this.hpfCutoffxs = hpfCutoffxs;
        this.lpfCutoffxs = lpfCutoffxs;
        this.modexs = modexs;
        this.chatModexs = chatModexs;
        this.singModexs = singModexs;
        this.hanmaiModexs = hanmaiModexs;
        this.customModexs = customModexs;
        this.monitorVolxs = monitorVolxs;
        this.musicVolxs = musicVolxs;
        this.effectVolxs = effectVolxs;
        this.recordVolxs = recordVolxs;
        this.dondge_enxs = dondge_enxs;
        this.effectSwitchxs = effectSwitchxs;
        this.effectTonexs = effectTonexs;
        this.eqTonexs = eqTonexs;
        this.autoTouchAppxs = autoTouchAppxs;
        this.samplingRatexs = samplingRatexs;
        this.promptSwitchxs = promptSwitchxs;
        this.micBackSwitchxs = micBackSwitchxs;
        this.standardSwitchxs = standardSwitchxs;
        this.texiaoVolxs = texiaoVolxs;
        this.texiao1Idxs = texiao1Idxs;
        this.texiao2Idxs = texiao2Idxs;
        this.texiao3Idxs = texiao3Idxs;
        this.texiao4Idxs = texiao4Idxs;
        this.doubleLiveSwitchxs = doubleLiveSwitchxs;
        // The last three parameters lack the xs suffix and land in the capitalized Denoise and
        // NoiseControl fields.
        this.DenoiseSwitchxs = denoiseSwitch;
        this.DenoiseThresholdxs = denoiseThreshold;
        this.NoiseControlxs = noiseControl;
    }


    private Integer effectDelayxs;//话筒1延时
    private Integer hpfCutoffxs;//话筒1高通滤波器
    private Integer lpfCutoffxs;//话筒1低通滤波器
    private Integer modexs; //话筒1模式
    private Integer chatModexs; //话筒1对话模式
    private Integer singModexs; //话筒1唱歌模式
    private Integer hanmaiModexs; //话筒1扦麦模式
    private Integer customModexs; //话筒1自定义模式
    private Integer monitorVolxs;//话筒监听音量
    private Integer musicVolxs;//话筒背景音量
    private Integer effectVolxs; //话筒音效音量
    private Integer recordVolxs;//话筒录音音量
    private Integer dondge_enxs;//话筒闪避开关
    private Integer effectSwitchxs;//话筒音效开关
    private Integer effectTonexs;//话筒音效类型
    private Integer eqTonexs;//均衡调音色
    private Integer autoTouchAppxs;//点麦模式
    private Integer samplingRatexs;//采样率
    private Integer promptSwitchxs; //提示音开关
    private Integer micBackSwitchxs; //KTV麦回传开关
    private Integer standardSwitchxs; //电平模式开关
    private Integer texiaoVolxs;//提示音音量
    private Integer texiao1Idxs;//特效一Id
    private Integer texiao2Idxs;//特效二Id
    private Integer texiao3Idxs;//特效三Id
    private Integer texiao4Idxs;//特效四Id
    private Integer doubleLiveSwitchxs;//双重唱开关
    private Integer DenoiseSwitchxs;//降噪开关
    private Integer DenoiseThresholdxs;//降噪阈值
    private Integer NoiseControlxs;//噪声抑制强度

    /**
     * Returns 0 on success or for an unrecognized Name, and a negative code on the first failed
     * check. msg[0] is never read. A message shorter than its layout needs throws
     * ArrayIndexOutOfBoundsException, and a null Name throws NullPointerException at the first
     * equals.
     */
    public int getParamter(byte[] msg, String Name, String softVersion) {

        // MK1 uses fixed positions, one byte per setting in msg[1] to msg[25], followed by extra
        // bytes whose number depends on softVersion.
        if (Name.equals("MK1")) {

            int recVol = msg[1] &0xFF;
            int effectDelay = msg[2] &0xFF;
            int hpfCutoff = msg[3] &0xFF;
            int lpfCutoff = msg[4] &0xFF;
            int mode = msg[5] &0xFF;
            int chatMode = msg[6] &0xFF;
            int dondge_en = msg[7] &0xFF;
            int singMode = msg[8] &0xFF;
            int hanmaiMode = msg[9] &0xFF;
            int customMode = msg[10] &0xFF;
            int monitorVol = msg[11] &0xFF;
            int musicVol = msg[12] &0xFF;
            int effectVol = msg[13] &0xFF;
            int recordVol = msg[14] &0xFF;
            int effectSwitch = msg[15] &0xFF;
            int doubleLiveSwitch = msg[16] &0xFF;
            int effectTone = msg[17] &0xFF;
            int eqTone = msg[18] &0xFF;
            int texiao1Id = msg[19] &0xFF;
            int texiao2Id = msg[20] &0xFF;
            int texiao3Id = msg[21] &0xFF;
            int texiao4Id = msg[22] &0xFF;
            int texiaoVol = msg[23] &0xFF;
            int samplingRate = msg[24] &0xFF;
            int autoTouchApp = msg[25] &0xFF;
            // Scene, tone and later values keep these defaults when softVersion is too old to
            // carry them. A read switch must be 0 or 1 to pass, so a -1 switch means the message
            // did not include it.
            int sceneA = 0;
            int sceneB = 0;
            int sceneC = 0;
            int toneA = 0;
            int toneB = 0;
            int denoiseSwitch = -1;
            int promptSwitch = -1;
            int standardSwitch = -1;
            int micBackVol = 0;
            int texiaoVol2 = 0;
            int denoiseThreshold = 0;
            int noiseControl = 0;
            // Checks run in byte order and stop at the first failure, each returning its own code
            // from -1 to -25. Example: msg[1] = (byte)0xFF masks to 255, which exceeds 16, so the
            // method returns -1 before any later byte is looked at.
            if ((recVol > 16) || (recVol < 0)) {
                return -1;
            } else if ((effectDelay > 16) || (effectDelay < 0)) {
                return -2;
            } else if ((hpfCutoff > 16) || (hpfCutoff < 0)) {
                return -3;
            } else if ((lpfCutoff > 24) || (lpfCutoff < 0)) {
                return -4;
            } else if ((mode > 2) || (mode < 0)) {
                return -5;
            } else if ((chatMode > 1) || (chatMode < 0)) {
                return -6;
            } else if ((dondge_en > 1) || (dondge_en < 0)) {
                return -7;
            } else if ((singMode > 16) || (singMode < 0)) {
                return -8;
            } else if ((hanmaiMode > 16) || (hanmaiMode < 0)) {
                return -9;
            } else if ((customMode > 6) || (customMode < 0)) {
                return -10;
            } else if ((monitorVol > 20) || (monitorVol < 1)) {
                return -11;
            } else if ((musicVol > 2) || (musicVol < 0)) {
                return -12;
            } else if ((effectVol > 11) || (effectVol < 0)) {
                return -13;
            } else if ((recordVol > 20) || (recordVol < 0)) {
                return -14;
            } else if ((effectSwitch > 24) || (effectSwitch < 0)) {
                return -15;
            } else if ((doubleLiveSwitch > 1) || (doubleLiveSwitch < 0)) {
                return -16;
            } else if ((effectTone > 20) || (effectTone < 1)) {
                return -17;
            } else if ((eqTone > 1) || (eqTone < 0)) {
                return -18;
            } else if ((texiao1Id > 48) || (texiao1Id < 0)) {
                return -19;
            } else if ((texiao2Id > 48) || (texiao2Id < 0)) {
                return -20;
            } else if ((texiao3Id > 48) || (texiao3Id < 0)) {
                return -21;
            } else if ((texiao4Id > 48) || (texiao4Id < 0)) {
                return -22;
            } else if ((texiaoVol > 48) || (texiaoVol < 0)) {
                return -23;
            } else if ((samplingRate > 48) || (samplingRate < 0)) {
                return -24;
            } else if ((autoTouchApp > 48) || (autoTouchApp < 0)) {
                return -25;
            }
            // Any version other than exactly "1.0.0" must carry five more bytes at msg[26..30]:
            // three scenes in 1–8 and two tones in 1–20, with codes -26 to -30. The compare is
            // exact, so "1.0" also takes this path.
            if (!softVersion.equals("1.0.0")) {
                sceneA = msg[26] &0xFF;
                sceneB = msg[27] &0xFF;
                sceneC = msg[28] &0xFF;
                toneA = msg[29] &0xFF;
                toneB = msg[30] &0xFF;
                if ((sceneA > 8) || (sceneA < 1)) {
                    return -26;
                } else if ((sceneB > 8) || (sceneB < 1)) {
                    return -27;
                } else if ((sceneC > 8) || (sceneC < 1)) {
                    return -28;
                } else if ((toneA > 20) || (toneA < 1)) {
                    return -29;
                } else if ((toneB > 20) || (toneB < 1)) {
                    return -30;
                }
                // CheckVersion gates the three on/off bytes at msg[31..33], with codes -31 to -33.
                // CheckVersionAfter with 106 gates the four bytes after them, which are read only
                // once all three switches have passed.
                if (CheckVersion(softVersion)) {
                    denoiseSwitch = msg[31] &0xFF;
                    promptSwitch = msg[32] &0xFF;
                    standardSwitch = msg[33] &0xFF;
                    if ((denoiseSwitch > 1) || (denoiseSwitch < 0)) {
                        return -31;
                    } else if ((promptSwitch > 1) || (promptSwitch < 0)) {
                        return -32;
                    } else if ((standardSwitch > 1) || (standardSwitch < 0)) {
                        return -33;
                    } else if (CheckVersionAfter(softVersion, 106)){
                        // signed bytes, read without masking
                        denoiseThreshold = msg[34];
                        // These four values range over -128..127. noiseControl must be exactly 0
                        // or 1 (code -35), and micBackVol and texiaoVol2 must be 0–16 (codes -36,
                        // -37). So a byte of 0x90, read as -112, is rejected here by the lower
                        // bound. denoiseThreshold is stored without a range check.
                        noiseControl = msg[35];
                        micBackVol = msg[36];
                        texiaoVol2 = msg[37];
                        if ((noiseControl != 0) && (noiseControl != 1)) {
                            return -35;
                        }else if ((micBackVol > 16) || (micBackVol < 0)) {
                            return -36;
                        } else if ((texiaoVol2 > 16) || (texiaoVol2 < 0)) {
                            return -37;
                        }
                    }
                }
            }

            // The instance is built only after every check for this version has passed; micBackVol
            // and texiaoVol2 are passed last, after the denoise values.
            SettingParameter settingParameter = new SettingParameter(recVol, effectDelay, hpfCutoff, lpfCutoff, mode, chatMode, singMode, hanmaiMode, customMode, monitorVol, musicVol, effectVol, recordVol, effectSwitch, dondge_en, sceneA, sceneB, sceneC, doubleLiveSwitch, effectTone, eqTone, texiao1Id, texiao2Id, texiao3Id, texiao4Id, texiaoVol, samplingRate, autoTouchApp, toneA, toneB,denoiseSwitch,promptSwitch,standardSwitch,denoiseThreshold,noiseControl,micBackVol,texiaoVol2);
            // Publishes the parsed settings through the ParameterManager singleton; this branch
            // leaves the current object's fields unchanged.
            ParameterManager.getInstance().setSettingParameter(settingParameter);
        } else if (Name.equals("X2")) {
            // Version "1.0.0" of X2 has two sections, with lengths in msg[1] and msg[2] and data
            // from msg[3]. Example: len1 = 18 and len2 = 5 put param1 at msg[3..20] and param2 at
            // msg[21..25].
            if (softVersion.equals("1.0.0")) {
                int len1 = msg[1] &0xFF;
                int len2 = msg[2] &0xFF;
                int[] param1 = new int[len1];
                int[] param2 = new int[len2];
                // A too-short section gives -101 before any data byte is read; the arrays above
                // are already allocated, sized from the length bytes.
                if (len1 < 18 || len2 < 5) {
                    return -101;
                }
                for (int i = 0; i < len1; i++) {
                    param1[i] = msg[i + 3] &0xFF;
                }
                for (int i = 0; i < len2; i++) {
                    param2[i] = msg[len1 + 3 + i] &0xFF;
                }
                // A nonzero result from Para_Mode01 becomes this method's result; 0 falls through
                // to the final return 0.
                if (Para_Mode01(param1, param2) != 0) {
                    return Para_Mode01(param1, param2);
                }
            } else {
                // Later X2 versions add a third section, with three length bytes at msg[1..3] and
                // data from msg[4]. At the minimum lengths 4, 18 and 5, param1 is msg[4..7],
                // param2 is msg[8..25] and param3 is msg[26..30].
                int len1 = msg[1] &0xFF;
                int len2 = msg[2] &0xFF;
                int len3 = msg[3] &0xFF;
                if (len1 < 4 || len2 < 18 || len3 < 5) {
                    return -101;
                }
                int[] param1 = new int[len1];
                int[] param2 = new int[len2];
                int[] param3 = new int[len3];
                for (int i = 0; i < len1; i++) {
                    param1[i] = msg[i + 4] &0xFF;
                }
                for (int i = 0; i < len2; i++) {
                    param2[i] = msg[i + len1 + 4] &0xFF;
                }
                for (int i = 0; i < len3; i++) {
                    // Each section starts right after the previous one, so param3 begins at 4 +
                    // len1 + len2.
                    param3[i] = msg[i + len1 + 4 + len2] &0xFF;
                }
                // softVersion is passed on to the helper along with the three sections.
                if (Para_Mode01s(param1, param2, param3, softVersion) != 0) {
                    return Para_Mode01s(param1, param2, param3, softVersion);
                }
            }

        } else if (Name.equals("MK2")) {
            // MK2 uses the same three-section layout as later X2 but with larger minimums. At the
            // minimums 18, 20 and 7, param3 starts at msg[42] and the message needs 49 bytes.
            int len1 = msg[1] &0xFF;
            int len2 = msg[2] &0xFF;
            int len3 = msg[3] &0xFF;
            int[] param1 = new int[len1];
            int[] param2 = new int[len2];
            int[] param3 = new int[len3];

            if (len1 < 18 || len2 < 20 || len3 < 7) {
                return -101;
            }
            for (int i = 0; i < len1; i++) {
                param1[i] = msg[i + 4] &0xFF;
            }
            for (int i = 0; i < len2; i++) {
                param2[i] = msg[i + len1 + 4] &0xFF;
            }
            for (int i = 0; i < len3; i++) {
                param3[i] = msg[i + len1 + 4 + len2] &0xFF;
            }
            if (Paramk2_Mode01(param1, param2, param3) != 0) {
                return Paramk2_Mode01(param1, param2, param3);
            }
        } else if (Name.equals("T9S")) {
            // T9S, like T900 below, reads two sections from msg[3] with no minimum-length check
            // here, so any lengths, including 0, reach the helper.
            int len1 = msg[1] &0xFF;
            int len2 = msg[2] &0xFF;
            int[] param1 = new int[len1];
            int[] param2 = new int[len2];
            for (int i = 0; i < len1; i++) {
                param1[i] = msg[i + 3] &0xFF;
            }
            for (int i = 0; i < len2; i++) {
                param2[i] = msg[i + len1 + 3] &0xFF;
            }
            if (Parat9s_Mode01(param1, param2) != 0) {
                return Parat9s_Mode01(param1, param2);
            }
        } else if (Name.equals("T900")) {
            int len1 = msg[1] &0xFF;
            int len2 = msg[2] &0xFF;
            int[] param1 = new int[len1];
            int[] param2 = new int[len2];
            for (int i = 0; i < len1; i++) {
                param1[i] = msg[i + 3] &0xFF ;
            }
            for (int i = 0; i < len2; i++) {
                param2[i] = msg[i + len1 + 3] &0xFF;
            }
            if (Parat900_Mode01(param1, param2) != 0) {
                return Parat900_Mode01(param1, param2);
            }
        } else if (Name.equals("G9")){

            // The G9 family uses one section, with its length in msg[1] and data from msg[2].
            // Example: len = 3 copies msg[2..4], while len = 0 passes an empty array to the
            // helper.
            int len = msg[1] &0xFF;
            int[] param = new int[len];
            for (int i = 0; i < len; i++){
                param[i] = msg[i + 2] &0xFF;
            }
            if (Parag9(param) != 0){
                return Parag9(param);
            }

        } else if (Name.equals("G9Pro")){
            int len = msg[1] &0xFF;
            int[] param = new int[len];
            for (int i = 0; i < len; i++){
                param[i] = msg[i + 2] &0xFF;
            }
            if (Parag9pro(param) != 0) {
                return Parag9pro(param);
            }
        } else if (Name.equals("G9M")){
            int len = msg[1] &0xFF;
            int[] param = new int[len];
            for (int i = 0; i < len; i++){
                param[i] = msg[i + 2] &0xFF;
            }
            if (Parag9M(param) != 0) {
                return Parag9M(param);
            }
        } else if (Name.equals("G9ProM")){
            int len = msg[1] &0xFF;
            int[] param = new int[len];
            for (int i = 0; i < len; i++){
                param[i] = msg[i + 2] &0xFF;
            }
            if (Parag9proM(param) != 0) {
                return Parag9proM(param);
            }
        } else if (Name.equals("G8S")){
            int len = msg[1] &0xFF;
            int[] param = new int[len];
            for (int i = 0; i < len; i++){
                param[i] = msg[i + 2] &0xFF;
            }
            if (Parag8s(param) != 0) {
                return Parag8s(param);
            }
        } else if (Name.equals("G8SM")){
            // G8SM repeats the single-section layout; the G names differ only in which helper
            // checks the values.
            int len = msg[1] &0xFF;
            int[] param = new int[len];
            for (int i = 0; i < len; i++){
                param[i] = msg[i + 2] &0xFF;
            }
            if (Parag8sM(param) != 0) {
                return Parag8sM(param);
            }
        }
        // Reached on success for every name and also when Name matches no branch, so a 0 result
        // alone does not show that a message was parsed.
        return 0;
    }


}

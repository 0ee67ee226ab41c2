/*
 * Parses settings reports that arrive as byte arrays and keeps the values as nullable Integer
 * fields, one group per device model, named by suffix. getParamter picks a branch from the model
 * name. It copies unsigned bytes into int values, from fixed offsets for MK1 and from spans sized
 * by length bytes for the others, and range-checks them in a fixed order. The first failure
 * returns a negative code. On success the values fill a new instance through a bulk setter or
 * constructor, that instance is handed to ParameterManager.getInstance(), and 0 is returned; the
 * instance getParamter runs on keeps its fields.
 */
package com.caltaren.mivsn.model;

import com.caltaren.mivsn.util.ParameterManager;
import java.io.Serializable;

/**
 * Most methods here only store or return field values and check none of them; the exceptions are
 * getParamter, its per-model validators and the two version checks. Ranges therefore hold only for
 * values that came in through the validators.
 */
public class SettingParameter implements Serializable{
    /**
     * Fixed explicitly so that the serialized form stays compatible when Integer fields are added
     * or removed. Fields absent from an older stream deserialize as null, which matches the state
     * of a field that was never set.
     */
    private static final long serialVersionUID = -8590311179021386998L;

    /**
     * Unsuffixed group: written by the 37-argument constructor, which getParamter's MK1 branch
     * calls, and by the single setters further down. The no-argument constructor leaves every
     * field here null.
     */
    private Integer monitorVol;
    private Integer musicVol;
    private Integer effectVol;
    private Integer liveVol;
    private Integer effectState;
    private Integer accompany;
    private Integer recVol;
    private Integer effectWet;
    private Integer effectType;
    private Integer effectDelay;
    private Integer effectSwitch;
    private Integer effectTone;
    private Integer toneCent;
    private Integer effectPitch;
    private Integer dondge_en;
    private Integer dodgeThreshold;
    private Integer dodgeSpeed;
    private Integer dodgeLevel;
    private Integer auto_poweroff;
    private Integer auto_poweroff_time;
    private Integer eqSwitch;
    private Integer eqGain1;
    private Integer eqGain2;
    private Integer eqGain3;
    private Integer eqGain4;
    private Integer eqGain5;
    private Integer eqGain6;
    private Integer eqGain7;
    private Integer hpfCutoff;
    private Integer lpfCutoff;
    private Integer samplingRate;
    private Integer autoTouchApp;
    private Integer micBackSwitch;
    /**
     * The four mk1 fields are the constructor's last four parameters. From the MK1 branch they
     * receive the four values that are read only when the version string scores above 106, and 0
     * otherwise.
     */
    private Integer doubleLiveSwitchmk1;
    private Integer DenoiseSwitchmk1;
    private Integer DenoiseThresholdmk1;
    private Integer NoiseControlmk1;

    /**
     * The mk2 group is written only by setMk2Values. On an instance built by either
     * constructor, every field here stays null until that method is called.
     */
    private Integer recVolmk2;
    private Integer effectWetmk2;
    private Integer effectTypemk2;
    private Integer effectDelaymk2;
    private Integer hpfCutoffmk2;
    private Integer lpfCutoffmk2;
    private Integer effectSwitchmk2;
    private Integer crackmk2;
    private Integer effectTonemk2;
    private Integer toneCentmk2;
    private Integer eqSwitchmk2;
    private Integer eqGain1mk2;
    private Integer eqGain2mk2;
    private Integer eqGain3mk2;
    private Integer eqGain4mk2;
    private Integer eqGain5mk2;
    private Integer eqGain6mk2;
    private Integer eqGain7mk2;
    private Integer modemk2;
    private Integer monitorVolmk2;
    private Integer micVolmk2;
    private Integer musicVolmk2;
    private Integer liveVolmk2;
    private Integer dodge_enmk2;
    private Integer dodgeThresholdmk2;
    private Integer dodgeSpeedmk2;
    private Integer dodgeLevelmk2;
    private Integer standardSwitchmk2;
    private Integer auto_poweroffmk2;
    private Integer auto_poweroff_timemk2;
    private Integer promptSwitchmk2;
    private Integer autoTouchAppmk2;
    private Integer micSwitchmk2;
    private Integer samplingRatemk2;
    private Integer chargeSwitchmk2;
    private Integer gestureSwitchmk2;
    private Integer micBackSwitchmk2;
    private Integer doubleLiveSwitchmk2;
    private Integer texiaoVolmk2;
    private Integer texiao1Idxmk2;
    private Integer texiao2Idxmk2;
    private Integer texiao3Idxmk2;
    private Integer texiao4Idxmk2;
    private Integer texiao5Idxmk2;
    private Integer texiao6Idxmk2;
    /**
     * These three take Paramk2_Mode01's optional body entries 20 to 22, or 0 when that body holds
     * only 20 entries.
     */
    private Integer DenoiseSwitchmk2;
    private Integer DenoiseThresholdmk2;
    private Integer NoiseControlmk2;

    /**
     * This is an ordinary void method, not a constructor. It must be called on
     * an existing instance. It overwrites all 48 mk2 fields, nulls included, and leaves every
     * unsuffixed, mk1 and other-suffix field unchanged. Arguments are positional and follow the
     * mk2 field declaration order. Swapping two same-typed Integer arguments still compiles but
     * stores the values in the wrong fields.
     */
    public void setMk2Values(Integer recVolmk2, Integer effectWetmk2, Integer effectTypemk2, Integer effectDelaymk2,
                                    Integer hpfCutoffmk2, Integer lpfCutoffmk2, Integer effectSwitchmk2, Integer crackmk2, Integer effectTonemk2,
                                    Integer toneCentmk2, Integer eqSwitchmk2, Integer eqGain1mk2, Integer eqGain2mk2, Integer eqGain3mk2,
                                    Integer eqGain4mk2, Integer eqGain5mk2, Integer eqGain6mk2, Integer eqGain7mk2, Integer modemk2,
                                    Integer monitorVolmk2, Integer micVolmk2, Integer musicVolmk2, Integer liveVolmk2, Integer dodge_enmk2,
                                    Integer dodgeThresholdmk2, Integer dodgeSpeedmk2, Integer dodgeLevelmk2, Integer standardSwitchmk2,
                                    Integer auto_poweroffmk2, Integer auto_poweroff_timemk2, Integer promptSwitchmk2, Integer autoTouchAppmk2,
                                    Integer micSwitchmk2, Integer samplingRatemk2, Integer chargeSwitchmk2, Integer gestureSwitchmk2,
                                    Integer micBackSwitchmk2, Integer doubleLiveSwitchmk2, Integer texiaoVolmk2, Integer texiao1Idxmk2,
                                    Integer texiao2Idxmk2, Integer texiao3Idxmk2, Integer texiao4Idxmk2, Integer texiao5Idxmk2,
                                    Integer texiao6Idxmk2, Integer denoiseSwitchmk2, Integer denoiseThresholdmk2, Integer noiseControlmk2) {

        // Assignments follow parameter order: the first eighteen fields, recVolmk2 to eqGain7mk2,
        // receive Paramk2_Mode01's head entries 0 to 17.
        this.recVolmk2 = recVolmk2;
        this.effectWetmk2 = effectWetmk2;
        this.effectTypemk2 = effectTypemk2;
        this.effectDelaymk2 = effectDelaymk2;
        this.hpfCutoffmk2 = hpfCutoffmk2;
        this.lpfCutoffmk2 = lpfCutoffmk2;
        this.effectSwitchmk2 = effectSwitchmk2;
        this.crackmk2 = crackmk2;
        this.effectTonemk2 = effectTonemk2;
        this.toneCentmk2 = toneCentmk2;
        this.eqSwitchmk2 = eqSwitchmk2;
        this.eqGain1mk2 = eqGain1mk2;
        this.eqGain2mk2 = eqGain2mk2;
        this.eqGain3mk2 = eqGain3mk2;
        this.eqGain4mk2 = eqGain4mk2;
        this.eqGain5mk2 = eqGain5mk2;
        this.eqGain6mk2 = eqGain6mk2;
        this.eqGain7mk2 = eqGain7mk2;
        // From modemk2 to doubleLiveSwitchmk2, the twenty fields receive Paramk2_Mode01's body
        // entries 0 to 19 in order.
        this.modemk2 = modemk2;
        this.monitorVolmk2 = monitorVolmk2;
        this.micVolmk2 = micVolmk2;
        this.musicVolmk2 = musicVolmk2;
        this.liveVolmk2 = liveVolmk2;
        this.dodge_enmk2 = dodge_enmk2;
        this.dodgeThresholdmk2 = dodgeThresholdmk2;
        this.dodgeSpeedmk2 = dodgeSpeedmk2;
        this.dodgeLevelmk2 = dodgeLevelmk2;
        this.standardSwitchmk2 = standardSwitchmk2;
        this.auto_poweroffmk2 = auto_poweroffmk2;
        this.auto_poweroff_timemk2 = auto_poweroff_timemk2;
        this.promptSwitchmk2 = promptSwitchmk2;
        this.autoTouchAppmk2 = autoTouchAppmk2;
        this.micSwitchmk2 = micSwitchmk2;
        this.samplingRatemk2 = samplingRatemk2;
        this.chargeSwitchmk2 = chargeSwitchmk2;
        this.gestureSwitchmk2 = gestureSwitchmk2;
        this.micBackSwitchmk2 = micBackSwitchmk2;
        this.doubleLiveSwitchmk2 = doubleLiveSwitchmk2;
        // texiaoVolmk2 and the six index fields receive the seven tail entries; the three
        // capitalized fields after them take the optional body entries 20 to 22.
        this.texiaoVolmk2 = texiaoVolmk2;
        this.texiao1Idxmk2 = texiao1Idxmk2;
        this.texiao2Idxmk2 = texiao2Idxmk2;
        this.texiao3Idxmk2 = texiao3Idxmk2;
        this.texiao4Idxmk2 = texiao4Idxmk2;
        this.texiao5Idxmk2 = texiao5Idxmk2;
        this.texiao6Idxmk2 = texiao6Idxmk2;
        this.DenoiseSwitchmk2 = denoiseSwitchmk2;
        this.DenoiseThresholdmk2 = denoiseThresholdmk2;
        this.NoiseControlmk2 = noiseControlmk2;
    }

    /**
     * Remaining model groups, by suffix: t9s, t900, g9, g9pro, g8s, x and xs. Each field is
     * written by its model's bulk setter or by its own setter and stays null otherwise. A bulk
     * setter writes only its own model's fields.
     */
    private Integer DenoiseSwitchg8s;
    private Integer DenoiseSwitchg9;
    private Integer DenoiseSwitchg9pro;
    private Integer DenoiseSwitcht900;
    private Integer DenoiseSwitcht9s;
    private Integer DenoiseSwitchxs;
    private Integer DenoiseThresholdxs;
    private Integer NoiseControlxs;
    private Integer autoTouchAppt900;
    private Integer autoTouchAppt9s;
    private Integer autoTouchAppx;
    private Integer autoTouchAppxs;
    private Integer bassVolg8s;
    private Integer bassVolg9;
    private Integer bassVolg9pro;
    private Integer bassVolt900;
    private Integer bassVolt9s;
    private Integer btPowerSwitchg8s;
    private Integer btPowerSwitchg9;
    private Integer btPowerSwitchg9pro;
    private Integer btPowerSwitcht900;
    private Integer btPowerSwitcht9s;
    /**
     * channel4 exists for G8S, G9, T900 and T9S; for G8S and G9 it is optional array entry 27, and
     * 0 when the array stops before it.
     */
    private Integer channel4g8s;
    private Integer channel4g9;
    private Integer channel4t900;
    private Integer channel4t9s;
    private Integer chargeBatSwitchg8s;
    private Integer chargeBatSwitchg9;
    private Integer chargeBatSwitchg9pro;
    private Integer chargeFlagt900;
    private Integer chargeFlagt9s;
    /**
     * Fields ending in x come from setX2Values, which runs when the X2 version string is exactly
     * 1.0.0; the xs fields come from setX2sValues for any other X2 version string.
     */
    private Integer chatModex;
    private Integer chatModexs;
    private Integer crackg8s;
    private Integer crackg9;
    private Integer crackg9pro;
    private Integer crackt900;
    private Integer crackt9s;
    private Integer customModex;
    private Integer customModexs;
    private Integer dodge_eng8s;
    private Integer dodge_eng9;
    private Integer dodge_eng9pro;
    private Integer dodge_ent900;
    private Integer dodge_ent9s;
    private Integer dondge_enx;
    private Integer dondge_enxs;
    private Integer doubleLiveSwitchg8s;
    private Integer doubleLiveSwitchg9;
    private Integer doubleLiveSwitchg9pro;
    private Integer doubleLiveSwitcht900;
    private Integer doubleLiveSwitcht9s;
    private Integer doubleLiveSwitchxs;
    private Integer effectDelayg8s;
    private Integer effectDelayg9;
    private Integer effectDelayg9pro;
    private Integer effectDelayt900;
    private Integer effectDelayt9s;
    private Integer effectDelayxs;
    private Integer effectSwitcht900;
    private Integer effectSwitcht9s;
    private Integer effectSwitchx;
    private Integer effectSwitchxs;
    private Integer effectToneg8s;
    private Integer effectToneg9;
    private Integer effectToneg9pro;
    private Integer effectTonet900;
    private Integer effectTonet9s;
    private Integer effectTonex;
    private Integer effectTonexs;
    private Integer effectTypet900;
    private Integer effectTypet9s;
    private Integer effectVolx;
    private Integer effectVolxs;
    private Integer effectWett900;
    private Integer effectWett9s;
    private Integer eqGain1t900;
    private Integer eqGain1t9s;
    private Integer eqGain2t900;
    private Integer eqGain2t9s;
    private Integer eqGain3t900;
    private Integer eqGain3t9s;
    private Integer eqGain4t900;
    private Integer eqGain4t9s;
    private Integer eqGain5t900;
    private Integer eqGain5t9s;
    private Integer eqGain6t900;
    private Integer eqGain6t9s;
    private Integer eqGain7t900;
    private Integer eqGain7t9s;
    private Integer eqSwitcht900;
    private Integer eqSwitcht9s;
    private Integer eqTonet900;
    private Integer eqTonet9s;
    private Integer eqTonex;
    private Integer eqTonexs;
    /**
     * Only G9Pro has this field. Parag9pro's entry 13 supplies it and must be 0 or 1.
     */
    private Integer freqShiftModeg9pro;
    private Integer hanmaiModex;
    private Integer hanmaiModexs;
    /**
     * Parag9pro's optional entry 35, 0 to 15; when the array stops after entry 34, 12 is stored
     * here instead.
     */
    private Integer houyin9pro;
    private Integer hpfCutofft900;
    private Integer hpfCutofft9s;
    private Integer hpfCutoffxs;
    private Integer ledColorg8s;
    private Integer ledColorg9;
    private Integer ledColorg9pro;
    private Integer ledModeg8s;
    private Integer ledModeg9;
    private Integer ledModeg9pro;
    private Integer liveVolg8s;
    private Integer liveVolg9;
    private Integer liveVolg9pro;
    private Integer liveVolt900;
    private Integer liveVolt9s;
    private Integer lpfCutofft900;
    private Integer lpfCutofft9s;
    private Integer lpfCutoffxs;
    /**
     * The 48V pair exists only for T9S: Parat9s_Mode01's body entries 27 and 28, each 0 or 1.
     */
    private Integer mic48VDetectt9s;
    private Integer mic48VSwitcht9s;
    private Integer micBackSwitchg8s;
    private Integer micBackSwitchg9;
    private Integer micBackSwitchg9pro;
    private Integer micBackSwitcht900;
    private Integer micBackSwitcht9s;
    private Integer micBackSwitchx;
    private Integer micBackSwitchxs;
    private Integer micOffSwitchg8s;
    private Integer micOffSwitchg9;
    private Integer micOffSwitchg9pro;
    /**
     * Only T900 has micSelectt900: Parat900_Mode01's body entry 27, 0 to 8, or 0 when the body is
     * shorter.
     */
    private Integer micSelectt900;
    private Integer micVolg8s;
    private Integer micVolg9;
    private Integer micVolg9pro;
    private Integer micVolt900;
    private Integer micVolt9s;
    private Integer midVolg8s;
    private Integer midVolg9;
    private Integer midVolg9pro;
    private Integer modeg8s;
    /**
     * modeg8sm, modeg9m and modeg9prom are written by setG8smValues, setG9mValues and
     * setG9proMValues through their own setters. The G8S, G9 and G9Pro bulk setters leave them
     * unchanged.
     */
    private Integer modeg8sm;
    private Integer modeg9;
    private Integer modeg9m;
    private Integer modeg9pro;
    private Integer modeg9prom;
    private Integer modet900;
    private Integer modet9s;
    private Integer modex;
    private Integer modexs;
    private Integer monitorVolg8s;
    private Integer monitorVolg9;
    private Integer monitorVolg9pro;
    private Integer monitorVolt900;
    private Integer monitorVolt9s;
    private Integer monitorVolx;
    private Integer monitorVolxs;
    private Integer musicVolg8s;
    private Integer musicVolg9;
    private Integer musicVolg9pro;
    private Integer musicVolt900;
    private Integer musicVolt9s;
    private Integer musicVolx;
    private Integer musicVolxs;
    private Integer playAddg9pro;
    private Integer playRevg9pro;
    private Integer playVolg9pro;
    private Integer playVolt900;
    private Integer playVolt9s;
    private Integer promptSwitchg8s;
    private Integer promptSwitchg9;
    private Integer promptSwitchg9pro;
    private Integer promptSwitcht900;
    private Integer promptSwitcht9s;
    private Integer promptSwitchx;
    private Integer promptSwitchxs;
    private Integer recOrigSwitchg8s;
    private Integer recOrigSwitchg9;
    private Integer recOrigSwitchg9pro;
    private Integer recOrigSwitcht900;
    private Integer recOrigSwitcht9s;
    private Integer recVolg8s;
    private Integer recVolg9;
    private Integer recVolg9pro;
    private Integer recVolt900;
    private Integer recVolt9s;
    private Integer recVolxs;
    private Integer recordVolx;
    private Integer recordVolxs;
    private Integer samplingRateg8s;
    private Integer samplingRateg9;
    private Integer samplingRateg9pro;
    private Integer samplingRatet900;
    private Integer samplingRatet9s;
    private Integer samplingRatex;
    private Integer samplingRatexs;
    private Integer singModex;
    private Integer singModexs;
    private Integer standardSwitcht900;
    private Integer standardSwitcht9s;
    private Integer standardSwitchx;
    private Integer standardSwitchxs;
    private Integer stereoMixerSwitchg8s;
    private Integer stereoMixerSwitchg9;
    private Integer stereoMixerSwitchg9pro;
    private Integer stereoMixerSwitcht900;
    private Integer stereoMixerSwitcht9s;
    /**
     * texiao1Idx to texiao4Idx are X2 fields filled by setX2Values from the second array's entries
     * 1 to 4, each 1 to 36. The Idxs fields are the X2s counterparts, filled from filterEq entries
     * 1 to 4.
     */
    private Integer texiao1Idx;
    private Integer texiao1Idxs;
    private Integer texiao2Idx;
    private Integer texiao2Idxs;
    private Integer texiao3Idx;
    private Integer texiao3Idxs;
    private Integer texiao4Idx;
    private Integer texiao4Idxs;
    private Integer texiaoVolg8s;
    private Integer texiaoVolg9;
    private Integer texiaoVolg9pro;
    private Integer texiaoVolt900;
    private Integer texiaoVolt9s;
    private Integer texiaoVolx;
    private Integer texiaoVolxs;
    private Integer toneCentg8s;
    private Integer toneCentg9;
    private Integer toneCentt900;
    private Integer toneCentt9s;
    private Integer touPingSwitchg8s;
    private Integer touPingSwitchg9;
    private Integer touPingSwitchg9pro;
    private Integer touPingSwitcht900;
    private Integer touPingSwitcht9s;
    private Integer trebleVolg8s;
    private Integer trebleVolg9;
    private Integer trebleVolg9pro;
    private Integer trebleVolt900;
    private Integer trebleVolt9s;
    private Integer usbPlayCtrlSwitchg8s;
    private Integer usbPlayCtrlSwitchg9;
    private Integer usbPlayCtrlSwitchg9pro;
    private Integer vocalCutChannelg9pro;
    private Integer vocalCutDampg9pro;
    private Integer vocalCutSwitchg8s;
    private Integer vocalCutSwitchg9;
    private Integer vocalCutSwitchg9pro;
    private Integer vocalCutSwitcht900;
    private Integer vocalCutSwitcht9s;

    /**
     * Every validator starts from this constructor. The instance it hands on is therefore null
     * everywhere except the one group that validator fills.
     */
    public SettingParameter() {}

    /**
     * Copies 37 values into the unsuffixed and mk1 fields by position and range-checks none of
     * them. The nth argument goes to the nth parameter whatever the caller names its variables.
     * Every argument is an Integer, so reordering arguments at a call site still compiles and
     * silently moves values between fields.
     */
    public SettingParameter(Integer monitorVol,Integer musicVol,Integer effectVol,Integer liveVol,Integer effectState,Integer accompany,
                                 Integer recVol,Integer effectWet,Integer effectType,Integer effectDelay,Integer effectSwitch,Integer effectTone,
                                 Integer toneCent,Integer effectPitch,Integer dondge_en,Integer dodgeThreshold,Integer dodgeSpeed,Integer dodgeLevel,
                                 Integer auto_poweroff,Integer auto_poweroff_time,Integer eqSwitch,Integer eqGain1,Integer eqGain2,Integer eqGain3,
                                 Integer eqGain4,Integer eqGain5,Integer eqGain6,Integer eqGain7,Integer hpfCutoff,Integer lpfCutoff,Integer samplingRate,
                                 Integer micBackSwitch,Integer autoTouchApp,Integer doubleLiveSwitchmk1,Integer DenoiseSwitchmk1,
                                 Integer DenoiseThresholdmk1,Integer NoiseControlmk1) {

        this.monitorVol=monitorVol;
        this.musicVol=musicVol;
        this.effectVol=effectVol;
        this.liveVol=liveVol;
        this.effectState=effectState;
        this.accompany=accompany;
        this.recVol=recVol;
        this.effectWet=effectWet;
        this.effectType=effectType;
        this.effectDelay=effectDelay;
        this.effectSwitch=effectSwitch;
        this.effectTone=effectTone;
        this.toneCent=toneCent;
        this.effectPitch=effectPitch;
        this.dondge_en=dondge_en;
        this.dodgeThreshold=dodgeThreshold;
        this.dodgeSpeed=dodgeSpeed;
        this.dodgeLevel=dodgeLevel;
        this.auto_poweroff=auto_poweroff;
        this.auto_poweroff_time=auto_poweroff_time;
        this.eqSwitch=eqSwitch;
        this.eqGain1=eqGain1;
        this.eqGain2=eqGain2;
        this.eqGain3=eqGain3;
        this.eqGain4=eqGain4;
        this.eqGain5=eqGain5;
        this.eqGain6=eqGain6;
        this.eqGain7=eqGain7;
        this.hpfCutoff=hpfCutoff;
        this.lpfCutoff=lpfCutoff;
        this.samplingRate=samplingRate;
        // Assignment order differs from parameter order here: micBackSwitch is parameter 32 and
        // autoTouchApp is 33. The argument a field gets follows the parameter list, so swapping
        // these two lines alone changes nothing.
        this.autoTouchApp=autoTouchApp;
        this.micBackSwitch=micBackSwitch;
        this.doubleLiveSwitchmk1=doubleLiveSwitchmk1;
        this.DenoiseSwitchmk1=DenoiseSwitchmk1;
        this.DenoiseThresholdmk1=DenoiseThresholdmk1;
        this.NoiseControlmk1=NoiseControlmk1;

    }

    // T9S 参数设置方法
    public void setT9sValues(Integer recVolt9s,
                                    Integer effectWett9s,
                                    Integer effectTypet9s,
                                    Integer effectDelayt9s,
                                    Integer hpfCutofft9s,
                                    Integer lpfCutofft9s,
                                    Integer eqSwitcht9s,
                                    Integer eqGain1t9s,
                                    Integer eqGain2t9s,
                                    Integer eqGain3t9s,
                                    Integer eqGain4t9s,
                                    Integer eqGain5t9s,
                                    Integer eqGain6t9s,
                                    Integer eqGain7t9s,
                                    Integer modet9s,
                                    Integer monitorVolt9s,
                                    Integer micVolt9s,
                                    Integer musicVolt9s,
                                    Integer liveVolt9s,
                                    Integer playVolt9s,
                                    Integer texiaoVolt9s,
                                    Integer eqTonet9s,
                                    Integer effectSwitcht9s,
                                    Integer crackt9s,
                                    Integer effectTonet9s,
                                    Integer toneCentt9s,
                                    Integer dodge_ent9s,
                                    Integer DenoiseSwitcht9s,
                                    Integer btPowerSwitcht9s,
                                    Integer standardSwitcht9s,
                                    Integer promptSwitcht9s,
                                    Integer autoTouchAppt9s,
                                    Integer micBackSwitcht9s,
                                    Integer doubleLiveSwitcht9s,
                                    Integer stereoMixerSwitcht9s,
                                    Integer recOrigSwitcht9s,
                                    Integer vocalCutSwitcht9s,
                                    Integer touPingSwitcht9s,
                                    Integer chargeFlagt9s,
                                    Integer bassVolt9s,
                                    Integer trebleVolt9s,
                                    Integer mic48VSwitcht9s,//48V开关
                                    Integer mic48VDetectt9s,//48V检测
                                    Integer samplingRatet9s,//采样率
                                    Integer channel4t9s//四通道
    ) {
        // Assigned in parameter order. The first fourteen fields take Parat9s_Mode01's head
        // entries 0 to 13, and body entry k becomes parameter k + 15, counting parameters from 1;
        // for example body entry 0 is modet9s, parameter 15.
        this.recVolt9s = recVolt9s;
        this.effectWett9s = effectWett9s;
        this.effectTypet9s = effectTypet9s;
        this.effectDelayt9s = effectDelayt9s;
        this.hpfCutofft9s = hpfCutofft9s;
        this.lpfCutofft9s = lpfCutofft9s;
        this.eqSwitcht9s = eqSwitcht9s;
        this.eqGain1t9s = eqGain1t9s;
        this.eqGain2t9s = eqGain2t9s;
        this.eqGain3t9s = eqGain3t9s;
        this.eqGain4t9s = eqGain4t9s;
        this.eqGain5t9s = eqGain5t9s;
        this.eqGain6t9s = eqGain6t9s;
        this.eqGain7t9s = eqGain7t9s;
        this.modet9s = modet9s;
        this.monitorVolt9s = monitorVolt9s;
        this.micVolt9s = micVolt9s;
        this.musicVolt9s = musicVolt9s;
        this.liveVolt9s = liveVolt9s;
        // Some fields go through setters and others are assigned directly. The setters used here
        // are single assignments, so both forms store the argument unchanged.
        this.setPlayVolt9s(playVolt9s);
        this.texiaoVolt9s = texiaoVolt9s;
        this.setEqTonet9s(eqTonet9s);
        this.effectSwitcht9s = effectSwitcht9s;
        this.crackt9s = crackt9s;
        this.effectTonet9s = effectTonet9s;
        this.toneCentt9s = toneCentt9s;
        this.dodge_ent9s = dodge_ent9s;
        this.DenoiseSwitcht9s = DenoiseSwitcht9s;
        this.setBtPowerSwitcht9s(btPowerSwitcht9s);
        this.standardSwitcht9s = standardSwitcht9s;
        this.promptSwitcht9s = promptSwitcht9s;
        this.autoTouchAppt9s = autoTouchAppt9s;
        this.micBackSwitcht9s = micBackSwitcht9s;
        this.doubleLiveSwitcht9s = doubleLiveSwitcht9s;
        this.setStereoMixerSwitcht9s(stereoMixerSwitcht9s);
        this.setRecOrigSwitcht9s(recOrigSwitcht9s);
        this.setVocalCutSwitcht9s(vocalCutSwitcht9s);
        this.setTouPingSwitcht9s(touPingSwitcht9s);
        this.setChargeFlagt9s(chargeFlagt9s);
        this.setBassVolt9s(bassVolt9s);
        this.setTrebleVolt9s(trebleVolt9s);
        // The last four are the 48V pair, samplingRatet9s and channel4t9s, from body entries 27 to
        // 30. channel4t9s gets 0 when the body stopped at 30 entries.
        this.setMic48VSwitcht9s(mic48VSwitcht9s);
        this.setMic48VDetectt9s(mic48VDetectt9s);
        this.samplingRatet9s=samplingRatet9s;
        this.setChannel4t9s(channel4t9s);
    }

    /**
     * Same layout as setT9sValues through trebleVolt900. After that, micSelectt900 takes the place
     * of the two 48V values, so this takes 44 arguments against T9S's 45. Parat900_Mode01 is its
     * caller in this class.
     */
    public void setT900Values(Integer recVolt900,
                                    Integer effectWett900,
                                    Integer effectTypet900,
                                    Integer effectDelayt900,
                                    Integer hpfCutofft900,
                                    Integer lpfCutofft900,
                                    Integer eqSwitcht900,
                                    Integer eqGain1t900,
                                    Integer eqGain2t900,
                                    Integer eqGain3t900,
                                    Integer eqGain4t900,
                                    Integer eqGain5t900,
                                    Integer eqGain6t900,
                                    Integer eqGain7t900,
                                    Integer modet900,
                                    Integer monitorVolt900,
                                    Integer micVolt900,
                                    Integer musicVolt900,
                                    Integer liveVolt900,
                                    Integer playVolt900,
                                    Integer texiaoVolt900,
                                    Integer eqTonet900,
                                    Integer effectSwitcht900,
                                    Integer crackt900,
                                    Integer effectTonet900,
                                    Integer toneCentt900,
                                    Integer dodge_ent900,
                                    Integer DenoiseSwitcht900,
                                    Integer btPowerSwitcht900,
                                    Integer standardSwitcht900,
                                    Integer promptSwitcht900,
                                    Integer autoTouchAppt900,
                                    Integer micBackSwitcht900,
                                    Integer doubleLiveSwitcht900,
                                    Integer stereoMixerSwitcht900,
                                    Integer recOrigSwitcht900,
                                    Integer vocalCutSwitcht900,
                                    Integer touPingSwitcht900,
                                    Integer chargeFlagt900,
                                    Integer bassVolt900,
                                    Integer trebleVolt900,
                                    Integer micSelectt900,
                                    Integer samplingRatet900,
                                    Integer channel4t900//四通道
    ) {
        this.recVolt900 = recVolt900;
        this.effectWett900 = effectWett900;
        this.effectTypet900 = effectTypet900;
        this.effectDelayt900 = effectDelayt900;
        this.hpfCutofft900 = hpfCutofft900;
        this.lpfCutofft900 = lpfCutofft900;
        this.eqSwitcht900 = eqSwitcht900;
        this.eqGain1t900 = eqGain1t900;
        this.eqGain2t900 = eqGain2t900;
        this.eqGain3t900 = eqGain3t900;
        this.eqGain4t900 = eqGain4t900;
        this.eqGain5t900 = eqGain5t900;
        this.eqGain6t900 = eqGain6t900;
        this.eqGain7t900 = eqGain7t900;
        this.modet900 = modet900;
        this.monitorVolt900 = monitorVolt900;
        this.micVolt900 = micVolt900;
        this.musicVolt900 = musicVolt900;
        this.liveVolt900 = liveVolt900;
        this.setPlayVolt900(playVolt900);
        this.texiaoVolt900 = texiaoVolt900;
        this.setEqTonet900(eqTonet900);
        this.effectSwitcht900 = effectSwitcht900;
        this.crackt900 = crackt900;
        this.effectTonet900 = effectTonet900;
        this.toneCentt900 = toneCentt900;
        this.dodge_ent900 = dodge_ent900;
        this.DenoiseSwitcht900 = DenoiseSwitcht900;
        this.setBtPowerSwitcht900(btPowerSwitcht900);
        this.standardSwitcht900 = standardSwitcht900;
        this.promptSwitcht900 = promptSwitcht900;
        this.autoTouchAppt900 = autoTouchAppt900;
        this.micBackSwitcht900 = micBackSwitcht900;
        this.doubleLiveSwitcht900 = doubleLiveSwitcht900;
        this.setStereoMixerSwitcht900(stereoMixerSwitcht900);
        this.setRecOrigSwitcht900(recOrigSwitcht900);
        this.setVocalCutSwitcht900(vocalCutSwitcht900);
        this.setTouPingSwitcht900(touPingSwitcht900);
        this.setChargeFlagt900(chargeFlagt900);
        this.setBassVolt900(bassVolt900);
        this.setTrebleVolt900(trebleVolt900);
        // micSelectt900, samplingRatet900 and channel4t900 come from Parat900_Mode01's body
        // entries 27, 29 and 30. Body entry 28 is passed over and stored nowhere.
        this.micSelectt900=micSelectt900;
        this.samplingRatet900=samplingRatet900;
        this.setChannel4t900(channel4t900);
    }

    /**
     * Replaces only this one mode value, through its setter. All other fields, including the G9
     * group written by setG9Values, keep their current values.
     */
    public void setG9mValues(Integer modeg9m) {
        this.setModeg9m(modeg9m);
    }

    /**
     * Only modeg9prom changes. Parag9proM calls this on a fresh instance, so every other field
     * there stays null.
     */
    public void setG9proMValues(Integer modeg9prom) {
        this.setModeg9prom(modeg9prom);
    }

    /**
     * Only modeg8sm changes. Parag8sM calls this on a fresh instance, so the G8S bulk fields there
     * stay null.
     */
    public void setG8smValues(Integer modeg8sm) {
        this.setModeg8sm(modeg8sm);
    }

    /**
     * Parag9 passes its array entry k as parameter k, both counted from 0. ledColorg9 is therefore
     * entry 26, and the last four are optional entries 27 to 30, each 0 when the array is shorter.
     */
    public void setG9Values(Integer modeg9,
                                   Integer recVolg9,
                                   Integer effectDelayg9,
                                   Integer monitorVolg9,
                                   Integer micVolg9,
                                   Integer musicVolg9,
                                   Integer liveVolg9,
                                   Integer texiaoVolg9,
                                   Integer crackg9,
                                   Integer effectToneg9,
                                   Integer toneCentg9,
                                   Integer dodge_eng9,
                                   Integer DenoiseSwitchg9,
                                   Integer btPowerSwitchg9,
                                   Integer promptSwitchg9,
                                   Integer micBackSwitchg9,
                                   Integer doubleLiveSwitchg9,
                                   Integer stereoMixerSwitchg9,
                                   Integer recOrigSwitchg9,
                                   Integer vocalCutSwitchg9,
                                   Integer micOffSwitchg9,
                                   Integer touPingSwitchg9,
                                   Integer bassVolg9,
                                   Integer midVolg9,
                                   Integer trebleVolg9,
                                   Integer ledModeg9,
                                   Integer ledColorg9,
                                   Integer channel4g9,//4通道
                                   Integer samplingRateg9,//采样率
                                   Integer chargeBatSwitchg9,//电池充电
                                   Integer usbPlayCtrlSwitchg9//USB切歌(控制播放)
    ) {
        this.modeg9 = modeg9;
        this.recVolg9 = recVolg9;
        this.effectDelayg9 = effectDelayg9;
        this.monitorVolg9 = monitorVolg9;
        this.micVolg9 = micVolg9;
        this.musicVolg9 = musicVolg9;
        this.liveVolg9 = liveVolg9;
        this.texiaoVolg9 = texiaoVolg9;
        this.crackg9 = crackg9;
        this.effectToneg9 = effectToneg9;
        this.toneCentg9 = toneCentg9;
        this.dodge_eng9 = dodge_eng9;
        this.DenoiseSwitchg9 = DenoiseSwitchg9;
        this.setbtPowerSwitchg9(btPowerSwitchg9);
        this.promptSwitchg9 = promptSwitchg9;
        this.micBackSwitchg9 = micBackSwitchg9;
        this.doubleLiveSwitchg9 = doubleLiveSwitchg9;
        this.setstereoMixerSwitchg9(stereoMixerSwitchg9);
        this.setrecOrigSwitchg9(recOrigSwitchg9);
        this.setvocalCutSwitchg9(vocalCutSwitchg9);
        this.setmicOffSwitchg9(micOffSwitchg9);
        this.settouPingSwitchg9(touPingSwitchg9);
        this.setbassVolg9(bassVolg9);
        this.setmidVolg9(midVolg9);
        this.settrebleVolg9(trebleVolg9);
        this.setledModeg9(ledModeg9);
        this.setledColorg9(ledColorg9);
        this.setchannel4g9(channel4g9);//4通道
        // The optional entries: channel4g9 and samplingRateg9 are validated 0 to 2,
        // chargeBatSwitchg9 and usbPlayCtrlSwitchg9 0 or 1, and all four are 0 when not sent.
        this.samplingRateg9 = samplingRateg9;//采样率
        this.chargeBatSwitchg9 = chargeBatSwitchg9;//电池充电
        this.usbPlayCtrlSwitchg9 = usbPlayCtrlSwitchg9;//USB切歌(控制播放)
    }

    /**
     * Takes 36 values in Parag9pro's entry order. Unlike G9 it has playVolg9pro,
     * freqShiftModeg9pro, two vocal-cut tuning values and three trailing values, but no toneCent
     * or channel4 value. houyin9pro, the last, is 12 when the array holds 35 entries.
     */
    public void setG9proValues(Integer modeg9pro,
                                      Integer recVolg9pro,
                                      Integer effectDelayg9pro,
                                      Integer monitorVolg9pro,
                                      Integer micVolg9pro,
                                      Integer musicVolg9pro,
                                      Integer playVolg9pro,
                                      Integer liveVolg9pro,
                                      Integer texiaoVolg9pro,
                                      Integer crackg9pro,
                                      Integer effectToneg9pro,
                                      Integer dodge_eng9pro,
                                      Integer DenoiseSwitchg9pro,
                                      Integer freqShiftModeg9pro,
                                      Integer btPowerSwitchg9pro,
                                      Integer promptSwitchg9pro,
                                      Integer micBackSwitchg9pro,
                                      Integer doubleLiveSwitchg9pro,
                                      Integer stereoMixerSwitchg9pro,
                                      Integer recOrigSwitchg9pro,
                                      Integer vocalCutSwitchg9pro,
                                      Integer micOffSwitchg9pro,
                                      Integer touPingSwitchg9pro,
                                      Integer bassVolg9pro,
                                      Integer midVolg9pro,
                                      Integer trebleVolg9pro,
                                      Integer ledModeg9pro,
                                      Integer ledColorg9pro,
                                      Integer samplingRateg9pro,//采样率
                                      Integer chargeBatSwitchg9pro,//电池充电
                                      Integer usbPlayCtrlSwitchg9pro,//USB切歌(控制播放)
                                      Integer vocalCutChannelg9pro,//人声消除
                                      Integer vocalCutDampg9pro,//人声消除阻尼
                                      Integer playAddg9pro,
                                      Integer playRevg9pro,
                                      Integer houyin9pro
    ) {
        this.modeg9pro = modeg9pro;
        this.recVolg9pro = recVolg9pro;
        this.effectDelayg9pro = effectDelayg9pro;
        this.monitorVolg9pro = monitorVolg9pro;
        this.micVolg9pro = micVolg9pro;
        this.musicVolg9pro = musicVolg9pro;
        this.playVolg9pro = playVolg9pro;
        this.liveVolg9pro = liveVolg9pro;
        this.texiaoVolg9pro = texiaoVolg9pro;
        this.crackg9pro = crackg9pro;
        this.effectToneg9pro = effectToneg9pro;
        this.dodge_eng9pro = dodge_eng9pro;
        this.DenoiseSwitchg9pro = DenoiseSwitchg9pro;
        this.freqShiftModeg9pro = freqShiftModeg9pro;
        this.setbtPowerSwitchg9pro(btPowerSwitchg9pro);
        this.promptSwitchg9pro = promptSwitchg9pro;
        this.micBackSwitchg9pro = micBackSwitchg9pro;
        this.doubleLiveSwitchg9pro = doubleLiveSwitchg9pro;
        this.setstereoMixerSwitchg9pro(stereoMixerSwitchg9pro);
        this.setrecOrigSwitchg9pro(recOrigSwitchg9pro);
        this.setvocalCutSwitchg9pro(vocalCutSwitchg9pro);
        this.setmicOffSwitchg9pro(micOffSwitchg9pro);
        this.settouPingSwitchg9pro(touPingSwitchg9pro);
        this.setbassVolg9pro(bassVolg9pro);
        this.setmidVolg9pro(midVolg9pro);
        this.settrebleVolg9pro(trebleVolg9pro);
        this.setledModeg9pro(ledModeg9pro);
        this.setledColorg9pro(ledColorg9pro);
        this.samplingRateg9pro=samplingRateg9pro;//采样率
        this.chargeBatSwitchg9pro = chargeBatSwitchg9pro;//电池充电
        this.usbPlayCtrlSwitchg9pro = usbPlayCtrlSwitchg9pro;//USB切歌(控制播放)
        this.vocalCutChannelg9pro = vocalCutChannelg9pro;//人声消除
        this.vocalCutDampg9pro = vocalCutDampg9pro;//人声消除阻尼
        // playAddg9pro and playRevg9pro are required entries 33 and 34; only houyin9pro, entry 35,
        // is optional.
        this.playAddg9pro=playAddg9pro;
        this.playRevg9pro=playRevg9pro;
        this.houyin9pro=houyin9pro;
    }

    /**
     * Same 31-parameter layout as setG9Values, entry for entry, but writes the g8s fields; Parag8s
     * is its caller here.
     */
    public void setG8sValues(Integer modeg8s,
                                    Integer recVolg8s,
                                    Integer effectDelayg8s,
                                    Integer monitorVolg8s,
                                    Integer micVolg8s,
                                    Integer musicVolg8s,
                                    Integer liveVolg8s,
                                    Integer texiaoVolg8s,
                                    Integer crackg8s,
                                    Integer effectToneg8s,
                                    Integer toneCentg8s,
                                    Integer dodge_eng8s,
                                    Integer DenoiseSwitchg8s,
                                    Integer btPowerSwitchg8s,
                                    Integer promptSwitchg8s,
                                    Integer micBackSwitchg8s,
                                    Integer doubleLiveSwitchg8s,
                                    Integer stereoMixerSwitchg8s,
                                    Integer recOrigSwitchg8s,
                                    Integer vocalCutSwitchg8s,
                                    Integer micOffSwitchg8s,
                                    Integer touPingSwitchg8s,
                                    Integer bassVolg8s,
                                    Integer midVolg8s,
                                    Integer trebleVolg8s,
                                    Integer ledModeg8s,
                                    Integer ledColorg8s,
                                    Integer channel4g8s,//4通道
                                    Integer samplingRateg8s,//采样率
                                    Integer chargeBatSwitchg8s,//电池充电
                                    Integer usbPlayCtrlSwitchg8s//USB切歌(控制播放)
    ) {
        this.modeg8s = modeg8s;
        this.recVolg8s = recVolg8s;
        this.effectDelayg8s = effectDelayg8s;
        this.monitorVolg8s = monitorVolg8s;
        this.micVolg8s = micVolg8s;
        this.musicVolg8s = musicVolg8s;
        this.liveVolg8s = liveVolg8s;
        this.texiaoVolg8s = texiaoVolg8s;
        this.crackg8s = crackg8s;
        this.effectToneg8s = effectToneg8s;
        this.toneCentg8s = toneCentg8s;
        this.dodge_eng8s = dodge_eng8s;
        this.DenoiseSwitchg8s = DenoiseSwitchg8s;
        this.setbtPowerSwitchg8s(btPowerSwitchg8s);
        this.promptSwitchg8s = promptSwitchg8s;
        this.micBackSwitchg8s = micBackSwitchg8s;
        this.doubleLiveSwitchg8s = doubleLiveSwitchg8s;
        this.setstereoMixerSwitchg8s(stereoMixerSwitchg8s);
        this.setrecOrigSwitchg8s(recOrigSwitchg8s);
        this.setvocalCutSwitchg8s(vocalCutSwitchg8s);
        this.setmicOffSwitchg8s(micOffSwitchg8s);
        this.settouPingSwitchg8s(touPingSwitchg8s);
        this.setbassVolg8s(bassVolg8s);
        this.setmidVolg8s(midVolg8s);
        this.settrebleVolg8s(trebleVolg8s);
        this.setledModeg8s(ledModeg8s);
        this.setledColorg8s(ledColorg8s);
        this.setchannel4g8s(channel4g8s);//4通道
        this.samplingRateg8s=samplingRateg8s;//采样率
        this.chargeBatSwitchg8s=chargeBatSwitchg8s;//电池充电
        this.usbPlayCtrlSwitchg8s=usbPlayCtrlSwitchg8s;//USB切歌(控制播放)
    }

    /**
     * Para_Mode01 fills the first eighteen parameters from its first array and the last five from
     * its second. It passes entries 7 and 6 in that order, so musicVolx holds entry 7 and
     * effectVolx holds entry 6.
     */
    public void setX2Values(Integer modex,
                                   Integer chatModex,
                                   Integer singModex,
                                   Integer hanmaiModex,
                                   Integer customModex,
                                   Integer monitorVolx,
                                   Integer musicVolx,
                                   Integer effectVolx,
                                   Integer recordVolx,
                                   Integer dondge_enx,
                                   Integer effectSwitchx,
                                   Integer effectTonex,
                                   Integer eqTonex,
                                   Integer autoTouchAppx,
                                   Integer samplingRatex,
                                   Integer promptSwitchx,
                                   Integer micBackSwitchx,
                                   Integer standardSwitchx,
                                   Integer texiaoVolx,
                                   Integer texiao1Idx,
                                   Integer texiao2Idx,
                                   Integer texiao3Idx,
                                   Integer texiao4Idx
    ) {
        this.modex = modex;
        this.chatModex = chatModex;
        this.singModex = singModex;
        this.hanmaiModex = hanmaiModex;
        this.customModex = customModex;
        this.monitorVolx = monitorVolx;
        this.musicVolx = musicVolx;
        this.effectVolx = effectVolx;
        this.recordVolx = recordVolx;
        this.dondge_enx = dondge_enx;
        this.effectSwitchx = effectSwitchx;
        this.effectTonex = effectTonex;
        this.eqTonex = eqTonex;
        this.autoTouchAppx = autoTouchAppx;
        this.samplingRatex=samplingRatex;
        this.promptSwitchx=promptSwitchx;
        this.micBackSwitchx=micBackSwitchx;
        this.standardSwitchx=standardSwitchx;
        this.texiaoVolx=texiaoVolx;
        this.texiao1Idx=texiao1Idx;
        this.texiao2Idx=texiao2Idx;
        this.texiao3Idx=texiao3Idx;
        this.texiao4Idx=texiao4Idx;
    }

    /**
     * Para_Mode01s passes its four modeGains values first, so they fill recVolxs, effectDelayxs,
     * hpfCutoffxs and lpfCutoffxs. Options 0 to 17 fill modexs to standardSwitchxs, with option7
     * before option6, so musicVolxs holds option7. The five filterEq values fill texiaoVolxs and
     * texiao1Idxs to texiao4Idxs, and options 18 to 21 fill the last four fields.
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
        // The last three parameters have unsuffixed names but land in the xs denoise and noise
        // fields. For version strings scoring 103 or below, Para_Mode01s passes 0 for these three
        // and for doubleLiveSwitchxs.
        this.DenoiseSwitchxs = denoiseSwitch;
        this.DenoiseThresholdxs = denoiseThreshold;
        this.NoiseControlxs = noiseControl;
    }

    /**
     * Returns 0 when the branch stored its data or when Name matches none of the eleven names;
     * otherwise it returns the first negative code found. msg[0] is never read. Bytes are masked
     * with 0xFF to 0 to 255, except four late MK1 values. A msg shorter than its declared lengths
     * throws ArrayIndexOutOfBoundsException, which propagates. Name must be non-null, and so must
     * softVersion for MK1 and X2, the only branches that read it. Names compare case-sensitively,
     * so G9Pro and G9ProM are separate branches.
     */
    public int getParamter(byte[] msg, String Name, String softVersion) {

        // MK1 uses fixed offsets: bytes 1 to 25 always, then 26 to 30, 31 to 33 and 34 to 37 as
        // the version allows. msg therefore needs 26, 31, 34 or 38 bytes.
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
            // Defaults for blocks the version does not carry: scenes and tones stay 0, the three
            // switches stay -1, and the last four values stay 0. The constructor stores these
            // defaults unchanged.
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
            // Checks run top to bottom and return at the first failure, from -1 for recVol to -25
            // for autoTouchApp. After masking each value is 0 to 255. A byte therefore fails by
            // exceeding its upper bound or, for monitorVol and effectTone, by being 0. Example:
            // musicVol = 3 returns -12.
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
            // Exact string match. Any other version string, including 1.0 or 1.0.1, also reads the
            // scene and tone block at bytes 26 to 30, with codes -26 to -30. Each scene must be 1
            // to 8 and each tone 1 to 20.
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
                // CheckVersion is true above 101. Example: 1.0.1 scores 101 and stops after the
                // tone block, while 1.0.2 scores 102 and reads the switches at bytes 31 to 33,
                // each 0 or 1. A version string with fewer than three numeric parts throws here,
                // since only 1.0.0 was screened out above.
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
                        noiseControl = msg[35];
                        micBackVol = msg[36];
                        texiaoVol2 = msg[37];
                        // noiseControl must be exactly 0 or 1, and micBackVol and texiaoVol2 must
                        // be 0 to 16. Because these bytes are unmasked, a byte above 127 arrives
                        // negative, for example 0xF0 as -16, and fails a lower bound. This block
                        // runs only above 106, for example for 1.0.7.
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

            // Arguments bind by position, not by name. The constructor's parameter list begins
            // monitorVol, musicVol, effectVol, so the local recVol, passed first, is stored in
            // monitorVol. Each local's place in this list decides which field it reaches.
            SettingParameter settingParameter = new SettingParameter(recVol, effectDelay, hpfCutoff, lpfCutoff, mode, chatMode, singMode, hanmaiMode, customMode, monitorVol, musicVol, effectVol, recordVol, effectSwitch, dondge_en, sceneA, sceneB, sceneC, doubleLiveSwitch, effectTone, eqTone, texiao1Id, texiao2Id, texiao3Id, texiao4Id, texiaoVol, samplingRate, autoTouchApp, toneA, toneB,denoiseSwitch,promptSwitch,standardSwitch,denoiseThreshold,noiseControl,micBackVol,texiaoVol2);
            // The new object, not this one, is handed on; this is the only call to
            // setSettingParameter in this class.
            ParameterManager.getInstance().setSettingParameter(settingParameter);
        } else if (Name.equals("X2")) {
            // Version 1.0.0 framing: length bytes at 1 and 2, data from byte 3. With len1 = 18 and
            // len2 = 5, the arrays are bytes 3 to 20 and 21 to 25. Entries beyond those
            // Para_Mode01 reads are copied but ignored.
            if (softVersion.equals("1.0.0")) {
                int len1 = msg[1] &0xFF;
                int len2 = msg[2] &0xFF;
                int[] param1 = new int[len1];
                int[] param2 = new int[len2];
                // Para_Mode01's own codes run from -1 to -23, so -101 in this branch means a
                // length below 18 or 5.
                if (len1 < 18 || len2 < 5) {
                    return -101;
                }
                for (int i = 0; i < len1; i++) {
                    param1[i] = msg[i + 3] &0xFF;
                }
                for (int i = 0; i < len2; i++) {
                    param2[i] = msg[len1 + 3 + i] &0xFF;
                }
                // On failure the validator runs a second time just to return its code. It stores
                // nothing when it fails, so the repeat has no side effect. On success it runs once
                // and has already stored its result.
                if (Para_Mode01(param1, param2) != 0) {
                    return Para_Mode01(param1, param2);
                }
            } else {
                // Other X2 versions: three length bytes at 1 to 3, data from byte 4. Example:
                // lengths 4, 22 and 5 place modeGains at bytes 4 to 7, options at 8 to 29 and
                // filterEq at 30 to 34, so msg needs 35 bytes.
                int len1 = msg[1] &0xFF;
                int len2 = msg[2] &0xFF;
                int len3 = msg[3] &0xFF;
                // Para_Mode01s returns codes from -1 to -31, so -101 in this branch only comes
                // from these minimum lengths.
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
                    param3[i] = msg[i + len1 + 4 + len2] &0xFF;
                }
                if (Para_Mode01s(param1, param2, param3, softVersion) != 0) {
                    return Para_Mode01s(param1, param2, param3, softVersion);
                }
            }

        } else if (Name.equals("MK2")) {
            // Three length bytes at 1 to 3, data from byte 4. With the minimum lengths 18, 20 and
            // 7, the arrays are bytes 4 to 21, 22 to 41 and 42 to 48, so msg needs at least 49
            // bytes; a 23-entry body adds three more.
            int len1 = msg[1] &0xFF;
            int len2 = msg[2] &0xFF;
            int len3 = msg[3] &0xFF;
            int[] param1 = new int[len1];
            int[] param2 = new int[len2];
            int[] param3 = new int[len3];

            // -101 lies outside Paramk2_Mode01's codes, -1 to -48, so here it only means a length
            // below 18, 20 or 7.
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
            // Two length bytes at 1 and 2, data from byte 3, and no minimum-length test.
            // Parat9s_Mode01 reads 14 head and 30 body entries unconditionally, so shorter arrays
            // throw instead of returning a code. In this branch -101 means the T9S mode value was
            // out of range.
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
            // Same framing as T9S. Parat900_Mode01 needs at least 14 head and 23 body entries and
            // throws on fewer.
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

            // One length byte at 1, data from byte 2, so msg needs len + 2 bytes. Parag9 reads 27
            // required entries, so a len below 27 throws.
            int len = msg[1] &0xFF;
            int[] param = new int[len];
            for (int i = 0; i < len; i++){
                param[i] = msg[i + 2] &0xFF;
            }
            if (Parag9(param) != 0){
                return Parag9(param);
            }

        } else if (Name.equals("G9Pro")){
            // Same framing as G9; Parag9pro needs a len of at least 35.
            int len = msg[1] &0xFF;
            int[] param = new int[len];
            for (int i = 0; i < len; i++){
                param[i] = msg[i + 2] &0xFF;
            }
            if (Parag9pro(param) != 0) {
                return Parag9pro(param);
            }
        } else if (Name.equals("G9M")){
            // Same framing. Only entry 0 is used, and a len of 0 makes Parag9M throw.
            int len = msg[1] &0xFF;
            int[] param = new int[len];
            for (int i = 0; i < len; i++){
                param[i] = msg[i + 2] &0xFF;
            }
            if (Parag9M(param) != 0) {
                return Parag9M(param);
            }
        } else if (Name.equals("G9ProM")){
            // Same framing as G9M; the single value goes through Parag9proM.
            int len = msg[1] &0xFF;
            int[] param = new int[len];
            for (int i = 0; i < len; i++){
                param[i] = msg[i + 2] &0xFF;
            }
            if (Parag9proM(param) != 0) {
                return Parag9proM(param);
            }
        } else if (Name.equals("G8S")){
            // Same framing and minimum of 27 entries as G9, validated by Parag8s.
            int len = msg[1] &0xFF;
            int[] param = new int[len];
            for (int i = 0; i < len; i++){
                param[i] = msg[i + 2] &0xFF;
            }
            if (Parag8s(param) != 0) {
                return Parag8s(param);
            }
        } else if (Name.equals("G8SM")){
            // Same framing as G9M; only entry 0 is used.
            int len = msg[1] &0xFF;
            int[] param = new int[len];
            for (int i = 0; i < len; i++){
                param[i] = msg[i + 2] &0xFF;
            }
            if (Parag8sM(param) != 0) {
                return Parag8sM(param);
            }
        }
        // Also reached when Name matched no branch, so a return of 0 does not by itself show that
        // anything was stored.
        return 0;
    }

	/**
	 * Validates an MK2 report in three arrays, head (18 entries), body (20 or 23) and tail (7),
	 * and stores it through setMk2Values. Codes follow check order: head entry i gives -(i + 1),
	 * body entries 0 to 19 give -(i + 19), and tail entry i gives -(i + 39). Body entries 20 to 22
	 * are checked last and give -46 to -48. Arrays below the minimum sizes throw before any check
	 * runs.
	 */
	public int Paramk2_Mode01(int head[],int body[],int tail[]){
		int head_param1 = head[0];
		int head_param2 = head[1];
		int head_param3 = head[2];
		int head_param4 = head[3];
		int head_param5 = head[4];
		int head_param6 = head[5];
		int head_param7 = head[6];
		int head_param8 = head[7];
		int head_param9 = head[8];
		int head_param10 = head[9];
		int head_param11 = head[10];
		int head_param12 = head[11];
		int head_param13 = head[12];
		int head_param14 = head[13];
		int head_param15 = head[14];
		int head_param16 = head[15];
		int head_param17 = head[16];
		int head_param18 = head[17];
		int body_param1 = body[0];
		int body_param2 = body[1];
		int body_param3 = body[2];
		int body_param4 = body[3];
		int body_param5 = body[4];
		int body_param6 = body[5];
		int body_param7 = body[6];
		int body_param8 = body[7];
		int body_param9 = body[8];
		int body_param10 = body[9];
		int body_param11 = body[10];
		int body_param12 = body[11];
		int body_param13 = body[12];
		int body_param14 = body[13];
		int body_param15 = body[14];
		int body_param16 = body[15];
		int body_param17 = body[16];
		int body_param18 = body[17];
		int body_param19 = body[18];
		int body_param20 = body[19];
		// Body entries 20 to 22 are read together once the body passes 20 entries, so the optional
		// part must be all three. Without it they stay 0, which passes checks -46 to -48.
		int body_param21 = 0;
		int body_param22 = 0;
		int body_param23 = 0;
		if(body.length > 20){
			body_param21 = body[20];
			body_param22 = body[21];
			body_param23 = body[22];
		}
		int tail_param1 = tail[0];
		int tail_param2 = tail[1];
		int tail_param3 = tail[2];
		int tail_param4 = tail[3];
		int tail_param5 = tail[4];
		int tail_param6 = tail[5];
		int tail_param7 = tail[6];


		// Head entries map to recVolmk2, effectWetmk2 and so on in setMk2Values order. recVolmk2
		// and effectWetmk2 allow 0 to 16, and effectTypemk2 allows 0 to 6.
		if(head_param1 > 16 || head_param1 < 0){
			return -1;
		}
		if(head_param2 > 16 || head_param2 < 0){
			return -2;
		}
		if(head_param3 > 6 || head_param3 < 0){
			return -3;
		}
		// effectDelaymk2, hpfCutoffmk2 and lpfCutoffmk2 share the range 1 to 20, so a zero byte
		// fails with -4, -5 or -6.
		if(head_param4 > 20 || head_param4 < 1){
			return -4;
		}
		if(head_param5 > 20 || head_param5 < 1){
			return -5;
		}
		if(head_param6 > 20 || head_param6 < 1){
			return -6;
		}
		// effectSwitchmk2 allows 0 to 2, crackmk2 0 to 24, effectTonemk2 0 to 11 and toneCentmk2 0
		// to 20.
		if(head_param7 > 2 || head_param7 < 0){
			return -7;
		}

		if(head_param8 > 24 || head_param8 < 0){
			return -8;
		}
		if(head_param9 > 11 || head_param9 < 0){
			return -9;
		}
		if(head_param10 > 20 || head_param10 < 0){
			return -10;
		}
		// eqSwitchmk2 must be exactly 0 or 1, and the seven gains that follow allow 0 to 48.
		// Example: 49 in the fourth gain, head[14], returns -15.
		if(head_param11 != 0 && head_param11 != 1){
			return -11;
		}
		if(head_param12 > 48 || head_param12 < 0){
			return -12;
		}
		if(head_param13 > 48 || head_param13 < 0){
			return -13;
		}
		if(head_param14 > 48 || head_param14 < 0){
			return -14;
		}
		if(head_param15 > 48 || head_param15 < 0){
			return -15;
		}
		if(head_param16 > 48 || head_param16 < 0){
			return -16;
		}
		if(head_param17 > 48 || head_param17 < 0){
			return -17;
		}

		if(head_param18 > 48 || head_param18 < 0){
			return -18;
		}
		// Body checks begin with modemk2 at 0 to 7, then three volumes at 0 to 16, then liveVolmk2
		// at 0 to 24.
		if(body_param1 > 7 || body_param1 < 0){
			return -19;
		}
		if(body_param2 > 16 || body_param2 < 0){
			return -20;
		}
		if(body_param3 > 16 || body_param3 < 0){
			return -21;
		}
		if(body_param4 > 16 || body_param4 < 0){
			return -22;
		}
		if(body_param5 > 24 || body_param5 < 0){
			return -23;
		}

		// dodge_enmk2 must be 0 or 1. dodgeThresholdmk2, dodgeSpeedmk2 and dodgeLevelmk2 must be 1
		// to 8, so 0 fails for them.
		if(body_param6 != 0 && body_param6 != 1){
			return -24;
		}
		if(body_param7 > 8 || body_param7 < 1){
			return -25;
		}
		if(body_param8 > 8 || body_param8 < 1){
			return -26;
		}
		if(body_param9 > 8 || body_param9 < 1){
			return -27;
		}
		// standardSwitchmk2 and auto_poweroffmk2 are 0 or 1, and auto_poweroff_timemk2 is 1 to 20.
		if(body_param10 != 0 && body_param10 != 1){
			return -28;
		}
		if(body_param11 != 0 && body_param11 != 1){
			return -29;
		}

		if(body_param12 > 20 || body_param12 < 1){
			return -30;
		}
		// promptSwitchmk2 and micSwitchmk2 allow 0 to 2, autoTouchAppmk2 and samplingRatemk2 are 0
		// or 1, and chargeSwitchmk2 allows 0 to 3.
		if(body_param13 > 2 || body_param13 < 0){
			return -31;
		}
		if(body_param14 != 0 && body_param14 != 1){
			return -32;
		}
		if(body_param15 > 2 || body_param15 < 0){
			return -33;
		}
		if(body_param16 != 0 && body_param16 != 1){
			return -34;
		}
		if(body_param17 > 3 || body_param17 < 0){
			return -35;
		}
		if(body_param18 != 0 && body_param18 != 1){
			return -36;
		}

		// micBackSwitchmk2 and doubleLiveSwitchmk2, body entries 18 and 19, must be 0 or 1, as
		// gestureSwitchmk2 just above must be.
		if(body_param19 != 0 && body_param19 != 1){
			return -37;
		}
		if(body_param20 != 0 && body_param20 != 1){
			return -38;
		}
		// Tail checks: texiaoVolmk2 allows 0 to 9, and the six effect indices must be 1 to 36, so
		// an index of 0 fails.
		if(tail_param1 > 9 || tail_param1 < 0){
			return -39;
		}
		if(tail_param2 > 36 || tail_param2 < 1){
			return -40;
		}
		if(tail_param3 > 36 || tail_param3 < 1){
			return -41;
		}
		if(tail_param4 > 36 || tail_param4 < 1){
			return -42;
		}
		if(tail_param5 > 36 || tail_param5 < 1){
			return -43;
		}
		if(tail_param6 > 36 || tail_param6 < 1){
			return -44;
		}
		if(tail_param7 > 36 || tail_param7 < 1){
			return -45;
		}
		// Checked after the tail, so an out-of-range tail value is reported before these even
		// though they sit in the body. DenoiseSwitchmk2 is 0 or 1; the other two allow 0 to 16.
		if(body_param21 != 0 && body_param21 != 1){
			return -46;
		}
		if(body_param22 > 16 || body_param22 < 0){
			return -47;
		}
		if(body_param23 > 16 || body_param23 < 0){
			return -48;
		}
		// A fresh instance: only the mk2 group is set in what is handed on, and this object's
		// fields stay as they were.
		SettingParameter temp = new SettingParameter();
		temp.setMk2Values(head_param1, head_param2, head_param3, head_param4, head_param5, head_param6, head_param7, head_param8, head_param9,
				head_param10, head_param11, head_param12, head_param13, head_param14, head_param15, head_param16, head_param17, head_param18,
				body_param1, body_param2, body_param3, body_param4, body_param5, body_param6, body_param7, body_param8, body_param9, body_param10,
				body_param11, body_param12, body_param13, body_param14, body_param15, body_param16, body_param17, body_param18, body_param19, body_param20,
				tail_param1, tail_param2, tail_param3, tail_param4, tail_param5, tail_param6, tail_param7, body_param21, body_param22, body_param23);
		ParameterManager.getInstance().setSettingParameterMK2(temp);
		return 0;
	}
	
	/**
	 * Validates a T9S report of 14 head entries and 30 or 31 body entries and stores it through
	 * setT9sValues. Head entry i fails with -(i + 1) and body entry i with -(i + 101), so -1 to
	 * -14 point to the head and -101 to -131 to the body. Arrays below those sizes throw before
	 * any check runs.
	 */
	public int Parat9s_Mode01(int head[],int body[]){
		int head_param1 = head[0];
		int head_param2 = head[1];
		int head_param3 = head[2];
		int head_param4 = head[3];
		int head_param5 = head[4];
		int head_param6 = head[5];
		int head_param7 = head[6];
		int head_param8 = head[7];
		int head_param9 = head[8];
		int head_param10 = head[9];
		int head_param11 = head[10];
		int head_param12 = head[11];
		int head_param13 = head[12];
		int head_param14 = head[13];
		
		
		
		int body_param1 = body[0];
		int body_param2 = body[1];
		int body_param3 = body[2];
		int body_param4 = body[3];
		int body_param5 = body[4];
		int body_param6 = body[5];
		int body_param7 = body[6];
		int body_param8 = body[7];
		int body_param9 = body[8];
		int body_param10 = body[9];
		int body_param11 = body[10];
		int body_param12 = body[11];
		int body_param13 = body[12];
		int body_param14 = body[13];
		int body_param15 = body[14];
		int body_param16 = body[15];
		int body_param17 = body[16];
		int body_param18 = body[17];
		int body_param19 = body[18];
		int body_param20 = body[19];
		int body_param21 = body[20];
		int body_param22 = body[21];
		int body_param23 = body[22];
		int body_param24 = body[23];
		int body_param25 = body[24];
		int body_param26 = body[25];
		int body_param27 = body[26];
		int body_param28 = body[27];
		int body_param29 = body[28];
		int body_param30 = body[29];
		int body_param31 = 0;
		// Only body entry 30, channel4t9s, is optional; it defaults to 0, and entries past it are
		// ignored.
		if(body.length > 30){
			body_param31 = body[30];
		}
		
		// Head entries go to recVolt9s, effectWett9s, effectTypet9s, effectDelayt9s, hpfCutofft9s,
		// lpfCutofft9s, eqSwitcht9s and the seven gains, in that order.
		if(head_param1 > 16 || head_param1 < 0){
			return -1;
		}
		if(head_param2 > 16 || head_param2 < 0){
			return -2;
		}
		if(head_param3 > 6 || head_param3 < 0){
			return -3;
		}
		// effectDelayt9s, hpfCutofft9s and lpfCutofft9s must be 1 to 20, so a zero byte fails with
		// -4 to -6.
		if(head_param4 > 20 || head_param4 < 1){
			return -4;
		}
		if(head_param5 > 20 || head_param5 < 1){
			return -5;
		}
		if(head_param6 > 20 || head_param6 < 1){
			return -6;
		}
		// eqSwitcht9s allows 0 to 50, a wider range than the 0 to 48 of the gains that follow.
		if(head_param7 > 50 || head_param7 < 0){
			return -7;
		}

		if(head_param8 > 48 || head_param8 < 0){
			return -8;
		}
		if(head_param9 > 48 || head_param9 < 0){
			return -9;
		}
		if(head_param10 > 48 || head_param10 < 0){
			return -10;
		}
		if(head_param11 > 48 || head_param11 < 0){
			return -11;
		}
		if(head_param12 > 48 || head_param12 < 0){
			return -12;
		}
		if(head_param13 > 48 || head_param13 < 0){
			return -13;
		}
		if(head_param14 > 48 || head_param14 < 0){
			return -14;
		}
		// body[0] is modet9s, 0 to 4. body[1] to body[6] are the monitor, mic, music, live, play
		// and texiao volumes, each 0 to 9.
		if(body_param1 > 4 || body_param1 < 0){
			return -101;
		}
		if(body_param2 > 9 || body_param2 < 0){
			return -102;
		}
		if(body_param3 > 9 || body_param3 < 0){
			return -103;
		}
		if(body_param4 > 9 || body_param4 < 0){
			return -104;
		}
		if(body_param5 > 9 || body_param5 < 0){
			return -105;
		}
		if(body_param6 > 9 || body_param6 < 0){
			return -106;
		}
		if(body_param7 > 9 || body_param7 < 0){
			return -107;
		}
		// eqTonet9s (0 to 8), effectSwitcht9s (0 to 2), crackt9s (0 to 3), effectTonet9s (0 to 11)
		// and toneCentt9s (0 to 20) follow in that order.
		if(body_param8 > 8 || body_param8 < 0){
			return -108;
		}
		if(body_param9 > 2 || body_param9 < 0){
			return -109;
		}
		if(body_param10 > 3 || body_param10 < 0){
			return -110;
		}
		if(body_param11 > 11 || body_param11 < 0){
			return -111;
		}
		if(body_param12 > 20 || body_param12 < 0){
			return -112;
		}
		// dodge_ent9s, DenoiseSwitcht9s and btPowerSwitcht9s each allow 0 to 4.
		if(body_param13 > 4 || body_param13 < 0){
			return -113;
		}		
		if(body_param14 > 4 || body_param14 < 0){
			return -114;
		}
		if(body_param15 > 4 || body_param15 < 0){
			return -115;
		}
		// body[15] to body[24] are switches of 0 or 1, except promptSwitcht9s at body[16], which
		// allows 2.
		if(body_param16 > 1 || body_param16 < 0){
			return -116;
		}
		if(body_param17 > 2 || body_param17 < 0){
			return -117;
		}
		if(body_param18 > 1 || body_param18 < 0){
			return -118;
		}
		if(body_param19 > 1 || body_param19 < 0){
			return -119;
		}
		if(body_param20 > 1 || body_param20 < 0){
			return -120;
		}
		if(body_param21 > 1 || body_param21 < 0){
			return -121;
		}
		if(body_param22 > 1 || body_param22 < 0){
			return -122;
		}
		if(body_param23 > 1 || body_param23 < 0){
			return -123;
		}
		if(body_param24 > 1 || body_param24 < 0){
			return -124;
		}
		if(body_param25 > 1 || body_param25 < 0){
			return -125;
		}
		// bassVolt9s and trebleVolt9s allow 0 to 8 and are stored as given.
		if(body_param26 > 8 || body_param26 < 0){
			return -126;
		}
		if(body_param27 > 8 || body_param27 < 0){
			return -127;
		}		
		// The 48V switch and detect values are 0 or 1. samplingRatet9s and the optional
		// channel4t9s allow 0 to 2, so channel4t9s's default of 0 passes.
		if(body_param28 > 1 || body_param28 < 0){
			return -128;
		}
		if(body_param29 > 1 || body_param29 < 0){
			return -129;
		}
		if(body_param30 > 2 || body_param30 < 0){
			return -130;
		}
		if(body_param31 > 2 || body_param31 < 0){
			return -131;
		}
		SettingParameter temp = new SettingParameter();
		temp.setT9sValues(head_param1,head_param2,head_param3,head_param4,head_param5,head_param6,head_param7,head_param8,
				head_param9,head_param10,head_param11,head_param12,head_param13,head_param14,
				body_param1,body_param2,body_param3,body_param4,body_param5,body_param6,body_param7,body_param8,
				body_param9,body_param10,body_param11,body_param12,body_param13,body_param14,body_param15,body_param16,
				body_param17,body_param18,body_param19,body_param20,body_param21,body_param22,body_param23,body_param24,
				body_param25,body_param26,body_param27,body_param28,body_param29,body_param30,body_param31);
		ParameterManager.getInstance().setSettingParameterT9S(temp);
		return 0;
	}
	
	/**
	 * Validates a T900 report of 14 head entries and at least 23 body entries and stores it
	 * through setT900Values. Head codes match T9S and body codes start at -101. The optional end
	 * of the body is read in sequence, with one entry passed over.
	 */
	public int Parat900_Mode01(int head[],int body[]){
		int head_param1 = head[0];
		int head_param2 = head[1];
		int head_param3 = head[2];
		int head_param4 = head[3];
		int head_param5 = head[4];
		int head_param6 = head[5];
		int head_param7 = head[6];
		int head_param8 = head[7];
		int head_param9 = head[8];
		int head_param10 = head[9];
		int head_param11 = head[10];
		int head_param12 = head[11];
		int head_param13 = head[12];
		int head_param14 = head[13];
		
		
		
		int body_param1 = body[0];
		int body_param2 = body[1];
		int body_param3 = body[2];
		int body_param4 = body[3];
		int body_param5 = body[4];
		int body_param6 = body[5];
		int body_param7 = body[6];
		int body_param8 = body[7];
		int body_param9 = body[8];
		int body_param10 = body[9];
		int body_param11 = body[10];
		int body_param12 = body[11];
		int body_param13 = body[12];
		int body_param14 = body[13];
		int body_param15 = body[14];
		int body_param16 = body[15];
		int body_param17 = body[16];
		int body_param18 = body[17];
		int body_param19 = body[18];
		int body_param20 = body[19];
		int body_param21 = body[20];
		int body_param22 = body[21];
		int body_param23 = body[22];
		
		int body_param24 = 0;
		int body_param25 = 0;
		int body_param26 = 0;
		int body_param27 = 0;
		int body_param28 = 0;
		int body_param29 = 0;
		int body_param30 = 0;
		// count is the next body index. Each step reads only if the body reaches that index and
		// then advances count. Once an entry is missing, every later test fails too and the rest
		// stay 0. Example: a 26-entry body fills only touPingSwitcht900, chargeFlagt900 and
		// bassVolt900.
		int count =23;
		if(body.length > 23){
			body_param24 = body[count++];
		}
		if(body.length > count){
			body_param25 = body[count++];
		}
		if(body.length > count){
			body_param26 = body[count++];
		}
		if(body.length > count){
			body_param27 = body[count++];
		}
		if(body.length > count){
			body_param28 = body[count++];
		}
		// the next value, when present, is skipped and not used
		if(body.length > count){
			count++;
		}
		// A 30-entry body puts body[29] into samplingRatet900 and leaves channel4t900 at 0; a
		// 31-entry body also fills channel4t900 from body[30].
		if(body.length > count){
			body_param29 = body[count++];
		}
		if(body.length > count){
			body_param30 = body[count];
		}
		
		// Head checks are the same as in Parat9s_Mode01, field for field and code for code.
		if(head_param1 > 16 || head_param1 < 0){
			return -1;
		}
		if(head_param2 > 16 || head_param2 < 0){
			return -2;
		}
		if(head_param3 > 6 || head_param3 < 0){
			return -3;
		}
		if(head_param4 > 20 || head_param4 < 1){
			return -4;
		}
		if(head_param5 > 20 || head_param5 < 1){
			return -5;
		}
		if(head_param6 > 20 || head_param6 < 1){
			return -6;
		}
		if(head_param7 > 50 || head_param7 < 0){
			return -7;
		}

		if(head_param8 > 48 || head_param8 < 0){
			return -8;
		}
		if(head_param9 > 48 || head_param9 < 0){
			return -9;
		}
		if(head_param10 > 48 || head_param10 < 0){
			return -10;
		}
		if(head_param11 > 48 || head_param11 < 0){
			return -11;
		}
		if(head_param12 > 48 || head_param12 < 0){
			return -12;
		}
		if(head_param13 > 48 || head_param13 < 0){
			return -13;
		}
		if(head_param14 > 48 || head_param14 < 0){
			return -14;
		}
		// Body checks down to -127 use the same ranges as Parat9s_Mode01 for the same positions,
		// bass and treble included.
		if(body_param1 > 4 || body_param1 < 0){
			return -101;
		}
		if(body_param2 > 9 || body_param2 < 0){
			return -102;
		}
		if(body_param3 > 9 || body_param3 < 0){
			return -103;
		}
		if(body_param4 > 9 || body_param4 < 0){
			return -104;
		}
		if(body_param5 > 9 || body_param5 < 0){
			return -105;
		}
		if(body_param6 > 9 || body_param6 < 0){
			return -106;
		}
		if(body_param7 > 9 || body_param7 < 0){
			return -107;
		}
		if(body_param8 > 8 || body_param8 < 0){
			return -108;
		}
		if(body_param9 > 2 || body_param9 < 0){
			return -109;
		}
		if(body_param10 > 3 || body_param10 < 0){
			return -110;
		}
		if(body_param11 > 11 || body_param11 < 0){
			return -111;
		}
		if(body_param12 > 20 || body_param12 < 0){
			return -112;
		}
		if(body_param13 > 4 || body_param13 < 0){
			return -113;
		}		
		if(body_param14 > 4 || body_param14 < 0){
			return -114;
		}
		if(body_param15 > 4 || body_param15 < 0){
			return -115;
		}
		if(body_param16 > 1 || body_param16 < 0){
			return -116;
		}
		if(body_param17 > 2 || body_param17 < 0){
			return -117;
		}
		if(body_param18 > 1 || body_param18 < 0){
			return -118;
		}
		if(body_param19 > 1 || body_param19 < 0){
			return -119;
		}
		if(body_param20 > 1 || body_param20 < 0){
			return -120;
		}
		if(body_param21 > 1 || body_param21 < 0){
			return -121;
		}
		if(body_param22 > 1 || body_param22 < 0){
			return -122;
		}
		if(body_param23 > 1 || body_param23 < 0){
			return -123;
		}
		if(body_param24 > 1 || body_param24 < 0){
			return -124;
		}
		if(body_param25 > 1 || body_param25 < 0){
			return -125;
		}
		if(body_param26 > 8 || body_param26 < 0){
			return -126;
		}
		if(body_param27 > 8 || body_param27 < 0){
			return -127;
		}		
		// micSelectt900 allows 0 to 8.
		if(body_param28 > 8 || body_param28 < 0){
			return -128;
		}
		// The passed-over entry shifts the codes: -129 refers to body[29], samplingRatet900 at 0
		// to 2, and -130 to body[30], channel4t900 at 0 or 1.
		if(body_param29 > 2 || body_param29 < 0){
			return -129;
		}
		if(body_param30 > 1 || body_param30 < 0){
			return -130;
		}
		SettingParameter temp = new SettingParameter();
		temp.setT900Values(head_param1,head_param2,head_param3,head_param4,head_param5,head_param6,head_param7,head_param8,
				head_param9,head_param10,head_param11,head_param12,head_param13,head_param14,
				body_param1,body_param2,body_param3,body_param4,body_param5,body_param6,body_param7,body_param8,
				body_param9,body_param10,body_param11,body_param12,body_param13,body_param14,body_param15,body_param16,
				body_param17,body_param18,body_param19,body_param20,body_param21,body_param22,body_param23,body_param24,
				body_param25,body_param26,body_param27,body_param28,body_param29,body_param30);
		ParameterManager.getInstance().setSettingParameterT900(temp);
		return 0;
	}

    /**
     * Checks one mode value, 0 to 6, and hands a new instance holding only modeg9m to
     * setSettingParameterG9, the same call Parag9 uses. Every G9 bulk field in that instance is
     * null. An empty array throws.
     */
    public int Parag9M(int[] para_aiData) {
        if (para_aiData[0] > 6 || para_aiData[0] < 0) {
            return -101;
        }
        SettingParameter parsed = new SettingParameter();
        parsed.setG9mValues(para_aiData[0]);
        ParameterManager.getInstance().setSettingParameterG9(parsed);
        return 0;
    }

    /**
     * Works like Parag9M but for modeg9prom. The instance goes to setSettingParameterG9ProM, not
     * to setSettingParameterG9Pro as in Parag9pro.
     */
    public int Parag9proM(int[] para_aiData) {
        if (para_aiData[0] > 6 || para_aiData[0] < 0) {
            return -101;
        }
        SettingParameter parsed = new SettingParameter();
        parsed.setG9proMValues(para_aiData[0]);
        ParameterManager.getInstance().setSettingParameterG9ProM(parsed);
        return 0;
    }

    /**
     * Validates a G9 array of 27 to 31 entries and stores it through setG9Values. Entry i fails
     * with -(101 + i), from -101 for the mode to -131 for the last optional entry. Entries past 30
     * are ignored.
     */
    public int Parag9(int[] para_aiData) {
        // Reading the last required entry first rejects short arrays before any range check.
        int lastRequired = para_aiData[26];
        int optional1;
        int optional2;
        int optional3;
        int optional4;
        // Entry 0 is modeg9, 0 to 6. Entries 1 to 7 are the record, delay, monitor, mic, music,
        // live and texiao values, each 0 to 15.
        if (para_aiData[0] > 6 || para_aiData[0] < 0) {
            return -101;
        }
        if (para_aiData[1] > 15 || para_aiData[1] < 0) {
            return -102;
        }
        if (para_aiData[2] > 15 || para_aiData[2] < 0) {
            return -103;
        }
        if (para_aiData[3] > 15 || para_aiData[3] < 0) {
            return -104;
        }
        if (para_aiData[4] > 15 || para_aiData[4] < 0) {
            return -105;
        }
        if (para_aiData[5] > 15 || para_aiData[5] < 0) {
            return -106;
        }
        if (para_aiData[6] > 15 || para_aiData[6] < 0) {
            return -107;
        }
        if (para_aiData[7] > 15 || para_aiData[7] < 0) {
            return -108;
        }
        // crackg9 (0 to 3), effectToneg9 (0 to 11), toneCentg9 (0 to 20), dodge_eng9 (0 to 4) and
        // DenoiseSwitchg9 (0 to 15) are checked in that order.
        if (para_aiData[8] > 3 || para_aiData[8] < 0) {
            return -109;
        }
        if (para_aiData[9] > 11 || para_aiData[9] < 0) {
            return -110;
        }
        if (para_aiData[10] > 20 || para_aiData[10] < 0) {
            return -111;
        }
        if (para_aiData[11] > 4 || para_aiData[11] < 0) {
            return -112;
        }
        if (para_aiData[12] > 15 || para_aiData[12] < 0) {
            return -113;
        }
        // Entries 13 to 21 are switches of 0 or 1, except promptSwitchg9 at 14 and
        // vocalCutSwitchg9 at 19, which allow 2.
        if (para_aiData[13] > 1 || para_aiData[13] < 0) {
            return -114;
        }
        if (para_aiData[14] > 2 || para_aiData[14] < 0) {
            return -115;
        }
        if (para_aiData[15] > 1 || para_aiData[15] < 0) {
            return -116;
        }
        if (para_aiData[16] > 1 || para_aiData[16] < 0) {
            return -117;
        }
        if (para_aiData[17] > 1 || para_aiData[17] < 0) {
            return -118;
        }
        if (para_aiData[18] > 1 || para_aiData[18] < 0) {
            return -119;
        }
        if (para_aiData[19] > 2 || para_aiData[19] < 0) {
            return -120;
        }
        if (para_aiData[20] > 1 || para_aiData[20] < 0) {
            return -121;
        }
        if (para_aiData[21] > 1 || para_aiData[21] < 0) {
            return -122;
        }
        // bassVolg9, midVolg9 and trebleVolg9 allow 0 to 15, and ledModeg9 allows 0 to 2.
        if (para_aiData[22] > 15 || para_aiData[22] < 0) {
            return -123;
        }
        if (para_aiData[23] > 15 || para_aiData[23] < 0) {
            return -124;
        }
        if (para_aiData[24] > 15 || para_aiData[24] < 0) {
            return -125;
        }
        if (para_aiData[25] > 2 || para_aiData[25] < 0) {
            return -126;
        }
        // ledColorg9 must be 1 to 7, so 0 fails with -127.
        if (lastRequired > 7 || lastRequired < 1) {
            return -127;
        }
        // Each optional entry is tested against the length on its own. Example: a 29-entry array
        // supplies channel4g9 and samplingRateg9 and leaves the other two at 0, and a value of 3
        // at entry 27 returns -128.
        if (para_aiData.length > 27) {
            optional1 = para_aiData[27];
            if (optional1 > 2 || optional1 < 0) {
                return -128;
            }
        } else {
            optional1 = 0;
        }
        if (para_aiData.length > 28) {
            optional2 = para_aiData[28];
            if (optional2 > 2 || optional2 < 0) {
                return -129;
            }
        } else {
            optional2 = 0;
        }
        if (para_aiData.length > 29) {
            optional3 = para_aiData[29];
            if (optional3 > 1 || optional3 < 0) {
                return -130;
            }
        } else {
            optional3 = 0;
        }
        if (para_aiData.length > 30) {
            optional4 = para_aiData[30];
            if (optional4 > 1 || optional4 < 0) {
                return -131;
            }
        } else {
            optional4 = 0;
        }
        SettingParameter parsed = new SettingParameter();
        // Entry i becomes parameter i of setG9Values, both counted from 0.
        parsed.setG9Values(para_aiData[0], para_aiData[1], para_aiData[2], para_aiData[3], para_aiData[4], para_aiData[5], para_aiData[6], para_aiData[7], para_aiData[8], para_aiData[9], para_aiData[10], para_aiData[11], para_aiData[12], para_aiData[13], para_aiData[14], para_aiData[15], para_aiData[16], para_aiData[17], para_aiData[18], para_aiData[19], para_aiData[20], para_aiData[21], para_aiData[22], para_aiData[23], para_aiData[24], para_aiData[25], lastRequired, optional1, optional2, optional3, optional4);
        ParameterManager.getInstance().setSettingParameterG9(parsed);
        return 0;
    }

    /**
     * Validates a G9Pro array of 35 or 36 entries and stores it through setG9proValues. Entry i
     * fails with -(101 + i), down to -136 for the optional last entry. Entries past 35 are
     * ignored.
     */
    public int Parag9pro(int[] para_aiData) {
        // Reading the last required entry first rejects short arrays before any range check.
        int lastRequired = para_aiData[34];
        int optionalLast;
        // Entry 0 is modeg9pro, 0 to 6. Entries 1 to 8 are eight level values, playVolg9pro among
        // them at entry 6, each 0 to 15.
        if (para_aiData[0] > 6 || para_aiData[0] < 0) {
            return -101;
        }
        if (para_aiData[1] > 15 || para_aiData[1] < 0) {
            return -102;
        }
        if (para_aiData[2] > 15 || para_aiData[2] < 0) {
            return -103;
        }
        if (para_aiData[3] > 15 || para_aiData[3] < 0) {
            return -104;
        }
        if (para_aiData[4] > 15 || para_aiData[4] < 0) {
            return -105;
        }
        if (para_aiData[5] > 15 || para_aiData[5] < 0) {
            return -106;
        }
        if (para_aiData[6] > 15 || para_aiData[6] < 0) {
            return -107;
        }
        if (para_aiData[7] > 15 || para_aiData[7] < 0) {
            return -108;
        }
        if (para_aiData[8] > 15 || para_aiData[8] < 0) {
            return -109;
        }
        // crackg9pro allows 0 to 3, effectToneg9pro 0 to 11, dodge_eng9pro 0 to 3 and
        // DenoiseSwitchg9pro 0 to 15.
        if (para_aiData[9] > 3 || para_aiData[9] < 0) {
            return -110;
        }
        if (para_aiData[10] > 11 || para_aiData[10] < 0) {
            return -111;
        }
        if (para_aiData[11] > 3 || para_aiData[11] < 0) {
            return -112;
        }
        if (para_aiData[12] > 15 || para_aiData[12] < 0) {
            return -113;
        }
        // Entries 13 to 22, from freqShiftModeg9pro to touPingSwitchg9pro, are 0 or 1, except
        // vocalCutSwitchg9pro at 20, which allows up to 3.
        if (para_aiData[13] > 1 || para_aiData[13] < 0) {
            return -114;
        }
        if (para_aiData[14] > 1 || para_aiData[14] < 0) {
            return -115;
        }
        if (para_aiData[15] > 1 || para_aiData[15] < 0) {
            return -116;
        }
        if (para_aiData[16] > 1 || para_aiData[16] < 0) {
            return -117;
        }
        if (para_aiData[17] > 1 || para_aiData[17] < 0) {
            return -118;
        }
        if (para_aiData[18] > 1 || para_aiData[18] < 0) {
            return -119;
        }
        if (para_aiData[19] > 1 || para_aiData[19] < 0) {
            return -120;
        }
        if (para_aiData[20] > 3 || para_aiData[20] < 0) {
            return -121;
        }
        if (para_aiData[21] > 1 || para_aiData[21] < 0) {
            return -122;
        }
        if (para_aiData[22] > 1 || para_aiData[22] < 0) {
            return -123;
        }
        // bass, mid and treble allow 0 to 15, ledModeg9pro 0 to 2, and ledColorg9pro at entry 27
        // must be 1 to 7.
        if (para_aiData[23] > 15 || para_aiData[23] < 0) {
            return -124;
        }
        if (para_aiData[24] > 15 || para_aiData[24] < 0) {
            return -125;
        }
        if (para_aiData[25] > 15 || para_aiData[25] < 0) {
            return -126;
        }
        if (para_aiData[26] > 2 || para_aiData[26] < 0) {
            return -127;
        }
        if (para_aiData[27] > 7 || para_aiData[27] < 1) {
            return -128;
        }
        // Entries 28 to 30 (sampling rate, battery charge and USB play control) are 0 or 1.
        // vocalCutChannelg9pro allows 0 to 2, vocalCutDampg9pro 0 to 15, and playAddg9pro is 0 or
        // 1.
        if (para_aiData[28] > 1 || para_aiData[28] < 0) {
            return -129;
        }
        if (para_aiData[29] > 1 || para_aiData[29] < 0) {
            return -130;
        }
        if (para_aiData[30] > 1 || para_aiData[30] < 0) {
            return -131;
        }
        if (para_aiData[31] > 2 || para_aiData[31] < 0) {
            return -132;
        }
        if (para_aiData[32] > 15 || para_aiData[32] < 0) {
            return -133;
        }
        if (para_aiData[33] > 1 || para_aiData[33] < 0) {
            return -134;
        }
        // lastRequired is playRevg9pro, which must be 0 or 1.
        if (lastRequired > 1 || lastRequired < 0) {
            return -135;
        }
        // Without entry 35, houyin9pro gets 12, which lies inside the 0 to 15 range a sent value
        // must meet.
        if (para_aiData.length > 35) {
            optionalLast = para_aiData[35];
            if (optionalLast > 15 || optionalLast < 0) {
                return -136;
            }
        } else {
            optionalLast = 12;
        }
        SettingParameter parsed = new SettingParameter();
        // Entry i becomes parameter i of setG9proValues, both counted from 0.
        parsed.setG9proValues(para_aiData[0], para_aiData[1], para_aiData[2], para_aiData[3], para_aiData[4], para_aiData[5], para_aiData[6], para_aiData[7], para_aiData[8], para_aiData[9], para_aiData[10], para_aiData[11], para_aiData[12], para_aiData[13], para_aiData[14], para_aiData[15], para_aiData[16], para_aiData[17], para_aiData[18], para_aiData[19], para_aiData[20], para_aiData[21], para_aiData[22], para_aiData[23], para_aiData[24], para_aiData[25], para_aiData[26], para_aiData[27], para_aiData[28], para_aiData[29], para_aiData[30], para_aiData[31], para_aiData[32], para_aiData[33], lastRequired, optionalLast);
        ParameterManager.getInstance().setSettingParameterG9Pro(parsed);
        return 0;
    }

    /**
     * Checks one mode value, 0 to 6, and hands a new instance holding only modeg8sm to
     * setSettingParameterG8S, the same call Parag8s uses. That instance's G8S bulk fields are
     * null.
     */
    public int Parag8sM(int[] para_aiData) {
        if (para_aiData[0] > 6 || para_aiData[0] < 0) {
            return -101;
        }
        SettingParameter parsed = new SettingParameter();
        parsed.setG8smValues(para_aiData[0]);
        ParameterManager.getInstance().setSettingParameterG8S(parsed);
        return 0;
    }

    /**
     * Same sizes, ranges, codes and optional handling as Parag9, entry for entry. It fills the g8s
     * fields through setG8sValues and hands the result to setSettingParameterG8S.
     */
    public int Parag8s(int[] para_aiData) {
        // Reading the last required entry first rejects short arrays before any range check.
        int lastRequired = para_aiData[26];
        int optional1;
        int optional2;
        int optional3;
        int optional4;
        if (para_aiData[0] > 6 || para_aiData[0] < 0) {
            return -101;
        }
        if (para_aiData[1] > 15 || para_aiData[1] < 0) {
            return -102;
        }
        if (para_aiData[2] > 15 || para_aiData[2] < 0) {
            return -103;
        }
        if (para_aiData[3] > 15 || para_aiData[3] < 0) {
            return -104;
        }
        if (para_aiData[4] > 15 || para_aiData[4] < 0) {
            return -105;
        }
        if (para_aiData[5] > 15 || para_aiData[5] < 0) {
            return -106;
        }
        if (para_aiData[6] > 15 || para_aiData[6] < 0) {
            return -107;
        }
        if (para_aiData[7] > 15 || para_aiData[7] < 0) {
            return -108;
        }
        if (para_aiData[8] > 3 || para_aiData[8] < 0) {
            return -109;
        }
        if (para_aiData[9] > 11 || para_aiData[9] < 0) {
            return -110;
        }
        if (para_aiData[10] > 20 || para_aiData[10] < 0) {
            return -111;
        }
        if (para_aiData[11] > 4 || para_aiData[11] < 0) {
            return -112;
        }
        if (para_aiData[12] > 15 || para_aiData[12] < 0) {
            return -113;
        }
        if (para_aiData[13] > 1 || para_aiData[13] < 0) {
            return -114;
        }
        if (para_aiData[14] > 2 || para_aiData[14] < 0) {
            return -115;
        }
        if (para_aiData[15] > 1 || para_aiData[15] < 0) {
            return -116;
        }
        if (para_aiData[16] > 1 || para_aiData[16] < 0) {
            return -117;
        }
        if (para_aiData[17] > 1 || para_aiData[17] < 0) {
            return -118;
        }
        if (para_aiData[18] > 1 || para_aiData[18] < 0) {
            return -119;
        }
        if (para_aiData[19] > 1 || para_aiData[19] < 0) {
            return -120;
        }
        if (para_aiData[20] > 1 || para_aiData[20] < 0) {
            return -121;
        }
        if (para_aiData[21] > 1 || para_aiData[21] < 0) {
            return -122;
        }
        if (para_aiData[22] > 15 || para_aiData[22] < 0) {
            return -123;
        }
        if (para_aiData[23] > 15 || para_aiData[23] < 0) {
            return -124;
        }
        if (para_aiData[24] > 15 || para_aiData[24] < 0) {
            return -125;
        }
        if (para_aiData[25] > 2 || para_aiData[25] < 0) {
            return -126;
        }
        // ledColorg8s must be 1 to 7, so 0 fails with -127.
        if (lastRequired > 7 || lastRequired < 1) {
            return -127;
        }
        // Optional entries 27 to 30 become channel4g8s, samplingRateg8s, chargeBatSwitchg8s and
        // usbPlayCtrlSwitchg8s, each 0 when absent.
        if (para_aiData.length > 27) {
            optional1 = para_aiData[27];
            if (optional1 > 2 || optional1 < 0) {
                return -128;
            }
        } else {
            optional1 = 0;
        }
        if (para_aiData.length > 28) {
            optional2 = para_aiData[28];
            if (optional2 > 2 || optional2 < 0) {
                return -129;
            }
        } else {
            optional2 = 0;
        }
        if (para_aiData.length > 29) {
            optional3 = para_aiData[29];
            if (optional3 > 1 || optional3 < 0) {
                return -130;
            }
        } else {
            optional3 = 0;
        }
        if (para_aiData.length > 30) {
            optional4 = para_aiData[30];
            if (optional4 > 1 || optional4 < 0) {
                return -131;
            }
        } else {
            optional4 = 0;
        }
        SettingParameter parsed = new SettingParameter();
        parsed.setG8sValues(para_aiData[0], para_aiData[1], para_aiData[2], para_aiData[3], para_aiData[4], para_aiData[5], para_aiData[6], para_aiData[7], para_aiData[8], para_aiData[9], para_aiData[10], para_aiData[11], para_aiData[12], para_aiData[13], para_aiData[14], para_aiData[15], para_aiData[16], para_aiData[17], para_aiData[18], para_aiData[19], para_aiData[20], para_aiData[21], para_aiData[22], para_aiData[23], para_aiData[24], para_aiData[25], lastRequired, optional1, optional2, optional3, optional4);
        ParameterManager.getInstance().setSettingParameterG8S(parsed);
        return 0;
    }

    /**
     * Validates the X2 layout used with version 1.0.0, an 18-entry settings array and a 5-entry
     * effect array, and stores it through setX2Values. Entry i of the first array fails with -(i +
     * 1) and entry i of the second with -(i + 19). Extra entries are ignored. The ranges equal
     * those Para_Mode01s applies to options 0 to 17 and filterEq.
     */
    public int Para_Mode01(int[] para_aiData, int[] para_aiData2) {
        // Reading the last entry of each array first rejects short arrays before any range check.
        int lastEntry = para_aiData[17];
        int lastEntry2 = para_aiData2[4];
        // Entry 0 becomes modex, 0 to 3. Entries 1 to 4 become chatModex, singModex, hanmaiModex
        // and customModex, each 0 to 8.
        if (para_aiData[0] > 3 || para_aiData[0] < 0) {
            return -1;
        }
        if (para_aiData[1] > 8 || para_aiData[1] < 0) {
            return -2;
        }
        if (para_aiData[2] > 8 || para_aiData[2] < 0) {
            return -3;
        }
        if (para_aiData[3] > 8 || para_aiData[3] < 0) {
            return -4;
        }
        if (para_aiData[4] > 8 || para_aiData[4] < 0) {
            return -5;
        }
        // Entries 5 to 8 are four volumes, each 0 to 9. Because all four share that range, the
        // order of entries 6 and 7 in the call below does not affect the checks.
        if (para_aiData[5] > 9 || para_aiData[5] < 0) {
            return -6;
        }
        if (para_aiData[6] > 9 || para_aiData[6] < 0) {
            return -7;
        }
        if (para_aiData[7] > 9 || para_aiData[7] < 0) {
            return -8;
        }
        if (para_aiData[8] > 9 || para_aiData[8] < 0) {
            return -9;
        }
        // Entries 9, 13, 14, 16 and 17 must be exactly 0 or 1. Entries 10 and 15 allow 0 to 2,
        // entry 11 allows 0 to 11 and entry 12 allows 0 to 8.
        if (para_aiData[9] != 0 && para_aiData[9] != 1) {
            return -10;
        }
        if (para_aiData[10] > 2 || para_aiData[10] < 0) {
            return -11;
        }
        if (para_aiData[11] > 11 || para_aiData[11] < 0) {
            return -12;
        }
        if (para_aiData[12] > 8 || para_aiData[12] < 0) {
            return -13;
        }
        if (para_aiData[13] != 0 && para_aiData[13] != 1) {
            return -14;
        }
        if (para_aiData[14] != 0 && para_aiData[14] != 1) {
            return -15;
        }
        if (para_aiData[15] > 2 || para_aiData[15] < 0) {
            return -16;
        }
        if (para_aiData[16] != 0 && para_aiData[16] != 1) {
            return -17;
        }
        if (lastEntry != 0 && lastEntry != 1) {
            return -18;
        }
        // The second array gives texiaoVolx, 0 to 9, and texiao1Idx to texiao4Idx, each 1 to 36.
        if (para_aiData2[0] > 9 || para_aiData2[0] < 0) {
            return -19;
        }
        if (para_aiData2[1] > 36 || para_aiData2[1] < 1) {
            return -20;
        }
        if (para_aiData2[2] > 36 || para_aiData2[2] < 1) {
            return -21;
        }
        if (para_aiData2[3] > 36 || para_aiData2[3] < 1) {
            return -22;
        }
        if (lastEntry2 > 36 || lastEntry2 < 1) {
            return -23;
        }
        SettingParameter parsed = new SettingParameter();
        // Entries 6 and 7 are passed in swapped positions, with 7 before 6. Reordering these
        // arguments changes which value reaches which parameter of setX2Values.
        parsed.setX2Values(para_aiData[0], para_aiData[1], para_aiData[2], para_aiData[3], para_aiData[4], para_aiData[5], para_aiData[7], para_aiData[6], para_aiData[8], para_aiData[9], para_aiData[10], para_aiData[11], para_aiData[12], para_aiData[13], para_aiData[14], para_aiData[15], para_aiData[16], lastEntry, para_aiData2[0], para_aiData2[1], para_aiData2[2], para_aiData2[3], lastEntry2);
        ParameterManager.getInstance().setSettingParameterX2(parsed);
        return 0;
    }

    //check the version number
    public boolean CheckVersion(String version) {
        // The pattern escapes the dot, a regex metacharacter, so the string splits on literal
        // dots. Parts past the third are ignored. Fewer than three parts throw
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        String[] NumberVer = version.split("\\.");//version parts
        // Weights of 100, 10 and 1 turn 1.0.2 into 102. A part of 10 or more carries over, so
        // 1.10.0 and 2.0.0 both score 200.
        int FmVersion = Integer.parseInt(NumberVer[0]) * 100 + Integer.parseInt(NumberVer[1]) * 10 + Integer.parseInt(NumberVer[2]);//version number
        // Equal to CheckVersionAfter(version, 101). getParamter uses it to decide whether MK1 data
        // carries the three switch bytes.
        return FmVersion > 101;
    }
    /*
     * Validate and store the parameters
     * 0：all values are in range and have been stored
     * <0：-(n+1) for the n-th value that is out of range, counted over
     *     modeGains, options[0..17], filterEq, options[18..21]
     */
    public int Para_Mode01s(int[] modeGains, int[] options, int[] filterEq, String version) {
        // modeGains needs at least 4 entries, options needs 18 (22 when the version is after 1.0.3),
        // and filterEq needs 5. A shorter array throws ArrayIndexOutOfBoundsException before any
        // range check runs, so nothing is stored.
        int mode = modeGains[0]; int inputGain = modeGains[1]; int outputGain = modeGains[2]; int monitorGain = modeGains[3];

        // Options 0 to 17 are read whatever the version. They follow Para_Mode01's first-array
        // ranges and are checked below with codes -5 to -22.
        int option0 = options[0]; int option1 = options[1]; int option2 = options[2]; int option3 = options[3];
        int option4 = options[4]; int option5 = options[5]; int option6 = options[6]; int option7 = options[7];
        int option8 = options[8]; int option9 = options[9]; int option10 = options[10]; int option11 = options[11];
        int option12 = options[12]; int option13 = options[13]; int option14 = options[14]; int option15 = options[15];
        int option16 = options[16]; int option17 = options[17];

        // filterEq is read in the order sampling rate, low-pass cut-off, high-pass cut-off, EQ1
        // gain, EQ2 gain. Its values are checked between option17 and option18, which is why they
        // take codes -23 to -27.
        int samplingRate = filterEq[0]; int lpfcutoff = filterEq[1]; int hpfcutoff = filterEq[2];

        int eq1GainValue = filterEq[3]; int eq2GainValue = filterEq[4];

        int option18; int option19; int option20; int option21;

        //the last four values only exist after version 1.0.3
        if (CheckVersionAfter(version, 103)) {
            // Version 1.0.4 scores 104 and reads options 18 to 21. Version 1.0.3 scores 103 and
            // uses 0 for all four, which passes their checks.
            option18 = options[18];
            option19 = options[19];
            option20 = options[20];
            option21 = options[21];
        } else {
            option18 = 0;
            option19 = 0;
            option20 = 0;
            option21 = 0;
        }

        // mode allows 0 to 16 and the three gains 1 to 20, so a zero gain fails with -2, -3 or -4.
        if ((mode < 0) || (mode > 16)) {
            return -1;
        } else if ((inputGain < 1) || (inputGain > 20)) {
            return -2;
        } else if ((outputGain > 20) || (outputGain < 1)) {
            return -3;
        } else if ((monitorGain > 20) || (monitorGain < 1)) {
            return -4;
        } else if ((option0 > 3) || (option0 < 0)) {
            return -5;
        } else if ((option1 > 8) || (option1 < 0)) {
            return -6;
        } else if ((option2 > 8) || (option2 < 0)) {
            return -7;
        } else if ((option3 > 8) || (option3 < 0)) {
            return -8;
        } else if ((option4 > 8) || (option4 < 0)) {
            return -9;
        } else if ((option5 > 9) || (option5 < 0)) {
            return -10;
        } else if ((option6 > 9) || (option6 < 0)) {
            return -11;
        } else if ((option7 > 9) || (option7 < 0)) {
            return -12;
        } else if ((option8 > 9) || (option8 < 0)) {
            return -13;
        } else if ((option9 != 0) && (option9 != 1)) {
            return -14;
        } else if ((option10 > 2) || (option10 < 0)) {
            return -15;
        } else if ((option11 > 11) || (option11 < 0)) {
            return -16;
        } else if ((option12 > 8) || (option12 < 0)) {
            return -17;
        } else if ((option13 != 0) && (option13 != 1)) {
            return -18;
        } else if ((option14 != 0) && (option14 != 1)) {
            return -19;
        } else if ((option15 > 2) || (option15 < 0)) {
            return -20;
        } else if ((option16 != 0) && (option16 != 1)) {
            return -21;
        } else if ((option17 != 0) && (option17 != 1)) {
            return -22;
        } else if ((samplingRate > 9) || (samplingRate < 0)) {
            return -23;
        } else if ((lpfcutoff < 1) || (lpfcutoff > 36)) {
            return -24;
        } else if ((hpfcutoff < 1) || (hpfcutoff > 36)) {
            return -25;
        } else if ((eq1GainValue < 1) || (eq1GainValue > 36)) {
            return -26;
        } else if ((eq2GainValue < 1) || (eq2GainValue > 36)) {
            return -27;
        } else if ((option18 != 0) && (option18 != 1)) {
            return -28;
        } else if ((option19 != 0) && (option19 != 1)) {
            return -29;
        } else if ((option20 > 16) || (option20 < 0)) {
            return -30;
        } else if ((option21 > 16) || (option21 < 0)) {
            return -31;
        } else {
            /**
             * 定义参数存储
             * 所有数据都以新对象的形式继续存储
             */
            SettingParameter settingParameter = new SettingParameter();
            // The result carries only the xs group and goes to setSettingParameterX2s. The
            // argument positions here decide which field each value reaches.
            settingParameter.setX2sValues(mode, inputGain, outputGain, monitorGain, option0,
                    option1, option2, option3, option4, option5, option7, option6, option8, option9,
                    option10, option11, option12, option13, option14, option15, option16, option17,
                    samplingRate, lpfcutoff, hpfcutoff, eq1GainValue, eq2GainValue, option18, option19, option20,
                    option21);
            ParameterManager.getInstance().setSettingParameterX2s(settingParameter);
            return 0;
        }
    }

    /**
     * True when the dotted version's weighted value exceeds Number, with the same parsing and
     * exceptions as CheckVersion. Example: 1.0.7 scores 107, so the test against 106 is true,
     * while 1.0.6 gives false.
     */
    public boolean CheckVersionAfter(String version, int Number) {
        String[] NumberVer = version.split("\\.");//版本
        // Must weight the parts exactly as CheckVersion does, since getParamter compares results
        // from both methods within one version ladder.
        int FmVersion = Integer.parseInt(NumberVer[0]) * 100 + Integer.parseInt(NumberVer[1]) * 10 + Integer.parseInt(NumberVer[2]);//版本号
        return FmVersion > Number;
    }
    
    
    /**
     * The unsuffixed accessors read and write fields filled by the 37-argument constructor, whose
     * first two arguments are monitorVol and musicVol. Setters store without any range check, and
     * getters return null until a value has been set.
     */
    public Integer getmonitorVol() {
    	return monitorVol;
	}
    public void setmonitorVol(Integer MonitorVol) {
    	monitorVol = MonitorVol;
	}
    public Integer getmusicVol() {
    	return musicVol;
	}
    public void setmusicVol(Integer MusicVol) {
    	musicVol = MusicVol;
	}  
    /**
     * effectVol and liveVol are constructor arguments 3 and 4.
     */
    public Integer geteffectVol() {
        return effectVol;
    }
    public void seteffectVol(Integer EffectVol) {
        effectVol = EffectVol;
    }
    public Integer getliveVol() {
        return liveVol;
    }
    public void setliveVol(Integer LiveVol) {
        liveVol = LiveVol;
    }
    /**
     * effectState and accompany are constructor arguments 5 and 6.
     */
    public Integer geteffectState() {
        return effectState;
    }
    public void seteffectState(Integer EffectState) {
        effectState = EffectState;
    }
    public Integer getAccompany() {
    	return accompany;
	}
    public void setAccompany(Integer Accompany) {
    	accompany = Accompany;
	}  

	/**
	 * dondge_en is constructor argument 15; the three dodge values after it are arguments 16 to
	 * 18.
	 */
	public Integer getdondge_en() {
		return dondge_en;
	}
	
	public void setdondge_en(Integer Dondge_en) {
		dondge_en = Dondge_en;
	}  
    public Integer getdodgeThreshold() {
        return dodgeThreshold;
    }

    public void setdodgeThreshold(Integer DodgeThreshold) {
        dodgeThreshold = DodgeThreshold;
    }
    public Integer getdodgeSpeed() {
        return dodgeSpeed;
    }

    public void setdodgeSpeed(Integer DodgeSpeed) {
        dodgeSpeed = DodgeSpeed;
    }
	public Integer getdodgeLevel() {
		return dodgeLevel;
	}
	
	public void setdodgeLevel(Integer DodgeLevel) {
		dodgeLevel = DodgeLevel;
	}  
    /**
     * recVol, effectWet, effectType and effectDelay are constructor arguments 7 to 10.
     */
    public Integer getrecVol() {
        return recVol;
    }

    public void setrecVol(Integer RecVol) {
        recVol = RecVol;
    }
    public Integer geteffectWet() {
        return effectWet;
    }

    public void seteffectWet(Integer EffectWet) {
        effectWet = EffectWet;
    }
    public Integer geteffectType() {
        return effectType;
    }

    public void seteffectType(Integer EffectType) {
        effectType = EffectType;
    }
    public Integer geteffectDelay() {
        return effectDelay;
    }

    public void seteffectDelay(Integer EffectDelay) {
        effectDelay = EffectDelay;
    }
    /**
     * effectSwitch, effectTone, toneCent and effectPitch are constructor arguments 11 to 14.
     */
    public Integer geteffectSwitch() {
        return effectSwitch;
    }

    public void seteffectSwitch(Integer EffectSwitch) {
        effectSwitch = EffectSwitch;
    }
    public Integer geteffectTone() {
        return effectTone;
    }

    public void seteffectTone(Integer EffectTone) {
        effectTone = EffectTone;
    }
    public Integer gettoneCent() {
        return toneCent;
    }

    public void settoneCent(Integer ToneCent) {
        toneCent = ToneCent;
    }
    public Integer geteffectPitch() {
        return effectPitch;
    }

    public void seteffectPitch(Integer EffectPitch) {
        effectPitch = EffectPitch;
    }
    /**
     * auto_poweroff and auto_poweroff_time are constructor arguments 19 and 20.
     */
    public Integer getauto_poweroff() {
        return auto_poweroff;
    }

    public void setauto_poweroff(Integer Auto_poweroff) {
        auto_poweroff = Auto_poweroff;
    }
	public Integer getauto_poweroff_time() {
		return auto_poweroff_time;
	}
	
	public void setauto_poweroff_time(Integer Auto_poweroff_time) {
		auto_poweroff_time = Auto_poweroff_time;
	} 
    /**
     * eqSwitch is constructor argument 21, and the seven gains are arguments 22 to 28.
     */
    public Integer geteqSwitch() {
        return eqSwitch;
    }

    public void seteqSwitch(Integer EqSwitch) {
        eqSwitch = EqSwitch;
    }
    public void seteqGain1(Integer EqGain1) {
        eqGain1 = EqGain1;
    }
    public Integer geteqGain1() {
        return eqGain1;
    }
    public void seteqGain2(Integer EqGain2) {
        eqGain2 = EqGain2;
    }
    public Integer geteqGain2() {
        return eqGain2;
    }
    public void seteqGain3(Integer EqGain3) {
        eqGain3 = EqGain3;
    }
    public Integer geteqGain3() {
        return eqGain3;
    }
    public void seteqGain4(Integer EqGain4) {
        eqGain4 = EqGain4;
    }
    public Integer geteqGain4() {
        return eqGain4;
    }
    public void seteqGain5(Integer EqGain5) {
        eqGain5 = EqGain5;
    }
    public Integer geteqGain5() {
        return eqGain5;
    }
    public void seteqGain6(Integer EqGain6) {
        eqGain6 = EqGain6;
    }
    public Integer geteqGain6() {
        return eqGain6;
    }
    public void seteqGain7(Integer EqGain7) {
        eqGain7 = EqGain7;
    }
    public Integer geteqGain7() {
        return eqGain7;
    }
	/**
	 * hpfCutoff, lpfCutoff and samplingRate are constructor arguments 29 to 31.
	 */
	public void sethpfCutoff(Integer Hpfcutoff) {
		hpfCutoff = Hpfcutoff;
		} 
	public Integer gethpfCutoff() {
		    return hpfCutoff;
		}
	public void setlpfCutoff(Integer Lpfcutoff) {
		lpfCutoff = Lpfcutoff;
		} 
	public Integer getlpfCutoff() {
		    return lpfCutoff;
		}
	public Integer getsamplingRate() {
		return samplingRate;
	}
	
	public void setsamplingRate(Integer SamplingRate) {
		samplingRate = SamplingRate;
	}

    /**
     * micBackSwitch is constructor argument 32 and autoTouchApp is 33, following the parameter
     * list rather than the assignment order.
     */
    public Integer getmicBackSwitch() {
        return micBackSwitch;
    }

    public void setmicBackSwitch(Integer MicBackSwitch) {
        micBackSwitch = MicBackSwitch;
    }

    public Integer getautoTouchApp() {
        return autoTouchApp;
    }

    public void setautoTouchApp(Integer AutoTouchApp) {
        autoTouchApp = AutoTouchApp;
    }

    /**
     * The mk1 denoise, threshold and noise-control fields are constructor arguments 35 to 37. An
     * instance built with the no-argument constructor reports null for them.
     */
    public Integer getDenoiseSwitchmk1() {
        return DenoiseSwitchmk1;
    }

    public void setDenoiseSwitchmk1(Integer DenoiseSwitch) {
        DenoiseSwitchmk1 = DenoiseSwitch;
    }
    public Integer getDenoiseThresholdmk1() {
    return  DenoiseThresholdmk1;
}

    public void setDenoiseThresholdmk1(Integer DenoiseThreshold) {
    	DenoiseThresholdmk1 = DenoiseThreshold;
}

    public Integer getNoiseControlmk1() {
        return  NoiseControlmk1;
    }

    public void setNoiseControlmk1(Integer NoiseControl) {
    	NoiseControlmk1 = NoiseControl;
    }

    /**
     * doubleLiveSwitchmk1 is constructor argument 34.
     */
    public Integer getdoubleLiveSwitchmk1() {
        return doubleLiveSwitchmk1;
    }

    public void setdoubleLiveSwitchmk1(Integer DoubleLiveSwitch) {
        doubleLiveSwitchmk1 = DoubleLiveSwitch;
    }

	/**
	 * The mk2 accessors change one field at a time, without the range checks of Paramk2_Mode01.
	 * crackmk2 is head entry 7 there, validated 0 to 24.
	 */
	public Integer getcrackmk2() {
		return crackmk2;
	}
	public void setcrackmk2(Integer Crackmk2) {
		crackmk2 = Crackmk2 ;
	}

	/**
	 * recVolmk2 is head entry 0, 0 to 16; effectWetmk2 below is head entry 1, with the same range.
	 */
	public Integer getrecVolmk2() {
		return recVolmk2;
	}

	public void setrecVolmk2(Integer RecVolmk2) {
		recVolmk2 = RecVolmk2;
	}

	public Integer geteffectWetmk2() {
		return effectWetmk2;
	}

	public void seteffectWetmk2(Integer Wetmk2) {
		effectWetmk2 = Wetmk2 ;
	}

	/**
	 * effectTypemk2 is head entry 2, 0 to 6.
	 */
	public Integer geteffectTypemk2() {
		return effectTypemk2;
	}

	public void seteffectTypemk2(Integer TypeValue) {
		effectTypemk2 = TypeValue ;
	}

	/**
	 * effectDelaymk2, hpfCutoffmk2 and lpfCutoffmk2 are head entries 3 to 5, each 1 to 20.
	 */
	public Integer geteffectDelaymk2() {
		return effectDelaymk2;
	}

	public void seteffectDelaymk2(Integer Delaymk2) {
		effectDelaymk2 = Delaymk2 ;
	}

	public Integer gethpfCutoffmk2() {
		return hpfCutoffmk2;
	}

	public void sethpfCutoffmk2(Integer DelayCutoffsk) {
		hpfCutoffmk2 = DelayCutoffsk;
	}

	public Integer getlpfCutoffmk2() {
		return lpfCutoffmk2;
	}

	public void setlpfCutoffmk2(Integer DelayCutoffsk) {
		lpfCutoffmk2 = DelayCutoffsk;
	}

	/**
	 * effectSwitchmk2 is head entry 6, 0 to 2.
	 */
	public Integer geteffectSwitchmk2() {
		return effectSwitchmk2;
	}

	public void seteffectSwitchmk2(Integer SwitchModifymk2) {
		effectSwitchmk2 = SwitchModifymk2;
	}

	/**
	 * effectTonemk2 is head entry 8, 0 to 11; toneCentmk2 is entry 9, 0 to 20.
	 */
	public Integer geteffectTonemk2() {
		return effectTonemk2;
	}

	public void seteffectTonemk2(Integer ToneSwitchmk2) {
		effectTonemk2 = ToneSwitchmk2;
	}
	public Integer gettoneCentmk2() {
		return toneCentmk2;
	}
	public void settoneCentmk2(Integer ToneCentmk2) {
		toneCentmk2 = ToneCentmk2 ;
	}

	/**
	 * eqSwitchmk2 is head entry 10, 0 or 1; the seven gains are entries 11 to 17, each 0 to 48.
	 */
	public Integer geteqSwitchmk2() {
		return eqSwitchmk2;
	}

	public void seteqSwitchmk2(Integer SwitchModifymk2) {
		eqSwitchmk2 = SwitchModifymk2;
	}

	public Integer geteqGain1mk2() {
		return eqGain1mk2;
	}

	public void seteqGain1mk2(Integer SwitchModifymk2) {
		eqGain1mk2 = SwitchModifymk2;
	}
	
	public Integer geteqGain2mk2() {
		return eqGain2mk2;
	}

	public void seteqGain2mk2(Integer SwitchModifymk2) {
		eqGain2mk2 = SwitchModifymk2;
	}
	
	public Integer geteqGain3mk2() {
		return eqGain3mk2;
	}

	public void seteqGain3mk2(Integer SwitchModifymk2) {
		eqGain3mk2 = SwitchModifymk2;
	}
	
	public Integer geteqGain4mk2() {
		return eqGain4mk2;
	}

	public void seteqGain4mk2(Integer SwitchModifymk2) {
		eqGain4mk2 = SwitchModifymk2;
	}
	
	public Integer geteqGain5mk2() {
		return eqGain5mk2;
	}

	public void seteqGain5mk2(Integer SwitchModifymk2) {
		eqGain5mk2 = SwitchModifymk2;
	}
	
	public Integer geteqGain6mk2() {
		return eqGain6mk2;
	}

	public void seteqGain6mk2(Integer SwitchModifymk2) {
		eqGain6mk2 = SwitchModifymk2;
	}
	
	public Integer geteqGain7mk2() {
		return eqGain7mk2;
	}

	public void seteqGain7mk2(Integer SwitchModifymk2) {
		eqGain7mk2 = SwitchModifymk2;
	}

	/**
	 * modemk2 is body entry 0, 0 to 7.
	 */
	public Integer getmodemk2() {
		return modemk2;
	}

	public void setmodemk2(Integer Modemk2) {
		modemk2 = Modemk2 ;
	}

	/**
	 * monitorVolmk2, micVolmk2 and musicVolmk2 are body entries 1 to 3, each 0 to 16; liveVolmk2
	 * is entry 4, 0 to 24.
	 */
	public Integer getmonitorVolmk2() {
		return monitorVolmk2;
	}

	public void setmonitorVolmk2(Integer MonitorVolmk2) {
		monitorVolmk2 = MonitorVolmk2;
	}

	public Integer getmicVolmk2() {
		return micVolmk2;
	}

	public void setmicVolmk2(Integer MicVolmk2) {
		micVolmk2 = MicVolmk2;
	}

	public Integer getmusicVolmk2() {
		return musicVolmk2;
	}

	public void setmusicVolmk2(Integer MusicVolmk2) {
		musicVolmk2 = MusicVolmk2;
	}

	public Integer getliveVolmk2() {
		return liveVolmk2;
	}

	public void setliveVolmk2(Integer LiveVolmk2) {
		liveVolmk2 = LiveVolmk2;
	}

	/**
	 * dodge_enmk2 is body entry 5, 0 or 1; threshold, speed and level are entries 6 to 8, each 1
	 * to 8.
	 */
	public Integer getdodge_enmk2() {
		return dodge_enmk2;
	}

	public void setdodge_enmk2(Integer DodgeEnmk2) {
		dodge_enmk2 = DodgeEnmk2;
	}
	public Integer getdodgeThresholdmk2() {
		return dodgeThresholdmk2;
	}

	public void setdodgeThresholdmk2(Integer DodgeThresholdmk2) {
		dodgeThresholdmk2 = DodgeThresholdmk2;
	}


	public Integer getdodgeSpeedmk2() {
		return dodgeSpeedmk2;
	}

	public void setdodgeSpeedmk2(Integer DodgeSpeedmk2) {
		dodgeSpeedmk2 = DodgeSpeedmk2;
	}

	public Integer getdodgeLevelmk2() {
		return dodgeLevelmk2;
	}

	public void setdodgeLevelmk2(Integer DodgeLevelmk2) {
		dodgeLevelmk2 = DodgeLevelmk2;
	}
	/**
	 * standardSwitchmk2 is body entry 9, 0 or 1.
	 */
	public Integer getstandardSwitchmk2() {
		return standardSwitchmk2;
	}

	public void setstandardSwitchmk2(Integer DodgeLevelmk2) {
		standardSwitchmk2 = DodgeLevelmk2;
	}
	/**
	 * auto_poweroffmk2 is body entry 10, 0 or 1; auto_poweroff_timemk2 is entry 11, 1 to 20.
	 */
	public Integer getauto_poweroffmk2() {
		return auto_poweroffmk2;
	}

	public void setauto_poweroffmk2(Integer AutoPoweroffmk2) {
		auto_poweroffmk2 = AutoPoweroffmk2;
	}

	public Integer getauto_poweroff_timemk2() {
		return auto_poweroff_timemk2;
	}

	public void setauto_poweroff_timemk2(Integer AutoPoweroffTimemk2) {
		auto_poweroff_timemk2 = AutoPoweroffTimemk2;
	}

	/**
	 * promptSwitchmk2 is body entry 12, 0 to 2. autoTouchAppmk2 is entry 13, 0 or 1, and
	 * micSwitchmk2 is entry 14, 0 to 2.
	 */
	public Integer getpromptSwitchmk2() {
		return promptSwitchmk2;
	}

	public void setpromptSwitchmk2(Integer PromptSwitchmk2) {
		promptSwitchmk2 = PromptSwitchmk2;
	}
	public Integer getautoTouchAppmk2() {
		return autoTouchAppmk2;
	}

	public void setautoTouchAppmk2(Integer AutoPoweroffTimemk2) {
		autoTouchAppmk2 = AutoPoweroffTimemk2;
	}
	public Integer getmicSwitchmk2() {
		return micSwitchmk2;
	}

	public void setmicSwitchmk2(Integer AutoPoweroffTimemk2) {
		micSwitchmk2 = AutoPoweroffTimemk2;
	}
	/**
	 * samplingRatemk2 is body entry 15, 0 or 1.
	 */
	public Integer getsamplingRatemk2() {
		return samplingRatemk2;
	}

	public void setsamplingRatemk2(Integer SamplingRatemk2) {
		samplingRatemk2 = SamplingRatemk2;
	}
	


	/**
	 * chargeSwitchmk2 is body entry 16, 0 to 3; gestureSwitchmk2 and micBackSwitchmk2 are entries
	 * 17 and 18, each 0 or 1.
	 */
	public Integer getchargeSwitchmk2() {
		return chargeSwitchmk2;
	}
	public void setchargeSwitchmk2(Integer chargeSwitchmk2) {
		this.chargeSwitchmk2 = chargeSwitchmk2;
	}
	public Integer getgestureSwitchmk2() {
		return gestureSwitchmk2;
	}
	public void setgestureSwitchmk2(Integer gestureSwitchmk2) {
		this.gestureSwitchmk2 = gestureSwitchmk2;
	}
	public Integer getmicBackSwitchmk2() {
		return micBackSwitchmk2;
	}
	public void setmicBackSwitchmk2(Integer micBackSwitchmk2) {
		this.micBackSwitchmk2 = micBackSwitchmk2;
	}

	/**
	 * The mk2 denoise fields are optional body entries 20 to 22; Paramk2_Mode01 stores 0 for all
	 * three when the body holds 20 entries.
	 */
	public Integer getDenoiseSwitchmk2() {
		return DenoiseSwitchmk2;
	}
	public void setDenoiseSwitchmk2(Integer DenoiseSwitchmk2) {
		this.DenoiseSwitchmk2 = DenoiseSwitchmk2;
	}
	public Integer getDenoiseThresholdmk2() {
		return DenoiseThresholdmk2;
	}
	public void setDenoiseThresholdmk2(Integer DenoiseThresholdmk2) {
		this.DenoiseThresholdmk2 = DenoiseThresholdmk2;
	}
	public Integer getNoiseControlmk2() {
		return NoiseControlmk2;
	}
	public void setNoiseControlmk2(Integer NoiseControlmk2) {
		this.NoiseControlmk2 = NoiseControlmk2;
	}
	/**
	 * doubleLiveSwitchmk2 is body entry 19, 0 or 1.
	 */
	public Integer getdoubleLiveSwitchmk2() {
		return doubleLiveSwitchmk2;
	}
	public void setdoubleLiveSwitchmk2(Integer doubleLiveSwitchmk2) {
		this.doubleLiveSwitchmk2 = doubleLiveSwitchmk2;
	}
	/**
	 * texiaoVolmk2 is tail entry 0, 0 to 9; the six index fields are tail entries 1 to 6, each 1
	 * to 36.
	 */
	public Integer gettexiaoVolmk2() {
		return texiaoVolmk2;
	}
	public void settexiaoVolmk2(Integer texiaoVolmk2) {
		this.texiaoVolmk2 = texiaoVolmk2;
	}
	public Integer gettexiao1Idxmk2() {
		return texiao1Idxmk2;
	}
	public void settexiao1Idxmk2(Integer texiao1Idxmk2) {
		this.texiao1Idxmk2 = texiao1Idxmk2;
	}
	public Integer gettexiao2Idxmk2() {
		return texiao2Idxmk2;
	}
	public void settexiao2Idxmk2(Integer texiao2Idxmk2) {
		this.texiao2Idxmk2 = texiao2Idxmk2;
	}
	public Integer gettexiao3Idxmk2() {
		return texiao3Idxmk2;
	}
	public void settexiao3Idxmk2(Integer texiao3Idxmk2) {
		this.texiao3Idxmk2 = texiao3Idxmk2;
	}
	public Integer gettexiao4Idxmk2() {
		return texiao4Idxmk2;
	}
	public void settexiao4Idxmk2(Integer texiao4Idxmk2) {
		this.texiao4Idxmk2 = texiao4Idxmk2;
	}
	public Integer gettexiao5Idxmk2() {
		return texiao5Idxmk2;
	}
	public void settexiao5Idxmk2(Integer texiao5Idxmk2) {
		this.texiao5Idxmk2 = texiao5Idxmk2;
	}
	public Integer gettexiao6Idxmk2() {
		return texiao6Idxmk2;
	}
	public void settexiao6Idxmk2(Integer texiao6Idxmk2) {
		this.texiao6Idxmk2 = texiao6Idxmk2;
	}
	
	
	
	/**
	 * The t9s accessors cover fields that setT9sValues fills from Parat9s_Mode01. recVolt9s is
	 * head entry 0, 0 to 16, and effectWett9s is entry 1, with the same range.
	 */
	public Integer getrecVolt9s() {
		return recVolt9s;
	}
	public void setrecVolt9s(Integer recVolt9s) {
		this.recVolt9s = recVolt9s;
	}
	public Integer geteffectWett9s() {
		return effectWett9s;
	}
	public void seteffectWett9s(Integer effectWett9s) {
		this.effectWett9s = effectWett9s;
	}
	/**
	 * effectTypet9s is head entry 2, 0 to 6; effectDelayt9s is entry 3, 1 to 20.
	 */
	public Integer geteffectTypet9s() {
		return effectTypet9s;
	}
	public void seteffectTypet9s(Integer effectTypet9s) {
		this.effectTypet9s = effectTypet9s;
	}
	public Integer geteffectDelayt9s() {
		return effectDelayt9s;
	}
	public void seteffectDelayt9s(Integer effectDelayt9s) {
		this.effectDelayt9s = effectDelayt9s;
	}

	/**
	 * hpfCutofft9s and lpfCutofft9s are head entries 4 and 5, each 1 to 20.
	 */
	public Integer gethpfCutofft9s() {
		return hpfCutofft9s;
	}
	public void sethpfCutofft9s(Integer hpfCutofft9s) {
		this.hpfCutofft9s = hpfCutofft9s;
	}
	public Integer getlpfCutofft9s() {
		return lpfCutofft9s;
	}
	public void setlpfCutofft9s(Integer lpfCutofft9s) {
		this.lpfCutofft9s = lpfCutofft9s;
	}
	
	/**
	 * effectSwitcht9s is body entry 8, 0 to 2, and crackt9s is entry 9, 0 to 3.
	 */
	public Integer geteffectSwitcht9s() {
		return effectSwitcht9s;
	}
	public void seteffectSwitcht9s(Integer effectSwitcht9s) {
		this.effectSwitcht9s = effectSwitcht9s;
	}
	public Integer getcrackt9s() {
		return crackt9s;
	}
	public void setcrackt9s(Integer crackt9s) {
		this.crackt9s = crackt9s;
	}
	/**
	 * effectTonet9s is body entry 10, 0 to 11; toneCentt9s is entry 11, 0 to 20.
	 */
	public Integer geteffectTonet9s() {
		return effectTonet9s;
	}
	public void seteffectTonet9s(Integer effectTonet9s) {
		this.effectTonet9s = effectTonet9s;
	}
	public Integer gettoneCentt9s() {
		return toneCentt9s;
	}
	public void settoneCentt9s(Integer toneCentt9s) {
		this.toneCentt9s = toneCentt9s;
	}
	
	
	/**
	 * eqSwitcht9s is head entry 6, 0 to 50; the gains are head entries 7 to 13, each 0 to 48.
	 */
	public Integer geteqSwitcht9s() {
		return eqSwitcht9s;
	}
	public void seteqSwitcht9s(Integer eqSwitcht9s) {
		this.eqSwitcht9s = eqSwitcht9s;
	}
	public Integer geteqGain1t9s() {
		return eqGain1t9s;
	}
	public void seteqGain1t9s(Integer eqGain1t9s) {
		this.eqGain1t9s = eqGain1t9s;
	}
	public Integer geteqGain2t9s() {
		return eqGain2t9s;
	}
	public void seteqGain2t9s(Integer eqGain2t9s) {
		this.eqGain2t9s = eqGain2t9s;
	}
	public Integer geteqGain3t9s() {
		return eqGain3t9s;
	}
	public void seteqGain3t9s(Integer eqGain3t9s) {
		this.eqGain3t9s = eqGain3t9s;
	}
	public Integer geteqGain4t9s() {
		return eqGain4t9s;
	}
	public void seteqGain4t9s(Integer eqGain4t9s) {
		this.eqGain4t9s = eqGain4t9s;
	}
	public Integer geteqGain5t9s() {
		return eqGain5t9s;
	}
	public void seteqGain5t9s(Integer eqGain5t9s) {
		this.eqGain5t9s = eqGain5t9s;
	}
	public Integer geteqGain6t9s() {
		return eqGain6t9s;
	}
	public void seteqGain6t9s(Integer eqGain6t9s) {
		this.eqGain6t9s = eqGain6t9s;
	}
	public Integer geteqGain7t9s() {
		return eqGain7t9s;
	}
	public void seteqGain7t9s(Integer eqGain7t9s) {
		this.eqGain7t9s = eqGain7t9s;
	}
	
	
	/**
	 * modet9s is body entry 0, 0 to 4; the monitor, mic, music and live volumes are entries 1 to
	 * 4, each 0 to 9.
	 */
	public Integer getmodet9s() {
		return modet9s;
	}
	public void setmodet9s(Integer modet9s) {
		this.modet9s = modet9s;
	}
	public Integer getmonitorVolt9s() {
		return monitorVolt9s;
	}
	public void setmonitorVolt9s(Integer monitorVolt9s) {
		this.monitorVolt9s = monitorVolt9s;
	}
	public Integer getmicVolt9s() {
		return micVolt9s;
	}
	public void setmicVolt9s(Integer micVolt9s) {
		this.micVolt9s = micVolt9s;
	}
	public Integer getmusicVolt9s() {
		return musicVolt9s;
	}
	public void setmusicVolt9s(Integer musicVolt9s) {
		this.musicVolt9s = musicVolt9s;
	}
	public Integer getliveVolt9s() {
		return liveVolt9s;
	}
	public void setliveVolt9s(Integer liveVolt9s) {
		this.liveVolt9s = liveVolt9s;
	}
	/**
	 * dodge_ent9s is body entry 12, 0 to 4. standardSwitcht9s is entry 15, 0 or 1, and
	 * promptSwitcht9s is entry 16, 0 to 2.
	 */
	public Integer getdodge_ent9s() {
		return dodge_ent9s;
	}
	public void setdodge_ent9s(Integer dodge_ent9s) {
		this.dodge_ent9s = dodge_ent9s;
	}
	public Integer getstandardSwitcht9s() {
		return standardSwitcht9s;
	}
	public void setstandardSwitcht9s(Integer standardSwitcht9s) {
		this.standardSwitcht9s = standardSwitcht9s;
	}
	public Integer getpromptSwitcht9s() {
		return promptSwitcht9s;
	}
	public void setpromptSwitcht9s(Integer promptSwitcht9s) {
		this.promptSwitcht9s = promptSwitcht9s;
	}
	/**
	 * autoTouchAppt9s is body entry 17, 0 or 1; samplingRatet9s is entry 29, 0 to 2.
	 */
	public Integer getautoTouchAppt9s() {
		return autoTouchAppt9s;
	}
	public void setautoTouchAppt9s(Integer autoTouchAppt9s) {
		this.autoTouchAppt9s = autoTouchAppt9s;
	}
	public Integer getsamplingRatet9s() {
		return samplingRatet9s;
	}
	public void setsamplingRatet9s(Integer samplingRatet9s) {
		this.samplingRatet9s = samplingRatet9s;
	}
	/**
	 * micBackSwitcht9s is body entry 18, 0 or 1. DenoiseSwitcht9s is entry 13, 0 to 4, and
	 * doubleLiveSwitcht9s is entry 19, 0 or 1.
	 */
	public Integer getmicBackSwitcht9s() {
		return micBackSwitcht9s;
	}
	public void setmicBackSwitcht9s(Integer micBackSwitcht9s) {
		this.micBackSwitcht9s = micBackSwitcht9s;
	}
	public Integer getDenoiseSwitcht9s() {
		return DenoiseSwitcht9s;
	}
	public void setDenoiseSwitcht9s(Integer DenoiseSwitcht9s) {
		this.DenoiseSwitcht9s = DenoiseSwitcht9s;
	}
	public Integer getdoubleLiveSwitcht9s() {
		return doubleLiveSwitcht9s;
	}
	public void setdoubleLiveSwitcht9s(Integer doubleLiveSwitcht9s) {
		this.doubleLiveSwitcht9s = doubleLiveSwitcht9s;
	}
	/**
	 * texiaoVolt9s and playVolt9s are body entries 6 and 5, each 0 to 9; eqTonet9s is entry 7, 0
	 * to 8.
	 */
	public Integer gettexiaoVolt9s() {
		return texiaoVolt9s;
	}
	public void settexiaoVolt9s(Integer texiaoVolt9s) {
		this.texiaoVolt9s = texiaoVolt9s;
	}
	public Integer getPlayVolt9s() {
		return playVolt9s;
	}
	public void setPlayVolt9s(Integer playVolt9s) {
		this.playVolt9s = playVolt9s;
	}
	public Integer getEqTonet9s() {
		return eqTonet9s;
	}
	public void setEqTonet9s(Integer eqTonet9s) {
		this.eqTonet9s = eqTonet9s;
	}
	/**
	 * btPowerSwitcht9s is body entry 14, 0 to 4.
	 */
	public Integer getBtPowerSwitcht9s() {
		return btPowerSwitcht9s;
	}
	public void setBtPowerSwitcht9s(Integer btPowerSwitcht9s) {
		this.btPowerSwitcht9s = btPowerSwitcht9s;
	}
	/**
	 * stereoMixerSwitcht9s, recOrigSwitcht9s, vocalCutSwitcht9s, touPingSwitcht9s and
	 * chargeFlagt9s are body entries 20 to 24, each 0 or 1.
	 */
	public Integer getStereoMixerSwitcht9s() {
		return stereoMixerSwitcht9s;
	}
	public void setStereoMixerSwitcht9s(Integer stereoMixerSwitcht9s) {
		this.stereoMixerSwitcht9s = stereoMixerSwitcht9s;
	}
	public Integer getRecOrigSwitcht9s() {
		return recOrigSwitcht9s;
	}
	public void setRecOrigSwitcht9s(Integer recOrigSwitcht9s) {
		this.recOrigSwitcht9s = recOrigSwitcht9s;
	}
	public Integer getVocalCutSwitcht9s() {
		return vocalCutSwitcht9s;
	}
	public void setVocalCutSwitcht9s(Integer vocalCutSwitcht9s) {
		this.vocalCutSwitcht9s = vocalCutSwitcht9s;
	}
	public Integer getTouPingSwitcht9s() {
		return touPingSwitcht9s;
	}
	public void setTouPingSwitcht9s(Integer touPingSwitcht9s) {
		this.touPingSwitcht9s = touPingSwitcht9s;
	}
	public Integer getChargeFlagt9s() {
		return chargeFlagt9s;
	}
	public void setChargeFlagt9s(Integer chargeFlagt9s) {
		this.chargeFlagt9s = chargeFlagt9s;
	}
	
	/**
	 * bassVolt9s and trebleVolt9s are body entries 25 and 26, each 0 to 8.
	 */
	public Integer getBassVolt9s() {
		return bassVolt9s;
	}
	public void setBassVolt9s(Integer bassVolt9s) {
		this.bassVolt9s = bassVolt9s;
	}
	public Integer getTrebleVolt9s() {
		return trebleVolt9s;
	}
	public void setTrebleVolt9s(Integer trebleVolt9s) {
		this.trebleVolt9s = trebleVolt9s;
	}
	/**
	 * The 48V switch and detect values are body entries 27 and 28, each 0 or 1. Their setters
	 * assign without this because the parameter names differ from the field names in case.
	 */
	public Integer getMic48VSwitcht9s() {
		return mic48VSwitcht9s;
	}
	public void setMic48VSwitcht9s(Integer mic48vSwitcht9s) {
		mic48VSwitcht9s = mic48vSwitcht9s;
	}
	public Integer getMic48VDetectt9s() {
		return mic48VDetectt9s;
	}
	public void setMic48VDetectt9s(Integer mic48vDetectt9s) {
		mic48VDetectt9s = mic48vDetectt9s;
	}
	/**
	 * channel4t9s is optional body entry 30, 0 to 2, or 0 when absent.
	 */
	public Integer getChannel4t9s() {
		return channel4t9s;
	}
	public void setChannel4t9s(Integer channel4t9s) {
		this.channel4t9s = channel4t9s;
	}
	
	
	/**
	 * The t900 accessors cover fields that setT900Values fills from Parat900_Mode01. Head entries
	 * 0 to 13 map as for T9S, so recVolt900 is entry 0, 0 to 16.
	 */
	public Integer getrecVolt900() {
		return recVolt900;
	}
	public void setrecVolt900(Integer recVolt900) {
		this.recVolt900 = recVolt900;
	}
	public Integer geteffectWett900() {
		return effectWett900;
	}
	public void seteffectWett900(Integer effectWett900) {
		this.effectWett900 = effectWett900;
	}
	public Integer geteffectTypet900() {
		return effectTypet900;
	}
	public void seteffectTypet900(Integer effectTypet900) {
		this.effectTypet900 = effectTypet900;
	}
	public Integer geteffectDelayt900() {
		return effectDelayt900;
	}
	public void seteffectDelayt900(Integer effectDelayt900) {
		this.effectDelayt900 = effectDelayt900;
	}
	/**
	 * hpfCutofft900 and lpfCutofft900 are head entries 4 and 5, each 1 to 20.
	 */
	public Integer gethpfCutofft900() {
		return hpfCutofft900;
	}
	public void sethpfCutofft900(Integer hpfCutofft900) {
		this.hpfCutofft900 = hpfCutofft900;
	}
	public Integer getlpfCutofft900() {
		return lpfCutofft900;
	}
	public void setlpfCutofft900(Integer lpfCutofft900) {
		this.lpfCutofft900 = lpfCutofft900;
	}
	/**
	 * effectSwitcht900 is body entry 8, 0 to 2; crackt900 is entry 9, 0 to 3.
	 */
	public Integer geteffectSwitcht900() {
		return effectSwitcht900;
	}
	public void seteffectSwitcht900(Integer effectSwitcht900) {
		this.effectSwitcht900 = effectSwitcht900;
	}
	public Integer getcrackt900() {
		return crackt900;
	}
	public void setcrackt900(Integer crackt900) {
		this.crackt900 = crackt900;
	}
	/**
	 * effectTonet900 is body entry 10, 0 to 11; toneCentt900 is entry 11, 0 to 20.
	 */
	public Integer geteffectTonet900() {
		return effectTonet900;
	}
	public void seteffectTonet900(Integer effectTonet900) {
		this.effectTonet900 = effectTonet900;
	}
	public Integer gettoneCentt900() {
		return toneCentt900;
	}
	public void settoneCentt900(Integer toneCentt900) {
		this.toneCentt900 = toneCentt900;
	}
	
	
	/**
	 * eqSwitcht900 is head entry 6, 0 to 50; the gains are head entries 7 to 13, each 0 to 48.
	 */
	public Integer geteqSwitcht900() {
		return eqSwitcht900;
	}
	public void seteqSwitcht900(Integer eqSwitcht900) {
		this.eqSwitcht900 = eqSwitcht900;
	}
	public Integer geteqGain1t900() {
		return eqGain1t900;
	}
	public void seteqGain1t900(Integer eqGain1t900) {
		this.eqGain1t900 = eqGain1t900;
	}
	public Integer geteqGain2t900() {
		return eqGain2t900;
	}
	public void seteqGain2t900(Integer eqGain2t900) {
		this.eqGain2t900 = eqGain2t900;
	}
	public Integer geteqGain3t900() {
		return eqGain3t900;
	}
	public void seteqGain3t900(Integer eqGain3t900) {
		this.eqGain3t900 = eqGain3t900;
	}
	public Integer geteqGain4t900() {
		return eqGain4t900;
	}
	public void seteqGain4t900(Integer eqGain4t900) {
		this.eqGain4t900 = eqGain4t900;
	}
	public Integer geteqGain5t900() {
		return eqGain5t900;
	}
	public void seteqGain5t900(Integer eqGain5t900) {
		this.eqGain5t900 = eqGain5t900;
	}
	public Integer geteqGain6t900() {
		return eqGain6t900;
	}
	public void seteqGain6t900(Integer eqGain6t900) {
		this.eqGain6t900 = eqGain6t900;
	}
	public Integer geteqGain7t900() {
		return eqGain7t900;
	}
	public void seteqGain7t900(Integer eqGain7t900) {
		this.eqGain7t900 = eqGain7t900;
	}
	
	
	/**
	 * modet900 is body entry 0, 0 to 4; the four volumes after it are entries 1 to 4, each 0 to 9.
	 */
	public Integer getmodet900() {
		return modet900;
	}
	public void setmodet900(Integer modet900) {
		this.modet900 = modet900;
	}
	public Integer getmonitorVolt900() {
		return monitorVolt900;
	}
	public void setmonitorVolt900(Integer monitorVolt900) {
		this.monitorVolt900 = monitorVolt900;
	}
	public Integer getmicVolt900() {
		return micVolt900;
	}
	public void setmicVolt900(Integer micVolt900) {
		this.micVolt900 = micVolt900;
	}
	public Integer getmusicVolt900() {
		return musicVolt900;
	}
	public void setmusicVolt900(Integer musicVolt900) {
		this.musicVolt900 = musicVolt900;
	}
	public Integer getliveVolt900() {
		return liveVolt900;
	}
	public void setliveVolt900(Integer liveVolt900) {
		this.liveVolt900 = liveVolt900;
	}
	/**
	 * dodge_ent900 is body entry 12, 0 to 4. standardSwitcht900 is entry 15, 0 or 1, and
	 * promptSwitcht900 is entry 16, 0 to 2.
	 */
	public Integer getdodge_ent900() {
		return dodge_ent900;
	}
	public void setdodge_ent900(Integer dodge_ent900) {
		this.dodge_ent900 = dodge_ent900;
	}
	public Integer getstandardSwitcht900() {
		return standardSwitcht900;
	}
	public void setstandardSwitcht900(Integer standardSwitcht900) {
		this.standardSwitcht900 = standardSwitcht900;
	}
	public Integer getpromptSwitcht900() {
		return promptSwitcht900;
	}
	public void setpromptSwitcht900(Integer promptSwitcht900) {
		this.promptSwitcht900 = promptSwitcht900;
	}
	/**
	 * autoTouchAppt900 is body entry 17, 0 or 1; samplingRatet900 is entry 29 when sent, 0 to 2.
	 */
	public Integer getautoTouchAppt900() {
		return autoTouchAppt900;
	}
	public void setautoTouchAppt900(Integer autoTouchAppt900) {
		this.autoTouchAppt900 = autoTouchAppt900;
	}
	public Integer getsamplingRatet900() {
		return samplingRatet900;
	}
	public void setsamplingRatet900(Integer samplingRatet900) {
		this.samplingRatet900 = samplingRatet900;
	}
	/**
	 * micBackSwitcht900 is body entry 18, 0 or 1.
	 */
	public Integer getmicBackSwitcht900() {
		return micBackSwitcht900;
	}

    public void setmicBackSwitcht900(Integer micBackSwitcht900){
        this.micBackSwitcht900 = micBackSwitcht900;
    }

    /**
     * DenoiseSwitcht900 is body entry 13, 0 to 4; doubleLiveSwitcht900 is entry 19, 0 or 1.
     */
    public Integer getDenoiseSwitcht900() {
        return DenoiseSwitcht900;
    }

    public void setDenoiseSwitcht900(Integer denoiseSwitcht900) {
        DenoiseSwitcht900 = denoiseSwitcht900;
    }

    public Integer getdoubleLiveSwitcht900() {
        return doubleLiveSwitcht900;
    }

    public void setdoubleLiveSwitcht900(Integer doubleLiveSwitcht900) {
        this.doubleLiveSwitcht900 = doubleLiveSwitcht900 ;
    }

    /**
     * texiaoVolt900 is body entry 6, 0 to 9.
     */
    public Integer gettexiaoVolt900(){
        return texiaoVolt900;
    }

    public void settexiaoVolt900(Integer texiaoVolt900) {
        this.texiaoVolt900 = texiaoVolt900;
    }

    /**
     * 获取伴奏播放音量900
     *
     * @return playVolt900
     */
    public Integer getPlayVolt900() {
        return playVolt900;
    }


    /**
     * 设置伴奏播放音量900
     *
     * @param playVolt900 伴奏播放音量
     */
    public void setPlayVolt900(Integer playVolt900) {
        // Parat900_Mode01 supplies this from body entry 5, validated 0 to 9.
        this.playVolt900 = playVolt900;
    }



    /**
     * 获取音效设置9（暂只用均衡器）,0:pop 1:Country 2:Roads&streets 3:Blues 4:Rock ,5:Classical 6:Jazz 7:Elec Chain，均衡器开启时使用
     *
     * @return eqTonet900
     */
    public Integer getEqTonet900() {
        return eqTonet900;
    }

    /**
     * 设置音效设置9（暂只用均衡器）,0:pop 1:Country 2:Roads&streets 3:Blues 4:Rock ,5:Classical 6:Jazz 7:Elec Chain，均衡器开启时使用
     *
     * @param eqTonet900 音效设置9（暂只用均衡器）,0:pop 1:Country 2:Roads&streets 3:Blues 4:Rock ,5:Classical 6:Jazz 7:Elec Chain，均衡器开启时使用
     */
    public void setEqTonet900(Integer eqTonet900) {
        // Parat900_Mode01 supplies this from body entry 7, validated 0 to 8.
        this.eqTonet900 = eqTonet900;
    }

    /**
     * 获取蓝牙开关9
     *
     * @return btPowerSwitcht900 蓝牙开关 0：关闭  1：打开
     */
    public Integer getBtPowerSwitcht900() {
        return btPowerSwitcht900;
    }


    /**
     * 设置蓝牙开关9
     *
     * @param btPowerSwitcht900 蓝牙开关 0：关闭  1：打开
     */
    public void setBtPowerSwitcht900(Integer btPowerSwitcht900) {
        // Parat900_Mode01 supplies this from body entry 14, validated 0 to 4.
        this.btPowerSwitcht900 = btPowerSwitcht900;
    }


    /**
     * 获取音源选择开关9<br />
     * 0：混音输出 1：总线输出
     *
     * @return stereoMixerSwitcht900 音源选择开关 0：混音输出 1：总线输出
     */
    public Integer getStereoMixerSwitcht900() {
        return stereoMixerSwitcht900;
    }


    /**
     * 设置音源选择开关9<br />
     * 0：混音输出 1：总线输出
     *
     * @param stereoMixerSwitcht900 音源选择开关 0：混音输出 1：总线输出
     */
    public void setStereoMixerSwitcht900(Integer stereoMixerSwitcht900) {
        // Parat900_Mode01 supplies this from body entry 20, validated 0 or 1.
        this.stereoMixerSwitcht900 = stereoMixerSwitcht900;
    }


    /**
     * 获取录音原声开关9<br />
     * 0：关闭 1：打开
     *
     * @return recOrigSwitcht900 伴唱录原声开关 0：关闭 1：打开
     */
    public Integer getRecOrigSwitcht900() {
        return recOrigSwitcht900;
    }


    /**
     * 设置录音原声开关9<br />
     * 0：关闭 1：打开
     *
     * @param recOrigSwitcht900 伴唱录原声开关 0：关闭 1：打开
     */
    public void setRecOrigSwitcht900(Integer recOrigSwitcht900) {
        // Parat900_Mode01 supplies this from body entry 21, validated 0 or 1.
        this.recOrigSwitcht900 = recOrigSwitcht900;
    }


    /**
     * 获取消人声开关9<br />
     * 0：关闭 1：打开
     *
     * @return vocalCutSwitcht900 伴唱消人声开关 0：关闭 1：打开
     */
    public Integer getVocalCutSwitcht900() {
        return vocalCutSwitcht900;
    }


    /**
     * 设置消人声开关9<br />
     * 0：关闭 1：打开
     *
     * @param vocalCutSwitcht900 伴唱消人声开关 0：关闭 1：打开
     */
    public void setVocalCutSwitcht900(Integer vocalCutSwitcht900) {
        // Parat900_Mode01 supplies this from body entry 22, the last required body entry,
        // validated 0 or 1.
        this.vocalCutSwitcht900 = vocalCutSwitcht900;
    }


    /**
     * 获取头平开关9<br />
     * 0：关闭 1：打开
     *
     * @return touPingSwitcht900 头平开关 0：关闭 1：打开
     */
    public Integer getTouPingSwitcht900() {
        return touPingSwitcht900;
    }


    /**
     * 设置头平开关9<br />
     * 0：关闭 1：打开
     *
     * @param touPingSwitcht900 头平开关 0：关闭 1：打开
     */
    public void setTouPingSwitcht900(Integer touPingSwitcht900) {
        // Optional body entry 23, validated 0 or 1, or 0 when the body has only 23 entries.
        this.touPingSwitcht900 = touPingSwitcht900;
    }


    /**
     * 获取充电状态9<br />
     * 0：充电中 1：充满
     *
     * @return chargeFlagt900 充电状态 0：充电中 1：充满 2:无电池
     */
    public Integer getChargeFlagt900() {
        return chargeFlagt900;
    }


    /**
     * 设置充电状态9<br />
     * 0：充电中 1：充满
     *
     * @param chargeFlagt900 充电状态 0：充电中 1：充满 2:无电池
     */
    public void setChargeFlagt900(Integer chargeFlagt900) {
        // Optional body entry 24, or 0 when the body stops before it.
        this.chargeFlagt900 = chargeFlagt900;
    }


    /**
     * 获取低音音量9
     *
     * @return bassVolt900 低音音量 -12~12 (声卡挂载在主板上有效,此值只用于音量显示)
     */
    public Integer getBassVolt900() {
        return bassVolt900;
    }


    /**
     * 设置低音音量9
     *
     * @param bassVolt900 低音音量 -12~12 (声卡挂载在主板上有效,此值只用于音量显示)
     */
    public void setBassVolt900(Integer bassVolt900) {
        // Optional body entry 25, or 0 when the body stops before it; trebleVolt900 is entry 26.
        this.bassVolt900 = bassVolt900;
    }


    /**
     * 设置高音音量9
     *
     * @param trebleVolt900 高音音量 -12~12 (声卡挂载在主板上有效,此值只用于音量显示)
     */
    public void setTrebleVolt900(Integer trebleVolt900) {
        this.trebleVolt900 = trebleVolt900;
    }


    /**
     * 获取高音音量9
     *
     * @return trebleVolt900 高音音量 -12~12 (声卡挂载在主板上有效,此值只用于音量显示)
     */
    public Integer getTrebleVolt900() {
        return trebleVolt900;
    }

    /**
     * 获取mic混响1选择2
     *
     * @return micSelectt900 0：bypass 1：live  2：demo  3：KB  4：KTV  5：可调
     */

    public Integer getMicSelectt900() {
        return micSelectt900;
    }


    /**
     * 设置mic混响1选择2
     *
     * @param micSelectt900 0：bypass 1：live  2：demo  3：KB  4：KTV  5：可调
     */
    public void setMicSelectt900(Integer micSelectt900) {
        // Optional body entry 27, or 0 when the body stops before it.
        this.micSelectt900 = micSelectt900;
    }


    /**
     * 获取mic混响3选择4
     *
     * @return channel4t900 0：粳 1：粺
     */
    public Integer getChannel4t900() {
        return channel4t900;
    }


    /**
     * 设置mic混响3参数4
     *
     * @param channel4t900 0：粳 1：粺
     */
    public void setChannel4t900(Integer channel4t900) {
        // Optional body entry 30, read only when the body has 31 entries; entry 28 before it is
        // never stored.
        this.channel4t900 = channel4t900;
    }

    /**
     * 设置伴唱监听音量<br />
     * （相对于mic0~9）
     */
    public void setmonitorVolx(Integer monitorVolx) {
        // Para_Mode01 fills this from entry 5 of its first array, validated 0 to 9.
        this.monitorVolx = monitorVolx;
    }

    /**
     * 获取伴唱监听音量<br />
     * （相对于mic0~9）
     */
    public Integer getmonitorVolx() {
        return monitorVolx;
    }

    /**
     * 设置伴唱音乐音量<br />
     * （相对于mic0~9）
     */
    public void setmusicVolx(Integer musicVolx) {
        // Receives entry 7 of Para_Mode01's first array, through the argument order of its
        // setX2Values call.
        this.musicVolx = musicVolx;
    }

    /**
     * 获取伴唱音乐音量<br />
     * （相对于mic0~9）
     */
    public Integer getmusicVolx() {
        return musicVolx;
    }

    /**
     * 设置伴唱效果器音量<br />
     * （相对于mic0~9）
     */
    public void seteffectVolx(Integer effectVolx) {
        // Receives entry 6 of Para_Mode01's first array, validated 0 to 9.
        this.effectVolx = effectVolx;
    }

    /**
     * 获取伴唱效果器音量<br />
     * （相对于mic0~9）
     */
    public Integer geteffectVolx() {
        return effectVolx;
    }

    /**
     * 伴唱录音音量（相对于麦克音量）
     */
    public void setrecordVolx(Integer recordVolx) {
        // Receives entry 8 of Para_Mode01's first array, validated 0 to 9.
        this.recordVolx = recordVolx;
    }

    /**
     * 获取伴唱录音音量（相对于麦克音量）
     */
    public Integer getrecordVolx() {
        return recordVolx;
    }

    /**
     * 设置伴唱效果器开关x
     *
     * @param effectSwitchx 伴唱效果器开关 0:关闭 1:打开
     */
    public void seteffectSwitchx(Integer effectSwitchx) {
        // Receives entry 10 of Para_Mode01's first array, validated 0 to 2.
        this.effectSwitchx = effectSwitchx;
    }


    /**
     * 获取伴唱效果器开关x
     *
     * @return effectSwitchx 伴唱效果器开关 0:关闭 1:打开
     */
    public Integer geteffectSwitchx() {
        return effectSwitchx;
    }

    /**
     * 混响选择x<br />
     * 0：bypass 1：live  2：demo  3：KB  4：KTV  5：可调<br />
     * 对应原效果器第3部分XML字段。
     */
    public void seteffectTonex(Integer effectTonex) {
        // Receives entry 11 of Para_Mode01's first array, validated 0 to 11.
        this.effectTonex = effectTonex;
    }

    /**
     * 混响选择x<br />
     * 0：bypass 1：live  2：demo  3：KB  4：KTV  5：可调<br />
     * 对应原效果器第3部分XML字段。
     */
    public Integer geteffectTonex() {
        return effectTonex;
    }

    /**
     * eq。<br />
     * 0-14:flat,pop,rock,jazz,classical,hall,live,Karaoke,exciter,woofer,slap ’smith, airy, bright, trend
     */
    public void seteqTonex(Integer eqTonex) {
        // Receives entry 12 of Para_Mode01's first array, validated 0 to 8.
        this.eqTonex = eqTonex;
    }

    /**
     * eq。<br />
     * 0-14:flat,pop,rock,jazz,classical,hall,live,Karaoke,exciter,woofer,slap ’smith, airy, bright, trend
     */
    public Integer geteqTonex() {
        return eqTonex;
    }

    /**
     * 模式x<br />
     * 0：Mic 1：K歌对唱 2：chat 3：hanmai 4：customMode
     */
    public void setmodex(Integer modex) {
        // Receives entry 0 of Para_Mode01's first array, validated 0 to 3.
        this.modex = modex;
    }

    /**
     * 模式x<br />
     * 0：Mic 1：K歌对唱 2：chat 3：hanmai 4：customMode
     */
    public Integer getmodex() {
        return modex;
    }

    /**
     * 设置模式配置模式x下chat模式0~9 与设置界面第1可调参数的Mic0~9一致
     */
    public void setchatModex(Integer chatModex) {
        // Receives entry 1; singModex, hanmaiModex and customModex take entries 2 to 4, all
        // validated 0 to 8.
        this.chatModex = chatModex;
    }

    /**
     * 模式配置模式x下chat模式0~9 与设置界面第1可调参数的Mic0~9一致
     */
    public Integer getchatModex() {
        return chatModex;
    }

    /**
     * 模式配置模式x下k歌对唱模式0~9 与设置界面第1可调参数的Mic0~9一致
     */
    public void setsingModex(Integer singModex) {
        this.singModex = singModex;
    }

    /**
     * 模式配置模式x下k歌对唱模式0~9 与设置界面第1可调参数的Mic0~9一致
     */
    public Integer getsingModex() {
        return singModex;
    }

    /**
     * 模式配置模式x下hanmai模式0~9, mic0~9对必须为2个开关:自定义对唱<br />
     * 自定义角色数量
     */
    public void sethanmaiModex(Integer hanmaiModex) {
        this.hanmaiModex = hanmaiModex;
    }

    /**
     * 模式配置模式x下hanmai模式0~9, mic0~9对必须为2个开关:自定义对唱<br />
     * 自定义角色数量
     */
    public Integer gethanmaiModex() {
        return hanmaiModex;
    }

    /**
     * 模式配置模式x下customMode模式0~9 与设置界面第1可调参数的Mic0~9一致
     */
    public void setcustomModex(Integer customModex) {
        this.customModex = customModex;
    }

    /**
     * 模式配置模式x下customMode模式0~9 与设置界面第1可调参数的Mic0~9一致
     */
    public Integer getcustomModex() {
        return customModex;
    }

    /**
     * 模式配置模式x下点歌开关 0:关闭 1：打开
     */
    public void setdondge_enx(Integer dondge_enx) {
        // Receives entry 9 of Para_Mode01's first array, validated 0 or 1.
        this.dondge_enx = dondge_enx;
    }

    /**
     * 模式配置模式x下点歌开关 0:关闭 1：打开
     */
    public Integer getdondge_enx() {
        return dondge_enx;
    }

    /**
     * 提示音开关x
     */
    public void setpromptSwitchx(Integer promptSwitchx) {
        // Receives entry 15 of Para_Mode01's first array, validated 0 to 2.
        this.promptSwitchx = promptSwitchx;
    }

    /**
     * 提示音开关x
     */
    public Integer getpromptSwitchx() {
        return promptSwitchx;
    }

    /**
     * 自动触发app伴唱x
     */
    public void setautoTouchAppx(Integer autoTouchAppx) {
        // Receives entry 13 of Para_Mode01's first array, validated 0 or 1.
        this.autoTouchAppx = autoTouchAppx;
    }

    /**
     * 自动触发app伴唱x
     */
    public Integer getautoTouchAppx() {
        return autoTouchAppx;
    }


    /**
     * 获取采样率设置x
     */
    public Integer getsamplingRatex() {
        return samplingRatex;
    }

    /**
     * 设置采样率设置x
     */
    public void setsamplingRatex(Integer samplingRatex) {
        // Receives entry 14 of Para_Mode01's first array, validated 0 or 1.
        this.samplingRatex = samplingRatex;
    }

    /**
     * 设置调音台、声卡、伴唱设置x
     */
    public void setstandardSwitchx(Integer standardSwitchx) {
        // Receives entry 17 of Para_Mode01's first array, validated 0 or 1.
        this.standardSwitchx = standardSwitchx;
    }

    /**
     * 设置调音台、声卡、伴唱设置x
     */
    public Integer getstandardSwitchx() {
        return standardSwitchx;
    }

    /**
     * 设置音效音量x
     */
    public void settexiaoVolx(Integer texiaoVolx) {
        // Receives entry 0 of Para_Mode01's second array, validated 0 to 9.
        this.texiaoVolx = texiaoVolx;
    }
    /**
     * 通道前置后置设置 0：前置 1：后置
     */
    public void setmicBackSwitchx(Integer micBackSwitchx) {
        // Receives entry 16 of Para_Mode01's first array, validated 0 or 1.
        this.micBackSwitchx = micBackSwitchx;
    }

    /**
     * 通道前置后置设置 0：前置 1：后置
     */
    public Integer getmicBackSwitchx() {
        return micBackSwitchx;
    }

    /**
     * 获取音效音量x
     */
    public Integer gettexiaoVolx() {
        return texiaoVolx;
    }

    /**
     * 设置音效1ID x 0只能为粺粪粢
     */
    public void settexiao1Idx(Integer texiao1Idx) {
        // texiao1Idx to texiao4Idx receive entries 1 to 4 of the second array, each validated 1 to
        // 36.
        this.texiao1Idx = texiao1Idx;
    }

    /**
     * 获取音效1ID x 0只能为粺粪粢
     */
    public Integer gettexiao1Idx() {
        return texiao1Idx;
    }

    /**
     * 设置音效2ID x 0只能为粺粪粢
     */
    public void settexiao2Idx(Integer texiao2Idx) {
        this.texiao2Idx = texiao2Idx;
    }

    /**
     * 获取音效2ID x 0只能为粺粪粢
     */
    public Integer gettexiao2Idx() {
        return texiao2Idx;
    }

    /**
     * 设置音效3ID x 0只能为粺粪粢
     */
    public void settexiao3Idx(Integer texiao3Idx) {
        this.texiao3Idx = texiao3Idx;
    }
    /**
     * 获取音效3ID x 0只能为粺粪粢
     */
    public Integer gettexiao3Idx() {
        return texiao3Idx;
    }

    /**
     * 设置音效4ID x 0只能为粺粪粢
     */
    public void settexiao4Idx(Integer texiao4Idx) {
        this.texiao4Idx = texiao4Idx;
    }

    /**
     * 获取音效4ID x 0只能为粺粪粢
     */
    public Integer gettexiao4Idx() {
        return texiao4Idx;
    }

    /**
     * 设置录音音量s<br />
     * （相对于mic0~9）
     */
    public void setrecVolxs(Integer recVolxs) {
        // Receives modeGains[0] from Para_Mode01s, validated 0 to 16.
        this.recVolxs = recVolxs;
    }

    /**
     * 获取录音音量s<br />
     * （相对于mic0~9）
     */
    public Integer getrecVolxs() {
        return recVolxs;
    }

    /**
     * 设置K歌延时x，对应原效果器第1部分XML字段
     */
    public void seteffectDelayxs(Integer effectDelayxs) {
        // Receives modeGains[1], validated 1 to 20.
        this.effectDelayxs = effectDelayxs;
    }


    /**
     * 获取K歌延时x，对应原效果器第1部分XML字段
     */
    public Integer geteffectDelayxs() {
        return effectDelayxs;
    }

    /**
     * 设置高通剪切频率，对应原效果器第3部分XML字段
     */
    public void sethpfCutoffxs(Integer hpfCutoffxs) {
        // Receives modeGains[2], validated 1 to 20.
        this.hpfCutoffxs = hpfCutoffxs;
    }

    /**
     * 获取高通剪切频率，对应原效果器第3部分XML字段
     */
    public Integer gethpfCutoffxs() {
        return hpfCutoffxs;
    }

    /**
     * 设置低通剪切频率，对应原效果器第3部分XML字段
     */
    public void setlpfCutoffxs(Integer lpfCutoffxs) {
        // Receives modeGains[3], validated 1 to 20.
        this.lpfCutoffxs = lpfCutoffxs;
    }

    /**
     * 获取低通剪切频率，对应原效果器第3部分XML字段
     */
    public Integer getlpfCutoffxs() {
        return lpfCutoffxs;
    }

    /**
     * 设置K歌监听音量<br />
     * （相对于mic0~9）
     */
    public void setmonitorVolxs(Integer monitorVolxs) {
        // Receives option5, validated 0 to 9.
        this.monitorVolxs = monitorVolxs;
    }

    /**
     * 获取K歌监听音量<br />
     * （相对于mic0~9）
     */
    public Integer getmonitorVolxs() {
        return monitorVolxs;
    }

    /**
     * 设置K歌音乐音量<br />
     * （相对于mic0~9）
     */
    public void setmusicVolxs(Integer musicVolxs) {
        // Receives option7, through the argument order in Para_Mode01s.
        this.musicVolxs = musicVolxs;
    }

    /**
     * 获取K歌音乐音量<br />
     * （相对于mic0~9）
     */
    public Integer getmusicVolxs() {
        return musicVolxs;
    }

    /**
     * 设置K歌效果器音量<br />
     * （相对于mic0~9）
     */
    public void seteffectVolxs(Integer effectVolxs) {
        // Receives option6, validated 0 to 9.
        this.effectVolxs = effectVolxs;
    }

    /**
     * 获取K歌效果器音量<br />
     * （相对于mic0~9）
     */
    public Integer geteffectVolxs() {
        return effectVolxs;
    }

    /**
     * K歌录音音量（相对于麦克音量）
     */
    public void setrecordVolxs(Integer recordVolxs) {
        // Receives option8, validated 0 to 9.
        this.recordVolxs = recordVolxs;
    }

    /**
     * 获取K歌录音音量（相对于麦克音量）
     */
    public Integer getrecordVolxs() {
        return recordVolxs;
    }

    /**
     * 设置K歌效果器开关s
     *
     * @param effectSwitchxs K歌效果器开关 0:关闭 1:打开
     */
    public void seteffectSwitchxs(Integer effectSwitchxs) {
        // Receives option10, validated 0 to 2.
        this.effectSwitchxs = effectSwitchxs;
    }


    /**
     * 获取K歌效果器开关s
     *
     * @return effectSwitchxs K歌效果器开关 0:关闭 1:打开
     */
    public Integer geteffectSwitchxs() {
        return effectSwitchxs;
    }

    /**
     * 混响选择x<br />
     * 0：bypass 1：live  2：demo  3：KB  4：KTV  5：可调<br />
     * 对应原效果器第3部分XML字段。
     */
    public void seteffectTonexs(Integer effectTonexs) {
        // Receives option11, validated 0 to 11.
        this.effectTonexs = effectTonexs;
    }

    /**
     * 混响选择x<br />
     * 0：bypass 1：live  2：demo  3：KB  4：KTV  5：可调<br />
     * 对应原效果器第3部分XML字段。
     */
    public Integer geteffectTonexs() {
        return effectTonexs;
    }

    /**
     * 声卡EQ选择，0-14:flat,pop,rock,jazz,classical,hall,live,Karaoke,exciter,woofer,slap ’smith, airy, bright, trend <br />
     */
    public void seteqTonexs(Integer eqTonexs) {
        // Receives option12, validated 0 to 8.
        this.eqTonexs = eqTonexs;
    }

    /**
     * 获取声卡EQ选择，0-14:flat,pop,rock,jazz,classical,hall,live,Karaoke,exciter,woofer,slap ’smith, airy, bright, trend <br />
     */
    public Integer geteqTonexs() {
        return eqTonexs;
    }

    /**
     * 模式s<br />
     * 0：Mic 1：K歌对唱 2：chat 3：hanmai 4：customMode
     */
    public void setmodexs(Integer modexs) {
        // Receives option0, validated 0 to 3.
        this.modexs = modexs;
    }

    /**
     * 模式s<br />
     * 0：Mic 1：K歌对唱 2：chat 3：hanmai 4：customMode
     */
    public Integer getmodexs() {
        return modexs;
    }

    /**
     * 模式配置模式s下chat模式0~9 与设置界面第1可调参数的Mic0~9一致
     */
    public void setchatModexs(Integer chatModexs) {
        // Receives option1; singModexs, hanmaiModexs and customModexs take options 2 to 4, all
        // validated 0 to 8.
        this.chatModexs = chatModexs;
    }

    /**
     * 模式配置模式s下chat模式0~9 与设置界面第1可调参数的Mic0~9一致
     */
    public Integer getchatModexs() {
        return chatModexs;
    }

    /**
     * 模式配置模式s下k歌对唱模式0~9 与设置界面第1可调参数的Mic0~9一致
     */
    public void setsingModexs(Integer singModexs) {
        this.singModexs = singModexs;
    }

    /**
     * 模式配置模式s下k歌对唱模式0~9 与设置界面第1可调参数的Mic0~9一致
     */
    public Integer getsingModexs() {
        return singModexs;
    }

    /**
     * 模式配置模式s下hanmai模式0~9, mic0~9对必须为2个开关:自定义对唱<br />
     * 自定义角色数量
     */
    public void sethanmaiModexs(Integer hanmaiModexs) {
        this.hanmaiModexs = hanmaiModexs;
    }

    /**
     * 模式配置模式s下hanmai模式0~9, mic0~9对必须为2个开关:自定义对唱<br />
     * 自定义角色数量
     */
    public Integer gethanmaiModexs() {
        return hanmaiModexs;
    }

    /**
     * 模式配置模式s下customMode模式0~9 与设置界面第1可调参数的Mic0~9一致
     */
    public void setcustomModexs(Integer customModexs) {
        this.customModexs = customModexs;
    }

    /**
     * 模式配置模式s下customMode模式0~9 与设置界面第1可调参数的Mic0~9一致
     */
    public Integer getcustomModexs() {
        return customModexs;
    }

    /**
     * 模式配置模式s下点歌开关 0:关闭 1：打开
     */
    public void setdondge_enxs(Integer dondge_enxs) {
        // Receives option9, validated 0 or 1.
        this.dondge_enxs = dondge_enxs;
    }

    /**
     * 模式配置模式s下点歌开关 0:关闭 1：打开
     */
    public Integer getdondge_enxs() {
        return dondge_enxs;
    }

    /**
     * 提示音开关s
     */
    public void setpromptSwitchxs(Integer promptSwitchxs) {
        // Receives option15, validated 0 to 2.
        this.promptSwitchxs = promptSwitchxs;
    }

    /**
     * 提示音开关s
     */
    public Integer getpromptSwitchxs() {
        return promptSwitchxs;
    }
    /**
     * 自动触发app伴唱s
     */
    public void setautoTouchAppxs(Integer autoTouchAppxs) {
        // Receives option13, validated 0 or 1.
        this.autoTouchAppxs = autoTouchAppxs;
    }

    /**
     * 自动触发app伴唱s
     */
    public Integer getautoTouchAppxs() {
        return autoTouchAppxs;
    }


    /**
     * 获取采样率设置s
     */
    public Integer getsamplingRatexs() {
        return samplingRatexs;
    }

    /**
     * 设置采样率设置s
     */
    public void setsamplingRatexs(Integer samplingRatexs) {
        // Receives option14, validated 0 or 1.
        this.samplingRatexs = samplingRatexs;
    }
    /**
     * 设置调音台、声卡、伴唱设置s
     */
    public void setstandardSwitchxs(Integer standardSwitchxs) {
        // Receives option17, validated 0 or 1.
        this.standardSwitchxs = standardSwitchxs;
    }

    /**
     * 设置调音台、声卡、伴唱设置s
     */
    public Integer getstandardSwitchxs() {
        return standardSwitchxs;
    }
    /**
     * 设置音效音量s
     */
    public void settexiaoVolxs(Integer texiaoVolxs) {
        // Receives filterEq[0], validated 0 to 9.
        this.texiaoVolxs = texiaoVolxs;
    }

    /**
     * 通道前置后置设置 0：前置 1：后置
     */
    public void setmicBackSwitchxs(Integer micBackSwitchxs) {
        // Receives option16, validated 0 or 1.
        this.micBackSwitchxs = micBackSwitchxs;
    }

    /**
     * 通道前置后置设置 0：前置 1：后置
     */
    public Integer getmicBackSwitchxs() {
        return micBackSwitchxs;
    }

    /**
     * 获取音效音量s
     */
    public Integer gettexiaoVolxs() {
        return texiaoVolxs;
    }

    /**
     * 设置音效1ID s 0只能为粺粪粢
     */
    public void settexiao1Idxs(Integer texiao1Idxs) {
        // texiao1Idxs to texiao4Idxs receive filterEq[1] to filterEq[4], each validated 1 to 36.
        this.texiao1Idxs = texiao1Idxs;
    }

    /**
     * 获取音效1ID s 0只能为粺粪粢
     */
    public Integer gettexiao1Idxs() {
        return texiao1Idxs;
    }

    /**
     * 设置音效2ID s 0只能为粺粪粢
     */
    public void settexiao2Idxs(Integer texiao2Idxs) {
        this.texiao2Idxs = texiao2Idxs;
    }

    /**
     * 获取音效2ID s 0只能为粺粪粢
     */
    public Integer gettexiao2Idxs() {
        return texiao2Idxs;
    }

    /**
     * 设置音效3ID s 0只能为粺粪粢
     */
    public void settexiao3Idxs(Integer texiao3Idxs) {
        this.texiao3Idxs = texiao3Idxs;
    }

    /**
     * 获取音效3ID s 0只能为粺粪粢
     */
    public Integer gettexiao3Idxs() {
        return texiao3Idxs;
    }

    /**
     * 设置音效4ID s 0只能为粺粪粢
     */
    public void settexiao4Idxs(Integer texiao4Idxs) {
        this.texiao4Idxs = texiao4Idxs;
    }

    /**
     * 获取音效4ID s 0只能为粺粪粢
     */
    public Integer gettexiao4Idxs() {
        return texiao4Idxs;
    }


    /**
     * Receives option18: 0 or 1 when the version scores above 103, and 0 otherwise.
     */
    public Integer getdoubleLiveSwitchxs() {
        return doubleLiveSwitchxs;
    }

    public void setdoubleLiveSwitchxs(Integer doubleLiveSwitchxs) {
        this.doubleLiveSwitchxs = doubleLiveSwitchxs;
    }
    /**
     * Receives option19 (0 or 1); DenoiseThresholdxs and NoiseControlxs take option20 and option21
     * (each 0 to 16). All three are 0 when the version scores 103 or below.
     */
    public Integer getDenoiseSwitchxs() {
        return DenoiseSwitchxs;
    }

    public void setDenoiseSwitchxs(Integer denoiseSwitchxs) {
        DenoiseSwitchxs = denoiseSwitchxs;
    }
    public Integer getDenoiseThresholdxs() {
        return DenoiseThresholdxs;
    }

    public void setDenoiseThresholdxs(Integer denoiseThresholdxs) {
        DenoiseThresholdxs = denoiseThresholdxs;
    }

    public Integer getNoiseControlxs() {
        return NoiseControlxs;
    }

    public void setNoiseControlxs(Integer noiseControlxs) {
        NoiseControlxs = noiseControlxs;
    }


    /**
     * 获取模式g9<br />
     * 0：Mic 1：伴奏机 2：伴唱机 3：对唱 4：自定义
     */
    public Integer getmodeg9() {
        return modeg9;
    }


    /**
     * 设置模式g9<br />
     * 0：Mic 1：伴奏机 2：伴唱机 3：对唱 4：自定义
     */
    public void setmodeg9(Integer modeg9) {
        // Parag9 supplies this from entry 0, 0 to 6; Parag9M writes the separate modeg9m instead.
        this.modeg9 = modeg9;
    }


    /**
     * 获取录音音量g9<br />
     * （相对于mic0~9）
     */
    public Integer getrecVolg9() {
        return recVolg9;
    }


    /**
     * 设置录音音量g9<br />
     * （相对于mic0~9）
     */
    public void setrecVolg9(Integer recVolg9) {
        // Parag9 entry 1, validated 0 to 15.
        this.recVolg9 = recVolg9;
    }


    /**
     * 获取K歌延时g9<br />
     * 对应原效果器第1部分XML字段
     */
    public Integer geteffectDelayg9() {
        return effectDelayg9;
    }


    /**
     * 设置K歌延时g9<br />
     * 对应原效果器第1部分XML字段
     */
    public void seteffectDelayg9(Integer effectDelayg9) {
        // Parag9 entry 2, validated 0 to 15.
        this.effectDelayg9 = effectDelayg9;
    }


    /**
     * 获取监听音量g9<br />
     * （相对于mic0~9）
     */
    public Integer getmonitorVolg9() {
        return monitorVolg9;
    }


    /**
     * 设置监听音量g9<br />
     * （相对于mic0~9）
     */
    public void setmonitorVolg9(Integer monitorVolg9) {
        // Parag9 entry 3, validated 0 to 15.
        this.monitorVolg9 = monitorVolg9;
    }


    /**
     * 获取音乐音量g9<br />
     * （相对于mic0~9）
     */
    public Integer getmusicVolg9() {
        return musicVolg9;
    }


    /**
     * 设置音乐音量g9<br />
     * （相对于mic0~9）
     */
    public void setmusicVolg9(Integer musicVolg9) {
        // Parag9 entry 5, validated 0 to 15; micVolg9 is entry 4.
        this.musicVolg9 = musicVolg9;
    }


    /**
     * 获取麦克音量g9<br />
     * 0~9
     */
    public Integer getmicVolg9() {
        return micVolg9;
    }


    /**
     * 设置麦克音量g9<br />
     * 0~9
     */
    public void setmicVolg9(Integer micVolg9) {
        // Parag9 entry 4, validated 0 to 15.
        this.micVolg9 = micVolg9;
    }


    /**
     * 获取LINE音量g9<br />
     * 0~10<br />
     * 等于0时声卡LINE关闭
     */
    public Integer getliveVolg9() {
        return liveVolg9;
    }


    /**
     * 设置LINE音量g9<br />
     * 0~10<br />
     * 等于0时声卡LINE关闭
     */
    public void setliveVolg9(Integer liveVolg9) {
        // Parag9 entry 6, validated 0 to 15.
        this.liveVolg9 = liveVolg9;
    }


    /**
     * texiaoVolg9 is Parag9 entry 7, validated 0 to 15.
     */
    public Integer gettexiaoVolg9() {
        return texiaoVolg9;
    }


    public void settexiaoVolg9(Integer texiaoVolg9) {
        this.texiaoVolg9 = texiaoVolg9;
    }


    /**
     * 获取云喇叭g9<br />
     * 0：关闭 1:打开
     */
    public Integer getcrackg9() {
        return crackg9;
    }


    /**
     * 設置云喇叭g9<br />
     * 0：关闭 1:打开
     */
    public void setcrackg9(Integer crackg9) {
        // Parag9 entry 8, validated 0 to 3.
        this.crackg9 = crackg9;
    }


    /**
     * 获取音效设置g9<br />
     * -1代表无效果挂载    声卡效果器挂载0：粺   1：粪   2：粢
     */
    public Integer geteffectToneg9() {
        return effectToneg9;
    }


    /**
     * 设置音效设置g9<br />
     * -1代表无效果挂载    声卡效果器挂载0：粺   1：粪   2：粢
     */
    public void seteffectToneg9(Integer effectToneg9) {
        // Parag9 entry 9, validated 0 to 11.
        this.effectToneg9 = effectToneg9;
    }


    /**
     * 获取声卡效果器中置音g9<br />
     * 0~100，对应原XML调整声卡第1部分字段
     */
    public Integer gettoneCentg9() {
        return toneCentg9;
    }


    /**
     * 设置声卡效果器中置音g9<br />
     * 0~100，对应原XML调整声卡第1部分字段
     */
    public void settoneCentg9(Integer toneCentg9) {
        // Parag9 entry 10, validated 0 to 20.
        this.toneCentg9 = toneCentg9;
    }


    /**
     * 获取回避效果设置g9<br />
     * 0：不回避 1：低频回避 2：高频回避 3：高低频回避
     */
    public Integer getdodge_eng9() {
        return dodge_eng9;
    }


    /**
     * 设置回避效果设置g9<br />
     * 0：不回避 1：低频回避 2：高频回避 3：高低频回避
     */
    public void setdodge_eng9(Integer dodge_eng9) {
        // Parag9 entry 11, validated 0 to 4.
        this.dodge_eng9 = dodge_eng9;
    }


    /**
     * 获取音效降噪开关g9<br />
     * 0：关闭 1：打开
     */
    public Integer getdenoiseSwitchg9() {
        return DenoiseSwitchg9;
    }


    /**
     * 设置音效降噪开关g9<br />
     * 0：关闭 1：打开
     */
    public void setdenoiseSwitchg9(Integer denoiseSwitchg9) {
        // Parag9 entry 12, validated 0 to 15.
        DenoiseSwitchg9 = denoiseSwitchg9;
    }


    /**
     * 获取蓝牙开关g9<br />
     * 0：关闭  1：打开
     */
    public Integer getbtPowerSwitchg9() {
        return btPowerSwitchg9;
    }


    /**
     * 设置蓝牙开关g9<br />
     * 0：关闭  1：打开
     */
    public void setbtPowerSwitchg9(Integer btPowerSwitchg9) {
        // Parag9 entry 13, validated 0 or 1.
        this.btPowerSwitchg9 = btPowerSwitchg9;
    }


    /**
     * 获取提示声开关g9<br />
     * .0：关闭 1：打开
     */
    public Integer getpromptSwitchg9() {
        return promptSwitchg9;
    }


    /**
     * 设置提示声开关g9<br />
     * .0：关闭 1：打开
     */
    public void setpromptSwitchg9(Integer promptSwitchg9) {
        // Parag9 entry 14, validated 0 to 2.
        this.promptSwitchg9 = promptSwitchg9;
    }


    /**
     * 获取通道前置后置设置g9<br />
     * 0：前置 1：后置
     */
    public Integer getmicBackSwitchg9() {
        return micBackSwitchg9;
    }


    /**
     * 通道前置后置设置g9<br />
     * 0：前置 1：后置
     */
    public void setmicBackSwitchg9(Integer micBackSwitchg9) {
        // Parag9 entry 15, validated 0 or 1.
        this.micBackSwitchg9 = micBackSwitchg9;
    }


    /**
     * 获取双路直播开关g9<br />
     * .0：关闭 1：打开
     */
    public Integer getdoubleLiveSwitchg9() {
        return doubleLiveSwitchg9;
    }


    /**
     * 设置双路直播开关g9<br />
     * .0：关闭 1：打开
     */
    public void setdoubleLiveSwitchg9(Integer doubleLiveSwitchg9) {
        // Parag9 entry 16, validated 0 or 1.
        this.doubleLiveSwitchg9 = doubleLiveSwitchg9;
    }


    /**
     * 获取音源选择开关g9<br />
     * .0：混音输出 1：总线输出
     */
    public Integer getstereoMixerSwitchg9() {
        return stereoMixerSwitchg9;
    }


    /**
     * 设置音源选择开关g9<br />
     * .0：混音输出 1：总线输出
     */
    public void setstereoMixerSwitchg9(Integer stereoMixerSwitchg9) {
        // Parag9 entry 17, validated 0 or 1.
        this.stereoMixerSwitchg9 = stereoMixerSwitchg9;
    }


    /**
     * 获取录音原声开关g9<br />
     * 0：关闭 1：打开
     */
    public Integer getrecOrigSwitchg9() {
        return recOrigSwitchg9;
    }


    /**
     * 设置录音原声开关g9<br />
     * 0：关闭 1：打开
     */
    public void setrecOrigSwitchg9(Integer recOrigSwitchg9) {
        // Parag9 entry 18, validated 0 or 1.
        this.recOrigSwitchg9 = recOrigSwitchg9;
    }


    /**
     * 获取消人声开关g9<br />
     * 0：关闭 1：打开
     */
    public Integer getvocalCutSwitchg9() {
        return vocalCutSwitchg9;
    }


    /**
     * 设置消人声开关g9<br />
     * 0：关闭 1：打开
     */
    public void setvocalCutSwitchg9(Integer vocalCutSwitchg9) {
        // Parag9 entry 19, validated 0 to 2.
        this.vocalCutSwitchg9 = vocalCutSwitchg9;
    }


    /**
     * 获取静音开关g9<br />
     * 0：关闭 1：打开
     */
    public Integer getmicOffSwitchg9() {
        return micOffSwitchg9;
    }

    /**
     * 设置静音开关g9<br />
     * 0：关闭 1：打开
     */
    public void setmicOffSwitchg9(Integer setmicOffSwitchg9) {
        // Parag9 entry 20, validated 0 or 1.
        this.micOffSwitchg9 = setmicOffSwitchg9;

    }
    /**
     * 获取头平开关g9<br />
     * 0：关闭 1：打开
     */
    public Integer gettouPingSwitchg9() {
        return touPingSwitchg9;
    }


    /**
     * 设置头平开关g9<br />
     * 0：关闭 1：打开
     */
    public void settouPingSwitchg9(Integer touPingSwitchg9) {
        // Parag9 entry 21, validated 0 or 1.
        this.touPingSwitchg9 = touPingSwitchg9;
    }


    /**
     * 获取低音音量g9<br />
     * -12~12 (声卡挂载在主板上有效,此值只用于音量显示)
     */
    public Integer getbassVolg9() {
        return bassVolg9;
    }


    /**
     * 设置低音音量g9<br />
     * -12~12 (声卡挂载在主板上有效,此值只用于音量显示)
     */
    public void setbassVolg9(Integer bassVolg9) {
        // Parag9 entry 22, validated 0 to 15.
        this.bassVolg9 = bassVolg9;
    }


    /**
     * 获取中音音量g9<br />
     * -12~12 (声卡挂载在主板上有效,此值只用于音量显示)
     */
    public Integer getmidVolg9() {
        return midVolg9;
    }

    /**
     * midVolg9 is Parag9 entry 23 and trebleVolg9 entry 24, each validated 0 to 15.
     */
    public void setmidVolg9(Integer midVolg9) {
        this.midVolg9 = midVolg9;
    }

    public Integer gettrebleVolg9() {
        return trebleVolg9;
    }

    public void settrebleVolg9(Integer trebleVolg9) {
        this.trebleVolg9 = trebleVolg9;
    }

    /**
     * ledModeg9 is Parag9 entry 25, 0 to 2; ledColorg9 is entry 26, 1 to 7.
     */
    public Integer getledModeg9() {
        return ledModeg9;
    }

    public void setledModeg9(Integer ledModeg9) {
        this.ledModeg9 = ledModeg9;
    }

    /**
     * channel4g9 is optional entry 27 and samplingRateg9 optional entry 28, each 0 to 2 and 0 when
     * absent.
     */
    public Integer getchannel4g9() {
        return channel4g9;
    }

    public void setchannel4g9(Integer channel4g9) {
        this.channel4g9 = channel4g9;
    }

    public Integer getsamplingRateg9() {
        return samplingRateg9;
    }

    public void setsamplingRateg9(Integer samplingRateg9) {
        this.samplingRateg9 = samplingRateg9;
    }

    public Integer getledColorg9() {
        return ledColorg9;
    }

    public void setledColorg9(Integer ledColorg9) {
        this.ledColorg9 = ledColorg9;
    }

    /**
     * chargeBatSwitchg9 and usbPlayCtrlSwitchg9 are optional entries 29 and 30, each 0 or 1 and 0
     * when absent.
     */
    public Integer getChargeBatSwitchg9() {
        return chargeBatSwitchg9;
    }

    public void setChargeBatSwitchg9(Integer chargeBatSwitchg9) {
        this.chargeBatSwitchg9 = chargeBatSwitchg9;
    }

    public Integer getUsbPlayCtrlSwitchg9() {
        return usbPlayCtrlSwitchg9;
    }

    public void setUsbPlayCtrlSwitchg9(Integer usbPlayCtrlSwitchg9) {
        this.usbPlayCtrlSwitchg9 = usbPlayCtrlSwitchg9;
    }

    /**
     * setmodeg9pro and setModeg9pro write the same field, just as getmodeg9pro and getModeg9pro
     * read it. Parag9pro's entry 0, 0 to 6, arrives through the bulk setter.
     */
    public void setmodeg9pro(Integer modeg9pro) {
        this.modeg9pro = modeg9pro;
    }

    /**
     * recVolg9pro, effectDelayg9pro and monitorVolg9pro are Parag9pro entries 1 to 3, each 0 to
     * 15.
     */
    public Integer getrecVolg9pro() {
        return recVolg9pro;
    }

    public void setrecVolg9pro(Integer recVolg9pro) {
        this.recVolg9pro = recVolg9pro;
    }

    public Integer geteffectDelayg9pro() {
        return effectDelayg9pro;
    }

    public void seteffectDelayg9pro(Integer effectDelayg9pro) {
        this.effectDelayg9pro = effectDelayg9pro;
    }

    public Integer getmonitorVolg9pro() {
        return monitorVolg9pro;
    }

    public void setmonitorVolg9pro(Integer monitorVolg9pro) {
        this.monitorVolg9pro = monitorVolg9pro;
    }

    /**
     * musicVolg9pro is entry 5 and micVolg9pro entry 4, each 0 to 15.
     */
    public Integer getmusicVolg9pro() {
        return musicVolg9pro;
    }

    public void setmusicVolg9pro(Integer musicVolg9pro) {
        this.musicVolg9pro = musicVolg9pro;
    }

    public Integer getmicVolg9pro() {
        return micVolg9pro;
    }

    public void setmicVolg9pro(Integer micVolg9pro) {
        this.micVolg9pro = micVolg9pro;
    }

    /**
     * liveVolg9pro is entry 7 and playVolg9pro entry 6, each 0 to 15.
     */
    public Integer getliveVolg9pro() {
        return liveVolg9pro;
    }

    public void setplayVolg9pro(Integer playVolg9pro) {
        this.playVolg9pro = playVolg9pro;
    }

    public Integer getplayVolg9pro() {
        return playVolg9pro;
    }

    public void setliveVolg9pro(Integer liveVolg9pro) {
        this.liveVolg9pro = liveVolg9pro;
    }

    /**
     * texiaoVolg9pro is entry 8, 0 to 15; crackg9pro is entry 9, 0 to 3.
     */
    public Integer gettexiaoVolg9pro() {
        return texiaoVolg9pro;
    }

    public void settexiaoVolg9pro(Integer texiaoVolg9pro) {
        this.texiaoVolg9pro = texiaoVolg9pro;
    }

    public Integer getcrackg9pro() {
        return crackg9pro;
    }

    public void setcrackg9pro(Integer crackg9pro) {
        this.crackg9pro = crackg9pro;
    }

    /**
     * effectToneg9pro is entry 10, 0 to 11; dodge_eng9pro is entry 11, 0 to 3.
     */
    public Integer geteffectToneg9pro() {
        return effectToneg9pro;
    }

    public void seteffectToneg9pro(Integer effectToneg9pro) {
        this.effectToneg9pro = effectToneg9pro;
    }

    public Integer getdodge_eng9pro() {
        return dodge_eng9pro;
    }

    public void setdodge_eng9pro(Integer dodge_eng9pro) {
        this.dodge_eng9pro = dodge_eng9pro;
    }

    /**
     * DenoiseSwitchg9pro is entry 12, 0 to 15; freqShiftModeg9pro is entry 13, 0 or 1.
     */
    public Integer getdenoiseSwitchg9pro() {
        return DenoiseSwitchg9pro;
    }

    public void setdenoiseSwitchg9pro(Integer denoiseSwitchg9pro) {
        DenoiseSwitchg9pro = denoiseSwitchg9pro;
    }

    public Integer getfreqShiftModeg9pro() {
        return freqShiftModeg9pro;
    }

    public void setfreqShiftModeg9pro(Integer freqShiftModeg9pro) {
        this.freqShiftModeg9pro = freqShiftModeg9pro;
    }

    /**
     * btPowerSwitchg9pro through touPingSwitchg9pro are entries 14 to 22, each 0 or 1, except
     * vocalCutSwitchg9pro at 20, which is 0 to 3.
     */
    public Integer getbtPowerSwitchg9pro() {
        return btPowerSwitchg9pro;
    }

    public void setbtPowerSwitchg9pro(Integer btPowerSwitchg9pro) {
        this.btPowerSwitchg9pro = btPowerSwitchg9pro;
    }

    public Integer getpromptSwitchg9pro() {
        return promptSwitchg9pro;
    }

    public void setpromptSwitchg9pro(Integer promptSwitchg9pro) {
        this.promptSwitchg9pro = promptSwitchg9pro;
    }

    public Integer getmicBackSwitchg9pro() {
        return micBackSwitchg9pro;
    }

    public void setmicBackSwitchg9pro(Integer micBackSwitchg9pro) {
        this.micBackSwitchg9pro = micBackSwitchg9pro;
    }

    public Integer getdoubleLiveSwitchg9pro() {
        return doubleLiveSwitchg9pro;
    }

    public void setdoubleLiveSwitchg9pro(Integer doubleLiveSwitchg9pro) {
        this.doubleLiveSwitchg9pro = doubleLiveSwitchg9pro;
    }

    public Integer getstereoMixerSwitchg9pro() {
        return stereoMixerSwitchg9pro;
    }

    public void setstereoMixerSwitchg9pro(Integer stereoMixerSwitchg9pro) {
        this.stereoMixerSwitchg9pro = stereoMixerSwitchg9pro;
    }

    public Integer getrecOrigSwitchg9pro() {
        return recOrigSwitchg9pro;
    }

    public void setrecOrigSwitchg9pro(Integer recOrigSwitchg9pro) {
        this.recOrigSwitchg9pro = recOrigSwitchg9pro;
    }

    public Integer getvocalCutSwitchg9pro() {
        return vocalCutSwitchg9pro;
    }

    public void setvocalCutSwitchg9pro(Integer vocalCutSwitchg9pro) {
        this.vocalCutSwitchg9pro = vocalCutSwitchg9pro;
    }

    public Integer getmicOffSwitchg9pro() {
        return micOffSwitchg9pro;
    }

    public void setmicOffSwitchg9pro(Integer micOffSwitchg9pro) {
        this.micOffSwitchg9pro = micOffSwitchg9pro;
    }

    public Integer gettouPingSwitchg9pro() {
        return touPingSwitchg9pro;
    }

    public void settouPingSwitchg9pro(Integer touPingSwitchg9pro) {
        this.touPingSwitchg9pro = touPingSwitchg9pro;
    }

    /**
     * bassVolg9pro, midVolg9pro and trebleVolg9pro are entries 23 to 25, each 0 to 15.
     */
    public Integer getbassVolg9pro() {
        return bassVolg9pro;
    }

    public void setbassVolg9pro(Integer bassVolg9pro) {
        this.bassVolg9pro = bassVolg9pro;
    }

    public Integer getmidVolg9pro() {
        return midVolg9pro;
    }

    public void setmidVolg9pro(Integer midVolg9pro) {
        this.midVolg9pro = midVolg9pro;
    }

    public Integer gettrebleVolg9pro() {
        return trebleVolg9pro;
    }

    public void settrebleVolg9pro(Integer trebleVolg9pro) {
        this.trebleVolg9pro = trebleVolg9pro;
    }

    /**
     * ledModeg9pro is entry 26, 0 to 2; ledColorg9pro is entry 27, 1 to 7.
     */
    public Integer getledModeg9pro() {
        return ledModeg9pro;
    }

    public void setledModeg9pro(Integer ledModeg9pro) {
        this.ledModeg9pro = ledModeg9pro;
    }

    /**
     * samplingRateg9pro is entry 28, 0 or 1.
     */
    public Integer getsamplingRateg9pro() {
        return samplingRateg9pro;
    }

    public void setsamplingRateg9pro(Integer samplingRateg9pro) {
        this.samplingRateg9pro = samplingRateg9pro;
    }

    public Integer getledColorg9pro() {
        return ledColorg9pro;
    }

    public void setledColorg9pro(Integer ledColorg9pro) {
        this.ledColorg9pro = ledColorg9pro;
    }

    /**
     * chargeBatSwitchg9pro and usbPlayCtrlSwitchg9pro are entries 29 and 30, each 0 or 1.
     */
    public Integer getChargeBatSwitchg9pro() {
        return chargeBatSwitchg9pro;
    }

    public void setChargeBatSwitchg9pro(Integer chargeBatSwitchg9pro) {
        this.chargeBatSwitchg9pro = chargeBatSwitchg9pro;
    }

    public Integer getUsbPlayCtrlSwitchg9pro() {
        return usbPlayCtrlSwitchg9pro;
    }

    public void setUsbPlayCtrlSwitchg9pro(Integer usbPlayCtrlSwitchg9pro) {
        this.usbPlayCtrlSwitchg9pro = usbPlayCtrlSwitchg9pro;
    }

    /**
     * vocalCutChannelg9pro is entry 31, 0 to 2; vocalCutDampg9pro is entry 32, 0 to 15.
     */
    public Integer getvocalCutChannelg9pro() {
        return vocalCutChannelg9pro;
    }

    public void setvocalCutChannelg9pro(Integer vocalCutChannelg9pro) {
        this.vocalCutChannelg9pro = vocalCutChannelg9pro;
    }

    public Integer getvocalCutDampg9pro() {
        return vocalCutDampg9pro;
    }

    public void setvocalCutDampg9pro(Integer vocalCutDampg9pro) {
        this.vocalCutDampg9pro = vocalCutDampg9pro;
    }

    /**
     * playAddg9pro is entry 33 and playRevg9pro entry 34, each 0 or 1.
     */
    public Integer getplayAddg9pro() {
        return playAddg9pro;
    }

    public void setplayAddg9pro(Integer playAddg9pro) {
        this.playAddg9pro = playAddg9pro;
    }

    public Integer getplayRevg9pro() {
        return playRevg9pro;
    }

    public void setplayRevg9pro(Integer playRevg9pro) {
        this.playRevg9pro = playRevg9pro;
    }

    /**
     * houyin9pro is optional entry 35, 0 to 15, and 12 when absent.
     */
    public Integer getHouyin9pro() {
        return houyin9pro;
    }

    public void setHouyin9pro(Integer houyin9pro) {
        this.houyin9pro = houyin9pro;
    }

    public Integer getmodeg9pro() {
        return modeg9pro;
    }

    /**
     * modeg9m is written only through setModeg9m, which setG9mValues calls for Parag9M.
     */
    public Integer getModeg9m() {
        return modeg9m;
    }

    public void setModeg9m(Integer modeg9m) {
        this.modeg9m = modeg9m;
    }

    /**
     * modeg9prom is written only through setModeg9prom, which setG9proMValues calls for
     * Parag9proM.
     */
    public Integer getModeg9prom() {
        return modeg9prom;
    }

    public void setModeg9prom(Integer modeg9prom) {
        this.modeg9prom = modeg9prom;
    }

    /**
     * The g8s accessors mirror the g9 ones: Parag8s entry k feeds the same position as Parag9
     * entry k, so modeg8s is entry 0, 0 to 6.
     */
    public Integer getmodeg8s() {
        return modeg8s;
    }

    public void setmodeg8s(Integer modeg8s) {
        this.modeg8s = modeg8s;
    }

    /**
     * recVolg8s, effectDelayg8s and monitorVolg8s are entries 1 to 3, each 0 to 15.
     */
    public Integer getrecVolg8s() {
        return recVolg8s;
    }

    public void setrecVolg8s(Integer recVolg8s) {
        this.recVolg8s = recVolg8s;
    }

    public Integer geteffectDelayg8s() {
        return effectDelayg8s;
    }

    public void seteffectDelayg8s(Integer effectDelayg8s) {
        this.effectDelayg8s = effectDelayg8s;
    }

    public Integer getmonitorVolg8s() {
        return monitorVolg8s;
    }

    public void setmonitorVolg8s(Integer monitorVolg8s) {
        this.monitorVolg8s = monitorVolg8s;
    }

    public Integer getmusicVolg8s() {
        return musicVolg8s;
    }

    public void setmusicVolg8s(Integer musicVolg8s) {
        this.musicVolg8s = musicVolg8s;
    }

    public Integer getmicVolg8s() {
        return micVolg8s;
    }

    public void setmicVolg8s(Integer micVolg8s) {
        this.micVolg8s = micVolg8s;
    }

    public Integer getliveVolg8s() {
        return liveVolg8s;
    }

    public void setliveVolg8s(Integer liveVolg8s) {
        this.liveVolg8s = liveVolg8s;
    }

    public Integer gettexiaoVolg8s() {
        return texiaoVolg8s;
    }

    public void settexiaoVolg8s(Integer texiaoVolg8s) {
        this.texiaoVolg8s = texiaoVolg8s;
    }

    public Integer getcrackg8s() {
        return crackg8s;
    }

    public void setcrackg8s(Integer crackg8s) {
        this.crackg8s = crackg8s;
    }

    public Integer geteffectToneg8s() {
        return effectToneg8s;
    }

    public void seteffectToneg8s(Integer effectToneg8s) {
        this.effectToneg8s = effectToneg8s;
    }

    public Integer gettoneCentg8s() {
        return toneCentg8s;
    }

    public void settoneCentg8s(Integer toneCentg8s) {
        this.toneCentg8s = toneCentg8s;
    }

    public Integer getdodge_eng8s() {
        return dodge_eng8s;
    }

    public void setdodge_eng8s(Integer dodge_eng8s) {
        this.dodge_eng8s = dodge_eng8s;
    }

    public Integer getdenoiseSwitchg8s() {
        return DenoiseSwitchg8s;
    }

    public void setdenoiseSwitchg8s(Integer denoiseSwitchg8s) {
        DenoiseSwitchg8s = denoiseSwitchg8s;
    }

    public Integer getbtPowerSwitchg8s() {
        return btPowerSwitchg8s;
    }

    public void setbtPowerSwitchg8s(Integer btPowerSwitchg8s) {
        this.btPowerSwitchg8s = btPowerSwitchg8s;
    }

    public Integer getpromptSwitchg8s() {
        return promptSwitchg8s;
    }

    public void setpromptSwitchg8s(Integer promptSwitchg8s) {
        this.promptSwitchg8s = promptSwitchg8s;
    }

    public Integer getmicBackSwitchg8s() {
        return micBackSwitchg8s;
    }

    public void setmicBackSwitchg8s(Integer micBackSwitchg8s) {
        this.micBackSwitchg8s = micBackSwitchg8s;
    }

    public Integer getdoubleLiveSwitchg8s() {
        return doubleLiveSwitchg8s;
    }

    public void setdoubleLiveSwitchg8s(Integer doubleLiveSwitchg8s) {
        this.doubleLiveSwitchg8s = doubleLiveSwitchg8s;
    }

    public Integer getstereoMixerSwitchg8s() {
        return stereoMixerSwitchg8s;
    }

    public void setstereoMixerSwitchg8s(Integer stereoMixerSwitchg8s) {
        this.stereoMixerSwitchg8s = stereoMixerSwitchg8s;
    }

    public Integer getrecOrigSwitchg8s() {
        return recOrigSwitchg8s;
    }

    public void setrecOrigSwitchg8s(Integer recOrigSwitchg8s) {
        this.recOrigSwitchg8s = recOrigSwitchg8s;
    }

    public Integer getvocalCutSwitchg8s() {
        return vocalCutSwitchg8s;
    }

    public void setvocalCutSwitchg8s(Integer vocalCutSwitchg8s) {
        this.vocalCutSwitchg8s = vocalCutSwitchg8s;
    }

    public Integer getmicOffSwitchg8s() {
        return micOffSwitchg8s;
    }

    public void setmicOffSwitchg8s(Integer micOffSwitchg8s) {
        this.micOffSwitchg8s = micOffSwitchg8s;
    }

    public Integer gettouPingSwitchg8s() {
        return touPingSwitchg8s;
    }

    public void settouPingSwitchg8s(Integer touPingSwitchg8s) {
        this.touPingSwitchg8s = touPingSwitchg8s;
    }

    public Integer getbassVolg8s() {
        return bassVolg8s;
    }

    public void setbassVolg8s(Integer bassVolg8s) {
        this.bassVolg8s = bassVolg8s;
    }

    public Integer getmidVolg8s() {
        return midVolg8s;
    }

    public void setmidVolg8s(Integer midVolg8s) {
        this.midVolg8s = midVolg8s;
    }

    public Integer gettrebleVolg8s() {
        return trebleVolg8s;
    }

    public void settrebleVolg8s(Integer trebleVolg8s) {
        this.trebleVolg8s = trebleVolg8s;
    }

    public Integer getledModeg8s() {
        return ledModeg8s;
    }

    public void setledModeg8s(Integer ledModeg8s) {
        this.ledModeg8s = ledModeg8s;
    }

    public Integer getchannel4g8s() {
        return channel4g8s;
    }

    public void setchannel4g8s(Integer channel4g8s) {
        this.channel4g8s = channel4g8s;
    }

    public Integer getsamplingRateg8s() {
        return samplingRateg8s;
    }

    public void setsamplingRateg8s(Integer samplingRateg8s) {
        this.samplingRateg8s = samplingRateg8s;
    }

    public Integer getledColorg8s() {
        return ledColorg8s;
    }

    public void setledColorg8s(Integer ledColorg8s) {
        this.ledColorg8s = ledColorg8s;
    }

    public Integer getChargeBatSwitchg8s() {
        return chargeBatSwitchg8s;
    }

    public void setChargeBatSwitchg8s(Integer chargeBatSwitchg8s) {
        this.chargeBatSwitchg8s = chargeBatSwitchg8s;
    }

    public Integer getUsbPlayCtrlSwitchg8s() {
        return usbPlayCtrlSwitchg8s;
    }

    public void setUsbPlayCtrlSwitchg8s(Integer usbPlayCtrlSwitchg8s) {
        this.usbPlayCtrlSwitchg8s = usbPlayCtrlSwitchg8s;
    }

    public Integer getModeg8sm() {
        return modeg8sm;
    }

    public void setModeg8sm(Integer modeg8sm) {
        this.modeg8sm = modeg8sm;
    }

    public Integer getModeg9pro() {
        return modeg9pro;
    }

    public void setModeg9pro(Integer modeg9pro) {
        this.modeg9pro = modeg9pro;
    }
}

package com.caltaren.mivsn.model;

import java.io.Serializable;

/**
 * Plain serializable holder of device settings. Every field is a boxed Integer, so null means "not
 * set" and is kept apart from 0. Unboxing any unset field into an int throws NullPointerException.
 * The fields fall into groups by name suffix, and no code here copies values between groups.
 */
public class SettingParameter implements Serializable{
    /**
     * The serialized form is matched by field name and type under this fixed UID. Renaming a
     * field, or changing its case, drops its value when older serialized data is read, because it
     * counts as one field removed and one added. Changing a field's type makes that older data
     * fail to read. Changing this number makes all earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = -8590311179021386998L;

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
    /**
     * The spelling dondge_en differs from dodge_enmk2 and the other dodge fields. Keep it as it
     * is, because the field name is part of the serialized form.
     */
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
    private Integer doubleLiveSwitchmk1;
    /**
     * These three names start with a capital letter, unlike their neighbours. The same rule
     * applies: renaming changes which serialized value they receive.
     */
    private Integer DenoiseSwitchmk1;
    private Integer DenoiseThresholdmk1;
    private Integer NoiseControlmk1;

    /**
     * The mk2 group is written only by SettingParameterMK2. On an instance built by either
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
    private Integer DenoiseSwitchmk2;
    private Integer DenoiseThresholdmk2;
    private Integer NoiseControlmk2;

    /**
     * This is an ordinary void method, not a constructor, despite its name. It must be called on
     * an existing instance. It overwrites all 48 mk2 fields, nulls included, and leaves every
     * unsuffixed, mk1 and other-suffix field unchanged. Arguments are positional and follow the
     * mk2 field declaration order. Swapping two same-typed Integer arguments still compiles but
     * stores the values in the wrong fields.
     */
    public void SettingParameterMK2(Integer recVolmk2, Integer effectWetmk2, Integer effectTypemk2, Integer effectDelaymk2,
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
        this.texiaoVolmk2 = texiaoVolmk2;
        this.texiao1Idxmk2 = texiao1Idxmk2;
        this.texiao2Idxmk2 = texiao2Idxmk2;
        this.texiao3Idxmk2 = texiao3Idxmk2;
        this.texiao4Idxmk2 = texiao4Idxmk2;
        this.texiao5Idxmk2 = texiao5Idxmk2;
        this.texiao6Idxmk2 = texiao6Idxmk2;
        // The last three parameters start lower-case and the fields start upper-case. The names
        // differ only by case, so each pairing below must be kept by hand.
        this.DenoiseSwitchmk2 = denoiseSwitchmk2;
        this.DenoiseThresholdmk2 = denoiseThresholdmk2;
        this.NoiseControlmk2 = noiseControlmk2;
    }

    /**
     * No constructor or method in this class assigns the fields from here on. They remain null on
     * any instance created through this class's own constructors.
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
    private Integer channel4g8s;
    private Integer channel4g9;
    private Integer channel4t900;
    private Integer channel4t9s;
    private Integer chargeBatSwitchg8s;
    private Integer chargeBatSwitchg9;
    private Integer chargeBatSwitchg9pro;
    private Integer chargeFlagt900;
    private Integer chargeFlagt9s;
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
    /**
     * dondge_enx and dondge_enxs keep the dondge spelling, while the g8s, g9, g9pro, t900 and t9s
     * groups use dodge_en. Each is a separate serialized field.
     */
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
    private Integer freqShiftModeg9pro;
    private Integer hanmaiModex;
    private Integer hanmaiModexs;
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
     * modeg8sm, modeg9m and modeg9prom are fields distinct from modeg8s, modeg9 and modeg9pro.
     * Setting one never affects the other.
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
     * texiao1Idx through texiao4Idx and their "s"-suffixed forms are eight separate fields. Only
     * the mk2 group has texiao5 and texiao6 slots.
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
     * This leaves all fields null, including the mk1 and mk2 groups.
     */
    public SettingParameter() {}

    /**
     * Arguments are positional. The parameter order follows the declaration order except near the
     * end: micBackSwitch comes before autoTouchApp here, while the fields declare autoTouchApp
     * first. A caller copying field order would swap those two values without any compile error.
     * The mk2 group and all later groups stay null.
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
        // These two assignments are in field order, which is the reverse of their parameter order.
        // The parameter list is what callers must follow.
        this.autoTouchApp=autoTouchApp;
        this.micBackSwitch=micBackSwitch;
        this.doubleLiveSwitchmk1=doubleLiveSwitchmk1;
        // The parameters DenoiseSwitchmk1, DenoiseThresholdmk1 and NoiseControlmk1 shadow the
        // fields of the same name. Without this. each assignment would write the parameter to
        // itself and leave the field null.
        this.DenoiseSwitchmk1=DenoiseSwitchmk1;
        this.DenoiseThresholdmk1=DenoiseThresholdmk1;
        this.NoiseControlmk1=NoiseControlmk1;

    }
}

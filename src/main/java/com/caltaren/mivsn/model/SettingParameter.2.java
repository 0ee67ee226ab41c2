/*
 * Holds one Serializable set of audio-device settings, with one group of boxed Integer fields for
 * each model family, told apart by suffix: x, t9s, t900, g9, g9pro and g8s. For each family a bulk
 * setXxxValues method takes that model's whole parameter list by position and copies each argument
 * into its slot, some by direct assignment and some through a per-field setter. A call fills one
 * family's group and leaves the other families as they were. The three single-argument methods
 * each change one mode value. Arguments are matched only by position and all share the type
 * Integer, so two swapped arguments still compile and silently land in the wrong slots.
 */
package com.caltaren.mivsn.model;

import java.io.Serializable;

/**
 * 存储设备各型号的设置参数
 */
public class SettingParameter implements Serializable {
    // 魔唱X2参数定义
    // 聊天模式
    private Integer chatModex;
    /**
     * The X2 mode fields are written only by setX2Values. None of the other device methods
     * touch them.
     */
    private Integer customModex;
    /**
     * Spelled as it stands. It is filled from the tenth argument of setX2Values, counting modex as
     * the first.
     */
    private Integer dondge_enx;
    // 效果器开关
    private Integer effectSwitchx;
    /**
     * Filled directly from the fourteenth argument of setX2Values. Every X2 value is a plain
     * assignment, so null is stored as given.
     */
    private Integer autoTouchAppx;

    // T9S参数定义
    private Integer recVolt9s;
    // 混响大小
    private Integer effectWett9s;
    // 混响类型
    private Integer effectTypet9s;
    // 效果器延时
    private Integer effectDelayt9s;
    // 高通截止
    private Integer hpfCutofft9s;
    // 低通截止
    private Integer lpfCutofft9s;
    // EQ开关
    private Integer eqSwitcht9s;
    // 均衡器1
    private Integer eqGain1t9s;
    // 均衡器2
    private Integer eqGain2t9s;
    // 均衡器3
    private Integer eqGain3t9s;
    // 均衡器4
    private Integer eqGain4t9s;
    // 均衡器5
    private Integer eqGain5t9s;
    // 均衡器6
    private Integer eqGain6t9s;
    // 均衡器7
    private Integer eqGain7t9s;
    // 模式
    private Integer modet9s;
    // 监听音量
    private Integer monitorVolt9s;
    // 麦克风音量
    private Integer micVolt9s;
    // 音乐音量
    private Integer musicVolt9s;
    // 直通音量
    private Integer liveVolt9s;
    // 特效音量
    private Integer texiaoVolt9s;
    // 效果器开关
    private Integer effectSwitcht9s;
    // 破音
    private Integer crackt9s;
    /**
     * Assigned directly from the 25th argument of setT9sValues. The neighbouring eqTonet9s
     * argument at position 22 goes through setEqTonet9s instead, so the two tone values are stored
     * by different paths.
     */
    private Integer effectTonet9s;
    // 音乐音调
    private Integer toneCentt9s;
    /**
     * Filled from argument 27 of setT9sValues, between toneCentt9s and DenoiseSwitcht9s.
     */
    private Integer dodge_ent9s;
    // 降噪开关
    private Integer DenoiseSwitcht9s;
    // 混响标准
    private Integer standardSwitcht9s;
    // 提示音
    private Integer promptSwitcht9s;
    /**
     * Filled directly from argument 32 of setT9sValues, right after promptSwitcht9s.
     */
    private Integer autoTouchAppt9s;
    // 耳返
    private Integer micBackSwitcht9s;
    // 副唱
    private Integer doubleLiveSwitcht9s;
    //采样率
    private Integer samplingRatet9s;

    // T900参数定义
    private Integer recVolt900;
    // 混响大小
    private Integer effectWett900;
    // 混响类型
    private Integer effectTypet900;
    // 效果器延时
    private Integer effectDelayt900;
    // 高通截止
    private Integer hpfCutofft900;
    // 低通截止
    private Integer lpfCutofft900;
    // EQ开关
    private Integer eqSwitcht900;
    // 均衡器1
    private Integer eqGain1t900;
    // 均衡器2
    private Integer eqGain2t900;
    // 均衡器3
    private Integer eqGain3t900;
    // 均衡器4
    private Integer eqGain4t900;
    // 均衡器5
    private Integer eqGain5t900;
    // 均衡器6
    private Integer eqGain6t900;
    // 均衡器7
    private Integer eqGain7t900;
    // 模式
    private Integer modet900;
    // 监听音量
    private Integer monitorVolt900;
    // 麦克风音量
    private Integer micVolt900;
    // 音乐音量
    private Integer musicVolt900;
    // 直通音量
    private Integer liveVolt900;
    // 特效音量
    private Integer texiaoVolt900;
    // 效果器开关
    private Integer effectSwitcht900;
    // 破音
    private Integer crackt900;
    /**
     * Assigned directly from argument 25 of setT900Values. The eqTonet900 argument at position 22
     * instead goes through setEqTonet900.
     */
    private Integer effectTonet900;
    // 音乐音调
    private Integer toneCentt900;
    /**
     * Filled from argument 27 of setT900Values. This is the same position as the T9S counterpart,
     * since both lists match up to argument 41.
     */
    private Integer dodge_ent900;
    // 降噪开关
    private Integer DenoiseSwitcht900;
    // 混响标准
    private Integer standardSwitcht900;
    // 提示音
    private Integer promptSwitcht900;
    /**
     * Filled directly from argument 32 of setT900Values.
     */
    private Integer autoTouchAppt900;
    // 耳返
    private Integer micBackSwitcht900;
    // 副唱
    private Integer doubleLiveSwitcht900;
    //麦克风选择
    private Integer micSelectt900;
    //采样率
    private Integer samplingRatet900;

    // 魔唱G9参数定义
    // 模式
    private Integer modeg9;
    /**
     * Only setG9Values writes the G9 fields. The single-value G9M method does not reset
     * them.
     */
    private Integer recVolg9;
    // 效果器延时
    private Integer effectDelayg9;
    // 监听音量
    private Integer monitorVolg9;
    // 麦克风音量
    private Integer micVolg9;
    // 音乐音量
    private Integer musicVolg9;
    // 直通音量
    private Integer liveVolg9;
    // 特效音量
    private Integer texiaoVolg9;
    // 破音
    private Integer crackg9;
    // 音色
    private Integer effectToneg9;
    // 音乐音调
    private Integer toneCentg9;
    /**
     * Filled from the twelfth argument of setG9Values, right after toneCentg9.
     */
    private Integer dodge_eng9;
    // 降噪开关
    private Integer DenoiseSwitchg9;
    // 提示音
    private Integer promptSwitchg9;
    // 耳返
    private Integer micBackSwitchg9;
    // 副唱
    private Integer doubleLiveSwitchg9;
    /**
     * Stored directly by setG9Values, not through a setter.
     */
    private Integer samplingRateg9;//采样率
    /**
     * Filled from argument 30 of setG9Values by plain assignment.
     */
    private Integer chargeBatSwitchg9;//电池充电
    /**
     * Filled from the last argument of setG9Values, the 31st, by plain assignment.
     */
    private Integer usbPlayCtrlSwitchg9;//usb切歌(控制)

    // PRO参数定义

    private Integer modeg9pro;
    /**
     * The PRO fields mirror the G9 fields with a g9pro suffix. They are written only by
     * setG9proValues.
     */
    private Integer recVolg9pro;
    /**
     * Third argument of setG9proValues. The first six PRO arguments have the same order as the
     * first six G9 arguments.
     */
    private Integer effectDelayg9pro;
    private Integer monitorVolg9pro;
    private Integer micVolg9pro;
    private Integer musicVolg9pro;
    /**
     * Stored directly from the seventh argument. The T9S and T900 play volumes instead pass
     * through setPlayVolt9s and setPlayVolt900. Because this argument sits at position 7 in the
     * PRO list, every later PRO argument is one place further along than its G9 counterpart.
     */
    private Integer playVolg9pro;
    private Integer liveVolg9pro;
    private Integer texiaoVolg9pro;
    private Integer crackg9pro;
    private Integer effectToneg9pro;
    private Integer dodge_eng9pro;
    private Integer DenoiseSwitchg9pro;
    /**
     * Argument 14 of setG9proValues, between the denoise and Bluetooth-power arguments. Together
     * with playVolg9pro, it pushes the PRO positions away from the G9 ones, so setG9Values and
     * setG9proValues calls cannot be written by copying the same argument order.
     */
    private Integer freqShiftModeg9pro;
    private Integer promptSwitchg9pro;
    private Integer micBackSwitchg9pro;
    private Integer doubleLiveSwitchg9pro;
    /**
     * Filled directly from argument 29 of setG9proValues.
     */
    private Integer samplingRateg9pro;
    /**
     * Argument 30 of setG9proValues, stored directly.
     */
    private Integer chargeBatSwitchg9pro;
    /**
     * Argument 31 of setG9proValues, stored directly.
     */
    private Integer usbPlayCtrlSwitchg9pro;//usb切歌(控制)
    /**
     * Argument 32 of setG9proValues.
     */
    private Integer vocalCutChannelg9pro;//人声消除1左2右
    private Integer vocalCutDampg9pro;//人声消除阻尼
    /**
     * Argument 34 of setG9proValues, stored directly.
     */
    private Integer playAddg9pro;
    /**
     * Argument 35 of setG9proValues, stored directly.
     */
    private Integer playRevg9pro;
    /**
     * The 36th and last argument of setG9proValues, stored directly.
     */
    private Integer houyin9pro;

    // 魔唱G8S参数定义
    private Integer modeg8s;
    /**
     * The G8S fields mirror the G9 fields one for one. They are written only by
     * setG8sValues.
     */
    private Integer recVolg8s;
    /**
     * Third argument of setG8sValues. The G8S argument order matches setG9Values position for
     * position.
     */
    private Integer effectDelayg8s;
    private Integer monitorVolg8s;
    private Integer micVolg8s;
    private Integer musicVolg8s;
    private Integer liveVolg8s;
    private Integer texiaoVolg8s;
    private Integer crackg8s;
    private Integer effectToneg8s;
    /**
     * Argument 11 of setG8sValues.
     */
    private Integer toneCentg8s;
    private Integer dodge_eng8s;
    private Integer DenoiseSwitchg8s;
    private Integer promptSwitchg8s;
    private Integer micBackSwitchg8s;
    private Integer doubleLiveSwitchg8s;
    /**
     * Filled directly from argument 29 of setG8sValues. The four-channel value just before it goes
     * through setchannel4g8s instead.
     */
    private Integer samplingRateg8s;
    private Integer chargeBatSwitchg8s;
    /**
     * The 31st and last argument of setG8sValues.
     */
    private Integer usbPlayCtrlSwitchg8s;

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
        // This is the first of 45 positional arguments. Fields are written in the parameter order,
        // so a value's position in the call decides which slot it reaches.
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
        // The play volume is handed to its setter rather than assigned. Anything setPlayVolt9s
        // does with it applies here, while the plain assignments around it store the raw value.
        this.setPlayVolt9s(playVolt9s);
        this.texiaoVolt9s = texiaoVolt9s;
        // Routed through setEqTonet9s, unlike effectTonet9s three lines below.
        this.setEqTonet9s(eqTonet9s);
        this.effectSwitcht9s = effectSwitcht9s;
        this.crackt9s = crackt9s;
        this.effectTonet9s = effectTonet9s;
        this.toneCentt9s = toneCentt9s;
        this.dodge_ent9s = dodge_ent9s;
        this.DenoiseSwitcht9s = DenoiseSwitcht9s;
        // Argument 29, between the denoise and reverb-standard values, passed to its setter.
        this.setBtPowerSwitcht9s(btPowerSwitcht9s);
        this.standardSwitcht9s = standardSwitcht9s;
        this.promptSwitcht9s = promptSwitcht9s;
        this.autoTouchAppt9s = autoTouchAppt9s;
        this.micBackSwitcht9s = micBackSwitcht9s;
        this.doubleLiveSwitcht9s = doubleLiveSwitcht9s;
        // The next nine values, arguments 35 to 43, all go through their own setters. Only
        // samplingRatet9s after them returns to plain assignment.
        this.setStereoMixerSwitcht9s(stereoMixerSwitcht9s);
        this.setRecOrigSwitcht9s(recOrigSwitcht9s);
        this.setVocalCutSwitcht9s(vocalCutSwitcht9s);
        this.setTouPingSwitcht9s(touPingSwitcht9s);
        this.setChargeFlagt9s(chargeFlagt9s);
        this.setBassVolt9s(bassVolt9s);
        this.setTrebleVolt9s(trebleVolt9s);
        // The 48V switch and 48V detect arguments are adjacent Integers, so a swap here goes
        // unnoticed by the compiler.
        this.setMic48VSwitcht9s(mic48VSwitcht9s);
        this.setMic48VDetectt9s(mic48VDetectt9s);
        // Sampling rate, argument 44, is stored directly.
        this.samplingRatet9s=samplingRatet9s;
        // The four-channel value, argument 45 and the last, goes through its setter.
        this.setChannel4t9s(channel4t9s);
    }

    /**
     * Takes 44 arguments whose order matches setT9sValues up to trebleVolt900 (argument 41). Here
     * argument 42 is micSelectt900 instead of the two 48V values, then sampling rate and
     * four-channel follow.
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
        // Copies each argument in parameter order. The first 19 are plain assignments.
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
        // Argument 20 goes through setPlayVolt900, the same way setT9sValues routes its play
        // volume.
        this.setPlayVolt900(playVolt900);
        this.texiaoVolt900 = texiaoVolt900;
        // Argument 22 is routed through setEqTonet900 rather than assigned.
        this.setEqTonet900(eqTonet900);
        this.effectSwitcht900 = effectSwitcht900;
        this.crackt900 = crackt900;
        this.effectTonet900 = effectTonet900;
        this.toneCentt900 = toneCentt900;
        this.dodge_ent900 = dodge_ent900;
        this.DenoiseSwitcht900 = DenoiseSwitcht900;
        // Argument 29, the Bluetooth power value, goes to its setter.
        this.setBtPowerSwitcht900(btPowerSwitcht900);
        this.standardSwitcht900 = standardSwitcht900;
        this.promptSwitcht900 = promptSwitcht900;
        this.autoTouchAppt900 = autoTouchAppt900;
        this.micBackSwitcht900 = micBackSwitcht900;
        this.doubleLiveSwitcht900 = doubleLiveSwitcht900;
        // Arguments 35 to 41 each go through their own setters, in the same order as in the T9S
        // method.
        this.setStereoMixerSwitcht900(stereoMixerSwitcht900);
        this.setRecOrigSwitcht900(recOrigSwitcht900);
        this.setVocalCutSwitcht900(vocalCutSwitcht900);
        this.setTouPingSwitcht900(touPingSwitcht900);
        this.setChargeFlagt900(chargeFlagt900);
        this.setBassVolt900(bassVolt900);
        this.setTrebleVolt900(trebleVolt900);
        // Argument 42 is assigned directly. It has no counterpart in setT9sValues, which takes the
        // two 48V values at this point.
        this.micSelectt900=micSelectt900;
        // Argument 43 is assigned directly.
        this.samplingRatet900=samplingRatet900;
        // Argument 44, the last, is passed to its setter.
        this.setChannel4t900(channel4t900);
    }

    /**
     * Replaces only this one mode value, through its setter. All other fields, including the G9
     * group written by setG9Values, keep their current values.
     */
    public void setG9mValues(Integer modeg9m) {
        // This is the only statement. The value is forwarded unchanged to setModeg9m.
        this.setModeg9m(modeg9m);
    }

    /**
     * Single-value method for the PRO family. It hands modeg9prom to setModeg9prom and assigns no
     * field itself.
     */
    public void setG9proMValues(Integer modeg9prom) {
        // Forwards the argument unchanged, null included.
        this.setModeg9prom(modeg9prom);
    }

    /**
     * Single-value method for the G8S family. It passes its one argument straight to setModeg8sm.
     */
    public void setG8smValues(Integer modeg8sm) {
        // This is the only statement. No other setting is read or changed here.
        this.setModeg8sm(modeg8sm);
    }

    /**
     * Takes 31 arguments in a fixed order. Toggles and tone controls from btPowerSwitchg9 through
     * channel4g9 go through lower-case-prefixed setters, and the rest are assigned.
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
        // The first 13 arguments, mode through denoise, are stored by plain assignment in
        // parameter order.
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
        // Argument 14 is routed through setbtPowerSwitchg9. Note the lower-case b in the setter
        // name.
        this.setbtPowerSwitchg9(btPowerSwitchg9);
        this.promptSwitchg9 = promptSwitchg9;
        this.micBackSwitchg9 = micBackSwitchg9;
        this.doubleLiveSwitchg9 = doubleLiveSwitchg9;
        // Arguments 18 to 28 all go through their setters, ending with the LED and four-channel
        // values.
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
        // Argument 28 is the last one routed through a setter in this method.
        this.setchannel4g9(channel4g9);//4通道
        // Arguments 29 to 31 return to plain assignment.
        this.samplingRateg9 = samplingRateg9;//采样率
        this.chargeBatSwitchg9 = chargeBatSwitchg9;//电池充电
        this.usbPlayCtrlSwitchg9 = usbPlayCtrlSwitchg9;//USB切歌(控制播放)
    }

    /**
     * Takes 36 arguments. Its order follows setG9Values only for the first six. It adds
     * playVolg9pro at 7 and freqShiftModeg9pro at 14, takes no four-channel value, and ends with
     * five PRO-only values.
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
        // Arguments 1 to 14 are plain assignments in parameter order. Argument 12 here matches
        // argument 12 of setG9Values because the inserted play volume offsets the missing
        // tone-cent value.
        this.modeg9pro = modeg9pro;
        this.recVolg9pro = recVolg9pro;
        this.effectDelayg9pro = effectDelayg9pro;
        this.monitorVolg9pro = monitorVolg9pro;
        this.micVolg9pro = micVolg9pro;
        this.musicVolg9pro = musicVolg9pro;
        // Play volume is stored directly here, not through a setter.
        this.playVolg9pro = playVolg9pro;
        this.liveVolg9pro = liveVolg9pro;
        this.texiaoVolg9pro = texiaoVolg9pro;
        this.crackg9pro = crackg9pro;
        this.effectToneg9pro = effectToneg9pro;
        this.dodge_eng9pro = dodge_eng9pro;
        this.DenoiseSwitchg9pro = DenoiseSwitchg9pro;
        // Argument 14 is assigned directly. Only the PRO family has this value.
        this.freqShiftModeg9pro = freqShiftModeg9pro;
        // Argument 15 goes to setbtPowerSwitchg9pro. From here to argument 28, most values pass
        // through setters.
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
        // The LED mode and colour setters are the last setter calls. The remaining eight values
        // are assigned directly.
        this.setledModeg9pro(ledModeg9pro);
        this.setledColorg9pro(ledColorg9pro);
        // Argument 29 is stored directly.
        this.samplingRateg9pro=samplingRateg9pro;//采样率
        this.chargeBatSwitchg9pro = chargeBatSwitchg9pro;//电池充电
        this.usbPlayCtrlSwitchg9pro = usbPlayCtrlSwitchg9pro;//USB切歌(控制播放)
        // Arguments 32 and 33 are stored as given. The values they take are not limited here.
        this.vocalCutChannelg9pro = vocalCutChannelg9pro;//人声消除
        this.vocalCutDampg9pro = vocalCutDampg9pro;//人声消除阻尼
        // Arguments 34 and 35 are plain assignments.
        this.playAddg9pro=playAddg9pro;
        this.playRevg9pro=playRevg9pro;
        // The last argument, 36, is stored directly.
        this.houyin9pro=houyin9pro;
    }

    /**
     * Takes 31 arguments in exactly the order of setG9Values, so a G9 call's argument list can be
     * reused with only the method name changed.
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
        // The first 13 arguments are plain assignments, matching the G9 method line for line.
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
        // Argument 14 is routed through setbtPowerSwitchg8s, as in the G9 method.
        this.setbtPowerSwitchg8s(btPowerSwitchg8s);
        this.promptSwitchg8s = promptSwitchg8s;
        this.micBackSwitchg8s = micBackSwitchg8s;
        this.doubleLiveSwitchg8s = doubleLiveSwitchg8s;
        // Arguments 18 to 28 go through setters, the same split between setters and assignments as
        // in setG9Values.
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
        // Argument 28, the last one stored through a setter.
        this.setchannel4g8s(channel4g8s);//4通道
        // Arguments 29 to 31 are stored directly.
        this.samplingRateg8s=samplingRateg8s;//采样率
        this.chargeBatSwitchg8s=chargeBatSwitchg8s;//电池充电
        this.usbPlayCtrlSwitchg8s=usbPlayCtrlSwitchg8s;//USB切歌(控制播放)
    }

    /**
     * Takes 23 arguments and stores each by plain assignment, with no setter calls.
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
        // Assigned in parameter order. Mode is first, then four mode-related values.
        this.modex = modex;
        this.chatModex = chatModex;
        this.singModex = singModex;
        this.hanmaiModex = hanmaiModex;
        this.customModex = customModex;
        // Arguments 6 to 9 are the monitor, music, effect and record volumes.
        this.monitorVolx = monitorVolx;
        this.musicVolx = musicVolx;
        this.effectVolx = effectVolx;
        this.recordVolx = recordVolx;
        // Argument 10 is stored under the spelling dondge_enx.
        this.dondge_enx = dondge_enx;
        this.effectSwitchx = effectSwitchx;
        this.effectTonex = effectTonex;
        this.eqTonex = eqTonex;
        this.autoTouchAppx = autoTouchAppx;
        // Arguments 15 to 19 are stored directly. This spans sampling rate to the special-effect
        // volume.
        this.samplingRatex=samplingRatex;
        this.promptSwitchx=promptSwitchx;
        this.micBackSwitchx=micBackSwitchx;
        this.standardSwitchx=standardSwitchx;
        this.texiaoVolx=texiaoVolx;
        // The four index arguments, 20 to 23, fill texiao1Idx through texiao4Idx in order.
        // Swapping any two still compiles.
        this.texiao1Idx=texiao1Idx;
        this.texiao2Idx=texiao2Idx;
        this.texiao3Idx=texiao3Idx;
        // The last assignment. Nothing after it checks or combines the stored values.
        this.texiao4Idx=texiao4Idx;
    }
}

/*
 * Holds per-device settings as boxed Integer fields in groups by suffix: g9, g9pro, g8s, and the
 * separate mode fields modeg9m, modeg9prom and modeg8sm. Each accessor is a one-line read or write
 * of a single field, with no validation, conversion or cross-field logic. The object therefore
 * carries whatever values callers put in, and null for anything never set. The same setting under
 * two suffixes lives in two fields, so writing bassVolg9pro leaves bassVolg8s untouched. No
 * serialVersionUID is declared, so Java derives one from the class shape. Adding, removing,
 * renaming or retyping a field changes it, and objects serialized before the change then fail to
 * deserialize.
 */
package com.caltaren.mivsn.model;

import java.io.Serializable;

/**
 * Holds device setting values for the G8S, G9 and G9PRO settings, with their
 * getters and setters.
 */
public class SettingParameter implements Serializable {

    /**
     * g9 group. Integer is used rather than int, so a setting that was never assigned stays null.
     * A caller that unboxes one of these into an int must check for null first, or unboxing throws
     * a NullPointerException.
     */
    private Integer midVolg9;
    private Integer trebleVolg9;
    private Integer ledModeg9;
    private Integer channel4g9;
    private Integer samplingRateg9;
    private Integer ledColorg9;
    private Integer chargeBatSwitchg9;
    private Integer usbPlayCtrlSwitchg9;

    /**
     * modeg9m and modeg9prom are fields of their own, apart from modeg9pro. Setting one mode field
     * never changes another.
     */
    private Integer modeg9m;
    private Integer modeg9prom;
    /**
     * g9pro group. Many of these names repeat under the g9 and g8s suffixes, but each suffix has
     * its own field. A value copied between devices has to be copied field by field.
     */
    private Integer liveVolg9pro;
    private Integer playVolg9pro;
    private Integer texiaoVolg9pro;
    private Integer vocalCutDampg9pro;
    private Integer playAddg9pro;
    private Integer houyin9pro;
    private Integer crackg9pro;
    private Integer effectToneg9pro;
    private Integer dodge_eng9pro;
    /**
     * The capitalized name is kept as it stands, and its accessors are getdenoiseSwitchg9pro and
     * setdenoiseSwitchg9pro. Java serialization records fields by their exact name, and the
     * derived serialVersionUID depends on it. Renaming this field to lower case therefore breaks
     * reading objects that were written before the rename.
     */
    private Integer DenoiseSwitchg9pro;
    private Integer freqShiftModeg9pro;
    private Integer btPowerSwitchg9pro;
    private Integer promptSwitchg9pro;
    private Integer micBackSwitchg9pro;
    private Integer doubleLiveSwitchg9pro;
    private Integer stereoMixerSwitchg9pro;
    private Integer recOrigSwitchg9pro;
    private Integer vocalCutSwitchg9pro;
    private Integer micOffSwitchg9pro;
    private Integer touPingSwitchg9pro;
    private Integer bassVolg9pro;
    private Integer midVolg9pro;
    private Integer trebleVolg9pro;
    private Integer ledModeg9pro;
    private Integer monitorVolg9pro;
    private Integer musicVolg9pro;
    private Integer micVolg9pro;
    private Integer samplingRateg9pro;
    private Integer ledColorg9pro;
    private Integer chargeBatSwitchg9pro;
    private Integer usbPlayCtrlSwitchg9pro;
    private Integer vocalCutChannelg9pro;
    private Integer playRevg9pro;
    /**
     * modeg9pro has two accessor pairs, setmodeg9pro/getmodeg9pro and setModeg9pro/getModeg9pro.
     * All four touch this one field, so a write through either setter is seen by both getters.
     */
    private Integer modeg9pro;
    private Integer recVolg9pro;
    private Integer effectDelayg9pro;

    /**
     * Stores the reference exactly as given, the same as every setter in this class. Null is
     * accepted and no range is enforced, so callers must supply values that suit the device.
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

    public Integer getledModeg9() {
        return ledModeg9;
    }

    public void setledModeg9(Integer ledModeg9) {
        this.ledModeg9 = ledModeg9;
    }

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
     * Charge-battery and USB-play-control accessors start with a capital letter after get/set,
     * unlike most accessors here. Callers must match this exact spelling; the lower-case form does
     * not exist.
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
     * Writes the same field as setModeg9pro. For example, setmodeg9pro(2) followed by
     * getModeg9pro() returns 2.
     */
    public void setmodeg9pro(Integer modeg9pro) {
        this.modeg9pro = modeg9pro;
    }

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
     * Accessors for liveVolg9pro and playVolg9pro are interleaved here, but each still reads or
     * writes only its own field.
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
     * The getter name lower-cases the D of DenoiseSwitchg9pro and returns that field unchanged, or
     * null if it was never set.
     */
    public Integer getdenoiseSwitchg9pro() {
        return DenoiseSwitchg9pro;
    }

    /**
     * The assignment needs no "this." because the parameter denoiseSwitchg9pro differs in case
     * from the field DenoiseSwitchg9pro, and Java names are case-sensitive. A parameter spelled
     * exactly like the field would shadow it, and this line would then assign the parameter to
     * itself, leaving the field unchanged.
     */
    public void setdenoiseSwitchg9pro(Integer denoiseSwitchg9pro) {
        DenoiseSwitchg9pro = denoiseSwitchg9pro;
    }

    public Integer getfreqShiftModeg9pro() {
        return freqShiftModeg9pro;
    }

    public void setfreqShiftModeg9pro(Integer freqShiftModeg9pro) {
        this.freqShiftModeg9pro = freqShiftModeg9pro;
    }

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

    public Integer getledModeg9pro() {
        return ledModeg9pro;
    }

    public void setledModeg9pro(Integer ledModeg9pro) {
        this.ledModeg9pro = ledModeg9pro;
    }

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

    public Integer getHouyin9pro() {
        return houyin9pro;
    }

    public void setHouyin9pro(Integer houyin9pro) {
        this.houyin9pro = houyin9pro;
    }

    /**
     * Returns the same field as getModeg9pro, so the two getters always agree.
     */
    public Integer getmodeg9pro() {
        return modeg9pro;
    }

    /**
     * getModeg9m returns null until setModeg9m is called; writes to modeg9pro do not affect it.
     */
    public Integer getModeg9m() {
        return modeg9m;
    }

    public void setModeg9m(Integer modeg9m) {
        this.modeg9m = modeg9m;
    }

    /**
     * modeg9prom is read and written only through this getModeg9prom/setModeg9prom pair.
     */
    public Integer getModeg9prom() {
        return modeg9prom;
    }

    public void setModeg9prom(Integer modeg9prom) {
        this.modeg9prom = modeg9prom;
    }

    /**
     * g8s group. It is declared after the g9 and g9pro accessors but follows the same pattern: one
     * private Integer per setting, null until its setter runs.
     */
    private Integer DenoiseSwitchg8s;
    private Integer bassVolg8s;
    private Integer btPowerSwitchg8s;
    private Integer channel4g8s;
    private Integer chargeBatSwitchg8s;
    private Integer crackg8s;
    private Integer dodge_eng8s;
    private Integer doubleLiveSwitchg8s;
    private Integer effectDelayg8s;
    private Integer effectToneg8s;
    private Integer ledColorg8s;
    private Integer ledModeg8s;
    private Integer liveVolg8s;
    private Integer micBackSwitchg8s;
    private Integer micOffSwitchg8s;
    private Integer micVolg8s;
    private Integer midVolg8s;
    private Integer modeg8s;
    private Integer monitorVolg8s;
    private Integer musicVolg8s;
    private Integer promptSwitchg8s;
    private Integer recOrigSwitchg8s;
    private Integer recVolg8s;
    private Integer samplingRateg8s;
    private Integer stereoMixerSwitchg8s;
    private Integer texiaoVolg8s;
    /**
     * toneCentg8s has no counterpart field in the g9 or g9pro groups.
     */
    private Integer toneCentg8s;
    private Integer touPingSwitchg8s;
    private Integer trebleVolg8s;
    private Integer usbPlayCtrlSwitchg8s;
    private Integer vocalCutSwitchg8s;
    /**
     * modeg8sm is kept apart from modeg8s, just as modeg9prom is kept apart from modeg9pro.
     */
    private Integer modeg8sm;

    /**
     * getmodeg8s/setmodeg8s are the only accessors for modeg8s. Unlike modeg9pro, this field has
     * no capitalized second pair.
     */
    public Integer getmodeg8s() {
        return modeg8s;
    }

    public void setmodeg8s(Integer modeg8s) {
        this.modeg8s = modeg8s;
    }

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

    /**
     * Reads DenoiseSwitchg8s, the other capitalized field; its getter name again lower-cases the
     * D.
     */
    public Integer getdenoiseSwitchg8s() {
        return DenoiseSwitchg8s;
    }

    /**
     * Assigns without "this." for the same reason as the g9pro denoise setter: the parameter name
     * differs from the field only in the case of its first letter.
     */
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

    /**
     * Capitalized like the g9 and g9pro charge-battery accessors, so all three device groups share
     * one spelling for this setting.
     */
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

    /**
     * Returns modeg8sm. A value set through setmodeg8s is stored in modeg8s and does not show up
     * here.
     */
    public Integer getModeg8sm() {
        return modeg8sm;
    }

    public void setModeg8sm(Integer modeg8sm) {
        this.modeg8sm = modeg8sm;
    }

    /**
     * A second getter for modeg9pro that returns the same value as getmodeg9pro.
     */
    public Integer getModeg9pro() {
        return modeg9pro;
    }

    /**
     * Replaces whatever setmodeg9pro stored, since both setters assign modeg9pro; the last call
     * wins. For example, setmodeg9pro(1) then setModeg9pro(3) leaves getmodeg9pro() returning 3.
     */
    public void setModeg9pro(Integer modeg9pro) {
        this.modeg9pro = modeg9pro;
    }
}

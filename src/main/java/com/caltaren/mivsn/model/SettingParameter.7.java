/*
 * Holds a flat set of device settings as boxed Integer fields, each with plain get and set
 * accessors, and carries them as one Serializable object. The fields fall into three suffixed
 * families, 900, 9s and mk2, and the 900 and 9s families repeat many setting names such as mode,
 * volumes, effect, filter cutoffs and seven equalizer gains. No method reads or changes more than
 * one field, so accessors share no state and need no call order; a field holds only what its last
 * setter stored. Every field starts as null, and no setter checks range or null, so a value is
 * exactly what the caller passed.
 */
package com.caltaren.mivsn.model;

import java.io.Serializable;

/**
 * Implements Serializable with only boxed Integer fields, so Java serialization writes every field
 * as it stands, and a null field comes back as null after a round trip.
 */
public class SettingParameter implements Serializable{
	/**
	 * These six fields use the 900 suffix and line up name for name with the six 9s fields below.
	 * Because they are Integer and not int, an unset field reads as null, and unboxing it, as in
	 * int m = getmodet900(), throws NullPointerException.
	 */
	private Integer modet900;
	private Integer micVolt900;
	private Integer monitorVolt900;
	private Integer musicVolt900;
	private Integer liveVolt900;
	private Integer recVolt900;
	
	/**
	 * These are the 9s counterparts of the six fields above, with the same names and only the
	 * suffix changed; a change to one group usually needs the same change in the other.
	 */
	private Integer modet9s;
	private Integer micVolt9s;
	private Integer monitorVolt9s;
	private Integer musicVolt9s;
	private Integer liveVolt9s;
	private Integer recVolt9s;
	
	/**
	 * These two field names start with an upper-case letter, and their accessors,
	 * getDenoiseThresholdmk2 and getNoiseControlmk2, keep that spelling after get.
	 */
	private Integer DenoiseThresholdmk2;	//降噪阈值
	private Integer NoiseControlmk2;        //降噪强度调整
	private Integer doubleLiveSwitchmk2;     //直播声音设置

	/**
	 * The 9s effect, filter and equalizer fields here have matching 900 fields further down,
	 * declared in a different order, so matching them by position in the file does not work.
	 */
	private Integer effectDelayt9s;
	private Integer effectTypet9s;
	private Integer effectWett9s;
	private Integer hpfCutofft9s;         //hpf高通截止频率
	private Integer lpfCutofft9s;            //lpf低通截止频率
	
	private Integer effectSwitcht9s;
	private Integer crackt9s;
	private Integer effectTonet9s;
	private Integer toneCentt9s;
	private Integer dodge_ent9s;
	
	/**
	 * There are seven numbered gains here, 1 to 7, and the same seven appear in the 900 group;
	 * nothing in this class ties a gain to a band or limits its range.
	 */
	private Integer eqSwitcht9s;         //均衡器开关
	private Integer eqGain1t9s;
	private Integer eqGain2t9s;
	private Integer eqGain3t9s;
	private Integer eqGain4t9s;
	private Integer eqGain5t9s;
	private Integer eqGain6t9s;
	private Integer eqGain7t9s;
	
	/**
	 * This run of 9s switches goes beyond the 900 set: DenoiseSwitch, doubleLiveSwitch, texiaoVol,
	 * playVol and eqTone have no 900 field.
	 */
	private Integer standardSwitcht9s;
	private Integer promptSwitcht9s;
	private Integer autoTouchAppt9s;
	private Integer samplingRatet9s;
	private Integer micBackSwitcht9s;
	private Integer DenoiseSwitcht9s;
	private Integer doubleLiveSwitcht9s;
	private Integer texiaoVolt9s;		//耳返和音响效果音量总调整
	private Integer playVolt9s;			//音响总调整
	private Integer eqTonet9s;


	/**
	 * The 900 group starts here without DenoiseSwitch, doubleLiveSwitch, texiaoVol, playVol or
	 * eqTone, so those settings exist only in the 9s and mk2 families.
	 */
	private Integer hpfCutofft900;
	private Integer lpfCutofft900;
	
	private Integer effectSwitcht900;
	private Integer crackt900;
	private Integer effectTonet900;
	private Integer toneCentt900;
	private Integer dodge_ent900;
	
	private Integer eqSwitcht900;
	private Integer eqGain1t900;
	private Integer eqGain2t900;
	private Integer eqGain3t900;
	private Integer eqGain4t900;
	private Integer eqGain5t900;
	private Integer eqGain6t900;
	private Integer eqGain7t900;
	
	private Integer standardSwitcht900;
	private Integer promptSwitcht900;
	private Integer autoTouchAppt900;
	private Integer samplingRatet900;
	private Integer micBackSwitcht900;
	private Integer effectDelayt900;
	private Integer effectTypet900;
	private Integer effectWett900;
	
	/**
	 * Fields from the 9s and mk2 families are mixed in this block, so the suffix, not the position
	 * in the file, tells which family a field belongs to.
	 */
	private Integer bassVolt9s;         //低
	private Integer trebleVolt9s;       //高
	private Integer mic48VSwitcht9s;    //+48v幻象供电开关
	private Integer mic48VDetectt9s;    //+48v幻象供电开关状态
	private Integer chargeSwitchmk2;     //充电开关
	private Integer gestureSwitchmk2;     //手势开关
	private Integer micBackSwitchmk2;  

	private Integer touPingSwitcht9s;
	private Integer chargeFlagt9s;			  //充电状态
	private Integer btPowerSwitcht9s;     //蓝牙开关
	private Integer stereoMixerSwitcht9s; //立体声混音开关
	private Integer vocalCutSwitcht9s;	  //消音开关
	private Integer recOrigSwitcht9s;     //原声录制开关
	private Integer channel4t9s;

	/**
	 * Six numbered texiao index fields, 1 to 6, plus one volume, all in the mk2 family; each is
	 * stored and returned on its own, with nothing that limits an index.
	 */
	private Integer texiaoVolmk2;			  //耳返和音响效果音量总调整
	private Integer texiao1Idxmk2;
	private Integer texiao2Idxmk2;
	private Integer texiao3Idxmk2;
	private Integer texiao4Idxmk2;
	private Integer texiao5Idxmk2;
	private Integer texiao6Idxmk2;
	private Integer DenoiseSwitchmk2;
	


	/**
	 * Accessor names here put a lower-case letter right after get or set, copying the field name,
	 * for example getchargeSwitchmk2. Callers must use this exact spelling, because the accessors
	 * further down switch to an upper-case style.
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
	 * The field starts with an upper-case D, so the accessor reads getDenoiseSwitchmk2, while the
	 * 9s field of the same setting is reached through getDenoiseSwitcht9s.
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
	public Integer getdoubleLiveSwitchmk2() {
		return doubleLiveSwitchmk2;
	}
	public void setdoubleLiveSwitchmk2(Integer doubleLiveSwitchmk2) {
		this.doubleLiveSwitchmk2 = doubleLiveSwitchmk2;
	}
	public Integer gettexiaoVolmk2() {
		return texiaoVolmk2;
	}
	public void settexiaoVolmk2(Integer texiaoVolmk2) {
		this.texiaoVolmk2 = texiaoVolmk2;
	}
	/**
	 * Each of the six index setters stores its argument without comparing it to the others, so two
	 * indexes may hold the same number.
	 */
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
	 * The 9s accessors begin here in an order that differs from the field declarations, so look an
	 * accessor up by name and not by position.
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
	 * The high-pass and low-pass cutoffs are set separately, and nothing here ties the two values
	 * to each other, so a caller who needs them in a given order must set them that way itself.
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
	 * The equalizer switch and its seven gains are separate fields, so setting a gain keeps its
	 * value whatever the switch holds.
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
	 * Mode and the volume values for the 9s family are stored as passed, so a negative or very
	 * large Integer is kept unchanged.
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
	public Integer gettexiaoVolt9s() {
		return texiaoVolt9s;
	}
	public void settexiaoVolt9s(Integer texiaoVolt9s) {
		this.texiaoVolt9s = texiaoVolt9s;
	}
	/**
	 * From here the accessor names switch to an upper-case letter after get or set, as in
	 * getPlayVolt9s and getEqTonet9s, unlike the lower-case style above.
	 */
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
	public Integer getBtPowerSwitcht9s() {
		return btPowerSwitcht9s;
	}
	public void setBtPowerSwitcht9s(Integer btPowerSwitcht9s) {
		this.btPowerSwitcht9s = btPowerSwitcht9s;
	}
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
	 * Bass and treble have 9s fields only, with no 900 or mk2 counterpart.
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
	public Integer getMic48VSwitcht9s() {
		return mic48VSwitcht9s;
	}
	/**
	 * The parameter mic48vSwitcht9s differs from the field mic48VSwitcht9s only in the case of one
	 * letter. Java treats them as different names, so the bare name on the left is the field; if
	 * the parameter were renamed to match the field exactly, this line would assign the parameter
	 * to itself and leave the field unchanged.
	 */
	public void setMic48VSwitcht9s(Integer mic48vSwitcht9s) {
		mic48VSwitcht9s = mic48vSwitcht9s;
	}
	public Integer getMic48VDetectt9s() {
		return mic48VDetectt9s;
	}
	/**
	 * As in the setter above, the lower-case v in the parameter name is what makes the unqualified
	 * left side refer to the field.
	 */
	public void setMic48VDetectt9s(Integer mic48vDetectt9s) {
		mic48VDetectt9s = mic48vDetectt9s;
	}
	/**
	 * channel4t9s is a 9s field with no 900 or mk2 counterpart.
	 */
	public Integer getChannel4t9s() {
		return channel4t9s;
	}
	public void setChannel4t9s(Integer channel4t9s) {
		this.channel4t9s = channel4t9s;
	}
	
	
	/**
	 * The 900 accessors begin here and use the lower-case style, which keeps them consistent with
	 * the first part of the 9s block.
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
	 * Each of the seven 900 gains is independent of its 9s counterpart, so updating one family
	 * leaves the other as it was.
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
	 * The 900 mode and volume accessors mirror the 9s ones above one for one, with only the suffix
	 * changed.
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
	public Integer getautoTouchAppt900() {
		return autoTouchAppt900;
	}
	public void setautoTouchAppt900(Integer autoTouchAppt900) {
		this.autoTouchAppt900 = autoTouchAppt900;
	}
	/**
	 * The sampling rate is a plain Integer with no unit or allowed set shown here, so any value
	 * the caller passes is stored.
	 */
	public Integer getsamplingRatet900() {
		return samplingRatet900;
	}
	public void setsamplingRatet900(Integer samplingRatet900) {
		this.samplingRatet900 = samplingRatet900;
	}
	/**
	 * Like every getter here, this one returns the Integer reference itself. Comparing two results
	 * with == tests identity: two values of 100 usually compare equal because the Integer cache
	 * covers -128 to 127, but two values of 200 may not. Use equals or unbox after a null check
	 * instead.
	 */
	public Integer getmicBackSwitcht900() {
		return micBackSwitcht900;
	}

}

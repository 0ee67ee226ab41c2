/*
 * Holds one settings record as a flat set of int values plus an int id and a String name. Each
 * field is public and also has its own getter and setter pair. No method checks, clamps or links
 * values: a setter stores its argument unchanged and a getter returns the field. Any range rules
 * belong to the code that fills or reads the record. Fields never set read as 0, and the name
 * reads as null.
 */
package com.caltaren.mivsn.entity;

import com.caltaren.mivsn.model.BaseBean;

/**
 * Extends BaseBean and inherits whatever state that base adds. Every field declared here is
 * public, so callers can read or write it directly and bypass the accessors.
 */
public class ListenEntity extends BaseBean{
	/**
	 * Defaults to 0 when never set, so an id of 0 cannot be told apart from an unset record.
	 */
	public int listenid;
	public String listenname;

	/**
	 * These int values are stored exactly as given, with no bounds check, so negative or
	 * out-of-range numbers pass through to whoever reads them.
	 */
	public int monitorvol;
	public int musicvol;
	public int effectvol;
	public int livevol;
	public int effectstate;
	public int accompany;
	public int dondge_en;
	public int recvol;
	public int effectwet;
	public int effecttype;
	public int effectdelay;
	public int effectSwitch;
	public int effecttone;
	public int toneCent;
	public int effectPitch;
	public int eqswitch;
	/**
	 * The seven eqgain values are separate fields rather than an array, so code that walks every
	 * one must name each field in turn.
	 */
	public int eqgain1;
	public int eqgain2;
	public int eqgain3;
	public int eqgain4;
	public int eqgain5;
	public int eqgain6;
	public int eqgain7;
	public int dodgeThreshold;
	public int dodgeSpeed;
	public int dodgeLevel;
	public int hpfCutoff;
	public int lpfCutoff;



	/**
	 * This getter is spelled getlistename, unlike its setter setlistenname, so callers must use
	 * this exact name to read listenname.
	 */
	public String getlistename() {

		return listenname;

	}

	/**
	 * Stores the reference as passed; null is accepted and later returned as null by getlistename.
	 */
	public void setlistenname(String listenname) {

		this.listenname = listenname;

	}


	public int getlistenid() {

		return listenid;

	}

	public void setlistenid(int listenid) {

		this.listenid = listenid;

	}
	
	public int getmonitorvol() {

		return monitorvol;

	}

	public void setmonitorvol(int monitorvol) {

		this.monitorvol = monitorvol;

	}
	
	public int getmusicvol() {

		return musicvol;

	}

	public void setmusicvol(int musicvol) {

		this.musicvol = musicvol;

	}
	
	public int geteffectvol() {

		return effectvol;

	}

	public void seteffectvol(int effectvol) {

		this.effectvol = effectvol;

	}	
	
	public int getlivevol() {

		return livevol;

	}

	public void setlivevol(int livevol) {

		this.livevol = livevol;

	}
	
	public int geteffectstate() {

		return effectstate;

	}

	public void seteffectstate(int effectstate) {

		this.effectstate = effectstate;

	}
	
	public int getaccompany() {

		return accompany;

	}

	public void setaccompany(int accompany) {

		this.accompany = accompany;

	}
	
	/**
	 * Both accessors keep the field's spelling dondge_en exactly, which differs from the dodge
	 * prefix used by dodgeThreshold, dodgeSpeed and dodgeLevel further down.
	 */
	public int getdondge_en() {

		return dondge_en;

	}

	public void setdondge_en(int dondge_en) {

		this.dondge_en = dondge_en;

	}
	
	public int getrecvol() {

		return recvol;

	}

	public void setrecvol(int recvol) {

		this.recvol = recvol;

	}
	
	public int geteffectwet() {

		return effectwet;

	}

	public void seteffectwet(int effectwet) {

		this.effectwet = effectwet;

	}
		
	public int geteffecttype() {

		return effecttype;

	}

	public void seteffecttype(int effecttype) {

		this.effecttype = effecttype;

	}
	
	public int geteffectdelay() {

		return effectdelay;

	}

	public void seteffectdelay(int effectdelay) {

		this.effectdelay = effectdelay;

	}
	
	public int geteffectSwitch() {

		return effectSwitch;

	}

	public void seteffectSwitch(int effectSwitch) {

		this.effectSwitch = effectSwitch;

	}
	
	public int geteffecttone() {

		return effecttone;

	}

	public void seteffecttone(int effecttone) {

		this.effecttone = effecttone;

	}
	
	public int gettoneCent() {

		return toneCent;

	}

	public void settoneCent(int toneCent) {

		this.toneCent = toneCent;

	}
	
	public int geteffectPitch() {

		return effectPitch;

	}

	public void seteffectPitch(int effectPitch) {

		this.effectPitch = effectPitch;

	}
	
	public int geteqswitch() {

		return eqswitch;

	}

	public void seteqswitch(int eqswitch) {

		this.eqswitch = eqswitch;

	}
	
	public int geteqgain1() {

		return eqgain1;

	}

	public void seteqgain1(int eqgain1) {

		this.eqgain1 = eqgain1;

	}
	
	public int geteqgain2() {

		return eqgain2;

	}

	public void seteqgain2(int eqgain2) {

		this.eqgain2 = eqgain2;

	}
	
	public int geteqgain3() {

		return eqgain3;

	}

	public void seteqgain3(int eqgain3) {

		this.eqgain3 = eqgain3;

	}
	
	public int geteqgain4() {

		return eqgain4;

	}

	public void seteqgain4(int eqgain4) {

		this.eqgain4 = eqgain4;

	}
	
	public int geteqgain5() {

		return eqgain5;

	}

	public void seteqgain5(int eqgain5) {

		this.eqgain5 = eqgain5;

	}
	
	public int geteqgain6() {

		return eqgain6;

	}

	public void seteqgain6(int eqgain6) {

		this.eqgain6 = eqgain6;

	}
	
	public int geteqgain7() {

		return eqgain7;

	}

	public void seteqgain7(int eqgain7) {

		this.eqgain7 = eqgain7;

	}
	
	/**
	 * The three dodge values below follow the same pattern: a plain store and a plain read, with
	 * no relation to dondge_en enforced here.
	 */
	public int getdodgeThreshold() {

		return dodgeThreshold;

	}

	public void setdodgeThreshold(int dodgeThreshold) {

		this.dodgeThreshold = dodgeThreshold;

	}
	
	public int getdodgeSpeed() {

		return dodgeSpeed;

	}

	public void setdodgeSpeed(int dodgeSpeed) {

		this.dodgeSpeed = dodgeSpeed;

	}
	
	public int getdodgeLevel() {

		return dodgeLevel;

	}

	public void setdodgeLevel(int dodgeLevel) {

		this.dodgeLevel = dodgeLevel;

	}
	
	public int gethpfCutoff() {

		return hpfCutoff;

	}

	public void sethpfCutoff(int hpfCutoff) {

		this.hpfCutoff = hpfCutoff;

	}
	
	public int getlpfCutoff() {

		return lpfCutoff;

	}

	/**
	 * Like every setter in this class, this one writes the field directly with no validation. A
	 * later read of gethpfCutoff or getlpfCutoff sees exactly what was last set.
	 */
	public void setlpfCutoff(int lpfCutoff) {

		this.lpfCutoff = lpfCutoff;

	}
}

/*
 * Plain holder of public mutable fields for mixer settings: volumes, effect, seven EQ gains, dodge
 * and filter cutoffs. It has no methods, so callers read and write the fields directly. Parallel
 * field sets carry the suffixes mk2, x, t900 and t9s, and the code that fills or reads a set must
 * pick the matching names. Every Integer field starts as null rather than 0. Only master_volume
 * and name start with a value.
 */
package com.caltaren.mivsn.model;

public class _parameters {
	public _parameters() {}
	
	//列表中所用到的字段
    public Integer monitorvol;
    public Integer musicvol;
    public Integer effectvol;
    public Integer livevol;
    public Integer effectstate;
    public Integer accompany;    
    public Integer dondge_en;    
    public Integer recvol;
    public Integer effectwet;
    public Integer effecttype;
    public Integer effectdelay;
    public Integer effectswitch;
    public Integer effecttone;
    public Integer tonecent;
    public Integer effectpitch;
    public Integer eqswitch;
    
    /**
     * Each EQ band is its own field, not an array, so code that handles all seven bands has to
     * name each one.
     */
    public Integer eqgain1;
    public Integer eqgain2;
    public Integer eqgain3;
    public Integer eqgain4;
    public Integer eqgain5;
    public Integer eqgain6;
    public Integer eqgain7;
    
    public Integer dodgeThreshold;
    public Integer dodgeSpeed;
    public Integer dodgeLevel;
    
    public Integer hpfCutoff;
    public Integer lpfCutoff;

    //保存或者更新时所用的字段
    public int master_volume = 1;
    //供所有情况使用
    public Integer auto_poweroff;
    public Integer auto_poweroff_time;
    /**
     * A new instance always starts with this fixed placeholder label, never null.
     */
    public String name = "未命名";
    //供athena mk2使用，有别于Athena M3及之前的型号的参数命名
    public Integer recvolmk2;

    public Integer effectswitchmk2;
    public Integer effecttypemk2;
    public Integer effectwetmk2;
    
    public Integer tonecentmk2;
    public Integer effecttonemk2;
    public Integer hpfCutoffmk2;
    public Integer lpfCutoffmk2;
    
    public Integer eqswitchmk2;
    /**
     * The mk2 gains are spelled eqgainNmk2, while the t900 and t9s sets use eqGainN, so exact case
     * matters when matching by field name.
     */
    public Integer eqgain1mk2;
    public Integer eqgain2mk2;
    public Integer eqgain3mk2;
    public Integer eqgain4mk2;
    public Integer eqgain5mk2;
    public Integer eqgain6mk2;
    public Integer eqgain7mk2;
    
    public Integer crackmk2;
    public Integer effectdelaymk2;
    
    //供athena x使用，有别于Athena mk2, Athena M3及之前的型号的参数命名
    public Integer recvolx;
    
    public Integer lpfCutoffx;
    public Integer hpfCutoffx;
    
    public Integer effectdelayx;
    
    //供T900编程模式使用
    public Integer effectDelayt900;
    
    //hpf
    public Integer  hpfCutofft900;
    //lpf
    public Integer  lpfCutofft900;
    
    public Integer recVolt900;
    public Integer effectWett900;
    public Integer effectTypet900;
    //eqswitch
    public Integer eqSwitcht900;
    
    //eqgain(1~7)
    public Integer eqGain1t900;
    public Integer eqGain2t900;
    public Integer eqGain3t900;
    public Integer eqGain4t900;
    public Integer eqGain5t900;
    public Integer eqGain6t900;
    public Integer eqGain7t900;  
	
    /*
     * T9S编程模式使用
     */
    //hpf
    public Integer  hpfCutofft9s;
    //lpf
    public Integer  lpfCutofft9s;
    
    public Integer recVolt9s;
    public Integer effectWett9s;
    public Integer effectTypet9s;
    
    public Integer effectDelayt9s;
    //eqswitch
    public Integer eqSwitcht9s;
    
    //eqgain(1~7)
    public Integer eqGain1t9s;
    public Integer eqGain2t9s;
    public Integer eqGain3t9s;
    public Integer eqGain4t9s;
    public Integer eqGain5t9s;
    public Integer eqGain6t9s;
    public Integer eqGain7t9s;  	
}

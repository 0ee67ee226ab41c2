/*
 * Holds a device's settings as nullable Integer fields in two groups, one with plain names and one
 * with names ending in mk2. Each field is read and written through plain getters and setters.
 * Para_Mode01s checks a full parameter set against fixed ranges, in a fixed order, and returns the
 * code of the first value out of range. When all values pass, it builds a fresh SettingParameter
 * and hands it to the shared ParameterManager instance. CheckVersion and CheckVersionAfter turn a
 * dotted version string into one integer, which decides whether the last four options exist.
 */
package com.caltaren.mivsn.model;

import com.caltaren.mivsn.util.ParameterManager;

import java.io.Serializable;

// device setting parameters
public class SettingParameter implements Serializable {

    //check the version number
    public boolean CheckVersion(String version) {
        // Splits on a literal dot; the escape is needed because an unescaped dot in a regex
        // matches any character. A null version throws NullPointerException, and fewer than three
        // parts throws ArrayIndexOutOfBoundsException on the next line. Parts after the third are
        // ignored.
        String[] NumberVer = version.split("\\.");//version parts
        // Weights the parts by 100, 10 and 1, so "1.0.2" gives 102 and "1.0.1" gives 101. A part
        // that is not a decimal integer throws NumberFormatException.
        int FmVersion = Integer.parseInt(NumberVer[0]) * 100 + Integer.parseInt(NumberVer[1]) * 10 + Integer.parseInt(NumberVer[2]);//version number
        boolean flag = false;
        // The test is strictly greater, so "1.0.1" (101) returns false and "1.0.2" (102) returns
        // true. This is the same result as CheckVersionAfter(version, 101).
        if (FmVersion > 101) {
            flag = true;
        }
        return flag;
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

        // Declared without a value; both branches of the version test below assign all four before
        // any check reads them.
        int option18; int option19; int option20; int option21;

        //the last four values only exist after version 1.0.3
        if (CheckVersionAfter(version, 103)) {
            option18 = options[18];
            option19 = options[19];
            option20 = options[20];
            option21 = options[21];
        } else {
            // Zero passes all four later checks, so versions up to 1.0.3 never fail with codes -28
            // to -31, and the stored object gets 0 for these options.
            option18 = 0;
            option19 = 0;
            option20 = 0;
            option21 = 0;
        }

        // The chain stops at the first failure, so with mode 17 and inputGain 0 the result is -1,
        // not -2. Mode accepts 0 to 16, while the three gains accept 1 to 20.
        if ((mode < 0) || (mode > 16)) {
            return -1;
        } else if ((inputGain < 1) || (inputGain > 20)) {
            return -2;
        } else if ((outputGain > 20) || (outputGain < 1)) {
            // outputGain and monitorGain test the upper bound first, unlike inputGain, but all
            // three accept the same range of 1 to 20.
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
            // Reached only when all 31 values pass. The values go into a new SettingParameter
            // rather than into this object, so the fields of the instance Para_Mode01s was called
            // on stay unchanged.
            settingParameter.setX2sValues(mode, inputGain, outputGain, monitorGain, option0,
                    option1, option2, option3, option4, option5, option7, option6, option8, option9,
                    option10, option11, option12, option13, option14, option15, option16, option17,
                    samplingRate, lpfcutoff, hpfcutoff, eq1GainValue, eq2GainValue, option18, option19, option20,
                    option21);
            // Handing the new object to the ParameterManager singleton is the only side effect,
            // and it happens just before returning 0. A negative result therefore means the
            // manager was never touched by this call.
            ParameterManager.getInstance().setSettingParameterX2s(settingParameter);
            return 0;
        }
    }

    /**
     * Parses the version the same way as CheckVersion, but the threshold is passed in. With Number
     * 103, "1.0.3" returns false and "1.0.4" (104) returns true. The same exceptions apply to
     * null, short or non-numeric version strings.
     */
    public boolean CheckVersionAfter(String version, int Number) {
        String[] NumberVer = version.split("\\.");//版本
        int FmVersion = Integer.parseInt(NumberVer[0]) * 100 + Integer.parseInt(NumberVer[1]) * 10 + Integer.parseInt(NumberVer[2]);//版本号
        boolean flag = false;
        if (FmVersion > Number) {
            flag = true;
        }
        return flag;
    }


    /**
     * Every field is a boxed Integer that starts as null, so a getter returns null until its
     * setter runs. Unboxing that result to int throws NullPointerException.
     */
    private Integer monitorVol;//Monitor volume
    private Integer musicVol;//Accompaniment volume
    private Integer effectVol;
    private Integer liveVol;
    private Integer effectState;

    /**
     * Declared among the plain-named fields, but read and written through getcrackmk2 and
     * setcrackmk2 further down.
     */
    private Integer crackmk2;

    private Integer accompany;
    private Integer recVol;
    private Integer effectWet;
    private Integer effectType;
    private Integer effectDelay;
    private Integer effectSwitch;
    private Integer effectTone;
    private Integer toneCent;
    private Integer effectPitch;
    private Integer dondge_en;//Dodge switch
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

    private Integer samplingRate;//Sampling rate
    private Integer lpfCutoff;//Low-pass cut-off frequency
    private Integer hpfCutoff;//High pass cut-off frequency
    private Integer autoTouchApp;
    private Integer micBackSwitch;
    private Integer doubleLiveSwitchmk1;
    private Integer DenoiseSwitchmk1;//noise reduction switch
    private Integer DenoiseThresholdmk1;//noise threshold value
    private Integer NoiseControlmk1;//noise reduction control
    
    
    /**
     * The accessors store and return values as given, with no range checks. Only Para_Mode01s
     * enforces ranges, and only on its own arguments, never on these fields.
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
	 * Accessor names copy the field spelling dondge_en, so callers must use getdondge_en and
	 * setdondge_en. The mk2 counterpart is spelled dodge_enmk2.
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
	 * Para_Mode01s checks its own hpfcutoff and lpfcutoff arguments against 1 to 36, but it never
	 * reads or writes these fields directly.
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
	/**
	 * Inside Para_Mode01s a local variable named samplingRate shadows this field, so that method's
	 * range check never touches the field.
	 */
	public Integer getsamplingRate() {
		return samplingRate;
	}
	
	public void setsamplingRate(Integer SamplingRate) {
		samplingRate = SamplingRate;
	}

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
     * The setters for the three mk1 noise fields take parameters without the mk1 suffix, but they
     * write the suffixed fields.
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

    public Integer getdoubleLiveSwitchmk1() {
        return doubleLiveSwitchmk1;
    }

    public void setdoubleLiveSwitchmk1(Integer DoubleLiveSwitch) {
        doubleLiveSwitchmk1 = DoubleLiveSwitch;
    }

	/**
	 * The mk2 group repeats several plain-named settings, such as recording volume, effects,
	 * cut-offs and EQ gains, as separate fields. Setting one copy never changes the other.
	 */
	private Integer recVolmk2;//Microphone recording volume
	private Integer effectWetmk2;//Intensity of reverb effects
	private Integer effectTypemk2;//Reverb type selection

	private Integer effectDelaymk2;//Delay effects level
	private Integer hpfCutoffmk2;//High pass cut-off frequency
	private Integer lpfCutoffmk2;//low pass cut-off frequency
	private Integer effectSwitchmk2;//effect switch


	private Integer effectTonemk2;//tone change effect switch
	private Integer toneCentmk2;//shift in cents
	private Integer eqSwitchmk2;//EQ switching parameter
	private Integer eqGain1mk2;//EQ gain 1
	private Integer eqGain2mk2;//EQ gain 2
	private Integer eqGain3mk2;//EQ gain 3
	private Integer eqGain4mk2;//EQ gain 4
	private Integer eqGain5mk2;//EQ gain 5
	private Integer eqGain6mk2;//EQ gain 6
	private Integer eqGain7mk2;//EQ gain 7

	public Integer getcrackmk2() {
		return crackmk2;
	}
	public void setcrackmk2(Integer Crackmk2) {
		crackmk2 = Crackmk2 ;
	}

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

	public Integer geteffectTypemk2() {
		return effectTypemk2;
	}

	public void seteffectTypemk2(Integer TypeValue) {
		effectTypemk2 = TypeValue ;
	}

	public Integer geteffectDelaymk2() {
		return effectDelaymk2;
	}

	public void seteffectDelaymk2(Integer Delaymk2) {
		effectDelaymk2 = Delaymk2 ;
	}

	public Integer gethpfCutoffmk2() {
		return hpfCutoffmk2;
	}

	/**
	 * Despite the Delay wording in the parameter name, the value is stored in hpfCutoffmk2. The
	 * same parameter name is reused by setlpfCutoffmk2, which writes lpfCutoffmk2.
	 */
	public void sethpfCutoffmk2(Integer DelayCutoffsk) {
		hpfCutoffmk2 = DelayCutoffsk;
	}

	public Integer getlpfCutoffmk2() {
		return lpfCutoffmk2;
	}

	public void setlpfCutoffmk2(Integer DelayCutoffsk) {
		lpfCutoffmk2 = DelayCutoffsk;
	}

	public Integer geteffectSwitchmk2() {
		return effectSwitchmk2;
	}

	public void seteffectSwitchmk2(Integer SwitchModifymk2) {
		effectSwitchmk2 = SwitchModifymk2;
	}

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

	public Integer geteqSwitchmk2() {
		return eqSwitchmk2;
	}

	/**
	 * SwitchModifymk2 is reused as the parameter name for this setter and all seven EQ gain
	 * setters below. Each one still writes only the field named in its own setter.
	 */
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

	private Integer modemk2;//模式切换
	private Integer monitorVolmk2;//监听音量


	private Integer micVolmk2;//话筒音量
	private Integer musicVolmk2;//伴奏音量
	private Integer liveVolmk2;//干唱音量
	private Integer dodge_enmk2;//躲避开关
	private Integer dodgeThresholdmk2;//躲避阈值
	private Integer dodgeSpeedmk2;//躲避速度
	private Integer dodgeLevelmk2;//躲避等级

	private Integer standardSwitchmk2;
	private Integer auto_poweroffmk2; //自动关机开关
	private Integer auto_poweroff_timemk2;//自动关机时间

	private Integer promptSwitchmk2;//提示音开关
	private Integer autoTouchAppmk2;
	private Integer micSwitchmk2;//话筒开关
	private Integer samplingRatemk2;//采样率

	public Integer getmodemk2() {
		return modemk2;
	}

	public void setmodemk2(Integer Modemk2) {
		modemk2 = Modemk2 ;
	}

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
	public Integer getstandardSwitchmk2() {
		return standardSwitchmk2;
	}

	/**
	 * Despite the DodgeLevelmk2 parameter name, this writes standardSwitchmk2 and leaves
	 * dodgeLevelmk2 alone.
	 */
	public void setstandardSwitchmk2(Integer DodgeLevelmk2) {
		standardSwitchmk2 = DodgeLevelmk2;
	}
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

	public Integer getpromptSwitchmk2() {
		return promptSwitchmk2;
	}

	public void setpromptSwitchmk2(Integer PromptSwitchmk2) {
		promptSwitchmk2 = PromptSwitchmk2;
	}
	public Integer getautoTouchAppmk2() {
		return autoTouchAppmk2;
	}

	/**
	 * Despite the AutoPoweroffTimemk2 parameter name, the value goes to autoTouchAppmk2.
	 * setmicSwitchmk2 below reuses that name and writes micSwitchmk2.
	 */
	public void setautoTouchAppmk2(Integer AutoPoweroffTimemk2) {
		autoTouchAppmk2 = AutoPoweroffTimemk2;
	}
	public Integer getmicSwitchmk2() {
		return micSwitchmk2;
	}

	public void setmicSwitchmk2(Integer AutoPoweroffTimemk2) {
		micSwitchmk2 = AutoPoweroffTimemk2;
	}
	public Integer getsamplingRatemk2() {
		return samplingRatemk2;
	}

	/**
	 * As with every field here, there is no range check, so whatever is passed is kept, including
	 * null.
	 */
	public void setsamplingRatemk2(Integer SamplingRatemk2) {
		samplingRatemk2 = SamplingRatemk2;
	}
}

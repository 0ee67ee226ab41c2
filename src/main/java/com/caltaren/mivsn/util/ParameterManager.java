/*
 * Holds device state for the whole process in one lazily created singleton. That state covers
 * identity strings such as name, firmware and serial number, preset names, key and ID-code
 * strings, USB record and play integers, a set of SettingParameter slots and a nine-byte user
 * parameter array. Callers get the instance through getInstance and then read or replace fields
 * with plain getters and setters, so every caller shares the same values. No setter validates or
 * copies its argument, so arrays and SettingParameter objects are kept by reference. The user
 * parameter array starts as nine bytes of 100, resetUserPara restores that, and UserParaOK
 * range-checks it.
 */
package com.caltaren.mivsn.util;

import com.caltaren.mivsn.model.SettingParameter;

public class ParameterManager {
    /**
     * getInstance synchronizes on this object only while creating the instance.
     */
    private static Object lock=new Object();
    /**
     * getInstance assigns this once and nothing clears it, so the instance lasts as long as the
     * process.
     */
    private static ParameterManager parameterManager;

    private String deviceName;//设备名称
    private String series;//产品系列
    private String manufacturer;//生产厂家
    private String firmware;//固件版本
    private String DspVersion;//Dsp版本
    private String hwversion;//硬件版本
    private String serialNumber;//序列号
    private String battery;//电池电量
    /**
     * setarrStr stores this array as given, and getarrStr hands back that same array, so one
     * caller's edits to its elements are seen by every other caller.
     */
    private String[] arrStr;
    private String[] TexiaoStr;
    private String PresetName1;//预设名1
    private String PresetName2;//预设名2
    private String PresetName3;//预设名3
    private String PreNameStr;//预设名
    /**
     * This general slot is independent of the per-variant slots below, and setting one never
     * changes another.
     */
    private SettingParameter settingParameter;
    private SettingParameter settingParameterX2;//X2
    private SettingParameter settingParameterX2s;//X2s
    private SettingParameter settingParameterMK2;//MK2
    private SettingParameter settingParameterT900;//T900
    private SettingParameter settingParameterT9S;//T9S
    private SettingParameter settingParameterG9;//G9
    private SettingParameter settingParameterG9M;//G9M
    private SettingParameter settingParameterG9Pro;//G9Pro
    private SettingParameter settingParameterG9ProM;//G9ProM
    private SettingParameter settingParameterG8S;//G8S
    private SettingParameter settingParameterG8SM;//G8SM
    private SettingParameter settingParameterGX;//GX

    /**
     * Only getsetkeyinfo and setsetkeyinfo read and write this field, and returnkey is reached
     * only through the returnkeyinfo pair.
     */
    private String key;
    private String returnkey;
    private String idCode;//IDCODE信息
    /**
     * usbrec and usbpl read as 0 until they are set.
     */
    private int usbrec;//USB录音信息
    private int usbpl;//USB播放信息
    /**
     * This holds nine entries that all start at 100. resetUserPara writes index 0 to 8 of whatever
     * array is held at the time, so an array shorter than nine passed to setUserPara makes it
     * throw ArrayIndexOutOfBoundsException.
     */
    private byte[] userPara = {100, 100, 100, 100, 100, 100, 100, 100, 100};

    private ParameterManager() {
    }

    public static ParameterManager getInstance() {
        // The first null check skips the lock once the instance exists. The second check, made
        // inside the lock, stops two threads that both saw null from each creating an instance.
        if (parameterManager == null) {
            synchronized (lock) {
                if (parameterManager == null) {
                    parameterManager = new ParameterManager();
                }
            }
        }
        return parameterManager;
    }

    public String getPresetName1() {
        return PresetName1;
    }

    public void setPresetName1(String presetName1) {
        this.PresetName1 = presetName1;
    }

    public String getPresetName2() {
        return PresetName2;
    }

    public void setPresetName2(String presetName2) {
        this.PresetName2 = presetName2;
    }

    public String getPresetName3() {
        return PresetName3;
    }

    public void setPresetName3(String presetName3) {
        this.PresetName3 = presetName3;
    }

    public void setarrStr(String[] arrStr) {
        this.arrStr = arrStr;
    }

    public String[] getarrStr() {
        return arrStr;
    }

    public String getDeviceName() {
        return deviceName;

    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getHwversion() {
        return hwversion;
    }

    public void setHwversion(String hwversion) {
        this.hwversion = hwversion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public SettingParameter getSettingParameter() {
        return settingParameter;
    }

    public void setSettingParameter(SettingParameter settingParameter) {
        this.settingParameter = settingParameter;
    }


    public SettingParameter getSettingParameterX2() {
        return settingParameterX2;
    }

    public void setSettingParameterX2(SettingParameter settingParameterX2) {
        this.settingParameterX2 = settingParameterX2;
    }

    public SettingParameter getSettingParameterX2s() { return settingParameterX2s; }

    public void setSettingParameterX2s(SettingParameter settingParameterX2s) { this.settingParameterX2s = settingParameterX2s; }

    public SettingParameter getSettingParameterMK2() { return settingParameterMK2; }

    public void setSettingParameterMK2(SettingParameter settingParameterMK2) { this.settingParameterMK2 = settingParameterMK2; }

    public SettingParameter getSettingParameterT9S() { return settingParameterT9S; }

    public void setSettingParameterT9S(SettingParameter settingParameterT9S) { this.settingParameterT9S = settingParameterT9S; }

    public SettingParameter getSettingParameterT900() { return settingParameterT900; }

    public void setSettingParameterT900(SettingParameter settingParameterT900) { this.settingParameterT900 = settingParameterT900; }

    public SettingParameter getSettingParameterG9() { return settingParameterG9; }

    public void setSettingParameterG9(SettingParameter settingParameterG9) { this.settingParameterG9 = settingParameterG9; }

    public SettingParameter getSettingParameterG9M() { return settingParameterG9M; }

    public void setSettingParameterG9M(SettingParameter settingParameterG9M) { this.settingParameterG9M = settingParameterG9M; }

    public SettingParameter getSettingParameterG8S() { return settingParameterG8S; }

    public void setSettingParameterG8S(SettingParameter settingParameterG8S) { this.settingParameterG8S = settingParameterG8S; }

    public SettingParameter getSettingParameterG8SM() { return settingParameterG8SM; }

    public void setSettingParameterG8SM(SettingParameter settingParameterG8SM) { this.settingParameterG8SM = settingParameterG8SM; }

    public SettingParameter getSettingParameterG9Pro() { return settingParameterG9Pro; }

    public void setSettingParameterG9Pro(SettingParameter settingParameterG9Pro) { this.settingParameterG9Pro = settingParameterG9Pro; }

    public SettingParameter getSettingParameterG9ProM() { return settingParameterG9ProM; }

    public void setSettingParameterG9ProM(SettingParameter settingParameterG9ProM) { this.settingParameterG9ProM = settingParameterG9ProM; }

    public SettingParameter getSettingParameterGX() { return settingParameterGX; }

    public void setSettingParameterGX(SettingParameter settingParameterGX) { this.settingParameterGX = settingParameterGX; }
    public String getsetkeyinfo() {
        return key;
    }

    public void setsetkeyinfo(String key) {
        this.key = key;
    }

    public String getreturnkeyinfo() {
        return returnkey;
    }

    public void setreturnkeyinfo(String returnkey) {
        this.returnkey = returnkey;
    }

    public String getidCode() {
        return idCode;
    }

    public void setidCode(String idCode) {
        this.idCode = idCode;
    }

    public int getusbrec() {
        return usbrec;
    }

    public void setusbrec(int usbrec) {
        this.usbrec = usbrec;
    }
    public int getusbpl() {
        return usbpl;
    }

    public void setusbpl(int usbpl) {
        this.usbpl = usbpl;
    }

    public String getPreNameStr() {
        return PreNameStr;
    }

    public void setPreNameStr(String PreNameStr) {
        this.PreNameStr = PreNameStr;
    }

    public String[] getTexiaoStr() {
        return TexiaoStr;
    }

    public void setTexiaoStr(String[] TexiaoStr) {
        this.TexiaoStr = TexiaoStr;
    }

    public String getDspVersion() {
        return DspVersion;
    }

    public void setDspVersion(String DspVersion) {
        this.DspVersion = DspVersion;
    }
    /**
     * This returns the live array, so writes through it change the shared state and what
     * UserParaOK checks.
     */
    public byte[] getUserPara() {
        return userPara;
    }

    public void setUserPara(byte[] userPara) {
        this.userPara = userPara;
    }

    /**
     * The values are written in place rather than into a new array, so references handed out
     * earlier by getUserPara also see the reset values.
     */
    public void resetUserPara() {

        userPara[0] = 100;
        userPara[1] = 100;
        userPara[2] = 100;
        userPara[3] = 100;
        userPara[4] = 100;
        userPara[5] = 100;
        userPara[6] = 100;
        userPara[7] = 100;
        userPara[8] = 100;

    }
    /**
     * Only indices 0 to 6 are tested, each against the inclusive range 0 to 25, and indices 7 and
     * 8 are never looked at. With the initial array this returns false at index 0, because 100 is
     * above 25.
     */
    public boolean UserParaOK() {

        for (byte i = 0; i < 7; i++) {
            if (userPara[i] < 0 || userPara[i] > 25)
                return false;
        }

        return true;
    }
}

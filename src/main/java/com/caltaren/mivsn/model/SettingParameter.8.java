package com.caltaren.mivsn.model;

import java.io.Serializable;

/**
 * Device setting values, held as Integer fields with getter and setter methods.
 */
public class SettingParameter implements Serializable {

    /**
     * All fields are boxed Integers with no initializer, and there is no constructor, so every
     * setting of a new instance is null until a setter runs. Each suffix group (g9, t900, x, xs)
     * keeps its own copy of similar settings, so writing modeg9 leaves modex and modexs unchanged.
     * The class is Serializable and declares no serialVersionUID, so adding, renaming or retyping
     * a field changes the computed stream identity, and data written before the change no longer
     * reads back.
     */
    private Integer modeg9;
    private Integer recVolg9;
    private Integer effectDelayg9;
    private Integer monitorVolg9;
    private Integer musicVolg9;
    private Integer micVolg9;
    private Integer liveVolg9;
    private Integer texiaoVolg9;
    private Integer crackg9;
    private Integer effectToneg9;
    private Integer toneCentg9;
    private Integer dodge_eng9;
    private Integer DenoiseSwitchg9;
    private Integer btPowerSwitchg9;
    private Integer promptSwitchg9;
    private Integer micBackSwitchg9;
    private Integer doubleLiveSwitchg9;
    private Integer stereoMixerSwitchg9;
    private Integer recOrigSwitchg9;
    private Integer vocalCutSwitchg9;
    private Integer micOffSwitchg9;
    private Integer touPingSwitchg9;
    private Integer bassVolg9;
    private Integer midVolg9;
    private Integer playVolt900;
    private Integer eqTonet900;
    private Integer btPowerSwitcht900;
    private Integer stereoMixerSwitcht900;
    private Integer recOrigSwitcht900;
    private Integer vocalCutSwitcht900;
    private Integer touPingSwitcht900;
    private Integer chargeFlagt900;
    private Integer bassVolt900;
    private Integer trebleVolt900;
    private Integer micSelectt900;
    private Integer channel4t900;
    private Integer doubleLiveSwitcht900;
    private Integer micBackSwitcht900;
    private Integer DenoiseSwitcht900;
    private Integer texiaoVolt900;
    private Integer modex;
    private Integer monitorVolx;
    private Integer musicVolx;
    private Integer effectVolx;
    private Integer recordVolx;
    private Integer effectSwitchx;
    private Integer effectTonex;
    private Integer eqTonex;
    private Integer chatModex;
    private Integer singModex;
    private Integer hanmaiModex;
    private Integer customModex;
    private Integer dondge_enx;
    private Integer promptSwitchx;
    private Integer autoTouchAppx;
    private Integer samplingRatex;
    private Integer standardSwitchx;
    private Integer texiaoVolx;
    private Integer micBackSwitchx;
    private Integer texiao1Idx;
    private Integer texiao2Idx;
    private Integer texiao3Idx;
    private Integer texiao4Idx;
    private Integer recVolxs;
    private Integer effectDelayxs;
    private Integer hpfCutoffxs;
    private Integer lpfCutoffxs;
    private Integer monitorVolxs;
    private Integer musicVolxs;
    private Integer effectVolxs;
    private Integer recordVolxs;
    private Integer effectSwitchxs;
    private Integer effectTonexs;
    private Integer eqTonexs;
    private Integer modexs;
    private Integer chatModexs;
    private Integer singModexs;
    private Integer hanmaiModexs;
    private Integer customModexs;
    private Integer dondge_enxs;
    private Integer promptSwitchxs;
    private Integer autoTouchAppxs;
    private Integer samplingRatexs;
    private Integer standardSwitchxs;
    private Integer texiaoVolxs;
    private Integer micBackSwitchxs;
    private Integer texiao1Idxs;
    private Integer texiao2Idxs;
    private Integer texiao3Idxs;
    private Integer texiao4Idxs;
    private Integer doubleLiveSwitchxs;
    private Integer DenoiseSwitchxs;
    private Integer DenoiseThresholdxs;
    private Integer NoiseControlxs;

    public void setmicBackSwitcht900(Integer micBackSwitcht900){
        // Stores the argument as given, null included. No setter here checks the documented
        // ranges; the device limits are enforced, if at all, by whoever builds the value.
        this.micBackSwitcht900 = micBackSwitcht900;
    }

    public Integer getDenoiseSwitcht900() {
        return DenoiseSwitcht900;
    }

    public void setDenoiseSwitcht900(Integer denoiseSwitcht900) {
        // The field name starts with an upper-case D and the parameter with a lower-case d, and
        // Java names are case-sensitive, so this writes the field. If the parameter is renamed to
        // match the field exactly, the line assigns the parameter to itself and the field stays
        // unchanged.
        DenoiseSwitcht900 = denoiseSwitcht900;
    }

    public Integer getdoubleLiveSwitcht900() {
        return doubleLiveSwitcht900;
    }

    public void setdoubleLiveSwitcht900(Integer doubleLiveSwitcht900) {
        this.doubleLiveSwitcht900 = doubleLiveSwitcht900 ;
    }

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
        // Returns the stored Integer itself. Integer is immutable, so a caller cannot change this
        // object through the returned value, but it is null until the setter has run.
        return playVolt900;
    }


    /**
     * 设置伴奏播放音量900
     *
     * @param playVolt900 伴奏播放音量
     */
    public void setPlayVolt900(Integer playVolt900) {
        this.playVolt900 = playVolt900;
    }



    /**
     * 获取音效设置9（暂只用均衡器）,0:pop 1:Country 2:Roads&streets 3:Blues 4:Rock ,5:Classical 6:Jazz 7:Elec Chain，均衡器开启时使用
     *
     * @return eqTonet900
     */
    public Integer getEqTonet900() {
        // Compare this value with equals, or unbox it after a null check. Using == on two Integer
        // objects compares references, which only happens to match for small autoboxed values.
        return eqTonet900;
    }

    /**
     * 设置音效设置9（暂只用均衡器）,0:pop 1:Country 2:Roads&streets 3:Blues 4:Rock ,5:Classical 6:Jazz 7:Elec Chain，均衡器开启时使用
     *
     * @param eqTonet900 音效设置9（暂只用均衡器）,0:pop 1:Country 2:Roads&streets 3:Blues 4:Rock ,5:Classical 6:Jazz 7:Elec Chain，均衡器开启时使用
     */
    public void setEqTonet900(Integer eqTonet900) {
        // Values outside the documented 0 to 7 preset list are stored without complaint.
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
        // The documented range of -12 to 12 is not enforced. A value such as 20 or -30 is kept as
        // is, and what it does depends only on the code that reads it.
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
        this.channel4t900 = channel4t900;
    }

    /**
     * 设置伴唱监听音量<br />
     * （相对于mic0~9）
     */
    public void setmonitorVolx(Integer monitorVolx) {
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
        this.samplingRatex = samplingRatex;
    }

    /**
     * 设置调音台、声卡、伴唱设置x
     */
    public void setstandardSwitchx(Integer standardSwitchx) {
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
        this.texiaoVolx = texiaoVolx;
    }
    /**
     * 通道前置后置设置 0：前置 1：后置
     */
    public void setmicBackSwitchx(Integer micBackSwitchx) {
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
        this.samplingRatexs = samplingRatexs;
    }
    /**
     * 设置调音台、声卡、伴唱设置s
     */
    public void setstandardSwitchxs(Integer standardSwitchxs) {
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
        this.texiaoVolxs = texiaoVolxs;
    }

    /**
     * 通道前置后置设置 0：前置 1：后置
     */
    public void setmicBackSwitchxs(Integer micBackSwitchxs) {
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


    public Integer getdoubleLiveSwitchxs() {
        return doubleLiveSwitchxs;
    }

    public void setdoubleLiveSwitchxs(Integer doubleLiveSwitchxs) {
        this.doubleLiveSwitchxs = doubleLiveSwitchxs;
    }
    public Integer getDenoiseSwitchxs() {
        return DenoiseSwitchxs;
    }

    public void setDenoiseSwitchxs(Integer denoiseSwitchxs) {
        // This works for the same reason as the t900 denoise setter: the field and the parameter
        // differ only in the case of their first letter, so the unqualified name here is the
        // field.
        DenoiseSwitchxs = denoiseSwitchxs;
    }
    public Integer getDenoiseThresholdxs() {
        return DenoiseThresholdxs;
    }

    public void setDenoiseThresholdxs(Integer denoiseThresholdxs) {
        // The unqualified upper-case name is the field, and the lower-case parameter is the new
        // value. Renaming the parameter to the field's exact spelling would turn this into a
        // self-assignment.
        DenoiseThresholdxs = denoiseThresholdxs;
    }

    public Integer getNoiseControlxs() {
        return NoiseControlxs;
    }

    public void setNoiseControlxs(Integer noiseControlxs) {
        // The field is written through its upper-case name. A parameter with the identical name
        // would shadow the field and make this line do nothing.
        NoiseControlxs = noiseControlxs;
    }


    /**
     * 获取模式g9<br />
     * 0：Mic 1：伴奏机 2：伴唱机 3：对唱 4：自定义
     */
    public Integer getmodeg9() {
        // This field is separate from modex and modexs, and its documented value list differs from
        // theirs. The same number therefore names a different mode in each group, so a value
        // should not be copied across groups as is.
        return modeg9;
    }


    /**
     * 设置模式g9<br />
     * 0：Mic 1：伴奏机 2：伴唱机 3：对唱 4：自定义
     */
    public void setmodeg9(Integer modeg9) {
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
        this.micVolg9 = micVolg9;
    }


    /**
     * 获取LINE音量g9<br />
     * 0~10<br />
     * 等于0时声卡LINE关闭
     */
    public Integer getliveVolg9() {
        // The documented rule that LINE is off applies to the value 0, not to null. A caller that
        // unboxes this before the setter has run gets a NullPointerException rather than 0.
        return liveVolg9;
    }


    /**
     * 设置LINE音量g9<br />
     * 0~10<br />
     * 等于0时声卡LINE关闭
     */
    public void setliveVolg9(Integer liveVolg9) {
        this.liveVolg9 = liveVolg9;
    }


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
        this.crackg9 = crackg9;
    }


    /**
     * 获取音效设置g9<br />
     * -1代表无效果挂载    声卡效果器挂载0：粺   1：粪   2：粢
     */
    public Integer geteffectToneg9() {
        // A value of -1 is stored like any other Integer; the setter does not treat it specially.
        // Test it with equals or after unboxing, because a null here means the value was never
        // set, not that nothing is mounted.
        return effectToneg9;
    }


    /**
     * 设置音效设置g9<br />
     * -1代表无效果挂载    声卡效果器挂载0：粺   1：粪   2：粢
     */
    public void seteffectToneg9(Integer effectToneg9) {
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
        // The field name begins with an upper-case D, unlike its getter and setter names, and it
        // is assigned without this. Only the case difference from the parameter keeps this line
        // writing the field.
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
        // The parameter is named setmicOffSwitchg9, which differs from the field, so the value
        // lands in micOffSwitchg9. As with the other setters, null and out-of-range values are
        // stored unchanged.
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
        this.bassVolg9 = bassVolg9;
    }


    /**
     * 获取中音音量g9<br />
     * -12~12 (声卡挂载在主板上有效,此值只用于音量显示)
     */
    public Integer getmidVolg9() {
        return midVolg9;
    }

}

/*
 * Turns the device settings stored in the ParameterManager singleton into a one-element list
 * holding a single map of named values, with one getData method for each of the T9S, T900, G9, G9M
 * and G9Pro parameter sets. Each method reads the current settings object, copies its getters into
 * a HashMap under fixed string keys, and falls back to a map of zeros with the same keys when the
 * manager returns null. The methods share the listItem field and their own settingParameter field,
 * and each call replaces both, so the methods can be called in any order and always reflect what
 * the manager holds at call time. Callers get values back by key, so a key string here and the one
 * a reader looks up must match character for character.
 */
package com.caltaren.mivsn.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.util.ParameterManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A support-library Fragment that also registers as its own click listener and as MainActivity's
 * home-fragment listener; the data-building methods below do not depend on either callback.
 */
public class FragmentHome extends Fragment
        implements View.OnClickListener, MainActivity.onFragmentHomeListener {

    /**
     * Holds the list returned by the most recent getData call; every call assigns a fresh
     * ArrayList, so a list handed out earlier is not changed by a later call to any getData
     * method.
     */
    private ArrayList<HashMap<String, Object>> listItem;
    /**
     * Each field caches the settings object that its getData method last read from
     * ParameterManager; it is overwritten on every call and may be null when the manager had
     * nothing stored for that model.
     */
    private SettingParameter settingParameterT9S, settingParameterT900,
            settingParameterG9, settingParameterG9Pro, settingParameterG9M;
    /**
     * Integer-to-String map created empty with each fragment instance; none of the getData methods
     * read or write it.
     */
    Map<Integer, String> map = new HashMap<>();

    // Each getData* method builds a one-row list from the model's stored settings,
    // or from zero defaults when no settings are stored.
    public ArrayList<HashMap<String, Object>> getDataT9S() {
        // A new list per call keeps the result separate from lists returned by earlier calls,
        // which callers may still hold.
        listItem = new ArrayList<>();
        // Re-read on every call, so settings updated in the manager after an earlier call show up
        // here without any refresh step.
        settingParameterT9S = ParameterManager.getInstance().getSettingParameterT9S();
        HashMap<String, Object> map2;
        // The null check decides between real values and the zero-filled fallback; both branches
        // add exactly one map, so the returned list always has size one.
        if (settingParameterT9S != null) {
            map2 = new HashMap<>();
            map2.put("recVolt9s", settingParameterT9S.getrecVolt9s());
            map2.put("effectWett9s", settingParameterT9S.geteffectWett9s());
            map2.put("effectTypet9s", settingParameterT9S.geteffectTypet9s());
            // The effect delay and the two filter cutoffs are stored one higher than the value
            // exposed here, so a stored 5 becomes 4 and a stored 1 becomes 0; a stored 0 would
            // become -1, which the zero fallback never produces.
            map2.put("effectDelayt9s", settingParameterT9S.geteffectDelayt9s() - 1);
            map2.put("hpfCutofft9s", settingParameterT9S.gethpfCutofft9s() - 1);
            map2.put("lpfCutofft9s", settingParameterT9S.getlpfCutofft9s() - 1);
            map2.put("eqSwitcht9s", settingParameterT9S.geteqSwitcht9s());
            map2.put("eqGain1t9s", settingParameterT9S.geteqGain1t9s());
            map2.put("eqGain2t9s", settingParameterT9S.geteqGain2t9s());
            map2.put("eqGain3t9s", settingParameterT9S.geteqGain3t9s());
            map2.put("eqGain4t9s", settingParameterT9S.geteqGain4t9s());
            map2.put("eqGain5t9s", settingParameterT9S.geteqGain5t9s());
            map2.put("eqGain6t9s", settingParameterT9S.geteqGain6t9s());
            map2.put("eqGain7t9s", settingParameterT9S.geteqGain7t9s());
            map2.put("modet9s", settingParameterT9S.getmodet9s());
            map2.put("monitorVolt9s", settingParameterT9S.getmonitorVolt9s());
            map2.put("musicVolt9s", settingParameterT9S.getmusicVolt9s());
            // The key and the getter differ: the value read from getmicVolt9s is published under
            // effectVolt9s, so readers must look it up by this key.
            map2.put("effectVolt9s", settingParameterT9S.getmicVolt9s());
            // Likewise, the value from getliveVolt9s is published under the key recordVolt9s.
            map2.put("recordVolt9s", settingParameterT9S.getliveVolt9s());
            map2.put("texiaoVolt9s", settingParameterT9S.gettexiaoVolt9s());
            map2.put("playVolt9s", settingParameterT9S.getPlayVolt9s());
            // This key has no model suffix, unlike most keys in this map; getDataT900 writes the
            // same key name, so code that reads both models' maps can use one key for the tone
            // value.
            map2.put("eqTone", settingParameterT9S.getEqTonet9s());
            map2.put("effectSwitcht9s", settingParameterT9S.geteffectSwitcht9s());
            map2.put("crackt9s", settingParameterT9S.getcrackt9s());
            map2.put("effectTonet9s", settingParameterT9S.geteffectTonet9s());
            map2.put("toneCentt9s", settingParameterT9S.gettoneCentt9s());
            map2.put("dodge_ent9s", settingParameterT9S.getdodge_ent9s());
            map2.put("denoiseSwitcht9s", settingParameterT9S.getDenoiseSwitcht9s());
            map2.put("btPowerSwitcht9s", settingParameterT9S.getBtPowerSwitcht9s());
            map2.put("standardSwitcht9s", settingParameterT9S.getstandardSwitcht9s());
            map2.put("promptSwitcht9s", settingParameterT9S.getpromptSwitcht9s());
            map2.put("autoTouchAppt9s", settingParameterT9S.getautoTouchAppt9s());
            map2.put("micBackSwitcht9s", settingParameterT9S.getmicBackSwitcht9s());
            map2.put("doubleLiveSwitcht9s", settingParameterT9S.getdoubleLiveSwitcht9s());
            // From here to trebleVol the keys drop the model suffix even though the getters are
            // model specific; the T900, G9 and G9Pro maps reuse several of these same key names.
            map2.put("stereoMixerSwitch", settingParameterT9S.getStereoMixerSwitcht9s());
            map2.put("recOrigSwitch", settingParameterT9S.getRecOrigSwitcht9s());
            map2.put("vocalCutSwitch", settingParameterT9S.getVocalCutSwitcht9s());
            map2.put("touPingSwitch", settingParameterT9S.getTouPingSwitcht9s());
            map2.put("chargeFlag", settingParameterT9S.getChargeFlagt9s());
            map2.put("bassVol", settingParameterT9S.getBassVolt9s());
            map2.put("trebleVol", settingParameterT9S.getTrebleVolt9s());
            // The two mic48V keys appear only in the T9S map; the T900 map carries micSelectt900
            // in their place.
            map2.put("mic48VSwitch", settingParameterT9S.getMic48VSwitcht9s());
            map2.put("mic48VDetect", settingParameterT9S.getMic48VDetectt9s());
            map2.put("samplingRatet9s", settingParameterT9S.getsamplingRatet9s());
            map2.put("channel4t9s", settingParameterT9S.getChannel4t9s());
            listItem.add(map2);

        } else {
            // The fallback map writes the same 45 keys as the branch above, so a reader can fetch
            // any key without a null check whether or not settings were stored.
            map2 = new HashMap<>();
            map2.put("recVolt9s", 0);
            map2.put("effectWett9s", 0);
            map2.put("effectTypet9s", 0);
            // Unlike the stored branch, the fallback does not subtract one, so the delay and both
            // cutoffs read as 0 here; a stored raw value of 1 and a missing settings object
            // therefore give the same result for these three keys.
            map2.put("effectDelayt9s", 0);
            map2.put("hpfCutofft9s", 0);
            map2.put("lpfCutofft9s", 0);
            map2.put("eqSwitcht9s", 0);
            map2.put("eqGain1t9s", 0);
            map2.put("eqGain2t9s", 0);
            map2.put("eqGain3t9s", 0);
            map2.put("eqGain4t9s", 0);
            map2.put("eqGain5t9s", 0);
            map2.put("eqGain6t9s", 0);
            map2.put("eqGain7t9s", 0);
            map2.put("modet9s", 0);
            map2.put("monitorVolt9s", 0);
            map2.put("musicVolt9s", 0);
            map2.put("effectVolt9s", 0);
            map2.put("recordVolt9s", 0);
            map2.put("texiaoVolt9s", 0);
            map2.put("playVolt9s", 0);
            map2.put("eqTone", 0);
            map2.put("effectSwitcht9s", 0);
            map2.put("crackt9s", 0);
            map2.put("effectTonet9s", 0);
            map2.put("toneCentt9s", 0);
            map2.put("dodge_ent9s", 0);
            map2.put("denoiseSwitcht9s", 0);
            map2.put("btPowerSwitcht9s", 0);
            map2.put("standardSwitcht9s", 0);
            map2.put("promptSwitcht9s", 0);
            map2.put("autoTouchAppt9s", 0);
            map2.put("micBackSwitcht9s", 0);
            map2.put("doubleLiveSwitcht9s", 0);
            map2.put("stereoMixerSwitch", 0);
            map2.put("recOrigSwitch", 0);
            map2.put("vocalCutSwitch", 0);
            map2.put("touPingSwitch", 0);
            map2.put("chargeFlag", 0);
            map2.put("bassVol", 0);
            map2.put("trebleVol", 0);
            map2.put("mic48VSwitch", 0);
            map2.put("mic48VDetect", 0);
            map2.put("samplingRatet9s", 0);
            map2.put("channel4t9s", 0);
            listItem.add(map2);

        }
        // Returns the same object now stored in listItem, so any later call to a getData method
        // reassigns the field but leaves this returned list as it was.
        return listItem;
    }

    public ArrayList<HashMap<String, Object>> getDataT900() {
        // Same pattern as getDataT9S: a fresh one-element list, re-read from the manager, with
        // real values or zeros.
        listItem = new ArrayList<>();
        // Reads the T900 settings and overwrites the cached field; null here selects the
        // zero-filled branch below.
        settingParameterT900 = ParameterManager.getInstance().getSettingParameterT900();
        HashMap<String, Object> map2;
        if (settingParameterT900 != null) {
            map2 = new HashMap<>();
            map2.put("recVolt900", settingParameterT900.getrecVolt900());
            map2.put("effectWett900", settingParameterT900.geteffectWett900());
            map2.put("effectTypet900", settingParameterT900.geteffectTypet900());
            // As in the T9S map, the delay and the two cutoffs are shifted down by one, so a
            // stored 3 becomes 2, while the fallback branch leaves them at 0.
            map2.put("effectDelayt900", settingParameterT900.geteffectDelayt900() - 1);
            map2.put("hpfCutofft900", settingParameterT900.gethpfCutofft900() - 1);
            map2.put("lpfCutofft900", settingParameterT900.getlpfCutofft900() - 1);
            map2.put("eqSwitcht900", settingParameterT900.geteqSwitcht900());
            map2.put("eqGain1t900", settingParameterT900.geteqGain1t900());
            map2.put("eqGain2t900", settingParameterT900.geteqGain2t900());
            map2.put("eqGain3t900", settingParameterT900.geteqGain3t900());
            map2.put("eqGain4t900", settingParameterT900.geteqGain4t900());
            map2.put("eqGain5t900", settingParameterT900.geteqGain5t900());
            map2.put("eqGain6t900", settingParameterT900.geteqGain6t900());
            map2.put("eqGain7t900", settingParameterT900.geteqGain7t900());
            map2.put("modet900", settingParameterT900.getmodet900());
            map2.put("monitorVolt900", settingParameterT900.getmonitorVolt900());
            map2.put("musicVolt900", settingParameterT900.getmusicVolt900());
            // The mic and live volume getters are again published under effectVolt900 and
            // recordVolt900; the keys follow the T9S naming rather than the getter names.
            map2.put("effectVolt900", settingParameterT900.getmicVolt900());
            map2.put("recordVolt900", settingParameterT900.getliveVolt900());
            map2.put("texiaoVolt900", settingParameterT900.gettexiaoVolt900());
            map2.put("playVolt900", settingParameterT900.getPlayVolt900());
            // Shares the unsuffixed key eqTone with the T9S map, along with stereoMixerSwitch
            // through trebleVol below.
            map2.put("eqTone", settingParameterT900.getEqTonet900());
            map2.put("effectSwitcht900", settingParameterT900.geteffectSwitcht900());
            map2.put("crackt900", settingParameterT900.getcrackt900());
            map2.put("effectTonet900", settingParameterT900.geteffectTonet900());
            map2.put("toneCentt900", settingParameterT900.gettoneCentt900());
            map2.put("dodge_ent900", settingParameterT900.getdodge_ent900());
            map2.put("denoiseSwitcht900", settingParameterT900.getDenoiseSwitcht900());
            map2.put("btPowerSwitcht900", settingParameterT900.getBtPowerSwitcht900());
            map2.put("standardSwitcht900", settingParameterT900.getstandardSwitcht900());
            map2.put("promptSwitcht900", settingParameterT900.getpromptSwitcht900());
            map2.put("autoTouchAppt900", settingParameterT900.getautoTouchAppt900());
            map2.put("micBackSwitcht900", settingParameterT900.getmicBackSwitcht900());
            map2.put("doubleLiveSwitcht900", settingParameterT900.getdoubleLiveSwitcht900());
            map2.put("stereoMixerSwitch", settingParameterT900.getStereoMixerSwitcht900());
            map2.put("recOrigSwitch", settingParameterT900.getRecOrigSwitcht900());
            map2.put("vocalCutSwitch", settingParameterT900.getVocalCutSwitcht900());
            map2.put("touPingSwitch", settingParameterT900.getTouPingSwitcht900());
            map2.put("chargeFlag", settingParameterT900.getChargeFlagt900());
            map2.put("bassVol", settingParameterT900.getBassVolt900());
            map2.put("trebleVol", settingParameterT900.getTrebleVolt900());
            // micSelectt900 appears only in this map and stands where the T9S map has its two
            // mic48V keys.
            map2.put("micSelectt900", settingParameterT900.getMicSelectt900());
            map2.put("samplingRatet900", settingParameterT900.getsamplingRatet900());
            map2.put("channel4t900", settingParameterT900.getChannel4t900());
            listItem.add(map2);

        } else {
            // The fallback writes the same 44 keys as the stored branch, all as Integer 0, with no
            // shift on the delay or cutoff keys.
            map2 = new HashMap<>();
            map2.put("recVolt900", 0);
            map2.put("effectWett900", 0);
            map2.put("effectTypet900", 0);
            map2.put("effectDelayt900", 0);
            map2.put("hpfCutofft900", 0);
            map2.put("lpfCutofft900", 0);
            map2.put("eqSwitcht900", 0);
            map2.put("eqGain1t900", 0);
            map2.put("eqGain2t900", 0);
            map2.put("eqGain3t900", 0);
            map2.put("eqGain4t900", 0);
            map2.put("eqGain5t900", 0);
            map2.put("eqGain6t900", 0);
            map2.put("eqGain7t900", 0);
            map2.put("modet900", 0);
            map2.put("monitorVolt900", 0);
            map2.put("musicVolt900", 0);
            map2.put("effectVolt900", 0);
            map2.put("recordVolt900", 0);
            map2.put("texiaoVolt900", 0);
            map2.put("playVolt900", 0);
            map2.put("eqTone", 0);
            map2.put("effectSwitcht900", 0);
            map2.put("crackt900", 0);
            map2.put("effectTonet900", 0);
            map2.put("toneCentt900", 0);
            map2.put("dodge_ent900", 0);
            map2.put("denoiseSwitcht900", 0);
            map2.put("btPowerSwitcht900", 0);
            map2.put("standardSwitcht900", 0);
            map2.put("promptSwitcht900", 0);
            map2.put("autoTouchAppt900", 0);
            map2.put("micBackSwitcht900", 0);
            map2.put("doubleLiveSwitcht900", 0);
            map2.put("stereoMixerSwitch", 0);
            map2.put("recOrigSwitch", 0);
            map2.put("vocalCutSwitch", 0);
            map2.put("touPingSwitch", 0);
            map2.put("chargeFlag", 0);
            map2.put("bassVol", 0);
            map2.put("trebleVol", 0);
            map2.put("micSelectt900", 0);
            map2.put("samplingRatet900", 0);
            map2.put("channel4t900", 0);
            listItem.add(map2);

        }
        // As with the other builders, only one map is ever added, so callers can read element 0
        // without a size check.
        return listItem;

    }

    /**
     * Builds the G9 map, which has a smaller key set than the T-series maps: it has no filter, EQ
     * gain or effect wet and type keys, but adds midVol, LED and charge and USB play-control
     * switches.
     */
    public ArrayList<HashMap<String, Object>> getDataG9() {
        listItem = new ArrayList<>();
        // Reads the G9 settings and overwrites settingParameterG9; a null result leads to the
        // zero-filled branch.
        settingParameterG9 = ParameterManager.getInstance().getSettingParameterG9();
        HashMap<String, Object> map2;
        if (settingParameterG9 != null) {
            map2 = new HashMap<>();
            map2.put("modeg9", settingParameterG9.getmodeg9());
            map2.put("recVolg9", settingParameterG9.getrecVolg9());
            // Only the delay is shifted down by one here, because the G9 map has no cutoff keys; a
            // stored 2 becomes 1 and a stored 0 becomes -1.
            map2.put("effectDelayg9", settingParameterG9.geteffectDelayg9() - 1);
            map2.put("monitorVolg9", settingParameterG9.getmonitorVolg9());
            map2.put("musicVolg9", settingParameterG9.getmusicVolg9());
            // The mic and live volume getters are published under effectVolg9 and recordVolg9,
            // following the same key convention as the T-series maps.
            map2.put("effectVolg9", settingParameterG9.getmicVolg9());
            map2.put("recordVolg9", settingParameterG9.getliveVolg9());
            map2.put("texiaoVolg9", settingParameterG9.gettexiaoVolg9());
            map2.put("crackg9", settingParameterG9.getcrackg9());
            map2.put("effectToneg9", settingParameterG9.geteffectToneg9());
            map2.put("toneCentg9", settingParameterG9.gettoneCentg9());
            map2.put("dodge_eng9", settingParameterG9.getdodge_eng9());
            map2.put("denoiseSwitchg9", settingParameterG9.getdenoiseSwitchg9());
            map2.put("btPowerSwitchg9", settingParameterG9.getbtPowerSwitchg9());
            map2.put("promptSwitchg9", settingParameterG9.getpromptSwitchg9());
            map2.put("micBackSwitchg9", settingParameterG9.getmicBackSwitchg9());
            map2.put("doubleLiveSwitchg9", settingParameterG9.getdoubleLiveSwitchg9());
            // Suffix-free keys from here through ledColor share names with the T-series and G9Pro
            // maps, so a reader keyed only on these names gets each model's own value.
            map2.put("stereoMixerSwitch", settingParameterG9.getstereoMixerSwitchg9());
            map2.put("recOrigSwitch", settingParameterG9.getrecOrigSwitchg9());
            map2.put("vocalCutSwitch", settingParameterG9.getvocalCutSwitchg9());
            // micOffSwitch is written only by the G9 and G9Pro builders; the T-series maps do not
            // contain it.
            map2.put("micOffSwitch", settingParameterG9.getmicOffSwitchg9());
            map2.put("touPingSwitch", settingParameterG9.gettouPingSwitchg9());
            map2.put("bassVol", settingParameterG9.getbassVolg9());
            map2.put("midVol", settingParameterG9.getmidVolg9());
            map2.put("trebleVol", settingParameterG9.gettrebleVolg9());
            map2.put("ledMode", settingParameterG9.getledModeg9());
            map2.put("ledColor", settingParameterG9.getledColorg9());
            map2.put("samplingRateg9", settingParameterG9.getsamplingRateg9());
            map2.put("channel4g9", settingParameterG9.getchannel4g9());
            map2.put("chargeBatSwitchg9", settingParameterG9.getChargeBatSwitchg9());
            map2.put("usbPlayCtrlSwitchg9", settingParameterG9.getUsbPlayCtrlSwitchg9());
            listItem.add(map2);

        } else {
            // The fallback repeats all 31 keys of the stored branch with Integer 0, leaving
            // effectDelayg9 at 0 rather than shifting it.
            map2 = new HashMap<>();
            map2.put("modeg9", 0);
            map2.put("recVolg9", 0);
            map2.put("effectDelayg9", 0);
            map2.put("monitorVolg9", 0);
            map2.put("musicVolg9", 0);
            map2.put("effectVolg9", 0);
            map2.put("recordVolg9", 0);
            map2.put("texiaoVolg9", 0);
            map2.put("crackg9", 0);
            map2.put("effectToneg9", 0);
            map2.put("toneCentg9", 0);
            map2.put("dodge_eng9", 0);
            map2.put("denoiseSwitchg9", 0);
            map2.put("btPowerSwitchg9", 0);
            map2.put("promptSwitchg9", 0);
            map2.put("micBackSwitchg9", 0);
            map2.put("doubleLiveSwitchg9", 0);
            map2.put("stereoMixerSwitch", 0);
            map2.put("recOrigSwitch", 0);
            map2.put("vocalCutSwitch", 0);
            map2.put("micOffSwitch", 0);
            map2.put("touPingSwitch", 0);
            map2.put("bassVol", 0);
            map2.put("midVol", 0);
            map2.put("trebleVol", 0);
            map2.put("ledMode", 0);
            map2.put("ledColor", 0);
            map2.put("samplingRateg9", 0);
            map2.put("channel4g9", 0);
            map2.put("chargeBatSwitchg9", 0);
            map2.put("usbPlayCtrlSwitchg9", 0);
            listItem.add(map2);

        }
        return listItem;

    }

    /**
     * Builds the smallest map, with a single modeg9m entry; the one-element list shape matches the
     * other builders so callers can treat all models alike.
     */
    public ArrayList<HashMap<String, Object>> getDataG9M() {
        listItem = new ArrayList<>();
        // Reads the G9M settings and overwrites settingParameterG9M; when none are stored the mode
        // is reported as 0.
        settingParameterG9M = ParameterManager.getInstance().getSettingParameterG9M();
        HashMap<String, Object> map2;
        if (settingParameterG9M != null) {
            map2 = new HashMap<>();
            // No offset is applied here, so the stored mode value is passed through unchanged.
            map2.put("modeg9m", settingParameterG9M.getModeg9m());
            listItem.add(map2);

        } else {
            map2 = new HashMap<>();
            // A missing settings object yields mode 0, which readers cannot tell apart from a
            // stored mode of 0.
            map2.put("modeg9m", 0);
            listItem.add(map2);

        }
        return listItem;

    }

    /**
     * Builds the G9Pro map, which has the G9 key set apart from toneCent and channel4, and adds
     * play volume, frequency-shift mode and a group of vocal-cut and playback keys.
     */
    public ArrayList<HashMap<String, Object>> getDataG9Pro() {
        listItem = new ArrayList<>();
        // Reads the G9Pro settings and overwrites the cached field; null selects the zero-filled
        // branch below.
        settingParameterG9Pro = ParameterManager.getInstance().getSettingParameterG9Pro();
        HashMap<String, Object> map2;
        if (settingParameterG9Pro != null) {
            map2 = new HashMap<>();
            map2.put("modeg9pro", settingParameterG9Pro.getmodeg9pro());
            map2.put("recVolg9pro", settingParameterG9Pro.getrecVolg9pro());
            // Like the other models, the delay is exposed one lower than stored, so a stored 4
            // becomes 3, while the fallback reports 0.
            map2.put("effectDelayg9pro", settingParameterG9Pro.geteffectDelayg9pro() - 1);
            map2.put("monitorVolg9pro", settingParameterG9Pro.getmonitorVolg9pro());
            map2.put("musicVolg9pro", settingParameterG9Pro.getmusicVolg9pro());
            // playVolg9pro is separate from the mic and live volumes, which are again published
            // under effectVolg9pro and recordVolg9pro.
            map2.put("playVolg9pro", settingParameterG9Pro.getplayVolg9pro());
            map2.put("effectVolg9pro", settingParameterG9Pro.getmicVolg9pro());
            map2.put("recordVolg9pro", settingParameterG9Pro.getliveVolg9pro());
            map2.put("texiaoVolg9pro", settingParameterG9Pro.gettexiaoVolg9pro());
            map2.put("crackg9pro", settingParameterG9Pro.getcrackg9pro());
            map2.put("effectToneg9pro", settingParameterG9Pro.geteffectToneg9pro());
            map2.put("dodge_eng9pro", settingParameterG9Pro.getdodge_eng9pro());
            map2.put("denoiseSwitchg9pro", settingParameterG9Pro.getdenoiseSwitchg9pro());
            // freqShiftModeg9pro is written only by this builder and has no counterpart in the
            // other maps.
            map2.put("freqShiftModeg9pro", settingParameterG9Pro.getfreqShiftModeg9pro());
            map2.put("btPowerSwitchg9pro", settingParameterG9Pro.getbtPowerSwitchg9pro());
            map2.put("promptSwitchg9pro", settingParameterG9Pro.getpromptSwitchg9pro());
            map2.put("micBackSwitchg9pro", settingParameterG9Pro.getmicBackSwitchg9pro());
            map2.put("doubleLiveSwitchg9pro", settingParameterG9Pro.getdoubleLiveSwitchg9pro());
            map2.put("stereoMixerSwitch", settingParameterG9Pro.getstereoMixerSwitchg9pro());
            map2.put("recOrigSwitch", settingParameterG9Pro.getrecOrigSwitchg9pro());
            map2.put("vocalCutSwitch", settingParameterG9Pro.getvocalCutSwitchg9pro());
            map2.put("micOffSwitch", settingParameterG9Pro.getmicOffSwitchg9pro());
            map2.put("touPingSwitch", settingParameterG9Pro.gettouPingSwitchg9pro());
            map2.put("bassVol", settingParameterG9Pro.getbassVolg9pro());
            map2.put("midVol", settingParameterG9Pro.getmidVolg9pro());
            map2.put("trebleVol", settingParameterG9Pro.gettrebleVolg9pro());
            map2.put("ledMode", settingParameterG9Pro.getledModeg9pro());
            map2.put("ledColor", settingParameterG9Pro.getledColorg9pro());
            map2.put("samplingRateg9pro", settingParameterG9Pro.getsamplingRateg9pro());
            map2.put("chargeBatSwitchg9pro", settingParameterG9Pro.getChargeBatSwitchg9pro());
            map2.put("usbPlayCtrlSwitchg9pro", settingParameterG9Pro.getUsbPlayCtrlSwitchg9pro());

            // These five keys end in 9pro rather than g9pro, so readers must use exactly these
            // spellings; the getters they read from are spelled differently.
            map2.put("vocalCutChannel9pro", settingParameterG9Pro.getvocalCutChannelg9pro());
            map2.put("vocalCutDamp9pro", settingParameterG9Pro.getvocalCutDampg9pro());
            map2.put("playAdd9pro", settingParameterG9Pro.getplayAddg9pro());
            map2.put("playRev9pro", settingParameterG9Pro.getplayRevg9pro());
            map2.put("houyin9pro", settingParameterG9Pro.getHouyin9pro());

            listItem.add(map2);
        } else {
            // The fallback writes all 36 keys of the stored branch, including the five 9pro keys,
            // each as Integer 0.
            map2 = new HashMap<>();
            map2.put("modeg9pro", 0);
            map2.put("recVolg9pro", 0);
            map2.put("effectDelayg9pro", 0);
            map2.put("monitorVolg9pro", 0);
            map2.put("musicVolg9pro", 0);
            map2.put("playVolg9pro", 0);
            map2.put("effectVolg9pro", 0);
            map2.put("recordVolg9pro", 0);
            map2.put("texiaoVolg9pro", 0);
            map2.put("crackg9pro", 0);
            map2.put("effectToneg9pro", 0);
            map2.put("dodge_eng9pro", 0);
            map2.put("denoiseSwitchg9pro", 0);
            map2.put("freqShiftModeg9pro", 0);
            map2.put("btPowerSwitchg9pro", 0);
            map2.put("promptSwitchg9pro", 0);
            map2.put("micBackSwitchg9pro", 0);
            map2.put("doubleLiveSwitchg9pro", 0);
            map2.put("stereoMixerSwitch", 0);
            map2.put("recOrigSwitch", 0);
            map2.put("vocalCutSwitch", 0);
            map2.put("micOffSwitch", 0);
            map2.put("touPingSwitch", 0);
            map2.put("bassVol", 0);
            map2.put("midVol", 0);
            map2.put("trebleVol", 0);
            map2.put("ledMode", 0);
            map2.put("ledColor", 0);
            map2.put("samplingRateg9pro", 0);
            map2.put("chargeBatSwitchg9pro", 0);
            map2.put("usbPlayCtrlSwitchg9pro", 0);
            map2.put("vocalCutChannel9pro", 0);
            map2.put("vocalCutDamp9pro", 0);
            map2.put("playAdd9pro", 0);
            map2.put("playRev9pro", 0);
            map2.put("houyin9pro", 0);
            listItem.add(map2);

        }
        // Returns the single-map list, which is also left in listItem until the next getData call
        // replaces it.
        return listItem;

    }


}

/*
 * Reads per-device setting snapshots from the ParameterManager singleton and flattens each one
 * into a list holding exactly one key/value map, with fixed default values filled in when the
 * manager returns null. It also saves a named preset by appending a JSON object to a JSON array
 * stored under the key "main" in a private SharedPreferences file, where both the file and the set
 * of keys are chosen by checkMode(). Every getData method reassigns the shared listItem field, so
 * the field holds only the most recent result. A save reads the stored array, appends the new
 * entry, shows a toast, commits the array, and then sends message 3 through mHandler, in that
 * order.
 */
package com.caltaren.mivsn.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.model._parameters;
import com.caltaren.mivsn.util.ParameterManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as a view click listener and as MainActivity's home-fragment listener, on top of the data
 * and preset-saving methods shown here.
 */
public class FragmentHome extends Fragment implements View.OnClickListener, MainActivity.onFragmentHomeListener {

	/**
	 * Each snapshot field is overwritten by its own getData method with whatever the manager
	 * returned, null included, and keeps that value until the next call.
	 */
	private SettingParameter settingParameterG8S,settingParameterG9ProM,settingParameterX2,settingParameterX2s,settingParameterG8SM;

	/**
	 * Gets a new list at the start of every getData call, so a list handed out earlier is not
	 * altered by later calls, but the field only references the latest one.
	 */
	private ArrayList<HashMap<String, Object>> listItem;
    
	/**
	 * Cleared to an empty string each time the save dialog is opened through show_save_dialog.
	 */
	private String save_name;

	Map<Integer, String> map = new HashMap<>();

	/**
	 * Returns a one-element list whose map has the single key modeg9prom, taken from the current
	 * G9ProM snapshot or set to 0 when there is none.
	 */
	public ArrayList<HashMap<String, Object>> getDataG9ProM() {
		listItem = new ArrayList<HashMap<String, Object>>();

		settingParameterG9ProM = ParameterManager.getInstance().getSettingParameterG9ProM();

		// A null snapshot still yields a one-element list, so callers can always read index 0
		// without a size check.
		if (settingParameterG9ProM != null) {
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("modeg9prom", settingParameterG9ProM.getModeg9prom());
			
			listItem.add(map);
		} else {
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("modeg9prom", 0);
			
			listItem.add(map);
		}

		return listItem;
	}

	/**
	 * Builds a one-element list with 31 keys from the G8S snapshot, and both branches fill the
	 * same 31 keys. Callers must use these exact key strings, which do not always match the getter
	 * names: effectVolg8s is filled from getmicVolg8s(), recordVolg8s from getliveVolg8s(), and
	 * several keys such as bassVol and ledColor have no g8s suffix.
	 */
	public ArrayList<HashMap<String, Object>> getDataG8S() {
		listItem = new ArrayList<HashMap<String, Object>>();

		settingParameterG8S = ParameterManager.getInstance().getSettingParameterG8S();

		if (settingParameterG8S != null) {
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("modeg8s", settingParameterG8S.getmodeg8s());
			map.put("recVolg8s", settingParameterG8S.getrecVolg8s());
			map.put("effectDelayg8s", settingParameterG8S.geteffectDelayg8s());
			map.put("monitorVolg8s", settingParameterG8S.getmonitorVolg8s());
			map.put("musicVolg8s", settingParameterG8S.getmusicVolg8s());
			map.put("effectVolg8s", settingParameterG8S.getmicVolg8s());
			map.put("recordVolg8s", settingParameterG8S.getliveVolg8s());
			map.put("texiaoVolg8s", settingParameterG8S.gettexiaoVolg8s());
			map.put("crackg8s", settingParameterG8S.getcrackg8s());
			map.put("effectToneg8s", settingParameterG8S.geteffectToneg8s());
			map.put("toneCentg8s", settingParameterG8S.gettoneCentg8s());
			map.put("dodge_eng8s", settingParameterG8S.getdodge_eng8s());
			
			map.put("denoiseSwitchg8s", settingParameterG8S.getdenoiseSwitchg8s());
			map.put("btPowerSwitchg8s", settingParameterG8S.getbtPowerSwitchg8s());
			map.put("promptSwitchg8s", settingParameterG8S.getpromptSwitchg8s());
			map.put("micBackSwitchg8s", settingParameterG8S.getmicBackSwitchg8s());
			map.put("doubleLiveSwitchg8s", settingParameterG8S.getdoubleLiveSwitchg8s());
			map.put("stereoMixerSwitch", settingParameterG8S.getstereoMixerSwitchg8s());
			map.put("recOrigSwitch", settingParameterG8S.getrecOrigSwitchg8s());
			map.put("vocalCutSwitch", settingParameterG8S.getvocalCutSwitchg8s());
			map.put("micOffSwitch", settingParameterG8S.getmicOffSwitchg8s());
			map.put("touPingSwitch", settingParameterG8S.gettouPingSwitchg8s());
			map.put("bassVol", settingParameterG8S.getbassVolg8s());
			map.put("midVol", settingParameterG8S.getmidVolg8s());
			map.put("trebleVol", settingParameterG8S.gettrebleVolg8s());
			map.put("ledMode", settingParameterG8S.getledModeg8s());
			map.put("ledColor", settingParameterG8S.getledColorg8s());
			
			map.put("samplingRateg8s", settingParameterG8S.getsamplingRateg8s());
			map.put("channel4g8s", settingParameterG8S.getchannel4g8s());
			
			map.put("chargeBatSwitchg8s", settingParameterG8S.getChargeBatSwitchg8s());
			map.put("usbPlayCtrlSwitchg8s", settingParameterG8S.getUsbPlayCtrlSwitchg8s());
			
			listItem.add(map);
		} else {
			// Without a snapshot, all 31 keys are set to the Integer 0, so a lookup of any key
			// used above returns 0 rather than null.
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("modeg8s", 0);
			map.put("recVolg8s", 0);
			map.put("effectDelayg8s", 0);
			map.put("monitorVolg8s", 0);
			map.put("musicVolg8s", 0);
			map.put("effectVolg8s", 0);
			map.put("recordVolg8s", 0);
			map.put("texiaoVolg8s", 0);
			map.put("crackg8s", 0);
			map.put("effectToneg8s", 0);
			map.put("toneCentg8s", 0);
			map.put("dodge_eng8s", 0);
			
			map.put("denoiseSwitchg8s", 0);
			map.put("btPowerSwitchg8s", 0);
			map.put("promptSwitchg8s", 0);
			map.put("micBackSwitchg8s", 0);
			map.put("doubleLiveSwitchg8s", 0);
			map.put("stereoMixerSwitch", 0);
			map.put("recOrigSwitch", 0);
			map.put("vocalCutSwitch", 0);
			map.put("micOffSwitch", 0);
			map.put("touPingSwitch", 0);
			map.put("bassVol", 0);
			map.put("midVol", 0);
			map.put("trebleVol", 0);
			map.put("ledMode", 0);
			map.put("ledColor", 0);
			
			map.put("samplingRateg8s", 0);
			map.put("channel4g8s", 0);
			
			map.put("chargeBatSwitchg8s", 0);
			map.put("usbPlayCtrlSwitchg8s", 0);
			
			listItem.add(map);
		}

		return listItem;
	}
	
	/**
	 * Same one-key pattern as getDataG9ProM, using the key modeg8sm from the G8SM snapshot, or 0
	 * when the manager has none.
	 */
	public ArrayList<HashMap<String, Object>> getDataG8SM() {
		listItem = new ArrayList<HashMap<String, Object>>();

		settingParameterG8SM = ParameterManager.getInstance().getSettingParameterG8SM();

		if (settingParameterG8SM != null) {
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("modeg8sm", settingParameterG8SM.getModeg8sm());

			listItem.add(map);
		} else {
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("modeg8sm", 0);

			listItem.add(map);
		}

		return listItem;
	}

	/**
	 * Builds a one-element list with 23 keys from the X2 snapshot. The fallback branch fills the
	 * same 23 keys, so the key set does not depend on whether a snapshot exists.
	 */
	public ArrayList<HashMap<String, Object>> getDataX2() {
		listItem = new ArrayList<HashMap<String, Object>>();

		settingParameterX2 = ParameterManager.getInstance().getSettingParameterX2();

		if (settingParameterX2 != null) {
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("modex", settingParameterX2.getmodex());
			map.put("chatModex", settingParameterX2.getchatModex());
			map.put("singModex", settingParameterX2.getsingModex());
			map.put("hanmaiModex", settingParameterX2.gethanmaiModex());
			map.put("customModex", settingParameterX2.getcustomModex());
			map.put("monitorVolx", settingParameterX2.getmonitorVolx());
			map.put("musicVolx", settingParameterX2.getmusicVolx());
			map.put("effectVolx", settingParameterX2.geteffectVolx());
			map.put("recordVolx", settingParameterX2.getrecordVolx());
			map.put("dondge_enx", settingParameterX2.getdondge_enx());
			map.put("effectSwitchx", settingParameterX2.geteffectSwitchx());
			map.put("effectTonex", settingParameterX2.geteffectTonex());
			map.put("eqTonex", settingParameterX2.geteqTonex());
			map.put("autoTouchAppx", settingParameterX2.getautoTouchAppx());
			map.put("samplingRatex", settingParameterX2.getsamplingRatex());
			map.put("promptSwitchx", settingParameterX2.getpromptSwitchx());//提示音开关
			
			map.put("micBackSwitchx", settingParameterX2.getmicBackSwitchx());//Mic返送开关
			map.put("standardSwitchx", settingParameterX2.getstandardSwitchx());
			
			map.put("texiaoVolx", settingParameterX2.gettexiaoVolx());//特效音量
			map.put("texiao1Idx", settingParameterX2.gettexiao1Idx());//特效1
			map.put("texiao2Idx", settingParameterX2.gettexiao2Idx());//特效2
			map.put("texiao3Idx", settingParameterX2.gettexiao3Idx());//特效3
			map.put("texiao4Idx", settingParameterX2.gettexiao4Idx());//特效4

			listItem.add(map);
		} else {

			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("modex", 0);
			map.put("chatModex", 0);
			map.put("singModex", 0);
			map.put("hanmaiModex", 0);
			map.put("customModex", 0);
			map.put("monitorVolx", 0);
			map.put("musicVolx", 0);
			map.put("effectVolx", 0);
			map.put("recordVolx", 0);
			map.put("dondge_enx", 0);
			map.put("effectSwitchx", 0);
			map.put("effectTonex", 0);
			map.put("eqTonex", 0);
			map.put("autoTouchAppx", 0);
			// Unlike the other fallback keys, samplingRatex, micBackSwitchx and standardSwitchx
			// default to -1 instead of 0.
			map.put("samplingRatex", -1);
			map.put("promptSwitchx", 0);//提示音开关
			
			map.put("micBackSwitchx", -1);//Mic返送开关
			map.put("standardSwitchx", -1);
			
			map.put("texiaoVolx", 0);//特效音量
			map.put("texiao1Idx", 0);//特效1
			map.put("texiao2Idx", 0);//特效2
			map.put("texiao3Idx", 0);//特效3
			map.put("texiao4Idx", 0);//特效4

			listItem.add(map);
		}

		return listItem;
	}

	/**
	 * Builds a one-element list with 31 keys from the X2s snapshot, including the filter cutoffs
	 * and denoise settings that the X2 map lacks. Both branches fill the same 31 keys.
	 */
	public ArrayList<HashMap<String, Object>> getDataX2s() {
		listItem = new ArrayList<HashMap<String, Object>>();

		settingParameterX2s = ParameterManager.getInstance().getSettingParameterX2s();

		if (settingParameterX2s != null) {
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("recVolxs", settingParameterX2s.getrecVolxs());
			map.put("effectDelayxs", settingParameterX2s.geteffectDelayxs());
			map.put("hpfCutoffxs", settingParameterX2s.gethpfCutoffxs());
			map.put("lpfCutoffxs", settingParameterX2s.getlpfCutoffxs());
			map.put("modexs", settingParameterX2s.getmodexs());
			map.put("chatModexs", settingParameterX2s.getchatModexs());
			map.put("singModexs", settingParameterX2s.getsingModexs());
			map.put("hanmaiModexs", settingParameterX2s.gethanmaiModexs());
			map.put("customModexs", settingParameterX2s.getcustomModexs());
			map.put("monitorVolxs", settingParameterX2s.getmonitorVolxs());
			map.put("musicVolxs", settingParameterX2s.getmusicVolxs());
			map.put("effectVolxs", settingParameterX2s.geteffectVolxs());
			map.put("recordVolxs", settingParameterX2s.getrecordVolxs());
			map.put("dondge_enxs", settingParameterX2s.getdondge_enxs());
			map.put("effectSwitchxs", settingParameterX2s.geteffectSwitchxs());
			map.put("effectTonexs", settingParameterX2s.geteffectTonexs());
			map.put("eqTonexs", settingParameterX2s.geteqTonexs());
			map.put("autoTouchAppxs", settingParameterX2s.getautoTouchAppxs());
			map.put("samplingRatexs", settingParameterX2s.getsamplingRatexs());
			map.put("promptSwitchxs", settingParameterX2s.getpromptSwitchxs());
			map.put("micBackSwitchxs", settingParameterX2s.getmicBackSwitchxs());

			map.put("standardSwitchxs", settingParameterX2s.getstandardSwitchxs());

			map.put("texiaoVolxs", settingParameterX2s.gettexiaoVolxs());
			map.put("texiao1Idxs", settingParameterX2s.gettexiao1Idxs());
			map.put("texiao2Idxs", settingParameterX2s.gettexiao2Idxs());
			map.put("texiao3Idxs", settingParameterX2s.gettexiao3Idxs());
			map.put("texiao4Idxs", settingParameterX2s.gettexiao4Idxs());
			
			map.put("doubleLiveSwitchxs", settingParameterX2s.getdoubleLiveSwitchxs());//双channel直播开关
			
			map.put("denoiseSwitchxs", settingParameterX2s.getDenoiseSwitchxs());//噪音门
			map.put("denoiseThresholdxs", settingParameterX2s.getDenoiseThresholdxs());//噪音门阈值
			map.put("noiseControlxs", settingParameterX2s.getNoiseControlxs());//噪音控制	

			listItem.add(map);
		} else {

			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("recVolxs", 0);
			map.put("effectDelayxs", 0);
			map.put("hpfCutoffxs", 0);
			map.put("lpfCutoffxs", 0);
			map.put("modexs", 0);
			map.put("chatModexs", 0);
			map.put("singModexs", 0);
			map.put("hanmaiModexs", 0);
			map.put("customModexs", 0);
			map.put("monitorVolxs", 0);
			map.put("musicVolxs", 0);
			map.put("effectVolxs", 0);
			map.put("recordVolxs", 0);
			map.put("dondge_enxs", 0);
			map.put("effectSwitchxs", 0);
			map.put("effectTonexs", 0);
			map.put("eqTonexs", 0);
			map.put("autoTouchAppxs", 0);
			// Same as the X2 fallback: samplingRatexs, micBackSwitchxs and standardSwitchxs get -1
			// while every other key gets 0.
			map.put("samplingRatexs", -1);
			map.put("promptSwitchxs", 0);
			map.put("micBackSwitchxs", -1);
			map.put("standardSwitchxs", -1);

			map.put("texiaoVolxs", 0);
			map.put("texiao1Idxs", 0);
			map.put("texiao2Idxs", 0);
			map.put("texiao3Idxs", 0);
			map.put("texiao4Idxs", 0);
			
			map.put("doubleLiveSwitchxs", 0);//双channel直播开关
			
			map.put("denoiseSwitchxs", 0);//噪音门
			map.put("denoiseThresholdxs", 0);//噪音门阈值
			map.put("noiseControlxs", 0);//噪音控制	

			listItem.add(map);

		}

		return listItem;
	}

	/**
	 * Resets save_name to an empty string and then calls show_alert_dialog. The method returns
	 * "OK" as soon as that call returns, so the result says nothing about whether a preset was
	 * actually saved.
	 */
	public String show_save_dialog(final _parameters parameters, final Activity ac) {
		save_name = "";

		show_alert_dialog(parameters, ac);

		return "OK";
	}

	/**
	 * Appends the given parameters as one new preset to the array for the current mode. Mode 0
	 * writes to HARDWARE_PARAMETERS, 2 to HARDWARE_PARAMETERS_MK2, 3 to HARDWARE_PARAMETERS_X2, 4
	 * to HARDWARE_PARAMETERS_T9S and 5 to HARDWARE_PARAMETERS_T900, and any other value, such as
	 * 1, saves nothing. checkMode() is called again in each test, so with mode 5 it runs five
	 * times before the T900 branch is entered.
	 */
	public void save_parameters(_parameters parameters, Activity activity) {
		if (checkMode() == 0) {
			SharedPreferences sharedPreferences = activity.getSharedPreferences("HARDWARE_PARAMETERS", Context.MODE_PRIVATE);

			// When nothing is stored yet, the "[]" default parses to an empty array, so the first
			// save produces a one-element array.
			String json = sharedPreferences.getString("main", "[]");

			try {
				// A stored string that is not a valid JSON array makes this constructor throw
				// JSONException, which jumps straight to the catch block.
				JSONArray array = new JSONArray(json);

				JSONObject obj_parameter = new JSONObject();

				obj_parameter.put("master_volume", parameters.master_volume);
				// music_volume is always written as the literal 123 and does not come from
				// parameters.
				obj_parameter.put("music_volume", 123);
				// The name is stored as given and is not compared with existing entries, so saving
				// "A" twice leaves two separate objects named "A" in the array.
				obj_parameter.put("name", parameters.name);

				obj_parameter.put("monitorvol", parameters.monitorvol);
				obj_parameter.put("musicvol", parameters.musicvol);
				obj_parameter.put("effectvol", parameters.effectvol);
				obj_parameter.put("livevol", parameters.livevol);
				obj_parameter.put("effectstate", parameters.effectstate);
				obj_parameter.put("accompany", parameters.accompany);
				obj_parameter.put("recvol", parameters.recvol);
				obj_parameter.put("effectwet", parameters.effectwet);
				obj_parameter.put("effecttype", parameters.effecttype);
				obj_parameter.put("effectdelay", parameters.effectdelay);
				obj_parameter.put("effectswitch", parameters.effectswitch);
				obj_parameter.put("effecttone", parameters.effecttone);
				obj_parameter.put("tonecent", parameters.tonecent);
				obj_parameter.put("effectpitch", parameters.effectpitch);

				obj_parameter.put("dondge_en", parameters.dondge_en);
				obj_parameter.put("dodgeThreshold", parameters.dodgeThreshold);
				obj_parameter.put("dodgeSpeed", parameters.dodgeSpeed);
				obj_parameter.put("dodgeLevel", parameters.dodgeLevel);
				obj_parameter.put("auto_poweroff", parameters.auto_poweroff);
				obj_parameter.put("auto_poweroff_time", parameters.auto_poweroff_time);
				obj_parameter.put("eqswitch", parameters.eqswitch);
				obj_parameter.put("eqgain1", parameters.eqgain1);
				obj_parameter.put("eqgain2", parameters.eqgain2);
				obj_parameter.put("eqgain3", parameters.eqgain3);
				obj_parameter.put("eqgain4", parameters.eqgain4);
				obj_parameter.put("eqgain5", parameters.eqgain5);
				obj_parameter.put("eqgain6", parameters.eqgain6);
				obj_parameter.put("eqgain7", parameters.eqgain7);

				obj_parameter.put("hpfCutoff", parameters.hpfCutoff);
				obj_parameter.put("lpfCutoff", parameters.lpfCutoff);

				// The new preset goes at the end of the array. For example, with two presets
				// already stored it becomes index 2 and the array length becomes 3.
				array.put(obj_parameter);

				// The toast is shown before the editor is created and committed, so it appears
				// before the array is written back.
				Toast.makeText(activity, "参数保存成功", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor edt = sharedPreferences.edit();
				edt.putString("main", array.toString());
				// commit() writes synchronously on the calling thread, and its boolean result is
				// not checked here. The whole array is rewritten under "main", replacing the
				// previous string.
				edt.commit();

				// Message 3 is sent only after commit() has returned, so it follows the write of
				// the new array. The same send ends every branch.
				mHandler.sendEmptyMessage(3);
			} catch (JSONException e) {

				// If parsing or put fails, the new preset is not stored, no toast is shown and
				// message 3 is not sent. The stored array keeps its old contents.
				e.printStackTrace();
			}
		} else if (checkMode() == 2) {
			// The MK2 preset stores the name plus mk2-suffixed fields, and leaves out
			// master_volume, music_volume and the dodge and auto-poweroff keys of mode 0.
			SharedPreferences sharedPreferences = activity.getSharedPreferences("HARDWARE_PARAMETERS_MK2", Context.MODE_PRIVATE);

			String json = sharedPreferences.getString("main", "[]");

			try {
				JSONArray array = new JSONArray(json);

				JSONObject obj_parameter = new JSONObject();

				obj_parameter.put("name", parameters.name);

				obj_parameter.put("recvolmk2", parameters.recvolmk2);
				obj_parameter.put("effectwetmk2", parameters.effectwetmk2);
				obj_parameter.put("effecttypemk2", parameters.effecttypemk2);
				obj_parameter.put("effectdelaymk2", parameters.effectdelaymk2);

				obj_parameter.put("hpfCutoffmk2", parameters.hpfCutoffmk2);
				obj_parameter.put("lpfCutoffmk2", parameters.lpfCutoffmk2);

				obj_parameter.put("effectswitchmk2", parameters.effectswitchmk2);
				obj_parameter.put("crackmk2", parameters.crackmk2);
				obj_parameter.put("effecttonemk2", parameters.effecttonemk2);
				obj_parameter.put("tonecentmk2", parameters.tonecentmk2);

				obj_parameter.put("eqswitchmk2", parameters.eqswitchmk2);
				obj_parameter.put("eqgain1mk2", parameters.eqgain1mk2);
				obj_parameter.put("eqgain2mk2", parameters.eqgain2mk2);
				obj_parameter.put("eqgain3mk2", parameters.eqgain3mk2);
				obj_parameter.put("eqgain4mk2", parameters.eqgain4mk2);
				obj_parameter.put("eqgain5mk2", parameters.eqgain5mk2);
				obj_parameter.put("eqgain6mk2", parameters.eqgain6mk2);
				obj_parameter.put("eqgain7mk2", parameters.eqgain7mk2);
				array.put(obj_parameter);

				Toast.makeText(activity, "参数保存成功", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor edt = sharedPreferences.edit();
				edt.putString("main", array.toString());
				edt.commit();

				mHandler.sendEmptyMessage(3);

			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (checkMode() == 3) {

			// The X2 preset holds only the name, record volume, effect delay and the two filter
			// cutoffs.
			SharedPreferences sharedPreferences = activity.getSharedPreferences("HARDWARE_PARAMETERS_X2", Context.MODE_PRIVATE);
			String json = sharedPreferences.getString("main", "[]");
			try {
				JSONArray array = new JSONArray(json);
				JSONObject obj_parameter = new JSONObject();
				obj_parameter.put("name", parameters.name);

				// The JSON keys here differ from the field names: parameters.recvolx is stored as
				// recVolx2, so anything reading these presets must use the x2-suffixed keys.
				obj_parameter.put("recVolx2", parameters.recvolx);
				obj_parameter.put("effectDelayx2", parameters.effectdelayx);

				obj_parameter.put("hpfCutoffx2", parameters.hpfCutoffx);
				obj_parameter.put("lpfCutoffx2", parameters.lpfCutoffx);
				array.put(obj_parameter);

				Toast.makeText(activity, "参数保存成功", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor edt = sharedPreferences.edit();
				edt.putString("main", array.toString());
				edt.commit();
				mHandler.sendEmptyMessage(3);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (checkMode() == 4) {
			// The T9S preset stores the name, effect, filter and seven EQ gain values, all with
			// keys ending in t9s.
			SharedPreferences sharedPreferences = activity.getSharedPreferences("HARDWARE_PARAMETERS_T9S", Context.MODE_PRIVATE);
			String json = sharedPreferences.getString("main", "[]");
			try {
				JSONArray array = new JSONArray(json);
				JSONObject obj_parameter = new JSONObject();
				obj_parameter.put("name", parameters.name);

				obj_parameter.put("recVolt9s", parameters.recVolt9s);
				obj_parameter.put("effectWett9s", parameters.effectWett9s);
				obj_parameter.put("effectTypet9s", parameters.effectTypet9s);
				obj_parameter.put("effectDelayt9s", parameters.effectDelayt9s);
				obj_parameter.put("hpfCutofft9s", parameters.hpfCutofft9s);
				obj_parameter.put("lpfCutofft9s", parameters.lpfCutofft9s);

				obj_parameter.put("eqSwitcht9s", parameters.eqSwitcht9s);
				obj_parameter.put("eqGain1t9s", parameters.eqGain1t9s);
				obj_parameter.put("eqGain2t9s", parameters.eqGain2t9s);
				obj_parameter.put("eqGain3t9s", parameters.eqGain3t9s);
				obj_parameter.put("eqGain4t9s", parameters.eqGain4t9s);
				obj_parameter.put("eqGain5t9s", parameters.eqGain5t9s);
				obj_parameter.put("eqGain6t9s", parameters.eqGain6t9s);
				obj_parameter.put("eqGain7t9s", parameters.eqGain7t9s);
				array.put(obj_parameter);

				Toast.makeText(activity, "参数保存成功", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor edt = sharedPreferences.edit();
				edt.putString("main", array.toString());
				edt.commit();
				mHandler.sendEmptyMessage(3);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (checkMode() == 5) {
			// The T900 branch mirrors the T9S branch key for key, with the t900 suffix and its own
			// preferences file.
			SharedPreferences sharedPreferences = activity.getSharedPreferences("HARDWARE_PARAMETERS_T900", Context.MODE_PRIVATE);
			String json = sharedPreferences.getString("main", "[]");
			try {
				JSONArray array = new JSONArray(json);
				JSONObject obj_parameter = new JSONObject();
				obj_parameter.put("name", parameters.name);

				obj_parameter.put("recVolt900", parameters.recVolt900);
				obj_parameter.put("effectWett900", parameters.effectWett900);
				obj_parameter.put("effectTypet900", parameters.effectTypet900);
				obj_parameter.put("effectDelayt900", parameters.effectDelayt900);
				obj_parameter.put("hpfCutofft900", parameters.hpfCutofft900);
				obj_parameter.put("lpfCutofft900", parameters.lpfCutofft900);

				obj_parameter.put("eqSwitcht900", parameters.eqSwitcht900);
				obj_parameter.put("eqGain1t900", parameters.eqGain1t900);
				obj_parameter.put("eqGain2t900", parameters.eqGain2t900);
				obj_parameter.put("eqGain3t900", parameters.eqGain3t900);
				obj_parameter.put("eqGain4t900", parameters.eqGain4t900);
				obj_parameter.put("eqGain5t900", parameters.eqGain5t900);
				obj_parameter.put("eqGain6t900", parameters.eqGain6t900);
				obj_parameter.put("eqGain7t900", parameters.eqGain7t900);
				array.put(obj_parameter);

				Toast.makeText(activity, "参数保存成功", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor edt = sharedPreferences.edit();
				edt.putString("main", array.toString());
				edt.commit();
				mHandler.sendEmptyMessage(3);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}

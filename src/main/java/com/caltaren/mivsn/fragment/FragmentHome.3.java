/*
 * Shows the home screen's list of device settings and asks the user to upgrade firmware. initView
 * looks up the views through getView() and enables the save text only while UsbHIDHandler reports
 * a connected device. It then uses the value of checkMode(), from 0 to 11, to pick one adapter for
 * list_frame, feeds that adapter a data list, and posts message 1 to mHandler when that list is
 * non-null. getData and getDataMK2 each read a SettingParameter from the ParameterManager
 * singleton and turn it into one HashMap inside a new listItem, or build fixed defaults when
 * nothing is stored. checkV shows a dialog with a single button, which hands the firmware URL,
 * size and release log to MainActivity.UpdateDeviceVersion.
 */
package com.caltaren.mivsn.fragment;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.adapter.G8SMadapter;
import com.caltaren.mivsn.adapter.G8Sadapter;
import com.caltaren.mivsn.adapter.G9Madapter;
import com.caltaren.mivsn.adapter.G9ProMadapter;
import com.caltaren.mivsn.adapter.G9Proadapter;
import com.caltaren.mivsn.adapter.G9adapter;
import com.caltaren.mivsn.adapter.Mk2adapter;
import com.caltaren.mivsn.adapter.T900adapter;
import com.caltaren.mivsn.adapter.T9sadapter;
import com.caltaren.mivsn.adapter.X2adapter;
import com.caltaren.mivsn.adapter.X2sadapter;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.UsbHIDHandler;
import com.caltaren.mivsn.widget.MyListView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Also acts as MainActivity's onFragmentHomeListener and as a click listener, so the activity and
 * the views can call back into this fragment.
 */
public class FragmentHome extends Fragment implements View.OnClickListener, MainActivity.onFragmentHomeListener {
	/**
	 * Serves as the Context for the dialog, the adapters and the UsbHIDHandler lookup, so it must
	 * be set before initView or checkV runs.
	 */
	private MainActivity mainActivity;
	
	private MyListView list_frame; // 设置项展示列表list
	private TextView tv_text; // 设置展示文字区
	private TextView tv_save; // 保存设置按钮
	private ImageView imgV;
	private ImageView Imghome;
	/**
	 * Filled by getData from ParameterManager.getSettingParameter(), and null when no parameters
	 * are stored.
	 */
	private SettingParameter settingParameter; // 参数实例
    /**
     * Filled by getDataMK2 from ParameterManager.getSettingParameterMK2(). It is kept apart from
     * settingParameter because the MK2 getters and keys differ.
     */
    private SettingParameter settingParameterMK2; // 参数实例
	private Myadapter adapter; // 设置项适配器
	private X2adapter adapterX2; //X2适配器
	private Mk2adapter adaptermk2;//MK2适配器
	private X2sadapter adapterx2s;
    private T9sadapter adaptert9s;
    private T900adapter adaptert900;
    private G9adapter adapterg9;
    private G9Madapter adapterg9m;
    private G9Proadapter adapterg9pro;
    private G9ProMadapter adapterg9prom;
    private G8Sadapter adapterg8s;
    private G8SMadapter adapterg8sm;

	Map<Integer, String> map = new HashMap<Integer, String>();
  //提示升级固件，确定后开始更新
	private void checkV(final String urlPath, final int filesize, final String releaseLog){
		// The dialog is built from mainActivity, so this must run while the activity is alive, or
		// show() cannot attach a window.
		final AlertDialog dialog = new AlertDialog.Builder(mainActivity).create();
		final View dialog_view = LayoutInflater.from(mainActivity).inflate(R.layout.alert_loginout, null);
		dialog.setView(dialog_view);
		dialog.show();
		// Called after show() so the window exists. It replaces the view set by setView with a
		// fresh alert_loginout layout, and the findViewById calls below then find txttips and the
		// buttons in that layout.
		dialog.getWindow().setContentView(R.layout.alert_loginout);
		// 提示信息
		final TextView txttips = (TextView) dialog.findViewById(R.id.txttips);
		// The text reads "your version is not the latest, please upgrade the firmware version".
		txttips.setText("您的不是最新版本,请升级固件版本");
		// 确定
		Button btnok = (Button) dialog.findViewById(R.id.btnok);
		btnok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the three checkV arguments through unchanged, then closes the dialog. The
				// download and flashing happen in MainActivity, not here.
				mainActivity.UpdateDeviceVersion(urlPath,filesize,releaseLog);
				dialog.dismiss();
			}
		});
		// 取消
		Button btncancel = (Button) dialog.findViewById(R.id.btncancel);
		// The cancel button is hidden with INVISIBLE, which keeps its space in the layout, and it
		// gets no click listener. That leaves the OK button as the only button on the dialog.
		btncancel.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * 获取显示设置项
	 */
	private void initView() {
		// getView() is null until onCreateView has returned, so initView can only be called after
		// the fragment's view exists.
		this.tv_save = (TextView) getView().findViewById(R.id.home_text_save); // 加载保存栏
		this.tv_text = (TextView) getView().findViewById(R.id.home_tv_text); // 加载设置展示文字
		this.list_frame = (MyListView) getView().findViewById(R.id.list_frame); // 加载listview
		this.imgV = (ImageView) getView().findViewById(R.id.home_imgv_setting);
		this.Imghome = (ImageView) getView().findViewById(R.id.Imghome);

		// 连接设备后显示保存图标并可点击
		if (UsbHIDHandler.getInstance(mainActivity).isfDeviceConnected()) {
			// Visibility is set only in the connected branch, so when disconnected the save text
			// keeps whatever visibility the layout or an earlier call gave it.
			this.tv_save.setVisibility(View.VISIBLE);
			this.tv_save.setBackgroundResource(R.drawable.main_btn_save);
			this.tv_save.setClickable(true);
			this.tv_save.setEnabled(true);
		} else {
			// When disconnected the save text stays on screen but uses the _h background and takes
			// no clicks.
			this.tv_save.setBackgroundResource(R.drawable.main_btn_save_h);
			this.tv_save.setClickable(false);
			this.tv_save.setEnabled(false);
		}
		//根据不同型号显示对应的设置项

        if (checkMode() == 0) {
			// In mode 0 the adapter gets only the activity and no list. getData() is called just
			// below, and as shown it always returns a non-null list holding one map, so message 1
			// is always sent in this mode.
			adapter = new Myadapter(mainActivity);
			list_frame.setAdapter(adapter);
			if (getData() != null) {
				mHandler.sendEmptyMessage(1);
			}
		}else if (checkMode() == 1) {
			// checkMode() is evaluated again for each else-if, and each branch calls its data
			// getter twice, once for the adapter and once for the null check. The adapter keeps
			// the first list, and the second call's result is used only for the null check.
			adapterX2 = new X2adapter(mainActivity, getDataX2());
			list_frame.setAdapter(adapterX2);
			// Message 1 goes to mHandler only when the data getter returns non-null. For example,
			// when checkMode() returns 1 and getDataX2() gives null, the adapter is still set but
			// no message is posted.
			if (getDataX2() != null) {
				mHandler.sendEmptyMessage(1);
			}
		}else if (checkMode() == 2) {
			// getDataMK2 likewise never returns null, so mode 2 always posts message 1.
			adaptermk2 = new Mk2adapter(mainActivity, getDataMK2());
			list_frame.setAdapter(adaptermk2);
			if (getDataMK2() != null) {
				mHandler.sendEmptyMessage(1);
			}
        }else if (checkMode() == 3) {
            adapterx2s = new X2sadapter(mainActivity, getDataX2s());
            list_frame.setAdapter(adapterx2s);
            if (getDataX2s() != null) {
                mHandler.sendEmptyMessage(1);
            }
        }else if (checkMode() == 4) {
            adaptert9s = new T9sadapter(mainActivity, getDataT9S());
            list_frame.setAdapter(adaptert9s);
            if (getDataT9S() != null) {
                mHandler.sendEmptyMessage(1);
            }
        }else if (checkMode() == 5) {
            adaptert900 = new T900adapter(mainActivity, getDataT900());
            list_frame.setAdapter(adaptert900);
            if (getDataT900() != null) {
                mHandler.sendEmptyMessage(1);
            }
        }else if (checkMode() == 6) {
            adapterg9 = new G9adapter(mainActivity, getDataG9());
            list_frame.setAdapter(adapterg9);
            if (getDataG9() != null) {
                mHandler.sendEmptyMessage(1);
            }
        }else if (checkMode() == 7) {
            adapterg9m = new G9Madapter(mainActivity, getDataG9M());
            list_frame.setAdapter(adapterg9m);
            if (getDataG9M() != null) {
                mHandler.sendEmptyMessage(1);
            }
        }else if (checkMode() == 8) {
            adapterg8s = new G8Sadapter(mainActivity, getDataG8S());
            list_frame.setAdapter(adapterg8s);
            if (getDataG8S() != null) {
                mHandler.sendEmptyMessage(1);
            }
        }else if (checkMode() == 9) {
            adapterg8sm = new G8SMadapter(mainActivity, getDataG8SM());
            list_frame.setAdapter(adapterg8sm);
            if (getDataG8SM() != null) {
                mHandler.sendEmptyMessage(1);
            }
        }else if (checkMode() == 10) {
            adapterg9pro = new G9Proadapter(mainActivity, getDataG9Pro());
            list_frame.setAdapter(adapterg9pro);
            if (getDataG9Pro() != null) {
                mHandler.sendEmptyMessage(1);
            }
        }else if (checkMode() == 11) {
            adapterg9prom = new G9ProMadapter(mainActivity, getDataG9ProM());
            list_frame.setAdapter(adapterg9prom);
            if (getDataG9ProM() != null) {
                mHandler.sendEmptyMessage(1);
            }
        }
	}


	@Override
	public void setUserVisibleHint(boolean menuVisible) {
		super.setUserVisibleHint(menuVisible);
	}

	/**
	 * Replaced by a new list on every getData or getDataMK2 call, so it holds the result of
	 * whichever of the two ran last.
	 */
	private ArrayList<HashMap<String, Object>> listItem;

	/**
	 * 
	 * 获取参数列表
	 * 
	 * @return 列表
	 */
	public ArrayList<HashMap<String, Object>> getData() {
		// A new list is built on every call, so callers get one HashMap per call and never a list
		// shared with an earlier caller.
		listItem = new ArrayList<HashMap<String, Object>>();
		// 获取参数值
		settingParameter = ParameterManager.getInstance().getSettingParameter();

		// Stored parameters are copied key by key. Most values pass through as read, while the
		// delay, dodge, auto-power-off time and filter cutoffs are put one lower than stored.
		if (settingParameter != null) { // 已有参数 获取设置
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("monitorVol", settingParameter.getmonitorVol());
			map.put("musicVol", settingParameter.getmusicVol());
			map.put("effectVol", settingParameter.geteffectVol());
			map.put("liveVol", settingParameter.getliveVol());
			map.put("effectState", settingParameter.geteffectState());
			map.put("accompany", settingParameter.getAccompany());
			map.put("recVol", settingParameter.getrecVol());
			map.put("effectWet", settingParameter.geteffectWet());
			map.put("effectType", settingParameter.geteffectType());
			// The stored value is lowered by one before being put in the map. For example, a
			// geteffectDelay() of 3 is put as 2, and a stored 1 is put as 0.
			map.put("effectDelay", settingParameter.geteffectDelay() - 1);
			map.put("effectSwitch", settingParameter.geteffectSwitch());
			map.put("effectTone", settingParameter.geteffectTone());
			map.put("toneCent", settingParameter.gettoneCent());
			map.put("effectPitch", settingParameter.geteffectPitch());
			map.put("dondge_en", settingParameter.getdondge_en());
			// dodgeThreshold, dodgeSpeed and dodgeLevel each go in one lower, so a stored
			// dodgeSpeed of 5 becomes 4 in the map.
			map.put("dodgeThreshold", settingParameter.getdodgeThreshold() - 1);
			map.put("dodgeSpeed", settingParameter.getdodgeSpeed() - 1);
			map.put("dodgeLevel", settingParameter.getdodgeLevel() - 1);
			map.put("auto_poweroff", settingParameter.getauto_poweroff());
			map.put("auto_poweroff_time", settingParameter.getauto_poweroff_time() - 1);
			map.put("eqSwitch", settingParameter.geteqSwitch());
			map.put("eqGain1", settingParameter.geteqGain1());
			map.put("eqGain2", settingParameter.geteqGain2());
			map.put("eqGain3", settingParameter.geteqGain3());
			map.put("eqGain4", settingParameter.geteqGain4());
			map.put("eqGain5", settingParameter.geteqGain5());
			map.put("eqGain6", settingParameter.geteqGain6());
			map.put("eqGain7", settingParameter.geteqGain7());
			// Both cutoffs are shifted down by one in the same way as the delay. For example, a
			// gethpfCutoff() of 2 is put as 1.
			map.put("hpfCutoff", settingParameter.gethpfCutoff() - 1);
			map.put("lpfCutoff", settingParameter.getlpfCutoff() - 1);
			map.put("samplingRate", settingParameter.getsamplingRate());
			map.put("micBackSwitch", settingParameter.getmicBackSwitch());
			map.put("autoTouchApp", settingParameter.getautoTouchApp());
			map.put("doubleLiveSwitchmk1", settingParameter.getdoubleLiveSwitchmk1());
			map.put("denoiseSwitchmk1", settingParameter.getDenoiseSwitchmk1());
			map.put("denoiseThresholdmk1", settingParameter.getDenoiseThresholdmk1());
			map.put("noiseControlmk1", settingParameter.getNoiseControlmk1());

			// The list always holds exactly one map. Each key of that map is one setting, not one
			// row per item.
			listItem.add(map);

		} else { // 无参数 显示默认
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("monitorVol", 0);
			map.put("musicVol", 0);
			map.put("effectVol", 0);
			map.put("liveVol", 0);
			map.put("effectState", 0);
			map.put("accompany", 0);
			// This default branch also puts a dodgeSwitch key, which the stored-parameter branch
			// above does not write. Map readers see that key only when no parameters are stored.
			map.put("dodgeSwitch", 0);
			map.put("recVol", 0);
			map.put("effectWet", 0);
			map.put("effectType", 0);
			map.put("effectDelay", 0);
			map.put("effectSwitch", 0);
			map.put("effectTone", 0);
			map.put("toneCent", 0);
			map.put("effectPitch", 0);
			map.put("dondge_en", 0);
			map.put("dodgeThreshold", 0);
			map.put("dodgeSpeed", 0);
			map.put("dodgeLevel", 0);
			map.put("auto_poweroff", 0);
			map.put("auto_poweroff_time", 0);
			map.put("eqSwitch", 0);
			map.put("eqGain1", 0);
			map.put("eqGain2", 0);
			map.put("eqGain3", 0);
			map.put("eqGain4", 0);
			map.put("eqGain5", 0);
			map.put("eqGain6", 0);
			map.put("eqGain7", 0);
			map.put("hpfCutoff", 0);
			map.put("lpfCutoff", 0);
			// samplingRate, micBackSwitch and autoTouchApp default to -1 rather than 0, so readers
			// can tell "no value" apart from a real 0 for these three keys.
			map.put("samplingRate", -1);
			map.put("micBackSwitch", -1);
			map.put("autoTouchApp", -1);
			map.put("doubleLiveSwitchmk1", 0);
			map.put("denoiseSwitchmk1", 0);
			map.put("denoiseThresholdmk1", 0);
			map.put("noiseControlmk1", 0);

			listItem.add(map);
		}

		return listItem;
	}


	/**
	 *
	 * 获取MK2参数列表
	 *
	 * @return 列表
	 */

	public ArrayList<HashMap<String, Object>> getDataMK2() {
		// Follows the same one-map pattern as getData, but reads the MK2 parameter object and
		// writes keys ending in mk2.
		listItem = new ArrayList<HashMap<String, Object>>();
		// 获取参数值
		settingParameterMK2 = ParameterManager.getInstance().getSettingParameterMK2();
		if (settingParameterMK2 != null) { // 已有参数 获取设置
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("recVolmk2", settingParameterMK2.getrecVolmk2());
			map.put("effectWetmk2", settingParameterMK2.geteffectWetmk2());
			map.put("effectTypemk2", settingParameterMK2.geteffectTypemk2());
			// The effect delay, the two cutoffs, the dodge fields and the auto-power-off time are
			// lowered by one. For example, a stored effectDelaymk2 of 4 is put as 3.
			map.put("effectDelaymk2", settingParameterMK2.geteffectDelaymk2() -1);
			map.put("hpfCutoffmk2", settingParameterMK2.gethpfCutoffmk2() -1);
			map.put("lpfCutoffmk2", settingParameterMK2.getlpfCutoffmk2() -1);
			map.put("effectSwitchmk2", settingParameterMK2.geteffectSwitchmk2());
			map.put("crackmk2", settingParameterMK2.getcrackmk2());
			map.put("effectTonemk2", settingParameterMK2.geteffectTonemk2());
			map.put("toneCentmk2", settingParameterMK2.gettoneCentmk2());
			map.put("eqSwitchmk2", settingParameterMK2.geteqSwitchmk2());

			map.put("eqGain1mk2", settingParameterMK2.geteqGain1mk2());
			map.put("eqGain2mk2", settingParameterMK2.geteqGain2mk2());
			map.put("eqGain3mk2", settingParameterMK2.geteqGain3mk2());
			map.put("eqGain4mk2", settingParameterMK2.geteqGain4mk2());
			map.put("eqGain5mk2", settingParameterMK2.geteqGain5mk2());
			map.put("eqGain6mk2", settingParameterMK2.geteqGain6mk2());
			map.put("eqGain7mk2", settingParameterMK2.geteqGain7mk2());

			map.put("modemk2", settingParameterMK2.getmodemk2());
			map.put("monitorVolmk2", settingParameterMK2.getmonitorVolmk2());
			map.put("musicVolmk2", settingParameterMK2.getmusicVolmk2());
			// The effectVolmk2 key takes getmicVolmk2(), and recordVolmk2 on the next line takes
			// getliveVolmk2(). Anything that reads these keys gets the mic and live volumes under
			// those names.
			map.put("effectVolmk2", settingParameterMK2.getmicVolmk2());
			map.put("recordVolmk2", settingParameterMK2.getliveVolmk2());
			map.put("dodge_enmk2", settingParameterMK2.getdodge_enmk2());
			map.put("dodgeThresholdmk2", settingParameterMK2.getdodgeThresholdmk2() -1);
			map.put("dodgeSpeedmk2", settingParameterMK2.getdodgeSpeedmk2() -1);
			map.put("dodgeLevelmk2", settingParameterMK2.getdodgeLevelmk2() -1);
			map.put("standardSwitchmk2", settingParameterMK2.getstandardSwitchmk2());
			map.put("auto_poweroffmk2", settingParameterMK2.getauto_poweroffmk2());
			map.put("auto_poweroff_timemk2", settingParameterMK2.getauto_poweroff_timemk2() -1);
			map.put("promptSwitchmk2", settingParameterMK2.getpromptSwitchmk2());
			map.put("autoTouchAppmk2", settingParameterMK2.getautoTouchAppmk2());
            map.put("micSwitchmk2", settingParameterMK2.getmicSwitchmk2());


            // The sampling rate and the charge, gesture, mic-back and double-live switches are
            // copied as read. Their defaults below are -1 and not 0.
            map.put("samplingRatemk2", settingParameterMK2.getsamplingRatemk2());
            map.put("chargeSwitchmk2", settingParameterMK2.getchargeSwitchmk2());
            map.put("gestureSwitchmk2", settingParameterMK2.getgestureSwitchmk2());

            map.put("micBackSwitchmk2", settingParameterMK2.getmicBackSwitchmk2());
            map.put("doubleLiveSwitchmk2", settingParameterMK2.getdoubleLiveSwitchmk2());
            map.put("denoiseSwitchmk2", settingParameterMK2.getDenoiseSwitchmk2());
            map.put("denoiseThresholdmk2", settingParameterMK2.getDenoiseThresholdmk2());
            map.put("noiseControlmk2", settingParameterMK2.getNoiseControlmk2());

            // The texiao volume and the six texiao index values are copied without any offset.
            map.put("texiaoVolmk2", settingParameterMK2.gettexiaoVolmk2());
            map.put("texiao1Idxmk2", settingParameterMK2.gettexiao1Idxmk2());
            map.put("texiao2Idxmk2", settingParameterMK2.gettexiao2Idxmk2());
            map.put("texiao3Idxmk2", settingParameterMK2.gettexiao3Idxmk2());
            map.put("texiao4Idxmk2", settingParameterMK2.gettexiao4Idxmk2());
            map.put("texiao5Idxmk2", settingParameterMK2.gettexiao5Idxmk2());
            map.put("texiao6Idxmk2", settingParameterMK2.gettexiao6Idxmk2());




			// As in getData, the single map is wrapped in listItem and returned.
			listItem.add(map);

		} else { // 无参数 显示默认
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("recVolmk2", 0);
			map.put("effectWetmk2", 0);
			map.put("effectTypemk2", 0);
			map.put("effectDelaymk2", 0);
			map.put("hpfCutoffmk2", 0);
			map.put("lpfCutoffmk2", 0);
			map.put("effectSwitchmk2",0);
			map.put("crackmk2", 0);
			map.put("effectTonemk2", 0);
			map.put("toneCentmk2", 0);
			map.put("eqSwitchmk2", 0);
			map.put("eqGain1mk2", 0);
			map.put("eqGain2mk2", 0);
			map.put("eqGain3mk2", 0);
			map.put("eqGain4mk2", 0);
			map.put("eqGain5mk2", 0);
			map.put("eqGain6mk2", 0);
			map.put("eqGain7mk2", 0);
			map.put("modemk2", 0);
			map.put("monitorVolmk2", 0);
			map.put("musicVolmk2", 0);
			map.put("effectVolmk2", 0);
			map.put("recordVolmk2", 0);
			map.put("dodge_enmk2", 0);
			map.put("dodgeThresholdmk2", 0);
			map.put("dodgeSpeedmk2", 0);
			map.put("dodgeLevelmk2", 0);
			map.put("standardSwitchmk2", 0);
			map.put("auto_poweroffmk2", 0);
			map.put("auto_poweroff_timemk2", 0);
			map.put("promptSwitchmk2", 0);
			// autoTouchAppmk2 and the sampling rate, charge, gesture, mic-back and double-live
			// switches default to -1. Every other MK2 key defaults to 0.
			map.put("autoTouchAppmk2", -1);
            map.put("micSwitchmk2", 0);
            map.put("samplingRatemk2", -1);
            map.put("chargeSwitchmk2", -1);
            map.put("gestureSwitchmk2", -1);
            map.put("micBackSwitchmk2", -1);
            map.put("doubleLiveSwitchmk2", -1);
            map.put("denoiseSwitchmk2", 0);
            map.put("denoiseThresholdmk2", 0);
            map.put("noiseControlmk2", 0);
            map.put("texiaoVolmk2", 0);
            map.put("texiao1Idxmk2", 0);
            map.put("texiao2Idxmk2", 0);
            map.put("texiao3Idxmk2", 0);
            map.put("texiao4Idxmk2", 0);
            map.put("texiao5Idxmk2", 0);
            map.put("texiao6Idxmk2", 0);


			listItem.add(map);
		}

		// Returns the list held in the listItem field. A later getData or getDataMK2 call
		// reassigns that field, but this list object is left unchanged.
		return listItem;
	}

}

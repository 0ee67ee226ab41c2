/*
 * Lists the online listening presets for the current device series, filters them by the search
 * box, and lets the user try a preset on the device or save it locally. Background threads fetch
 * the list through ListenService and signal mHandler. mHandler then builds or refreshes
 * ListenAdapter, and the adapter calls back into showListen, ListenListener and
 * ListendownloadListener. Trying a preset copies its non-negative values into the series'
 * SettingParameter and sends it through UsbHIDHandler. Saving checks a name, then appends a JSON
 * object to a SharedPreferences array. The series that ParameterManager reports at each action
 * picks the branch.
 */
package com.caltaren.mivsn.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.ListenActivity;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.adapter.ListenAdapter;
import com.caltaren.mivsn.entity.ListenEntity;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.service.ListenService;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.util.UsbHIDHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The hosting activity must be a ListenActivity, since onActivityCreated casts getActivity() to
 * it. The fragment serves as the adapter's show, listen and download callback.
 */
public class FragmentListening extends Fragment implements
		View.OnClickListener,ListenAdapter.onShowListener,ListenAdapter.onListenListener,
		ListenAdapter.onListendownloadListener {
	private ListView list_listen;
	private ListenActivity mainActivity;
	private ListenAdapter ListenAdapter;
	private EditText listenSerach;
	private ImageView Imglistendel;
	/**
	 * Written by background threads and read by mHandler on the main thread; the latest search
	 * result to arrive replaces the whole list.
	 */
	private ArrayList<ListenEntity> listItem;
	/**
	 * Holds the search text that a query thread captured; it starts empty, so the first load in
	 * initData fetches with an empty query.
	 */
	private String input_info = "";
	/**
	 * Bumped on the main thread in onTextChanged and compared by query threads to tell whether
	 * their result is still the latest one.
	 */
	private volatile int querySeq;
	private ListenService listenService;
	/**
	 * Shared by every save dialog; it holds the filtered name from the last press of the add
	 * button.
	 */
	private String save_name;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragmentlistening, container,
				false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mainActivity = (ListenActivity) getActivity();
		// getView() is non-null only after onCreateView has returned, so the views are looked up
		// here rather than in onCreateView.
		list_listen = (ListView) getView().findViewById(R.id.list_listen);
		listenSerach = (EditText) getView().findViewById(R.id.listenSerach);
		Imglistendel = (ImageView) getView().findViewById(R.id.Imglistendel);
		list_listen.setDivider(new ColorDrawable(Color.GRAY));
		list_listen.setDividerHeight(1);
		// initData runs before the listeners are attached, so the first list load is already
		// queued before any text change can start a search.
		initData();
		initonListener();
	}

	public void initData() {
		listenService = new ListenService();
		// The fetch may throw IOException, so it runs off the main thread. Message 0 is sent only
		// after listItem is set, and a JSONException or IOException sends nothing, leaving the
		// list empty.
		new Thread() {
			public void run() {
				try {
					String mode = ParameterManager.getInstance().getSeries();
					listItem = listenService.getListenList(mode, input_info);
					mHandler.sendEmptyMessage(0);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}.start();
	}

	public void initonListener() {
		listenSerach.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2,
					int arg3) {
				// A new query thread starts on every text change. Threads can finish in any order,
				// and only the result of the latest change sets listItem.
				final int seq = ++querySeq;
				// Taken on the main thread at the moment of the change, so each thread queries
				// exactly the text that started it.
				final String query = s != null ? s.toString() : "";
				new Thread() {
					public void run() {
						try {
							if (listenSerach.getText() != null) {
								// The text is captured at this change, not read at run time.
								input_info = query;
							}
							String mode = ParameterManager.getInstance()
									.getSeries();
							ArrayList<ListenEntity> result = listenService.getListenList(mode,
									query);
							// Example: typing "a" then "ab" gives seq 1 and 2. If the "a" thread
							// finishes last, 1 != querySeq (2), and its result is discarded. A
							// null result is also ignored, which keeps the previous list.
							synchronized (FragmentListening.this) {
								if (result != null && seq == querySeq) {
									listItem = result;
									mHandler.sendEmptyMessage(1);
								}
							}

						} catch (JSONException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				}.start();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear icon shows only while the box holds text.
				if (s.length() == 0) {
					// 隐藏
					Imglistendel.setVisibility(View.GONE);
				} else {
					// 显示
					Imglistendel.setVisibility(View.VISIBLE);
				}
			}
		});

		Imglistendel.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Setting empty text fires onTextChanged, which starts a new query with "" and
				// reloads the unfiltered list.
				listenSerach.setText("");
				
			}
			
		});
	}

	@Override
	public void onClick(View v) {

	}

	/** 查看: the online preset's values in a plain message dialog. */
	@Override
	public void showListen(ListenEntity e) {
		// Fields are printed as raw numbers, including any negative value that ListenListener
		// would skip.
		new AlertDialog.Builder(mainActivity)
				.setTitle(e.getlistename())
				.setMessage("监听音量:" + e.getmonitorvol() + "\n音乐音量:" + e.getmusicvol()
						+ "\n话筒音量:" + e.geteffectvol() + "\n模拟直播音量:" + e.getlivevol()
						+ "\n效果状态:" + e.geteffectstate() + "\n国标港标:" + e.getaccompany()
						+ "\n闪避开关:" + e.getdondge_en() + "\n闪避阈值:" + e.getdodgeThreshold()
						+ "\n闪避速度:" + e.getdodgeSpeed() + "\n闪避等级:" + e.getdodgeLevel()
						+ "\n混响音量:" + e.getrecvol() + "\n湿声音量:" + e.geteffectwet()
						+ "\n混响种类:" + e.geteffecttype() + "\n混响延时:" + e.geteffectdelay()
						+ "\n高通截止:" + e.gethpfCutoff() + "\n低通截止:" + e.getlpfCutoff()
						+ "\n效果选择:" + e.geteffectSwitch() + "\n音调:" + e.geteffecttone()
						+ "\n音分:" + e.gettoneCent() + "\n变调值:" + e.geteffectPitch()
						+ "\nEQ开关:" + e.geteqswitch() + "\nEQ参数:" + e.geteqgain1() + " " + e.geteqgain2()
						+ " " + e.geteqgain3() + " " + e.geteqgain4() + " " + e.geteqgain5()
						+ " " + e.geteqgain6() + " " + e.geteqgain7())
				.setIcon(R.drawable.ic_launcher)
				.create().show();
	}

	/**
	 * Built with the no-argument Handler while the fragment is constructed, so it uses the looper
	 * of that thread. handleMessage therefore runs where the views can be touched.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 0 creates the adapter once and registers this fragment for the adapter's
			// three callbacks. An empty or null list returns without creating an adapter.
			case 0:
				if (listItem == null || listItem.size() == 0) {
					return;
				}
				ListenAdapter = new ListenAdapter(mainActivity, listItem);
				list_listen.setAdapter(ListenAdapter);
				ListenAdapter.setShowListener(FragmentListening.this);
				ListenAdapter.setListendownloadListener(FragmentListening.this);
				ListenAdapter.setListenListener(FragmentListening.this);
				break;
			case 1:
				// Message 1 only refreshes an existing adapter. If the first load came back empty,
				// no adapter exists and search results are dropped here.
				if (ListenAdapter == null) {
					return;
				} else {
					ListenAdapter.updateAapater(listItem);
				}
				break;
			}
		}
	};

	@Override
	public void ListenListener(ListenEntity listenEntity) {
		// The series string picks the branch. MK1 and MK2 send settings, X2 and T9S show a toast
		// and return, and any other value is treated as disconnected.
		String mode = ParameterManager.getInstance().getSeries();
		if (mode.equals("MK1")) {
			SettingParameter settingParameter = ParameterManager.getInstance()
					.getSettingParameter();

			// Each field is copied only when it is >= 0, so a negative value keeps the setting
			// already held by ParameterManager. For example, a musicvol of -1 leaves the current
			// music volume unchanged.
			if (listenEntity.getmonitorvol()>=0) {
				settingParameter.setmonitorVol(listenEntity.getmonitorvol());
			}
			if (listenEntity.getmusicvol()>=0) {
				settingParameter.setmusicVol(listenEntity.getmusicvol());
			}
			if (listenEntity.geteffectvol()>=0) {
				settingParameter.seteffectVol(listenEntity.geteffectvol());
			}
			if (listenEntity.getlivevol()>=0) {
				settingParameter.setliveVol(listenEntity.getlivevol());
			}
			if (listenEntity.geteffectstate()>=0) {
				settingParameter.seteffectState(listenEntity.geteffectstate());
			}
			if (listenEntity.getaccompany()>=0) {
				settingParameter.setAccompany(listenEntity.getaccompany());
			}
			if (listenEntity.getdondge_en()>=0) {
				settingParameter.setdondge_en(listenEntity.getdondge_en());
			}
			if (listenEntity.getrecvol()>=0) {
				settingParameter.setrecVol(listenEntity.getrecvol());
			}
			if (listenEntity.geteffectwet()>=0) {
				settingParameter.seteffectWet(listenEntity.geteffectwet());
			}
			if (listenEntity.geteffecttype()>=0) {
				settingParameter.seteffectType(listenEntity.geteffecttype());
			}
			if (listenEntity.geteffectdelay()>=0) {
				settingParameter.seteffectDelay(listenEntity.geteffectdelay());
			}
			if (listenEntity.geteffectSwitch()>=0) {
				settingParameter.seteffectSwitch(listenEntity.geteffectSwitch());
			}
			if (listenEntity.geteffecttone()>=0) {
				settingParameter.seteffectTone(listenEntity.geteffecttone());
			}
			if (listenEntity.gettoneCent()>=0) {
				settingParameter.settoneCent(listenEntity.gettoneCent());
			}
			if (listenEntity.geteffectPitch()>=0) {
				settingParameter.seteffectPitch(listenEntity.geteffectPitch());
			}
			if (listenEntity.geteqswitch()>=0) {
				settingParameter.seteqSwitch(listenEntity.geteqswitch());
			}
			if (listenEntity.geteqgain1()>=0) {
				settingParameter.seteqGain1(listenEntity.geteqgain1());
			}
			if (listenEntity.geteqgain2()>=0) {
				settingParameter.seteqGain2(listenEntity.geteqgain2());
			}
			if (listenEntity.geteqgain3()>=0) {
				settingParameter.seteqGain3(listenEntity.geteqgain3());
			}
			if (listenEntity.geteqgain4()>=0) {
				settingParameter.seteqGain4(listenEntity.geteqgain4());
			}
			if (listenEntity.geteqgain5()>=0) {
				settingParameter.seteqGain5(listenEntity.geteqgain5());
			}
			if (listenEntity.geteqgain6()>=0) {
				settingParameter.seteqGain6(listenEntity.geteqgain6());
			}
			if (listenEntity.geteqgain7()>=0) {
				settingParameter.seteqGain7(listenEntity.geteqgain7());
			}
			if (listenEntity.getdodgeThreshold()>=0) {
				settingParameter
						.setdodgeThreshold(listenEntity.getdodgeThreshold());
			}
			if (listenEntity.getdodgeSpeed()>=0) {
				settingParameter.setdodgeSpeed(listenEntity.getdodgeSpeed());
			}
			if (listenEntity.getdodgeLevel()>=0) {
				settingParameter.setdodgeLevel(listenEntity.getdodgeLevel());
			}
			if (listenEntity.getlpfCutoff()>=0) {
				settingParameter.setlpfCutoff(listenEntity.getlpfCutoff());
			}
			if (listenEntity.gethpfCutoff()>=0) {
				settingParameter.sethpfCutoff(listenEntity.gethpfCutoff());
			}
			settingParamer(settingParameter);
		} else if (mode.equals("X2")) {
			Toast.makeText(mainActivity, "该设备不支持试听", Toast.LENGTH_SHORT).show();
			return;
		} else if (mode.equals("T9S")) {
			Toast.makeText(mainActivity, "该设备不支持试听", Toast.LENGTH_SHORT).show();
			return;
		} else if (mode.equals("MK2")) {
			// MK2 takes a subset of the preset. The volume, accompany and dodge fields are not
			// copied, and effectPitch goes to setcrackmk2.
			SettingParameter settingParameter = ParameterManager.getInstance()
					.getSettingParameterMK2();

			if (listenEntity.getrecvol()>=0) {
				settingParameter.setrecVolmk2(listenEntity.getrecvol());
			}
			if (listenEntity.geteffectwet()>=0) {
				settingParameter.seteffectWetmk2(listenEntity.geteffectwet());
			}
			if (listenEntity.geteffecttype()>=0) {
				settingParameter.seteffectTypemk2(listenEntity.geteffecttype());
			}
			if (listenEntity.geteffectdelay()>=0) {
				settingParameter.seteffectDelaymk2(listenEntity.geteffectdelay());
			}
			if (listenEntity.gethpfCutoff()>=0) {
				settingParameter.sethpfCutoffmk2(listenEntity.gethpfCutoff());
			}
			if (listenEntity.getlpfCutoff()>=0) {
				settingParameter.setlpfCutoffmk2(listenEntity.getlpfCutoff());
			}
			if (listenEntity.geteffectSwitch()>=0) {
				settingParameter.seteffectSwitchmk2(listenEntity.geteffectSwitch());
			}
			if (listenEntity.geteffectPitch()>=0) {
				settingParameter.setcrackmk2(listenEntity.geteffectPitch());
			}
			if (listenEntity.geteffecttone()>=0) { 
				settingParameter.seteffectTonemk2(listenEntity.geteffecttone());
			}
			if (listenEntity.gettoneCent()>=0) {
				settingParameter.settoneCentmk2(listenEntity.gettoneCent());
			}
			if (listenEntity.geteqswitch()>=0) {
				settingParameter.seteqSwitchmk2(listenEntity.geteqswitch());
			}
			if (listenEntity.geteqgain1()>=0) {
				settingParameter.seteqGain1mk2(listenEntity.geteqgain1());
			}
			if (listenEntity.geteqgain2()>=0) {
				settingParameter.seteqGain2mk2(listenEntity.geteqgain2());
			}
			if (listenEntity.geteqgain3()>=0) {
				settingParameter.seteqGain3mk2(listenEntity.geteqgain3());
			}
			if (listenEntity.geteqgain4()>=0) {
				settingParameter.seteqGain4mk2(listenEntity.geteqgain4());
			}
			if (listenEntity.geteqgain5()>=0) {
				settingParameter.seteqGain5mk2(listenEntity.geteqgain5());
			}
			if (listenEntity.geteqgain6()>=0) {
				settingParameter.seteqGain6mk2(listenEntity.geteqgain6());
			}
			if (listenEntity.geteqgain7()>=0) {
				settingParameter.seteqGain7mk2(listenEntity.geteqgain7());
			}
			settingParamerMK2(settingParameter);
		} else {
			// This branch does not return, so the toast is followed by the switch to MainActivity
			// below.
			Toast.makeText(mainActivity, "设备已断开,请重新连接", Toast.LENGTH_SHORT)
					.show();
		}
		// Reached after an MK1 or MK2 send, whether or not it succeeded, and from the disconnected
		// branch.
		Intent intent = new Intent(mainActivity, MainActivity.class);
		startActivity(intent);

	}

	/**
	 * The parameters are stored back into ParameterManager only when the device is connected and
	 * UsbHIDHandler.setParameter returns true. On failure only a toast is shown. A null
	 * settingParameter does nothing while connected.
	 */
	private void settingParamer(SettingParameter settingParameter) {
		if (UsbHIDHandler.getInstance(mainActivity).isfDeviceConnected()) {
			if (settingParameter != null) {
				if (UsbHIDHandler.getInstance(mainActivity).setParameter(
						settingParameter)) {
					ParameterManager.getInstance().setSettingParameter(
							settingParameter);
				} else {
					Toast.makeText(mainActivity, "设置失败", Toast.LENGTH_SHORT)
							.show();
				}
			}
		} else {
			Toast.makeText(mainActivity, "请连接设备", Toast.LENGTH_SHORT).show();
		}
	}

	// 设置MK2
	private void settingParamerMK2(SettingParameter settingParameter) {
		// Same flow as settingParamer, but through setParameterMK2 and setSettingParameterMK2 for
		// the MK2 store.
		if (UsbHIDHandler.getInstance(mainActivity).isfDeviceConnected()) {
			if (settingParameter != null) {
				if (UsbHIDHandler.getInstance(mainActivity).setParameterMK2(
						settingParameter)) {
					ParameterManager.getInstance().setSettingParameterMK2(
							settingParameter);
				} else {
					Toast.makeText(mainActivity, "设置失败", Toast.LENGTH_SHORT)
							.show();
				}
			}
		} else {
			Toast.makeText(mainActivity, "请连接设备", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void ListendownloadListener(ListenEntity listenEntity) {
		// Only MK1 and MK2 open the save dialog; X2 is told it is not supported. Other series do nothing.
		String mode = ParameterManager.getInstance().getSeries();
		if (mode.equals("MK1") || mode.equals("MK2")) {
			show_alert_dialog(listenEntity, mainActivity, mode);
		} else if (mode.equals("X2")) {
			Toast.makeText(mainActivity, "该设备不支持试听", Toast.LENGTH_SHORT).show();
			return;
		}

	}

	/**
	 * Opens a custom save dialog prefilled with the preset name. The add button validates the
	 * name, rejects duplicates against the saved list for the series, renames the preset, and
	 * saves it.
	 */
	private void show_alert_dialog(final ListenEntity param, final Activity ac,
			final String mode) {

		final AlertDialog dialog = new AlertDialog.Builder(ac).create();
		LayoutInflater inflater = LayoutInflater.from(ac);
		View view = inflater.inflate(R.layout.alert_dialog, null);
		dialog.setView(view);
		// The layout is set on the window only after show(), and the buttons and field are looked
		// up afterwards. Looking them up earlier would find nothing, since the content is not
		// installed yet.
		dialog.show();

		dialog.getWindow().setContentView(R.layout.alert_dialog);

		Button btnAdd = (Button) dialog.findViewById(R.id.btn_add);
		Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
		final EditText etContent = (EditText) dialog
				.findViewById(R.id.et_content);
		etContent.setText(param.getlistename());
		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 文件名称
				String content = etContent.getText().toString().trim();
				// The pattern matches any character that is not an ASCII letter, digit, or CJK
				// ideograph in U+4E00 to U+9FA5; replaceAll strips those characters.
				String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
				Pattern p = Pattern.compile(regEx);
				Matcher m = p.matcher(content);
				String filtered = m.replaceAll("");
				// The filtered text is checked first: input made only of stripped characters, such
				// as "!!", ends up empty and gets the empty-input error.
				if (!StrUtil.isNotEmpty(filtered)) {
					etContent.setError("输入内容不能为空");
				} else {
					save_name = filtered;
					// Any stripped character makes the name fail. For example, "ab c" filters to
					// "abc", which differs from the input, so it is rejected. A name that was only
					// trimmed still passes.
					if (!content.equals(save_name)) {
						etContent.setError("不能输入非法字符！");
						return;
					}
					// The limit counts characters: "abcde" passes, and "abcdef" (6) is rejected.
					if (save_name.length() > 5) {
						etContent.setError("包含名称长度超过5");
						return;
					}
					if (mode.equals("MK1")) {
						SharedPreferences sp = ac.getSharedPreferences(
								"HARDWARE_PARAMETERS", Context.MODE_PRIVATE);
						// Reads the saved MK1 presets as a JSON array, defaulting to "[]" when
						// nothing has been stored yet.
						String main = sp.getString("main", "[]");

						try {
							JSONArray jsonArray = new JSONArray(main);
							for (int i = 0; i < jsonArray.length(); i++) {
								Object object = jsonArray.get(i);
								JSONObject jsonObject = (JSONObject) object;
								String name = jsonObject.getString("name");
								// The comparison is exact and case-sensitive, so "Abc" and "abc"
								// count as different names.
								if (name.equals(save_name)) {
									new AlertDialog.Builder(ac)
											.setTitle("提示")
											.setMessage("已有相同名称存在,请换个名字")
											.setIcon(R.drawable.ic_launcher)
											.create().show();
									return;
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					} else if (mode.equals("MK2")) {
						// MK2 presets live in a separate preferences file, so the same name may
						// exist once for each series.
						SharedPreferences sp = ac.getSharedPreferences(
								"HARDWARE_PARAMETERS_MK2",
								Context.MODE_PRIVATE);
						String main = sp.getString("main", "[]");

						try {
							JSONArray jsonArray = new JSONArray(main);

							for (int i = 0; i < jsonArray.length(); i++) {
								Object object = jsonArray.get(i);
								JSONObject jsonObject = (JSONObject) object;
								String name = jsonObject.getString("name");
								if (name.equals(save_name)) {
									new AlertDialog.Builder(ac)
											.setTitle("提示")
											.setMessage("已有相同名称存在,请换个名字")
											.setIcon(R.drawable.ic_launcher)
											.create().show();
									return;
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// The validated name is written into the preset before saving, because
					// save_parameters reads the name from param.
					param.setlistenname(save_name);
					save_parameters(param, ac, mode);
					// The dialog closes only on a successful save. Every validation failure
					// returns or falls through with the dialog still open.
					dialog.dismiss();
				}
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	/**
	 * Appends one JSON object for the preset to the series' "main" array and writes the whole
	 * array back, so entries build up in save order. Any mode other than MK1 or MK2 writes nothing
	 * but still opens MainActivity.
	 */
	public void save_parameters(ListenEntity param, Activity ac, String mode) {
		if (mode.equals("MK1")) {
			SharedPreferences sp = ac.getSharedPreferences(
					"HARDWARE_PARAMETERS", Context.MODE_PRIVATE);
			String main = sp.getString("main", "[]");
			try {
				JSONArray jsonArray = new JSONArray(main);
				JSONObject jsonObject = new JSONObject();
				// Under these two keys, the listen id and the fixed value 123 are stored instead
				// of preset volume values.
				jsonObject.put("master_volume", param.getlistenid());
				jsonObject.put("music_volume", 123);

				jsonObject.put("name", param.getlistename());
				jsonObject.put("monitorvol", param.getmonitorvol());
				jsonObject.put("musicvol", param.getmusicvol());
				jsonObject.put("effectvol", param.geteffectvol());
				jsonObject.put("livevol", param.getlivevol());
				jsonObject.put("effectstate", param.geteffectstate());
				jsonObject.put("accompany", param.getaccompany());
				jsonObject.put("recvol", param.getrecvol());

				jsonObject.put("effectwet", param.geteffectwet());
				jsonObject.put("effecttype", param.geteffecttype());
				jsonObject.put("effectdelay", param.geteffectdelay());
				jsonObject.put("effectswitch", param.geteffectSwitch());
				jsonObject.put("effecttone", param.geteffecttone());
				jsonObject.put("tonecent", param.gettoneCent());
				jsonObject.put("effectpitch", param.geteffectPitch());

				jsonObject.put("dondge_en", param.getdondge_en());
				jsonObject.put("dodgeThreshold", param.getdodgeThreshold());
				jsonObject.put("dodgeSpeed", param.getdodgeSpeed());
				jsonObject.put("dodgeLevel", param.getdodgeLevel());

				jsonObject.put("eqswitch", param.geteqswitch());
				jsonObject.put("eqgain1", param.geteqgain1());
				jsonObject.put("eqgain2", param.geteqgain2());
				jsonObject.put("eqgain3", param.geteqgain3());
				jsonObject.put("eqgain4", param.geteqgain4());
				jsonObject.put("eqgain5", param.geteqgain5());
				jsonObject.put("eqgain6", param.geteqgain6());
				jsonObject.put("eqgain7", param.geteqgain7());

				jsonObject.put("hpfCutoff", param.gethpfCutoff());
				jsonObject.put("lpfCutoff", param.getlpfCutoff());

				jsonArray.put(jsonObject);
				// The success toast appears before the editor commit runs, and the commit result
				// is not checked.
				Toast.makeText(ac, "参数保存成功", Toast.LENGTH_LONG).show();
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("main", jsonArray.toString());
				// commit() writes synchronously, so the next duplicate check in show_alert_dialog
				// already sees this entry.
				editor.commit();

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (mode.equals("MK2")) {
			SharedPreferences sp = ac.getSharedPreferences(
					"HARDWARE_PARAMETERS_MK2", Context.MODE_PRIVATE);
			String main = sp.getString("main", "[]");
			try {
				JSONArray jsonArray = new JSONArray(main);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("name", param.getlistename());

				// MK2 entries use "mk2"-suffixed keys and store effectPitch under "crackmk2",
				// matching the setters used in ListenListener.
				jsonObject.put("recvolmk2", param.getrecvol());
				jsonObject.put("effectwetmk2", param.geteffectwet());
				jsonObject.put("effecttypemk2", param.geteffecttype());
				jsonObject.put("effectdelaymk2", param.geteffectdelay());
				jsonObject.put("hpfCutoffmk2", param.gethpfCutoff());
				jsonObject.put("lpfCutoffmk2", param.getlpfCutoff());
				jsonObject.put("effectswitchmk2", param.geteffectSwitch());
				jsonObject.put("crackmk2", param.geteffectPitch());
				jsonObject.put("effecttonemk2", param.geteffecttone());
				jsonObject.put("tonecentmk2", param.gettoneCent());
				jsonObject.put("eqswitchmk2", param.geteqswitch());
				jsonObject.put("eqgain1mk2", param.geteqgain1());
				jsonObject.put("eqgain2mk2", param.geteqgain2());
				jsonObject.put("eqgain3mk2", param.geteqgain3());
				jsonObject.put("eqgain4mk2", param.geteqgain4());
				jsonObject.put("eqgain5mk2", param.geteqgain5());
				jsonObject.put("eqgain6mk2", param.geteqgain6());
				jsonObject.put("eqgain7mk2", param.geteqgain7());

				jsonArray.put(jsonObject);
				Toast.makeText(ac, "参数保存成功", Toast.LENGTH_LONG).show();
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("main", jsonArray.toString());
				editor.commit();
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		// The intent is built from the fragment's activity rather than the ac argument.
		Intent intent = new Intent(mainActivity, MainActivity.class);
		startActivity(intent);

	}
}

/*
 * Binds one settings row for a device reached through UsbHIDHandler. The row has collapsible
 * sections for device info, lighting, vocal cut, effect presets, effect slots, sliders and user
 * parameters. Row values arrive as maps keyed by setting name. Each user action writes a field of
 * the shared SettingParameter and passes it to settingParamer, which sends it and, on success,
 * stores it in ParameterManager. The preset list merges a bundled JSON asset with a downloaded XML
 * cache, keeping only entries packF10Preset can encode; it lives in UsbHIDHandler and feeds the
 * preset spinner. Long-pressing an effect slot opens a dialog that filters raw resources by name
 * and size, previews them and broadcasts the choice, and worker-thread results reach the UI only
 * through mHandler.
 */
package com.caltaren.mivsn.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.constants.Config;
import com.caltaren.mivsn.entity.TexiaoEntity;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.util.UsbHIDHandler;
import com.caltaren.mivsn.widget.FlowRadioGroupX2;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * As a BaseAdapter it gets getCount and getView calls from its ListView; each entry in data gets
 * the full settings layout.
 */
public class G9Proadapter extends BaseAdapter {
	/**
	 * Message codes for mHandler: UPDATE_ADAPTER pushes the filtered replacement list into the
	 * dialog adapter, and XML_PARSE_OK rebuilds the preset spinner on the handler's thread.
	 */
	private static final int UPDATE_ADAPTER = 0x01;
	private static final int XML_PARSE_OK = 0x02;
	/**
	 * Counts taps on the manufacturer label; the sixth tap reveals the user-parameter section and
	 * requests its values, and opening the device section resets the count to zero.
	 */
	private int touchCount=0;
	/**
	 * Preview player for the replace dialog; null when nothing plays, and both stopRing and the
	 * player's own completion listener release it and set it back to null.
	 */
	MediaPlayer player = null;
	/**
	 * Search field and clear icon inside the replace dialog; ReplaceTexiao assigns both before
	 * initData attaches their listeners.
	 */
	EditText edtxt;
	ImageView imgV;	
    /**
     * Result of the most recent getData call; UPDATE_ADAPTER hands this list to mtxAdapter, so it
     * must be filled before that message is sent.
     */
    ArrayList<TexiaoEntity> listItem;
    TexiaoEntity entity;
	private ListView txListView;
	/**
	 * Adapter of the dialog's candidate list; null until ReplaceTexiao first runs, which is why
	 * the UPDATE_ADAPTER branch checks it.
	 */
	private ReplaceTxAdapter mtxAdapter;
	/**
	 * Incremented before each replacement broadcast, so consecutive broadcasts carry different
	 * counts.
	 */
	private int boardcastIdx = 0;
	/**
	 * Slot being replaced; getData reads it to look up that slot's size limit, so it must be set
	 * before getData runs.
	 */
	private int current_reptx_idx = 0;


	private LayoutInflater mInflater;
	/**
	 * One map per row with Integer values keyed by setting name; getView unboxes every key it
	 * reads, so a missing key or a non-Integer value throws during binding.
	 */
	private ArrayList<HashMap<String, Object>> data;
	private Activity mcontext;
	/**
	 * One holder field is shared by every row. getView reassigns it on each bind, and the
	 * helper methods read this field. The listeners that getView attaches keep the holder of
	 * their own row.
	 */
	HolderViewg9pro holderview;
	/**
	 * Fetched once when the adapter is created; every listener mutates this same object and then
	 * passes it to settingParamer.
	 */
	private SettingParameter settingParameterG9Pro = ParameterManager
			.getInstance().getSettingParameterG9Pro();
	/**
	 * Six fallback labels for the effect slots, used when ParameterManager does not supply exactly
	 * six names.
	 */
	private String[] arrStr_texiao = new String[] { "自定义1", "自定义2", "自定义3",
			"自定义4", "自定义5", "自定义6", };

	/**
	 * Labels for spinners 1 to 7 and 9; paraUserSet sends position p as byte p + 1, so the 25
	 * entries map to 1..25 and, for example, position 4 is sent as 5.
	 */
	private String[] res = { "0.2", "0.4", "0.6", "0.8", "1.0不加不减",
			"1.2", "1.4", "1.6", "1.8", "2.0", "2.2", "2.4",
			"2.6", "2.8", "3.0", "3.2", "3.4", "3.6", "3.8", "4.0", "4.2",
			"4.4", "4.6", "4.8", "5.0", };

	/**
	 * Two-entry list for spinner8, whose position is sent unchanged as byte 0 or 1.
	 */
	private String[] res_noise = { "否", "是" };
	/**
	 * Filter text for getData; a raw resource is a candidate only if its display name contains
	 * this string.
	 */
	String input_info = "";
	/**
	 * Built with the no-argument constructor, so it handles messages on the Looper of the thread
	 * that created the adapter; the download thread posts here to get back to that thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_ADAPTER: {				
				if (null == mtxAdapter) {
					return;
				}
				mtxAdapter.updateAapater(listItem);
			}
				break;
			case XML_PARSE_OK:
				// Rebuilds the preset spinner from the list the download thread has just installed
				// in UsbHIDHandler.
				updateSpinerEffectList();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Builds the preset list before any row is bound: bundled presets first, then the presets of
	 * the cached download appended after them, so spinner positions list local entries ahead of
	 * online ones.
	 */
	public G9Proadapter(Activity context, ArrayList<HashMap<String, Object>> data) {
		this.mInflater = LayoutInflater.from(context);
		this.data = data;
		this.mcontext = context;		
		JSONArray locF10EffectList = G9pGetLocalF10Para();
		// When no bundled preset passes validation, the cache is not read and UsbHIDHandler's list
		// is left untouched.
		if(locF10EffectList.length()>0) {
			String fPath = getF10XMLFilePath();
			File f = new File(fPath);
			if(f.exists()) {
				FileInputStream inputStream;
				try {
					inputStream = new FileInputStream(f);
					// Returns null when the cache cannot be parsed or lacks the root element; in
					// that case only the local entries are installed.
					JSONArray onLineF10EffectList = parseF10ParaXmlStream(inputStream);
					try { inputStream.close(); } catch (IOException ce) { ce.printStackTrace(); }
					if(null!= onLineF10EffectList)
					{
						for(int i=0; i<onLineF10EffectList.length(); i++) {
							locF10EffectList.put(onLineF10EffectList.get(i));
						}
					}
				}catch(FileNotFoundException fe) {
					// Both failures are rethrown unchecked, so a cache that disappears between
					// exists() and opening, or a JSON error while copying entries, aborts
					// construction of the adapter.
					throw new RuntimeException(fe);
				}catch(JSONException e){
					throw new RuntimeException(e);
				}
			}
            // Installs the merged list where button_set, updateSpinerEffectList and the download
            // thread all read it.
            UsbHIDHandler.getInstance(mcontext).setF10EffectList(locF10EffectList);
		}
	}

	@Override
	public int getCount() {
		// A null list shows no rows; getItem mirrors this by returning null.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; hasStableIds is not overridden, so BaseAdapter's default of
		// false applies.
		return 0;
	}

	/**
	 * Binds the row at position: a fresh view is inflated and every child is looked up into a new
	 * holder, while a recycled view brings its holder back from the tag. The row's values are then
	 * copied from data into the controls, and new listeners are attached on every bind, replacing
	 * those from the previous bind of the same view.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Lookups happen once per inflated view; the cost of findViewById is not paid again on
		// rebinds.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_frame_home_g9pro,
					null);
			holderview = new HolderViewg9pro();

			// 设备信息区
			holderview.img_switchg9pro = (ImageView) convertView
					.findViewById(R.id.img_switchg9pro);
			holderview.ly_switch = (LinearLayout) convertView
					.findViewById(R.id.ly_switch);
			holderview.ly_effect = (LinearLayout) convertView
					.findViewById(R.id.lyeffectg9pro);
			holderview.img_effectg9pro = (ImageView) convertView
					.findViewById(R.id.img_effectg9pro);
			holderview.spinneEffectList = (Spinner) convertView
					.findViewById(R.id.spinnerEffectList);
			holderview.button_set = (Button) convertView
					.findViewById(R.id.buttonEffectSet);
			holderview.button_fresh = (Button) convertView
					.findViewById(R.id.buttonEffectFresh);
			holderview.button_save = (Button) convertView
					.findViewById(R.id.buttonSaveEffect);

			holderview.img_highg9pro = (ImageView) convertView
					.findViewById(R.id.img_highg9pro);
			holderview.ly_high = (LinearLayout) convertView
					.findViewById(R.id.ly_high);
			holderview.layout_high = (LinearLayout) convertView
					.findViewById(R.id.layout_high);
			holderview.img_ledg9pro = (ImageView) convertView
					.findViewById(R.id.img_ledg9pro);
			holderview.img_dengxiaog9pro = (ImageView) convertView
					.findViewById(R.id.img_dengxiaog9pro);
			holderview.img_dengseg9pro = (ImageView) convertView
					.findViewById(R.id.img_dengseg9pro);
			holderview.ly_led = (LinearLayout) convertView
					.findViewById(R.id.ly_led);
			holderview.lydengxiaog9pro = (LinearLayout) convertView
					.findViewById(R.id.lydengxiaog9pro);
			holderview.lydengseg9pro = (LinearLayout) convertView
					.findViewById(R.id.lydengseg9pro);
			holderview.rdtalkdengse = (FlowRadioGroupX2) convertView
					.findViewById(R.id.rdtalkdengse);
			holderview.dx_closeg9pro = (RadioButton) convertView
					.findViewById(R.id.dx_closeg9pro);
			holderview.dx_switchg9pro = (RadioButton) convertView
					.findViewById(R.id.dx_switchg9pro);
			holderview.dx_donghuag9pro = (RadioButton) convertView
					.findViewById(R.id.dx_donghuag9pro);
			holderview.img_texiaog9pro = (ImageView) convertView
					.findViewById(R.id.img_texiaog9pro);
			holderview.lytexiaog9pro = (LinearLayout) convertView
					.findViewById(R.id.lytexiaog9pro);


			holderview.lytx_volg9pro = (LinearLayout) convertView
					.findViewById(R.id.lytx_volg9pro);
			holderview.Sktx_volg9pro = (SeekBar) convertView
					.findViewById(R.id.Sktx_volg9pro);
			holderview.txttx_volg9prol = (TextView) convertView
					.findViewById(R.id.txttx_volg9prol);
			holderview.txttx_volg9pror = (TextView) convertView
					.findViewById(R.id.txttx_volg9pror);
			holderview.txttx_volg9pro = (TextView) convertView
					.findViewById(R.id.txttx_volg9pro);

			holderview.img_updateg9pro = (ImageView) convertView
					.findViewById(R.id.img_updateg9pro);
			holderview.layout_updateset = (RelativeLayout) convertView
					.findViewById(R.id.layout_updateset);


			holderview.SkdodgeLevelg9pro = (SeekBar) convertView
					.findViewById(R.id.SkdodgeLevelg9pro);
			holderview.txtdodgeLevelg9prol = (TextView) convertView
					.findViewById(R.id.txtdodgeLevelg9prol);
			holderview.txtdodgeLevelg9pror = (TextView) convertView
					.findViewById(R.id.txtdodgeLevelg9pror);
			holderview.txtdodgeLevelg9pro = (TextView) convertView
					.findViewById(R.id.txtdodgeLevelg9pro);
			holderview.lydodge_eng9pro = (LinearLayout) convertView.findViewById(R.id.lydodge_eng9pro);
			holderview.img_dodgeg9pro = (ImageView) convertView.findViewById(R.id.img_dondgeg9pro);

			holderview.Cktsykg = (CheckBox) convertView
					.findViewById(R.id.Cktsykg);


			holderview.reltsy = (RelativeLayout) convertView.findViewById(R.id.reltsy);

			holderview.CKyueqirev_g9pro = (CheckBox) convertView
					.findViewById(R.id.CKyueqirev_g9pro);
			holderview.CKyueqiadd_g9pro = (CheckBox) convertView
					.findViewById(R.id.CKyueqiadd_g9pro);
			holderview.CKfxj_g9pro = (CheckBox) convertView
					.findViewById(R.id.CKfxj_g9pro);

			holderview.CkmicBackSwitchg9pro = (CheckBox) convertView
					.findViewById(R.id.CkmicBackSwitchg9pro);
			holderview.CkmicOffSwitchg9pro = (CheckBox) convertView
					.findViewById(R.id.CkmicOffSwitchg9pro);

			holderview.Ckchongdiankg9pro = (CheckBox) convertView
					.findViewById(R.id.Ckchongdiankg9pro);
			holderview.Ckliammaikg9pro = (CheckBox) convertView
					.findViewById(R.id.Ckliammaikg9pro);

			holderview.layout_chongdian = (LinearLayout) convertView.findViewById(R.id.layout_chongdian);
			holderview.layout_lianmai = (LinearLayout) convertView.findViewById(R.id.layout_lianmai);

			holderview.CKbtPower = (CheckBox) convertView.findViewById(R.id.CkBtpowerSwitchg9pro);

			holderview.xy_offg9pro = (RadioButton) convertView
					.findViewById(R.id.xy_offg9pro);

			holderview.xy_xyg9pro = (RadioButton) convertView
					.findViewById(R.id.xy_xyg9pro);

			holderview.xy_gcg9pro = (RadioButton) convertView
					.findViewById(R.id.xy_gcg9pro);

			holderview.xy_lcg9pro = (RadioButton) convertView
					.findViewById(R.id.xy_lcg9pro);


			holderview.xytd_pcg9pro = (RadioButton) convertView
					.findViewById(R.id.xytd_pcg9pro);

			holderview.xytd_bzg9pro = (RadioButton) convertView
					.findViewById(R.id.xytd_bzg9pro);

			holderview.xytd_autog9pro = (RadioButton) convertView
					.findViewById(R.id.xytd_autog9pro);


			holderview.CKtingshilugan = (CheckBox) convertView
					.findViewById(R.id.CkluganSwitchg9pro);

			holderview.CkstreoRecSwitchg9pro = (CheckBox) convertView
					.findViewById(R.id.CkstreoRecSwitchg9pro);

			holderview.CKtoupin = (CheckBox) convertView
					.findViewById(R.id.Cktouping9pro);


			holderview.Ckchannel4g9pro = (CheckBox) convertView
					.findViewById(R.id.Ckchannel4g9pro);

			holderview.lyshebeig9pro = (LinearLayout) convertView
					.findViewById(R.id.lyshebeig9pro);

			holderview.rdtexiao = (FlowRadioGroupX2) convertView
					.findViewById(R.id.rdtexiao);


			holderview.ly_channel4g9pro = (LinearLayout) convertView
					.findViewById(R.id.layout_channel4);
			holderview.layout_caiyanglv = (LinearLayout) convertView
					.findViewById(R.id.layout_caiyanglv);
			holderview.rdbtn44kg9pro = (RadioButton) convertView
					.findViewById(R.id.rdbtn44kg9pro);
			holderview.rdbtn48kg9pro = (RadioButton) convertView
					.findViewById(R.id.rdbtn48kg9pro);

			holderview.CkdoubleLiveSwitchg9pro = (CheckBox) convertView
					.findViewById(R.id.CkdoubleLiveSwitchg9pro);

			holderview.img_shebeig9pro = (ImageView) convertView
					.findViewById(R.id.img_shebeig9pro);
			holderview.button_update = (Button) convertView
					.findViewById(R.id.button_update);
			holderview.edtUpdate = (EditText) convertView
					.findViewById(R.id.edtUpdate);
			holderview.device_tv_devNameg9pro = (TextView) convertView
					.findViewById(R.id.device_tv_devNameg9pro);

			holderview.device_tv_batteryg9pro = (TextView) convertView
					.findViewById(R.id.device_tv_batteryg9pro);
			holderview.device_tv_firmwareg9pro = (TextView) convertView
					.findViewById(R.id.device_tv_firmwareg9pro);

			holderview.device_tv_hwversiong9pro = (TextView) convertView
					.findViewById(R.id.device_tv_hwversiong9pro);
			holderview.device_tv_dspversiong9pro = (TextView) convertView
					.findViewById(R.id.device_tv_dspversiong9pro);

			holderview.device_tv_manufacturerg9pro = (TextView) convertView
					.findViewById(R.id.device_tv_manufacturerg9pro);
			holderview.device_tv_serialNumberg9pro = (TextView) convertView
					.findViewById(R.id.device_tv_serialNumberg9pro);
			holderview.device_tv_seriesg9pro = (TextView) convertView
					.findViewById(R.id.device_tv_seriesg9pro);
			holderview.img_userparag9pro = (ImageView) convertView
					.findViewById(R.id.img_userparag9pro);
			holderview.layout_userparaset = (RelativeLayout) convertView
					.findViewById(R.id.layout_userparaset);
			holderview.layout_userpara = (LinearLayout) convertView
					.findViewById(R.id.layout_userpara);


			holderview.spinner1 = (Spinner) convertView
					.findViewById(R.id.spinner1);
			holderview.spinner2 = (Spinner) convertView
					.findViewById(R.id.spinner2);
			holderview.spinner3 = (Spinner) convertView
					.findViewById(R.id.spinner3);
			holderview.spinner4 = (Spinner) convertView
					.findViewById(R.id.spinner4);
			holderview.spinner5 = (Spinner) convertView
					.findViewById(R.id.spinner5);
			holderview.spinner6 = (Spinner) convertView
					.findViewById(R.id.spinner6);
			holderview.spinner7 = (Spinner) convertView
					.findViewById(R.id.spinner7);
			holderview.spinner8 = (Spinner) convertView
					.findViewById(R.id.spinner8);
			holderview.spinner9 = (Spinner) convertView
					.findViewById(R.id.spinner9);

			holderview.spinner8g9pro = (TextView) convertView
					.findViewById(R.id.textViewsp8);

			holderview.spinner9g9pro = (TextView) convertView
					.findViewById(R.id.textViewsp9);

			// Spinners 1 to 7 and 9 share one adapter over res and spinner8 uses res_noise; the
			// position-to-byte mapping lives in paraUserSet and in the selection code of the
			// user-parameter toggle.
			ArrayAdapter<String> arrayAdapterres = new ArrayAdapter<String>(
					mcontext, android.R.layout.simple_spinner_item, res);

			ArrayAdapter<String> arrayAdapterres_nise = new ArrayAdapter<String>(
					mcontext, android.R.layout.simple_spinner_item, res_noise);

			holderview.spinner1.setAdapter(arrayAdapterres);
			holderview.spinner2.setAdapter(arrayAdapterres);
			holderview.spinner3.setAdapter(arrayAdapterres);
			holderview.spinner4.setAdapter(arrayAdapterres);
			holderview.spinner5.setAdapter(arrayAdapterres);
			holderview.spinner6.setAdapter(arrayAdapterres);
			holderview.spinner7.setAdapter(arrayAdapterres);
			holderview.spinner8.setAdapter(arrayAdapterres_nise);
			holderview.spinner9.setAdapter(arrayAdapterres);


			// Runs while the holder field still points at the holder just created, so this new
			// row's preset spinner gets the current preset list.
			updateSpinerEffectList();

			// The tag is how the recycled branch below recovers the holder without looking views
			// up again.
			convertView.setTag(holderview);

		} else {
			// Recycled view: the holder saved when it was inflated comes back from the tag.
			holderview = (HolderViewg9pro) convertView.getTag();
		}
		// The listeners below keep this row's holder, not the field that the next bind reassigns.
		final HolderViewg9pro holderview = this.holderview;


		// Device labels are filled only while connected; when disconnected they keep whatever text
		// they last held.
		if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
			holderview.device_tv_devNameg9pro.setText(ParameterManager
					.getInstance().getDeviceName());
			holderview.device_tv_seriesg9pro.setText(ParameterManager
					.getInstance().getSeries());

			// A null or empty battery string shows the placeholder text. Otherwise the background
			// comes from batteryIconResId.
			if (ParameterManager.getInstance().getBattery() == null
					|| ParameterManager.getInstance().getBattery().equals("")) {
				holderview.device_tv_batteryg9pro.setText("未获取");
				holderview.device_tv_batteryg9pro.setBackground(null);
			} else {
				holderview.device_tv_batteryg9pro.setText("");
				holderview.device_tv_batteryg9pro
						.setBackgroundResource(batteryIconResId(ParameterManager
								.getInstance().getBattery()));
			}

			holderview.device_tv_manufacturerg9pro
					.setText(ParameterManager.getInstance().getManufacturer());
			holderview.device_tv_firmwareg9pro.setText(ParameterManager
					.getInstance().getFirmware());

			holderview.device_tv_hwversiong9pro.setText(ParameterManager
					.getInstance().getHwversion());
			holderview.device_tv_serialNumberg9pro.setText(ParameterManager
					.getInstance().getSerialNumber());
			// An empty DSP version leaves the label's previous text in place.
			if(StrUtil.isNotEmpty(ParameterManager.getInstance().getDspVersion()))
				holderview.device_tv_dspversiong9pro.setText(ParameterManager
					.getInstance().getDspVersion());

		}
		// Section visibility is restored from flags kept in UsbHIDHandler, so a rebind shows each
		// section as the user left it; the arrow image is changed only by the click handlers.
		if (UsbHIDHandler.getInstance(mcontext).isG9p_show_normal()) {
			holderview.ly_switch.setVisibility(View.VISIBLE);
		} else {
			holderview.ly_switch.setVisibility(View.GONE);
		}
		// Each section toggle flips visibility, records the new state in UsbHIDHandler and swaps
		// the arrow between the down and right images.
		holderview.img_switchg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (holderview.ly_switch.getVisibility() == View.GONE) {
					holderview.ly_switch.setVisibility(View.VISIBLE);
					UsbHIDHandler.getInstance(mcontext).setG9p_show_normal(true);
					holderview.img_switchg9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowd);
				} else {
					UsbHIDHandler.getInstance(mcontext).setG9p_show_normal(false);
					holderview.ly_switch.setVisibility(View.GONE);
					holderview.img_switchg9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}

			}
		});

		if (UsbHIDHandler.getInstance(mcontext).isG9p_show_effect()) {
			holderview.ly_effect.setVisibility(View.VISIBLE);
		} else {
			holderview.ly_effect.setVisibility(View.GONE);
		}
		holderview.img_effectg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (holderview.ly_effect.getVisibility() == View.GONE) {
					holderview.ly_effect.setVisibility(View.VISIBLE);
					UsbHIDHandler.getInstance(mcontext).setG9p_show_effect(true);
					holderview.img_effectg9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowd);
				} else {
					UsbHIDHandler.getInstance(mcontext).setG9p_show_effect(false);
					holderview.ly_effect.setVisibility(View.GONE);
					holderview.img_effectg9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}

			}
		});

		holderview.button_set.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                	// ArrayAdapter reports an item's position as its id, so this is the spinner
                	// position, which equals the index in the list the spinner was built from.
                	int id = (int)holderview.spinneEffectList.getSelectedItemId();
                	try {
                		JSONArray f10_list = UsbHIDHandler.getInstance(mcontext).getF10EffectList();
                		// The bound check covers a list that became shorter after the spinner was
                		// last built.
                		if(id < f10_list.length()) {
                			JSONObject jo = (JSONObject)f10_list.get(id);
                			setF10ParaPacket(jo);
						}
					}catch(JSONException e){
                		e.printStackTrace();
					}
                }
            }
        });

		holderview.button_fresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts the download on its own thread; the spinner refresh arrives later through
				// XML_PARSE_OK.
				getF10ParaXMLfile();
			}
		});

		holderview.button_save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                	// Only issues the save request; this adapter does not read back any result.
                	UsbHIDHandler.getInstance(mcontext).SaveF10Setting();
                }
            }
        });

		if (UsbHIDHandler.getInstance(mcontext).isG9p_show_led()) {
			holderview.ly_led.setVisibility(View.VISIBLE);
		} else {
			holderview.ly_led.setVisibility(View.GONE);
		}
		holderview.img_ledg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (holderview.ly_led.getVisibility() == View.GONE) {
					holderview.ly_led.setVisibility(View.VISIBLE);
					UsbHIDHandler.getInstance(mcontext).setG9p_show_led(true);
					holderview.img_ledg9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowd);
				} else {
					UsbHIDHandler.getInstance(mcontext).setG9p_show_led(false);
					holderview.ly_led.setVisibility(View.GONE);
					holderview.img_ledg9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}
			}
		});
		// The light-effect and light-color subsections toggle locally and keep no flag in
		// UsbHIDHandler, so a rebind does not restore their state.
		holderview.img_dengxiaog9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (holderview.lydengxiaog9pro.getVisibility() == View.GONE) {
					holderview.lydengxiaog9pro.setVisibility(View.VISIBLE);
					holderview.img_dengxiaog9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowd);
				} else {
					holderview.lydengxiaog9pro.setVisibility(View.GONE);
					holderview.img_dengxiaog9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}
			}
		});
		// LED mode 0, 1 or 2 marks one of the three mode buttons through ledDisSet; any other
		// stored value leaves all three unmarked.
		int ledmode = (Integer) data.get(position).get("ledMode");
		ledDisSet(ledmode);

		holderview.dx_closeg9pro.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if (settingParameterG9Pro != null) {
						// The model and view change only when the button is checked, but
						// settingParamer runs on every click, so tapping an already checked button
						// resends the current parameters.
						if (holderview.dx_closeg9pro.isChecked()) {
							settingParameterG9Pro.setledModeg9pro(0);
							ledDisSet(0);
						}
						settingParamer(settingParameterG9Pro);
					}
				}
			}
		});
		holderview.dx_switchg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if (settingParameterG9Pro != null) {
						if (holderview.dx_switchg9pro.isChecked()) {
							settingParameterG9Pro.setledModeg9pro(1);
							ledDisSet(1);
						}
						settingParamer(settingParameterG9Pro);
					}
				}
			}
		});
		holderview.dx_donghuag9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if (settingParameterG9Pro != null) {
						if (holderview.dx_donghuag9pro.isChecked()) {
							settingParameterG9Pro.setledModeg9pro(2);
							ledDisSet(2);
						}
						settingParamer(settingParameterG9Pro);
					}
				}
			}
		});
		
		holderview.img_dengseg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (holderview.lydengseg9pro.getVisibility() == View.GONE) {
					holderview.lydengseg9pro.setVisibility(View.VISIBLE);
					holderview.img_dengseg9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowd);
				} else {
					holderview.lydengseg9pro.setVisibility(View.GONE);
					holderview.img_dengseg9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}
			}
		});
		int ledcolor = (Integer) data.get(position).get("ledColor");
		// The color buttons are recreated on every bind, so clearing first keeps a recycled row at
		// exactly seven.
		holderview.rdtalkdengse.removeAllViews();

		// Seven colors in button order; button ids run 0..6 while the stored color is 1-based.
		int[] color = new int[] { Color.RED, Color.BLUE,
				Color.rgb(0xff, 0x00, 0xff), Color.GREEN, Color.YELLOW,
				Color.rgb(0x00, 0xff, 0xff), Color.WHITE };
		for (int i = 0; i < 7; i++) {
			RadioButton rb = new RadioButton(mcontext);
			rb.setBackgroundColor(color[i]);
			rb.setId(i);
			// A stored color of 3 checks the button with id 2; a stored 0 or a value above 7
			// checks none of them.
			if (i == ledcolor - 1) {
				rb.setChecked(true);
			} else
				rb.setChecked(false);
			rb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
						if (settingParameterG9Pro != null) {
							int n = v.getId();
							// Turns the 0-based button id back into the 1-based color, so tapping
							// the button with id 2 sends 3.
							n = n + 1;
							settingParameterG9Pro.setledColorg9pro(n);
							settingParamer(settingParameterG9Pro);
						}
					}
				}
			});
			RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
					RadioGroup.LayoutParams.WRAP_CONTENT,
					RadioGroup.LayoutParams.WRAP_CONTENT);
			holderview.rdtalkdengse.addView(rb, layoutParams);
		}

		holderview.img_highg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (holderview.ly_high.getVisibility() == View.GONE) {
					holderview.ly_high.setVisibility(View.VISIBLE);
					holderview.img_highg9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowd);
				} else {
					holderview.ly_high.setVisibility(View.GONE);
					holderview.img_highg9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}
			}
		});

		if (UsbHIDHandler.getInstance(mcontext).isG9p_show_tx()) {
			holderview.lytexiaog9pro.setVisibility(View.VISIBLE);
		} else {
			holderview.lytexiaog9pro.setVisibility(View.GONE);
		}
		holderview.img_texiaog9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (holderview.lytexiaog9pro.getVisibility() == View.GONE) {
					holderview.lytexiaog9pro.setVisibility(View.VISIBLE);
					UsbHIDHandler.getInstance(mcontext).setG9p_show_tx(true);
					holderview.img_texiaog9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowd);
				} else {
					holderview.lytexiaog9pro.setVisibility(View.GONE);
					UsbHIDHandler.getInstance(mcontext).setG9p_show_tx(false);
					holderview.img_texiaog9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}
			}
		});

		if (UsbHIDHandler.getInstance(mcontext).isG9p_show_update()) {
			holderview.layout_updateset.setVisibility(View.VISIBLE);
		} else {
			holderview.layout_updateset.setVisibility(View.GONE);
		}
		holderview.img_updateg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (holderview.layout_updateset.getVisibility() == View.GONE) {
					UsbHIDHandler.getInstance(mcontext).setG9p_show_update(true);
					holderview.layout_updateset.setVisibility(View.VISIBLE);
					holderview.img_updateg9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowd);
				} else {
					UsbHIDHandler.getInstance(mcontext).setG9p_show_update(false);
					holderview.layout_updateset.setVisibility(View.GONE);
					holderview.img_updateg9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}
			}
		});

		holderview.button_update.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if (holderview.edtUpdate.getText() != null) {
						String obj = holderview.edtUpdate.getText().toString();
						if (StrUtil.isNotEmpty(obj)) {
							Bundle bundle = new Bundle();
							bundle.putString("com.zyzx.broadcast.update.string",
									obj);
							Intent intent = new Intent(
									"com.zyzx.broadcast.action_main");
							intent.putExtra("com.zyzx.broadcast.update", bundle);
							intent.setPackage(mcontext.getPackageName());
							mcontext.sendBroadcast(intent);
						} else {
							Toast.makeText(mcontext, "请输入升级码",
									Toast.LENGTH_SHORT).show();
						}

					} else {
						Toast.makeText(mcontext, "请输入升级码",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		int samplingRateg9pro = (Integer) data.get(position).get(
				"samplingRateg9pro");
		// Value 0 selects the 44k button and 1 the 48k button; any other value leaves both
		// unchecked and without highlight.
		if (samplingRateg9pro == 0) {
			holderview.rdbtn44kg9pro.setChecked(true);
			holderview.rdbtn48kg9pro.setChecked(false);
			holderview.rdbtn44kg9pro.setBackgroundResource(R.drawable.tab_sel_bg);
			holderview.rdbtn48kg9pro.setBackgroundResource(0);

		} else if (samplingRateg9pro == 1) {
			holderview.rdbtn44kg9pro.setChecked(false);
			holderview.rdbtn48kg9pro.setChecked(true);
			holderview.rdbtn44kg9pro.setBackgroundResource(0);
			holderview.rdbtn48kg9pro.setBackgroundResource(R.drawable.tab_sel_bg);

		} else {
			holderview.rdbtn44kg9pro.setChecked(false);
			holderview.rdbtn48kg9pro.setChecked(false);
			holderview.rdbtn44kg9pro.setBackgroundResource(0);
			holderview.rdbtn48kg9pro.setBackgroundResource(0);
		}

		holderview.rdbtn44kg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if (settingParameterG9Pro != null) {
						// The two buttons are kept exclusive by hand: checking one clears and
						// unhighlights the other in the same click.
						if (holderview.rdbtn44kg9pro.isChecked()) {
							settingParameterG9Pro.setsamplingRateg9pro(0);
							holderview.rdbtn44kg9pro.setBackgroundResource(R.drawable.tab_sel_bg);
							holderview.rdbtn48kg9pro.setChecked(false);
							holderview.rdbtn48kg9pro.setBackgroundResource(0);
						}
						settingParamer(settingParameterG9Pro);
						// This toast appears after settingParamer whether or not the send
						// succeeded.
						Toast.makeText(mcontext, "设置完成,请重新拔插设备USB",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		holderview.rdbtn48kg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if (settingParameterG9Pro != null) {
						if (holderview.rdbtn48kg9pro.isChecked()) {
							settingParameterG9Pro.setsamplingRateg9pro(1);
							holderview.rdbtn44kg9pro.setChecked(false);
							holderview.rdbtn44kg9pro.setBackgroundResource(0);
							holderview.rdbtn48kg9pro.setBackgroundResource(R.drawable.tab_sel_bg);
						}
						settingParamer(settingParameterG9Pro);
						Toast.makeText(mcontext, "设置完成,请重新拔插设备USB",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		int promptSwitch = (Integer) data.get(position).get("promptSwitchg9pro");
		// Stored switches use 0 for off and any other value for on.
		if (promptSwitch == 0) {
			holderview.Cktsykg.setChecked(false);

		} else {
			holderview.Cktsykg.setChecked(true);
		}
		holderview.Cktsykg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This checkbox listener, like the similar ones below without an
				// isfDeviceConnected test, changes the SettingParameter field even while
				// disconnected; settingParamer itself then sends only when connected and otherwise
				// shows a toast.
				if (settingParameterG9Pro != null) {
					if (holderview.Cktsykg.isChecked()) {
						settingParameterG9Pro.setpromptSwitchg9pro(1);
					} else {
						settingParameterG9Pro.setpromptSwitchg9pro(0);
					}
					settingParamer(settingParameterG9Pro);
				}
			}
		});
		int playRev = (Integer) data.get(position).get("playRev9pro");
		if (playRev == 0) {
			holderview.CKyueqirev_g9pro.setChecked(false);
		} else {
			holderview.CKyueqirev_g9pro.setChecked(true);
		}
		
		holderview.CKyueqirev_g9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (settingParameterG9Pro != null) {
					if (holderview.CKyueqirev_g9pro.isChecked()) {
						settingParameterG9Pro.setplayRevg9pro(1);		
					} else {
						settingParameterG9Pro.setplayRevg9pro(0);	
					}
					settingParamer(settingParameterG9Pro);
				}
			}
		});
		int playAdd = (Integer) data.get(position).get("playAdd9pro");
		if (playAdd == 0) {
			holderview.CKyueqiadd_g9pro.setChecked(false);
		} else {
			holderview.CKyueqiadd_g9pro.setChecked(true);
		}
		
		holderview.CKyueqiadd_g9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (settingParameterG9Pro != null) {
					if (holderview.CKyueqiadd_g9pro.isChecked()) {
						settingParameterG9Pro.setplayAddg9pro(1);		
					} else {
						settingParameterG9Pro.setplayAddg9pro(0);	
					}
					settingParamer(settingParameterG9Pro);
				}
			}
		});
		int freqShifMode = (Integer) data.get(position).get("freqShiftModeg9pro");
		if (freqShifMode == 0) {
			holderview.CKfxj_g9pro.setChecked(false);
		} else {
			holderview.CKfxj_g9pro.setChecked(true);
		}
		
		holderview.CKfxj_g9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (settingParameterG9Pro != null) {
					if (holderview.CKfxj_g9pro.isChecked()) {
						settingParameterG9Pro.setfreqShiftModeg9pro(1);		
					} else {
						settingParameterG9Pro.setfreqShiftModeg9pro(0);	
					}
					settingParamer(settingParameterG9Pro);
				}
			}
		});
		int micOffSwitch = (Integer) data.get(position).get("micOffSwitch");
		if (micOffSwitch == 0) {
			holderview.CkmicOffSwitchg9pro.setChecked(false);
		} else {
			holderview.CkmicOffSwitchg9pro.setChecked(true);
		}
		
		holderview.CkmicOffSwitchg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (settingParameterG9Pro != null) {
					if (holderview.CkmicOffSwitchg9pro.isChecked()) {
						settingParameterG9Pro.setmicOffSwitchg9pro(1);		
					} else {
						settingParameterG9Pro.setmicOffSwitchg9pro(0);	
					}
					settingParamer(settingParameterG9Pro);
				}
			}
		});
		int micBackSwitch = (Integer) data.get(position).get("micBackSwitchg9pro");
		if (micBackSwitch == 0) {
			holderview.CkmicBackSwitchg9pro.setChecked(false);
		} else {
			holderview.CkmicBackSwitchg9pro.setChecked(true);
		}
		
		holderview.CkmicBackSwitchg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (settingParameterG9Pro != null) {
					if (holderview.CkmicBackSwitchg9pro.isChecked()) {
						settingParameterG9Pro.setmicBackSwitchg9pro(1);		
					} else {
						settingParameterG9Pro.setmicBackSwitchg9pro(0);	
					}
					settingParamer(settingParameterG9Pro);
				}
			}
		});
		// The state is read from key btPowerSwitchg9pro and written back through
		// setbtPowerSwitchg9pro, using the same 0/non-zero rule as the other switches.
		int chargeSwitch = (Integer) data.get(position).get("btPowerSwitchg9pro");
		if (chargeSwitch == 0) {
			holderview.CKbtPower.setChecked(false);
		} else {
			holderview.CKbtPower.setChecked(true);
		}
		holderview.CKbtPower.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (settingParameterG9Pro != null) {
					if (holderview.CKbtPower.isChecked()) {
						settingParameterG9Pro.setbtPowerSwitchg9pro(1);
					} else {
						settingParameterG9Pro.setbtPowerSwitchg9pro(0);
					}
					settingParamer(settingParameterG9Pro);
				}
			}
		});
		int vocalCutSwitch = (Integer) data.get(position).get("vocalCutSwitch");

		// xyShowSet marks one of four vocal-cut buttons for values 0 to 3.
		xyShowSet(vocalCutSwitch);
		// Without the fourth mode, its button is hidden and the third button is pinned to the
		// parent's right edge; -1 is RelativeLayout.TRUE, and the LEFT_OF rule is removed so it no
		// longer governs the third button's position.
		if(!UsbHIDHandler.getInstance(mcontext).mfiHaveLianChang()) {
			holderview.xy_lcg9pro.setVisibility(View.GONE);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)holderview.xy_gcg9pro.getLayoutParams();
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			lp.removeRule(RelativeLayout.LEFT_OF);
			holderview.xy_gcg9pro.setLayoutParams(lp);
		}

		holderview.xy_offg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if (settingParameterG9Pro != null) {
						if (holderview.xy_offg9pro.isChecked()) {
							settingParameterG9Pro.setvocalCutSwitchg9pro(0);
							xyShowSet(0);
						}
						settingParamer(settingParameterG9Pro);
					}
				}
			}
		});

		holderview.xy_xyg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if (settingParameterG9Pro != null) {
						if (holderview.xy_xyg9pro.isChecked()) {
							settingParameterG9Pro.setvocalCutSwitchg9pro(1);
							xyShowSet(1);
						}
						settingParamer(settingParameterG9Pro);
					}
				}
			}
		});

		holderview.xy_gcg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if (settingParameterG9Pro != null) {
						if (holderview.xy_gcg9pro.isChecked()) {
							settingParameterG9Pro.setvocalCutSwitchg9pro(2);
							xyShowSet(2);
						}
						settingParamer(settingParameterG9Pro);
					}
				}
			}
		});

		holderview.xy_lcg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if (settingParameterG9Pro != null) {
						if (holderview.xy_lcg9pro.isChecked()) {
							settingParameterG9Pro.setvocalCutSwitchg9pro(3);
							xyShowSet(3);
						}
						settingParamer(settingParameterG9Pro);
					}
				}
			}
		});

		int vocalCutChannel = (Integer) data.get(position).get(
				"vocalCutChannel9pro");
		// Channel 0, 1 or 2 marks one of three buttons through xytdShowSet; the click handlers
		// below follow the same check-then-send pattern as the vocal-cut buttons.
		xytdShowSet(vocalCutChannel);

		holderview.xytd_pcg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if (settingParameterG9Pro != null) {
						if (holderview.xytd_pcg9pro.isChecked()) {
							settingParameterG9Pro
									.setvocalCutChannelg9pro(0);
							xytdShowSet(0);
						}
						settingParamer(settingParameterG9Pro);
					}
				}
			}
		});

		holderview.xytd_bzg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if (settingParameterG9Pro != null) {
						if (holderview.xytd_bzg9pro.isChecked()) {
							settingParameterG9Pro
									.setvocalCutChannelg9pro(1);
							xytdShowSet(1);
						}
						settingParamer(settingParameterG9Pro);
					}
				}
			}
		});

		holderview.xytd_autog9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if (settingParameterG9Pro != null) {
						if (holderview.xytd_autog9pro.isChecked()) {
							settingParameterG9Pro
									.setvocalCutChannelg9pro(2);
							xytdShowSet(2);
						}
						settingParamer(settingParameterG9Pro);
					}
				}
			}
		});

		int recOrigSwitch = (Integer) data.get(position).get("recOrigSwitch");
		if (recOrigSwitch == 0) {
			holderview.CKtingshilugan.setChecked(false);
		} else {
			holderview.CKtingshilugan.setChecked(true);
		}

		holderview.CKtingshilugan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (settingParameterG9Pro != null) {
					if (holderview.CKtingshilugan.isChecked()) {
						settingParameterG9Pro.setrecOrigSwitchg9pro(1);
					} else {
						settingParameterG9Pro.setrecOrigSwitchg9pro(0);
					}
					settingParamer(settingParameterG9Pro);
				}
			}
		});

		int touPingSwitch = (Integer) data.get(position).get("touPingSwitch");
		if (touPingSwitch == 0) {
			holderview.CKtoupin.setChecked(false);
		} else {
			holderview.CKtoupin.setChecked(true);
		}

		holderview.CKtoupin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (settingParameterG9Pro != null) {
					if (holderview.CKtoupin.isChecked()) {
						settingParameterG9Pro.settouPingSwitchg9pro(1);
					} else {
						settingParameterG9Pro.settouPingSwitchg9pro(0);
					}
					settingParamer(settingParameterG9Pro);
				}
			}
		});

		int stereoMixerSwitch = (Integer) data.get(position).get(
				"stereoMixerSwitch");
		if (stereoMixerSwitch == 0) {
			holderview.CkstreoRecSwitchg9pro.setChecked(false);
		} else {
			holderview.CkstreoRecSwitchg9pro.setChecked(true);
		}
		holderview.CkstreoRecSwitchg9pro
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if (UsbHIDHandler.getInstance(mcontext)
								.isfDeviceConnected()) {
							if (settingParameterG9Pro != null) {
								if (holderview.CkstreoRecSwitchg9pro
										.isChecked()) {
									settingParameterG9Pro
											.setstereoMixerSwitchg9pro(1);
								} else {
									settingParameterG9Pro
											.setstereoMixerSwitchg9pro(0);
								}
								settingParamer(settingParameterG9Pro);
							}
						}
					}
				});


		//chongdian show
		if (UsbHIDHandler.getInstance(mcontext).mfiHaveCharge()) {
			// Shown only when the capability is reported; neither this section nor the one below
			// is ever hidden here, so without the capability their visibility comes from the
			// layout or an earlier bind.
			holderview.layout_chongdian.setVisibility(View.VISIBLE);
		}

		if (UsbHIDHandler.getInstance(mcontext).mfiHaveUSBvolCtrl()) {
			holderview.layout_lianmai.setVisibility(View.VISIBLE);
		}

		int chargebatSwitch = (Integer) data.get(position).get("chargeBatSwitchg9pro");
		if (chargebatSwitch == 0) {
			holderview.Ckchongdiankg9pro.setChecked(false);
		} else {
			holderview.Ckchongdiankg9pro.setChecked(true);
		}
		holderview.Ckchongdiankg9pro.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
						if (settingParameterG9Pro != null) {
							if (holderview.Ckchongdiankg9pro.isChecked()) {
								settingParameterG9Pro.setChargeBatSwitchg9pro(1);
							} else {
								settingParameterG9Pro.setChargeBatSwitchg9pro(0);
							}
							settingParamer(settingParameterG9Pro);
						}
					}
				}
			});
			// This switch is inverted: a stored 0 shows the box checked, and checking it writes 0
			// while unchecking writes 1.
			int usbPlayCtrlSwitch = (Integer) data
					.get(position).get("usbPlayCtrlSwitchg9pro");
			if (usbPlayCtrlSwitch == 0) {
				holderview.Ckliammaikg9pro.setChecked(true);
			} else {
				holderview.Ckliammaikg9pro.setChecked(false);
			}
			holderview.Ckliammaikg9pro.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (UsbHIDHandler.getInstance(mcontext)
							.isfDeviceConnected()) {
						if (settingParameterG9Pro != null) {
							if (holderview.Ckliammaikg9pro.isChecked()) {
								settingParameterG9Pro
										.setUsbPlayCtrlSwitchg9pro(0);
							} else {
								settingParameterG9Pro
										.setUsbPlayCtrlSwitchg9pro(1);
							}
							settingParamer(settingParameterG9Pro);
						}
					}
				}
			});

		holderview.img_dodgeg9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (holderview.lydodge_eng9pro.getVisibility() == View.GONE) {
					holderview.lydodge_eng9pro.setVisibility(View.VISIBLE);
					holderview.img_dodgeg9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowd);
				} else {
					holderview.lydodge_eng9pro.setVisibility(View.GONE);
					holderview.img_dodgeg9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}
			}
		});

		// Both the bar position and the label come from dodge_eng9pro; the label carries a leading
		// space.
		holderview.SkdodgeLevelg9pro
				.setProgress((Integer) data.get(position).get("dodge_eng9pro"));
		holderview.txtdodgeLevelg9pro
				.setText(" "
						+ (Integer) data.get(position).get("dodge_eng9pro"));

		// While the user drags, the label follows the thumb, and the value is sent once, when the
		// touch stops.
		holderview.SkdodgeLevelg9pro
				.setOnSeekBarChangeListener(new SeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Programmatic setProgress calls from the step buttons (fromUser false) set
						// the label themselves.
						if (fromUser) {
							holderview.txtdodgeLevelg9pro.setText(
									" " + (progress + 0));
						}
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						int progress = seekBar.getProgress();
						if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
							if (settingParameterG9Pro != null) {
								settingParameterG9Pro
										.setdodge_eng9pro(progress);
								settingParamer(settingParameterG9Pro);
							}
						}
					}
				});

		// The left and right labels step the level by one within 0 and the bar's maximum, updating
		// the bar, the label and the parameter together and sending at once; progress 5 becomes 4
		// on a left tap, and a tap at 0 does nothing.
		holderview.txtdodgeLevelg9prol.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int progress = holderview.SkdodgeLevelg9pro.getProgress();
				if (progress > 0) {
					if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
						if (settingParameterG9Pro != null) {
							settingParameterG9Pro.setdodge_eng9pro(progress - 1);
							holderview.SkdodgeLevelg9pro.setProgress(progress - 1);
							holderview.txtdodgeLevelg9pro.setText(" " + (progress - 1));
							settingParamer(settingParameterG9Pro);
						}
					}
				}
			}
		});
		
		holderview.txtdodgeLevelg9pror.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int progress = holderview.SkdodgeLevelg9pro.getProgress();
				if (progress < holderview.SkdodgeLevelg9pro.getMax() ) {
					if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
						if (settingParameterG9Pro != null) {
							settingParameterG9Pro.setdodge_eng9pro(progress + 1);
							holderview.SkdodgeLevelg9pro.setProgress(progress + 1);
							holderview.txtdodgeLevelg9pro.setText(" " + (progress + 1));
							settingParamer(settingParameterG9Pro);
						}
					}
				}
			}
		});
		
		// Shown only when the capability reports an effect-volume control; never hidden here.
		if (UsbHIDHandler.getInstance(mcontext).mfiHaveTxVol()) {
			holderview.lytx_volg9pro.setVisibility(View.VISIBLE);
		}
		
		holderview.Sktx_volg9pro
		.setProgress((Integer) data.get(position).get("texiaoVolg9pro"));
		
		holderview.txttx_volg9pro
		.setText(" "
				+ (Integer) data.get(position).get("texiaoVolg9pro"));
		
		// Same pattern as the dodge slider: the label updates during the drag, and the value is
		// sent on release, with step labels below that also clamp to 0 and the maximum.
		holderview.Sktx_volg9pro
		.setOnSeekBarChangeListener(new SeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar,
					int progress, boolean fromUser) {
				if (fromUser) {
					holderview.txttx_volg9pro.setText(
							" " + (progress + 0));
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				int progress = seekBar.getProgress();
				if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if (settingParameterG9Pro != null) {
						settingParameterG9Pro
								.settexiaoVolg9pro(progress);
						settingParamer(settingParameterG9Pro);
					}
				}
			}
		});
		
		holderview.txttx_volg9prol.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int progress = holderview.Sktx_volg9pro.getProgress();
				if (progress > 0) {
					if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
						if (settingParameterG9Pro != null) {
							settingParameterG9Pro.settexiaoVolg9pro(progress - 1);
							holderview.Sktx_volg9pro.setProgress(progress - 1);
							holderview.txttx_volg9pro.setText(" " + (progress - 1));
							settingParamer(settingParameterG9Pro);
						}
					}
				}
			}
		});
		
		holderview.txttx_volg9pror.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int progress = holderview.Sktx_volg9pro.getProgress();
				if (progress < holderview.Sktx_volg9pro.getMax() ) {
					if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
						if (settingParameterG9Pro != null) {
							settingParameterG9Pro.settexiaoVolg9pro(progress + 1);
							holderview.Sktx_volg9pro.setProgress(progress + 1);
							holderview.txttx_volg9pro.setText(" " + (progress + 1));
							settingParamer(settingParameterG9Pro);
						}
					}
				}
			}
		});

		int doubleLiveSwitch = (Integer) data.get(position).get("doubleLiveSwitchg9pro");
		if (doubleLiveSwitch == 0) {
			holderview.CkdoubleLiveSwitchg9pro.setChecked(false);
		} else {
			holderview.CkdoubleLiveSwitchg9pro.setChecked(true);
		}
		holderview.CkdoubleLiveSwitchg9pro
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if (settingParameterG9Pro != null) {
							if (holderview.CkdoubleLiveSwitchg9pro.isChecked()) {
								settingParameterG9Pro.setdoubleLiveSwitchg9pro(1);
							} else {
								settingParameterG9Pro.setdoubleLiveSwitchg9pro(0);
							}
							settingParamer(settingParameterG9Pro);
						}
					}
				});


		// Slot buttons are recreated on every bind, so clearing first avoids duplicate slots in a
		// recycled row.
		holderview.rdtexiao.removeAllViews();
		String[] texiaoGetStr = ParameterManager.getInstance().getTexiaoStr();

		// Names from ParameterManager are used only when exactly six are present; otherwise the
		// six fallback labels apply.
		if (texiaoGetStr != null && (texiaoGetStr.length == 6)) {
			;
		} else {
			texiaoGetStr = arrStr_texiao;
		}

		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
				RadioGroup.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < texiaoGetStr.length; i++) {
			RadioButton rb = new RadioButton(mcontext);
			rb.setPadding(20, 10, 20, 10);
			rb.setBackgroundResource(R.drawable.home_chang_bg);
			rb.setTextColor(Color.parseColor("#ffffff"));
			rb.setButtonDrawable(mcontext.getResources().getDrawable(android.R.color.transparent));
			rb.setEllipsize(TextUtils.TruncateAt.END);
			// A fixed width of five ems with single-line text and end ellipsis keeps long names
			// from changing the button size.
			rb.setEms(5);
			rb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
			// The view id is the slot index; the click and long-click handlers read it back as the
			// slot number.
			rb.setId(i);
			rb.setGravity(Gravity.CENTER);
			rb.setSingleLine(true);
			rb.setText(texiaoGetStr[i]);

			// Lays buttons out in three columns purely by margins: the left margin is n * 320 +
			// 30, and a top margin of 130 goes only on first-column buttons after slot 0. Slot 0
			// gets (30, 0), slot 1 (350, 0), slot 2 (670, 0), slot 3 (30, 130) and slot 4 (350,
			// 0).
			int n = i % 3;
			int margin = 30;
			int columnWidth = 320;
			int rowHeight = 130;
			params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
					RadioGroup.LayoutParams.WRAP_CONTENT);

			params.setMargins((n * columnWidth + margin), (n == 0 ? (i > 0 ? 1 : 0) * rowHeight
					: 0), margin, 0);

			
			rb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
						// Asks the device to play the effect in this slot.
						UsbHIDHandler.getInstance(mcontext).PlayTexiao(
								v.getId());
					}
				}
			});
			rb.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
						int slot = v.getId();
						ReplaceTexiao(slot);
					}
					// Returning false leaves the long press unconsumed, so after the replace
					// dialog opens, the click that plays the slot can still be delivered when the
					// finger lifts.
					return false;
				}
			});
			holderview.rdtexiao.addView(rb, params);
		}

		holderview.device_tv_manufacturerg9pro.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps count only while connected and when the device reports user-parameter
					// support.
					if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected() && UsbHIDHandler.getInstance(mcontext).mfiHaveUserPara()) {
						touchCount++;
						// Taps 3, 4 and 5 show 3, 2 and 1 taps remaining; the sixth reveals the
						// section and requests the values once, and later taps only reveal it and
						// show the toast again.
						if (touchCount >= 6) {
							holderview.layout_userpara.setVisibility(View.VISIBLE);
							Toast.makeText(mcontext, "用户参数设置已经打开", Toast.LENGTH_SHORT).show();
							if (touchCount == 6) {
								UsbHIDHandler.getInstance(mcontext).GetUserPara();
							}
						} else if (touchCount > 2) {
							Toast.makeText(mcontext, "还要点击 " + (6 - touchCount) + "次" + "打开用户参数设置",
									Toast.LENGTH_SHORT).show();
						}
					}
				}
		});

		if (UsbHIDHandler.getInstance(mcontext).isG9p_show_device()) {
			holderview.lyshebeig9pro.setVisibility(View.VISIBLE);
		} else {
			holderview.lyshebeig9pro.setVisibility(View.GONE);
		}
		holderview.img_shebeig9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (holderview.lyshebeig9pro.getVisibility() == View.GONE) {
					// Opening the device section restarts the six-tap count.
					touchCount = 0;
					UsbHIDHandler.getInstance(mcontext).setG9p_show_device(true);
					holderview.lyshebeig9pro.setVisibility(View.VISIBLE);
					holderview.img_shebeig9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowd);
				} else {
					UsbHIDHandler.getInstance(mcontext).setG9p_show_device(false);
					holderview.lyshebeig9pro.setVisibility(View.GONE);
					holderview.img_shebeig9pro
							.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}
				// Opening or closing the section also refreshes the battery indicator from
				// ParameterManager.
				if (ParameterManager.getInstance().getBattery() == null
						|| ParameterManager.getInstance().getBattery().equals("")) {
					holderview.device_tv_batteryg9pro.setText("未获取");
					holderview.device_tv_batteryg9pro.setBackground(null);
				} else {
					holderview.device_tv_batteryg9pro.setText("");
					holderview.device_tv_batteryg9pro
							.setBackgroundResource(batteryIconResId(ParameterManager
									.getInstance().getBattery()));
				}
			}
		});

		// Without user-parameter support none of this runs, so the section and spinners 8 and 9
		// keep their current visibility.
		if (UsbHIDHandler.getInstance(mcontext).mfiHaveUserPara()) {
			if (ParameterManager.getInstance().UserParaOK()) {
				holderview.layout_userpara.setVisibility(View.VISIBLE);
			}

			if (UsbHIDHandler.getInstance(mcontext).mfiHaveDenoiseHigh()) {
				holderview.spinner8.setVisibility(View.VISIBLE);
				holderview.spinner8g9pro.setVisibility(View.VISIBLE);
			} else {
				holderview.spinner8.setVisibility(View.GONE);
				holderview.spinner8g9pro.setVisibility(View.GONE);
			}

			if (UsbHIDHandler.getInstance(mcontext).mfiHaveLianChang()) {
				holderview.spinner9.setVisibility(View.VISIBLE);
				holderview.spinner9g9pro.setVisibility(View.VISIBLE);
			} else {
				holderview.spinner9.setVisibility(View.GONE);
				holderview.spinner9g9pro.setVisibility(View.GONE);
			}
		}


		holderview.img_userparag9pro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (holderview.layout_userparaset.getVisibility() == View.GONE) {
					holderview.layout_userparaset.setVisibility(View.VISIBLE);
					holderview.img_userparag9pro.setImageResource(R.drawable.setting_param_imgv_arrowd);
					// Stored bytes for the first seven and for spinner9 are 1-based, hence the
					// minus one, while spinner8's byte is used as the position directly; a stored
					// 5 selects position 4.
					if (ParameterManager.getInstance().UserParaOK()) {
						byte[] bater = ParameterManager.getInstance()
								.getUserPara();

						// paraUserSet sends only values that differ from the stored bytes, so
						// restoring them here does not send them back to the device.
						holderview.spinner1.setSelection(bater[0] - 1, false);
						holderview.spinner2.setSelection(bater[1] - 1, false);
						holderview.spinner3.setSelection(bater[2] - 1, false);
						holderview.spinner4.setSelection(bater[3] - 1, false);
						holderview.spinner5.setSelection(bater[4] - 1, false);
						holderview.spinner6.setSelection(bater[5] - 1, false);
						holderview.spinner7.setSelection(bater[6] - 1, false);

						holderview.spinner1.setEnabled(true);
						holderview.spinner2.setEnabled(true);
						holderview.spinner3.setEnabled(true);
						holderview.spinner4.setEnabled(true);
						holderview.spinner5.setEnabled(true);
						holderview.spinner6.setEnabled(true);
						holderview.spinner7.setEnabled(true);

						if (UsbHIDHandler.getInstance(mcontext).mfiHaveDenoiseHigh()) {
							// Index 8 holds spinner8's value and index 7 holds spinner9's, the
							// reverse of the spinner numbers.
							holderview.spinner8.setSelection(bater[8], false);
							holderview.spinner8.setEnabled(true);
						} else
							holderview.spinner8.setSelection(0, false);

						if (UsbHIDHandler.getInstance(mcontext).mfiHaveLianChang()) {
							holderview.spinner9.setSelection(bater[7] - 1, false);
							holderview.spinner9.setEnabled(true);
						} else
							holderview.spinner9.setSelection(bater[7] - 1, false);


					} else {
						holderview.spinner1.setEnabled(false);
						holderview.spinner2.setEnabled(false);
						holderview.spinner3.setEnabled(false);
						holderview.spinner4.setEnabled(false);
						holderview.spinner5.setEnabled(false);
						holderview.spinner6.setEnabled(false);
						holderview.spinner7.setEnabled(false);
						holderview.spinner8.setEnabled(false);
						holderview.spinner9.setEnabled(false);

						// When the values have not arrived, every spinner is disabled and a new
						// request goes out if the device supports it; the user reopens the section
						// to see the result.
						Toast.makeText(mcontext, "用户参数未获取到,请重新点下这个列表", Toast.LENGTH_SHORT).show();

						if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected() && UsbHIDHandler.getInstance(mcontext).mfiHaveUserPara()) {
							UsbHIDHandler.getInstance(mcontext).GetUserPara();
						}
					}
				} else {
					holderview.layout_userparaset.setVisibility(View.GONE);
					holderview.img_userparag9pro.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}

			}
		});

		// Each of the nine spinners calls paraUserSet, which rebuilds all nine bytes from the
		// holder field's spinners, not only from the one that changed.
		holderview.spinner1
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(
							AdapterView<?> parent, View view,
							int position, long id) {
						paraUserSet();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		holderview.spinner2
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(
							AdapterView<?> parent, View view,
							int position, long id) {
						paraUserSet();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		holderview.spinner3
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(
							AdapterView<?> parent, View view,
							int position, long id) {
						paraUserSet();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		holderview.spinner4
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(
							AdapterView<?> parent, View view,
							int position, long id) {
						paraUserSet();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		holderview.spinner5
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(
							AdapterView<?> parent, View view,
							int position, long id) {
						paraUserSet();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		holderview.spinner6
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(
							AdapterView<?> parent, View view,
							int position, long id) {
						paraUserSet();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		holderview.spinner7
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(
							AdapterView<?> parent, View view,
							int position, long id) {
						paraUserSet();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		holderview.spinner8
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(
							AdapterView<?> parent, View view,
							int position, long id) {
						paraUserSet();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		holderview.spinner9
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(
							AdapterView<?> parent, View view,
							int position, long id) {
						paraUserSet();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});


		return convertView;
	}

	/**
	 * Builds the nine user-parameter bytes from the current spinner positions and sends them only
	 * if they differ from the bytes held by ParameterManager.
	 */
	private void paraUserSet() {
		int i;
		byte[] set_para = new byte[9];

		// Positions become 1-based bytes: position 0 sends 1 and position 24 sends 25.
		set_para[0] = (byte) (holderview.spinner1
				.getSelectedItemPosition() + 1);
		set_para[1] = (byte) (holderview.spinner2
				.getSelectedItemPosition() + 1);
		set_para[2] = (byte) (holderview.spinner3
				.getSelectedItemPosition() + 1);
		set_para[3] = (byte) (holderview.spinner4
				.getSelectedItemPosition() + 1);
		set_para[4] = (byte) (holderview.spinner5
				.getSelectedItemPosition() + 1);
		set_para[5] = (byte) (holderview.spinner6
				.getSelectedItemPosition() + 1);
		set_para[6] = (byte) (holderview.spinner7
				.getSelectedItemPosition() + 1);
		// spinner8 goes to index 8 unchanged as 0 or 1, and spinner9 goes to index 7 with the same
		// plus one as the first seven.
		set_para[8] = (byte) (holderview.spinner8.getSelectedItemPosition());
		set_para[7] = (byte) (holderview.spinner9
				.getSelectedItemPosition() + 1);

		// Only the first seven are range-checked against 0..25; a failure shows the offending
		// index in a toast and sends nothing.
		for (i = 0; i < 7; i++) {
			if (set_para[i] < 0 || set_para[i] > 25) {
				Toast.makeText(mcontext, "参数错误:" + i, Toast.LENGTH_SHORT)
						.show();
				return;
			}
		}

		if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()
				&& UsbHIDHandler.getInstance(mcontext).mfiHaveUserPara()) {
			boolean bchanged = false;

			byte[] bater = ParameterManager.getInstance()
					.getUserPara();

			// The first seven bytes are always compared, while indexes 8 and 7 count only when the
			// device has the matching capability, so a change on a hidden spinner alone does not
			// trigger a send.
			for (i = 0; i < 7; i++) {
				if (bater[i] != set_para[i]) {
					bchanged = true;
					break;
				}
			}

			if (UsbHIDHandler.getInstance(mcontext).mfiHaveDenoiseHigh()
					&& bater[8] != set_para[8]) {
				bchanged = true;
			}

			if (UsbHIDHandler.getInstance(mcontext).mfiHaveLianChang()
					&& bater[7] != set_para[7]) {
				bchanged = true;
			}

			if (bchanged) {
				// SetUserPara takes no argument, so the nine bytes are stored in ParameterManager
				// before it is called.
				ParameterManager.getInstance().setUserPara(set_para);
				UsbHIDHandler.getInstance(mcontext).SetUserPara();

			}
		}
	}

	/**
	 * Clears the check and highlight of all three LED mode buttons, then checks and highlights the
	 * one for nLed; a value outside 0..2 leaves all three cleared.
	 */
	private void ledDisSet(int nLed) {
		holderview.dx_closeg9pro.setChecked(false);
		holderview.dx_switchg9pro.setChecked(false);
		holderview.dx_donghuag9pro.setChecked(false);

		// 设置背景色
		holderview.dx_closeg9pro.setBackgroundResource(0);
		holderview.dx_switchg9pro.setBackgroundResource(0);
		holderview.dx_donghuag9pro.setBackgroundResource(0);
		
		if (nLed == 0) {
			holderview.dx_closeg9pro.setChecked(true);
			holderview.dx_closeg9pro.setBackgroundResource(R.drawable.tab_sel_bg);
		} else if (nLed == 1) {
			holderview.dx_switchg9pro.setChecked(true);
			holderview.dx_switchg9pro.setBackgroundResource(R.drawable.tab_sel_bg);

		} else if (nLed == 2) {
			holderview.dx_donghuag9pro.setChecked(true);
			holderview.dx_donghuag9pro.setBackgroundResource(R.drawable.tab_sel_bg);
		}

	}

	/**
	 * Same clear-then-mark pattern for the four vocal-cut buttons, values 0 to 3; any other value
	 * leaves all four cleared.
	 */
	private void xyShowSet(int nPos) {
		holderview.xy_offg9pro.setChecked(false);
		holderview.xy_xyg9pro.setChecked(false);
		holderview.xy_gcg9pro.setChecked(false);
		holderview.xy_lcg9pro.setChecked(false);
		// 设置背景色
		holderview.xy_offg9pro.setBackgroundResource(0);
		holderview.xy_xyg9pro.setBackgroundResource(0);
		holderview.xy_gcg9pro.setBackgroundResource(0);
		holderview.xy_lcg9pro.setBackgroundResource(0);

		if (nPos == 0) {
			holderview.xy_offg9pro.setChecked(true);
			holderview.xy_offg9pro.setBackgroundResource(R.drawable.tab_sel_bg);
		} else if (nPos == 1) {
			holderview.xy_xyg9pro.setChecked(true);
			holderview.xy_xyg9pro.setBackgroundResource(R.drawable.tab_sel_bg);
		} else if (nPos == 2) {
			holderview.xy_gcg9pro.setChecked(true);
			holderview.xy_gcg9pro.setBackgroundResource(R.drawable.tab_sel_bg);
		} else if (nPos == 3) {
			holderview.xy_lcg9pro.setChecked(true);
			holderview.xy_lcg9pro.setBackgroundResource(R.drawable.tab_sel_bg);
		}

	}

	/**
	 * Same clear-then-mark pattern for the three vocal-cut channel buttons, values 0 to 2.
	 */
	private void xytdShowSet(int nPos) {
		holderview.xytd_pcg9pro.setChecked(false);
		holderview.xytd_bzg9pro.setChecked(false);
		holderview.xytd_autog9pro.setChecked(false);
		// 设置背景色
		holderview.xytd_pcg9pro.setBackgroundResource(0);
		holderview.xytd_bzg9pro.setBackgroundResource(0);
		holderview.xytd_autog9pro.setBackgroundResource(0);
		
		if (nPos == 0) {
			holderview.xytd_pcg9pro.setChecked(true);
			holderview.xytd_pcg9pro.setBackgroundResource(R.drawable.tab_sel_bg);
		} else if (nPos == 1) {
			holderview.xytd_bzg9pro.setChecked(true);
			holderview.xytd_bzg9pro.setBackgroundResource(R.drawable.tab_sel_bg);
		} else if (nPos == 2) {
			holderview.xytd_autog9pro.setChecked(true);
			holderview.xytd_autog9pro.setBackgroundResource(R.drawable.tab_sel_bg);
		}
	}

	/**
	 * Packs a preset and starts sending it. If validation fails, it returns the packF10Preset
	 * error code without sending. It also returns 0 when the device is disconnected.
	 */
	private int setF10ParaPacket(JSONObject jo) {
		// Block sizes packF10Preset expects; buffers of any other length are refused with -1002.
		final byte reverb_data_len = 40;
		final byte echo_data_len = 32;
		final byte vocal_data_len = 26;

		byte[] reverb_data = new byte[reverb_data_len];
		byte[] echo_data = new byte[echo_data_len];
		byte[] vocal_data = new byte[vocal_data_len];

		if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
			// A non-zero code returns before sending, and the buffers may hold a partly written
			// preset at that point.
			int ret = packF10Preset(jo, reverb_data, echo_data, vocal_data);
			if (ret != 0)
				return ret;

			UsbHIDHandler.getInstance(mcontext).StartSetF10Setting(reverb_data, echo_data, vocal_data);
		}
		return 0;
	}

	/**
	 * Rebuilds the preset spinner from each entry's name in list order, so spinner position i is
	 * list index i, which button_set relies on.
	 */
	private void updateSpinerEffectList() {
		JSONArray f10_list = UsbHIDHandler.getInstance(mcontext).getF10EffectList();
		int n = f10_list.length();
		// An empty list leaves the spinner's previous adapter in place.
		if (n <= 0)
			return;

		try {
			String[] arrname = new String[n];
			for (int i = 0; i < n; i++) {
				JSONObject jo = (JSONObject) f10_list.get(i);
				String name = jo.getString("name");
				arrname[i] = name;
			}

			ArrayAdapter<String> arrayAdapterres = new ArrayAdapter<String>(
					mcontext, android.R.layout.simple_spinner_item, arrname);
			holderview.spinneEffectList.setAdapter(arrayAdapterres);
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	/**
	 * Downloads the online preset list on a worker thread and caches it in the app files
	 * directory. It then rebuilds the combined list and has the UI thread refresh the spinner. A
	 * response other than 200, a failed copy or another exception returns before the cache is
	 * parsed.
	 */
	public void getF10ParaXMLfile() {
		// Network and file work run off the calling thread, and results return only through
		// mHandler.
		new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					URL url = new URL(
							Config.host("http://downloads.example/UploadFile/G9Pro/list.xml"));
					HttpURLConnection httpURLConnection = (HttpURLConnection) url
					.openConnection();
					httpURLConnection.setRequestMethod("GET");
					// Five-second connect and read timeouts; a timeout lands in the outer catch
					// and ends the thread with nothing changed.
					httpURLConnection.setConnectTimeout(5000);
					httpURLConnection.setReadTimeout(5000);

					int code = httpURLConnection.getResponseCode();
					// Any status other than 200 ends the thread with the cache and the installed
					// list unchanged.
					if (code == 200) {
						InputStream inputStream = httpURLConnection
								.getInputStream();
						String fname = getF10XMLFilePath();
						File f = new File(fname);
						// The body is written to a sibling .tmp file first, so the real cache name
						// never refers to a half-written download.
						File tmp = new File(fname + ".tmp");
						try (FileOutputStream fileOutputStream = new FileOutputStream(
								tmp)) {
							byte[] buffer = new byte[2048];
							int i;
							while ((i = inputStream.read(buffer)) != -1)// 循环从输入流读取
							// buffer字节
							{
								fileOutputStream.write(buffer, 0, i);// 将buffer中的数据写到outputStream对象中
							}
						} catch (IOException e) {
							// A failed copy is logged and discarded, and the previous cache is
							// kept.
							e.printStackTrace();
							tmp.delete();
							return;
						} finally {
							try {
								inputStream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						// The old cache is replaced only once the new copy is complete.
						if (f.exists())
							f.delete();
						// If the rename fails the thread stops before parsing, so the list already
						// installed stays in use.
						if (!tmp.renameTo(f))
							return;
					} else
						return;
				} catch (Exception e) {// 捕获错误
					e.printStackTrace();
					return;
				}

				//read f10 xml file
				File f = new File(getF10XMLFilePath());
				// Parses the cache just written; a null parse result leaves the installed list
				// unchanged.
				if (f.exists()) {
					FileInputStream inputStream;
					try {
						inputStream = new FileInputStream(f);
						JSONArray onLineF10EffectList = parseF10ParaXmlStream(inputStream);
						try { inputStream.close(); } catch (IOException ce) { ce.printStackTrace(); }
						if (null != onLineF10EffectList) {
							// A fresh local list is built and the online entries appended, so
							// repeated refreshes replace the online part instead of adding to it.
							final JSONArray f10_list = G9pGetLocalF10Para();
							for (int i = 0; i < onLineF10EffectList.length(); i++) {
								f10_list.put(onLineF10EffectList.get(i));
							}
							// The list is replaced from this worker thread. The spinner is rebuilt
							// only on the UI thread, through XML_PARSE_OK.
							UsbHIDHandler.getInstance(mcontext).setF10EffectList(f10_list);
							// 发送到主UI线程处理
							mHandler.sendEmptyMessage(XML_PARSE_OK);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		}.start();
	}

	/**
	 * Cache file in the app's private files directory, shared by the constructor and the download
	 * thread.
	 */
	private String getF10XMLFilePath() {
		return mcontext.getFilesDir().getPath()+"/f10_para.xml";
	}

	/**
	 * Walks the pull-parser events: effect_g9pro_list starts the result array, each category
	 * starts an object named from its first attribute, and each item adds its first attribute as
	 * an integer field of that object. Returns null if the input cannot be set or no root element
	 * was seen.
	 */
	private JSONArray parseF10ParaXmlStream(InputStream xmlStream) {
		XmlPullParser parser = Xml.newPullParser();//由android.util.Xml创建一个XmlPullParser实例
		try
		{
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(xmlStream, "utf-8");//设置输入流 并指明编码方式
		}catch(Exception ex)
		{
			ex.printStackTrace();
			return null;
		}

		JSONObject category = null;
		JSONArray main = null;
		int eventType = -2;
		try {
			eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						// Only these three element names matter; any other element and its
						// attributes are skipped.
						if ("effect_g9pro_list".equals(parser.getName())) {
							main = new JSONArray();
						} else if ("category".equals(parser.getName())) {
							// get the category name
							String name = parser.getAttributeValue(0);
							// The name gets a fixed suffix so online entries differ by name from
							// bundled ones in the spinner; if the name is null, category stays
							// null from the last end tag and the following items are dropped.
							if (null != name) {
								category = new JSONObject();
								category.put("name", name + "_在线");
							}
						} else if ("item".equals(parser.getName())) {
							String key = parser.getAttributeName(0);
							String val = parser.getAttributeValue(0);
							if (null != key && null != val && null != category) {
								// A non-numeric value throws, and the outer catch stops parsing
								// and returns the categories accepted so far.
								int ival = Integer.parseInt(val);
								// Keys are used exactly as written, such as rev:revDecay, which is
								// what packF10Preset looks up; a repeated key overwrites the
								// earlier value.
								category.put(key, ival);
							}
						}
						break;
					case XmlPullParser.END_TAG:
						// The root's end tag needs no work; a category's end tag finishes the
						// object, and a category seen before the root, while main is still null,
						// is dropped.
						if ("effect_g9pro_list".equals(parser.getName())) ; else if ("category".equals(parser.getName())) {
							//called once a category
							if(null != category && null != main) {
								final byte reverb_data_len = 40;
								final byte echo_data_len = 32;
								final byte vocal_data_len = 26;

								byte[] reverb_data = new byte[reverb_data_len];
								byte[] echo_data = new byte[echo_data_len];
								byte[] vocal_data = new byte[vocal_data_len];

								// A category is kept only if packF10Preset accepts it. The
								// scratch buffers are then discarded, so this call is only a
								// validation.
								int ret = packF10Preset(category, reverb_data, echo_data, vocal_data);
								if(ret == 0) {
									main.put(category);
								}
							}
							// Cleared so items between this category and the next one are ignored.
							category = null;
						}
						break;
					default:
						break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Holds the accepted categories in document order, or null when no root element appeared.
		return main;
	}

	/**
	 * Reads a text asset, joining its lines without separators; on an IOException it returns
	 * whatever was read, and the caller's JSON parse then rejects incomplete text.
	 */
	private static String getjson(String fileName, Context context) {
		//将json数据变成字符串
		StringBuilder stringBuilder = new StringBuilder();
		try {
			//获取assets资源管理器
			AssetManager assetManager = context.getAssets();
			//通过管理器打开文件并读取
			BufferedReader bf = new BufferedReader(new InputStreamReader(
					assetManager.open(fileName)));
			String line;
			while ((line = bf.readLine()) != null) {
				stringBuilder.append(line);
			}
			bf.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringBuilder.toString();
	}

	/**
	 * Loads the bundled presets from assets/f10.json under "main". It keeps only entries with a
	 * non-empty name that pass packF10Preset. A JSONException, including one from an entry
	 * without "name", stops the loop and returns the entries kept so far. The result is never
	 * null.
	 */
	private JSONArray G9pGetLocalF10Para() {
		JSONArray ret = new JSONArray();
		try {
			String jsonData = getjson("f10.json", mcontext);
			JSONObject jobj = new JSONObject(jsonData);
			JSONArray jsonArray = jobj.getJSONArray("main");
			int n = jsonArray.length();

			final byte reverb_data_len = 40;
			final byte echo_data_len = 32;
			final byte vocal_data_len = 26;

			// The three scratch buffers are reused for every entry because only the return code
			// matters here; each successful pack overwrites every byte.
			byte[] reverb_data = new byte[reverb_data_len];
			byte[] echo_data = new byte[echo_data_len];
			byte[] vocal_data = new byte[vocal_data_len];

			for (int i = 0; i < n; i++) {
				JSONObject jo = (JSONObject) jsonArray.get(i);
				String name = jo.getString("name");
				if(null!= name && !name.isEmpty()) {
					int ret1 = packF10Preset(jo, reverb_data, echo_data, vocal_data);
					if(ret1 == 0) {
						ret.put(jo);
					}
				}
			}
		}catch(JSONException e){
			e.printStackTrace();
			return ret;
		}
		return ret;
	}

	/**
	 * Validates a preset and encodes it into three blocks: vocal 26 bytes, reverb 40 and echo 32.
	 * Returns 0 on success, a negative code naming the first out-of-range field (-1 to -17 vocal,
	 * -21 to -49 reverb, -51 to -71 echo), -1000 when a key is missing or not an int, and -1002
	 * for wrong buffer sizes. Fields are checked and written in order, so a failure leaves the
	 * buffers partly written.
	 */
	private int packF10Preset(JSONObject jo, byte[] reverb_data, byte[] echo_data, byte[] vocal_data){
		final byte reverb_data_len = 40;
		final byte echo_data_len = 32;
		final byte vocal_data_len = 26;

		if(reverb_data.length != reverb_data_len || echo_data.length != echo_data_len || vocal_data.length != vocal_data_len)
			return -1002;
		// multi-byte values are written low byte first

		//mic
		try {
			// A signed value from -127 to 127 is stored as one two's-complement byte, so -10
			// becomes 0xF6.
			int val = jo.getInt("mic:fxVol");
			if(val < -127 || val > 127) {
				return -1;
			}
			vocal_data[0] = (byte)(val&0xff);

			val = jo.getInt("mic:fxDirect");
			if(val < 0 || val > 100){
				return -2;
			}
			vocal_data[1] = (byte)val;

			// EQ0
			val = jo.getInt("mic:modeEQ0:eqEnable");
			// Each of the three vocal EQ bands takes eight bytes, starting at offsets 2, 10 and
			// 18: enable, type, Q (two bytes), gain (two bytes) and frequency (two bytes).
			if(val < 0 || val > 1){
				return -3;
			}
			vocal_data[2] = (byte)val;


			// Only types 4, 5 and 6 are accepted.
			val = jo.getInt("mic:modeEQ0:eqType");
			if(val < 4 || val > 6){
				return -4;
			}
			vocal_data[3] = (byte)val;

			val = jo.getInt("mic:modeEQ0:eqQ");
			if(val < 1 || val > 128*100){
				return -5;
			}
			vocal_data[4] = (byte)(val&0xff);
			vocal_data[5] = (byte)((val>>8)&0xff);

			// Negative gains keep their sign in the two bytes: -150 is written as 0x6A, then 0xFF.
			val = jo.getInt("mic:modeEQ0:eqGain");
			if(val < -150 || val > 150){
				return -6;
			}
			vocal_data[6] = (byte)(val&0xff);
			vocal_data[7] = (byte)((val>>8)&0xff);

			// 20 to 20000 fits in two bytes; 1000 is written as 0xE8, then 0x03.
			val = jo.getInt("mic:modeEQ0:eqFreq");
			if(val < 20 || val > 20000){
				return -7;
			}
			vocal_data[8] = (byte)(val&0xff);
			vocal_data[9] = (byte)((val>>8)&0xff);

			// EQ1
			val = jo.getInt("mic:modeEQ1:eqEnable");
			if(val < 0 || val > 1){
				return -8;
			}
			vocal_data[10] = (byte)val;

			val = jo.getInt("mic:modeEQ1:eqType");
			if(val < 4 || val > 6){
				return -9;
			}
			vocal_data[11] = (byte)val;

			val = jo.getInt("mic:modeEQ1:eqQ");
			if(val < 1 || val > 128*100){
				return -10;
			}
			vocal_data[12] = (byte)(val&0xff);
			vocal_data[13] = (byte)((val>>8)&0xff);

			val = jo.getInt("mic:modeEQ1:eqGain");
			if(val < -150 || val > 150){
				return -11;
			}
			vocal_data[14] = (byte)(val&0xff);
			vocal_data[15] = (byte)((val>>8)&0xff);

			val = jo.getInt("mic:modeEQ1:eqFreq");
			if(val < 20 || val > 20000){
				return -12;
			}
			vocal_data[16] = (byte)(val&0xff);
			vocal_data[17] = (byte)((val>>8)&0xff);

			// EQ2
			val = jo.getInt("mic:modeEQ2:eqEnable");
			if(val < 0 || val > 1){
				return -13;
			}
			vocal_data[18] = (byte)val;

			val = jo.getInt("mic:modeEQ2:eqType");
			if(val < 4 || val > 6){
				return -14;
			}
			vocal_data[19] = (byte)val;

			val = jo.getInt("mic:modeEQ2:eqQ");
			if(val < 1 || val > 128*100){
				return -15;
			}
			vocal_data[20] = (byte)(val&0xff);
			vocal_data[21] = (byte)((val>>8)&0xff);

			val = jo.getInt("mic:modeEQ2:eqGain");
			if(val < -150 || val > 150){
				return -16;
			}
			vocal_data[22] = (byte)(val&0xff);
			vocal_data[23] = (byte)((val>>8)&0xff);

			val = jo.getInt("mic:modeEQ2:eqFreq");
			if(val < 20 || val > 20000){
				return -17;
			}
			vocal_data[24] = (byte)(val&0xff);
			vocal_data[25] = (byte)((val>>8)&0xff);

			//reverb
			val = jo.getInt("rev:revMute");
			// Reverb bytes 0 to 17 hold one value each, and bytes 18 to 39 hold eleven 16-bit EQ
			// values.
			if(val < 0 || val > 1){
				return -21;
			}
			reverb_data[0] = (byte)val;

			val = jo.getInt("rev:revBypass");
			if(val < 0 || val > 1){
				return -22;
			}
			reverb_data[1] = (byte)val;

			val = jo.getInt("rev:revPreDly");
			if(val < 0 || val > 100){
				return -23;
			}
			reverb_data[2] = (byte)val;

			val = jo.getInt("rev:revPreRepeat");
			if(val < 0 || val > 100){
				return -24;
			}
			reverb_data[3] = (byte)val;

			val = jo.getInt("rev:revDiffustion");
			if(val < 0 || val > 100){
				return -25;
			}
			reverb_data[4] = (byte)val;

			val = jo.getInt("rev:revDecay");
			if(val < 0 || val > 100){
				return -26;
			}
			reverb_data[5] = (byte)val;

			val = jo.getInt("rev:revDensity");
			if(val < 0 || val > 100){
				return -27;
			}
			reverb_data[6] = (byte)val;

			val = jo.getInt("rev:revDirect");
			if(val < 0 || val > 100){
				return -28;
			}
			reverb_data[7] = (byte)val;

			val = jo.getInt("rev:revVol");
			if(val < 0 || val > 100){
				return -29;
			}
			reverb_data[8] = (byte)val;

			val = jo.getInt("rev:revEarlyRef");
			if(val < 0 || val > 100){
				return -30;
			}
			reverb_data[9] = (byte)val;

			val = jo.getInt("rev:revLateRev");
			if(val < 0 || val > 100){
				return -31;
			}
			reverb_data[10] = (byte)val;

			val = jo.getInt("rev:revWidth");
			if(val < 0 || val > 100){
				return -32;
			}
			reverb_data[11] = (byte)val;

			val = jo.getInt("rev:revLfoDepth");
			if(val < 0 || val > 100){
				return -33;
			}
			reverb_data[12] = (byte)val;

			val = jo.getInt("rev:revLfoFreq");
			if(val < 0 || val > 100){
				return -34;
			}
			reverb_data[13] = (byte)val;

			// Accepts up to 255; values above 127 land as negative Java bytes with the same bits,
			// so 200 is stored as -56.
			val = jo.getInt("rev:revHsFreq");
			if(val < 0 || val > 255){
				return -35;
			}
			reverb_data[14] = (byte)val;

			val = jo.getInt("rev:revHsGain");
			// Range -48 to 0 in one byte; -48 is written as 0xD0.
			if(val < -12*4 || val > 0){
				return -36;
			}
			reverb_data[15] = (byte)(val&0xff);

			val = jo.getInt("rev:revBassFreq");
			if(val < 4 || val > 200){
				return -37;
			}
			reverb_data[16] = (byte)val;

			val = jo.getInt("rev:revBassQ");
			if(val < 1 || val > 100){
				return -38;
			}
			reverb_data[17] = (byte)val;

			//eq
			val = jo.getInt("rev:revEQ:lowPassFreq");
			// EQ order is low-pass, high-pass, then frequency, gain and Q for each of three bands,
			// each as two bytes.
			if(val < 20 || val > 20000){
				return -39;
			}
			reverb_data[18] = (byte)(val&0xff);
			reverb_data[19] = (byte)((val>>8)&0xff);

			val = jo.getInt("rev:revEQ:highPassFreq");
			if(val < 20 || val > 20000){
				return -40;
			}
			reverb_data[20] = (byte)(val&0xff);
			reverb_data[21] = (byte)((val>>8)&0xff);

			val = jo.getInt("rev:revEQ:eq1Freq");
			if(val < 20 || val > 20000){
				return -41;
			}
			reverb_data[22] = (byte)(val&0xff);
			reverb_data[23] = (byte)((val>>8)&0xff);

			val = jo.getInt("rev:revEQ:eq1Gain");
			if(val < -150 || val > 150){
				return -42;
			}
			reverb_data[24] = (byte)(val&0xff);
			reverb_data[25] = (byte)((val>>8)&0xff);

			val = jo.getInt("rev:revEQ:eq1Q");
			if(val < 1 || val > 128*100){
				return -43;
			}
			reverb_data[26] = (byte)(val&0xff);
			reverb_data[27] = (byte)((val>>8)&0xff);

			val = jo.getInt("rev:revEQ:eq2Freq");
			if(val < 20 || val > 20000){
				return -44;
			}
			reverb_data[28] = (byte)(val&0xff);
			reverb_data[29] = (byte)((val>>8)&0xff);

			val = jo.getInt("rev:revEQ:eq2Gain");
			if(val < -150 || val > 150){
				return -45;
			}
			reverb_data[30] = (byte)(val&0xff);
			reverb_data[31] = (byte)((val>>8)&0xff);

			val = jo.getInt("rev:revEQ:eq2Q");
			if(val < 1 || val > 128*100){
				return -46;
			}
			reverb_data[32] = (byte)(val&0xff);
			reverb_data[33] = (byte)((val>>8)&0xff);

			val = jo.getInt("rev:revEQ:eq3Freq");
			if(val < 20 || val > 20000){
				return -47;
			}
			reverb_data[34] = (byte)(val&0xff);
			reverb_data[35] = (byte)((val>>8)&0xff);

			val = jo.getInt("rev:revEQ:eq3Gain");
			if(val < -150 || val > 150){
				return -48;
			}
			reverb_data[36] = (byte)(val&0xff);
			reverb_data[37] = (byte)((val>>8)&0xff);

			val = jo.getInt("rev:revEQ:eq3Q");
			if(val < 1 || val > 128*100){
				return -49;
			}
			reverb_data[38] = (byte)(val&0xff);
			reverb_data[39] = (byte)((val>>8)&0xff);

			//echo
			val = jo.getInt("echo:echoMute");
			// Echo bytes 0 to 9 are single values, and bytes 10 to 31 carry the same eleven 16-bit
			// EQ values in the same order as reverb.
			if(val < 0 || val > 1){
				return -51;
			}
			echo_data[0] = (byte)val;

			val = jo.getInt("echo:echoBypass");
			if(val < 0 || val > 1){
				return -52;
			}
			echo_data[1] = (byte)val;

			// Pre-delays allow 0 to 230 and times allow 0 to 255; times are masked to one byte, so
			// 255 is stored as -1.
			val = jo.getInt("echo:echoLPreDly");
			if(val < 0 || val > 230){
				return -53;
			}
			echo_data[2] = (byte)val;

			val = jo.getInt("echo:echoLTime");
			if(val < 0 || val > 255){
				return -54;
			}
			echo_data[3] = (byte)(val&0xff);

			val = jo.getInt("echo:echoRepeat");
			if(val < 0 || val > 100){
				return -55;
			}
			echo_data[4] = (byte)val;

			val = jo.getInt("echo:echoRPreDly");
			if(val < 0 || val > 230){
				return -56;
			}
			echo_data[5] = (byte)val;

			val = jo.getInt("echo:echoRTime");
			if(val < 0 || val > 255){
				return -57;
			}
			echo_data[6] = (byte)(val&0xff);

			val = jo.getInt("echo:echoDirect");
			if(val < 0 || val > 100){
				return -58;
			}
			echo_data[7] = (byte)val;

			val = jo.getInt("echo:echoVol");
			if(val < 0 || val > 100){
				return -59;
			}
			echo_data[8] = (byte)val;

			val = jo.getInt("echo:echoWidth");
			if(val < 0 || val > 100){
				return -60;
			}
			echo_data[9] = (byte)val;

			// eq
			val = jo.getInt("echo:echoEQ:lowPassFreq");
			if(val < 20 || val > 20000){
				return -61;
			}
			echo_data[10] = (byte)(val&0xff);
			echo_data[11] = (byte)((val>>8)&0xff);

			val = jo.getInt("echo:echoEQ:highPassFreq");
			if(val < 20 || val > 20000){
				return -62;
			}
			echo_data[12] = (byte)(val&0xff);
			echo_data[13] = (byte)((val>>8)&0xff);

			val = jo.getInt("echo:echoEQ:eq1Freq");
			if(val < 20 || val > 20000){
				return -63;
			}
			echo_data[14] = (byte)(val&0xff);
			echo_data[15] = (byte)((val>>8)&0xff);

			val = jo.getInt("echo:echoEQ:eq1Gain");
			if(val < -150 || val > 150){
				return -64;
			}
			echo_data[16] = (byte)(val&0xff);
			echo_data[17] = (byte)((val>>8)&0xff);

			val = jo.getInt("echo:echoEQ:eq1Q");
			if(val < 1 || val > 128*100){
				return -65;
			}
			echo_data[18] = (byte)(val&0xff);
			echo_data[19] = (byte)((val>>8)&0xff);

			val = jo.getInt("echo:echoEQ:eq2Freq");
			if(val < 20 || val > 20000){
				return -66;
			}
			echo_data[20] = (byte)(val&0xff);
			echo_data[21] = (byte)((val>>8)&0xff);

			val = jo.getInt("echo:echoEQ:eq2Gain");
			if(val < -150 || val > 150){
				return -67;
			}
			echo_data[22] = (byte)(val&0xff);
			echo_data[23] = (byte)((val>>8)&0xff);

			val = jo.getInt("echo:echoEQ:eq2Q");
			if(val < 1 || val > 128*100){
				return -68;
			}
			echo_data[24] = (byte)(val&0xff);
			echo_data[25] = (byte)((val>>8)&0xff);

			val = jo.getInt("echo:echoEQ:eq3Freq");
			if(val < 20 || val > 20000){
				return -69;
			}
			echo_data[26] = (byte)(val&0xff);
			echo_data[27] = (byte)((val>>8)&0xff);

			val = jo.getInt("echo:echoEQ:eq3Gain");
			if(val < -150 || val > 150){
				return -70;
			}
			echo_data[28] = (byte)(val&0xff);
			echo_data[29] = (byte)((val>>8)&0xff);

			val = jo.getInt("echo:echoEQ:eq3Q");
			if(val < 1 || val > 128*100){
				return -71;
			}
			echo_data[30] = (byte)(val&0xff);
			echo_data[31] = (byte)((val>>8)&0xff);
		}
		catch (JSONException e){
			e.printStackTrace();
			// Any JSON error, such as a missing key, maps to -1000 whichever block it came from.
			return -1000;
		}
		return 0;
	}

	/**
	 * Replaces the row data and redraws; a null list is ignored, so the old rows stay.
	 */
	public void updateAapter(ArrayList<HashMap<String, Object>> data) {
		if (null == data) {
			return;
		}
		this.data = data;
		G9Proadapter.this.notifyDataSetChanged();
	}

	/**
	 * A no-op base, so the anonymous slider listeners in getView override only the callbacks they
	 * use.
	 */
	private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) { }

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) { }
	}

	/**
	 * Sends the parameter set while connected and, only if UsbHIDHandler accepts it, stores it in
	 * ParameterManager; a rejected send and the disconnected state each show a toast and store
	 * nothing.
	 */
	public void settingParamer(SettingParameter settingParameter) {

		if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
			// 检测参数是否合法
			if (settingParameter == null) {
				return;
			}
			if (!UsbHIDHandler.getInstance(mcontext).setParameterG9ProMode02(
					settingParameter)) {
				Toast.makeText(mcontext, "设置失败", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			ParameterManager.getInstance().setSettingParameterG9Pro(
					settingParameter);
		} else {
			Toast.makeText(mcontext, "请连接设备", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Maps a voltage string to one of six battery images by hundredths of a volt, testing above
	 * 400, 389, 377, 373 and 360 in turn, else the last image. For example 3.85 gives about 385,
	 * which passes the 377 test and picks dianci3. A string that is not a number makes
	 * Double.valueOf throw NumberFormatException.
	 */
	private int batteryIconResId(String batteryVoltage) {
		double hundredths = Double.valueOf(batteryVoltage) * 100;
		if (hundredths > 400) {
			return R.drawable.dianci1;
		}
		if (hundredths > 389) {
			return R.drawable.dianci2;
		} else if (hundredths > 377) {
			return R.drawable.dianci3;
		} else if (hundredths > 373) {
			return R.drawable.dianci4;
		} else if (hundredths > 360) {
			return R.drawable.dianci5;
		} else {
			return R.drawable.dianci6;
		}
	}

	/**
	 * Does nothing when no preview exists.
	 */
	private void stopRing() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	/**
	 * Stops any current preview first, then starts nSound only when isChecked, so an unchecked
	 * listen toggle just stops playback.
	 */
	public void playMedia(int nSound, boolean isChecked) {
		stopRing();
		if (isChecked) {
			player = MediaPlayer.create(mcontext, nSound);
			// On completion the player releases itself and clears the field, so a later stopRing
			// finds nothing to stop.
			player.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					if (player != null) {
						player.stop();
						player.release();
						player = null;
					}
				}
			});
			player.start();
		}
	}

	/**
	 * Builds the replacement candidates by scanning every R.raw field through reflection. Names
	 * containing 9pxx are companions and are skipped as candidates. Any other name is kept only if
	 * its display name contains input_info, its companion name+9pxx exists, and the companion's
	 * available() byte count fits the limit for current_reptx_idx. The result replaces listItem
	 * and is never null.
	 */
	private  ArrayList<TexiaoEntity> getData() {
		listItem = new ArrayList<TexiaoEntity>();

		Field[] fields = R.raw.class.getFields();
		for (Field field : fields) {
			try {
				String name = field.getName();
				if(name.contains("9pxx")){
					continue;
				}

				String disName = StrUtil.getDisplayNameG9p(name);
				// A resource with no display name is skipped.
				if(null == disName || !disName.contains(input_info)) {
					continue;
				}

				String binName = name+"9pxx";
				int idmp3 = mcontext.getResources().getIdentifier(name, "raw", mcontext.getPackageName());
				int idbin = mcontext.getResources().getIdentifier(binName, "raw", mcontext.getPackageName());
				// getIdentifier returns 0 for a missing resource, and openRawResource(0) throws
				// Resources.NotFoundException, which the catch below turns into a skip for this
				// name.
				BufferedInputStream bufferedReader =  new BufferedInputStream(mcontext.getResources().openRawResource(idbin));
				int nlen = bufferedReader.available();
				bufferedReader.close();
				// The limit belongs to the current slot, so the candidate list can differ from
				// slot to slot.
				if(nlen > UsbHIDHandler.getInstance(mcontext).mfiGetTexiaoLenG9pro(current_reptx_idx)){
					continue;
				}

				if(idmp3 <=0 || idbin <=0){
					continue;
				}

				// Also stored in the entity field, which afterwards holds the last entry added.
				entity = new TexiaoEntity();
				entity.disName = disName;
				entity.mp3Name = name;
				entity.binName = binName;
				entity.idmp3 = idmp3;
				entity.idbin = idbin;

				listItem.add(entity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return listItem;
	}

	/**
	 * Called by the dialog adapter's listen control: starts or stops the preview for that entry
	 * and redraws the list.
	 */
	private ReplaceTxAdapter.onListenListener itemClickListener = new ReplaceTxAdapter.onListenListener() {
		@Override
		public void ListenListener(TexiaoEntity listenentity, boolean flag) {
			playMedia(listenentity.idmp3, flag);
			mtxAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * Sends the slot id, a running count and the chosen entity in one bundle on action_main, for
	 * whatever listens for that action in the app.
	 */
	public void boradcastReplaceTx(TexiaoEntity entity, byte texiao_id) {
		boardcastIdx++;

		Bundle bundle = new Bundle();
		bundle.putByte("com.zyzx.broadcast.texiao.id", texiao_id);
		bundle.putInt("com.zyzx.broadcast.texiao.cnt", boardcastIdx);
		bundle.putSerializable("com.zyzx.broadcast.texiao.en", entity);
		Intent intent = new Intent("com.zyzx.broadcast.action_main");
		intent.putExtra("com.zyzx.broadcast.texiao", bundle);
		mcontext.sendBroadcast(intent);
	}

	/**
	 * Wires the dialog's search field: the clear icon shows only while there is text, the cursor
	 * only while the field has focus, and both the clear icon and the search key refilter the
	 * list. Refiltering runs getData on the calling thread, then posts UPDATE_ADAPTER so
	 * mtxAdapter picks up the new listItem.
	 */
	private void initData() {
		edtxt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() == 0) {
					imgV.setVisibility(View.GONE);
				} else {
					imgV.setVisibility(View.VISIBLE);
				}
			}
		});

		edtxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus) {
					edtxt.setCursorVisible(true);
				} else {
					edtxt.setCursorVisible(false);
				}
			}
		});

		// imageView按钮添加点击事件
		imgV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing first means input_info takes the cleared field's text before the
				// refilter below.
				edtxt.setText("");
				if (edtxt.getText() == null) {
					return;
				}

				input_info = edtxt.getText().toString();
				ArrayList<TexiaoEntity> listItemTmp = getData();
				if (listItemTmp == null) {
					return;
				}
				mHandler.sendEmptyMessage(UPDATE_ADAPTER);
			}
		});

		edtxt.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
										  KeyEvent event) {
				// Only the search action refilters; other editor actions fall through unhandled.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (edtxt.getText() != null) {
						input_info = edtxt.getText().toString();
						ArrayList<TexiaoEntity> listItemTmp =  getData();
						if (listItemTmp != null) {
							mHandler.sendEmptyMessage(UPDATE_ADAPTER);
						}
					}

					// 关闭键盘
					InputMethodManager imm = (InputMethodManager) v
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(
								v.getApplicationWindowToken(), 0);
					}
				}
				// Returning false lets the editor's default handling continue after the search.
				return false;
			}
		});
	}

	/**
	 * Opens the replace dialog for the effect slot. current_reptx_idx is set first because
	 * getData filters by it.
	 */
	public void ReplaceTexiao(int slot) {
		 // Slot ids come from the slot buttons' view ids, and this byte form is used both for the
		 // size check and for the broadcast.
		 final byte rep_id = (byte)slot;
		current_reptx_idx = slot;
		final AlertDialog dialog = new AlertDialog.Builder(mcontext).create();
		dialog.setView(LayoutInflater.from(mcontext)
				.inflate(R.layout.replace_texiao, null));
		dialog.show();// 显示对话框
		// The window content is set again after show(), and the views below are looked up from
		// that content.
		dialog.getWindow().setContentView(R.layout.replace_texiao);

		txListView = (ListView) dialog.findViewById(R.id.list_listen);
		edtxt = (EditText) dialog.findViewById(R.id.listenSerach);
		imgV = (ImageView) dialog.findViewById(R.id.Imghome);
		// 设置分割线
		txListView.setDivider(new ColorDrawable(Color.GRAY));
		txListView.setDividerHeight(1); // 1px is crisp
		// getData runs after current_reptx_idx is set, so the list fits this slot's size limit.
		mtxAdapter = new ReplaceTxAdapter(mcontext, getData());
		txListView.setAdapter(mtxAdapter);
		mtxAdapter.setListenListener(itemClickListener);
		// 设置ListView的点击事件
		txListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Tapping a row only records the selection; nothing is sent until OK.
				mtxAdapter.setSelectedPosition(position);
				mtxAdapter.notifyDataSetChanged();
			}
		});

		// Wires edtxt and imgV, which were just assigned from this dialog.
		initData();

		// 确定监听
		Button btnok = (Button) dialog.findViewById(R.id.btnok);
		btnok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Any preview is stopped before the selection is acted on.
				stopRing();
				TexiaoEntity selectEntity = mtxAdapter.getSelectedItem();
				if(null == selectEntity){
					Toast.makeText(mcontext, "请先选择一个特效替换",
							Toast.LENGTH_SHORT).show();
					return;
				}
				String info = "替换" + selectEntity.disName + "," + selectEntity.idbin;
				// A missing binary shows a toast and still closes the dialog.
				if(selectEntity.idbin <= 0){
					info +="  无BIN文件";
					Toast.makeText(mcontext, info,
							Toast.LENGTH_SHORT).show();
				}else{
					try {
						BufferedInputStream bufferedReader =  new BufferedInputStream(mcontext.getResources().openRawResource(selectEntity.idbin));
						int nlen = bufferedReader.available();
						bufferedReader.close();
						// Rechecked against this slot's limit before sending; an oversize file
						// returns early and keeps the dialog open so another entry can be chosen.
						if(nlen > UsbHIDHandler.getInstance(mcontext).mfiGetTexiaoLenG9pro(rep_id)) {
							info = "这个特效文件太大:" + nlen;
							Toast.makeText(mcontext, info, Toast.LENGTH_SHORT).show();
							return;
						}else {
							boradcastReplaceTx(selectEntity, rep_id);
						}
					}catch (Exception e) {
						// A read failure is logged, and the dialog then closes without
						// broadcasting.
						e.printStackTrace();
					}
				}

				dialog.dismiss();
			}
		});
		// 取消监听
		Button btncancel = (Button) dialog.findViewById(R.id.btncancel);
		btncancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel stops the preview and closes the dialog without sending anything.
				stopRing();
				dialog.dismiss();
			}
		});
	}

}

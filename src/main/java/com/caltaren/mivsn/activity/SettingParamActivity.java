/*
 * Android settings screen that reads and changes device parameters over a USB HID link: sound
 * quality (effectSwitch 1 or 2), the auto power-off switch and its time, plus a list of stored
 * presets. onCreate binds the views through initView, then fills them in initData from the
 * SettingParameter cached in ParameterManager. Every edit handler writes into the shared
 * settingParameter field and calls settingParamer, which sends the whole object to the device and
 * caches it back in ParameterManager on success. The preset list is read from the "main" JSON
 * array in the HARDWARE_PARAMETERS preferences, and tapping a row opens a read-only dialog for
 * that preset.
 */
package com.caltaren.mivsn.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.constants.Constant;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.UsbHIDHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 参数设置
 */
public class SettingParamActivity extends BaseActivity implements View.OnClickListener{
	private ImageView imgv_arrow;
	private TextView tv_audioQuality;
	private ImageView imgv_CD;
	private ImageView imgv_DVD;
	private CheckBox cb_autoShutOff;
	private LinearLayout layout_audioQuality;
	private LinearLayout layout_time;
	private RelativeLayout layout_cd;
	private RelativeLayout layout_dvd;
	/**
	 * Whether the CD/DVD options panel is showing; expandLayout flips it and swaps the arrow icon
	 * to match.
	 */
	private boolean isExpand = false;
	private SeekBar seekbar_time;				//	seekbar
	private TextView tv_time;
	private SettingParameter settingParameter;
	/**
	 * Seekbar step currently shown, where each step is five minutes; the add and dec buttons, the
	 * seekbar release handler and initData all keep this value in step with the bar.
	 */
	private int progress = 0;
	/**
	 * Upper limit for the add button only: 12 steps times 5 gives 60 minutes.
	 */
	private int maxPro = 12;					//	最大进度时间：60分钟
	/**
	 * Preset names in list order, filled by getData; onItemClick uses a row position as an index
	 * into it.
	 */
	List<String> data;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before initView, because every findViewById lookup there searches
		// this content.
		setContentView(R.layout.setting_param);
		setTitle(getString(R.string.menu_tv_setting));
		setLeftReturnShow();
		
		// initView must run before initData, which writes into the views and the seekbar that
		// initView looks up.
		initView();
		
		initData();
	}
	
	private void initSeekBar() {
		//	seekbar
		seekbar_time = (SeekBar)findViewById(R.id.setting_param_seekbar_time);
		// The bar is 92% of the screen width and its height is 12% of that width, both rounded;
		// for a width of 1080, 993.6 + 0.5 gives 994, and 994 * 0.12 + 0.5 gives 119.
		int width = (int)(Constant.displayWidth * 0.92 + 0.5);
		int height = (int)(width * 0.12 + 0.5);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		seekbar_time.setLayoutParams(params);
		// The listener only acts when the user lifts their finger, so dragging sends nothing to
		// the device.
		seekbar_time.setOnSeekBarChangeListener(new SeekBarChangeListener());
		tv_time = (TextView)findViewById(R.id.setting_param_tv_time);
		
		((RelativeLayout)findViewById(R.id.setting_param_layout_level)).setLayoutParams(
				new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
		((RelativeLayout)findViewById(R.id.setting_param_layout_operate)).setLayoutParams(
				new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		((ImageButton)findViewById(R.id.setting_param_btn_add)).setOnClickListener(this);
		((ImageButton)findViewById(R.id.setting_param_btn_dec)).setOnClickListener(this);
	}

	
	private void initView() {
		tv_audioQuality = (TextView)findViewById(R.id.setting_param_tv_audioQuality);
		tv_audioQuality.setOnClickListener(this);
		imgv_arrow = (ImageView)findViewById(R.id.setting_param_imgv_arrow);
		imgv_arrow.setBackgroundResource(R.drawable.setting_param_imgv_arrowr);;
		imgv_arrow.setOnClickListener(this);
		
		imgv_CD = (ImageView)findViewById(R.id.setting_param_imgv_CD);
		imgv_DVD = (ImageView)findViewById(R.id.setting_param_imgv_DVD);
		
		layout_audioQuality = (LinearLayout)findViewById(R.id.setting_param_layout_audioQuality);
		
		cb_autoShutOff = (CheckBox)findViewById(R.id.setting_param_cb_autoShutOff);
		cb_autoShutOff.setOnClickListener(this);

		layout_cd = (RelativeLayout)findViewById(R.id.setting_param_layout_cd);
		layout_cd.setOnClickListener(this);
		layout_dvd = (RelativeLayout)findViewById(R.id.setting_param_layout_dvd);
		layout_dvd.setOnClickListener(this);
		
		layout_time = (LinearLayout)findViewById(R.id.setting_param_layout_time);
		
		// The seekbar and time label are set up here so that initData can set their progress and
		// text.
		initSeekBar();
		
		final ListView listView = (ListView)this.findViewById(R.id.listViewParameters);  
        // getData also fills the data field, so the row positions here match the indexes that
        // onItemClick reads.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.param_list_item, this.getData());  
        listView.setAdapter(adapter);  
        listView.setOnItemClickListener(new OnItemClickListenerImpl());  
	}
	
	private List<String> getData() {  
        data = new ArrayList<String>();
          
        SharedPreferences sp = getSharedPreferences("HARDWARE_PARAMETERS", MODE_PRIVATE);
        // A missing key falls back to an empty JSON array, which gives an empty list.
        String params = sp.getString("main", "[]");
        // Shows the raw stored JSON string on screen each time the list is built.
        Toast.makeText(this, params, Toast.LENGTH_LONG).show();
        try {
	        // Each element must be an object with a "name" key; on a JSONException the loop stops,
	        // and the names added before it stay in the list.
	        JSONArray jsonParams = new JSONArray(params);
			for (int i=0; i< jsonParams.length(); i++) {
				JSONObject p = (JSONObject) jsonParams.get(i);
				data.add(p.getString("name"));
			}
        } catch (JSONException e) {
			e.printStackTrace();
		}
        return data;  
    }
    
    private class OnItemClickListenerImpl implements android.widget.AdapterView.OnItemClickListener {
    	 
        @Override  
        public void onItemClick(AdapterView<?> parent, View view, int position,  
                long id) {  
     
            if (data != null) {  
                // Presets are found again by name in freshly read preferences, so if two presets
                // share a name, a dialog opens for each match.
                String name = data.get(position);  
                SharedPreferences sp = getSharedPreferences("HARDWARE_PARAMETERS", MODE_PRIVATE);
                String params = sp.getString("main", "[]");
                try {
	    	        JSONArray jsonParams = new JSONArray(params);
	    			for (int i=0; i< jsonParams.length(); i++) {
	    				JSONObject p = (JSONObject) jsonParams.get(i);
	    				if (p.getString("name").equals(name)) {
	    					show_alert_dialog(p, SettingParamActivity.this);
	    				}
	    			}
                } catch (JSONException e) {
        			e.printStackTrace();
        		}
           }  
            
        } 
    }

    /**
     * Fills one label per key of the preset p with a fixed prefix and the value. Some keys are
     * mapped to words: effectstate 0, 1 or other; effectswitch 0, 1 or other; accompany,
     * dodgeswitch and auto_poweroff greater than 0 or not.
     */
    private void show_alert_dialog(JSONObject p, Activity activity){
    	final AlertDialog alertDialog = new AlertDialog.Builder(activity).create(); 
    	LayoutInflater inflater=LayoutInflater.from(activity);  
        final View view=inflater.inflate(R.layout.show_param_dialog,null);  
        alertDialog.setView(view); 
        alertDialog.show();
    	Window window = alertDialog.getWindow(); 
    	// The window content is set after show(), and the findViewById calls below search that
    	// window, so they must come after this line.
    	window.setContentView(R.layout.show_param_dialog);
    	Button btn_apply = (Button)alertDialog.findViewById(R.id.btn_apply);
    	Button btn_exist = (Button)alertDialog.findViewById(R.id.btn_exist);
    	TextView tvMonitorVol = (TextView)alertDialog.findViewById(R.id.view_user_name);
    	// getInt throws if a key is missing or not a number; the labels already set keep their
    	// text and the rest stay as in the layout.
    	try {
    		
    		tvMonitorVol.setText("监听音量:" + p.getInt("monitorvol"));
    		((TextView)alertDialog.findViewById(R.id.textView2)).setText("音乐音量:" + p.getInt("musicvol"));
    		((TextView)alertDialog.findViewById(R.id.textView3)).setText("话筒音量:" + p.getInt("effectvol"));
    		((TextView)alertDialog.findViewById(R.id.txtzctxx2)).setText("模拟直播音量:" + p.getInt("livevol"));
    		((TextView)alertDialog.findViewById(R.id.textView5)).setText("效果状态:" + (
    				(p.getInt("effectstate") == 0) ? "干声 " : (
    						(p.getInt("effectstate") == 1) ? "唱歌 " : "喊麦"
    						)
    				)
    		);
    		((TextView)alertDialog.findViewById(R.id.textView6)).setText("国标港标:" + ((p.getInt("accompany") > 0) 
    				? "港标" : "国标"));
    		
    		((TextView)alertDialog.findViewById(R.id.textView7)).setText("闪避开关:" + ((p.getInt("dodgeswitch") > 0) 
    				? "开" : "关"));
    		((TextView)alertDialog.findViewById(R.id.textView8)).setText("混响音量:" + (p.getInt("recvol")));
    		((TextView)alertDialog.findViewById(R.id.textView9)).setText("湿声音量:" + p.getInt("effectwet"));
    		((TextView)alertDialog.findViewById(R.id.textView10)).setText("混响种类 :" + p.getInt("effecttype"));
    		((TextView)alertDialog.findViewById(R.id.textView11)).setText("混响延时:" + p.getInt("effectdelay"));
    		((TextView)alertDialog.findViewById(R.id.TextView14)).setText("效果选择 :" + (
    				(p.getInt("effectswitch") == 0) ? "无效果 " : (
    						(p.getInt("effectswitch") == 1) ? "电音" : "变调"
    						)
    				)
    		);
    		((TextView)alertDialog.findViewById(R.id.TextView11)).setText("变调值:" + p.getInt("effectpitch"));
    		((TextView)alertDialog.findViewById(R.id.TextView10)).setText("自动关机选择:" + ((p.getInt("auto_poweroff") > 0) 
    				? "是" : "否"));
    		((TextView)alertDialog.findViewById(R.id.TextView09)).setText("自动关机时间:" + p.getInt("auto_poweroff_time"));
    		((TextView)alertDialog.findViewById(R.id.TextView06)).setText("EQ参数2:" + p.getInt("eqgain2"));
    		((TextView)alertDialog.findViewById(R.id.TextView05)).setText("EQ参数3:" + p.getInt("eqgain3"));
    		((TextView)alertDialog.findViewById(R.id.TextView04)).setText("EQ参数4:" + p.getInt("eqgain4"));
    		((TextView)alertDialog.findViewById(R.id.TextView03)).setText("EQ参数5:" + p.getInt("eqgain5"));
    		((TextView)alertDialog.findViewById(R.id.TextView02)).setText("EQ参数6:" + p.getInt("eqgain6"));
    		((TextView)alertDialog.findViewById(R.id.TextView01)).setText("EQ参数7:" + p.getInt("eqgain7"));
    		
    		
    	} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    	btn_apply.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
			}
		}); 
    	
    	btn_exist.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The exit button only closes the dialog; nothing is written to the preset or the
				// device.
				alertDialog.dismiss();
			}
		}); 
    }
	private void initData(){

    	// With no device connected, settingParameter stays null, which makes every edit handler
    	// skip sending.
    	if(UsbHIDHandler.getInstance(SettingParamActivity.this).isfDeviceConnected()){
    		settingParameter = ParameterManager.getInstance().getSettingParameter();
    		if(settingParameter != null){

    			// effectSwitch 1 shows CD, any other value shows DVD, and a null value also shows
    			// CD by default.
    			if(settingParameter.geteffectSwitch() != null){//音质
    				if(settingParameter.geteffectSwitch() == 1){
    					tv_audioQuality.setText(getString(R.string.setting_param_tv_CD));
    					imgv_CD.setBackgroundResource(R.drawable.setting_param_imgv_arrow_checked);
    					imgv_DVD.setBackgroundResource(0);
    				}else{
    					tv_audioQuality.setText(getString(R.string.setting_param_tv_DVD));
    					imgv_CD.setBackgroundResource(0);
    					imgv_DVD.setBackgroundResource(R.drawable.setting_param_imgv_arrow_checked);
    				}	
    			}else{
    				tv_audioQuality.setText(getString(R.string.setting_param_tv_CD));
    				imgv_CD.setBackgroundResource(R.drawable.setting_param_imgv_arrow_checked);
    				imgv_DVD.setBackgroundResource(0);
    			}
    	    	
    			if(settingParameter.getauto_poweroff() != null){//自动关机
    				if(settingParameter.getauto_poweroff() ==  1){
    					cb_autoShutOff.setChecked(true);
    					layout_time.setVisibility(View.VISIBLE);
    					// Stored times above 20 steps are ignored; a stored 4 gives progress 4 and
    					// the label "20分钟".
    					if(settingParameter.getauto_poweroff_time() != null && settingParameter.getauto_poweroff_time() <= 20){
    						progress = settingParameter.getauto_poweroff_time();
    						seekbar_time.setProgress(progress);
    						tv_time.setText(progress * 5 + "分钟");
    					}
    				}else{
    					cb_autoShutOff.setChecked(false);
    				}
    			}else{
    				cb_autoShutOff.setChecked(false);
    			}
    		}else{
    			// A new empty object is made so that later edits on this screen can still be sent
    			// while a device is connected.
    			settingParameter = new SettingParameter();
    		}
    	}else{//没设备连接
    		// Only the checkbox is disabled; the other controls check the connection again in
    		// their handlers.
    		cb_autoShutOff.setEnabled(false);
    	}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.setting_param_btn_add){
			if(UsbHIDHandler.getInstance(SettingParamActivity.this).isfDeviceConnected()){
				// Only acts while auto power-off is checked. At the limit progress does not
				// change, but the same value is still sent; for example, 12 stays 12 and 12 is
				// sent again.
				if(settingParameter != null && cb_autoShutOff.isChecked()){
					if (progress < maxPro) {
						progress++;
						seekbar_time.setProgress(progress);
						tv_time.setText(progress * 5 + "分钟");
					}
					settingParameter.setauto_poweroff_time(progress);
					settingParamer();
				}
			}
		}else if(v.getId() == R.id.setting_param_btn_dec){
			if(UsbHIDHandler.getInstance(SettingParamActivity.this).isfDeviceConnected()){
				if(settingParameter != null && cb_autoShutOff.isChecked()){
					// The lower bound is 0 steps, which is 0 minutes; as with add, the value is
					// sent even when it does not change.
					if (progress > 0) {
						progress--;
						seekbar_time.setProgress(progress);
						tv_time.setText(progress * 5 + "分钟");
					}
					settingParameter.setauto_poweroff_time(progress);
					settingParamer();
				}
			}
		}else if(v.getId() == R.id.setting_param_tv_audioQuality){
			expandLayout();
		}else if(v.getId() == R.id.setting_param_imgv_arrow){
			expandLayout();
		}else if(v.getId() == R.id.setting_param_layout_cd){
			if(UsbHIDHandler.getInstance(SettingParamActivity.this).isfDeviceConnected()){
				// The checkmark and label change before the null check, so if settingParameter is
				// null the screen shows CD but nothing is sent.
				imgv_CD.setBackgroundResource(R.drawable.setting_param_imgv_arrow_checked);
				imgv_DVD.setBackgroundResource(0);
				tv_audioQuality.setText(getString(R.string.setting_param_tv_CD));
				if(settingParameter != null){
					// 1 stands for CD and 2 for DVD, which matches how initData reads
					// effectSwitch.
					settingParameter.seteffectSwitch(1);
					settingParamer();
				}
			}
		}else if(v.getId() == R.id.setting_param_layout_dvd){
			if(UsbHIDHandler.getInstance(SettingParamActivity.this).isfDeviceConnected()){
				imgv_CD.setBackgroundResource(0);
				imgv_DVD.setBackgroundResource(R.drawable.setting_param_imgv_arrow_checked);
				tv_audioQuality.setText(getString(R.string.setting_param_tv_DVD));
				if(settingParameter != null){
					settingParameter.seteffectSwitch(2);
					settingParamer();
				}
			}
		}else if(v.getId() == R.id.setting_param_cb_autoShutOff){
			if(UsbHIDHandler.getInstance(SettingParamActivity.this).isfDeviceConnected()){
				if(settingParameter != null){
					// The click has already toggled the checkbox, so isChecked gives the new state
					// that is sent as 1 or 0.
					if(cb_autoShutOff.isChecked()){
						settingParameter.setauto_poweroff(1);
						layout_time.setVisibility(View.VISIBLE);
					}else{
						settingParameter.setauto_poweroff(0);
						layout_time.setVisibility(View.GONE);
					}
					settingParamer();
				}else{
					// With no parameter object only the time row is shown or hidden, and nothing
					// is sent.
					if(cb_autoShutOff.isChecked()){
						layout_time.setVisibility(View.VISIBLE);
					}else{
						layout_time.setVisibility(View.GONE);
					}
				}
				
			}
		}
	}
	
	private void expandLayout(){
		// The panel only opens or closes while a device is connected; otherwise taps on the label
		// or arrow do nothing.
		if(UsbHIDHandler.getInstance(SettingParamActivity.this).isfDeviceConnected()){
			if(!isExpand){
				isExpand = true;
				layout_audioQuality.setVisibility(View.VISIBLE);
				imgv_arrow.setBackgroundResource(R.drawable.setting_param_imgv_arrowd);
			}else{
				isExpand = false;
				layout_audioQuality.setVisibility(View.GONE);
				imgv_arrow.setBackgroundResource(R.drawable.setting_param_imgv_arrowr);
			}
		}
	}
	
	private class SeekBarChangeListener implements android.widget.SeekBar.OnSeekBarChangeListener {
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// The release is ignored unless the device is connected, a parameter object exists and
			// auto power-off is checked; the time label only updates here, because
			// onProgressChanged is empty.
			if(UsbHIDHandler.getInstance(mContext).isfDeviceConnected() && settingParameter != null && cb_autoShutOff.isChecked()){
				progress = seekBar.getProgress();
				settingParameter.setauto_poweroff_time(progress);
				settingParamer();
				tv_time.setText(progress * 5 + "分钟");
			}
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			
		}
	}
	
	/**设置参数
	 */
	private void settingParamer() {
		// Sends the whole settingParameter object rather than only the field that changed.
		if(settingParameter != null){
			if(UsbHIDHandler.getInstance(this).isfDeviceConnected()){
				if(UsbHIDHandler.getInstance(this).setParameter(settingParameter)){
					// Caching only after a successful send lets initData show the device's
					// accepted values next time; on failure the local field keeps the unsent
					// change.
					ParameterManager.getInstance().setSettingParameter(settingParameter);
				}else{
					Toast.makeText(this, "设置失败", Toast.LENGTH_SHORT).show();
				}
				
			}else{
				// Shown when the device is not connected at the moment of sending, even though the
				// screen was updated.
				Toast.makeText(this, "请连接设备", Toast.LENGTH_SHORT).show();
			}
		}
	}
}

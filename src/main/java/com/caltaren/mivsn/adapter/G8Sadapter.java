/*
 * Binds a settings row for a USB HID audio device. Each row map supplies stored values that seed
 * the checkboxes, radio buttons, seek bars and spinners. Each control's listener edits the shared
 * SettingParameter object and pushes it through settingParamer, which writes it via UsbHIDHandler
 * and, on success, stores it in ParameterManager. Arrow images expand and collapse their sections.
 * A long press on an effect button opens a dialog that lists raw audio resources, previews them
 * through one MediaPlayer and broadcasts the chosen replacement. ledDisSet and paraUserSet act on
 * the holderview field, which holds the row bound last by getView.
 */
package com.caltaren.mivsn.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import android.widget.Toast;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.entity.TexiaoEntity;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.util.UsbHIDHandler;
import com.caltaren.mivsn.widget.FlowRadioGroupX2;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class G8Sadapter extends BaseAdapter {
	/**
	 * Used for inflating, toasts, broadcasts, dialogs and every UsbHIDHandler.getInstance lookup.
	 */
	private Activity mcontext = null;
	private LayoutInflater mInflater;
	/**
	 * One map per row, keyed by setting name; getView unboxes its values as Integer. A null list
	 * counts as empty in getCount and getItem.
	 */
	private ArrayList<HashMap<String, Object>> data;
	/**
	 * Holder of the row most recently bound. getView replaces it on every bind, so code outside
	 * getView that reads it acts on whichever row came last.
	 */
	HolderViewg8s holderview;
    /**
     * Read once, when the adapter is built. Every listener mutates this same object before
     * sending, so edits from different controls add up here rather than in the row maps.
     */
    private SettingParameter settingParameterG8S = ParameterManager.getInstance().getSettingParameterG8S();
    /**
     * No-op base, so the seek bar listeners in getView override only onProgressChanged and
     * onStopTrackingTouch.
     */
    private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener{
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,	boolean fromUser) {}
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}

    }

	/**
	 * The activity is kept for the UI work and device lookups below; data may be null until
	 * updateAapter supplies a list.
	 */
	public G8Sadapter(Activity c,ArrayList<HashMap<String, Object>> data) {
		mInflater = LayoutInflater.from(c);
		this.data = data;
		this.mcontext = c;
	}

	@Override
	public int getCount() {
		return (data == null) ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null only when the whole list is null; an out-of-range position still throws
		// from ArrayList.get.
		return (data == null) ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows cannot be told apart by id.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Only a fresh view gets a new holder; a recycled view carries its holder in its tag.
		if (v == null) {
			v = mInflater.inflate(R.layout.list_frame_home_g8s, null);
			holderview = new HolderViewg8s();
			holderview.img_switchg8s = (ImageView) v.findViewById(R.id.img_switchg8s);
			holderview.ly_switch = (LinearLayout) v.findViewById(R.id.ly_switch);
			holderview.img_highg8s = (ImageView) v.findViewById(R.id.img_highg8s);
			holderview.ly_high = (LinearLayout) v.findViewById(R.id.ly_high);
			holderview.layout_high = (LinearLayout) v.findViewById(R.id.layout_high);
			holderview.img_ledg8s = (ImageView) v.findViewById(R.id.img_ledg8s);
			holderview.img_dengxiaog8s = (ImageView) v.findViewById(R.id.img_dengxiaog8s);
			holderview.img_dengseg8s = (ImageView) v.findViewById(R.id.img_dengseg8s);
			holderview.ly_led = (LinearLayout) v.findViewById(R.id.ly_led);
			holderview.lydengxiaog8s = (LinearLayout) v.findViewById(R.id.lydengxiaog8s);
			holderview.lydengseg8s = (LinearLayout) v.findViewById(R.id.lydengseg8s);
			holderview.rdtalkdengse = (FlowRadioGroupX2) v.findViewById(R.id.rdtalkdengse);
			holderview.dx_closeg8s = (RadioButton) v.findViewById(R.id.dx_closeg8s);
			holderview.dx_switchg8s= (RadioButton) v.findViewById(R.id.dx_switchg8s);
			holderview.dx_donghuag8s= (RadioButton) v.findViewById(R.id.dx_donghuag8s);
			holderview.img_texiaog8s = (ImageView) v.findViewById(R.id.img_texiaog8s);
			holderview.lytexiaog8s = (LinearLayout) v.findViewById(R.id.lytexiaog8s);
			holderview.Sktx_volg8s = (SeekBar) v.findViewById(R.id.Sktx_volg8s);
			holderview.txttx_volg8sl = (TextView) v.findViewById(R.id.txttx_volg8sl);
			holderview.txttx_volg8sr = (TextView) v.findViewById(R.id.txttx_volg8sr);
			holderview.txttx_volg8s = (TextView) v.findViewById(R.id.txttx_volg8s);
			holderview.img_updateg8s = (ImageView) v.findViewById(R.id.img_updateg8s);
			holderview.layout_updateset = (RelativeLayout) v.findViewById(R.id.layout_updateset);
			holderview.SkdodgeLevelg8s = (SeekBar) v.findViewById(R.id.SkdodgeLevelg8s);
			holderview.txtdodgeLevelg8sl = (TextView) v.findViewById(R.id.txtdodgeLevelg8sl);
			holderview.txtdodgeLevelg8sr = (TextView) v.findViewById(R.id.txtdodgeLevelg8sr);
			holderview.txtdodgeLevelg8s = (TextView) v.findViewById(R.id.txtdodgeLevelg8s);
			holderview.lydodge_eng8s = (LinearLayout) v.findViewById(R.id.lydodge_eng8s);
			holderview.img_dodgeg8s = (ImageView) v.findViewById(R.id.img_dondgeg8s);
			holderview.Cktsykg = (CheckBox) v.findViewById(R.id.Cktsykg);
			holderview.reltsy = (RelativeLayout) v.findViewById(R.id.reltsy);
			holderview.CkmicBackSwitchg8s = (CheckBox) v.findViewById(R.id.CkmicBackSwitchg8s);
			holderview.CkmicOffSwitchg8s = (CheckBox) v.findViewById(R.id.CkmicOffSwitchg8s);
			holderview.Ckchongdiankg8s = (CheckBox) v.findViewById(R.id.Ckchongdiankg8s);
			holderview.Ckliammaikg8s = (CheckBox) v.findViewById(R.id.Ckliammaikg8s);
			holderview.CKbtPower = (CheckBox) v.findViewById(R.id.CkBtpowerSwitchg8s);
			holderview.CKbanzouxiaoyin = (CheckBox) v.findViewById(R.id.CkxiaoyinSwitchg8s);
			holderview.CKtingshilugan = (CheckBox) v.findViewById(R.id.CkluganSwitchg8s);
			holderview.CkstreoRecSwitchg8s = (CheckBox) v.findViewById(R.id.CkstreoRecSwitchg8s);
			holderview.CKtoupin = (CheckBox) v.findViewById(R.id.Cktouping8s);
			holderview.Ckchannel4g8s = (CheckBox) v.findViewById(R.id.Ckchannel4g8s);
			holderview.lyshebeig8s = (LinearLayout) v.findViewById(R.id.lyshebeig8s);
			holderview.rdtexiao = (FlowRadioGroupX2) v.findViewById(R.id.rdtexiao);
			holderview.lycyxzg8s = (LinearLayout) v.findViewById(R.id.lycyxzg8s);
			holderview.ly_channel4g8s = (LinearLayout) v.findViewById(R.id.layout_channel4);
			holderview.layout_caiyanglv = (LinearLayout) v.findViewById(R.id.layout_caiyanglv);
			holderview.rdbtn44kg8s = (RadioButton) v.findViewById(R.id.rdbtn44kg8s);
			holderview.rdbtn48kg8s = (RadioButton) v.findViewById(R.id.rdbtn48kg8s);
			holderview.rdbtnbothg8s = (RadioButton) v.findViewById(R.id.rdbtnbothg8s);
			holderview.CkdoubleLiveSwitchg8s = (CheckBox) v.findViewById(R.id.CkdoubleLiveSwitchg8s);
			holderview.img_cyxzg8s = (ImageView) v.findViewById(R.id.img_cyxzg8s);
			holderview.img_shebeig8s = (ImageView) v.findViewById(R.id.img_shebeig8s);
			holderview.img_eqg8s = (ImageView) v.findViewById(R.id.img_revberg8s);//EQ设置
			holderview.lyrevberg8s = (LinearLayout) v.findViewById(R.id.lyrevberg8s);//封装布局
			holderview.Skmid_volg8s = (SeekBar) v.findViewById(R.id.Skmid_volg8s);
			holderview.txtmid_volg8sl = (TextView) v.findViewById(R.id.txtmid_volg8sl);
			holderview.txtmid_volg8sr = (TextView) v.findViewById(R.id.txtmid_volg8sr);
			holderview.txtmid_volg8s = (TextView) v.findViewById(R.id.txtmid_volg8s);//MID均衡
			holderview.Sktime_volg8s = (SeekBar) v.findViewById(R.id.Sktime_volg8s);//混响时间
			holderview.txttime_volg8sl = (TextView) v.findViewById(R.id.txttime_volg8sl);
			holderview.txttime_volg8sr = (TextView) v.findViewById(R.id.txttime_volg8sr);
			holderview.txttime_volg8s = (TextView) v.findViewById(R.id.txttime_volg8s);//混响时间

			//升级
			holderview.button_update = (Button) v.findViewById(R.id.button_update);
			holderview.edtUpdate = (EditText) v.findViewById(R.id.edtUpdate);
			//设备信息
			holderview.device_tv_devNameg8s = (TextView) v.findViewById(R.id.device_tv_devNameg8s);
			holderview.device_tv_batteryg8s = (TextView) v.findViewById(R.id.device_tv_batteryg8s);
			holderview.device_tv_firmwareg8s = (TextView) v.findViewById(R.id.device_tv_firmwareg8s);
			holderview.device_tv_hwversiong8s = (TextView) v.findViewById(R.id.device_tv_hwversiong8s);
            holderview.device_tv_dspversiong8s = (TextView) v.findViewById(R.id.device_tv_dspversiong8s);
            holderview.device_tv_manufacturerg8s = (TextView) v.findViewById(R.id.device_tv_manufacturerg8s);
			holderview.device_tv_serialNumberg8s = (TextView) v.findViewById(R.id.device_tv_serialNumberg8s);
			holderview.device_tv_seriesg8s = (TextView) v.findViewById(R.id.device_tv_seriesg8s);
			//描述：用户参数配置
			holderview.img_userparag8s = (ImageView) v.findViewById(R.id.img_userparag8s);//用户参数触发按钮
			holderview.layout_userparaset = (RelativeLayout) v.findViewById(R.id.layout_userparaset);//用户参数组件
			holderview.layout_userpara = (LinearLayout) v.findViewById(R.id.layout_userpara);
			holderview.spinner1 = (Spinner) v.findViewById(R.id.spinner1);
			holderview.spinner2 = (Spinner) v.findViewById(R.id.spinner2);
			holderview.spinner3 = (Spinner) v.findViewById(R.id.spinner3);
			holderview.spinner4 = (Spinner) v.findViewById(R.id.spinner4);
			holderview.spinner5 = (Spinner) v.findViewById(R.id.spinner5);
			holderview.spinner6 = (Spinner) v.findViewById(R.id.spinner6);
			holderview.spinner7 = (Spinner) v.findViewById(R.id.spinner7);
			// One ArrayAdapter over res is shared by all seven spinners. Spinner position p
			// therefore stands for entry p of res, and paraUserSet stores it as p + 1.
			ArrayAdapter<String> adapter=new ArrayAdapter<>(mcontext, android.R.layout.simple_spinner_item,res);
			holderview.spinner1.setAdapter(adapter);
			holderview.spinner2.setAdapter(adapter);
			holderview.spinner3.setAdapter(adapter);
			holderview.spinner4.setAdapter(adapter);
			holderview.spinner5.setAdapter(adapter);
			holderview.spinner6.setAdapter(adapter);
			holderview.spinner7.setAdapter(adapter);
			// Keeping the holder in the tag lets a recycled view skip every findViewById above.
			v.setTag(holderview);
		} else
			holderview = (HolderViewg8s) v.getTag();
		// The listeners below keep this row's holder, not the field that the next bind reassigns.
		final HolderViewg8s holderview = this.holderview;

		// Device info is filled only while a device is connected. Otherwise the text views keep
		// whatever the layout or an earlier bind left in them.
		if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
			holderview.device_tv_devNameg8s.setText(ParameterManager.getInstance().getDeviceName());
			holderview.device_tv_seriesg8s.setText(ParameterManager.getInstance().getSeries());
			// A null or empty battery string shows "未获取" instead of an icon. Otherwise the
			// background is chosen from the reading by batteryIconResId.
			if(ParameterManager.getInstance().getBattery() != null && !ParameterManager.getInstance().getBattery().equals("")){
				holderview.device_tv_batteryg8s.setText("");
				holderview.device_tv_batteryg8s.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
			}else{
				holderview.device_tv_batteryg8s.setText("未获取");
				holderview.device_tv_batteryg8s.setBackground(null);
			}
			holderview.device_tv_manufacturerg8s.setText(ParameterManager.getInstance().getManufacturer());
			holderview.device_tv_firmwareg8s.setText(ParameterManager.getInstance().getFirmware());
			holderview.device_tv_hwversiong8s.setText(ParameterManager.getInstance().getHwversion());
			holderview.device_tv_serialNumberg8s.setText(ParameterManager.getInstance().getSerialNumber());

			// The DSP version is written only when non-empty, so an empty reading leaves the
			// earlier text in place.
			if(StrUtil.isNotEmpty(ParameterManager.getInstance().getDspVersion()))
				holderview.device_tv_dspversiong8s.setText(ParameterManager.getInstance().getDspVersion());
		}
		// Each arrow image switches its section between GONE and VISIBLE and swaps the arrow
		// drawable to match. Every collapsible section below repeats this pattern.
		holderview.img_switchg8s.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (holderview.ly_switch.getVisibility() == View.GONE) {
					holderview.ly_switch.setVisibility(View.VISIBLE);
					holderview.img_switchg8s
							.setImageResource(R.drawable.setting_param_imgv_arrowd);

				} else {
					holderview.ly_switch.setVisibility(View.GONE);
					holderview.img_switchg8s
							.setImageResource(R.drawable.setting_param_imgv_arrowr);		        	
				}
			}
		});
		holderview.img_ledg8s.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (holderview.ly_led.getVisibility() == View.GONE) {
					holderview.ly_led.setVisibility(View.VISIBLE);
					holderview.img_ledg8s
							.setImageResource(R.drawable.setting_param_imgv_arrowd);

				} else {
					holderview.ly_led.setVisibility(View.GONE);
					holderview.img_ledg8s
							.setImageResource(R.drawable.setting_param_imgv_arrowr);		        	
				}
			}
		});
		holderview.img_dengxiaog8s.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holderview.lydengxiaog8s.getVisibility() == View.GONE) {
					holderview.lydengxiaog8s.setVisibility(View.VISIBLE);
					holderview.img_dengxiaog8s
							.setImageResource(R.drawable.setting_param_imgv_arrowd);

				} else {
					holderview.lydengxiaog8s.setVisibility(View.GONE);
					holderview.img_dengxiaog8s
							.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}
			}
		});
		// ledMode picks which of the three LED display buttons is checked. ledDisSet clears all
		// three first, so at most one stays highlighted; a value other than 0, 1 or 2 leaves none
		// selected.
		int led_dis_mode = (Integer) data.get(position).get("ledMode");
		ledDisSet(led_dis_mode);     	        
		// The three LED mode buttons store 0, 1 or 2 and resend the full parameter set. The send
		// runs even when the button ends unchecked, and then carries the mode already held.
		holderview.dx_closeg8s.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) { 
					if(settingParameterG8S != null){            
						if(holderview.dx_closeg8s.isChecked()){
							settingParameterG8S.setledModeg8s(0); 
							ledDisSet(0);
						}

					settingParamer(settingParameterG8S);
					}



				}
			}
		});
		holderview.dx_switchg8s.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if(settingParameterG8S != null){            
                        if(holderview.dx_switchg8s.isChecked()) {
                            settingParameterG8S.setledModeg8s(1);
                            ledDisSet(1);
                        }

                        settingParamer(settingParameterG8S);
                    }

                }
            }
        });
		holderview.dx_donghuag8s.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) { 	            	 	           
                if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if(settingParameterG8S != null){                   	                 	
                        if(holderview.dx_donghuag8s.isChecked()) {
                            settingParameterG8S.setledModeg8s(2);
                            ledDisSet(2);
                        }

                        settingParamer(settingParameterG8S);
                    }

                }
            }
        });
		holderview.img_dengseg8s.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holderview.lydengseg8s.getVisibility() == View.GONE) {
					holderview.lydengseg8s.setVisibility(View.VISIBLE);
					holderview.img_dengseg8s
							.setImageResource(R.drawable.setting_param_imgv_arrowd);

		        } else {
		        	holderview.lydengseg8s.setVisibility(View.GONE);
		        	holderview.img_dengseg8s
		        		.setImageResource(R.drawable.setting_param_imgv_arrowr);

		        }
		    }
		});
		// ledColor is 1-based: button i is checked when i == ledColor - 1, and a click stores id +
		// 1. For example, ledColor 3 checks index 2, the button filled with rgb(255, 0, 255).
		int led_color = (Integer) data.get(position).get("ledColor");
		// The color buttons are rebuilt on every bind; clearing first keeps a recycled row from
		// gathering extra buttons.
		holderview.rdtalkdengse.removeAllViews(); 
		int[] btncolors = new int[] {Color.RED,Color.BLUE,
				Color.rgb(255, 0, 255),Color.GREEN,Color.YELLOW,
				Color.rgb(0, 255, 255),Color.WHITE};    
		RadioGroup.LayoutParams parama;
		parama = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < btncolors.length; i++) {  
			RadioButton rbtnttt = new RadioButton(mcontext);  
			rbtnttt.setBackgroundColor(btncolors[i]);  
		    // The id is the button's index in btncolors, which the click handler turns back into
		    // the stored color number.
		    rbtnttt.setId(i);  
		    if( (i == (led_color - 1))  ) {
		    	rbtnttt.setChecked(true);
		    } else {
		    	rbtnttt.setChecked(false);
		    }
		    rbtnttt.setOnClickListener(new View.OnClickListener() {
		        @Override
		       public void onClick(View v) {                    
		    	   // Only a connected device with a loaded parameter object leads to a write.
		    	   if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                       if(settingParameterG8S != null){
		               	
                           settingParameterG8S.setledColorg8s( v.getId()+1 );
                           settingParamer(settingParameterG8S);

                       }

                   }
		       }
			});	    	
		   	holderview.rdtalkdengse.addView(rbtnttt,parama); 

		}   
		holderview.img_highg8s.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (holderview.ly_high.getVisibility() == View.GONE) {
						holderview.ly_high.setVisibility(View.VISIBLE);
						holderview.img_highg8s
								.setImageResource(R.drawable.setting_param_imgv_arrowd);

			        } else {
			        	holderview.ly_high.setVisibility(View.GONE);
			        	holderview.img_highg8s
			        		.setImageResource(R.drawable.setting_param_imgv_arrowr);
			        } 	        	       	
			    }
		});
		holderview.img_texiaog8s.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holderview.lytexiaog8s.getVisibility() == View.GONE) {
					holderview.lytexiaog8s.setVisibility(View.VISIBLE);
			        holderview.img_texiaog8s
			        		.setImageResource(R.drawable.setting_param_imgv_arrowd);

			    } else {
			       	holderview.lytexiaog8s.setVisibility(View.GONE);
			       	holderview.img_texiaog8s
			        		.setImageResource(R.drawable.setting_param_imgv_arrowr);  
			    }
		     }
		});
		holderview.img_updateg8s.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holderview.layout_updateset.getVisibility() == View.GONE) {
					holderview.layout_updateset.setVisibility(View.VISIBLE);
					holderview.img_updateg8s.setImageResource(R.drawable.setting_param_imgv_arrowd);
				} else {
					holderview.layout_updateset.setVisibility(View.GONE);
					holderview.img_updateg8s.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}
			}
		});
		// Sends the update code typed in edtUpdate as a broadcast limited to this app's package,
		// so the receiver does the work. This handler only checks that the text is non-empty, and
		// does nothing while no device is connected.
		holderview.button_update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if(holderview.edtUpdate.getText() != null) {
						String strUpdate = holderview.edtUpdate.getText().toString();
						if(StrUtil.isNotEmpty(strUpdate)) {
							Bundle bundle = new Bundle();
							bundle.putString("com.zyzx.broadcast.update.string", strUpdate);

							Intent intentBroadcast = new Intent(
									"com.zyzx.broadcast.action_main");
							intentBroadcast.putExtra("com.zyzx.broadcast.update",
									bundle);
							// setPackage keeps the broadcast inside this app.
							intentBroadcast.setPackage(mcontext.getPackageName());
							mcontext.sendBroadcast(intentBroadcast);
						} else {
							Toast.makeText(mcontext, "请输入升级码",Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(mcontext, "请输入升级码",Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		holderview.img_cyxzg8s.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (holderview.lycyxzg8s.getVisibility() == View.GONE) {
					holderview.lycyxzg8s.setVisibility(View.VISIBLE);
					holderview.img_cyxzg8s
							.setImageResource(R.drawable.setting_param_imgv_arrowd);
				} else {
					holderview.lycyxzg8s.setVisibility(View.GONE);
					holderview.img_cyxzg8s
							.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}
			}
		});
		// samplingRateg8s picks which rate button is checked and gets the selected background: 0,
		// 1 and 2 map to the first, second and third button.
		int samplingRate = (Integer) data.get(position).get("samplingRateg8s");
		if(samplingRate == 0) {
			holderview.rdbtn44kg8s.setChecked(true);
			holderview.rdbtn48kg8s.setChecked(false);
			holderview.rdbtnbothg8s.setChecked(false);
			holderview.rdbtn44kg8s.setBackgroundResource(R.drawable.tab_sel_bg);
			holderview.rdbtn48kg8s.setBackgroundResource(0);
            holderview.rdbtnbothg8s.setBackgroundResource(0);
		} else if(samplingRate == 1) {
			holderview.rdbtn44kg8s.setChecked(false);
			holderview.rdbtn48kg8s.setChecked(true);
			holderview.rdbtnbothg8s.setChecked(false);
			holderview.rdbtn44kg8s.setBackgroundResource(0);
			holderview.rdbtnbothg8s.setBackgroundResource(0);
			holderview.rdbtn48kg8s.setBackgroundResource(R.drawable.tab_sel_bg);
        } else if(samplingRate == 2) {
            holderview.rdbtn44kg8s.setChecked(false);
            holderview.rdbtn48kg8s.setChecked(false);
            holderview.rdbtnbothg8s.setChecked(true);
            holderview.rdbtn44kg8s.setBackgroundResource(0);
            holderview.rdbtnbothg8s.setBackgroundResource(R.drawable.tab_sel_bg);
            holderview.rdbtn48kg8s.setBackgroundResource(0);
        }else {
			holderview.rdbtn44kg8s.setChecked(false);
			holderview.rdbtn48kg8s.setChecked(false);
			holderview.rdbtn44kg8s.setBackgroundResource(0);
			holderview.rdbtn48kg8s.setBackgroundResource(0);
		}
		// Each rate button unchecks and unhighlights the other two itself, then resends the
		// parameters. A toast then asks the user to replug the device's USB, even when the send
		// failed.
		holderview.rdbtn44kg8s.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if(settingParameterG8S != null) {
						if(holderview.rdbtn44kg8s.isChecked()) {
							settingParameterG8S.setsamplingRateg8s(0);
							holderview.rdbtn44kg8s.setBackgroundResource(R.drawable.tab_sel_bg);
							holderview.rdbtn48kg8s.setChecked(false);
                            holderview.rdbtnbothg8s.setChecked(false);
							holderview.rdbtn48kg8s.setBackgroundResource(0);
                            holderview.rdbtnbothg8s.setBackgroundResource(0);
						}
						settingParamer(settingParameterG8S);
                        Toast.makeText(mcontext,"设置完成,请重新拔插设备USB",Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		holderview.rdbtn48kg8s.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if(settingParameterG8S != null) {
						if(holderview.rdbtn48kg8s.isChecked()) {
							settingParameterG8S.setsamplingRateg8s(1);
							holderview.rdbtn44kg8s.setChecked(false);
                            holderview.rdbtnbothg8s.setChecked(false);
                            holderview.rdbtn44kg8s.setBackgroundResource(0);
                            holderview.rdbtnbothg8s.setBackgroundResource(0);
                            holderview.rdbtn48kg8s.setBackgroundResource(R.drawable.tab_sel_bg);
                        }

						settingParamer(settingParameterG8S);
                        Toast.makeText(mcontext,"设置完成,请重新拔插设备USB",Toast.LENGTH_SHORT).show();
                    }
				}
			}
		});
        holderview.rdbtnbothg8s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if(settingParameterG8S != null) {
                        if(holderview.rdbtnbothg8s.isChecked()) {
                            settingParameterG8S.setsamplingRateg8s(2);
                            holderview.rdbtn44kg8s.setChecked(false);
                            holderview.rdbtn48kg8s.setChecked(false);
                            holderview.rdbtn44kg8s.setBackgroundResource(0);
                            holderview.rdbtn48kg8s.setBackgroundResource(0);
                            holderview.rdbtnbothg8s.setBackgroundResource(R.drawable.tab_sel_bg);
                        }
                        settingParamer(settingParameterG8S);
                        Toast.makeText(mcontext,"设置完成,请重新拔插设备USB",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
		// The checkbox rows below share one pattern. A stored 0 shows unchecked and anything else
		// shows checked; a click stores 1 when checked or 0 when not, then resends. Some handlers
		// test the connection first; the rest rely on settingParamer, which shows a toast instead
		// of sending when no device is attached.
		int promptSwitchg8s = (Integer) data.get(position).get("promptSwitchg8s");
		if(promptSwitchg8s == 0) {
			holderview.Cktsykg.setChecked(false);
		}else {
			holderview.Cktsykg.setChecked(true);
		}
		holderview.Cktsykg.setOnClickListener(new View.OnClickListener() {            
			@Override
			public void onClick(View v) {
				// isChecked already reflects the toggle this click made, so the stored value
				// matches what the user now sees.
				if(settingParameterG8S != null) {

					if(holderview.Cktsykg.isChecked())
						settingParameterG8S.setpromptSwitchg8s(1);
					else
						settingParameterG8S.setpromptSwitchg8s(0);



					settingParamer(settingParameterG8S);



				} 
			}        
		});
		int micOffSwitch = (Integer) data.get(position).get("micOffSwitch");
		if(micOffSwitch == 0) {
			holderview.CkmicOffSwitchg8s.setChecked(false);
		} else {
			holderview.CkmicOffSwitchg8s.setChecked(true);
		}
		holderview.CkmicOffSwitchg8s.setOnClickListener(new View.OnClickListener() {            
			@Override
			public void onClick(View v) {
                if(settingParameterG8S != null) {
                    if(holderview.CkmicOffSwitchg8s.isChecked())
                        settingParameterG8S.setmicOffSwitchg8s(1);
                    else
                        settingParameterG8S.setmicOffSwitchg8s(0);


                    settingParamer(settingParameterG8S);
                }
			}        
		});
		int micBackSwitch = (Integer) data.get(position).get("micBackSwitchg8s");
		if(micBackSwitch == 0) {
			holderview.CkmicBackSwitchg8s.setChecked(false);
		} else {
			holderview.CkmicBackSwitchg8s.setChecked(true);
		}
		holderview.CkmicBackSwitchg8s.setOnClickListener(new View.OnClickListener() {            
			@Override
			public void onClick(View v) {
				if(settingParameterG8S != null) {
					if(holderview.CkmicBackSwitchg8s.isChecked())
						settingParameterG8S.setmicBackSwitchg8s(1);
					else
						settingParameterG8S.setmicBackSwitchg8s(0);



					settingParamer(settingParameterG8S);



				}
			}        
		});
		int btPowerSwitch = (Integer) data.get(position).get("btPowerSwitchg8s");
		if(btPowerSwitch == 0){
			holderview.CKbtPower.setChecked(false);
		}else{
			holderview.CKbtPower.setChecked(true);
		}
		holderview.CKbtPower.setOnClickListener(new View.OnClickListener() {            
			@Override
			public void onClick(View v) {
                if(settingParameterG8S != null) {
                    if(holderview.CKbtPower.isChecked())
                        settingParameterG8S.setbtPowerSwitchg8s(1);
                    else
                        settingParameterG8S.setbtPowerSwitchg8s(0);


                    settingParamer(settingParameterG8S);
                }
			}        
		});
		int vocalCutSwitch = (Integer) data.get(position).get("vocalCutSwitch");
		if(vocalCutSwitch == 0) {
			holderview.CKbanzouxiaoyin.setChecked(false);
		} else {
			holderview.CKbanzouxiaoyin.setChecked(true);
		}
		holderview.CKbanzouxiaoyin.setOnClickListener(new View.OnClickListener() {            
			@Override
			public void onClick(View v) {
				if(settingParameterG8S != null) {
					if(holderview.CKbanzouxiaoyin.isChecked())
						settingParameterG8S.setvocalCutSwitchg8s(1);
					else
						settingParameterG8S.setvocalCutSwitchg8s(0);



					settingParamer(settingParameterG8S);



				}
			}        
		});
		int recOrigSwitch = (Integer) data.get(position).get("recOrigSwitch");
		if(recOrigSwitch == 0){
			holderview.CKtingshilugan.setChecked(false);
		}else{
			holderview.CKtingshilugan.setChecked(true);
		}
		holderview.CKtingshilugan.setOnClickListener(new View.OnClickListener() {            
			@Override
			public void onClick(View v) {
                if(settingParameterG8S != null) {
                    if(holderview.CKtingshilugan.isChecked())
                        settingParameterG8S.setrecOrigSwitchg8s(1);
                    else
                        settingParameterG8S.setrecOrigSwitchg8s(0);


                    settingParamer(settingParameterG8S);



                }

			}        
		});
		int touPingSwitch = (Integer) data.get(position).get("touPingSwitch");
		if(touPingSwitch == 0){
			holderview.CKtoupin.setChecked(false);
		} else {
			holderview.CKtoupin.setChecked(true);
		}
		holderview.CKtoupin.setOnClickListener(new View.OnClickListener() {            
			@Override
			public void onClick(View v) {
				if(settingParameterG8S != null) {
					if(holderview.CKtoupin.isChecked())
						settingParameterG8S.settouPingSwitchg8s(1);
					else
						settingParameterG8S.settouPingSwitchg8s(0);


					settingParamer(settingParameterG8S);
				}
			}        
		});
		// This switch and the two after it write only while a device is connected; otherwise the
		// box toggles on screen and nothing is stored.
		int stereoMixerSwitch = (Integer) data.get(position).get("stereoMixerSwitch");
		if(stereoMixerSwitch == 0) {
			holderview.CkstreoRecSwitchg8s.setChecked(false);
		} else {
			holderview.CkstreoRecSwitchg8s.setChecked(true);
		}
		holderview.CkstreoRecSwitchg8s.setOnClickListener(new View.OnClickListener() {            
			@Override
			public void onClick(View v) {
                if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if(settingParameterG8S != null) {
                        if(holderview.CkstreoRecSwitchg8s.isChecked())
                            settingParameterG8S.setstereoMixerSwitchg8s(1);
                        else
                            settingParameterG8S.setstereoMixerSwitchg8s(0);


                        settingParamer(settingParameterG8S);



                    }
                }
			}        
		});
		int chargeBatSwitch = (Integer) data.get(position).get("chargeBatSwitchg8s");
		if(chargeBatSwitch == 0) {           	
			holderview.Ckchongdiankg8s.setChecked(false);
		} else {          	
			holderview.Ckchongdiankg8s.setChecked(true);
		}
		holderview.Ckchongdiankg8s.setOnClickListener(new View.OnClickListener() {            
			@Override
			public void onClick(View v) {
				if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if(settingParameterG8S != null){
                        if(holderview.Ckchongdiankg8s.isChecked())
                            settingParameterG8S.setChargeBatSwitchg8s(1);
                        else
                            settingParameterG8S.setChargeBatSwitchg8s(0);


                        settingParamer(settingParameterG8S);



                    }
                }
			}            
		});
		// This switch is inverted: a stored 0 shows the box checked, checking it stores 0 and
		// unchecking stores 1.
		int usbPlayCtrlSwitch = (Integer) data.get(position).get("usbPlayCtrlSwitchg8s");
		if(usbPlayCtrlSwitch == 0){
			holderview.Ckliammaikg8s.setChecked(true);
		}else{
			holderview.Ckliammaikg8s.setChecked(false);
		}
		holderview.Ckliammaikg8s.setOnClickListener(new View.OnClickListener() {            
			@Override
			public void onClick(View v) {
				if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if(settingParameterG8S != null){            
						if(holderview.Ckliammaikg8s.isChecked())
							settingParameterG8S.setUsbPlayCtrlSwitchg8s(0);
						else
							settingParameterG8S.setUsbPlayCtrlSwitchg8s(1);
						
						

						settingParamer(settingParameterG8S);
						
						
				
					} 
				}
			}            
		});
		holderview.img_dodgeg8s.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holderview.lydodge_eng8s.getVisibility() == View.GONE) {
					holderview.lydodge_eng8s.setVisibility(View.VISIBLE);
	     			holderview.img_dodgeg8s
						.setImageResource(R.drawable.setting_param_imgv_arrowd);

				} else {
					holderview.lydodge_eng8s.setVisibility(View.GONE);
					holderview.img_dodgeg8s
							.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}
			}
		});
		// The dodge level seeds both the bar and its label. The label keeps a leading space, the
		// same format every handler below writes.
		holderview.SkdodgeLevelg8s.setProgress((Integer) data.get(position).get("dodge_eng8s"));
		holderview.txtdodgeLevelg8s.setText(" "+ (Integer) data.get(position).get("dodge_eng8s"));
		// The label follows the thumb only for user drags. The device is written once, when the
		// drag ends, not on each step.
		holderview.SkdodgeLevelg8s.setOnSeekBarChangeListener(new SeekBarChangeListener(){
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser){
				if (fromUser == true) {
					holderview.txtdodgeLevelg8s.setText(" "+ (0 + progress));
				}
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				int dodgeLevel = seekBar.getProgress();
				if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()){
		        	if(settingParameterG8S != null){
		        		settingParameterG8S.setdodge_eng8s(dodgeLevel);
		        		settingParamer(settingParameterG8S);
		        	}
		        }
			}
		});
		// The left label steps the level down by one and does nothing at 0, so the value never
		// goes negative. Bar, label and device change together: for example, progress 5 becomes 4
		// in all three.
		holderview.txtdodgeLevelg8sl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int dodgeLevel = holderview.SkdodgeLevelg8s.getProgress();
				int dodgeLevel_tmp;
				if(dodgeLevel > 0){
		        	if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()){
			        	if(settingParameterG8S != null){
			        		dodgeLevel_tmp = dodgeLevel - 1;
			        		settingParameterG8S.setdodge_eng8s(dodgeLevel_tmp);

			        		holderview.SkdodgeLevelg8s.setProgress(dodgeLevel_tmp);
			        		holderview.txtdodgeLevelg8s.setText(" "+ dodgeLevel_tmp);
			        		settingParamer(settingParameterG8S);
			        	}
		        	}
		        }
			}
		});
		// The right label steps up by one and stops at the bar's max; a bar already at max ignores
		// the tap.
		holderview.txtdodgeLevelg8sr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int dodgeLevel = holderview.SkdodgeLevelg8s.getProgress();
				int dodgeLevel_tmp;
				if(dodgeLevel < holderview.SkdodgeLevelg8s.getMax()){
		        	if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()){
			        	if(settingParameterG8S != null){
			        		dodgeLevel_tmp = dodgeLevel + 1;
			        		settingParameterG8S.setdodge_eng8s(dodgeLevel_tmp);
			        		holderview.SkdodgeLevelg8s.setProgress(dodgeLevel_tmp);
			        		holderview.txtdodgeLevelg8s.setText(" "+ dodgeLevel_tmp);
			        		settingParamer(settingParameterG8S);
			        	}
		        	}
		        }
			}
		});
			/***********声音渲染***************/
			holderview.img_eqg8s.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (holderview.lyrevberg8s.getVisibility() == View.GONE) {
						holderview.lyrevberg8s.setVisibility(View.VISIBLE);
						holderview.img_eqg8s.setImageResource(R.drawable.setting_param_imgv_arrowd);
					} else {
						holderview.lyrevberg8s.setVisibility(View.GONE);
						holderview.img_eqg8s.setImageResource(R.drawable.setting_param_imgv_arrowr);
					}
				}
			});
			// midVol, and the effectDelayg8s and texiaoVolg8s bars below, repeat the dodge level
			// pattern. The bar and label are seeded from the row, the label tracks drags, the
			// device is written on release, and the side labels step by one within 0 and max.
			holderview.Skmid_volg8s.setProgress((Integer) data.get(position).get("midVol"));
			holderview.txtmid_volg8s.setText(" "+ (Integer) data.get(position).get("midVol"));
			holderview.Skmid_volg8s.setOnSeekBarChangeListener(new SeekBarChangeListener(){
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser){
					if (fromUser == true) {
						holderview.txtmid_volg8s.setText(" "+ (0 + progress));
					}
				}
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					int mid  = seekBar.getProgress();
					if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()){
						if(settingParameterG8S != null){
							settingParameterG8S.setmidVolg8s(mid);

							settingParamer(settingParameterG8S);
						}
					}
				}
			});
			// Decrements the mid value; the local names are shared with the dodge handler but hold
			// the mid bar's progress.
			holderview.txtmid_volg8sl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int dodgeLevel = holderview.Skmid_volg8s.getProgress();
					int dodgeLevel_tmp;
					if(dodgeLevel > 0){
						if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()){
							if(settingParameterG8S != null){
								dodgeLevel_tmp = dodgeLevel - 1;
								settingParameterG8S.setmidVolg8s(dodgeLevel_tmp);

								holderview.Skmid_volg8s.setProgress(dodgeLevel_tmp);
								holderview.txtmid_volg8s.setText(" "+ dodgeLevel_tmp);

								settingParamer(settingParameterG8S);
							}
						}
					}
				}
			});
			holderview.txtmid_volg8sr.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int dodgeLevel = holderview.Skmid_volg8s.getProgress();
					int dodgeLevel_tmp;
					if(dodgeLevel < holderview.Skmid_volg8s.getMax()){
						if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()){
							if(settingParameterG8S != null){
								dodgeLevel_tmp = dodgeLevel + 1;
								settingParameterG8S.setmidVolg8s(dodgeLevel_tmp);

								holderview.Skmid_volg8s.setProgress(dodgeLevel_tmp);
								holderview.txtmid_volg8s.setText(" "+ dodgeLevel_tmp);

								settingParamer(settingParameterG8S);
							}
						}
					}
				}
			});
			//*****混响时间*******//
			holderview.Sktime_volg8s.setProgress((Integer) data.get(position).get("effectDelayg8s"));
			// The label is seeded from the same key as the bar set just above.
			holderview.txttime_volg8s.setText(" "+ (Integer) data.get(position).get("effectDelayg8s"));
			holderview.Sktime_volg8s.setOnSeekBarChangeListener(new SeekBarChangeListener(){
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser){
					if (fromUser == true) {
						holderview.txttime_volg8s.setText(" "+ (0 + progress));
					}
				}
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					int time  = seekBar.getProgress();
					if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()){
						if(settingParameterG8S != null){
							settingParameterG8S.seteffectDelayg8s(time);

							settingParamer(settingParameterG8S);
						}
					}
				}
			});
			holderview.txttime_volg8sl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int time = holderview.Sktime_volg8s.getProgress();
					int time_tmp;
					if(time > 0){
						if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()){
							if(settingParameterG8S != null){
								time_tmp = time - 1;
								settingParameterG8S.seteffectDelayg8s(time_tmp);

								holderview.Sktime_volg8s.setProgress(time_tmp);
								holderview.txttime_volg8s.setText(" "+ time_tmp);

								settingParamer(settingParameterG8S);
							}
						}
					}
				}
			});
			holderview.txttime_volg8sr.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int time = holderview.Sktime_volg8s.getProgress();
					int time_tmp;
					if(time < holderview.Sktime_volg8s.getMax()){
						if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()){
							if(settingParameterG8S != null){
								time_tmp = time + 1;
								settingParameterG8S.seteffectDelayg8s(time_tmp);

								holderview.Sktime_volg8s.setProgress(time_tmp);
								holderview.txttime_volg8s.setText(" "+ time_tmp);

								settingParamer(settingParameterG8S);
							}
						}
					}
				}
			});
		//特效音频播放音量
			holderview.Sktx_volg8s.setProgress((Integer) data.get(position).get("texiaoVolg8s"));
			holderview.txttx_volg8s.setText(" "+ (Integer) data.get(position).get("texiaoVolg8s"));
			// The effect playback volume follows the same write-on-release rule, so dragging alone
			// sends nothing.
			holderview.Sktx_volg8s.setOnSeekBarChangeListener(new SeekBarChangeListener(){
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser){
					if (fromUser == true) {
						holderview.txttx_volg8s.setText(" "+ (0 + progress));
					}
				}
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					int txvol  = seekBar.getProgress();
					if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()){
						if(settingParameterG8S != null){
							settingParameterG8S.settexiaoVolg8s(txvol);

							settingParamer(settingParameterG8S);
						}
					}
				}
			});
			holderview.txttx_volg8sl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int dodgeLevel = holderview.Sktx_volg8s.getProgress();
					int dodgeLevel_tmp;
					if(dodgeLevel > 0){
			        	if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()){
				        	if(settingParameterG8S != null){
				        		dodgeLevel_tmp = dodgeLevel - 1;
				        		settingParameterG8S.settexiaoVolg8s(dodgeLevel_tmp);

				        		holderview.Sktx_volg8s.setProgress(dodgeLevel_tmp);
				        		holderview.txttx_volg8s.setText(" "+ dodgeLevel_tmp);

				        		settingParamer(settingParameterG8S);
				        	}
			        	}
			        }
				}
			});
			holderview.txttx_volg8sr.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int dodgeLevel = holderview.Sktx_volg8s.getProgress();
					int dodgeLevel_tmp;
					if(dodgeLevel < holderview.Sktx_volg8s.getMax()){
						if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()){
							if(settingParameterG8S != null){
								dodgeLevel_tmp = dodgeLevel + 1;
								settingParameterG8S.settexiaoVolg8s(dodgeLevel_tmp);

								holderview.Sktx_volg8s.setProgress(dodgeLevel_tmp);
								holderview.txttx_volg8s.setText(" "+ dodgeLevel_tmp);

								settingParamer(settingParameterG8S);
							}
						}
					}
				}
			});

		// The double-live switch has no connection check of its own; settingParamer gives the
		// not-connected toast.
		int doubleLiveSwitch = (Integer) data.get(position).get("doubleLiveSwitchg8s");
		if (doubleLiveSwitch == 0) {
			holderview.CkdoubleLiveSwitchg8s.setChecked(false);
		} else {
			holderview.CkdoubleLiveSwitchg8s.setChecked(true);
		}
		holderview.CkdoubleLiveSwitchg8s.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (settingParameterG8S != null) {
					if (holderview.CkdoubleLiveSwitchg8s.isChecked())
						settingParameterG8S.setdoubleLiveSwitchg8s(1);
					else
						settingParameterG8S.setdoubleLiveSwitchg8s(0);
					settingParamer(settingParameterG8S);
				}
			}
		});
		int channel4 = (Integer) data.get(position).get("channel4g8s");
		if (channel4 == 0) {
			holderview.Ckchannel4g8s.setChecked(false);
		} else {
			holderview.Ckchannel4g8s.setChecked(true);
		}
		holderview.Ckchannel4g8s.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if (settingParameterG8S != null){
						if (holderview.Ckchannel4g8s.isChecked())
							settingParameterG8S.setchannel4g8s(1);
						else
							settingParameterG8S.setchannel4g8s(0);
						settingParamer(settingParameterG8S);
					}
				}
			}
		});

		// The channel-4 section is made visible here, and only when the device reports that
		// setting. This adapter never sets it back to GONE.
		if(UsbHIDHandler.getInstance(mcontext).mfiHaveChannel4Setting()) {
			holderview.layout_high.setVisibility(View.VISIBLE);
		}

		// Effect buttons are rebuilt on each bind from ParameterManager's names. A null list, or
		// one whose length is not 4, falls back to arrStr_texiao, so four buttons are always
		// created.
		holderview.rdtexiao.removeAllViews();  
		
		String[] texiaostr2 = ParameterManager.getInstance().getTexiaoStr();
		
		if(texiaostr2 == null)
		{
			texiaostr2 = arrStr_texiao;
		}
		else
		{
			if(texiaostr2.length != 4)
			{
				texiaostr2 = arrStr_texiao;
			}
		}


		 RadioGroup.LayoutParams param;
		 param = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		 for (int i = 0; i < texiaostr2.length; i++) {
			 RadioButton rbtn = new RadioButton(mcontext);  
		     // Padding, background, transparent button drawable and a single ellipsized line of
		     // five ems make each radio button look like a text tab.
		     rbtn.setPadding(20, 10, 20, 10); 
		     rbtn.setBackgroundResource(R.drawable.home_chang_bg); 
		     rbtn.setTextColor(Color.parseColor("#ffffff")); 
		     rbtn.setButtonDrawable(mcontext.getResources().getDrawable(android.R.color.transparent));
		     rbtn.setEllipsize(TextUtils.TruncateAt.END);
		     rbtn.setEms(5);
		     rbtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		     
		     // The id is the effect index; the tap (play) and the long press (replace) both read
		     // it back.
		     rbtn.setId(i);  
		     rbtn.setGravity(Gravity.CENTER);
		     rbtn.setSingleLine(true);

		     String strTmp = texiaostr2[i];   	
		     rbtn.setText(strTmp);

		     // Three buttons sit on each line, placed by margins. left is 30 + (i % 3) * 320, and
		     // only indexes 3, 6 and so on get a top margin of 130. So i = 0, 1, 2 get lefts 30,
		     // 350 and 670 with top 0, and i = 3 gets left 30 with top 130.
		     int left = 30 + (i % 3) * 320;
		     int top = ((i % 3 == 0)?((i > 0)?1:0):0)*130;
		     // A fresh LayoutParams per button keeps one button's margins off the others.
		     param = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		     param.setMargins(left,top, 30, 0);   
		     rbtn.setOnClickListener(new View.OnClickListener() {
		    	 
		    	 @Override
		    	 public void onClick(View v) {
		    		 if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {

		    			 int texiao_id =v.getId();
		    			 // A tap asks the device to play effect texiao_id.
		    			 UsbHIDHandler.getInstance(mcontext).PlayTexiao(texiao_id);
		    			 
		    		 }
		    	 }
		     });

			rbtn.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
						int texiao_id =v.getId();
						// A long press opens the replace dialog for this effect slot.
						ReplaceTexiao(texiao_id);
					}
					// Returning false leaves the long press unconsumed.
					return false;
				}
			});

			holderview.rdtexiao.addView(rbtn,param); 
		}  
		 

    // Tapping the manufacturer text counts toward unlocking the user parameter section when the
    // device supports it. From the third tap a toast counts down (tap 3 says 3 more), tap 6 opens
    // the section and requests the parameters, and later taps repeat only the "opened" toast.
    holderview.device_tv_manufacturerg8s.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
					if(UsbHIDHandler.getInstance(mcontext).mfiHaveUserPara()) {
						touchCount ++;
						if(touchCount >= 6) {
							holderview.layout_userpara.setVisibility(View.VISIBLE);
							Toast.makeText(mcontext,"用户参数设置已经打开",Toast.LENGTH_SHORT).show();
							
							// The read is requested only on the exact sixth tap, so further taps
							// do not resend the request.
							if(touchCount == 6)
								UsbHIDHandler.getInstance(mcontext).GetUserPara();
							
						} else if(touchCount > 2){
							String strT = "还要点击 " + (6 - touchCount) + "次打开用户参数设置";
							Toast.makeText(mcontext,strT,Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		});
		holderview.img_shebeig8s.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (holderview.lyshebeig8s.getVisibility() == View.GONE) {
					// Expanding the device section restarts the tap count for unlocking user
					// parameters.
					touchCount = 0;
					holderview.lyshebeig8s.setVisibility(View.VISIBLE);
					holderview.img_shebeig8s
							.setImageResource(R.drawable.setting_param_imgv_arrowd);
				} else {
					holderview.lyshebeig8s.setVisibility(View.GONE);
					holderview.img_shebeig8s
							.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}

				// The battery icon is refreshed on every toggle, opening or closing, with the same
				// null-or-empty rule as the bind.
				if(ParameterManager.getInstance().getBattery() != null && !ParameterManager.getInstance().getBattery().equals("")) {
					holderview.device_tv_batteryg8s.setText("");
					holderview.device_tv_batteryg8s.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
				}else{
					holderview.device_tv_batteryg8s.setText("未获取");
					holderview.device_tv_batteryg8s.setBackground(null);
				}
			}
		});

		// The user parameter section starts visible only when the device supports it and
		// ParameterManager already holds a valid reading.
		if(UsbHIDHandler.getInstance(mcontext).mfiHaveUserPara() && ParameterManager.getInstance().UserParaOK()) {
			holderview.layout_userpara.setVisibility(View.VISIBLE);
		}
		holderview.img_userparag8s.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holderview.layout_userparaset.getVisibility() == View.GONE) {
					holderview.layout_userparaset.setVisibility(View.VISIBLE);
					holderview.img_userparag8s.setImageResource(R.drawable.setting_param_imgv_arrowd);

					// Stored values are 1-based and map to spinner position value - 1; passing
					// false to setSelection skips the animation. The array must hold at least
					// seven bytes.
					if(ParameterManager.getInstance().UserParaOK()) {
						byte[] userParaTmp = ParameterManager.getInstance().getUserPara();

						holderview.spinner1.setSelection(userParaTmp[0] - 1, false);
						holderview.spinner2.setSelection(userParaTmp[1] - 1, false);
						holderview.spinner3.setSelection(userParaTmp[2] - 1, false);
						holderview.spinner4.setSelection(userParaTmp[3] - 1, false);
						holderview.spinner5.setSelection(userParaTmp[4] - 1, false);
						holderview.spinner6.setSelection(userParaTmp[5] - 1, false);
						holderview.spinner7.setSelection(userParaTmp[6] - 1, false);
						holderview.spinner1.setEnabled(true);
						holderview.spinner2.setEnabled(true);
						holderview.spinner3.setEnabled(true);
						holderview.spinner4.setEnabled(true);
						holderview.spinner5.setEnabled(true);
						holderview.spinner6.setEnabled(true);
						holderview.spinner7.setEnabled(true);
					} else {
						// Without a valid reading the spinners are disabled and a fresh read is
						// requested. The user has to reopen the section to see the values.
						holderview.spinner1.setEnabled(false);
						holderview.spinner2.setEnabled(false);
						holderview.spinner3.setEnabled(false);
						holderview.spinner4.setEnabled(false);
						holderview.spinner5.setEnabled(false);
						holderview.spinner6.setEnabled(false);
						holderview.spinner7.setEnabled(false);
						Toast.makeText(mcontext,"用户参数未获取到,请重新点下这个列表",Toast.LENGTH_SHORT).show();

						if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
							if(UsbHIDHandler.getInstance(mcontext).mfiHaveUserPara()) {
								UsbHIDHandler.getInstance(mcontext).GetUserPara();
							}
						}
					}
				} else {
					holderview.layout_userparaset.setVisibility(View.GONE);
					holderview.img_userparag8s.setImageResource(R.drawable.setting_param_imgv_arrowr);
				}
			}
		});
		// A change on any spinner rebuilds all seven values. paraUserSet sends them only if they
		// differ from ParameterManager's copy, so selections that only restore stored values cause
		// no write.
		holderview.spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) { paraUserSet();}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		holderview.spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {paraUserSet();}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		holderview.spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {paraUserSet();}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		holderview.spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {paraUserSet();}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		holderview.spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {paraUserSet();}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		holderview.spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {paraUserSet();}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		holderview.spinner7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {paraUserSet();}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});

		return v;
	}

	/**
	 * Reads the seven spinners through the holderview field and turns each position p into byte p
	 * + 1. A value outside 0..25 stops with a toast naming its index. The set is stored and sent
	 * via SetUserPara only when a device is connected, it supports user parameters and at least
	 * one byte differs from the stored copy.
	 */
	private void paraUserSet() {
		byte[] userParaTmp = new byte[7];
		boolean erro = false;
		
		userParaTmp[0] = (byte)(holderview.spinner1.getSelectedItemPosition() + 1);
		userParaTmp[1] = (byte)(holderview.spinner2.getSelectedItemPosition() + 1);
		userParaTmp[2] = (byte)(holderview.spinner3.getSelectedItemPosition() + 1);
		userParaTmp[3] = (byte)(holderview.spinner4.getSelectedItemPosition() + 1);
		userParaTmp[4] = (byte)(holderview.spinner5.getSelectedItemPosition() + 1);
		userParaTmp[5] = (byte)(holderview.spinner6.getSelectedItemPosition() + 1);
		userParaTmp[6] = (byte)(holderview.spinner7.getSelectedItemPosition() + 1);
		
		for(byte i = 0; i < 7; i++){
			if (userParaTmp[i] < 0 || userParaTmp[i] > 25){
				erro = true;
				Toast.makeText(mcontext, "参数错误:" + i,Toast.LENGTH_SHORT).show();
				break;
			}
		}

		
		if(erro == false) {
			if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
				if(UsbHIDHandler.getInstance(mcontext).mfiHaveUserPara()) {
					byte[] userPara = ParameterManager.getInstance().getUserPara();

					boolean parachange = false;
					// The stored array must have at least seven entries; the first differing byte
					// is enough to trigger a write.
					for(byte i = 0; i < 7; i++){
						if (userPara[i] != userParaTmp[i]){
							parachange = true;
							break;
						}
					}

					if(parachange == true) {
						// The new values are stored before SetUserPara is called.
						ParameterManager.getInstance().setUserPara(userParaTmp);
						UsbHIDHandler.getInstance(mcontext).SetUserPara();
					}
				}
			}
		}
	}

	/**
	 * Clears all three LED buttons, then checks and highlights the one matching led_dis_mode. It
	 * works on the holderview field, so it updates the row bound last.
	 */
	private void ledDisSet(int led_dis_mode) {
		holderview.dx_closeg8s.setChecked(false);
		holderview.dx_switchg8s.setChecked(false);
		holderview.dx_donghuag8s.setChecked(false);
		
		holderview.dx_closeg8s.setBackgroundResource(0);
		holderview.dx_switchg8s.setBackgroundResource(0);
		holderview.dx_donghuag8s.setBackgroundResource(0);
		
		if(  led_dis_mode == 0 ) {
			holderview.dx_closeg8s.setChecked(true);
			holderview.dx_closeg8s.setBackgroundResource(R.drawable.tab_sel_bg);
		}else if( led_dis_mode == 1 ) {
			holderview.dx_switchg8s.setChecked(true);
			holderview.dx_switchg8s.setBackgroundResource(R.drawable.tab_sel_bg);
		}else if( led_dis_mode == 2 ) {
			holderview.dx_donghuag8s.setChecked(true);
			holderview.dx_donghuag8s.setBackgroundResource(R.drawable.tab_sel_bg);
		}
	}
	
	/**
	 * Swaps in a new list and redraws; a null list is ignored and the old data stays.
	 */
	public void updateAapter(ArrayList<HashMap<String, Object>> data)  {   //刷新列表
   		if(data == null) {
	   		return ;
	   	}	   
   		
   		this.data = data;
   		this.notifyDataSetChanged();
   	}

   	/**
   	 * Every SettingParameter change in this adapter reaches the device here. When not connected it
   	 * shows a toast and sends nothing. A false result from setParameterG8SMode02 shows a failure
   	 * toast and leaves ParameterManager's copy untouched; success stores the same object there.
   	 */
   	public void settingParamer(SettingParameter settingParameter) {
   		if(UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {        	            
            if(settingParameter != null){
            	if(UsbHIDHandler.getInstance(mcontext).setParameterG8SMode02(settingParameter) == false) {   //设置参数
                    Toast.makeText(mcontext, "设置失败",Toast.LENGTH_SHORT).show();
            	} else {
            		ParameterManager.getInstance().setSettingParameterG8S(settingParameter);
            	}
            }
   		} else {                                      
            Toast.makeText(mcontext, "请连接设备",Toast.LENGTH_SHORT).show();
   		}
   	}
	
	/**
	 * Takes a voltage string, multiplies it by 100 and maps it to one of six icons by strict
	 * thresholds. For example, "3.80" gives 380, which is above 377 but not above 389, so dianci3;
	 * exactly 400 gives dianci2. A non-numeric string throws NumberFormatException out of this
	 * method.
	 */
	private int batteryIconResId(String batteryVoltage) {
		double battery = Double.valueOf(batteryVoltage) * 100;
		int ret = R.drawable.dianci1;

		if(battery > 400.0) {
			ret = R.drawable.dianci1;
		} else if(battery > 389.0) {
			ret = R.drawable.dianci2;
		} else if(battery > 377.0) {
			ret = R.drawable.dianci3;
		} else if(battery > 373.0) {
			ret = R.drawable.dianci4;
		} else if(battery > 360.0){
			ret = R.drawable.dianci5;
		} else {
			ret = R.drawable.dianci6;
		}
		
		return ret;
	}

	/**
	 * Single preview player for the replace dialog. stopRing and the completion listener both
	 * release it and reset it to null, so the next preview starts from a fresh player.
	 */
	MediaPlayer player = null;
	/**
	 * edtxt, imgV, txListView and mtxAdapter are reassigned each time ReplaceTexiao opens a
	 * dialog, and point into the latest one.
	 */
	EditText edtxt;
	ImageView imgV;
	TexiaoEntity entity;
	ArrayList<TexiaoEntity> listItem;
	private ListView txListView;
	private ReplaceTxAdapter mtxAdapter;
	/**
	 * Incremented before each replacement broadcast and sent with it, so each broadcast carries a
	 * distinct count.
	 */
	private int boardcastIdx = 0;
	
	/**
	 * Fallback effect names, used when ParameterManager's list is missing or does not have four
	 * entries.
	 */
	private String[] arrStr_texiao = 
		{
				"自定义1","自定义2","自定义3","自定义4",
		};


	/**
	 * Labels for the seven user parameter spinners. Position p (0..24) is stored as p + 1, so
	 * values fall in 1..25, within the range paraUserSet accepts.
	 */
	private String[] res = {"0.2", "0.4", "0.6", "0.8", "1.0不加不减", "1.2", "1.4", "1.6", "1.8", "2.0",
			"2.2", "2.4", "2.6", "2.8", "3.0", "3.2", "3.4", "3.6", "3.8", "4.0", "4.2", "4.4", "4.6", "4.8",
			"5.0"};


	/**
	 * Taps on the manufacturer text since the device section was last expanded.
	 */
	private int touchCount = 0;
	/**
	 * Called by the dialog's list adapter when an item's listen control is used. It starts or
	 * stops that item's preview, then redraws the list.
	 */
	private ReplaceTxAdapter.onListenListener itemClickListener = new ReplaceTxAdapter.onListenListener() {

		@Override
		public void ListenListener(TexiaoEntity item, boolean play) {
			playMedia(item.idmp3, play);
			mtxAdapter.notifyDataSetChanged();
		}
	};


	/**
	 * Stops and releases the current preview; does nothing when no player exists.
	 */
	private void stopRing() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	/**
	 * Stops the current preview first, so at most one plays at a time; with play false it only
	 * stops. id is a raw resource id passed to MediaPlayer.create.
	 */
	public void playMedia(int id, boolean play) {
		stopRing();
		if (play) {
			player = MediaPlayer.create(mcontext, id);
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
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
	 * Builds the list of replaceable effects from this app's raw resources by reflection over
	 * R.raw. Each name without "xxxx" whose display name contains input_info is paired with the
	 * resource of the same name plus "xxxx". Only pairs where both ids resolve are kept. The list
	 * is also left in listItem for the handler.
	 */
	private ArrayList<TexiaoEntity> getData() {
		listItem = new ArrayList<TexiaoEntity>();

		Field[] fields = R.raw.class.getFields();
		for (Field field : fields) {
			try {
				String nam = field.getName();
				if (nam.contains("xxxx")) {
					continue;
				}

				String disName = StrUtil.getDisplayName(nam);
				// A null display name is skipped along with names that do not match the search.
				if (disName == null || !disName.contains(input_info)) {
					continue;
				}

				String mp3_name = nam;
				String bin_name = nam + "xxxx";
				
				int id_mp3 = mcontext.getResources().getIdentifier( mp3_name, "raw", mcontext.getPackageName());
				int id_bin = mcontext.getResources().getIdentifier( bin_name, "raw", mcontext.getPackageName());
				
				// getIdentifier gives 0 for a name it cannot find, so an effect without both files
				// is left out.
				if(id_mp3 <= 0 || id_bin <= 0) {
					continue;
				}
				
				entity = new TexiaoEntity();
				entity.disName = disName;
				entity.mp3Name = mp3_name;
				entity.binName = bin_name;
				entity.idmp3 = id_mp3;
				entity.idbin = id_bin;
				listItem.add(entity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return listItem;
	}

	/**
	 * Current search text from the dialog's edit box; getData filters display names by it.
	 */
	String input_info = "";

	/**
	 * Sends the chosen effect, its slot id and the running count to the receiver of
	 * com.zyzx.broadcast.action_main. The TexiaoEntity travels as a Serializable inside the
	 * bundle.
	 */
	public void boradcastReplaceTx(TexiaoEntity en, byte rep_id) {
		boardcastIdx ++;

		Bundle bundle = new Bundle();
		bundle.putByte("com.zyzx.broadcast.texiao.id", rep_id);
		bundle.putInt("com.zyzx.broadcast.texiao.cnt", boardcastIdx);
		bundle.putSerializable("com.zyzx.broadcast.texiao.en", en);

		Intent intentBroadcast = new Intent("com.zyzx.broadcast.action_main");
		intentBroadcast.putExtra("com.zyzx.broadcast.texiao", bundle);
		mcontext.sendBroadcast(intentBroadcast);
	}

	private static final int UPDATE_ADAPTER = 1;
	/**
	 * Posts list refreshes through a Handler built on the constructing thread's looper. The
	 * message swaps listItem into the dialog adapter, and does nothing if no dialog adapter exists
	 * yet.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_ADAPTER:
				if (mtxAdapter == null) {
					return;
				}
				mtxAdapter.updateAapater(listItem);
				break;
			}
		}

	};

	/**
	 * Wires the search box of the current dialog. The clear icon shows only while there is text
	 * and the cursor only with focus. The clear icon empties the text and refilters, and editor
	 * action id 3 refilters and hides the keyboard.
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
				if (s.length() == 0)
					imgV.setVisibility(View.GONE);
				else
					imgV.setVisibility(View.VISIBLE);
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

		imgV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the box also resets input_info, so the rebuilt list is no longer
				// filtered by the old text.
				edtxt.setText("");
				if (edtxt.getText() != null) {
					input_info = edtxt.getText().toString();
					if (getData() != null) {
						mHandler.sendEmptyMessage(UPDATE_ADAPTER);
					}
				}
			}
		});

		edtxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == 3) {
					if (edtxt.getText() != null) {
						input_info = edtxt.getText().toString();
						if (getData() != null) {
							mHandler.sendEmptyMessage(UPDATE_ADAPTER);
						}
					}
					// The keyboard is hidden through the view's window token only when the input
					// method is active.
					InputMethodManager imm = (InputMethodManager) v
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
								0);
					}

				}
				// Returning false leaves the action unconsumed.
				return false;
			}
		});
	}
	
	/**
	 * Opens the replace dialog for effect slot rep_idx, narrowed to a byte for the broadcast.
	 * input_info is not reset here, so the list opens filtered by whatever search text it still
	 * holds.
	 */
	public void ReplaceTexiao(final int rep_idx) {
		final byte rep_id = (byte)rep_idx;
		final AlertDialog dialog = new AlertDialog.Builder(mcontext).create();
		final LayoutInflater factory = LayoutInflater.from(mcontext);
		final View v = factory.inflate(R.layout.replace_texiao, null);
		dialog.setView(v);
		dialog.show();
		// The content view is replaced after show, and every lookup below goes through the dialog.
		// So the views used come from this second inflation, not from v.
		dialog.getWindow().setContentView(R.layout.replace_texiao);

		txListView = (ListView) dialog.findViewById(R.id.list_listen);
		edtxt = (EditText) dialog.findViewById(R.id.listenSerach);
		imgV = (ImageView) dialog.findViewById(R.id.Imghome);
		txListView.setDivider(new ColorDrawable(Color.GRAY));// 设置分隔线
		txListView.setDividerHeight(1);// 设置分隔线高度

		mtxAdapter = new ReplaceTxAdapter(mcontext, getData());
		txListView.setAdapter(mtxAdapter);
		mtxAdapter.setListenListener(itemClickListener);
		// Tapping a row only marks it selected; the OK button acts on the choice.
		txListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				mtxAdapter.setSelectedPosition(position);
				mtxAdapter.notifyDataSetChanged();
			}
		});

		// Must run after edtxt and imgV are looked up, because it installs listeners on them.
		initData();
		dialog.findViewById(R.id.btnok).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The preview stops first, also on the paths that leave the dialog open.
						stopRing();
						TexiaoEntity en = mtxAdapter.getSelectedItem();
						if (en == null) {
							Toast.makeText(mcontext, "请先选择一个特效替换",
									Toast.LENGTH_SHORT).show();
							return;
						}
						// rep_info is shown only in the no-BIN toast.
						String rep_info = "替换" + en.disName + "," + en.idbin;
						if (en.idbin <= 0) {
							rep_info += "  无BIN文件";
							Toast.makeText(mcontext, rep_info, Toast.LENGTH_SHORT).show();
						} else {
							try {
								InputStream ins = mcontext.getResources().openRawResource(en.idbin);
								BufferedInputStream ipts = new BufferedInputStream(ins);
								int bin_len;
								try {
									// The BIN size is taken from available() on the raw resource
									// stream, which is closed before the size is compared.
									bin_len = ipts.available();
								} finally {
									ipts.close();
								}

								int l = UsbHIDHandler.getInstance(mcontext).mfiGetTexiaoLen();
								// A file longer than mfiGetTexiaoLen is refused with a toast, and
								// the dialog stays open. For example, 9000 bytes against a limit
								// of 8192 is rejected.
								if(bin_len > l) {
									Toast.makeText(mcontext, "这个特效文件太大:" + bin_len, Toast.LENGTH_SHORT).show();
									return;
								}
								boradcastReplaceTx(en, rep_id);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}

						dialog.dismiss();
					}
				});

		dialog.findViewById(R.id.btncancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Cancel also stops any preview, so no sound outlives the dialog.
						stopRing();
						dialog.dismiss();
					}
				});
	}
}

/*
 * Builds the home screen's data and message handling on top of the host MainActivity. An adapter
 * keeps a list of key-to-value maps and redraws its views when a new list is handed in. A Handler
 * reads a "cmd" code and a "msg" value from each message's Bundle, logging a time value or showing
 * an error toast. A holder class groups the screen's labels, seek bars, check boxes, radio buttons
 * and layouts so that they can be kept together.
 */
package com.caltaren.mivsn.fragment;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.widget.ErrorCode;
import com.caltaren.mivsn.widget.TempControlView;
import com.caltaren.mivsn.widget.VerticalSeekBar;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Also serves as a click listener and as MainActivity's home listener, so the activity and the
 * views can call back into it.
 */
public class FragmentHome extends Fragment implements View.OnClickListener, MainActivity.onFragmentHomeListener {
	/**
	 * Set in onAttach and used by UIHandler as the Context for the toast and for ErrorCode, so
	 * messages must not be handled before the fragment is attached.
	 */
	private MainActivity mainActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host activity is not a MainActivity.
		mainActivity = (MainActivity) activity;
	}

	/**
	 * Turns the handler's debug logging on or off, including the time value logged for code 2000.
	 */
	private boolean Debug = true;

	public class Myadapter extends BaseAdapter {

		private ArrayList<HashMap<String, Object>> data;

		public Myadapter() {
			// Starts with the list from getData, so the adapter has rows before updateAapter is
			// first called.
			data = getData();
		}

		/**
		 * 更新显示数据
		 * 
		 * @param list
		 */
		public void updateAapter(ArrayList<HashMap<String, Object>> list) {
			// A null list is ignored, so the rows already shown stay in place.
			if (list == null) {
				return;
			}
			// Keeps the caller's list itself rather than a copy, so later changes the caller makes
			// to that list show up on the next redraw.
			this.data = list;

			// Tells the attached list views to read the new data again and redraw.
			notifyDataSetChanged();
		}

		@Override
		public long getItemId(int arg0) {
			// Returns 0 for every position, so item ids cannot tell rows apart.
			return 0;
		}

	}

	class UIHandler extends Handler {
		/**
		 * The no-argument Handler constructor binds to the calling thread's Looper, so it must be
		 * built on the UI thread for the Toast to be shown.
		 */
		public UIHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			if (Debug) {
				Log.d("MIVSN", "handleMessage......");
			}
			super.handleMessage(msg);
			// Message.getData creates an empty Bundle if none was set, so this is never null.
			Bundle bundle = msg.getData();
			// A missing "cmd" key reads as 0, which falls through to the default branch and does
			// nothing.
			int result = bundle.getInt("cmd");

			switch (result) {
			case 2000: {
				// The value is only logged, and only when Debug is true; nothing on screen
				// changes.
				int totalTime = bundle.getInt("msg");
				if (Debug)
					Log.d("MIVSN", "vTime：" + totalTime);
				break;
			}
			case 2001: {
				int reason = bundle.getInt("msg");
				// The "msg" int is a reason code that ErrorCode turns into readable text. For
				// example, a message with cmd 2001 and msg set to some reason shows a short toast
				// with the recording-failure prefix followed by that reason's text.
				String info = ErrorCode.getErrorInfo(mainActivity, reason);
				Toast.makeText(mainActivity, "录音失败：" + info, Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Each label, seek bar and value text for a setting is kept together here, usually as a left
	 * label, a bar, a right label and a current-value text.
	 */
	class HolderView {

		TextView device_tv_devName;
		TextView device_tv_manufacturer;
		TextView device_tv_series;
		TextView device_tv_hwversion;
		TextView device_tv_serialNumber;
		TextView device_tv_firmware;
		TextView device_tv_battery;		
		CheckBox Ckauto_poweroff;		
		LinearLayout lyauto_poweroff;		
		TextView txtauto_poweroff_timel;
		SeekBar Skauto_poweroff_time;
		TextView txtauto_poweroff_timer;
		TextView txtauto_poweroff_time;

		LinearLayout lydondge_en;
		TextView txtdodgeSpeedl;
		SeekBar SkdodgeSpeed;
		TextView txtdodgeSpeedr;
		TextView txtdodgeSpeed;
		TextView txtdodgeThresholdl;
		SeekBar SkdodgeThreshold;
		TextView txtdodgeThresholdr;
		TextView txtdodgeThreshold;
		TextView txtdodgeLevell;
		SeekBar SkdodgeLevel;
		TextView txtdodgeLevelr;
		TextView txtdodgeLevel;


		SeekBar SknoiseControlmk1;
		TextView txtnoiseControlmk1;
		TextView txtnoiseControlmk1l;
		TextView txtnoiseControlmk1r;

		SeekBar SkdenoiseThresholdmk1;
		TextView txtdenoiseThresholdmk1;
		TextView txtdenoiseThresholdmk1l;
		TextView txtdenoiseThresholdmk1r;
		
		CheckBox DenoiseSwitchmk1;

		RelativeLayout mk1_erfan;
		View mk1_erfan_line;
		
		LinearLayout lydenoise_enmk1;
		RelativeLayout relDenoise;


		TextView txthpfCutoffl;
		SeekBar SkhpfCutoff;
		TextView txthpfCutoffr;
		TextView txthpfCutoff;


		TextView txtlpfCutoffl;
		SeekBar SklpfCutoff;
		TextView txtlpfCutoffr;
		TextView txtlpfCutoff;

		ImageView img_shebei;
		LinearLayout lyshebei;
		
		ImageView img_hx;
		LinearLayout lyEQ;
		
		ImageView img_xg;
		LinearLayout lyxg;
		
		ImageView img_cyxz;
		LinearLayout lycyxz;
		RelativeLayout rlycyxz;
		
		View rlycyxz_line;
		
		View DenoiseLine;
		ImageView img_cyxg;
		
		
		
		/**
		 * Rotary TempControlView controls for the monitor, recording, music and live volumes, each
		 * shown alongside a text field below.
		 */
		TempControlView SkmonitorVol;
		TempControlView SkrecVol;
		TempControlView SkmusicVol;
		TempControlView SkliveVol;

		TextView txtmonitorVol;
		TextView txtrecVol;
		TextView txtmusicVol;
		TextView txtliveVol;

		TempControlView SkeffectType;
		TempControlView SkeffectWet;
		TempControlView SkeffectVol;

		TextView txteffectType;
		TextView txteffectWet;
		TextView txteffectVol;

		RadioButton radio0;
		RadioButton radio1;
		RadioButton radio2;
		RadioButton radio3;
		RadioButton radio4;
		RadioButton radio5;
		RadioButton radio6;
		
		LinearLayout lyrecVol;
				
		TempControlView SktoneCent;
		TempControlView SkeffectPitch;
		TempControlView SkeffectTone;

		TextView txttoneCent;
		TextView txteffectPitch;
		TextView txteffectTone;

		RadioButton CkAccompany_gb;
		RadioButton CkAccompany_g;

		RadioButton rdbtn48k;
		RadioButton rdbtn44k;

		RadioButton rdbtn6;
		RadioButton rdbtn5;
		RadioButton rdbtn4;
		RadioButton rdbtn3;
		RadioButton rdbtn2;
		RadioButton rdbtn1;

		CheckBox Ckdondge_en;
		CheckBox CkmicBackSwitch;
		CheckBox CkeqSwitch;
		LinearLayout lyxgdy;
		LinearLayout lyxgbs;


		/**
		 * Seven vertical bars for the EQ gains; each band has a minus label, a plus label and a
		 * gain text below.
		 */
		VerticalSeekBar SkeqGain1;
		VerticalSeekBar SkeqGain2;
		VerticalSeekBar SkeqGain3;
		VerticalSeekBar SkeqGain4;
		VerticalSeekBar SkeqGain5;
		VerticalSeekBar SkeqGain6;
		VerticalSeekBar SkeqGain7;

		SeekBar SkeffectDelay;

		TextView txtEQian7M;
		TextView txtEQian6M;
		TextView txtEQian5M;
		TextView txtEQian4M;
		TextView txtEQian3M;
		TextView txtEQian2M;
		TextView txtEQian1M;

		TextView txtEQian7P;
		TextView txtEQian6P;
		TextView txtEQian5P;
		TextView txtEQian4P;
		TextView txtEQian3P;
		TextView txtEQian2P;
		TextView txtEQian1P;

		TextView txtEQGain7;
		TextView txtEQGain6;
		TextView txtEQGain5;
		TextView txtEQGain4;
		TextView txtEQGain3;
		TextView txtEQGain2;
		TextView txtEQGain1;

		TextView txteffectDelay;
		TextView txteffectDelayl;
		TextView txteffectDelayr;

	}

	
	
	
	private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	    @Override
	    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	    
	    }
	    @Override
	    public void onStartTrackingTouch(SeekBar seekBar) {
	    	
	    }
	
	    @Override
	    public void onStopTrackingTouch(SeekBar seekBar) {
	    	
	    }
	}
	
	private class VerticalSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	    
	    @Override
	    public void onProgressChanged(SeekBar seekBar, int progress,
	    		boolean fromUser) {
	    	
	    }
	
	    @Override
	    public void onStartTrackingTouch(SeekBar seekBar) {
	    	
	    }
	
	    @Override
	    public void onStopTrackingTouch(SeekBar seekBar) {
	    	
	    }
	}
}

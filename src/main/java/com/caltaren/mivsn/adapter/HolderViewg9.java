/*
 * Holds references to the widgets of one Android view as package-private fields, with no methods
 * or constructor, so every field stays null until code in the same package assigns it. The fields
 * are grouped by widget type: images, text labels, radio buttons, spinners, layouts, check boxes,
 * flow radio groups and vertical seek bars.
 */
package com.caltaren.mivsn.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.caltaren.mivsn.widget.FlowRadioGroupX2;
import com.caltaren.mivsn.widget.VerticalSeekBar;

class HolderViewg9 {
	ImageView img_shebeig9,img_texiaog9,img_switchg9,img_highg9,img_ledg9,img_userparag9,img_cyxzg9
	,img_dodgeg9,img_updateg9,img_dengseg9,img_dengxiaog9;
	//设备名称 设备序列号
	TextView device_tv_devNameg9,device_tv_serialNumberg9,device_tv_manufacturerg9,device_tv_hwversiong9,
	device_tv_seriesg9,device_tv_firmwareg9,device_tv_dspversiong9,device_tv_batteryg9,
	//频响 显示
	txtEQian1Pg9,txtEQian1Mg9,txtEQian2Pg9,txtEQian2Mg9,txtEQian3Pg9,txtEQian3Mg9,txtEQian4Pg9,txtEQian4Mg9,txtEQian5Pg9,
	txtEQian5Mg9,txtEQian6Pg9,txtEQian6Mg9,txtEQian7Pg9,txtEQian7Mg9,
	txtEQGain1g9,txtEQGain2g9,txtEQGain3g9,txtEQGain4g9,txtEQGain5g9,txtEQGain6g9,txtEQGain7g9,
	txtdenoiseThresholdg9,txtnoiseControlg9,txtdodgeLevelg9,txtdodgeThresholdg9,txtdodgeSpeedg9,txtbass9s,
	txtcrackg9,
	txthpfCutoffg9,txtlpfCutoffg9,txtdenoiseThresholdg9l,txtdenoiseThresholdg9r,txtmonitorVolg9,txtnoiseControlg9l,
	txtnoiseControlg9r,txtdodgeLevelg9l,txtdodgeLevelg9r,txttx_volg9l,txttx_volg9r,txtdodgeThresholdg9l,txtdodgeThresholdg9r,
	txtdodgeSpeedg9l,txtdodgeSpeedg9r,txteffectDelayg9l,txteffectDelayg9r,txteffectVolg9,txttoneCentg9,txteffectDelayg9,
	txteffectToneg9,txtzctxg9,txtzctxg9l,txtzctxg9r,txttrebleg9,txteffectWetg9,txteffectTypeg9,txtmusicVolg9,txtrecVolg9,txtyueqiVolg9,txtrecordVolg9,txttexiaoVolg9,
	 txthpfCutoffg9l, txthpfCutoffg9r, txtlpfCutoffg9l,  txtlpfCutoffg9r,txttx_volg9;
	/**
	 * Six radio buttons share one declaration, but nothing here groups them, so any mutual
	 * exclusion must come from the layout or from the code that fills these fields.
	 */
	RadioButton rdbtn48kg9,rdbtn44kg9,rdbtnbothg9,dx_switchg9,dx_donghuag9,dx_closeg9;
	EditText edtUpdate;
	Button button_update;
	RelativeLayout layout_updateset;
	/**
	 * The numbering skips 5 because spinner5 is declared on its own further down, which gives the
	 * holder seven Spinner fields in all.
	 */
	Spinner spinner1,spinner2,spinner3,spinner4,spinner6,spinner7;
	LinearLayout lycyxzg9,lymodeg9,lyshebeig9, ly_switch,lyEQg9, lyxgg9,lyxgbsg9,lyxgdyg9,lydenoise_eng9, 
	lydodge_eng9,lytexiaog9,lydengseg9,lytsyg9,lydengxiaog9;	 
	/**
	 * These are the only two plain SeekBar fields; the seven gain sliders below use the custom
	 * VerticalSeekBar type instead, so the two kinds are not interchangeable.
	 */
	SeekBar Sktx_volg9,SkdodgeLevelg9;
	/**
	 * The check box names mix the Ck and CK prefixes, and Java names are case-sensitive, so use
	 * the exact spelling when you reference them.
	 */
	CheckBox CkeqSwitchg9,CKbanzouxiaoyin,CkdoubleLiveSwitchg9,CkmicBackSwitchg9,CkmicOffSwitchg9,
	CKbtPower,CkstreoRecSwitchg9,Cktsykg,CKtingshilugan,Ckchongdiankg9,CKtoupin,Ckliammaikg9,Ckchannel4g9;
	Spinner spinner5;
	LinearLayout lytx_volg9,lyVolSetg9,lyrecVolg9,layout_chongdian,layout_lianmai,layout_basstreble,
	layout_high,layout_caiyanglv,layout_userpara,
	 ly_effect,ly_led,ly_high,ly_channel4g9,lyzctxg9;
	RelativeLayout layout_userparaset,reltsy;
	FlowRadioGroupX2 rdtexiao,rdtalkdengse;
	
	/**
	 * Seven vertical seek bars, numbered 1 to 7 like the txtEQGain text fields declared above.
	 */
	VerticalSeekBar SkeqGain1g9,SkeqGain2g9,
	SkeqGain3g9,SkeqGain4g9,SkeqGain5g9,SkeqGain6g9,SkeqGain7g9;
	
}

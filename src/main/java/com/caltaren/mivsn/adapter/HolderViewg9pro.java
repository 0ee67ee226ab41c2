/*
 * Holds the widget references of one Android view as package-private fields, with no methods or
 * constructor, so each field is null until code in the same package assigns it. It repeats the
 * field set of HolderViewg9 under g9pro suffixes and adds extra check boxes, buttons, spinners and
 * radio buttons. The two classes are separate types, so a field added to one does not appear in
 * the other.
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

class HolderViewg9pro {
	ImageView img_shebeig9pro,img_texiaog9pro,img_effectg9pro,img_switchg9pro,img_highg9pro,img_ledg9pro,img_userparag9pro,
			img_cyxzg9pro,
			img_dodgeg9pro,img_updateg9pro,img_dengseg9pro,img_dengxiaog9pro;
	/**
	 * These three check boxes are declared apart from the main check box group further down.
	 */
	CheckBox CKyueqiadd_g9pro,CKyueqirev_g9pro,CKfxj_g9pro;
	//设备名称 设备序列号
	TextView device_tv_devNameg9pro,device_tv_serialNumberg9pro,device_tv_manufacturerg9pro,device_tv_hwversiong9pro,
	device_tv_seriesg9pro,device_tv_firmwareg9pro,device_tv_dspversiong9pro,device_tv_batteryg9pro,
	//频响 显示
	txtEQian1Pg9pro,txtEQian1Mg9pro,txtEQian2Pg9pro,txtEQian2Mg9pro,txtEQian3Pg9pro,txtEQian3Mg9pro,txtEQian4Pg9pro,txtEQian4Mg9pro,txtEQian5Pg9pro,
	txtEQian5Mg9pro,txtEQian6Pg9pro,txtEQian6Mg9pro,txtEQian7Pg9pro,txtEQian7Mg9pro,
	txtEQGain1g9pro,txtEQGain2g9pro,txtEQGain3g9pro,txtEQGain4g9pro,txtEQGain5g9pro,txtEQGain6g9pro,txtEQGain7g9pro,
	txtdenoiseThresholdg9pro,txtnoiseControlg9pro,txtdodgeLevelg9pro,txtdodgeThresholdg9pro,txtdodgeSpeedg9pro,txtbass9s,
	txtcrackg9pro,
	txthpfCutoffg9pro,txtlpfCutoffg9pro,txtdenoiseThresholdg9prol,txtdenoiseThresholdg9pror,txtmonitorVolg9pro,txtnoiseControlg9prol,
	txtnoiseControlg9pror,txtdodgeLevelg9prol,txtdodgeLevelg9pror,txttx_volg9prol,txttx_volg9pror,txtdodgeThresholdg9prol,txtdodgeThresholdg9pror,
	txtdodgeSpeedg9prol,txtdodgeSpeedg9pror,txteffectDelayg9prol,txteffectDelayg9pror,txteffectVolg9pro,txttoneCentg9pro,txteffectDelayg9pro,
	txteffectToneg9pro,txtzctxg9pro,txtzctxg9prol,txtzctxg9pror,txttrebleg9pro,txteffectWetg9pro,txteffectTypeg9pro,txtmusicVolg9pro,txtrecVolg9pro,
	txtyueqiVolg9pro,txtrecordVolg9pro,txttexiaoVolg9pro,
	 txthpfCutoffg9prol, txthpfCutoffg9pror, txtlpfCutoffg9prol,  txtlpfCutoffg9pror,txttx_volg9pro;
	RadioButton rdbtn48kg9pro,rdbtn44kg9pro,rdbtnbothg9pro,dx_switchg9pro,dx_donghuag9pro,dx_closeg9pro;
	EditText edtUpdate;
	/**
	 * Four buttons here, where the g9 holder has only button_update.
	 */
	Button button_update,button_set,button_fresh,button_save;
	RelativeLayout layout_updateset;
	/**
	 * The numbering skips 5 because spinner5 is declared on its own below; with spinneEffectList
	 * and spinner5 this gives ten Spinner fields.
	 */
	Spinner spinner1,spinner2,spinner3,spinner4,spinner6,spinner7,spinner8,spinner9, spinneEffectList;

	LinearLayout lycyxzg9pro,lymodeg9pro,lyshebeig9pro, ly_switch,lyEQg9pro, lyxgg9pro,lyxgbsg9pro,lyxgdyg9pro,
			lydenoise_eng9pro,
	lydodge_eng9pro,lytexiaog9pro,lydengseg9pro,lytsyg9pro,lydengxiaog9pro;

	/**
	 * These two are TextView fields despite their spinner-like names, so Spinner methods cannot be
	 * called on them.
	 */
	TextView spinner8g9pro,spinner9g9pro;
	SeekBar Sktx_volg9pro,SkdodgeLevelg9pro;
	CheckBox CkeqSwitchg9pro,CkdoubleLiveSwitchg9pro,CkmicBackSwitchg9pro,CkmicOffSwitchg9pro,
	CKbtPower,CkstreoRecSwitchg9pro,Cktsykg,CKtingshilugan,Ckchongdiankg9pro,CKtoupin,Ckliammaikg9pro,Ckchannel4g9pro;
	Spinner spinner5;
	LinearLayout lytx_volg9pro,lyVolSetg9pro,lyrecVolg9pro,layout_chongdian,layout_lianmai,layout_basstreble,
			layout_high,layout_caiyanglv,layout_userpara,
			ly_effect,ly_led,ly_high,ly_channel4g9pro,lyzctxg9pro;
	RelativeLayout layout_userparaset,reltsy;
	FlowRadioGroupX2 rdtexiao,rdtalkdengse;

	/**
	 * Seven VerticalSeekBar fields, numbered to match the seven txtEQGain text fields.
	 */
	VerticalSeekBar SkeqGain1g9pro,SkeqGain2g9pro,
	SkeqGain3g9pro,SkeqGain4g9pro,SkeqGain5g9pro,SkeqGain6g9pro,SkeqGain7g9pro;
	/**
	 * Seven radio buttons in two name groups, four with the xy_ prefix and three with xytd_; no
	 * group object for them is declared here.
	 */
	RadioButton xy_gcg9pro,xy_lcg9pro,xy_offg9pro,xy_xyg9pro,
	xytd_autog9pro,xytd_bzg9pro,xytd_pcg9pro;

}

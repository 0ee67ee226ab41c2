/*
 * Holds the widget references of one Android view as package-private fields, with no methods or
 * constructor, so each field is null until code in the same package assigns it. Unlike the g9
 * holders, most level controls here use the custom TempControlView type. The hpfCutoff, lpfCutoff,
 * effectDelay and similar controls remain plain SeekBars.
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
import android.widget.TextView;

import com.caltaren.mivsn.widget.FlowRadioGroupX2;
import com.caltaren.mivsn.widget.TempControlView;
import com.caltaren.mivsn.widget.VerticalSeekBar;

class HolderViewt900 {
	ImageView img_shebeit900,img_texiaot900,img_switcht900,img_hxt900,img_hight900,img_updatet900,img_basstreblet900,
	img_denoiset900,img_dodget900,img_volt900,img_eqt900,img_xgt900,img_cyxzt900,img_effectt900,imgsightt900
	;
	LinearLayout lyshebeit900,lytexiaot900, ly_switch,lydenoise_ent900,ly_effect,
	layout_basstreble,lymodet900,lyrecVolt900,lyVolSett900,lyEQt900,lydodge_ent900,lyxgt900,lyxgbst900,lyxgdyt900,lytsyt900,
	ly_channel4t900,ly_high,lycyxzt900,lyzctxt900;
	/**
	 * Four RelativeLayouts, besides layout_updateset, which is declared separately below.
	 */
	RelativeLayout reltsy,relEQ,relauto_open,relDenoise;
	TextView txttreblet900;
	TextView txtcrackt900,txtdenoiseThresholdt900,txtnoiseControlt900,txtdodgeThresholdt900,txtdodgeSpeedt900,
			txtdenoiseThresholdt900l,txtdenoiseThresholdt900r,txtdodgeLevelt900l,txtdodgeLevelt900r,txtnoiseControlt900l,
			txtnoiseControlt900r,txtdodgeSpeedt900l,txtdodgeSpeedt900r,txtdodgeThresholdt900l,txtdodgeThresholdt900r,txtdodgeLevelt900
			,txthpfCutofft900,txthpfCutofft900l,txthpfCutofft900r,txtlpfCutofft900,txtlpfCutofft900l,txtlpfCutofft900r;
	TextView txttoneCentt900,txteffectDelayt900,txteffectTonet900,txtzctxt900,txtzctxt900l,txtzctxt900r,txtbass9s;
	//设备名称 设备序列号
	TextView device_tv_devNamet900,device_tv_serialNumbert900,device_tv_manufacturert900,device_tv_hwversiont900,
			device_tv_seriest900,device_tv_firmwaret900,device_tv_batteryt900;
	RadioButton rdselt900,rdseleftt900;
	/**
	 * Despite the Ck prefix, CkAccompany_gt900 and CkAccompany_gbt900 are RadioButton fields, not
	 * CheckBoxes, so they need RadioButton handling.
	 */
	RadioButton CkAccompany_gt900,CkAccompany_gbt900,radio0t900,radio1t900,radio2t900,radio3t900,radio4t900,radio5t900,radio6t900,
			rdautot900,rdbtn5t900,rdbtn6t900,rdbtn4t900,
			rdbtn48kt900,rdbtn44kt900,rdbtnbotht900;
	TextView txttexiaoVolt900,
	txtrecordVolt900, txtyueqiVolt900, txtmonitorVolt900, txtrecVolt900,
			txteffectDelayt900l,txteffectDelayt900r,txtEQian1Pt900,txtEQian1Mt900,txtEQian2Pt900,txtEQian2Mt900,txtEQian3Pt900,txtEQian3Mt900,
			txtEQian4Pt900,txtEQian4Mt900,txtEQian5Pt900,txtEQian5Mt900,txtEQian6Pt900,txtEQian6Mt900,txtEQian7Pt900,txtEQian7Mt900,
			txtEQGain1t900,txtEQGain2t900,txtEQGain3t900,txtEQGain4t900,txtEQGain5t900,txtEQGain6t900,txtEQGain7t900
	,txteffectVolt900,txtmusicVolt900
			,txteffectTypet900,txteffectWett900;
	EditText edtUpdate;
	Button button_update;
	RelativeLayout layout_updateset;
	 LinearLayout layout_toupin,layout_gaodiyin,layout_samplerate_title,layout_charge;
	/**
	 * Three FlowRadioGroupX2 groups from the app's widget package; this holder has radioGroup and
	 * rdtalkmode where the g9 holders have rdtalkdengse.
	 */
	FlowRadioGroupX2 radioGroup,rdtalkmode,rdtexiao;
	/**
	 * Fourteen TempControlView fields, each with a matching txt field above, such as Sktreblet900
	 * with txttreblet900.
	 */
	TempControlView Sktreblet900,Skbasst900,SkeffectTypet900,SkeffectWett900,SktoneCentt900,SkeffectTonet900,
			SkeffectVolt900,SktexiaoVolt900,SkyueqiVolt900, SkrecordVolt900, SkrecVolt900,SkmonitorVolt900,Skcrackt900,SkmusicVolt900;



	CheckBox CKbanzouxiaoyin,
			CkdoubleLiveSwitcht900,CkstreoRecSwitcht900,
			CKbtPower,Cktsykg,CKtingshilugan,CKtoupin,Ckchannel4t900,CkchargeSwitcht900
	,CK48V,CK48Vmode,CkeqSwitcht900,CkmicBackSwitcht900;
	/**
	 * Seven vertical gain sliders, paired by number with txtEQGain1t900 through txtEQGain7t900.
	 */
	VerticalSeekBar SkeqGain1t900,SkeqGain2t900, SkeqGain3t900,SkeqGain4t900,SkeqGain5t900,SkeqGain6t900,SkeqGain7t900;
	/**
	 * Plain SeekBars, unlike the TempControlView fields above; the two groups have different types
	 * and cannot be swapped without changing the code that reads them.
	 */
	SeekBar SkhpfCutofft900,SklpfCutofft900,SkeffectDelayt900 ,Skzctxt900,
			SkdenoiseThresholdt900, SkdodgeLevelt900;
	/**
	 * Six buttons numbered 1 to 6 in one declaration.
	 */
	Button btnzc1t900,btnzc2t900,btnzc3t900,btnzc4t900,btnzc5t900,btnzc6t900;

}

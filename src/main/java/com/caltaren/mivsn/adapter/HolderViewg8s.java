/*
 * Holds package-private references for another set of widgets, including an EditText with a
 * Button, seven Spinners, seven VerticalSeekBars, plain SeekBars, two FlowRadioGroupX2 groups, and
 * many CheckBoxes and TextViews. There is no constructor or method. Code in the same package
 * assigns each field, and any field it skips stays null.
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

class HolderViewg8s{
    TextView device_tv_devNameg8s;
    TextView device_tv_seriesg8s;
    TextView device_tv_batteryg8s;
    ImageView img_updateg8s,img_userparag8s;
    RelativeLayout layout_updateset,layout_userparaset;
    LinearLayout layout_userpara;
    /**
     * An EditText and Button pair; HolderViewg8sm declares the same two names with the same types,
     * so code that fills either holder can treat these fields alike.
     */
    EditText edtUpdate;
    Button button_update;
    TextView device_tv_manufacturerg8s;
    TextView device_tv_serialNumberg8s;
    TextView device_tv_firmwareg8s;
    TextView device_tv_dspversiong8s;
    TextView device_tv_hwversiong8s;
    LinearLayout layout_caiyanglv;
    /**
     * rdbtn44kg8s and rdbtn48kg8s are RadioButtons; rdbtnbothg8s, declared further down, is a
     * separate RadioButton field that needs its own assignment.
     */
    RadioButton rdbtn44kg8s,rdbtn48kg8s;
    ImageView img_shebeig8s;
    LinearLayout lyshebeig8s;
    LinearLayout lymodeg8s;
    LinearLayout lycyxzg8s,lyzctxg8s,lyxgg8s,lyEQg8s,lyrevberg8s,layout_basstreble,ly_channel4g8s,ly_high;
    LinearLayout lytexiaog8s,lydengseg8s,lydengxiaog8s,lydodge_eng8s,lyxgbsg8s,lyxgdyg8s,lydenoise_eng8s,lytsyg8s,layout_high;
    TextView txtzctxg8s,txtzctxg8sl,txtzctxg8sr;
    ImageView img_ledg8s,img_dengseg8s,img_dengxiaog8s,img_dodgeg8s,img_texiaog8s,img_cyxzg8s,img_eqg8s,img_highg8s;
    RadioButton rdbtnbothg8s;
    TextView txtrecVolg8s;
    LinearLayout lyrecVolg8s;
    RelativeLayout reltsy;
    /**
     * Seven Spinner fields numbered 1 to 7; each one must be assigned on its own.
     */
    Spinner spinner1,spinner2,spinner3,spinner4,spinner5,spinner6,spinner7;
    TextView txtdenoiseThresholdg8s,txtdenoiseThresholdg8sl,txtdenoiseThresholdg8sr;
    /**
     * SkdodgeLevelg8s is declared alone here; the other plain SeekBars are declared together
     * further down.
     */
    SeekBar SkdodgeLevelg8s;
    TextView txtbass9s,txttrebleg8s;
    TextView txteffectTypeg8s,txteffectToneg8s,txteffectWetg8s,txteffectDelayg8s,txteffectDelayg8sl,txteffectDelayg8sr,
            txtrecordVolg8s,txttx_volg8s,txttx_volg8sl,txttx_volg8sr,txtmid_volg8s,txtmid_volg8sl,txtmid_volg8sr,
            txttime_volg8s,txttime_volg8sl,txttime_volg8sr,txtmusicVolg8s,txtyueqiVolg8s,txttexiaoVolg8s,txtmonitorVolg8s,
            txteffectVolg8s,txtcrackg8s,txttoneCentg8s,txtnoiseControlg8s,txtnoiseControlg8sl,txtnoiseControlg8sr,txtdodgeSpeedg8s,
            txtdodgeSpeedg8sl,txtdodgeSpeedg8sr,txtdodgeThresholdg8s,txtdodgeThresholdg8sl,txtdodgeThresholdg8sr,txtdodgeLevelg8s,
            txtdodgeLevelg8sl,txtdodgeLevelg8sr,txtEQian1Pg8s,txtEQian1Mg8s,txtEQian2Pg8s,txtEQian2Mg8s,txtEQian3Pg8s,txtEQian3Mg8s,
            txtEQian4Pg8s,txtEQian4Mg8s,txtEQian5Pg8s,txtEQian5Mg8s;
    TextView txtEQian6Pg8s,txtEQian6Mg8s,txtEQian7Pg8s,txtEQian7Mg8s,txtEQGain1g8s,txtEQGain2g8s,txtEQGain3g8s,txtEQGain4g8s,
            txtEQGain5g8s,txtEQGain6g8s,txtEQGain7g8s,txtlpfCutoffg8s,txtlpfCutoffg8sl,txtlpfCutoffg8sr,
            txthpfCutoffg8s,txthpfCutoffg8sl,txthpfCutoffg8sr;
    /**
     * Seven VerticalSeekBar fields, numbered like the seven txtEQGain TextViews declared just
     * above.
     */
    VerticalSeekBar SkeqGain1g8s,SkeqGain2g8s,SkeqGain3g8s,SkeqGain4g8s,SkeqGain5g8s,SkeqGain6g8s,SkeqGain7g8s;
    SeekBar Sktx_volg8s,Skmid_volg8s,Sktime_volg8s;
    /**
     * Typed as FlowRadioGroupX2, the same type HolderView1 uses for its radioGroup and rdtalkmode
     * fields.
     */
    FlowRadioGroupX2 rdtexiao,rdtalkdengse;
    RadioButton dx_donghuag8s,dx_switchg8s,dx_closeg8s;
    ImageView img_switchg8s;
    LinearLayout ly_effect,ly_switch;
    LinearLayout ly_led,lyVolSetg8s;
    /**
     * Every field on this line is a CheckBox, whether its name starts with Ck or CK.
     */
    CheckBox Cktsykg,Ckchannel4g8s,CKbtPower,Ckchongdiankg8s, CkeqSwitchg8s,CkmicBackSwitchg8s,CkdoubleLiveSwitchg8s,CkstreoRecSwitchg8s,CKbanzouxiaoyin,CKtoupin,CKtingshilugan,Ckliammaikg8s,CkmicOffSwitchg8s;
}

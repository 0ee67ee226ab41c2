/*
 * Keeps package-private references to a wider set of widgets than HolderView: plain SeekBars,
 * TempControlView and VerticalSeekBar controls, FlowRadioGroupX2 groups, CheckBoxes, RadioButtons,
 * layouts and many TextViews. The class has no constructor or methods. Code in the same package
 * assigns each field directly, and any field it has not yet assigned is null.
 */
package com.caltaren.mivsn.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caltaren.mivsn.widget.FlowRadioGroupX2;
import com.caltaren.mivsn.widget.TempControlView;
import com.caltaren.mivsn.widget.VerticalSeekBar;

class HolderView1{
    TextView device_tv_devNamemk2;
    TextView device_tv_seriesmk2;
    TextView device_tv_batterymk2;
    TextView device_tv_manufacturermk2;
    TextView device_tv_serialNumbermk2;
    TextView device_tv_hwversionmk2;
    TextView device_tv_firmwaremk2;
    ImageView img_shebeimk2,imgsightmk2;
    LinearLayout lyshebeimk2,lyauto_poweroffmk2,lytsymk2,lydodge_enmk2,lyxgdymk2,lyxgmk2,lyxgbsmk2;
    LinearLayout lydenoise_enmk2,lymodemk2,lycyxzmk2,lyqhmmk2;
    LinearLayout	lyzctxmk2,lyEQmk2;

    LinearLayout lyrecVolmk2,lyrecVolmk2_esay;
    RelativeLayout relauto_open,reltsy,relEQ,relDenoise;
    TextView txteffectTonemk2;
    /**
     * Every field on this line is a TempControlView, even where the name starts with Sk like the
     * SeekBar fields on the next line. SkeffectDelaymk2_easy is declared here, while
     * SkeffectDelaymk2 is a SeekBar, so these two names need views of different types.
     */
    TempControlView SkeffectVolmk2,SkeffectTypemk2,SkeffectTonemk2,SkeffectWetmk2,SktoneCentmk2,Skcrackmk2,SkrecVolmk2,SkrecVolmk2_easy,SkeffectDelaymk2_easy, SkmusicVolmk2,SkmonitorVolmk2,SkrecordVolmk2;
    SeekBar SknoiseControlmk2,SkdodgeLevelmk2,SkdodgeThresholdmk2,SkdodgeSpeedmk2,SkdenoiseThresholdmk2,Skauto_poweroff_timemk2,SklpfCutoffmk2,SklpfCutoffmk2_easy,SkhpfCutoffmk2,SkeffectDelaymk2,SkhpfCutoffmk2_easy,Skzctxmk2;
    Button  btnzc1mk2,btnzc2mk2,btnzc3mk2,btnzc4mk2,btnzc5mk2,btnzc6mk2;
    ImageView img_zcmk2,img_cyxzmk2,img_qhmmk2,
            img_xgmk2,img_hxmk2,img_settingmk2;

    /**
     * These two are RadioButtons, despite the Ck prefix they share with the CheckBox fields below.
     */
    RadioButton CkAccompany_gbmk2,CkAccompany_gmk2;
    CheckBox CkmicBackSwitchmk2,CkeqSwitchmk2,Ckdodge_enmk2,CkchargeSwitchmk2,DenoiseSwitchmk2,Ckauto_poweroffmk2, CkdoubleLiveSwitchmk2,Cktsykg,CkgestureSwitchmk2;
    /**
     * Here rdtalkmode is a FlowRadioGroupX2, whereas HolderView and HolderView2 each declare a
     * field of the same name as a plain RadioGroup.
     */
    FlowRadioGroupX2 radioGroup,rdtalkmode;
    RadioButton radio0mk2,radio1mk2,radio2mk2,radio3mk2,radio4mk2,radio5mk2,radio6mk2;
    TextView txtzctxmk2,txtzctxmk2l,txtzctxmk2r,txtcrackmk2,txtnoiseControlmk2,txtnoiseControlmk2l,txtnoiseControlmk2r;
    TextView txtdodgeLevelmk2,txtdodgeLevelmk2l,txtdodgeLevelmk2r,txtdodgeThresholdmk2,txtdodgeThresholdmk2l,txtdodgeThresholdmk2r;
    TextView  txtdodgeSpeedmk2,txtdodgeSpeedmk2l,txtdodgeSpeedmk2r,txtdenoiseThresholdmk2,txtdenoiseThresholdmk2l,txtdenoiseThresholdmk2r;
    TextView txteffectDelaymk2,txteffectDelaymk2_easy,txteffectDelaymk2l,txteffectDelaymk2r,txteffectTypemk2,txteffectWetmk2,txttoneCentmk2,txtrecordVolmk2,txtrecVolmk2_easy,txtrecVolmk2,txtmonitorVolmk2,txtmusicVolmk2,txteffectVolmk2,txtauto_poweroff_timemk2,txtauto_poweroff_timemk2l,txtauto_poweroff_timemk2r,txtEQian1Pmk2,txtEQian1Mmk2,txtEQian2Pmk2,txtEQian2Mmk2;
    TextView txtEQian3Pmk2,txtEQian3Mmk2,txtEQian4Pmk2,txtEQian4Mmk2,txtEQian5Pmk2,txtEQian5Mmk2,txtEQian6Pmk2,txtEQian6Mmk2,txtEQian7Pmk2,txtEQian7Mmk2,txtEQGain1mk2,txtEQGain2mk2,txtEQGain3mk2,txtEQGain4mk2,txtEQGain5mk2,txtEQGain6mk2,txtEQGain7mk2,txtlpfCutoffmk2,txtlpfCutoffmk2_easy,txtlpfCutoffmk2l,txtlpfCutoffmk2l_easy,txtlpfCutoffmk2r,txtlpfCutoffmk2r_easy,txthpfCutoffmk2,txthpfCutoffmk2_easy,txthpfCutoffmk2l,txthpfCutoffmk2l_easy,txthpfCutoffmk2r,txthpfCutoffmk2r_easy;
    RadioButton rdbtn4mk2,rdbtn5mk2,rdbtn6mk2,rdselmk2,rdautomk2,rdbtn44kmk2,rdbtn48kmk2;
    RadioButton rdseleftmk2;
    /**
     * These seven VerticalSeekBar fields are numbered 1 to 7, the same numbering as the seven
     * txtEQGain TextViews declared above.
     */
    VerticalSeekBar SkeqGain1mk2,SkeqGain2mk2,SkeqGain3mk2,SkeqGain4mk2,SkeqGain5mk2,SkeqGain6mk2,SkeqGain7mk2;
    /**
     * These are declared as plain View, so only View methods can be called on them without a cast.
     */
    View view1,view3,DenoiseLine;
}

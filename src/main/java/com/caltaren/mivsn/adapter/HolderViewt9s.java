/*
 * Groups references to a large set of Android widgets in one package-private object: layouts, text
 * views, check boxes, seek bars, radio buttons, spinners, an edit text and the custom
 * FlowRadioGroupX2, VerticalSeekBar and TempControlView controls. It has no methods and no
 * constructor logic, so every field stays null until code in the same package assigns it. Any code
 * that reads a field must assign it first or check it for null.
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
import com.caltaren.mivsn.widget.TempControlView;
import com.caltaren.mivsn.widget.VerticalSeekBar;

/**
 * Holds no behaviour of its own. The fields are package-private, so only classes in this package
 * can fill them or read them.
 */
class HolderViewt9s {

    RelativeLayout layout_userparaset, layout_updateset, relEQ, relDenoise, relauto_open, reltsy;
    /**
     * This is the main TextView group. The seven txtEQGain fields and the fourteen txtEQian fields
     * (a P and an M for each index 1 to 7) use the same 1 to 7 numbering as the EQ seek bars and
     * spinners declared further down.
     */
    TextView device_tv_batteryt9s, device_tv_seriest9s, device_tv_devNamet9s, device_tv_manufacturert9s, device_tv_hwversiont9s, device_tv_firmwaret9s, device_tv_serialNumbert9s, txtlpfCutofft9s, txthpfCutofft9s, txteffectVolt9s, txteffectDelayt9s, txteffectWett9s, txteffectTypet9s, txtmusicVolt9s,
            txtyueqiVolt9s, txtmonitorVolt9s, txtrecordVolt9s, txtrecVolt9s, txteffectTonet9s, txttoneCentt9s, txtcrackt9s, txtbass9s, txttreblet9s, txtdodgeThresholdt9s,
            txtdodgeLevelt9s, txtdodgeSpeedt9s, txtdenoiseThresholdt9s, txtnoiseControlt9s, txtzctxt9s,
            txtEQGain1t9s, txtEQGain2t9s, txtEQGain3t9s, txtEQGain4t9s, txtEQGain5t9s, txtEQGain6t9s, txtEQGain7t9s,
            txtEQian1Pt9s, txtEQian1Mt9s, txtEQian2Pt9s, txtEQian2Mt9s, txtEQian3Pt9s, txtEQian3Mt9s, txtEQian4Pt9s, txtEQian4Mt9s,
            txtEQian5Pt9s, txtEQian5Mt9s, txtEQian6Pt9s, txtEQian6Mt9s, txtEQian7Pt9s, txtEQian7Mt9s, txttexiaoVolt9s;

    CheckBox CKtoupin, Cktsykg, CKbtPower, CK48V, CK48Vmode, CkdoubleLiveSwitcht9s, CkchargeSwitcht9s, CKbanzouxiaoyin, CkeqSwitcht9s, Ckchannel4t9s, CkmicBackSwitcht9s,
            CkstreoRecSwitcht9s, CKtingshilugan;
    SeekBar SkeffectDelayt9s, SklpfCutofft9s, SkhpfCutofft9s, SkdenoiseThresholdt9s, Skzctxt9s, SkdodgeLevelt9s;

    Button button_update, btnzc1t9s, btnzc2t9s, btnzc3t9s, btnzc4t9s, btnzc5t9s, btnzc6t9s;

    LinearLayout lyxgbst9s, ly_switch, lytexiaot9s, lyzctxt9s, lycyxzt9s, lytsyt9s, lydenoise_ent9s, lydodge_ent9s, ly_channel4t9s, ly_effect, lyrecVolt9s, lyEQt9s, lyxgdyt9s, lyshebeit9s, lymodet9s, lyVolSett9s, layout_basstreble,
            layout_userpara, ly_high, lyxgt9s;
    ImageView imgsightt9s, img_texiaot9s, img_cyxzt9s, img_xgt9s, img_basstreblet9s, img_denoiset9s, img_dodget9s, img_effectt9s, img_eqt9s, img_hight9s, img_hxt9s,
            img_shebeit9s, img_switcht9s, img_updatet9s, img_userparat9s, img_volt9s;
    FlowRadioGroupX2 radioGroup;
    /**
     * Seven RadioButtons per line, held apart from the radioGroup field. Nothing in this class
     * ties a button to a group.
     */
    RadioButton radio0t9s, radio1t9s, radio2t9s, radio3t9s, radio4t9s, radio5t9s, radio6t9s;
    RadioButton rdautot9s, rdbtn44kt9s, rdbtn48kt9s, rdbtn4t9s, rdbtn5t9s, rdbtn6t9s, rdbtnbotht9s;
    RadioButton CkAccompany_gt9s, CkAccompany_gbt9s;
    RadioButton rdselt9s;
    RadioButton rdseleftt9s;
    FlowRadioGroupX2 rdtexiao, rdtalkmode;


    /**
     * Seven vertical seek bars, and on the next line seven spinners, both numbered 1 to 7.
     */
    VerticalSeekBar SkeqGain1t9s, SkeqGain2t9s, SkeqGain3t9s, SkeqGain4t9s, SkeqGain5t9s, SkeqGain6t9s, SkeqGain7t9s;
    Spinner spinner1, spinner2, spinner3, spinner4, spinner5, spinner6, spinner7;

    /**
     * Second TextView group whose names reuse base names from the first group with an added l or r
     * suffix. This gives two extra text views for each of nine bases: zctx, noiseControl,
     * dodgeLevel, dodgeSpeed, dodgeThreshold, denoiseThreshold, lpfCutoff, effectDelay and
     * hpfCutoff.
     */
    TextView txtzctxt9sl, txtzctxt9sr, txtnoiseControlt9sl, txtnoiseControlt9sr, txtdodgeLevelt9sr, txtdodgeLevelt9sl, txtdodgeSpeedt9sl, txtdodgeSpeedt9sr, txtdodgeThresholdt9sl, txtdodgeThresholdt9sr, txtdenoiseThresholdt9sl, txtdenoiseThresholdt9sr,
            txtlpfCutofft9sl, txtlpfCutofft9sr, txteffectDelayt9sl, txteffectDelayt9sr, txthpfCutofft9sl, txthpfCutofft9sr;

    EditText edtUpdate;

    /**
     * Fourteen fields that use the Sk prefix given to seek bars above, although their type is the
     * custom TempControlView.
     */
    TempControlView SkeffectVolt9s, SkeffectTonet9s, SkrecVolt9s, SkrecordVolt9s, SkeffectTypet9s, SkeffectWett9s, SkmusicVolt9s, SkyueqiVolt9s, SkmonitorVolt9s, SktexiaoVolt9s, SktoneCentt9s, Sktreblet9s, Skcrackt9s, Skbasst9s;
}

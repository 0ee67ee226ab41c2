/*
 * Groups references to Android widgets and to the app's own TempControlView and FlowRadioGroupDY
 * views as package-private fields. The class has no constructor or methods, so only code in this
 * package can set and read the fields. Every field is null until that code assigns it, and reading
 * one before then yields null.
 */
package com.caltaren.mivsn.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caltaren.mivsn.widget.FlowRadioGroupDY;
import com.caltaren.mivsn.widget.TempControlView;

class HolderView{
    TextView device_tv_devNamex2;
    TextView device_tv_seriesx2;
    TextView device_tv_batteryx2;
    TextView device_tv_manufacturerx2;
    TextView device_tv_serialNumberx2;
    TextView device_tv_hwversionx2;
    TextView device_tv_firmwarex2;
    ImageView img_shebeix2;
    LinearLayout lyshebeix2;
    LinearLayout lymode;
    RelativeLayout  relsingmode,relmicmode,reltalkmode,relcustommode;
    LinearLayout lycyxzx2,lyzctxx2,lyxgx2,lyEQx2;
    RadioButton   rdbtn44kx2,rdbtn48kx2;
    SeekBar Skzctxx2,SkeqTonex2;
    CheckBox CkmicBackSwitchx;
    CheckBox CkeqSwitchx2,Cktsyx2,Ckdondge_enx2,Ckdybsx2;
    FlowRadioGroupDY rdeffectTone;
    RadioGroup rdtalkmode,rdsingmode,rdmicmode,rdcustommode;
    TextView txtzctxx2,txtzctxx2l,txtzctxx2r;
    TextView txteqTonex2l,txteqTonex2r,txteqTonex;
    RadioButton radio0x2,radio1x2,radio2x2,radio3x2,radio4x2,radio5x2,radio6x2;
    ImageView  imgsightx2;
    ImageView   img_zcx2,img_eqSwitchx2,img_cyxzx2;
    /**
     * These four Sk fields are TempControlView, not SeekBar, so they can hold only views of that
     * type.
     */
    TempControlView SkmusicVolx2,SkmonitorVolx2,SkrecordVolx2,SkeffectVolx2;
    Button  btnzc1x2,btnzc2x2,btnzc3x2,btnzc4x2;
    TextView txtmusicVolx2,txtmonitorVolx2,txteffectVolx2,txtrecordVolx2;
    RadioButton rbtnsingx2,rbtnmicx2,rbtntalkx2,rbtncustomx2;
    /**
     * Although they carry the Ck prefix used by the CheckBox fields above, these two are
     * RadioButton fields.
     */
    RadioButton CkAccompany_gbx2,CkAccompany_gx2;
}

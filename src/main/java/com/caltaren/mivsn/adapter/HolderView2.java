/*
 * Holds package-private references to widgets, among them TempControlView controls, plain
 * SeekBars, one FlowRadioGroupDY and four RadioGroups. The class has no constructor or methods.
 * Code in the same package assigns and reads the fields directly, and each field stays null until
 * it is assigned.
 */
package com.caltaren.mivsn.adapter;

import android.view.View;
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

class HolderView2{
    TextView device_tv_devNamex2s;
    TextView device_tv_seriesx2s;
    TextView device_tv_batteryx2s;
    TextView device_tv_manufacturerx2s;
    TextView device_tv_serialNumberx2s;
    TextView device_tv_hwversionx2s;
    TextView device_tv_firmwarex2s;
    ImageView img_shebeix2s,img_hxx2s,img_settingxs;
    LinearLayout lyshebeix2s,lydenoise_enx2s,lyrecVolx2s;
    LinearLayout lymodexs;
    RelativeLayout relsingmodexs,relmicmodexs,reltalkmodexs,relcustommodexs,relDenoise;
    LinearLayout	lyzctxx2s,lyEQx2s;
    /**
     * All six are TempControlView, even though they use the Sk prefix that the SeekBar fields
     * below also use.
     */
    TempControlView SkeffectVolx2s,SkeffectDelayx2s,SkrecVolx2s,SkrecordVolx2s, SkmusicVolx2s,SkmonitorVolx2s;
    /**
     * CkAccompany_gbx2s and CkAccompany_gx2s are declared with the RadioButtons, not with the
     * CheckBoxes on the next line.
     */
    RadioButton rdbtn44kx2s,rdbtn48kx2s,rbtncustomx2s,rbtnsingx2s,rbtnmicx2s,rbtntalkx2s,CkAccompany_gbx2s,CkAccompany_gx2s;
    CheckBox CkmicBackSwitchxs,DenoiseSwitchx2s,Ckdybsx2s,Ckdondge_enx2s,Cktsyx2s,CkeqSwitchx2s;
    TextView txteqTonex2sl,txteqTonex2sr,txteqTonexs;
    FlowRadioGroupDY rdeffectTonexs;
    RadioGroup rdtalkmodexs,rdsingmodexs,rdmicmodexs,rdcustommodexs;
    /**
     * Seven RadioButtons numbered 0 to 6, declared separately from the RadioButtons above.
     */
    RadioButton radio0x2s,radio1x2s,radio2x2s,radio3x2s,radio4x2s,radio5x2s,radio6x2s;
    TextView txtzctxx2s,txtzctxx2sl,txtzctxx2sr,txteffectVolx2s,txteffectDelayx2s,txtrecordVolx2s,txtrecVolx2s,txtmonitorVolx2s,txtmusicVolx2s;
    ImageView img_zcx2s,img_cyxzx2s,img_eqSwitchx2s,imgsightx2s;
    Button btnzc1x2s,btnzc2x2s,btnzc3x2s,btnzc4x2s;
    TextView txtdenoiseThresholdx2s,txtdenoiseThresholdx2sl,txtdenoiseThresholdx2sr,txtnoiseControlx2s,txtnoiseControlx2sl,txtnoiseControlx2sr,
            txthpfCutoffx2s,txthpfCutoffx2sl,txthpfCutoffx2sr,txtlpfCutoffx2s,txtlpfCutoffx2sl,txtlpfCutoffx2sr;
    SeekBar SkeqTonex2s,Skzctxx2s,SkdenoiseThresholdx2s,SknoiseControlx2s,SkhpfCutoffx2s,SklpfCutoffx2s;
    LinearLayout lyxgx2s;
    LinearLayout lycyxzx2s;
    /**
     * A plain View, so only View methods can be called on it without a cast; HolderView1 declares
     * a field of the same name and type.
     */
    View DenoiseLine;


}

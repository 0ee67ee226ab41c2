/*
 * Holds a small set of package-private widget references: TextViews, two ImageViews, a
 * RelativeLayout, an EditText, a Button and a LinearLayout. The class has no constructor or
 * methods, so each field is null until code in the same package assigns it.
 */
package com.caltaren.mivsn.adapter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HolderViewg8sm{
    TextView device_tv_devNameg8sm;
    TextView device_tv_seriesg8sm;
    TextView device_tv_battxtg8sm;
    ImageView img_updateg8sm;
    RelativeLayout layout_updateset;
    EditText edtUpdate;
    Button button_update;
    TextView device_tv_manufacturerg8sm;
    TextView device_tv_serialNumberg8sm;
    TextView device_tv_firmwareg8sm;
    TextView device_tv_dsptxtg8sm;
    TextView device_tv_hwversiong8sm;
    TextView device_tv_batteryg8sm;
    TextView device_tv_dspg8sm;
    ImageView img_shebeig8sm;
    LinearLayout lyshebeig8sm;
}

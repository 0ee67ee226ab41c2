/*
 * Holds plain references to a device-info view as package-private fields with no methods: images,
 * text labels, an update input, a button and layouts, each null until code in the same package
 * assigns it.
 */
package com.caltaren.mivsn.adapter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HolderViewg9m {
	ImageView img_shebeig9m,img_updateg9m;
	//设备名称 设备序列号
	TextView device_tv_battxtg9m,device_tv_dsptxtg9m,device_tv_batteryg9m	;
	TextView device_tv_devNameg9m,device_tv_serialNumberg9m,device_tv_manufacturerg9m,device_tv_hwversiong9m,device_tv_seriesg9m,
	device_tv_firmwareg9m,device_tv_dspg9m;
	
	EditText edtUpdate;
	Button button_update;
	RelativeLayout layout_updateset;
	LinearLayout lyshebeig9m;
	
}

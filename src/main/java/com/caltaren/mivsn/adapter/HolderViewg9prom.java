/*
 * Holds the widget references for a device-info view as package-private fields with no methods.
 * The field set matches HolderViewg9m apart from the g9prom suffixes, and each field stays null
 * until it is assigned.
 */
package com.caltaren.mivsn.adapter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HolderViewg9prom {

	ImageView img_shebeig9prom,img_updateg9prom;
	//设备名称 设备序列号
	TextView device_tv_battxtg9prom,device_tv_dsptxtg9prom,device_tv_batteryg9prom	;
	TextView device_tv_devNameg9prom,device_tv_serialNumberg9prom,device_tv_manufacturerg9prom,device_tv_hwversiong9prom,device_tv_seriesg9prom,
			device_tv_firmwareg9prom, device_tv_dspg9prom;

	EditText edtUpdate;
	Button button_update;
	RelativeLayout layout_updateset;
	LinearLayout lyshebeig9prom;

}

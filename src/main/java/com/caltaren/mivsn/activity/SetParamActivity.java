/*
 * Manages the presets of hardware settings that are kept as a JSON array string under key "main"
 * in the private "HARDWARE_PARAMETERS" preferences. On creation, initView seeds two built-in
 * presets, named "系统参数1" and "系统参数2", when neither is stored, then binds a list whose adapter
 * re-reads and re-parses the preferences on every count and row. Tapping a row looks up the preset
 * by name and opens a details dialog, whose apply button copies that preset under key "set" and
 * moves to MainActivity. The shared isDeleteShow flag, toggled from the title bar, decides whether
 * user-made rows show a delete button, which rewrites the stored array after a confirmation.
 */
package com.caltaren.mivsn.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.util.UsbHIDHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetParamActivity extends BaseActivity implements View.OnClickListener {
    private SeekBar seekbar_time;
    private TextView tv_time;
    private TextView tv_audioQuality;
    private RelativeLayout layout_cd;
    private RelativeLayout layout_dvd;
    private CheckBox cb_autoShutOff;
    private LinearLayout layout_time;
    private LinearLayout layout_audioQuality;

    private ImageView imgv_arrow;
    private ImageView imgv_CD;
    private ImageView imgv_DVD;
    private SettingParameter settingParameter;

    ListView lv;
    /**
     * A single adapter instance is reused: toggling edit mode and confirming a delete both call
     * lv.setAdapter(adapter) again, which makes the ListView rebuild every row from fresh
     * preference data.
     */
    Myadapter adapter;
    //listview
    boolean isDeleteShow = false;
    private boolean isExpand = false;
    /**
     * Last seek bar position read in onStopTrackingTouch; the time label shows it as progress * 5
     * minutes.
     */
    private int progress = 0;
    private int maxPro = 12;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_param);
        setTitle(getString(R.string.menu_tv_setting));
        setLeftReturnShow();
        initView();
        initData();
    }
    /**
     * Despite its name, this seeds the preset store and sets up the Edit button; no seek bar is
     * touched. A parse failure of the stored string is only logged, leaving the preferences
     * unchanged.
     */
    private void initSeekBar(){
        SharedPreferences sp = getSharedPreferences("HARDWARE_PARAMETERS", mContext.MODE_PRIVATE);
        String list = sp.getString("main", "[]");
        try {
            JSONArray ja = new JSONArray(list);
            // The size is checked before seeding, so on a first run the stored "[]" gives length 0
            // and no Edit button; with only the two built-ins (length 2) it still stays hidden
            // until a third preset exists.
            if (ja.length()>2) {
                setRightListener(0, "编辑", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The title is set to "完成" first and switched back to "编辑" when leaving
                        // edit mode, so it always names the next action; the flag flips after the
                        // check, so the check sees the old mode.
                        setRightTitle("完成");
                        if (isDeleteShow) {
                            setRightTitle("编辑");
                        }
                        isDeleteShow = !isDeleteShow;
                        lv.setAdapter(adapter);
                    }
                });
            }
            // Finding either built-in name stops the method, so nothing is appended or written
            // once at least one of them is present; both are added only when both are absent.
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = (JSONObject) (ja.get(i));
                if (jo.getString("name").equals("系统参数1")) {
                    return;
                } else if (jo.getString("name").equals("系统参数2")) {
                    return;
                }
            }
                    // Both default objects are appended after whatever presets already exist, so
                    // the built-ins go to the end of a non-empty list.
                    JSONObject jo = new JSONObject();
                    JSONObject jo2 = new JSONObject();
                    //默认参数1
                    jo.put("master_volume", 1);
                    jo.put("music_volume", 123);
                    jo.put("name", "系统参数1");
                    jo.put("monitorvol", 0);
                    jo.put("musicvol", 7);
                    jo.put("effectvol", 10);
                    jo.put("livevol", 10);
                    jo.put("effectstate", 2);
                    jo.put("accompany", 1);
                    jo.put("dondge_en", 0);
                    jo.put("dodgeThreshold", 4);
                    jo.put("dodgeSpeed", 4);
                    jo.put("dodgeLevel", 4);
                    jo.put("recvol", 10);
                    jo.put("effectwet", 10);
                    jo.put("effecttype", 1);
                    jo.put("effectdelay", 1);
                    jo.put("effectswitch", 0);
                    jo.put("effecttone", 0);
                    jo.put("tonecent", 0);
                    jo.put("effectpitch", 0);
                    jo.put("auto_poweroff", 0);
                    jo.put("auto_poweroff_time", 1);
                    jo.put("eqswitch", 0);
                    jo.put("eqgain1", 0);
                    jo.put("eqgain2", 0);
                    jo.put("eqgain3", 0);
                    jo.put("eqgain4", 0);
                    jo.put("eqgain5", 0);
                    jo.put("eqgain6", 0);
                    jo.put("eqgain7", 0);
                    jo.put("hpfCutoff", 5);
                    jo.put("lpfCutoff", 16);
                    ja.put(jo);
                    //默认参数2
                    jo2.put("master_volume", 3);
                    jo2.put("music_volume", 123);
                    jo2.put("name", "系统参数2");
                    jo2.put("monitorvol", 10);
                    jo2.put("musicvol", 5);
                    jo2.put("effectvol", 16);
                    jo2.put("livevol", 16);
                    jo2.put("effectstate", 0);
                    jo2.put("accompany", 0);//accompany=1港标  accompany=0国标
                    jo2.put("dondge_en", 1);
                    jo2.put("dodgeThreshold", 4);
                    jo2.put("dodgeSpeed", 4);
                    jo2.put("dodgeLevel", 4);
                    jo2.put("recvol", 5);
                    jo2.put("effectwet", 16);
                    jo2.put("effecttype", 5);
                    jo2.put("effectdelay", 20);
                    jo2.put("effectswitch", 1);
                    jo2.put("effecttone", 4);//effectswitch=0 不变声   1电音    2变调
                    jo2.put("tonecent", 20);
                    jo2.put("effectpitch", 0);
                    jo2.put("auto_poweroff", 1);
                    jo2.put("auto_poweroff_time", 4);
                    jo2.put("eqswitch", 1);
                    jo2.put("eqgain1", 5);
                    jo2.put("eqgain2", 5);
                    jo2.put("eqgain3", 5);
                    jo2.put("eqgain4", 5);
                    jo2.put("eqgain5", 5);
                    jo2.put("eqgain6", 5);
                    jo2.put("eqgain7", 5);
                    jo2.put("hpfCutoff", 5);
                    jo2.put("lpfCutoff", 16);
                    ja.put(jo2);
                    // commit() writes synchronously, so the adapter created next in initView
                    // already sees the seeded presets.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("main", ja.toString());
                    editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Re-parses the stored array on each call and returns one map per preset with only its "name",
     * in stored order. On a parse error it returns the entries collected so far, possibly an empty
     * list, never null.
     */
    private ArrayList<HashMap<String,Object>> getData(){
        ArrayList<HashMap<String,Object>> list = new ArrayList<HashMap<String,Object>>();
        SharedPreferences sp = getSharedPreferences("HARDWARE_PARAMETERS", mContext.MODE_PRIVATE);
        String joa = sp.getString("main", "[]");
        try {
            JSONArray ja = new JSONArray(joa);
            for (int i=0;i<ja.length();i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                JSONObject jo = (JSONObject) (ja.get(i));
                map.put("name", jo.getString("name"));
                list.add(map);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Asks for confirmation before deleting; only the positive button has a handler, so closing
     * the dialog another way leaves the data untouched.
     */
    public void showInfo(final String name){
            new AlertDialog.Builder(this).setTitle("我的提示").setMessage("确定要删除吗？")
                    //设置你的操作事项
                    .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            SharedPreferences sp = getSharedPreferences("HARDWARE_PARAMETERS", mContext.MODE_PRIVATE);
                            String list = sp.getString("main", "[]");
                            // Builds a new array of every entry whose name differs from the given
                            // one, so all presets sharing that name are removed together, then
                            // stores it in place of the old array.
                            JSONArray ja0 = new JSONArray();
                            try {
                                JSONArray ja = new JSONArray(list);
                                for (int i = 0;i<ja.length();i++) {
                                    JSONObject jo = (JSONObject) (ja.get(i));
                                    if(!(jo.get("name").equals(name))) {
                                        ja0.put(jo);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("main", ja0.toString());
                            editor.commit();
                            // Re-setting the adapter redraws the list from the rewritten
                            // preferences, which is how the deleted row disappears.
                            lv.setAdapter(adapter);
                        }
                    }).show();
    }

    /**
     * Holds no data of its own: the count and every row label come from getData(), so the list
     * always mirrors the current preferences. getItem returns null and getItemId returns 0, so
     * click handling works from the position alone.
     */
    class Myadapter extends BaseAdapter {
        private LayoutInflater mInflater;//得到一个LayoutInflaater对象用来导入布局

        /*构造函数*/
        public Myadapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return getData().size();//返回数组的长度
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int mPosition, View convertView, ViewGroup parent) {
            // Standard holder pattern: a fresh row inflates listitem3 and caches its two views in
            // the tag, and a recycled row reuses them, so each branch below must set the button's
            // visibility explicitly.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.listitem3, null);
                holder = new ViewHolder();
                holder.info = (TextView) convertView.findViewById(R.id.setParamText);
                holder.ViewBtnD = (Button) convertView.findViewById(R.id.btnDel);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.info.setText("    参数选择:               "+getData().get(mPosition).get("name").toString());
            // The two built-in presets are recognised by their full label text, so the prefix here
            // must match the one built above character for character. These rows get no delete
            // listener, and a recycled row's button is hidden.
            if (holder.info.getText().equals("    参数选择:               系统参数1")||holder.info.getText().equals("    参数选择:               系统参数2")) {
                holder.ViewBtnD.setVisibility(View.GONE);
            } else {
                    // The listener captures the row position and reads the name again at click
                    // time, so it deletes whatever preset occupies that position when the button
                    // is pressed.
                    holder.ViewBtnD.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showInfo(getData().get(mPosition).get("name").toString());
                            // This runs as soon as the confirmation dialog opens, before any
                            // answer; the redraw that shows a deletion comes from setAdapter in
                            // the confirm handler.
                            Myadapter.this.notifyDataSetChanged();
                        }
                    });
                // Outside edit mode user presets hide their delete button, so deletion needs the
                // Edit toggle first.
                if (isDeleteShow) {
                    holder.ViewBtnD.setVisibility(View.VISIBLE);
                } else {
                    holder.ViewBtnD.setVisibility(View.GONE);
                }

            }
            return convertView;
        }
    }

    //adapter中要使用到ViewHolder
    public final class ViewHolder {
        public TextView info;
        public Button ViewBtnD;
    }

    /**
     * Maps a tapped position to a preset name through getData(), then scans the freshly parsed
     * array and opens a details dialog for each entry with that name, so duplicate names open
     * several dialogs.
     */
    class OnItemClickListenerImpl implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (getData() !=null) {
                Map<String,Object> map = getData().get(position);
                    String list = getSharedPreferences("HARDWARE_PARAMETERS", mContext.MODE_PRIVATE).getString("main", "[]");
                try {
                        JSONArray ja=new JSONArray(list);
                        for (int i = 0; i < ja.length();i++){
                            JSONObject jo = (JSONObject)(ja.get(i));
                            if(jo.getString("name").equals(map.get("name"))){
                                show_alert_dialog(jo,SetParamActivity.this);
                            }
                        }
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * initSeekBar must run before the adapter is created so the seeded presets and the Edit button
     * exist when the list is first drawn.
     */
    private void initView() {
        initSeekBar();
        lv =(ListView)findViewById(R.id.listViewParameters);
        adapter = new Myadapter(SetParamActivity.this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new OnItemClickListenerImpl());
    }
    /**
     * Shows the fields of one stored preset. Apply hands that preset to the home screen and
     * returns to MainActivity; the other button only closes the dialog.
     */
    private void  show_alert_dialog(final JSONObject SetParam,Activity context){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater factory = LayoutInflater.from(context);
        final View view =factory.inflate(R.layout.show_param_dialog, null);
        dialog.setView(view);
        dialog.show();//显示对话框
        // The content is set on the dialog window after show(), and every view below is then
        // looked up through the dialog rather than through the inflated view passed to setView.
        dialog.getWindow().setContentView(R.layout.show_param_dialog);
        final Button btApply = (Button)dialog.findViewById(R.id.btn_apply);
        final Button btExist = (Button)dialog.findViewById(R.id.btn_exist);
        TextView textView1 =(TextView)dialog.findViewById(R.id.view_user_name);
        // Each getInt throws JSONException when its key is absent or not numeric, which skips all
        // the remaining labels; the button listeners are still attached because they come after
        // the catch.
        try {
            textView1.setText("监听音量:" + SetParam.getInt("monitorvol"));
            TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
            textView2.setText("音乐音量:" + SetParam.getInt("musicvol"));
            TextView textView3 = (TextView) dialog.findViewById(R.id.textView3);
            textView3.setText("话筒音量:" + SetParam.getInt("effectvol"));
            TextView textView4 = (TextView) dialog.findViewById(R.id.txtzctxx2);
            textView4.setText("模拟直播音量:" + SetParam.getInt("livevol"));
            TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);
             //       effectstate==0干声  1 唱歌  2 喊麦
                        textView5.setText("效果状态:".concat(SetParam.getInt("effectstate") == 0 ? "干声 " :
                                (SetParam.getInt("effectstate") == 1 ? "唱歌 " : "喊麦")));
            TextView textView6 = (TextView) dialog.findViewById(R.id.textView6);
            // Any positive accompany counts as the second standard; the first built-in preset with
            // accompany 1 shows "港标", the second with 0 shows "国标".
            textView6.setText("国标港标:".concat((SetParam.getInt("accompany") > 0) ? "港标" : "国标"));
            TextView textView7 = (TextView) dialog.findViewById(R.id.textView7);
            textView7.setText("闪避开关:".concat((SetParam.getInt("dondge_en") > 0) ? "开" : "关"));
            TextView textView8 = (TextView) dialog.findViewById(R.id.textView8);
            textView8.setText("混响音量:" + SetParam.getInt("recvol"));
            TextView textView9 = (TextView) dialog.findViewById(R.id.textView9);
            textView9.setText("湿声音量:" + SetParam.getInt("effectwet"));
            TextView textView10 = (TextView) dialog.findViewById(R.id.textView10);
            textView10.setText("混响种类 :" + SetParam.getInt("effecttype"));
            TextView textView11 = (TextView) dialog.findViewById(R.id.textView11);
            textView11.setText("混响延时:" + SetParam.getInt("effectdelay"));
            TextView textView14 = (TextView) dialog.findViewById(R.id.TextView14);
            // Same three-way mapping as effectstate: 0 and 1 are named, anything else falls to
            // "变调"; the second built-in preset with effectswitch 1 shows "电音".
            textView14.setText("效果选择 :".concat(
                    (SetParam.getInt("effectswitch") == 0) ? "无效果 " :
                            (SetParam.getInt("effectswitch") == 1 ?
                                    "电音" : "变调")));
            //=============相应的第二列=============
            TextView textView15 = (TextView) dialog.findViewById(R.id.TextView11);
            textView15.setText("变调值:" + SetParam.getInt("effectpitch"));
            TextView textView16 = (TextView) dialog.findViewById(R.id.TextView10);
            // Zero or a negative value reads as "否"; only a positive auto_poweroff shows "是".
            textView16.setText("自动关机选择:".concat(SetParam.getInt("auto_poweroff") > 0 ? "是" : "否"));
            TextView textView17 = (TextView) dialog.findViewById(R.id.TextView09);
            textView17.setText("自动关机时间:" + SetParam.getInt("auto_poweroff_time"));
            //=============相应的第三列==============
            TextView textView23 = (TextView) dialog.findViewById(R.id.TextView06);
            textView23.setText("EQ参数2:" + SetParam.getInt("eqgain2"));
            TextView textView24 = (TextView) dialog.findViewById(R.id.TextView05);
            textView24.setText("EQ参数3:" + SetParam.getInt("eqgain3"));
            TextView textView25 = (TextView) dialog.findViewById(R.id.TextView04);
            textView25.setText("EQ参数4:" + SetParam.getInt("eqgain4"));
            TextView textView26 = (TextView) dialog.findViewById(R.id.TextView03);
            textView26.setText("EQ参数5:" + SetParam.getInt("eqgain5"));
            TextView textView27 = (TextView) dialog.findViewById(R.id.TextView02);
            textView27.setText("EQ参数6:" + SetParam.getInt("eqgain6"));
            TextView textView28 = (TextView) dialog.findViewById(R.id.TextView01);
            textView28.setText("EQ参数7:" + SetParam.getInt("eqgain7"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        btApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("HARDWARE_PARAMETERS", mContext.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // The chosen preset's whole JSON object is stored under "set", next to the list
                // kept under "main"; the home screen applies it when it resumes.
                editor.putString("set",SetParam.toString());
                editor.commit();
                // The dialog is dismissed before starting MainActivity, and finish() ends this
                // screen so it is not returned to through the back stack.
                dialog.dismiss();
                Intent intent = new Intent();
                intent = new Intent(SetParamActivity.this, MainActivity.class);
                startActivity(intent);
                SetParamActivity.this.finish();
            }
        });
        btExist.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }



    private void initData() {
        UsbHIDHandler hidHandler=UsbHIDHandler.getInstance(this);
        if (hidHandler.isfDeviceConnected()) {
        } else {

        }
    }

    private void expandLayout() {
        UsbHIDHandler hidHandler=UsbHIDHandler.getInstance(this);
        if (hidHandler.isfDeviceConnected()) {
        } else {

        }
    }

    @Override
    public void onClick(View v) {

    }

    private void settingParamer() {
    }

    private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // All three conditions must hold (a connected device, a non-null settingParameter and
            // the checkbox ticked) or the stop event leaves the stored progress and the label
            // unchanged.
            UsbHIDHandler hidHandler=UsbHIDHandler.getInstance(mContext);
            if (hidHandler.isfDeviceConnected()&&settingParameter!=null) {
                if (cb_autoShutOff.isChecked()) {
                    // The value handed to settingParameter is the progress kept from the previous
                    // stop, because the field is refreshed from the seek bar only two lines later.
                    settingParameter.setauto_poweroff_time(progress);
                    settingParamer();
                    progress = seekBar.getProgress();
                    // The label shows five minutes per step: a progress of 3 reads "15分钟".
                    tv_time.setText(progress * 5 + "分钟");
                }
            }
        }

    }
}

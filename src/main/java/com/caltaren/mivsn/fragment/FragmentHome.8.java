/*
 * Seeds three SharedPreferences stores with default voice presets and shows a dialog for choosing
 * a preset by name. Each createParams method reads its store's "main" JSON array and returns early
 * if any stored name matches its own built-in list. Otherwise it copies the selected fields of
 * every entry from a JSON file, read through getjson, and commits after each append. The dialog
 * reads the HARDWARE_PARAMETERS store, builds grouped names into group and childarr for a
 * CommonEffectAdapter, and records the clicked name in pickedPresetName. Apply hands that name and
 * the caller's state to setPreName. mainActivity must be set before any of these methods run,
 * because each one dereferences it.
 */
package com.caltaren.mivsn.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.adapter.CommonEffectAdapter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the home fragment and its click target, and implements
 * MainActivity.onFragmentHomeListener. The three preset stores and the dialog all reach the
 * activity through mainActivity.
 */
public class FragmentHome extends Fragment implements View.OnClickListener, MainActivity.onFragmentHomeListener {

    /**
     * Gates the Log.d call in show_PresetName_dialog. It is true by default and nothing shown
     * changes it.
     */
    private boolean Debug = true;
    /**
     * Written by the adapter's item callback and read by the Apply button. It lives on the
     * fragment, not the dialog, so it persists across dialogs.
     */
    private String pickedPresetName;
    /**
     * The Context used for every getSharedPreferences call and passed to getjson. It is
     * dereferenced without a null check.
     */
    private MainActivity mainActivity;
    /**
     * Group labels, recreated each time the dialog opens and handed to CommonEffectAdapter
     * together with childarr.
     */
    private List<String> group;
    /**
     * Child name lists, one per group, recreated alongside group on each dialog opening.
     */
    private List<List<String>> childarr;
    /**
     * Reassigned to the list in the newest dialog every time show_PresetName_dialog runs.
     */
    private ListView listview_xg;

    /**
     * Seeds HARDWARE_PARAMETERS at most once. If any stored name appears in arrStrs, nothing is
     * read or written. Otherwise every entry of main.json is appended to whatever the store
     * already holds.
     */
    public void createParams() {
        SharedPreferences param_preference = mainActivity.getSharedPreferences(
                "HARDWARE_PARAMETERS", Activity.MODE_PRIVATE);
        // The "[]" default makes a first run parse to an empty array, so the scan finds no match
        // and seeding goes ahead.
        String params_str = param_preference.getString("main", "[]");

        String[] arrStrs = {"原声", "唱歌", "喊麦", "唱歌01", "唱歌02",
                "唱歌03", "唱歌04", "唱歌05", "唱歌06",
                "唱歌07", "唱歌08", "唱歌09", "唱歌10",
                "唱歌11", "唱歌12", "慢歌01", "慢歌02",
                "慢歌03", "慢歌04", "慢歌05", "快歌01",
                "快歌02", "快歌03", "快歌04", "快歌05",
                "清亮01", "清亮02", "清亮03", "清亮04",
                "清亮05", "喊麦01", "喊麦02", "喊麦03",
                "喊麦04", "喊麦05", "低音01", "低音02",
                "低音03", "低音04", "低音05", "聊天01",
                "聊天02", "聊天03", "聊天04", "聊天05",
                "电话音01", "电话音02", "电话音03", "电话音04",
                "电话音05", "变声01", "变声02", "变声03",
                "变声04", "变声05", "变声06", "变声07",
                "变声08", "变声09", "变声10", "变声11",
                "变声12"};
        // Set by the first stored name equal to any arrStrs entry. The inner break ends the
        // arrStrs scan and the check below ends the outer loop.
        boolean e = false;
        try {
            JSONArray demoJSonArray = new JSONArray(params_str);
            // Skip when any stored preset already carries a default name
            for (int i = 0; i < demoJSonArray.length(); i++) {
                // Each stored element must be a JSONObject with a "name". If "name" is missing,
                // getString throws JSONException, which lands in the catch and skips seeding.
                JSONObject paramObject = (JSONObject) demoJSonArray.get(i);
                String name = paramObject.getString("name");
                for (int j = 0; j < arrStrs.length; j++) {
                    if (name.equals(arrStrs[j].toString())) {
                        e = true;
                        break;
                    }
                }
                if (e) {
                    break;
                }
            }
            if (e) {
                return;
            }
            // Only reached when no stored name matched, including the empty-store case.
            String strJson = getjson("main.json", mainActivity);
            JSONObject jsonObject = new JSONObject(strJson);
            JSONArray jsonArray = jsonObject.getJSONArray("main");
            // Walks the file from last entry to first, so the store holds them reversed. A file
            // listing A, B, C appended to an empty store gives C, B, A.
            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                JSONObject paramObject = (JSONObject) jsonArray.get(i);
                JSONObject parameterJSONObject = new JSONObject();
                // Both volume fields are copied as strings. Every field after "name" is read with
                // getInt, so a non-numeric value throws and stops the loop.
                parameterJSONObject.put("master_volume", paramObject.getString("master_volume"));
                parameterJSONObject.put("music_volume", paramObject.getString("music_volume"));
                parameterJSONObject.put("name", paramObject.getString("name"));
                parameterJSONObject.put("monitorvol", paramObject.getInt("monitorvol"));
                parameterJSONObject.put("musicvol", paramObject.getInt("musicvol"));
                parameterJSONObject.put("effectvol", paramObject.getInt("effectvol"));
                parameterJSONObject.put("livevol", paramObject.getInt("livevol"));
                // The source key "effectState" is stored as lowercase "effectstate". Any reader of
                // this store must use the lowercase key.
                parameterJSONObject.put("effectstate", paramObject.getInt("effectState"));
                parameterJSONObject.put("accompany", paramObject.getInt("accompany"));
                parameterJSONObject.put("dondge_en", paramObject.getInt("dondge_en"));
                parameterJSONObject.put("recvol", paramObject.getInt("recvol"));
                parameterJSONObject.put("effectwet", paramObject.getInt("effectwet"));
                parameterJSONObject.put("effecttype", paramObject.getInt("effecttype"));
                parameterJSONObject.put("effectdelay", paramObject.getInt("effectdelay"));
                parameterJSONObject.put("effectswitch", paramObject.getInt("effectswitch"));
                parameterJSONObject.put("effecttone", paramObject.getInt("effecttone"));
                parameterJSONObject.put("tonecent", paramObject.getInt("tonecent"));
                parameterJSONObject.put("effectpitch", paramObject.getInt("effectpitch"));
                parameterJSONObject.put("auto_poweroff", paramObject.getInt("auto_poweroff"));
                parameterJSONObject.put("auto_poweroff_time", paramObject.getInt("auto_poweroff_time"));
                parameterJSONObject.put("eqswitch", paramObject.getInt("eqswitch"));
                parameterJSONObject.put("eqgain1", paramObject.getInt("eqgain1"));
                parameterJSONObject.put("eqgain2", paramObject.getInt("eqgain2"));
                parameterJSONObject.put("eqgain3", paramObject.getInt("eqgain3"));
                parameterJSONObject.put("eqgain4", paramObject.getInt("eqgain4"));
                parameterJSONObject.put("eqgain5", paramObject.getInt("eqgain5"));
                parameterJSONObject.put("eqgain6", paramObject.getInt("eqgain6"));
                parameterJSONObject.put("eqgain7", paramObject.getInt("eqgain7"));
                parameterJSONObject.put("dodgeThreshold", paramObject.getInt("dodgeThreshold"));
                parameterJSONObject.put("dodgeSpeed", paramObject.getInt("dodgeSpeed"));
                parameterJSONObject.put("dodgeLevel", paramObject.getInt("dodgeLevel"));
                parameterJSONObject.put("hpfCutoff", paramObject.getInt("hpfCutoff"));
                parameterJSONObject.put("lpfCutoff", paramObject.getInt("lpfCutoff"));
                // Each pass appends one object and then commits the whole array. If a later entry
                // throws, the entries already committed stay in the store.
                demoJSonArray.put(parameterJSONObject);
                SharedPreferences.Editor editor = param_preference.edit();
                editor.putString("main", demoJSonArray.toString());
                editor.commit();
            }
        } catch (JSONException e1) {
            // A parse or missing-key failure is only printed. The method returns normally, so
            // callers cannot tell that seeding stopped.
            e1.printStackTrace();
        }
    }

    /**
     * Same once-only seeding as createParams, but it targets HARDWARE_PARAMETERS_MK2 and uses its
     * own name list and MK2mode.json. Each stored entry keeps a reduced set of fields.
     */
    public void createParamsMK2() {
        SharedPreferences param_preference = mainActivity.getSharedPreferences(
                "HARDWARE_PARAMETERS_MK2", Activity.MODE_PRIVATE);
        String params_str = param_preference.getString("main", "[]");

        String[] arrStrs = {"唱歌1", "唱歌2", "唱歌3", "唱歌4", "唱歌5", "唱歌6", "唱歌7", "唱歌8", "唱歌9", "喊麦1", "喊麦2", "喊麦3", "喊麦4", "喊麦5", "喊麦6", "喊麦7", "喊麦8", "喊麦9", "电话1", "电话2", "电话3", "电话4", "电话5", "电话6", "电话7", "电话8", "电话9", "电音A", "电音A#", "电音B", "电音C", "电音C#", "电音D", "电音D#", "电音E", "电音E#", "电音F", "电音F#", "电音G", "电音G#", "电音G#", "男变女1", "男变女2", "男变女3", "男变女4", "女变男1", "女变男2", "女变男3", "女变男4", "娃娃音1", "娃娃音2", "快歌1", "快歌2", "快歌3", "快歌4", "快歌5", "快歌6", "快歌7", "快歌8", "快歌9", "聊天1", "聊天2", "聊天3", "聊天4", "聊天5", "聊天6", "聊天7", "聊天8", "聊天9", "慢歌1", "慢歌2", "慢歌3", "慢歌4", "慢歌5", "慢歌6"};
        boolean e = false;
        try {
            JSONArray demoJSonArray = new JSONArray(params_str);
            // Skip when any stored preset already carries a default name
            for (int i = 0; i < demoJSonArray.length(); i++) {
                JSONObject paramObject = (JSONObject) demoJSonArray.get(i);
                String name = paramObject.getString("name");
                for (int j = 0; j < arrStrs.length; j++) {
                    // Matching is exact and case-sensitive, so a stored "唱歌1" blocks seeding while
                    // "唱歌01" does not.
                    if (name.equals(arrStrs[j].toString())) {
                        e = true;
                        break;
                    }
                }
                if (e) {
                    break;
                }
            }
            if (e) {
                return;
            }
            // Copies the file entries last to first, as in createParams, so a file order of A, B,
            // C is stored as C, B, A.
            String strJson = getjson("MK2mode.json", mainActivity);
            JSONObject jsonObject = new JSONObject(strJson);
            JSONArray jsonArray = jsonObject.getJSONArray("main");
            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                JSONObject paramObject = (JSONObject) jsonArray.get(i);
                JSONObject parameterJSONObject = new JSONObject();
                // Except for "name", each stored key is its source key with "mk2" appended. The
                // one exception is "effectpitch", which is stored as "crackmk2".
                parameterJSONObject.put("name", paramObject.getString("name"));
                parameterJSONObject.put("recvolmk2", paramObject.getInt("recvol"));
                parameterJSONObject.put("effectwetmk2", paramObject.getInt("effectwet"));
                parameterJSONObject.put("effecttypemk2", paramObject.getInt("effecttype"));
                parameterJSONObject.put("effectdelaymk2", paramObject.getInt("effectdelay"));
                parameterJSONObject.put("hpfCutoffmk2", paramObject.getInt("hpfCutoff"));
                parameterJSONObject.put("lpfCutoffmk2", paramObject.getInt("lpfCutoff"));
                parameterJSONObject.put("effectswitchmk2", paramObject.getInt("effectswitch"));
                parameterJSONObject.put("crackmk2", paramObject.getInt("effectpitch"));
                parameterJSONObject.put("effecttonemk2", paramObject.getInt("effecttone"));
                parameterJSONObject.put("tonecentmk2", paramObject.getInt("tonecent"));
                parameterJSONObject.put("eqswitchmk2", paramObject.getInt("eqswitch"));
                parameterJSONObject.put("eqgain1mk2", paramObject.getInt("eqgain1"));
                parameterJSONObject.put("eqgain2mk2", paramObject.getInt("eqgain2"));
                parameterJSONObject.put("eqgain3mk2", paramObject.getInt("eqgain3"));
                parameterJSONObject.put("eqgain4mk2", paramObject.getInt("eqgain4"));
                parameterJSONObject.put("eqgain5mk2", paramObject.getInt("eqgain5"));
                parameterJSONObject.put("eqgain6mk2", paramObject.getInt("eqgain6"));
                parameterJSONObject.put("eqgain7mk2", paramObject.getInt("eqgain7"));
                // Commits the full array after every append, so a JSONException midway leaves a
                // partly seeded store.
                demoJSonArray.put(parameterJSONObject);
                SharedPreferences.Editor editor = param_preference.edit();
                editor.putString("main", demoJSonArray.toString());
                editor.commit();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Same once-only seeding for HARDWARE_PARAMETERS_X2 from x2mode.json. Each entry keeps only
     * the name and four values.
     */
    public void createParamsX2() {
        SharedPreferences param_preference = mainActivity.getSharedPreferences(
                "HARDWARE_PARAMETERS_X2", Activity.MODE_PRIVATE);
        String params_str = param_preference.getString("main", "[]");

        String[] arrStrs = {"唱歌1", "唱歌2", "唱歌3", "唱歌4", "唱歌5", "喊麦1", "喊麦2", "喊麦3", "喊麦4", "喊麦5", "电话音效1", "电话音效2", "电话音效3", "电话音效4", "电话音效5", "电台主持1", "电台主持2", "电台主持3", "电台主持4", "电台主持5", "降调变声1", "降调变声2", "降调变声3", "降调变声4", "降调变声5", "升调变声1", "升调变声2", "升调变声3", "升调变声4", "升调变声5"};
        boolean e = false;
        try {
            JSONArray demoJSonArray = new JSONArray(params_str);
            // Skip when any stored preset already carries a default name
            for (int i = 0; i < demoJSonArray.length(); i++) {
                JSONObject paramObject = (JSONObject) demoJSonArray.get(i);
                String name = paramObject.getString("name");
                for (int j = 0; j < arrStrs.length; j++) {
                    if (name.equals(arrStrs[j].toString())) {
                        e = true;
                        break;
                    }
                }
                if (e) {
                    break;
                }
            }
            if (e) {
                return;
            }
            // Entries are appended in reverse file order, as in the other two seeding methods.
            String strJson = getjson("x2mode.json", mainActivity);
            JSONObject jsonObject = new JSONObject(strJson);
            JSONArray jsonArray = jsonObject.getJSONArray("main");
            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                JSONObject paramObject = (JSONObject) jsonArray.get(i);
                JSONObject parameterJSONObject = new JSONObject();
                parameterJSONObject.put("name", paramObject.getString("name"));
                // Source keys here are camelCase ("recVol", "effectDelay"). Stored keys append
                // "x2" to the source key.
                parameterJSONObject.put("recVolx2", paramObject.getInt("recVol"));
                parameterJSONObject.put("effectDelayx2", paramObject.getInt("effectDelay"));
                parameterJSONObject.put("hpfCutoffx2", paramObject.getInt("hpfCutoff"));
                parameterJSONObject.put("lpfCutoffx2", paramObject.getInt("lpfCutoff"));
                demoJSonArray.put(parameterJSONObject);
                SharedPreferences.Editor editor = param_preference.edit();
                editor.putString("main", demoJSonArray.toString());
                editor.commit();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Builds and shows a modal-style AlertDialog. state is not used here and is passed unchanged
     * to setPreName when Apply is pressed.
     */
    private void show_PresetName_dialog(final int state, final Activity activity) {
        final AlertDialog show_param_dialog = new AlertDialog.Builder(activity).create();
        // A view is set before show(). After show(), setContentView replaces the window content
        // with the same layout, and the findViewById calls below resolve against that replacement.
        show_param_dialog.setView(LayoutInflater.from(activity).inflate(R.layout.show_param_dialog_txcs, null));
        show_param_dialog.show();
        show_param_dialog.getWindow().setContentView(R.layout.show_param_dialog_txcs);
        Button btn_apply = (Button) show_param_dialog.findViewById(R.id.btn_apply);
        Button btn_exist = (Button) show_param_dialog.findViewById(R.id.btn_exist);
        listview_xg = (ListView) show_param_dialog.findViewById(R.id.listview_xg);
        // Always reads the HARDWARE_PARAMETERS store, whatever the value of state.
        SharedPreferences params_param_preference = mainActivity.getSharedPreferences("HARDWARE_PARAMETERS", Activity.MODE_PRIVATE);
        String params_str = params_param_preference.getString("main", "[]");
        // Fresh lists each time, so names from an earlier dialog are not carried over.
        group = new ArrayList<String>();
        childarr = new ArrayList<List<String>>();

        // Stays null when the store is empty, and then null is what addInfo receives for the
        // custom group.
        String[] str_zdy = null;
        try {
            JSONArray demoJSonArray = new JSONArray(params_str);

            if (demoJSonArray.length() > 0) {
                // Sized as the stored count less arrStrs.length. For example, 70 stored entries
                // and an arrStrs of 62 give 8 slots.
                str_zdy = new String[demoJSonArray.length() - arrStrs.length];
            }

            // Reads the store from its last entry to its first. Slot demoJSonArray.length() - 1 -
            // i places the newest entry at index 0, so with 70 entries, i = 69 fills slot 0.
            for (int i = demoJSonArray.length() - 1; i >= 0; i--) {
                JSONObject paramObject = (JSONObject) demoJSonArray.get(i);

                // Only names that isBuiltInPresetName rejects are written. Slots whose positions
                // belong to built-in entries are left null.
                if (!isBuiltInPresetName(paramObject.getString("name"))) {
                    str_zdy[demoJSonArray.length() - 1 - i] = paramObject.getString("name");
                    if (Debug) {
                        Log.d("MIVSN", "i=" + (demoJSonArray.length() - 1 - i) + " ------ value=" + paramObject.getString("name"));
                    }
                }
            }

        } catch (JSONException e) {
            // On a parse failure, str_zdy keeps whatever was filled before the exception and is
            // still passed to addInfo.
            e.printStackTrace();
        }
        // The custom group is added first, ahead of the fixed groups below, which add their names
        // in this call order.
        addInfo("自定义", str_zdy);
        addInfo("唱歌", new String[]{"唱歌", "唱歌01", "唱歌02", "唱歌03", "唱歌04", "唱歌05", "唱歌06", "唱歌07", "唱歌08", "唱歌09", "唱歌10", "唱歌11", "唱歌12"});
        addInfo("喊麦", new String[]{"喊麦", "喊麦01", "喊麦02", "喊麦03", "喊麦04", "喊麦05"});
        // This group lists "原声" ahead of the numbered entries; the other fixed groups hold only
        // their own numbered names, except the 唱歌 and 喊麦 groups, which also start with their base
        // names.
        addInfo("聊天", new String[]{"原声", "聊天01", "聊天02", "聊天03", "聊天04", "聊天05"});
        addInfo("慢歌", new String[]{"慢歌01", "慢歌02", "慢歌03", "慢歌04", "慢歌05"});
        addInfo("快歌", new String[]{"快歌01", "快歌02", "快歌03", "快歌04", "快歌05"});
        addInfo("清亮", new String[]{"清亮01", "清亮02", "清亮03", "清亮04", "清亮05"});
        addInfo("低音", new String[]{"低音01", "低音02", "低音03", "低音04", "低音05"});
        addInfo("电话音", new String[]{"电话音01", "电话音02", "电话音03", "电话音04", "电话音05"});
        addInfo("变声", new String[]{"变声01", "变声02", "变声03", "变声04", "变声05", "变声06", "变声07", "变声08", "变声09", "变声10", "变声11", "变声12"});
        // Created after every addInfo call, using the group and childarr lists built for this
        // dialog.
        final CommonEffectAdapter adapter = new CommonEffectAdapter(activity, group, childarr);
        listview_xg.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonEffectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String content) {
                // Only the most recent click is kept. pickedPresetName holds a value from an
                // earlier dialog until a new item is clicked.
                pickedPresetName = content;
            }
        });
        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pickedPresetName is passed as is. It is null when no item has been clicked since
                // the fragment was created.
                FragmentHome.this.setPreName(pickedPresetName, state);
                // setPreName runs before the dialog closes, so it receives the name and state
                // while the dialog is still showing.
                show_param_dialog.dismiss();
            }
        });
        btn_exist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without applying leaves pickedPresetName unchanged, so a later Apply in
                // another dialog can still pass this click.
                show_param_dialog.dismiss();
            }
        });

    }
}

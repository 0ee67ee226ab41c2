/*
 * Drives a home-screen fragment from local broadcasts. A receiver for one action is registered
 * when the activity is created and removed when the view is destroyed. Each broadcast carries a
 * message code in its extras, which the receiver copies into fields. Depending on the code, it
 * rebuilds the parameter list with the adapter chosen by checkMode(), starts a background version
 * check that reports to mHandler by message number, or switches the screen to its disconnected
 * state. Afterwards, a stored open flag of 0 or 1 makes it rerun initView() and pick the list
 * adapter and save-button state again.
 */
package com.caltaren.mivsn.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.adapter.G8SMadapter;
import com.caltaren.mivsn.adapter.G8Sadapter;
import com.caltaren.mivsn.adapter.G9Madapter;
import com.caltaren.mivsn.adapter.G9ProMadapter;
import com.caltaren.mivsn.adapter.G9Proadapter;
import com.caltaren.mivsn.adapter.G9adapter;
import com.caltaren.mivsn.adapter.Mk2adapter;
import com.caltaren.mivsn.adapter.T900adapter;
import com.caltaren.mivsn.adapter.T9sadapter;
import com.caltaren.mivsn.adapter.X2adapter;
import com.caltaren.mivsn.adapter.X2sadapter;
import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.service.DeviceService;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.widget.MyListView;
import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the view click listener and the MainActivity home-fragment callback. Most of the
 * state below is written by the broadcast receiver built in onActivityCreated.
 */
public class FragmentHome extends Fragment implements View.OnClickListener, MainActivity.onFragmentHomeListener {

    /**
     * Reassigned on every broadcast that has extras, from the private "Ckopen" preferences file.
     */
    private SharedPreferences sp;
    /**
     * Set in onActivityCreated by casting getActivity(), so the host activity must be a
     * MainActivity or that cast throws ClassCastException.
     */
    private MainActivity mainActivity;

    private ImageView imgV;

    /**
     * The filter, manager and receiver work as a set: onDestroyView must unregister the same
     * receiver instance from the same manager that onActivityCreated registered it with.
     */
    IntentFilter intentFilter;
    LocalBroadcastManager broadcastManager;
    BroadcastReceiver mReceiver;
    /**
     * Keeps the last non-null title received; a broadcast without "home_tv_title" leaves the
     * previous value in place.
     */
    private String deviceTitle = null;

    /**
     * Set to 0 and then raised to 1 on each code-7 broadcast, so it is 1 after every such
     * broadcast.
     */
    private int upgradeCheckCount;

    /**
     * The receiver only tests whether any of these four objects is non-null before choosing an
     * adapter; it never reads their contents here.
     */
    private SettingParameter settingParameter;
    private SettingParameter settingParameterMK2;
    private SettingParameter settingParameterX2;
    private SettingParameter settingParameterX2s;

    /**
     * One adapter field per device model. Each is replaced by a new instance whenever a broadcast
     * selects that model, rather than being updated in place.
     */
    private Myadapter adapter;
    private X2adapter adapterX2;
    private G8Sadapter adapterg8s;
    private G8SMadapter adapterg8sm;
    private G9adapter adapterg9;
    private G9Madapter adapterg9m;
    private G9Proadapter adapterg9pro;
    private G9ProMadapter adapterg9prom;
    private Mk2adapter adaptermk2;
    private T900adapter adaptert900;
    private T9sadapter adaptert9s;
    private X2sadapter adapterx2s;
    private MyListView list_frame;
    private TextView tv_save;

    private DeviceService deviceService;

    /**
     * urlPath, filesize and releaseLog are written by the receiver on the main thread and by the
     * version-check thread when the server reports an upgrade, so the last writer wins.
     */
    String urlPath;
    private int filesize;
    String releaseLog;
    /**
     * Holds the code of the last broadcast, and is overwritten with 6 or 7 by the version-check
     * thread.
     */
    private int msgCode;


    /**
     * Read from preferences on each broadcast; a missing key reads 0, which the receiver treats
     * the same as 1.
     */
    private int checkOpenValue;

    private ImageView Imghome;
    /**
     * Starts true but is replaced by the AppConfig flag in onActivityCreated before any broadcast
     * can arrive. It only gates the title log line.
     */
    private boolean Debug = true;


    /**
     * Sets up the debug flag, builds and registers the broadcast receiver, then initialises the
     * views and listeners. mainActivity is assigned first because the receiver and the adapters
     * built in it use it as their context.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.mainActivity = (MainActivity) getActivity();
        AppConfig appConfig = AppConfig.getAppConfig(mainActivity);
        Debug = appConfig.isDebugFlag();
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process, and its
        // receivers run on the main thread, so the receiver below can touch views directly.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.zyzx.broadcast.action_main");
        // All UI decisions are made in this receiver; the fragment's on-screen state follows the
        // sequence of message codes it is sent.
        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Re-checks the action even though the filter holds only this one, so the body
                // runs only for that action.
                if (intent.getAction().equals("com.zyzx.broadcast.action_main")) {
                    Bundle bundle = intent.getExtras();
                    // A broadcast with no extras is ignored entirely, including the open-flag step
                    // at the end.
                    if (bundle != null) {
                        // The flag is read again on every broadcast, so a value changed elsewhere
                        // in preferences takes effect from the next broadcast.
                        sp = mainActivity.getSharedPreferences("Ckopen", Context.MODE_PRIVATE);
                        checkOpenValue = sp.getInt("CkopenValue", 0);
                        // Bundle.getInt returns 0 when "msg" is absent, so a broadcast without a
                        // code takes the version-check branch.
                        msgCode = bundle.getInt("msg");
                        String title = bundle.getString("home_tv_title");
                        if (title != null) {
                            deviceTitle = title;
                        }

                        if (Debug) {
                            Log.d("MIVSN", "title:" + title);
                        }

                        // These three are overwritten on every broadcast. Missing keys give null
                        // or 0 and replace any values the version-check thread stored earlier.
                        urlPath = bundle.getString("urlPath");
                        filesize = bundle.getInt("filesize");
                        releaseLog = bundle.getString("releaseLog");

                        // Code 7 redraws the list for the current model, except for one firmware
                        // and series combination, which goes to checkV instead.
                        if (msgCode == 7) {
                            // Because the counter is reset just before the test, the inner branch
                            // runs on every code-7 broadcast and the else branch below is not
                            // reached.
                            upgradeCheckCount = 0;
                            if (upgradeCheckCount == 0) {
                                // The series is compared only after the firmware check passes.
                                // Both strings are trimmed, so a value such as " 1.0.0 " still
                                // matches.
                                if (StrUtil.isNotEmpty(ParameterManager.getInstance().getFirmware()) && ParameterManager
                                        .getInstance().getFirmware().toString().trim().equals("1.0.0") && ParameterManager
                                        .getInstance().getSeries().toString().trim().equals("MK1")) {
                                    imgV.setBackgroundResource(R.drawable.menu_btn_other_def);
                                    // Passes the path, size and log just read from this broadcast,
                                    // not values from an earlier version check.
                                    checkV(urlPath, filesize, releaseLog);
                                } else if (checkMode() == 1) {
                                    adapterX2 = new X2adapter(mainActivity, getDataX2());
                                    list_frame.setAdapter(adapterX2);
                                    // The data getter is called a second time for the null test,
                                    // so the adapter and the test each use their own call's
                                    // result. Message 1 is posted only when that second call
                                    // returns data.
                                    if (getDataX2() != null) {

                                        mHandler.sendEmptyMessage(1);
                                    }
                                }else if (checkMode() == 2) {
                                    adaptermk2 = new Mk2adapter(mainActivity, getDataMK2());
                                    list_frame.setAdapter(adaptermk2);
                                    if (getDataMK2() != null) {

                                        mHandler.sendEmptyMessage(1);
                                    }
                                }else if (checkMode() == 3) {
                                    adapterx2s = new X2sadapter(mainActivity, getDataX2s());
                                    list_frame.setAdapter(adapterx2s);
                                    if (getDataX2s() != null) {

                                        mHandler.sendEmptyMessage(1);
                                    }
                                }else if (checkMode() == 4) {
                                    adaptert9s = new T9sadapter(mainActivity, getDataT9S());
                                    list_frame.setAdapter(adaptert9s);
                                    if (getDataT9S() != null) {

                                        mHandler.sendEmptyMessage(1);
                                    }
                                }else if (checkMode() == 5) {
                                    adaptert900 = new T900adapter(mainActivity, getDataT900());
                                    list_frame.setAdapter(adaptert900);
                                    if (getDataT900() != null) {

                                        mHandler.sendEmptyMessage(1);
                                    }
                                }else if (checkMode() == 6) {
                                    adapterg9 = new G9adapter(mainActivity, getDataG9());
                                    list_frame.setAdapter(adapterg9);
                                    if (getDataG9() != null) {

                                        mHandler.sendEmptyMessage(1);
                                    }
                                }else if (checkMode() == 7) {
                                    adapterg9m = new G9Madapter(mainActivity, getDataG9M());
                                    list_frame.setAdapter(adapterg9m);
                                    if (getDataG9M() != null) {

                                        mHandler.sendEmptyMessage(1);
                                    }
                                }else if (checkMode() == 8) {
                                    adapterg8s = new G8Sadapter(mainActivity, getDataG8S());
                                    list_frame.setAdapter(adapterg8s);
                                    if (getDataG8S() != null) {

                                        mHandler.sendEmptyMessage(1);
                                    }
                                }else if (checkMode() == 9) {
                                    adapterg8sm = new G8SMadapter(mainActivity, getDataG8SM());
                                    list_frame.setAdapter(adapterg8sm);
                                    if (getDataG8SM() != null) {

                                        mHandler.sendEmptyMessage(1);
                                    }
                                }else if (checkMode() == 10) {
                                    adapterg9pro = new G9Proadapter(mainActivity, getDataG9Pro());
                                    list_frame.setAdapter(adapterg9pro);
                                    if (getDataG9Pro() != null) {

                                        mHandler.sendEmptyMessage(1);
                                    }
                                }else if (checkMode() == 11) {
                                    adapterg9prom = new G9ProMadapter(mainActivity, getDataG9ProM());
                                    list_frame.setAdapter(adapterg9prom);
                                    if (getDataG9ProM() != null) {

                                        mHandler.sendEmptyMessage(1);
                                    }
                                }

                                // Leaves the counter at 1 after every code-7 broadcast, whichever
                                // branch ran.
                                upgradeCheckCount++;
                            } else {
                                upgradeCheckCount = 0;
                            }
                        } else if (msgCode == 0) {
                            // Each code-0 broadcast creates a new DeviceService and a new thread,
                            // so several checks can run at once if codes arrive quickly.
                            deviceService = new DeviceService();
                            new Thread() {

                                @Override
                                public void run() {
                                    try {

                                        // Sends the hardware version, firmware and series that
                                        // ParameterManager holds at the moment the thread runs.
                                        String msg = deviceService.checkVersion(ParameterManager.getInstance().getHwversion(), ParameterManager
                                                .getInstance().getFirmware(),ParameterManager.getInstance().getSeries());

                                        // A null or empty reply is reported as message 7 without
                                        // any parsing.
                                        if (StrUtil.isNotEmpty(msg)) {
                                            JSONObject json = new JSONObject(msg);


                                            // getString throws JSONException when "status" is
                                            // absent, which ends in message 9 below.
                                            String status = json.getString("status");
                                            if (status.equals(AppStatusCode.CHECKAPPVERSION_NEWEST)) {
                                                // msgCode, urlPath, filesize and releaseLog are written
                                                // on the background thread before the message is
                                                // posted. The handler therefore reads the values
                                                // from this reply, not from the broadcast.
                                                msgCode = 6;
                                                mHandler.sendEmptyMessage(10);
                                            } else if (status.equals(AppStatusCode.CHECKAPPVERSION_NEED_UPGRADE)) {
                                                // The server's "description" field is stored as
                                                // releaseLog. A missing key or a non-integer
                                                // "filesize" throws JSONException, and msgCode then
                                                // stays as it was.
                                                urlPath = json.getString("urlPath");
                                                filesize = json.getInt("filesize");
                                                releaseLog = json.getString("description");
                                                msgCode = 7;
                                                mHandler.sendEmptyMessage(10);
                                            } else if (status.equals(AppStatusCode.COMMON_SEVEREXECEPTION)) {
                                                // A severe-error status is reported as message 8.
                                                mHandler.sendEmptyMessage(8);
                                            } else {
                                                // Any other status is used directly as the message
                                                // number; for example, a status of "4" posts message
                                                // 4.
                                                mHandler.sendEmptyMessage(Integer.parseInt(status));
                                            }
                                        } else {
                                            mHandler.sendEmptyMessage(7);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        mHandler.sendEmptyMessage(9);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        mHandler.sendEmptyMessage(9);
                                    }

                                }

                            }.start();
                        } else if (msgCode == 11) {
                            // Looks the title view up from the fragment's root view on each
                            // code-11 broadcast instead of keeping a reference.
                            TextView tv_title = (TextView) getView().findViewById(R.id.home_tv_title);
                            tv_title.setText("无连接");

                            // Shows the pressed-style background and turns off both clicking and
                            // enabling, so the save button cannot fire while disconnected.
                            tv_save.setBackgroundResource(R.drawable.main_btn_save_h);
                            tv_save.setClickable(false);
                            tv_save.setEnabled(false);

                            // Swaps the list for the home image. No later branch in this receiver
                            // sets the list visible again.
                            Imghome.setVisibility(View.VISIBLE);
                            list_frame.setVisibility(View.GONE);
                        } else if (msgCode == 20) {


                            // Code 20 uses the same model dispatch as code 7, but without the
                            // firmware test or the counter.
                            if (checkMode() == 1) {
                                adapterX2 = new X2adapter(mainActivity, getDataX2());
                                list_frame.setAdapter(adapterX2);
                                if (getDataX2() != null) {

                                    mHandler.sendEmptyMessage(1);
                                }
                            } else if (checkMode() == 2) {
                                adaptermk2 = new Mk2adapter(mainActivity, getDataMK2());
                                list_frame.setAdapter(adaptermk2);
                                if (getDataMK2() != null) {

                                    mHandler.sendEmptyMessage(1);
                                }
                            }else if (checkMode() == 3) {
                                adapterx2s = new X2sadapter(mainActivity, getDataX2s());
                                list_frame.setAdapter(adapterx2s);
                                if (getDataX2s() != null) {

                                    mHandler.sendEmptyMessage(1);
                                }
                            }else if (checkMode() == 4) {
                                adaptert9s = new T9sadapter(mainActivity, getDataT9S());
                                list_frame.setAdapter(adaptert9s);
                                if (getDataT9S() != null) {

                                    mHandler.sendEmptyMessage(1);
                                }
                            }else if (checkMode() == 5) {
                                adaptert900 = new T900adapter(mainActivity, getDataT900());
                                list_frame.setAdapter(adaptert900);
                                if (getDataT900() != null) {

                                    mHandler.sendEmptyMessage(1);
                                }
                            }else if (checkMode() == 6) {
                                adapterg9 = new G9adapter(mainActivity, getDataG9());
                                list_frame.setAdapter(adapterg9);
                                if (getDataG9() != null) {

                                    mHandler.sendEmptyMessage(1);
                                }
                            }else if (checkMode() == 7) {
                                adapterg9m = new G9Madapter(mainActivity, getDataG9M());
                                list_frame.setAdapter(adapterg9m);
                                if (getDataG9M() != null) {

                                    mHandler.sendEmptyMessage(1);
                                }
                            }else if (checkMode() == 8) {
                                adapterg8s = new G8Sadapter(mainActivity, getDataG8S());
                                list_frame.setAdapter(adapterg8s);
                                if (getDataG8S() != null) {

                                    mHandler.sendEmptyMessage(1);
                                }
                            }else if (checkMode() == 9) {
                                adapterg8sm = new G8SMadapter(mainActivity, getDataG8SM());
                                list_frame.setAdapter(adapterg8sm);
                                if (getDataG8SM() != null) {

                                    mHandler.sendEmptyMessage(1);
                                }
                            }else if (checkMode() == 10) {
                                adapterg9pro = new G9Proadapter(mainActivity, getDataG9Pro());
                                list_frame.setAdapter(adapterg9pro);
                                if (getDataG9Pro() != null) {

                                    mHandler.sendEmptyMessage(1);
                                }
                            }else if (checkMode() == 11) {
                                adapterg9prom = new G9ProMadapter(mainActivity, getDataG9ProM());
                                list_frame.setAdapter(adapterg9prom);
                                if (getDataG9ProM() != null) {

                                    mHandler.sendEmptyMessage(1);
                                }
                            }


                        }
                        // Runs after every message code when the flag is 0 or 1. An adapter set by
                        // the code-7 or code-20 branch is therefore replaced here whenever a
                        // parameter object exists, although message 1 has already been posted.
                        if (checkOpenValue == 1 || checkOpenValue == 0) {
                            // initView() runs again on every such broadcast, in addition to its
                            // call in onActivityCreated.
                            initView();
                            // If all four parameter objects are null, the list keeps whatever
                            // adapter the earlier branches set.
                            if (settingParameter != null || settingParameterX2 != null || settingParameterMK2 != null || settingParameterX2s != null) {
                                // Mode 0 uses Myadapter, which takes only the activity and no data
                                // list, and shows an enabled save button.
                                if (checkMode() == 0) {
                                    adapter = new Myadapter(mainActivity);
                                    list_frame.setAdapter(adapter);
                                    tv_save.setVisibility(View.VISIBLE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 1) {
                                    adapterX2 = new X2adapter(mainActivity, getDataX2());
                                    list_frame.setAdapter(adapterX2);
                                    tv_save.setVisibility(View.GONE);
                                } else if (checkMode() == 2) {
                                    // Modes 2 to 5 show the save button with the normal background
                                    // and enable it.
                                    adaptermk2 = new Mk2adapter(mainActivity, getDataMK2());
                                    list_frame.setAdapter(adaptermk2);
                                    tv_save.setVisibility(View.VISIBLE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 3) {
                                    adapterx2s = new X2sadapter(mainActivity, getDataX2s());
                                    list_frame.setAdapter(adapterx2s);
                                    tv_save.setVisibility(View.VISIBLE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 4) {
                                    adaptert9s = new T9sadapter(mainActivity, getDataT9S());
                                    list_frame.setAdapter(adaptert9s);
                                    tv_save.setVisibility(View.VISIBLE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 5) {
                                    adaptert900 = new T900adapter(mainActivity, getDataT900());
                                    list_frame.setAdapter(adaptert900);
                                    tv_save.setVisibility(View.VISIBLE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 6) {
                                    // Modes 6 to 11 hide the save button but still set its
                                    // background and enable it. If another path makes it visible
                                    // again, it is already usable.
                                    adapterg9 = new G9adapter(mainActivity, getDataG9());
                                    list_frame.setAdapter(adapterg9);
                                    tv_save.setVisibility(View.GONE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 7) {
                                    adapterg9m = new G9Madapter(mainActivity, getDataG9M());
                                    list_frame.setAdapter(adapterg9m);
                                    tv_save.setVisibility(View.GONE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 8) {
                                    adapterg8s = new G8Sadapter(mainActivity, getDataG8S());
                                    list_frame.setAdapter(adapterg8s);
                                    tv_save.setVisibility(View.GONE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 9) {
                                    adapterg8sm = new G8SMadapter(mainActivity, getDataG8SM());
                                    list_frame.setAdapter(adapterg8sm);
                                    tv_save.setVisibility(View.GONE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 10) {
                                    adapterg9pro = new G9Proadapter(mainActivity, getDataG9Pro());
                                    list_frame.setAdapter(adapterg9pro);
                                    tv_save.setVisibility(View.GONE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 11) {
                                    adapterg9prom = new G9ProMadapter(mainActivity, getDataG9ProM());
                                    list_frame.setAdapter(adapterg9prom);
                                    tv_save.setVisibility(View.GONE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                }
                            }
                        }

                    }
                }
            }

        };

        // Registered before initView() so that a broadcast arriving after this point finds the
        // receiver in place. Delivery happens on the main thread after this method returns.
        broadcastManager.registerReceiver(mReceiver, intentFilter);

        // initView() and initListener() run after registration. Both must leave imgV, list_frame,
        // tv_save and Imghome set, since the receiver uses them without null checks.
        initView();
        initListener();

        // The superclass call comes last, after the receiver and views are set up.
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Undoes the registration made in onActivityCreated, so each view lifecycle registers and
     * unregisters the receiver once.
     */
    @Override
    public void onDestroyView() {
        // Must run before the view is gone, because the receiver reads getView() and view fields
        // that would be stale afterwards.
        broadcastManager.unregisterReceiver(mReceiver);
        super.onDestroyView();
    }




}

/*
 * Shows help documents grouped by category in an expandable list, for the device series stored
 * under the "appType" preference. initView builds or updates that preference as a JSON array of
 * series strings, then calls initData if it is not empty. initData loads a group-name-to-documents
 * map on a worker thread, from HelpDocumentService when the network is up and from the cached
 * "result" preference otherwise. It then signals mHandler with message 0 so that initHelpDoc
 * builds the adapter on the main thread. Load errors show helpInfo instead, and tapping a document
 * opens NewsDetailActivity with its htmlPath.
 */
package com.caltaren.mivsn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.adapter.HelpDocumentAdapter;
import com.caltaren.mivsn.model.HelpDocument;
import com.caltaren.mivsn.service.HelpDocumentService;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.util.UsbHIDHandler;
import com.caltaren.mivsn.widget.DialogCommonLoading;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpDocumentActivity extends BaseActivity implements HelpDocumentAdapter.onShowHelpDocListener {
	private ExpandableListView expandableListView;
	private LinearLayout helpInfo;
	private HelpDocumentAdapter helpDocumentAdapter;
	/**
	 * Written by the worker thread in initData and read on the main thread by initHelpDoc only
	 * after message 0 arrives. The offline path fills a LinkedHashMap, so groups keep the order of
	 * parentArry.
	 */
	private Map<String, List<HelpDocument>> childMap;
	private String appType;

	private DialogCommonLoading progressDialog = null;
	/**
	 * Message 0 means childMap is ready. Any other what value only shows a wrong-code toast.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				stopProgressDialog();
				initHelpDoc();
				break;
			default:
				Toast.makeText(mContext, mContext.getString(R.string.common_msg_wrongCode) + msg.what, Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpdocument);
		setTitle(getString(R.string.menu_tv_help));
		setLeftReturnShow();
		initView();
	}

	private void initView() {
		helpInfo = (LinearLayout) findViewById(R.id.helpdoc_info);
		expandableListView = (ExpandableListView) findViewById(R.id.helpdoc_expandableListView);
		expandableListView.setFocusableInTouchMode(false);
		expandableListView.setFocusable(false);
		expandableListView.setGroupIndicator(null);

		// An empty preference means no series list has been stored yet.
		if (AppConfig.getAppConfig(mContext).getStrFromSP("appType").equals("")) {
			// With a connected device reporting a series, the stored value becomes a one-element
			// array such as ["S1"].
			if (UsbHIDHandler.getInstance(this).isfDeviceConnected() && StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries())) {
				String series = ParameterManager.getInstance().getSeries();
				JSONArray appTypeArry = new JSONArray();
				appTypeArry.put(series);
				AppConfig.getAppConfig(mContext).setStrToSP("appType", appTypeArry.toString());
			}
			appType = AppConfig.getAppConfig(mContext).getStrFromSP("appType");
			// If nothing could be stored, no load runs and helpInfo keeps its layout visibility.
			if (!appType.equals("")) {
				initData();
				helpInfo.setVisibility(View.GONE);
			}
		} else {
			// Rebuilds the stored list without any entry equal to the current series and then
			// appends that series, so it appears once and last. For example, ["A","B"] with series
			// "A" becomes ["B","A"].
			if (UsbHIDHandler.getInstance(this).isfDeviceConnected() && StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries())) {
				String series = ParameterManager.getInstance().getSeries();
				String appTypes = AppConfig.getAppConfig(mContext).getStrFromSP("appType");
				JSONArray appTypeArry = new JSONArray();
				try {
					JSONArray array = new JSONArray(appTypes);
					for (int i = 0; i < array.length(); i++) {
						if (!array.get(i).equals(series)) {
							appTypeArry.put(array.get(i));
						}
					}
				} catch (JSONException e) {
					// If the stored value is not a JSON array, appTypeArry stays empty and only
					// the current series is saved.
					e.printStackTrace();
				}
				appTypeArry.put(series);
				AppConfig.getAppConfig(mContext).setStrToSP("appType", appTypeArry.toString());
			}
			appType = AppConfig.getAppConfig(mContext).getStrFromSP("appType");
			// In this branch the preference is known to be non-empty, so data is always loaded.
			initData();
			helpInfo.setVisibility(View.GONE);
		}
	}

	private void initData() {
		// The dialog is shown on the main thread before the worker starts; mHandler or
		// onLoadFailed dismisses it.
		startProgressDialog("正在获取数据...");
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (isNetworkAvalible(HelpDocumentActivity.this)) {
						HelpDocumentService helpDocumentService = new HelpDocumentService();
						childMap = helpDocumentService.getHelpDocList(appType);
					} else {
						// The cached "result" JSON is expected to hold "parentArry" (group names)
						// and "dataArry" (documents that each name their group).
						Map<String, List<HelpDocument>> mapParam = new LinkedHashMap<String, List<HelpDocument>>();
						String jsonStr = AppConfig.getAppConfig(HelpDocumentActivity.this).getStrFromSP("result");
						JSONObject object = null;
						try {
							object = new JSONObject(jsonStr);
							JSONArray parentArry = object.getJSONArray("parentArry");
							if (parentArry != null && parentArry.length() != 0) {
								for (int i = 0; i < parentArry.length(); i++) {
									JSONObject parentObj = parentArry.getJSONObject(i);
									if (parentObj != null) {
										// Skips empty names and repeated names, so the first
										// occurrence fixes the group's position.
										if (StrUtil.isNotEmpty(parentObj.getString("parentName")) && !mapParam.containsKey(parentObj.getString("parentName"))) {
											List<HelpDocument> docList = new ArrayList<HelpDocument>();
											mapParam.put(parentObj.getString("parentName"), docList);
										}
									}
								}
							}
							JSONArray dataArry = object.getJSONArray("dataArry");
							if (dataArry != null && dataArry.length() != 0) {
								for (int i = 0; i < dataArry.length(); i++) {
									JSONObject dataObj = dataArry.getJSONObject(i);
									if (dataObj != null) {
										HelpDocument helpDoc = new HelpDocument();
										helpDoc.setTitle(dataObj.getString("title"));
										helpDoc.setIssueTime(dataObj.getString("issueTime"));
										helpDoc.setSeq(dataObj.getInt("seq"));
										helpDoc.setHtmlPath(dataObj.getString("htmlPath"));
										// Documents whose parentName has no group from parentArry
										// are dropped.
										if (mapParam.containsKey(dataObj.getString("parentName"))) {
											mapParam.get(dataObj.getString("parentName")).add(helpDoc);
										}
									}
								}
							}
						} catch (JSONException e) {
							// keep whatever was parsed from the cached result
						}
						// Assigned even after a parse error, so a partly filled or empty map can
						// reach initHelpDoc.
						childMap = mapParam;
					}
					// Sent on both paths. An empty map simply leaves the list without an adapter.
					mHandler.sendEmptyMessage(0);
				} catch (JSONException e) {
					e.printStackTrace();
					// Only exceptions from the online service reach here. onLoadFailed moves the
					// UI work onto the handler's thread.
					onLoadFailed();
				} catch (IOException e) {
					e.printStackTrace();
					onLoadFailed();
				}
			}
		});
		thread.start();
	}

	private void onLoadFailed() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				stopProgressDialog();
				helpInfo.setVisibility(View.VISIBLE);
			}
		});
	}

	private void initHelpDoc() {
		// A null or empty map leaves the list unset, though the dialog has already been dismissed.
		if (childMap != null && childMap.size() != 0) {
			List<String> groupList = new ArrayList<String>();
			for (Map.Entry<String, List<HelpDocument>> entry : childMap.entrySet()) {
				// Groups with no documents are left out of groupList, while the full childMap is
				// still passed to the adapter.
				if (StrUtil.isNotEmpty(entry.getKey()) && entry.getValue() != null && entry.getValue().size() != 0) {
					groupList.add(entry.getKey());
				}
			}
			helpDocumentAdapter = new HelpDocumentAdapter(mContext, groupList, childMap);
			helpDocumentAdapter.setShowHelpDocListener(this);
			expandableListView.setAdapter(helpDocumentAdapter);
			// Right after setAdapter every group is collapsed, so this count is the number of
			// groups, and the loop expands each one.
			int count = expandableListView.getCount();
			for (int i = 0; i < count; i++) {
				expandableListView.expandGroup(i);
			}
		}
	}

	private void startProgressDialog(String msg) {
		// An existing dialog is reused, and the message is set only when a dialog is created.
		if (progressDialog == null) {
			progressDialog = DialogCommonLoading.createDialog(this);
			progressDialog.setMessage(msg);
		}
		progressDialog.show();
	}

	private void stopProgressDialog() {
		if (progressDialog != null) {
			// Nulling it makes the next startProgressDialog create a fresh dialog.
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	public void showHelpDoc(HelpDocument helpDoc) {
		Intent intent = new Intent(mActivity, NewsDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("htmlPath", helpDoc.getHtmlPath());
		bundle.putString("type", "helpDoc");
		intent.putExtras(bundle);
		startActivity(intent);
	}

}

/*
 * Fetches the help document list for an app type and groups it by parent name. The raw reply is
 * first saved under the key result in AppConfig's shared preferences and then parsed in two
 * passes. The first pass, over parentArry, creates an empty list for each distinct parent name.
 * The second, over dataArry, fills those lists with HelpDocument entries.
 */
package com.caltaren.mivsn.service;

import android.content.Context;

import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.model.HelpDocument;
import com.caltaren.mivsn.util.HttpUtil;
import com.caltaren.mivsn.util.StrUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/****
 * help documentService
 */
public class HelpDocumentService {
    //上下文
	private Context mcontext;
	
	/**
	 * 获取帮助列表的list
	 * 父节点名称到HelpDocument列表的LinkedHashMap
	 */
	public Map<String, List<HelpDocument>> getHelpDocList(String appType) throws JSONException,
			IOException {
		String jsonStr = "";

		//封装请求Json数据串
		JSONObject json = new JSONObject();
		json.put("method", "getHelpDocList");
		JSONObject parameters = new JSONObject();
		parameters.put("appType", appType);
		json.put("parameters", parameters);
        //调用方法，获取整个帮助列表
		jsonStr = HttpUtil.postRequest(json.toString());
		//将帮助列表存在SharedPreferences中
		AppConfig.getAppConfig(mcontext).setStrToSP("result", jsonStr);
		JSONObject jsonResult = null;
		// LinkedHashMap keeps the parents in the order they first appear in parentArry, which a
		// plain HashMap would not.
		Map<String, List<HelpDocument>> helpList = new LinkedHashMap<String, List<HelpDocument>>();
		if (StrUtil.isNotEmpty(jsonStr)) {
			jsonResult = new JSONObject(jsonStr);
			String status = jsonResult.getString("status");
			if (status.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)) {
				JSONArray parentArry  = jsonResult.getJSONArray("parentArry");
				
				//取所有的父亲节点，并添加到help集合并
				if(parentArry != null && parentArry.length() != 0){
					for(int i = 0,j = parentArry.length();i<j;i++){
						JSONObject parentObj =  parentArry.getJSONObject(i);
						if(parentObj != null){
							// Blank parent names are skipped, and a repeated name keeps its first
							// list, so a duplicate never wipes the entries collected for that
							// parent.
							if (StrUtil.isNotEmpty(parentObj.getString("parentName"))) {
								if (!helpList.containsKey(parentObj
										.getString("parentName"))) {
									List<HelpDocument> dataObjList = new ArrayList<HelpDocument>();
									helpList.put(parentObj.getString("parentName"),
											dataObjList);
								}
							}
						}
					}
				}
				
				// getJSONArray throws if dataArry is absent, even after parentArry was read.
				JSONArray dataArry = jsonResult.getJSONArray("dataArry");

				if (dataArry != null && dataArry.length() != 0) {
					for (int i = 0, j = dataArry.length(); i < j; i++) {
						//取dataObj
						JSONObject dataObj = dataArry.getJSONObject(i);
						if (dataObj != null)//如果dataObj不为空
						{
							// An entry whose parentName is not among the parents is built and then
							// dropped, so it never appears in the result.
							HelpDocument documentBean = new HelpDocument();
							documentBean.setTitle(dataObj.getString("title"));
							documentBean.setIssueTime(dataObj.getString("issueTime"));
							documentBean.setSeq(dataObj.getInt("seq"));
							documentBean.setHtmlPath(dataObj.getString("htmlPath"));
							//将数据插入到相应的帮助类列表中
							if (helpList.containsKey(dataObj
									.getString("parentName"))) {
								helpList.get(dataObj.getString("parentName")).add(
										documentBean);
							}
						}
					}
				}
			}
		}

		return helpList;
	}
}

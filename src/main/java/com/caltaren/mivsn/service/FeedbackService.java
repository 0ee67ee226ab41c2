/*
 * Talks to the server about user feedback. getFeedbackList reads the user id from AppConfig's
 * shared preferences through the static mContext, so mContext must be set before it runs. It then
 * posts getFeedbackList and maps each dataArry entry into a Feedback. getFeedbackinfo posts a new
 * feedback item and returns the raw reply unparsed.
 */
package com.caltaren.mivsn.service;

import android.content.Context;

import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.model.Feedback;
import com.caltaren.mivsn.util.HttpUtil;
import com.caltaren.mivsn.util.StrUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/****
 * 获取反馈列表Service
 */
public class FeedbackService {

	/**
	 * Static field assigned from outside this class and read by getFeedbackList; it stays null
	 * until some caller sets it.
	 */
	public static Context mContext;
	
	//获取反馈列表的list
	public List<Feedback> getFeedbackList() throws JSONException,
			 IOException {
		String userId =  AppConfig.getAppConfig(mContext).getStrFromSP("userId");
		String jsonStr = "";

		JSONObject json = new JSONObject();
		json.put("method", "getFeedbackList");
		JSONObject parameters = new JSONObject();
		parameters.put("appType", "0");
		// Each call sends appType 0 and an empty lastUpdateTime as fixed values.
		parameters.put("lastUpdateTime", "");
		parameters.put("userid", userId);
		
		json.put("parameters", parameters);
        //调用方法，获取整个反馈列表
		jsonStr = HttpUtil.postRequest(json.toString());
		JSONObject jsonResult = null;
		List<Feedback> feedbackList = new ArrayList<Feedback>();
		// An empty reply or a status other than success gives an empty list, never null. A reply
		// that is not JSON, or that lacks status, throws JSONException.
		if (StrUtil.isNotEmpty(jsonStr)) {
			jsonResult = new JSONObject(jsonStr);
			String status = jsonResult.getString("status");
			if (status.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)) {
				JSONArray dataArry = jsonResult.getJSONArray("dataArry");

				if (dataArry != null && dataArry.length() != 0) {
					for (int i = 0, j = dataArry.length(); i < j; i++) {
						// 取dataObj
						JSONObject dataObj = dataArry.getJSONObject(i);
						if (dataObj != null)// 如果dataObj不为空
						{
							// getString throws if any of these keys is missing, and that aborts
							// the whole call, not just this entry. Key case varies between keys,
							// for example Content1 and status.
							Feedback documentBean = new Feedback();
							documentBean.setTitle(dataObj
									.getString("title"));
							documentBean.setId(dataObj
									.getString("id"));
							documentBean.setFdate(dataObj
									.getString("fdate"));
							documentBean.setemail(dataObj
									.getString("email"));
							documentBean.setContent1(dataObj
									.getString("Content1"));
							documentBean.setPicpath(dataObj
									.getString("Picpath"));
							documentBean.setContent(dataObj
									.getString("Content"));
							documentBean.setCreatetime(dataObj
									.getString("Createtime"));
							documentBean.setStatus(dataObj
									.getString("status"));
							// 将数据添加到集合中
							feedbackList.add(documentBean);
						}
					}
				}
			}
		}

		return feedbackList;
	}
	
	//提交反馈信息
    public String getFeedbackinfo(String userId,String Title,String email,String content,String picpath) throws JSONException,
    							   IOException {
    	String jsonStr = "";

    	JSONObject json = new JSONObject();
    	json.put("method", "feedback");
    	JSONObject parameters = new JSONObject();
    	parameters.put("title", Title);
    	parameters.put("email", email);
    	// The keys are sent exactly as spelled here with mixed case (Content, picPath, userId),
    	// unlike the lowercase title and email.
    	parameters.put("Content", content);
    	parameters.put("userId", userId);
    	parameters.put("picPath", picpath);
    	
    	json.put("parameters", parameters);
         //调用方法，提交反馈信息到服务器端
    	jsonStr = HttpUtil.postRequest(json.toString());
	    return jsonStr;
	}
    
}

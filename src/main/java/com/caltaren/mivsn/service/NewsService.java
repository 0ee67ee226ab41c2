/*
 * Fetches one page of news. It builds a {"method","parameters"} JSON request, posts it through
 * HttpUtil.postRequest and turns each entry of the reply's dataArry into a News object. Network
 * errors surface as IOException and malformed replies as JSONException.
 */
package com.caltaren.mivsn.service;

import android.content.Context;

import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.model.News;
import com.caltaren.mivsn.util.HttpUtil;
import com.caltaren.mivsn.util.StrUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取资讯列表的 Service
 */
public class NewsService {

	private Context mContext;

	public NewsService(Context context) {
		this.mContext = context;
	}

	/**
	 * 按页获取资讯列表（页码从 0 开始）；无数据时返回空列表
	 */
	public List<News> getNewsList(int page) throws JSONException, IOException {
		// Request sent for page 2: {"method":"getNewsList","parameters":{"page":2}}.
		JSONObject json = new JSONObject();
		json.put("method", "getNewsList");
		JSONObject parameters = new JSONObject();
		parameters.put("page", page);
		json.put("parameters", parameters);
		String jsonStr = HttpUtil.postRequest(json.toString());
		ArrayList<News> newsList = new ArrayList<News>();
		// An empty reply gives an empty list rather than a parse error.
		if (StrUtil.isNotEmpty(jsonStr)) {
			JSONObject jsonResult = new JSONObject(jsonStr);
			// getString throws JSONException when "status" is missing, so a reply without it fails
			// the whole call.
			String status = jsonResult.getString("status");
			// Any status other than the success code also yields an empty list, so callers cannot
			// tell a failed call from an empty page.
			if (status.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)) {
				JSONArray dataArry = jsonResult.getJSONArray("dataArry");
				for (int i = 0, j = dataArry.length(); i < j; i++) {
					JSONObject dataObj = dataArry.getJSONObject(i);
					News news = new News();
					// Each of the three keys is required. One entry that lacks any of them aborts
					// the whole page with JSONException, and no partial list is returned.
					news.setTitle(dataObj.getString("title"));
					news.setIconPath(dataObj.getString("iconPath"));
					news.setHtmlPath(dataObj.getString("htmlPath"));
					newsList.add(news);
				}
			}
		}
		return newsList;
	}
}

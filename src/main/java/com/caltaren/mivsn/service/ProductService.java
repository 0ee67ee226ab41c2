/*
 * Fetches one page of shop products. It builds a {"method","parameters"} JSON request, posts it
 * through HttpUtil.postRequest and maps each dataArry entry of a successful reply to a Product.
 * Network failures throw IOException and bad replies throw JSONException.
 */
package com.caltaren.mivsn.service;

import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.model.Product;
import com.caltaren.mivsn.util.HttpUtil;
import com.caltaren.mivsn.util.StrUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取商城商品列表的 Service
 */
public class ProductService {

	/**
	 * 按页获取商品列表（页码从 0 开始）；无数据时返回空列表
	 */
	public List<Product> getProductList(int page) throws JSONException, IOException {
		JSONObject json = new JSONObject();
		json.put("method", "getProductList");
		JSONObject parameters = new JSONObject();
		// For page 0 the body is {"method":"getProductList","parameters":{"page":0}}.
		parameters.put("page", page);
		json.put("parameters", parameters);
		String jsonStr = HttpUtil.postRequest(json.toString());
		ArrayList<Product> productList = new ArrayList<Product>();
		// An empty reply returns the empty list created just above.
		if (StrUtil.isNotEmpty(jsonStr)) {
			JSONObject jsonResult = new JSONObject(jsonStr);
			String status = jsonResult.getString("status");
			// Any other status also leaves the list empty, the same result as a page with no
			// products.
			if (status.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)) {
				JSONArray dataArry = jsonResult.getJSONArray("dataArry");
				for (int i = 0, j = dataArry.length(); i < j; i++) {
					JSONObject dataObj = dataArry.getJSONObject(i);
					Product product = new Product();
					// Each of title, price, iconPath and urlPath must be present. One entry that
					// lacks any of them throws JSONException and discards the entries already
					// parsed.
					product.setTitle(dataObj.getString("title"));
					product.setPrice(dataObj.getString("price"));
					product.setIconPath(dataObj.getString("iconPath"));
					product.setUrlPath(dataObj.getString("urlPath"));
					productList.add(product);
				}
			}
		}
		return productList;
	}
}

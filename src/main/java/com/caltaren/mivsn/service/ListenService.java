/*
 * Reads and saves listening presets, each a set of mixer values: volumes, effect settings, seven
 * EQ gains, dodge and filter cutoffs. getListenList posts getlistening with pro_type and a
 * keyword, and turns each entry of dataList into a ListenEntity. getListenResult sends one
 * ListenEntity's values under the method listenadd and returns the reply text unparsed. Both
 * methods use the same key spellings, including dondge_en, except that only the reader handles
 * listenid.
 */
package com.caltaren.mivsn.service;

import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.entity.ListenEntity;
import com.caltaren.mivsn.util.HttpUtil;
import com.caltaren.mivsn.util.StrUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据关键字搜索热门列表
 */
public class ListenService {
	//用来保存获取的所有列表
	public ArrayList<ListenEntity> getListenList(String pro_type, String keyword) throws JSONException, IOException {

		String jsonStr = "";

		JSONObject json = new JSONObject();
		json.put("method", "getlistening");
		JSONObject parameters = new JSONObject();
		parameters.put("pro_type", pro_type);
		parameters.put("keyword", keyword);
		
		json.put("parameters", parameters);
        //调用方法，获取整个列表
		jsonStr = HttpUtil.postRequest(json.toString());
		JSONObject jsonResult = null;
		//保存音乐实体类
		ArrayList<ListenEntity> listenList = new ArrayList<ListenEntity>();
		// An empty reply or a non-success status gives an empty list, never null.
		if (StrUtil.isNotEmpty(jsonStr)) {
			jsonResult = new JSONObject(jsonStr);
			String status = jsonResult.getString("status");
			if (status.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)) {
				JSONArray listenArry = jsonResult.getJSONArray("dataList");

				// When the status is success, dataList must be present, because getJSONArray
				// throws if it is missing.
				if (listenArry != null && listenArry.length() != 0) {
					for (int i = 0, j = listenArry.length(); i < j; i++) {
						// 取listenObj
						JSONObject listenObj = listenArry.getJSONObject(i);
						if (listenObj != null)// 如果listenObj不为空
						{
							// Every entry must carry all of these keys. getInt and getString throw
							// on a missing key, and getInt also throws on a non-numeric value, so
							// the whole call fails and the entries already built are discarded.
							ListenEntity listen = new ListenEntity();
							// listenid is read here, but getListenResult sends none, so it only
							// comes from the server.
							listen.setlistenid(listenObj
									.getInt("listenid"));
							listen.setlistenname(listenObj
									.getString("listenname"));
							listen.setmonitorvol(listenObj
									.getInt("monitorvol"));
							listen.setmusicvol(listenObj
									.getInt("musicvol"));
							listen.seteffectvol(listenObj
										.getInt("effectvol"));
							listen.setlivevol(listenObj
									.getInt("livevol"));
							listen.seteffectstate(listenObj
									.getInt("effectstate"));
							listen.setaccompany(listenObj
									.getInt("accompany"));
							listen.setdondge_en(listenObj
									.getInt("dondge_en"));
							listen.setrecvol(listenObj
									.getInt("recvol"));
							listen.seteffectwet(listenObj
									.getInt("effectwet"));
							listen.seteffecttype(listenObj
									.getInt("effecttype"));
							listen.seteffectdelay(listenObj
									.getInt("effectdelay"));
							// Some setter names differ in case from their keys: effectswitch goes
							// to seteffectSwitch, tonecent to settoneCent and effectpitch to
							// seteffectPitch.
							listen.seteffectSwitch(listenObj
									.getInt("effectswitch"));
							listen.seteffecttone(listenObj
									.getInt("effecttone"));
							listen.settoneCent(listenObj
									.getInt("tonecent"));
							listen.seteffectPitch(listenObj
									.getInt("effectpitch"));
							listen.seteqswitch(listenObj
									.getInt("eqswitch"));
							listen.seteqgain1(listenObj
									.getInt("eqgain1"));
							listen.seteqgain2(listenObj
									.getInt("eqgain2"));
							listen.seteqgain3(listenObj
										.getInt("eqgain3"));
							listen.seteqgain4(listenObj
									.getInt("eqgain4"));
							listen.seteqgain5(listenObj
									.getInt("eqgain5"));
							listen.seteqgain6(listenObj
									.getInt("eqgain6"));
							listen.seteqgain7(listenObj
										.getInt("eqgain7"));
							listen.setdodgeThreshold(listenObj
									.getInt("dodgeThreshold"));
							listen.setdodgeSpeed(listenObj
									.getInt("dodgeSpeed"));
							listen.setdodgeLevel(listenObj
									.getInt("dodgeLevel"));
							listen.setlpfCutoff(listenObj
									.getInt("lpfCutoff"));
							listen.sethpfCutoff(listenObj
									.getInt("hpfCutoff"));
							//将数据添加到集合中
							listenList.add(listen);
						}
					}
				}
			}
		}

		return listenList;
	}
	
	/**
	 * 根据保存的参数来保存到历史列表中
	 */
	public String getListenResult(ListenEntity lEntity,String pro_type) throws JSONException, IOException {
		String jsonResultStr = "";
		JSONObject json = new JSONObject();
		json.put("method", "listenadd");
		JSONObject parameters = new JSONObject();
		// Values are sent as the getters return them. If a getter returns null, JSONObject.put
		// removes that key instead of sending a null value.
		parameters.put("listenname", lEntity.getlistename());
		parameters.put("monitorvol", lEntity.getmonitorvol());
		parameters.put("effectvol", lEntity.geteffectvol());
		parameters.put("musicvol", lEntity.getmusicvol());
		parameters.put("livevol", lEntity.getlivevol());
		parameters.put("effectstate", lEntity.geteffectstate());
		parameters.put("accompany", lEntity.getaccompany());
		parameters.put("dondge_en", lEntity.getdondge_en());
		parameters.put("recvol", lEntity.getrecvol());
		parameters.put("effectwet", lEntity.geteffectwet());
		parameters.put("effecttype", lEntity.geteffecttype());
		parameters.put("effectdelay", lEntity.geteffectdelay());
		parameters.put("effectswitch", lEntity.geteffectSwitch());
		parameters.put("effecttone", lEntity.geteffecttone());
		parameters.put("tonecent", lEntity.gettoneCent());
		parameters.put("effectpitch", lEntity.geteffectPitch());
		parameters.put("eqswitch", lEntity.geteqswitch());
		parameters.put("eqgain1", lEntity.geteqgain1());
		parameters.put("eqgain2", lEntity.geteqgain2());
		parameters.put("eqgain3", lEntity.geteqgain3());
		parameters.put("eqgain4", lEntity.geteqgain4());
		parameters.put("eqgain5", lEntity.geteqgain5());
		parameters.put("eqgain6", lEntity.geteqgain6());
		parameters.put("eqgain7", lEntity.geteqgain7());
		parameters.put("dodgeThreshold", lEntity.getdodgeThreshold());
		parameters.put("dodgeSpeed", lEntity.getdodgeSpeed());
		parameters.put("dodgeLevel", lEntity.getdodgeLevel());
		parameters.put("hpfCutoff", lEntity.gethpfCutoff());
		parameters.put("lpfCutoff", lEntity.getlpfCutoff());
		// pro_type comes from the argument, not from the entity, so the caller picks the pro_type
		// that the preset is saved under.
		parameters.put("pro_type", pro_type);
		json.put("parameters", parameters);
         //调用方法，保存到服务器端
		jsonResultStr = HttpUtil.postRequest(json.toString());
		// The reply is returned without a status check, so the caller must parse it and decide
		// whether the save succeeded.
		return jsonResultStr;
	
	
	}
}

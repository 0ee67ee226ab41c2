/*
 * Plain mutable holder for one request: a relative address, an ordered parameter map, an
 * encryption flag and the class to parse the reply into. It performs no validation, so any
 * reference field may be null and needEncrypting starts false.
 */
package com.lornera.elementlib.domain;

import java.util.LinkedHashMap;

/**
 * 请求对象：请求地址（接在 hostUrl 之后）、请求参数、是否加密、返回 JSON 解析成的类
 */
public class RequestBean {

	private String requestUrl;
	/**
	 * Raw LinkedHashMap keeps parameters in insertion order; its key and value types are not
	 * checked.
	 */
	private LinkedHashMap requestDataMap;
	private boolean needEncrypting;
	private Class parseClass;

	public RequestBean() {
	}

	/**
	 * Leaves needEncrypting at false; it must be set separately.
	 */
	public RequestBean(String requestUrl, LinkedHashMap requestDataMap, Class parseClass) {
		this.requestUrl = requestUrl;
		this.requestDataMap = requestDataMap;
		this.parseClass = parseClass;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public LinkedHashMap getRequestDataMap() {
		return requestDataMap;
	}

	public void setRequestDataMap(LinkedHashMap requestDataMap) {
		this.requestDataMap = requestDataMap;
	}

	public boolean isNeedEncrypting() {
		return needEncrypting;
	}

	public void setNeedEncrypting(boolean needEncrypting) {
		this.needEncrypting = needEncrypting;
	}

	public Class getParseClass() {
		return parseClass;
	}

	public void setParseClass(Class parseClass) {
		this.parseClass = parseClass;
	}
}

/*
 * Holds one feedback record as plain strings, set field by field. Only title, fdate, Content1 and
 * Content can be read back through getters; the other fields have setters but no getter in this
 * class.
 */
package com.caltaren.mivsn.model;

/**
 * 意见反馈
 */
public class Feedback {

	private String title;
	private String id;
	private String fdate;
	private String email;
	/**
	 * Content1 and Content are separate fields with their own setters and getters; nothing here
	 * copies one into the other.
	 */
	private String Content1;
	private String Picpath;
	private String Content;
	private String Createtime;
	private String status;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setFdate(String fdate) {
		this.fdate = fdate;
	}

	/**
	 * The setter keeps its lowercase e, so callers must use setemail exactly.
	 */
	public void setemail(String email) {
		this.email = email;
	}

	public void setContent1(String content1) {
		this.Content1 = content1;
	}

	public void setPicpath(String picpath) {
		this.Picpath = picpath;
	}

	public void setContent(String content) {
		this.Content = content;
	}

	public void setCreatetime(String createtime) {
		this.Createtime = createtime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	// read by FeedbackDetailActivity's list
	public String getTitle() {
		return title;
	}

	public String getFdate() {
		return fdate;
	}

	public String getContent1() {
		return Content1;
	}

	public String getContent() {
		return Content;
	}
}

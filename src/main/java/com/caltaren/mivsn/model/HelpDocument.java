/*
 * Plain holder of one help document entry. Title and htmlPath have getters and setters; issueTime
 * and seq can be set but are not read back here.
 */
package com.caltaren.mivsn.model;

/**
 * 帮助文档
 */
public class HelpDocument {

	// 标题
	private String title;
	// 发布时间
	private String issueTime;
	// 序号
	private int seq;
	// 文档页面地址
	private String htmlPath;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setIssueTime(String issueTime) {
		this.issueTime = issueTime;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getHtmlPath() {
		return htmlPath;
	}

	public void setHtmlPath(String htmlPath) {
		this.htmlPath = htmlPath;
	}
}

/*
 * Carries one news entry as NewsService.getNewsList fills it: the title, icon address and page
 * address, each copied unchanged from the server's JSON strings.
 */
package com.caltaren.mivsn.model;

/**
 * 新闻
 */
public class News extends BaseBean {

	private static final long serialVersionUID = 1L;

	// 标题
	private String title;
	// 图标地址
	private String iconPath;
	// 新闻页面地址
	private String htmlPath;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public String getHtmlPath() {
		return htmlPath;
	}

	public void setHtmlPath(String htmlPath) {
		this.htmlPath = htmlPath;
	}
}

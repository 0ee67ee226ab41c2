/*
 * Carries one shop product as ProductService.getProductList fills it: title, price, icon address
 * and link, all kept as the server's strings, so price is never parsed or checked as a number
 * here.
 */
package com.caltaren.mivsn.model;

/**
 * 商城商品
 */
public class Product extends BaseBean {

	private static final long serialVersionUID = 1L;

	// 标题
	private String title;
	// 价格
	private String price;
	// 图标地址
	private String iconPath;
	// 商品链接
	private String urlPath;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public String getUrlPath() {
		return urlPath;
	}

	public void setUrlPath(String urlPath) {
		this.urlPath = urlPath;
	}
}

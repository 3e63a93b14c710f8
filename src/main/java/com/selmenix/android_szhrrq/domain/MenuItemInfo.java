/*
 * Holds one menu entry: an int menu id, a display name and an int defaultIconId, with no behaviour
 * beyond access.
 */
package com.selmenix.android_szhrrq.domain;

/**
 * 菜单显示信息实体类
 */
public class MenuItemInfo {
	private int menuId;
	private String name;
	private int defaultIconId;

	public MenuItemInfo() {
		super();
	}

	/**
	 * Takes menuId first and defaultIconId last; both are ints, so swapping them still compiles.
	 */
	public MenuItemInfo(int menuId, String name, int defaultIconId) {
		super();
		this.menuId = menuId;
		this.name = name;
		this.defaultIconId = defaultIconId;
	}

	public int getDefaultIconId() {
		return defaultIconId;
	}

	public int getMenuId() {
		return menuId;
	}

	public String getName() {
		return name;
	}

	public void setDefaultIconId(int defaultIconId) {
		this.defaultIconId = defaultIconId;
	}

	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "MenuItemInfo [menuId=" + menuId + ", name=" + name
				+ ", defaultIconId=" + defaultIconId + "]";
	}

}

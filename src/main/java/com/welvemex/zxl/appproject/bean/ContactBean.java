/*
 * Carries one contact's name, number and sort key, plus an id set after insertion. Because it is
 * Serializable it can travel in a Bundle, as in AddGestureFragment's contact-update broadcast.
 */
package com.welvemex.zxl.appproject.bean;

import java.io.Serializable;

/**联系人实体类
 */
public final class ContactBean implements Serializable{
	
	private int id;
	
	private String name;
	
	private String number;
	
	private String sortKey;//获取用户姓名拼音首字母
	
	
	public final String getNumber() {
		return number;
	}
	public final void setNumber(String phoneNumber) {
		this.number = phoneNumber;
	}
	public final String getName() {
		return name;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final String getSortKey() {
		return sortKey;
	}
	public final void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
	
	public final void setId(int id) {
		this.id = id;
	}
	
}

/*
 * Extends BaseBean with a single CustomerAccount held in data.
 */
package com.landaren.taltavia.bean;

public class AccountBean extends BaseBean {

	private CustomerAccount data;

	public CustomerAccount getData() {
		return data;
	}

	public void setData(CustomerAccount data) {
		this.data = data;
	}
	
}

/*
 * Stand-in for the Baidu Location SDK's BDLocation (the SDK can't be had here): a fix's address
 * (province, city, district), as LocationClient makes it. A part not known is null.
 */
package com.baidu.location;

public class BDLocation {

	private String province;
	private String city;
	private String district;

	BDLocation(String province, String city, String district) {
		this.province = province;
		this.city = city;
		this.district = district;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}
}

/*
 * Stand-in for the Baidu Location SDK's BDLocation (the SDK can't be had here): a fix's address
 * (province, city, district) and its coordinates, as LocationClient makes it. A part not known is
 * null.
 */
package com.baidu.location;

public class BDLocation {

	private String province;
	private String city;
	private String district;
	private double latitude;
	private double longitude;

	BDLocation(String province, String city, String district, double latitude, double longitude) {
		this.province = province;
		this.city = city;
		this.district = district;
		this.latitude = latitude;
		this.longitude = longitude;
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

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}

/*
 * Stand-in for the Baidu Location SDK's LocationClientOption (the SDK can't be had here): the
 * options of a LocationClient. Only the address type changes what the stand-in gives (an
 * address only with "all"); the rest is kept as set.
 */
package com.baidu.location;

public class LocationClientOption {

	boolean openGps;
	String coorType = "gcj02";
	int scanSpan;
	String addrType = "noaddr";
	String prodName;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}
}

/*
 * Stand-in for the Baidu Location SDK's BDLocationListener (the SDK can't be had here): it gets
 * each fix of a LocationClient.
 */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}

/*
 * Keeps one Baidu location fix for the process and shares it with callers. initLocation stores a
 * listener and replays a cached fix at once when one exists; otherwise it starts a LocationClient
 * unless a request is already running. The listener caches the first result that names a province,
 * city or district, stops the client after every result and passes the result on. getDistance
 * measures from the cached coordinates.
 */
package com.pellevo.utile;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationUtile {

    private LocationClient mLocationClient;

    /**
     * isLocationStart stops a second client from being started while one runs. isLocationComplete
     * is never reset once true, so later calls only replay the cached fix.
     */
    private boolean isLocationStart;
    private boolean isLocationComplete;


    public interface OnLocation {
        void locationComplete(boolean allCity, BDLocation location);
    }

    private OnLocation onLocation;
    private BDLocation bdLocation;


    private static LocationUtile locationUtile;

    public static LocationUtile getInstance() {
        if (locationUtile == null) {
            locationUtile = new LocationUtile();
        }
        return locationUtile;
    }


    private double mlatitude;
    private double mLongtitute;

    /**
     * Returns metres from the cached fix; before any fix the origin is latitude 0, longitude 0.
     */
    public double getDistance(double latitude, double longitude) {
        float[] results = new float[1];
        Location.distanceBetween(mlatitude, mLongtitute, latitude, longitude, results);
        double distance = results[0];
        return distance;
    }

    public void initLocation(Context context, OnLocation onLocation) {

        // Replaced by every caller that passes a listener; a null (the callers that only want the
        // fix cached) leaves a pending listener in place. Only the latest listener receives the
        // pending result.
        if (onLocation != null) this.onLocation = onLocation;

        if (isLocationComplete && bdLocation != null && onLocation != null) {
            onLocation.locationComplete(true, bdLocation);
        }

        if (!isLocationComplete && !isLocationStart) {
            isLocationStart = true;
            mLocationClient = new LocationClient(context); //声明LocationClient类
            mLocationClient.registerLocationListener(new LocationListener()); //注册监听函数

            LocationClientOption option = new LocationClientOption();

            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            // Requests repeat every 10000 ms, but the listener stops the client after its first
            // result, so each start yields one fix.
            option.setScanSpan(10000);

            option.setAddrType("all");
            option.setProdName("通过GPS定位我当前的位置");

            mLocationClient.setLocOption(option);

            mLocationClient.start();//开始定位
        }
    }

    public class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            // A result naming no province, city or district is still delivered but not cached.
            // Because isLocationStart is cleared, the next initLocation starts a new request.
            if (!TextUtils.isEmpty(province) || !TextUtils.isEmpty(city) || !TextUtils.isEmpty(district)) {
                bdLocation = location;
                mlatitude = location.getLatitude();
                mLongtitute = location.getLongitude();
                isLocationComplete = true;
            }
            isLocationStart = false;
            mLocationClient.stop();

            if (onLocation != null) {
                onLocation.locationComplete(true, location);
            }
        }

        /**
         * POI results are passed on with allCity false and are never cached.
         */
        public void onReceivePoi(BDLocation location) {
            if (onLocation != null) {
                onLocation.locationComplete(false, location);
            }
        }
    }
}

/*
 * Watches connectivity broadcasts and acts only when the Wi-Fi or mobile state differs from the
 * last one seen; it then asks LocationUtile for a fresh fix and refreshes the network type in
 * ClientInfo. The last seen states are kept in static fields, so they outlive each receiver
 * instance for the life of the process.
 */
package com.pellevo.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.constants.ClientInfo;
import com.pellevo.utile.LocationUtile;

/**
 * 网络状态监听回调
 */
public class NetStateReceiver extends BroadcastReceiver {

    /**
     * Starting as UNKNOWN means the first broadcast triggers a refresh unless both networks report
     * UNKNOWN.
     */
    private static NetworkInfo.State currentWifi = NetworkInfo.State.UNKNOWN;
    private static NetworkInfo.State currentMobile = NetworkInfo.State.UNKNOWN;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info;
        info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A network type with no NetworkInfo counts as DISCONNECTED, so a device without that
        // radio compares as a stable state.
        NetworkInfo.State wifi = NetworkInfo.State.DISCONNECTED;
        if (info != null) {
            wifi = info.getState();
        }
        info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobile = NetworkInfo.State.DISCONNECTED;
        if (info != null) {
            mobile = info.getState();
        }

        if (currentWifi != wifi || currentMobile != mobile) {
            currentWifi = wifi;
            currentMobile = mobile;

            // Passing null only asks for a fix to cache; a listener set earlier stays.
            LocationUtile.getInstance().initLocation(context, null);

            ClientInfo.getInstance().resetNetWorkType(context);//获取当前网络信息
        }
    }

}

/*
 * Dispatches push broadcasts by their integer "action" extra. Action 10001 carries a JSON payload
 * that is parsed into a BasePushResult and handed to NotificationManage. Action 10002 carries the
 * push client ID, which goes to the application for upload. Any other action is ignored, including
 * a missing one, which reads as 0.
 */
package com.pellevo.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.common.utile.JSONUtile;
import com.pellevo.MainApplication;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.utile.NotificationManage;

public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		switch (bundle.getInt("action")) {

        case 10001:
            // 推送消息数据
            byte[] payload = bundle.getByteArray("payload");
            if (payload != null) {
                // The bytes are decoded with the platform default charset before JSON parsing.
                String data = new String(payload);
                BasePushResult result = (BasePushResult) JSONUtile.json2Obj(data, BasePushResult.class);
                NotificationManage.disposeData(result);
            }
            break;
        case 10002:
            // 获取到推送客户端ID
            String cid = bundle.getString("clientid");
            MainApplication application = (MainApplication) context.getApplicationContext();
            application.uploadingPushId(cid);

            break;
		}
	}

}

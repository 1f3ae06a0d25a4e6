package com.common.net;

import com.common.net.able.Request;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Executes one request on a pool thread and hands the reply body to the listener.
 */
public class NetSourceTask<V extends Request<?>> implements Runnable {

	private static final int TIMEOUT = 20000;

	public interface OnReslutListener {
		void onSucess(byte[] data);

		void onFailed();
	}

	private OnReslutListener listener;
	private V request;

	public NetSourceTask(OnReslutListener listener, V request) {
		this.listener = listener;
		this.request = request;
	}

	@Override
	public void run() {
		HttpUriRequest httpRequest = request == null ? null : request.getRequest();
		if (httpRequest == null) {
			listener.onFailed();
			return;
		}
		RequestConfig config = RequestConfig.custom().setConnectTimeout(TIMEOUT).setSocketTimeout(TIMEOUT).build();
		byte[] body = null;
		try (CloseableHttpClient client = HttpClients.custom().setDefaultRequestConfig(config).build()) {
			HttpResponse response = client.execute(httpRequest);
			if (response.getStatusLine().getStatusCode() == 200 && response.getEntity() != null) {
				body = EntityUtils.toByteArray(response.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (body != null) {
			listener.onSucess(body);
		} else {
			listener.onFailed();
		}
	}
}

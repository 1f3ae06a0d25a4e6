package com.pellevo.appNet.uploading;

import com.common.constants.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 上传文件: POSTs the file's bytes to Constants.SEARVICE_API
 * (?type=T&service=S&token=K&name=FILE). The reply text (an ImageBean: filePath) goes to the
 * listener on success; any failure or non-200 status calls onFailed. Runs on the request pool.
 */
public class UploadingTask implements Runnable {

	public static final String UPLODING_7N_IMAGE = "appuploadimage";
	public static final String UPLODING_7N_VOIC = "appuploadvoice";

	private String path;
	private File file;
	private String type;
	private String service;
	private OnReslutListener listener;

	public UploadingTask(String path, File file, String type, String service, OnReslutListener listener) {
		this.path = path;
		this.file = file;
		this.type = type;
		this.service = service;
		this.listener = listener;
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		try {
			String token = Constants.getToken();
			String url = Constants.SEARVICE_API + "?type=" + enc(type) + "&service=" + enc(service)
					+ "&token=" + enc(token == null ? "" : token) + "&name=" + enc(file.getName());
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			conn.setFixedLengthStreamingMode(file.length());
			OutputStream out = conn.getOutputStream();
			InputStream in = new FileInputStream(file);
			try {
				copy(in, out);
			} finally {
				in.close();
				out.close();
			}
			if (conn.getResponseCode() != 200) {
				listener.onFailed(path);
				return;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream reply = conn.getInputStream();
			try {
				copy(reply, body);
			} finally {
				reply.close();
			}
			listener.onSucess(path, body.toString("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			listener.onFailed(path);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String enc(String s) throws Exception {
		return URLEncoder.encode(s == null ? "" : s, "UTF-8");
	}

	private static void copy(InputStream in, OutputStream out) throws Exception {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
	}

	public interface OnReslutListener {
		void onSucess(String path, String body);

		void onFailed(String path);
	}
}

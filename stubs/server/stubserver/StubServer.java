/*
 * Stand-in for the app's backend, which can't be had: a small working server of our own. Every app
 * request is an HTTP POST of a JSON bean to <base>/app, dispatched on its "service" field to the
 * services that the *Services classes register; they answer from the Store, seeded from seed.json and
 * changed by the requests. Uploads go to <base>/api, stored files come back by GET <base>/files/NAME.
 * Run on its own: java ... stubserver.StubServer [port] (default 8004).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.codehaus.jackson.map.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

	public interface Service {
		Object handle(Call c) throws Exception;
	}

	static final ObjectMapper JSON = new ObjectMapper();
	public final Store store;
	private final HttpServer http;
	private final Map<String, Service> services = new HashMap<>();

	private StubServer(HttpServer http) throws IOException {
		this.http = http;
		store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
		http.createContext("/app", this::app);
		http.createContext("/api", this::upload);
		http.createContext("/files/", this::file);
		http.setExecutor(Executors.newFixedThreadPool(4));
		HomeServices.register(this);
		AccountServices.register(this);
		BookingServices.register(this);
		DoctorServices.register(this);
		CommunityServices.register(this);
		HealthServices.register(this);
	}

	/** Starts on the port (0: a free one) of 127.0.0.1, with the seed data. */
	public static StubServer start(int port) throws IOException {
		StubServer s = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
		s.http.start();
		return s;
	}

	public void on(String service, Service s) {
		services.put(service, s);
	}

	public String appUrl() {
		return store.base + "/app";
	}

	public String apiUrl() {
		return store.base + "/api";
	}

	public void stop() {
		http.stop(0);
	}

	private void app(HttpExchange ex) throws IOException {
		Map<String, Object> reply;
		try {
			@SuppressWarnings("unchecked")
			Map<String, Object> body = JSON.readValue(read(ex.getRequestBody()), LinkedHashMap.class);
			Call c = new Call(body, store);
			Service s = services.get(c.str("service"));
			try {
				synchronized (store) {
					reply = s == null ? c.error("404", "unknown service " + c.str("service")) : toMap(s.handle(c));
				}
			} catch (Call.Refused r) {
				reply = c.error(r.code, r.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
			return;
		}
		send(ex, 200, "application/json; charset=UTF-8", JSON.writeValueAsBytes(reply));
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> toMap(Object o) {
		return o instanceof Map ? (Map<String, Object>) o : JSON.convertValue(o, LinkedHashMap.class);
	}

	private void upload(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		byte[] data = read(ex.getRequestBody());
		Map<String, Object> reply;
		synchronized (store) {
			if (data.length == 0 || q.get("type") == null) {
				reply = Call.map("code", "1", "msg", "no file", "filePath", "");
			} else {
				String name = q.getOrDefault("name", "file");
				reply = Call.map("code", "0", "msg", "", "filePath", store.saveFile(name, data));
			}
		}
		send(ex, 200, "application/json; charset=UTF-8", JSON.writeValueAsBytes(reply));
	}

	private void file(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring("/files/".length());
		byte[] data;
		synchronized (store) {
			data = store.file(name);
		}
		if (data == null) {
			send(ex, 404, "text/plain", new byte[0]);
		} else {
			send(ex, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", data);
		}
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> q = new HashMap<>();
		if (raw != null) {
			for (String kv : raw.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0) {
					q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
				}
			}
		}
		return q;
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws Exception {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8004);
		System.out.println("stand-in server: " + s.appUrl() + " (uploads " + s.apiUrl() + ")");
	}
}

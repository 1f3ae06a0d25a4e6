/*
 * The server stand-in's state: tables of JSON-like rows seeded from seed.json, tokens and stored files.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class Store {

	public final String base;
	private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
	private final Map<String, Map<String, Object>> tokens = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();

	@SuppressWarnings("unchecked")
	Store(String base) throws IOException {
		this.base = base;
		try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
			String text = new String(in.readAllBytes(), "UTF-8").replace("${base}", base);
			Map<String, Object> seed = StubServer.JSON.readValue(text, LinkedHashMap.class);
			for (Map.Entry<String, Object> e : seed.entrySet()) {
				tables.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
			}
		}
	}

	public List<Map<String, Object>> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	public Map<String, Object> find(String table, String field, Object value) {
		for (Map<String, Object> row : table(table)) {
			if (String.valueOf(row.get(field)).equals(String.valueOf(value))) {
				return row;
			}
		}
		return null;
	}

	public List<Map<String, Object>> where(String table, String field, Object value) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> row : table(table)) {
			if (String.valueOf(row.get(field)).equals(String.valueOf(value))) {
				rows.add(row);
			}
		}
		return rows;
	}

	public Long nextId(String table, String idField) {
		long max = 0;
		for (Map<String, Object> row : table(table)) {
			Object id = row.get(idField);
			if (id != null && String.valueOf(id).matches("\\d+")) {
				max = Math.max(max, Long.parseLong(String.valueOf(id)));
			}
		}
		return max + 1;
	}

	public String issueToken(Map<String, Object> user) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, user);
		return token;
	}

	public Map<String, Object> userOf(String token) {
		return token == null ? null : tokens.get(token);
	}

	/** Keeps the file and gives the address it is served at. */
	public String saveFile(String name, byte[] data) {
		String stored = (files.size() + 1) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
		files.put(stored, data);
		return base + "/files/" + stored;
	}

	/** A stored file; a .png never uploaded is a plain one-colour picture (seed art). */
	byte[] file(String name) throws IOException {
		byte[] data = files.get(name);
		if (data == null && name.endsWith(".png")) {
			data = png(0x40000000 | (name.hashCode() & 0x7f7f7f));
		}
		return data;
	}

	private static byte[] png(int rgb) throws IOException {
		int w = 64, h = 32;
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
			for (int y = 0; y < h; y++) {
				z.write(0);
				for (int x = 0; x < w; x++) {
					z.write(rgb >> 16 & 0xff);
					z.write(rgb >> 8 & 0xff);
					z.write(rgb & 0xff);
				}
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(out);
		d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
		DataOutputStream i = new DataOutputStream(ihdr);
		i.writeInt(w);
		i.writeInt(h);
		i.write(new byte[] {8, 2, 0, 0, 0});
		chunk(d, "IHDR", ihdr.toByteArray());
		chunk(d, "IDAT", raw.toByteArray());
		chunk(d, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes("US-ASCII"));
		crc.update(data);
		d.writeInt(data.length);
		d.write(type.getBytes("US-ASCII"));
		d.write(data);
		d.writeInt((int) crc.getValue());
	}
}

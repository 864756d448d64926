/* Stand-in for the app's backend (outside server that can't be had): GET /media/... with small generated bodies - silent MP3 for tracks, a tiny PNG for pictures, a short HTML page. */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The seeds name media by path (/media/...). Nothing is stored: the body is made from the path.
 * An UpYun-style thumbnail suffix ("!s1") is ignored. MP3 answers honour a byte Range (206).
 */
final class Media {

	private final Map<String, byte[]> cache = new HashMap<String, byte[]>();

	void serve(HttpExchange ex, String rawPath) throws IOException {
		String path = StandInServer.decode(rawPath);
		int bang = path.indexOf('!');
		if (bang >= 0) {
			path = path.substring(0, bang);
		}
		String lower = path.toLowerCase();
		String type;
		byte[] body;
		synchronized (cache) {
			if (lower.endsWith(".mp3")) {
				type = "audio/mpeg";
				body = cached("mp3", Media::silentMp3);
			} else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")) {
				type = "image/png";
				final String p = path;
				body = cached(path, () -> png(p));
			} else if (lower.endsWith(".html") || lower.endsWith(".htm")) {
				type = "text/html;charset=UTF-8";
				body = ("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>NetSports</title></head>"
						+ "<body><h1>NetSports</h1><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
			} else {
				StandInServer.send(ex, 404, StandInServer.fail(404, "no such media: " + path));
				return;
			}
		}
		int from = 0;
		int to = body.length - 1;
		int status = 200;
		String range = ex.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=") && type.startsWith("audio/")) {
			String[] fromTo = range.substring(6).split("-", 2);
			try {
				if (!fromTo[0].isEmpty()) {
					from = Integer.parseInt(fromTo[0].trim());
					if (fromTo.length > 1 && !fromTo[1].trim().isEmpty()) {
						to = Math.min(to, Integer.parseInt(fromTo[1].trim()));
					}
				} else if (fromTo.length > 1) {
					from = Math.max(0, body.length - Integer.parseInt(fromTo[1].trim()));
				}
			} catch (NumberFormatException e) {
				from = 0;
			}
			if (from > to || from >= body.length) {
				ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
				ex.sendResponseHeaders(416, -1);
				return;
			}
			status = 206;
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
		}
		int len = to - from + 1;
		ex.getResponseHeaders().set("Content-Type", type);
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
			ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
			ex.sendResponseHeaders(status, -1);
			return;
		}
		ex.sendResponseHeaders(status, len);
		OutputStream out = ex.getResponseBody();
		out.write(body, from, len);
		out.close();
	}

	private interface Maker {
		byte[] make() throws IOException;
	}

	private byte[] cached(String key, Maker maker) throws IOException {
		byte[] b = cache.get(key);
		if (b == null) {
			b = maker.make();
			cache.put(key, b);
		}
		return b;
	}

	/** About 2 s of silence: MPEG-1 Layer III frames, 128 kbit/s, 44.1 kHz, mono, all-zero side info. */
	static byte[] silentMp3() {
		int frameLen = 144 * 128000 / 44100;
		int frames = 77;
		byte[] b = new byte[frameLen * frames];
		for (int f = 0; f < frames; f++) {
			int o = f * frameLen;
			b[o] = (byte) 0xFF;
			b[o + 1] = (byte) 0xFB;
			b[o + 2] = (byte) 0x90;
			b[o + 3] = (byte) 0xC0;
		}
		return b;
	}

	/**
	 * An 8x8 PNG in one colour taken from the path, so different pictures differ; dark enough for
	 * the white text that some screens lay over pictures.
	 */
	static byte[] png(String path) throws IOException {
		int h = path.hashCode();
		byte r = (byte) (0x20 | (h & 0x5f));
		byte g = (byte) (0x20 | ((h >> 8) & 0x5f));
		byte b = (byte) (0x20 | ((h >> 16) & 0x5f));
		byte[] raw = new byte[8 * (1 + 8 * 3)];
		for (int y = 0; y < 8; y++) {
			int o = y * 25;
			raw[o] = 0;
			for (int x = 0; x < 8; x++) {
				raw[o + 1 + x * 3] = r;
				raw[o + 2 + x * 3] = g;
				raw[o + 3 + x * 3] = b;
			}
		}
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		DeflaterOutputStream dz = new DeflaterOutputStream(z);
		dz.write(raw);
		dz.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A });
		chunk(out, "IHDR", new byte[] { 0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0 });
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		d.writeInt(data.length);
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		d.write(t);
		d.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt((int) crc.getValue());
		d.flush();
	}
}

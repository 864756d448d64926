/* Stand-in for the app's backend (outside server that can't be had): a small working HTTP server on 127.0.0.1 answering the app's /api/rest/ paths with JSON computed from the seed files and an in-memory Store. */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server: routes (method + path under /api/rest/, with {param} segments), seed loading,
 * JSON helpers, GET /media/... and the hooks that tests use.
 * Every request is handled while holding the Store's lock, so the areas need no locking of their own.
 */
public class StandInServer {

	public static final int DEFAULT_PORT = 18080;
	static final String API = "/api/rest/";
	static final long DAY = 24L * 60 * 60 * 1000;

	private static final Map<Integer, StandInServer> RUNNING = new HashMap<Integer, StandInServer>();
	static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

	final int port;
	final Store store = new Store();
	private final HttpServer http;
	private final ExecutorService pool;
	private final List<Route> routes = new ArrayList<Route>();
	private final Map<String, JsonObject> seeds = new HashMap<String, JsonObject>();
	private final Media media = new Media();

	/** A route's work: read the request, answer a JSON object (sent with HTTP 200). */
	interface Handler {
		JsonObject handle(Req r);
	}

	/** Thrown by a handler for a request it refuses; answered with HTTP 200 and {"code","message"}. */
	static final class Refusal extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int code;

		Refusal(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	private static final class Route {
		final String method;
		final String[] parts;
		final Handler handler;

		Route(String method, String pattern, Handler handler) {
			this.method = method;
			this.parts = pattern.split("/", -1);
			this.handler = handler;
		}

		/** The path parameters when the segments fit this route, else null. */
		Map<String, String> match(String method, String[] segs) {
			if (!this.method.equals(method) || segs.length != parts.length) {
				return null;
			}
			Map<String, String> params = new LinkedHashMap<String, String>();
			for (int i = 0; i < parts.length; i++) {
				String p = parts[i];
				if (p.startsWith("{") && p.endsWith("}")) {
					params.put(p.substring(1, p.length() - 1), decode(segs[i]));
				} else if (!p.equals(segs[i])) {
					return null;
				}
			}
			return params;
		}
	}

	/** One request: its path parameters and its JSON body (an empty object for GET). */
	static final class Req {
		final String method;
		final String path;
		final Map<String, String> params;
		final JsonObject body;

		Req(String method, String path, Map<String, String> params, JsonObject body) {
			this.method = method;
			this.path = path;
			this.params = params;
			this.body = body;
		}

		String param(String name) {
			String v = params.get(name);
			return v == null ? "" : v;
		}

		int intParam(String name) {
			try {
				return Integer.parseInt(param(name).trim());
			} catch (NumberFormatException e) {
				throw new Refusal(400, "参数错误: " + name + "=" + param(name));
			}
		}

		double doubleParam(String name) {
			try {
				return Double.parseDouble(param(name).trim());
			} catch (NumberFormatException e) {
				throw new Refusal(400, "参数错误: " + name + "=" + param(name));
			}
		}

		/** A body value as text; null when absent or JSON null. */
		String str(String key) {
			JsonElement e = body.get(key);
			if (e == null || e.isJsonNull()) {
				return null;
			}
			return e.isJsonPrimitive() ? e.getAsString() : e.toString();
		}

		/** A body value as a whole number: a JSON number or a text of digits; absent gives dflt. */
		int intOr(String key, int dflt) {
			String v = str(key);
			if (v == null) {
				return dflt;
			}
			try {
				return (int) Math.round(Double.parseDouble(v.trim()));
			} catch (NumberFormatException e) {
				throw new Refusal(400, "参数错误: " + key + "=" + v);
			}
		}

		int requiredInt(String key) {
			if (str(key) == null) {
				throw new Refusal(400, "缺少参数: " + key);
			}
			return intOr(key, 0);
		}
	}

	private StandInServer(int port) throws IOException {
		this.port = port;
		this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		this.pool = Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "stand-in-server-" + port);
			t.setDaemon(true);
			return t;
		});
		AccountApi.register(this);
		VenueApi.register(this);
		SearchApi.register(this);
		TrainingApi.register(this);
		MusicApi.register(this);
		CardApi.register(this);
		PersonApi.register(this);
		http.createContext("/", this::serve);
		http.setExecutor(pool);
	}

	/** Starts a server on 127.0.0.1:port, or returns the one already running there. */
	public static synchronized StandInServer start(int port) {
		StandInServer s = RUNNING.get(port);
		if (s != null) {
			return s;
		}
		try {
			s = new StandInServer(port);
		} catch (IOException e) {
			throw new IllegalStateException("cannot listen on 127.0.0.1:" + port + ": " + e, e);
		}
		s.http.start();
		RUNNING.put(port, s);
		return s;
	}

	public void stop() {
		synchronized (StandInServer.class) {
			if (RUNNING.get(port) == this) {
				RUNNING.remove(port);
			}
		}
		http.stop(0);
		pool.shutdownNow();
	}

	/** http://127.0.0.1:PORT, the base of this server's own URLs (media, html). */
	public String baseUrl() {
		return "http://127.0.0.1:" + port;
	}

	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		start(port);
		System.out.println("stand-in server on http://127.0.0.1:" + port);
	}

	// ---- test hooks ----

	/** The last SMS code made for this phone (also printed as "SMS to PHONE: CODE"); null if none. */
	public String lastCode(String phone) {
		synchronized (store) {
			Store.SmsCode c = store.codes.get(phone);
			return c == null ? null : c.code;
		}
	}

	/** Gives the user a paid card of that grade (1 = A ... 3 = C), valid for the grade's year card cycle from now. */
	public void grantCard(int userId, int cardGrade, String cardPrice) {
		synchronized (store) {
			CardApi.grant(this, userId, cardGrade, cardPrice);
		}
	}

	/** What GET html/getHtml answers: the page's URL and whether the app should open it. */
	public void setHtml(String url, boolean open) {
		synchronized (store) {
			store.htmlUrl = url;
			store.htmlOpen = open;
		}
	}

	/** The feedback texts this user sent, oldest first. */
	public List<String> feedback(int userId) {
		synchronized (store) {
			List<String> l = store.feedback.get(userId);
			return l == null ? new ArrayList<String>() : new ArrayList<String>(l);
		}
	}

	/** Moves the server's clock forward (e.g. past the 5-minute life of an SMS code). */
	public void advanceClock(long millis) {
		synchronized (store) {
			store.clockOffset += millis;
		}
	}

	/** The user id for a phone, or -1 if no such user. */
	public int userIdByPhone(String phone) {
		synchronized (store) {
			Store.User u = store.usersByPhone.get(phone);
			return u == null ? -1 : u.id;
		}
	}

	long now() {
		return System.currentTimeMillis() + store.clockOffset;
	}

	// ---- routing ----

	void route(String method, String pattern, Handler h) {
		routes.add(new Route(method, pattern, h));
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String method = ex.getRequestMethod().toUpperCase();
			String raw = ex.getRequestURI().getRawPath();
			if (raw.startsWith("/media/") && ("GET".equals(method) || "HEAD".equals(method))) {
				media.serve(ex, raw);
				return;
			}
			String rest = null;
			if (raw.startsWith(API)) {
				rest = raw.substring(API.length());
			}
			if (rest != null && rest.endsWith("/")) {
				rest = rest.substring(0, rest.length() - 1);
			}
			if (rest != null) {
				String[] segs = rest.split("/", -1);
				for (Route route : routes) {
					Map<String, String> params = route.match(method, segs);
					if (params != null) {
						answer(ex, route, method, rest, params);
						return;
					}
				}
			}
			send(ex, 404, fail(404, "no such path: " + method + " " + raw));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, fail(500, "server error: " + e));
		} finally {
			ex.close();
		}
	}

	private void answer(HttpExchange ex, Route route, String method, String rest, Map<String, String> params)
			throws IOException {
		JsonObject reply;
		try {
			JsonObject body = readBody(ex);
			Req req = new Req(method, rest, params, body);
			synchronized (store) {
				reply = route.handler.handle(req);
			}
		} catch (Refusal r) {
			reply = fail(r.code, r.getMessage());
		}
		send(ex, 200, reply);
	}

	private static JsonObject readBody(HttpExchange ex) throws IOException {
		String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
		if (text.isEmpty()) {
			return new JsonObject();
		}
		try {
			JsonElement e = JsonParser.parseString(text);
			if (e.isJsonObject()) {
				return e.getAsJsonObject();
			}
		} catch (RuntimeException e) {
			// falls through to the refusal below
		}
		throw new Refusal(400, "请求体不是JSON对象");
	}

	static void send(HttpExchange ex, int status, JsonObject reply) throws IOException {
		byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(status, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	static String decode(String seg) {
		try {
			return URLDecoder.decode(seg, "UTF-8");
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			return seg;
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		int n;
		while ((n = in.read(b)) > 0) {
			buf.write(b, 0, n);
		}
		return buf.toByteArray();
	}

	// ---- seeds ----

	/** Seed file NAME.json: from the classpath as /server/seed/NAME.json, else stubs/server/seed/NAME.json under the working directory. */
	JsonObject seed(String name) {
		JsonObject o = seeds.get(name);
		if (o != null) {
			return o;
		}
		try {
			InputStream in = StandInServer.class.getResourceAsStream("/server/seed/" + name + ".json");
			if (in == null) {
				File f = new File("stubs/server/seed/" + name + ".json");
				if (!f.isFile()) {
					throw new IllegalStateException("seed " + name + ".json not found on the classpath (/server/seed/) nor at "
							+ f.getAbsolutePath());
				}
				in = new FileInputStream(f);
			}
			try {
				o = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("cannot read seed " + name + ".json: " + e, e);
		}
		seeds.put(name, o);
		return o;
	}

	/** The objects of one array of a seed file. */
	List<JsonObject> seedList(String name, String key) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		JsonArray a = seed(name).getAsJsonArray(key);
		if (a != null) {
			for (JsonElement e : a) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	/** The object of a seed array whose "id" is id, or null. */
	JsonObject seedById(String name, String key, int id) {
		for (JsonObject o : seedList(name, key)) {
			if (num(o, "id") == id) {
				return o;
			}
		}
		return null;
	}

	// ---- JSON helpers ----

	/** {"code":200,"message":message} */
	static JsonObject ok(String message) {
		return obj("code", 200, "message", message);
	}

	/** A 200 reply of a query, with its data. */
	static JsonObject found(JsonElement data) {
		JsonObject reply = ok("查询成功");
		reply.add("data", data);
		return reply;
	}

	static JsonObject fail(int code, String message) {
		return obj("code", code, "message", message);
	}

	/** An object from key, value pairs; a null value becomes JSON null. */
	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			o.add((String) kv[i], json(kv[i + 1]));
		}
		return o;
	}

	static JsonElement json(Object v) {
		if (v == null) {
			return JsonNull.INSTANCE;
		}
		if (v instanceof JsonElement) {
			return (JsonElement) v;
		}
		if (v instanceof Number) {
			return new JsonPrimitive((Number) v);
		}
		if (v instanceof Boolean) {
			return new JsonPrimitive((Boolean) v);
		}
		if (v instanceof List) {
			JsonArray a = new JsonArray();
			for (Object x : (List<?>) v) {
				a.add(json(x));
			}
			return a;
		}
		return new JsonPrimitive(String.valueOf(v));
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static int num(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? 0 : e.getAsInt();
	}

	static long lng(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? 0L : e.getAsLong();
	}

	static double dbl(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? 0.0 : e.getAsDouble();
	}

	static boolean bool(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e != null && !e.isJsonNull() && e.getAsBoolean();
	}

	static List<Integer> ints(JsonObject o, String key) {
		List<Integer> out = new ArrayList<Integer>();
		JsonArray a = o.getAsJsonArray(key);
		if (a != null) {
			for (JsonElement e : a) {
				out.add(e.getAsInt());
			}
		}
		return out;
	}

	/** Case-insensitive: does every word of the query occur in one of the texts? An empty query matches all. */
	static boolean matches(String query, String... texts) {
		String q = query == null ? "" : query.trim().toLowerCase();
		if (q.isEmpty()) {
			return true;
		}
		for (String word : q.split("\\s+")) {
			boolean found = false;
			for (String t : texts) {
				if (t != null && t.toLowerCase().contains(word)) {
					found = true;
					break;
				}
			}
			if (!found) {
				return false;
			}
		}
		return true;
	}

	/** Great-circle distance in metres (haversine, mean Earth radius 6371 km). */
	static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
		double r = 6371000.0;
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}

/* Stand-in for the UPYUN image service (an outside server): keeps each uploaded image in memory under its save path and serves it back. */
package upyun;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageServer implements HttpHandler {

	private static final Map<Integer, ImageServer> RUNNING = new HashMap<Integer, ImageServer>();
	private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();

	/** Starts the service on the port, or returns the one already running there. */
	public static synchronized ImageServer start(int port) {
		ImageServer server = RUNNING.get(port);
		if (server == null) {
			try {
				HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
				server = new ImageServer();
				http.createContext("/", server);
				http.start();
			} catch (IOException e) {
				throw new IllegalStateException("image service cannot listen on " + port, e);
			}
			RUNNING.put(port, server);
		}
		return server;
	}

	/** The stored image under the save path, or null. */
	public byte[] get(String path) {
		return files.get(path);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] reply;
		int status = 200;
		// Any method other than PUT, DELETE included, is answered as a read here, and no
		// Authorization header is ever checked, whereas UPYUN's REST API removes the file on
		// DELETE and refuses unsigned uploads.
		if ("PUT".equals(exchange.getRequestMethod())) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = exchange.getRequestBody();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			if (body.size() == 0) {
				status = 400;
			} else {
				files.put(path, body.toByteArray());
			}
			reply = ("{\"code\":" + status + ",\"path\":\"" + path + "\"}").getBytes("UTF-8");
		} else {
			reply = files.get(path);
			if (reply == null) {
				status = 404;
				reply = new byte[0];
			}
		}
		exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply);
		out.close();
	}

	public static void main(String[] args) {
		start(Integer.parseInt(args[0]));
	}
}

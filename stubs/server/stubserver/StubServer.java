// Stand-in for the paper's servers (api.example over http, assets.example over https) and the
// radio's PLS host (playerservices.streamtheworld.com), which can't be reached here. The JVM settings
// -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=stubs/stub.p12
// -Djavax.net.ssl.trustStorePassword=stubpass -Djavax.net.ssl.trustStoreType=PKCS12
// point the app's fixed URLs at it. Data comes from stubs/server/data/ (UTF-8).
package stubserver;

import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.imageio.ImageIO;
import javax.net.ssl.*;

public class StubServer {
	private static final Pattern ID = Pattern.compile("\"id\"\\s*:\\s*(\\d+)");
	private static final Map<Integer, Integer> views = new ConcurrentHashMap<>();
	private static Map<String, List<String>> news, society;
	private static List<String> tweets;
	private static String ticker, weather;
	private static boolean started;

	public static synchronized void start() {
		if (started) return;
		try {
			System.setProperty("java.awt.headless", "true");
			String sd = System.getProperty("stub.dir");
			File dir = sd != null ? new File(sd) : new File(System.getProperty("user.dir"), "stubs");
			news = keyed(read(dir, "news"));
			society = keyed(read(dir, "society"));
			tweets = parts(read(dir, "tweets"));
			ticker = read(dir, "ticker");
			weather = read(dir, "weather");
			char[] pw = "stubpass".toCharArray();
			KeyStore ks = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(new File(dir, "stub.p12"))) { ks.load(in, pw); }
			KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
			kmf.init(ks, pw);
			SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
			ssl.init(kmf.getKeyManagers(), null, null);
			// The address that the hosts file gives the app's hosts (127.0.0.1 without one).
			InetAddress at = InetAddress.getByName(System.getProperty("jdk.net.hosts.file") != null ? "api.example" : "127.0.0.1");
			HttpServer http = HttpServer.create(new InetSocketAddress(at, 80), 0);
			HttpsServer https = HttpsServer.create(new InetSocketAddress(at, 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			ExecutorService pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
			for (HttpServer s : new HttpServer[]{http, https}) { s.createContext("/", StubServer::handle); s.setExecutor(pool); }
			// Dispatcher threads inherit daemon status from the thread that starts the servers.
			Thread t = new Thread(() -> { http.start(); https.start(); });
			t.setDaemon(true); t.start(); t.join();
			started = true;
		} catch (Exception e) { throw new RuntimeException(e); }
	}

	public static void main(String[] a) throws InterruptedException {
		start();
		Thread.sleep(Long.MAX_VALUE);
	}

	public static int viewCount(int id) {
		return views.getOrDefault(id, 0);
	}

	private static void handle(HttpExchange x) throws IOException {
		byte[] body = null;
		String type = "application/json; charset=utf-8";
		try {
			String p = x.getRequestURI().getPath();
			Map<String, String> q = new HashMap<>();
			String raw = x.getRequestURI().getRawQuery();
			if (raw != null) for (String kv : raw.split("&")) {
				int e = kv.indexOf('=');
				if (e > 0) q.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
			}
			if (p.startsWith("/content/images/") && p.endsWith(".jpg")) {
				body = jpeg(p.substring(16).hashCode());
				type = "image/jpeg";
			} else if (p.equals("/pls/XEAJAMAAC.pls")) {
				body = ("[playlist]\nNumberOfEntries=1\nFile1=http://playerservices.streamtheworld.com/stream/XEAJAMAAC.aac\n"
						+ "Title1=Radio\nLength1=-1\nVersion=2\n").getBytes(StandardCharsets.UTF_8);
				type = "audio/x-scpls";
			} else if (p.equals("/stream/XEAJAMAAC.aac")) {
				body = new byte[32 * 1024];
				for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 31);
				type = "audio/aac";
			} else {
				String s = json(p, q);
				if (s != null) body = s.getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) { body = null; } // bad or missing parameter
		if (body == null) x.sendResponseHeaders(404, -1);
		else {
			x.getResponseHeaders().set("Content-Type", type);
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
		}
		x.close();
	}

	private static String json(String p, Map<String, String> q) {
		switch (p) {
			case "/services/getNews":
				return page(news.get(q.get("section")), (num(q, "page") - 1) * 5, 5);
			case "/services/getNote":
				int id = num(q, "id");
				for (List<String> l : news.values()) for (String o : l) {
					Matcher m = ID.matcher(o); // the first "id" is the item's own; nested images come later
					if (m.find() && Integer.parseInt(m.group(1)) == id) return o;
				}
				return null;
			case "/services/addNoteViewed":
				int v = num(q, "id");
				views.merge(v, 1, Integer::sum);
				return "{\"id\":" + v + "}";
			case "/services/getSociety":
				return page(society.get(q.get("section")), num(q, "page") - 1, 1);
			case "/services/getTweets":
				return page(tweets, num(q, "page") * 5, 5);
			case "/services/getTicker": return ticker;
			case "/content/weather/weather.json": return weather;
			default: return null;
		}
	}

	private static int num(Map<String, String> q, String k) { return Integer.parseInt(q.get(k).trim()); }

	private static String page(List<String> l, int from, int n) {
		if (l == null) return null;
		StringBuilder b = new StringBuilder("[");
		for (int i = Math.max(from, 0); i < Math.min(from + n, l.size()); i++) b.append(b.length() > 1 ? "," : "").append(l.get(i));
		return b.append(']').toString();
	}

	/** Source text of the direct children of the first JSON array/object in s (objects give key, value, key, ...). */
	private static List<String> parts(String s) {
		List<String> out = new ArrayList<>();
		int d = 0, st = 0; boolean str = false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (str) { if (c == '\\') i++; else if (c == '"') str = false; }
			else if (c == '"') str = true;
			else if (c == '{' || c == '[') { if (d++ == 0) st = i + 1; }
			else if (c == '}' || c == ']') { if (--d == 0) { add(out, s, st, i); break; } }
			else if (d == 1 && (c == ',' || c == ':')) { add(out, s, st, i); st = i + 1; }
		}
		return out;
	}

	private static void add(List<String> l, String s, int a, int b) {
		String t = s.substring(a, b).trim();
		if (!t.isEmpty()) l.add(t);
	}

	private static Map<String, List<String>> keyed(String s) {
		Map<String, List<String>> m = new HashMap<>();
		List<String> p = parts(s);
		for (int i = 0; i + 1 < p.size(); i += 2) m.put(p.get(i).replace("\"", ""), parts(p.get(i + 1)));
		return m;
	}

	private static String read(File dir, String name) throws IOException {
		return new String(Files.readAllBytes(new File(dir, "server/data/" + name + ".json").toPath()), StandardCharsets.UTF_8);
	}

	private static byte[] jpeg(int colour) throws IOException {
		BufferedImage im = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 48; y++) for (int x = 0; x < 64; x++) im.setRGB(x, y, colour & 0xFFFFFF);
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		ImageIO.write(im, "jpg", o);
		return o.toByteArray();
	}
}

/*
 * Stand-in for the maker's servers (the JSON API, photo upload, online sound files, G9Pro
 * presets, firmware, news/product/help pages and the chat websocket), all on one address so
 * that the app's system property mivsn.server (constants/Config.host) can point every one of
 * them here. Written from the app's callers (notes/api.md), no canned replies.
 *
 *   mvn -q -B test-compile exec:java -Dexec.mainClass=stub.server.StubServer \
 *       -Dexec.classpathScope=test -Dexec.args=8080
 *   (then run the app with -Dmivsn.server=http://127.0.0.1:8080)
 *
 * In a test: StubServer s = StubServer.start(0); System.setProperty("mivsn.server", s.url());
 * ... s.lastCode("13800138000") ... s.stop();
 *
 * One listening port: a small front reads each connection's first request head and passes
 * the connection on to the websocket server (Upgrade: websocket) or to the HTTP server, both
 * on private loopback ports.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
	/** data folder: JSON lists (news, products, help documents, versions) and www/ (files served by GET) */
	public static final String DATA_PROPERTY = "stub.server.data";

	private final Path data, www;
	private final ServerSocket front;
	private final HttpServer http;
	private final Chat chat;
	private final Api api;
	private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "stub-server");
		t.setDaemon(true);
		return t;
	});
	/** uploaded files by path (/photo/...), served back by GET */
	private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
	private final List<String> sms = Collections.synchronizedList(new ArrayList<>());
	private final AtomicInteger uploadCount = new AtomicInteger();
	private volatile boolean stopped;

	private StubServer(int port, Path data) throws IOException, InterruptedException {
		this.data = data.toAbsolutePath().normalize();
		this.www = this.data.resolve("www");
		if (!Files.isDirectory(www))
			throw new IOException("no data folder " + www + " (run from the project folder or set -D" + DATA_PROPERTY + ")");
		api = new Api(this.data, line -> {
			sms.add(line);
			String[] f = line.split(" ");
			System.out.println("[stub-server] SMS to " + f[0] + ": code " + f[1] + " (" + f[2] + ")");
		});
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
		http.setExecutor(pool);
		http.createContext("/admin/appios", this::api);
		http.createContext("/plupload.php", this::upload);
		http.createContext("/checkfile.php", this::soundList);
		http.createContext("/", this::file);
		http.start();
		chat = new Chat();
		chat.open();
		front = new ServerSocket();
		front.setReuseAddress(true);
		front.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		Thread accept = new Thread(this::acceptLoop, "stub-server-accept");
		accept.setDaemon(true);
		accept.start();
	}

	/** starts on 127.0.0.1:port (0 = a free port) with the data under stubs/server/data (or -Dstub.server.data) */
	public static StubServer start(int port) throws IOException {
		return start(port, Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/data")));
	}

	public static StubServer start(int port, Path data) throws IOException {
		try {
			return new StubServer(port, data);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IOException(e);
		}
	}

	public int port() {
		return front.getLocalPort();
	}

	/** the value for the app's -Dmivsn.server, e.g. http://127.0.0.1:8080 */
	public String url() {
		return "http://127.0.0.1:" + port();
	}

	/** the last code the server "sent by SMS" (registration or password reset), or null */
	public String lastCode() {
		synchronized (sms) {
			return sms.isEmpty() ? null : sms.get(sms.size() - 1).split(" ")[1];
		}
	}

	/** the latest code sent to this telephone, or null */
	public String lastCode(String telephone) {
		return api.codeFor(telephone);
	}

	/** each "SMS" sent, oldest first, as "telephone code purpose" (purpose: register or findpwd) */
	public List<String> smsLog() {
		synchronized (sms) {
			return new ArrayList<>(sms);
		}
	}

	/** what getkey, sendkey, sendRecord and SubmitCompatibilityCollectionAndroid stored (JSON), oldest first */
	public List<String> records() {
		return api.records();
	}

	public void stop() {
		stopped = true;
		try {
			front.close();
		} catch (IOException ignored) {
		}
		try {
			chat.stop(1000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		http.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
		StubServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
		Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
		System.out.println("[stub-server] stand-in for the maker's server on " + s.url() + " (data " + s.data
				+ "); run the app with -Dmivsn.server=" + s.url());
		new CountDownLatch(1).await();
	}

	// ---- the front: one port for HTTP and the websocket ----

	private void acceptLoop() {
		while (!stopped) {
			try {
				Socket c = front.accept();
				pool.execute(() -> route(c));
			} catch (IOException | java.util.concurrent.RejectedExecutionException e) {
				if (!stopped)
					System.out.println("[stub-server] accept: " + e);
			}
		}
	}

	private void route(Socket client) {
		try (Socket c = client) {
			InputStream in = new BufferedInputStream(c.getInputStream());
			ByteArrayOutputStream head = new ByteArrayOutputStream();
			int b, last4 = 0;
			// the request head ends with an empty line
			while (last4 != 0x0D0A0D0A && head.size() < 65536 && (b = in.read()) != -1) {
				head.write(b);
				last4 = last4 << 8 | b;
			}
			if (head.size() == 0)
				return;
			boolean ws = Pattern.compile("(?im)^upgrade:\\s*websocket\\s*$").matcher(head.toString(StandardCharsets.ISO_8859_1)).find();
			try (Socket back = new Socket(InetAddress.getLoopbackAddress(), ws ? chat.getPort() : http.getAddress().getPort())) {
				c.setTcpNoDelay(true);
				back.setTcpNoDelay(true);
				OutputStream out = back.getOutputStream();
				out.write(head.toByteArray());
				out.flush();
				CountDownLatch done = new CountDownLatch(1);
				pool.execute(() -> {
					pump(in, back);
					done.countDown();
				});
				pump(back.getInputStream(), c);
				done.await();
			}
		} catch (IOException | InterruptedException | java.util.concurrent.RejectedExecutionException e) {
			// connection closed
		}
	}

	/** copies until end of stream, then half-closes the destination */
	private static void pump(InputStream in, Socket to) {
		byte[] buf = new byte[8192];
		try {
			OutputStream out = to.getOutputStream();
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				out.flush();
			}
			to.shutdownOutput();
		} catch (IOException e) {
			try {
				to.close();
			} catch (IOException ignored) {
			}
		}
	}

	// ---- HTTP ----

	/** http://host:port as the client addressed this server */
	private String base(HttpExchange ex) {
		String host = ex.getRequestHeaders().getFirst("Host");
		return "http://" + (host != null && !host.isEmpty() ? host : "127.0.0.1:" + port());
	}

	private void api(HttpExchange ex) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
		if (!body.startsWith("{")) {
			// also take a form field holding the JSON
			for (String kv : body.split("&")) {
				String v = URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), StandardCharsets.UTF_8);
				if (v.trim().startsWith("{"))
					body = v.trim();
			}
		}
		String reply = api.handle(body, base(ex));
		log(ex, 200, body + " -> " + reply);
		send(ex, 200, "application/json; charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
	}

	/** multipart upload, field "file"; reply {"status":"true","fileUrl":"/photo/..."} as UserinfoActivity reads it */
	private void upload(HttpExchange ex) throws IOException {
		String folder = "/photo";
		String query = ex.getRequestURI().getRawQuery();
		if (query != null)
			for (String kv : query.split("&"))
				if (kv.startsWith("fileFolder="))
					folder = "/" + URLDecoder.decode(kv.substring(11), StandardCharsets.UTF_8).replaceAll("[^A-Za-z0-9_/-]", "").replaceAll("^/+|/+$", "");
		byte[] file = null;
		String name = "";
		Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
		if ("POST".equals(ex.getRequestMethod()) && m.find()) {
			byte[] body = ex.getRequestBody().readAllBytes();
			byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
			int at = indexOf(body, delimiter, 0);
			while (at >= 0 && file == null) {
				int headStart = at + delimiter.length + 2;
				int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
				int next = indexOf(body, ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), headEnd < 0 ? body.length : headEnd);
				if (headEnd < 0 || next < 0)
					break;
				String headers = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
				Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
				if (headers.contains("name=\"file\"") || fn.find()) {
					file = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
					name = fn.find(0) ? fn.group(1) : "";
				}
				at = next + 2;
			}
		}
		String reply;
		if (file == null || file.length == 0) {
			reply = "{\"status\":\"false\"}";
		} else {
			String ext = name.matches(".*\\.[A-Za-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".png";
			String path = folder + "/" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
					+ "_" + uploadCount.incrementAndGet() + ext;
			uploads.put(path, file);
			reply = "{\"status\":\"true\",\"fileUrl\":\"" + path + "\"}";
		}
		log(ex, 200, (file == null ? 0 : file.length) + " bytes -> " + reply);
		send(ex, 200, "application/json; charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
	}

	/** XML list of www/soundfile/ as FragmentOnlineVideo parses it */
	private void soundList(HttpExchange ex) throws IOException {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<root>\n");
		List<Path> files = new ArrayList<>();
		try (var list = Files.list(www.resolve("soundfile"))) {
			list.filter(Files::isRegularFile).sorted().forEach(files::add);
		}
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
		for (Path f : files) {
			xml.append("<file><filename>").append(escape(f.getFileName().toString())).append("</filename>")
					.append("<filesize>").append(Files.size(f)).append("</filesize>")
					.append("<filetime>").append(time.format(new Date(Files.getLastModifiedTime(f).toMillis())))
					.append("</filetime></file>\n");
		}
		xml.append("</root>\n");
		log(ex, 200, files.size() + " files");
		send(ex, 200, "text/xml; charset=UTF-8", xml.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** uploaded files, then files under data/www/ */
	private void file(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] body = uploads.get(path);
		Path f = www.resolve(path.replaceFirst("^/+", "")).normalize();
		if (body == null && f.startsWith(www) && Files.isRegularFile(f))
			body = Files.readAllBytes(f);
		if (body == null || !("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod()))) {
			log(ex, 404, "");
			send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		log(ex, 200, body.length + " bytes");
		send(ex, 200, type(path), "HEAD".equals(ex.getRequestMethod()) ? null : body);
	}

	private static String type(String path) {
		String p = path.toLowerCase(Locale.ROOT);
		if (p.endsWith(".png")) return "image/png";
		if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
		if (p.endsWith(".html") || p.endsWith(".htm")) return "text/html; charset=UTF-8";
		if (p.endsWith(".xml")) return "text/xml; charset=UTF-8";
		if (p.endsWith(".wav")) return "audio/wav";
		if (p.endsWith(".mp3")) return "audio/mpeg";
		return "application/octet-stream";
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body == null ? -1 : body.length);
		if (body != null)
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		ex.close();
	}

	private static void log(HttpExchange ex, int code, String what) {
		System.out.println("[stub-server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " " + code
				+ (what.isEmpty() ? "" : " " + what));
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static int indexOf(byte[] in, byte[] what, int from) {
		outer:
		for (int i = Math.max(0, from); i <= in.length - what.length; i++) {
			for (int j = 0; j < what.length; j++)
				if (in[i + j] != what[j])
					continue outer;
			return i;
		}
		return -1;
	}
}

/*
 * Stand-in for the maker's chat server behind ws://<host>:8000 (OtherActivity's remote dialog):
 * sends "handshake" on open, takes {"type":"login","content":name}, tells every logged-in
 * client of logins and logouts with the user_list, and relays user messages to the other
 * clients as {"type":"user","form":sender,"content":...} ("form" is the app's spelling).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

class Chat extends WebSocketServer {
	private final Map<WebSocket, String> names = new LinkedHashMap<>();
	private final CountDownLatch started = new CountDownLatch(1);

	Chat() {
		super(new InetSocketAddress("127.0.0.1", 0));
		setReuseAddr(true);
		setDaemon(true);
	}

	/** starts and waits until the port is bound */
	void open() throws InterruptedException {
		start();
		started.await();
	}

	@Override
	public void onStart() {
		started.countDown();
	}

	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
		conn.send(message("handshake", "content", "login"));
	}

	@Override
	public void onMessage(WebSocket conn, String text) {
		String type = "user", content = text;
		try {
			JsonObject m = JsonParser.parseString(text).getAsJsonObject();
			type = m.has("type") ? m.get("type").getAsString() : "user";
			content = m.has("content") ? m.get("content").getAsString() : "";
		} catch (RuntimeException e) {
			// plain text: relayed as a user message
		}
		synchronized (this) {
			if (type.equals("login")) {
				String name = content.isEmpty() ? String.valueOf(conn.getRemoteSocketAddress().getPort()) : content;
				names.put(conn, name);
				System.out.println("[stub-server] chat login " + name);
				sendAll(userMessage("login", name), names.keySet());
			} else if (type.equals("logout")) {
				logout(conn);
			} else {
				String from = names.containsKey(conn) ? names.get(conn) : String.valueOf(conn.getRemoteSocketAddress());
				List<WebSocket> others = new ArrayList<>(names.keySet());
				others.remove(conn);
				sendAll(message("user", "form", from, "content", content), others);
			}
		}
	}

	@Override
	public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
		logout(conn);
	}

	@Override
	public void onError(WebSocket conn, Exception ex) {
		System.out.println("[stub-server] chat error: " + ex);
	}

	private void logout(WebSocket conn) {
		String name = names.remove(conn);
		if (name != null) {
			System.out.println("[stub-server] chat logout " + name);
			sendAll(userMessage("logout", name), names.keySet());
		}
	}

	private String userMessage(String type, String name) {
		JsonObject m = JsonParser.parseString(message(type, "content", name)).getAsJsonObject();
		JsonArray list = new JsonArray();
		for (String n : names.values())
			list.add(n);
		m.add("user_list", list);
		return m.toString();
	}

	private static void sendAll(String text, Iterable<WebSocket> to) {
		for (WebSocket c : to)
			if (c.isOpen())
				c.send(text);
	}

	private static String message(String type, String... keyValues) {
		JsonObject m = new JsonObject();
		m.addProperty("type", type);
		for (int i = 0; i + 1 < keyValues.length; i += 2)
			m.addProperty(keyValues[i], keyValues[i + 1]);
		return m.toString();
	}
}

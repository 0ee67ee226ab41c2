// Stand-in for de.tavendo.autobahn.WebSocketConnection (Autobahn|Android), which no reachable
// registry serves. Written from the callers in OtherActivity: only the members they use. The
// WebSocket work is done by org.java-websocket:Java-WebSocket.
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A WebSocket client connection. connect starts connecting in the background; the handler's
 * callbacks run on the main thread.
 */
public class WebSocketConnection {

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private WebSocketClient mClient;

	/**
	 * Connects to wsUri (ws:// or wss://) and reports to handler.
	 */
	public void connect(String wsUri, final WebSocketHandler handler) throws WebSocketException {
		if (isConnected()) {
			throw new WebSocketException("already connected");
		}
		URI uri;
		try {
			uri = new URI(wsUri);
		} catch (URISyntaxException e) {
			throw new WebSocketException("invalid WebSockets URI", e);
		}
		if (!"ws".equals(uri.getScheme()) && !"wss".equals(uri.getScheme())) {
			throw new WebSocketException("unsupported scheme for WebSockets URI");
		}
		mClient = new WebSocketClient(uri) {
			@Override
			public void onOpen(ServerHandshake handshake) {
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						handler.onOpen();
					}
				});
			}

			@Override
			public void onMessage(final String message) {
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						handler.onTextMessage(message);
					}
				});
			}

			@Override
			public void onClose(final int code, final String reason, boolean remote) {
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						handler.onClose(code, reason);
					}
				});
			}

			@Override
			public void onError(Exception ex) {
				// onClose follows every error that ends the connection.
			}
		};
		mClient.connect();
	}

	/**
	 * Closes the connection, if any.
	 */
	public void disconnect() {
		if (mClient != null) {
			mClient.close();
		}
	}

	public boolean isConnected() {
		return mClient != null && mClient.isOpen();
	}

	/**
	 * Sends a text message; dropped while not connected.
	 */
	public void sendTextMessage(String payload) {
		if (isConnected()) {
			mClient.send(payload);
		}
	}
}

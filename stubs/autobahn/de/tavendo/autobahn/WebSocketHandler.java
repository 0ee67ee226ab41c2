// Stand-in for de.tavendo.autobahn.WebSocketHandler (Autobahn|Android), which no reachable
// registry serves. Written from the callers in OtherActivity: only what they use.
package de.tavendo.autobahn;

/**
 * Callbacks of a WebSocketConnection, delivered on the main thread. Override what you need.
 */
public class WebSocketHandler {

	/** The connection is open. */
	public void onOpen() {
	}

	/** A text message arrived. */
	public void onTextMessage(String payload) {
	}

	/** The connection closed or could not be made; code is the close code, reason its text. */
	public void onClose(int code, String reason) {
	}
}

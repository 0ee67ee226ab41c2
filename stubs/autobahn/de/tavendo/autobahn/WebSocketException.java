// Stand-in for de.tavendo.autobahn.WebSocketException (Autobahn|Android), which no reachable
// registry serves. Written from the callers in OtherActivity: only what they use.
package de.tavendo.autobahn;

/**
 * Thrown by WebSocketConnection.connect when the connection cannot be started.
 */
public class WebSocketException extends Exception {

	private static final long serialVersionUID = 1L;

	public WebSocketException(String message) {
		super(message);
	}

	public WebSocketException(String message, Throwable cause) {
		super(message, cause);
	}
}

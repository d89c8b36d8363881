// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * A TCP client socket. Connect runs on a worker thread and raises event_Connected(Successful) on
 * the JavaFX thread.
 */
public class SocketWrapper extends AbsObjectWrapper<Socket> {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(Locale.ROOT);
		setObject(new Socket());
	}

	public void Connect(final BA ba, final String host, final int port, final int timeoutMs) {
		final Socket s = getObject();
		new Thread(new Runnable() {
			public void run() {
				boolean ok = true;
				try {
					s.connect(new InetSocketAddress(host, port), timeoutMs);
				} catch (IOException e) {
					ok = false;
					ba.setLastException(e);
				}
				ba.raiseEventFromUI(SocketWrapper.this, eventName + "_connected", ok);
			}
		}, "socket-connect").start();
	}

	public boolean getConnected() {
		return getObject() != null && getObject().isConnected() && !getObject().isClosed();
	}

	public InputStream getInputStream() throws IOException {
		return getObject().getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return getObject().getOutputStream();
	}

	public void Close() throws IOException {
		if (getObject() != null)
			getObject().close();
	}

	/** A listening socket: the code creates one and uses it no further. */
	public static class ServerSocketWrapper extends AbsObjectWrapper<ServerSocket> {
	}
}

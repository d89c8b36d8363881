// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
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

	/**
	 * A listening socket: Listen waits (on a worker thread) for one connection and raises
	 * event_NewConnection(Successful, NewSocket) on the JavaFX thread.
	 */
	public static class ServerSocketWrapper extends AbsObjectWrapper<ServerSocket> {
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, int port, String eventName) throws IOException {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(Locale.ROOT);
			setObject(new ServerSocket(port));
		}

		public void Listen() {
			final ServerSocket ss = getObject();
			new Thread(new Runnable() {
				public void run() {
					SocketWrapper sw = new SocketWrapper();
					boolean ok = true;
					try {
						sw.setObject(ss.accept());
					} catch (IOException e) {
						ok = false;
						ba.setLastException(e);
					}
					ba.raiseEventFromUI(ServerSocketWrapper.this, eventName + "_newconnection", ok, sw);
				}
			}, "socket-listen").start();
		}

		public String GetMyIP() throws IOException {
			return InetAddress.getLocalHost().getHostAddress();
		}

		public void Close() throws IOException {
			if (getObject() != null)
				getObject().close();
		}
	}
}

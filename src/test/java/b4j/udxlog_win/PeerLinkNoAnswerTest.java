/*
 * Runs a loopback server socket that accepts connections and never writes a reply. The test then
 * checks three things: a search started from an unusable address gives up only after the time-out
 * and marks the list entry not found; a connected link is dropped by a tick that gets no answer;
 * and with nothing listening, a connect fails at once. Accepted sockets are held until the end, so
 * the program sees an open but silent connection.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import anywheresoftware.b4a.randomaccessfile.B4XSerializator;

/**
 * A station on 127.0.0.1:51042 that takes the connection but never answers: the search gives up
 * after its 5 s time-out (and keeps the typed text), a connected link is dropped by CheckAlive_Tick
 * after the same time-out; with nothing listening the connect fails at once.
 */
class PeerLinkNoAnswerTest {
	@Test
	void noAnswerTimesOut() throws Exception {
		Fx.start();
		b4xmainpage p = Fx.page();
		Path list = PeerLinkSearchTest.ipList();
		// The socket listens on loopback only, port 51042, with a backlog of 5.
		try (ServerSocket silent = new ServerSocket(51042, 5, InetAddress.getByName("127.0.0.1"))) {
			java.util.List<Socket> held = new java.util.ArrayList<Socket>();
			// Accepted sockets are kept in held. The loop ends when the server socket is closed by
			// the try-with-resources and accept throws.
			Thread t = new Thread(() -> {
				try {
					while (true)
						held.add(silent.accept());
				} catch (Exception e) {
				}
			});
			t.setDaemon(true);
			t.start();

			assertTrue(Files.exists(list));
			long t0 = System.currentTimeMillis();
			Fx.run(() -> {
				p._txtip.setText("x");
				p._btnconnect_click();
			});
			// "x" is not an address, so the page asks whether to search. "Ja" starts the search
			// over the list written by ipList.
			Fx.press("Falsche IP", "Ja");
			Fx.waitUntil(() -> p._txtip.getText().equals("x") && ((javafx.scene.control.TextField) p._txtip.getObject()).isEditable(), 10000);
			// At least 4500 ms must pass, which shows the search waited for its time-out instead
			// of failing early.
			assertTrue(System.currentTimeMillis() - t0 >= 4500);
			assertEquals("Disconnected", Fx.fx(() -> p._lblstatus.getText()));
			b4xmainpage._ip_kvs ip = (b4xmainpage._ip_kvs) ((java.util.List<?>) new B4XSerializator()
					.ConvertBytesToObject(Files.readAllBytes(list))).get(0);
			assertEquals("127.0.0.1|false", ip.IP + "|" + ip.Found);

			Fx.run(() -> {
				p._txtip.setText("127.0.0.1");
				p._btnconnect_click();
			});
			Fx.waitUntil(() -> p._lblstatus.getText().equals("Connected"), 5000);
			t0 = System.currentTimeMillis();
			Fx.run(() -> p._checkalive_tick());
			// 8000 ms leaves room past the 5 s keep-alive time-out.
			Fx.waitUntil(() -> p._lblstatus.getText().equals("Disconnected"), 8000);
			assertTrue(System.currentTimeMillis() - t0 >= 4500);
			assertEquals("Connect|false|false", Fx.fx(() -> p._btnconnect.getText() + "|" + p._checkalive.getEnabled() + "|"
					+ p._varcheckconnection));
			for (Socket s : held)
				s.close();
		}

		// Once the server is closed, the label reads "Connecting..." right after the press and
		// turns to "Disconnected" soon after.
		assertEquals("Connecting...", Fx.fx(() -> {
			p._btnconnect_click();
			return p._lblstatus.getText();
		}));
		Fx.waitUntil(() -> p._lblstatus.getText().equals("Disconnected"), 5000);
	}
}

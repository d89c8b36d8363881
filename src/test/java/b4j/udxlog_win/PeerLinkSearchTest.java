/*
 * Checks the server search that btnConnect offers when there is no usable address. ipList writes a
 * search list naming only 127.0.0.1. The search finds the peer, fills in its address, runs the
 * sync, and saves the list entry as found with a timestamp.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import standin.PeerStandIn;

/**
 * btnConnect with no valid IP offers the server search; the search tries the addresses of
 * IP_Remote_Liste.udx (127.0.0.1 only), finds the peer, marks it found and syncs.
 */
class PeerLinkSearchTest {
	@AfterAll
	static void stopPeer() throws Exception {
		PeerStandIn.stop();
	}

	/** The saved list of addresses to search, naming 127.0.0.1 only (written before any search starts). */
	static Path ipList() throws Exception {
		// Initialize comes before the fields are set. Only IP is filled in, so Found and Timestamp
		// start at their defaults.
		b4xmainpage._ip_kvs ip = new b4xmainpage._ip_kvs();
		ip.Initialize();
		ip.IP = "127.0.0.1";
		java.util.ArrayList<Object> l = new java.util.ArrayList<Object>();
		l.add(ip);
		Path f = Path.of(starter._pfad_service.replace('\\', '/'), "IP_Remote_Liste.udx");
		// The list is written with B4XSerializator, the same format the test later reads it back
		// with.
		Files.write(f, new B4XSerializator().ConvertObjectToBytes(l));
		return f;
	}

	@Test
	void searchFindsThePeerAndSyncs() throws Exception {
		Fx.start();
		b4xmainpage p = Fx.page();
		PeerStandIn.start(Files.createTempDirectory("peer"), 51042);
		Path list = ipList();
		assertTrue(Files.exists(list));
		Fx.run(() -> {
			// An empty address field leads to the "Falsche IP" question.
			p._txtip.setText("");
			p._btnconnect_click();
		});
		Fx.press("Falsche IP", "Ja");
		PeerLinkSyncTest.finishSync(p);
		// The found address is written into the field and the field becomes editable again.
		assertEquals("127.0.0.1|true|Connect to IP:|Connected", Fx.fx(() -> p._txtip.getText() + "|" + ((javafx.scene.control.TextField) p._txtip.getObject()).isEditable()
				+ "|" + p._lblconnect.getText() + "|" + p._lblstatus.getText()));
		java.util.List<?> saved = (java.util.List<?>) new B4XSerializator().ConvertBytesToObject(Files.readAllBytes(list));
		b4xmainpage._ip_kvs ip = (b4xmainpage._ip_kvs) saved.get(0);
		// The list still has exactly one entry, now marked found.
		assertEquals("1|127.0.0.1|true", saved.size() + "|" + ip.IP + "|" + ip.Found);
		assertTrue(ip.Timestamp > 0);
	}
}

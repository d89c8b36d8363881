/*
 * Sends WriteSingle requests from the peer to the connected main page and checks the answers. A
 * row for the current log file is written and reported as success. A row for any other file name,
 * or a row whose id already exists, is refused with Success false.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import standin.PeerStandIn;

/** The peer's WriteSingle (a row saved there): the main page runs it on its current log file and answers WriteSingle_Fin. */
class PeerLinkWriteSingleTest {
	@AfterAll
	static void stopPeer() throws Exception {
		PeerStandIn.stop();
	}

	@Test
	void rowFromThePeerGoesIntoTheCurrentLog() throws Exception {
		Fx.start();
		b4xmainpage p = Fx.page();
		PeerStandIn.start(Files.createTempDirectory("peer"), 51042);
		PeerLinkSyncTest.connect(p);
		String datei = Fx.fx(() -> servicemodul._gendateiname());

		// DatenS serves as the assertion message, so any error text returned by the page shows up
		// when the check fails.
		main._mymessage r = PeerStandIn.writeSingle(datei, PeerLinkSyncTest.row(700, "DL7WS"));
		assertTrue(r.Success, r.DatenS);
		assertEquals("DL7WS", PeerLinkSyncTest.col(PeerLinkSyncTest.logs().resolve(datei), "SELECT Call FROM log WHERE id = 700"));

		// Only the current log is written: a request naming another file fails, and id 701 is not
		// found in the current log.
		r = PeerStandIn.writeSingle("UDXLog_1999_01_01.db", PeerLinkSyncTest.row(701, "DL7XX"));
		assertFalse(r.Success);
		assertEquals("", PeerLinkSyncTest.col(PeerLinkSyncTest.logs().resolve(datei), "SELECT Call FROM log WHERE id = 701"));

		// Id 700 already exists, so the insert fails and the error text names the UNIQUE
		// constraint.
		r = PeerStandIn.writeSingle(datei, PeerLinkSyncTest.row(700, "DL7DUP"));
		assertFalse(r.Success);
		assertTrue(r.DatenS.contains("UNIQUE"), r.DatenS);
	}
}

package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.PeerStandIn;

/** Saving a QSO while connected, with several calls or one: each row is also sent to the peer (WriteSingle) and lands in its current log. */
class PeerLinkSaveTest {
	@BeforeAll
	static void start() throws Exception {
		Fx.start();
	}

	@AfterAll
	static void stopPeer() throws Exception {
		PeerStandIn.stop();
	}

	@Test
	void savedRowsReachThePeer() throws Exception {
		b4xmainpage p = Fx.page();
		Path peer = Files.createTempDirectory("peer");
		PeerStandIn.start(peer, 51042);
		PeerLinkSyncTest.connect(p);
		MainPageQsoTest.dateTime(p);
		Fx.run(() -> {
			// The semicolon splits the entry into two calls, each saved as its own row.
			p._lbl_call.setText("DL1AA;DL2BB");
			p._btn_save_click();
		});
		Fx.press("Gespeichert", "Clear");
		Path here = PeerLinkSyncTest.logs().resolve(Fx.fx(() -> servicemodul._gendateiname()));
		Path there = peer.resolve(PeerStandIn.fileName());
		waitForCalls(there, "DL1AA,DL2BB");
		// Joining the columns per row lets one string compare whole rows across both logs.
		String q = "SELECT id || Datum || Zeit || Call || Band || Mode FROM log ORDER BY id";
		assertEquals(PeerLinkSyncTest.col(here, q), PeerLinkSyncTest.col(there, q));

		MainPageQsoTest.dateTime(p);
		Fx.run(() -> {
			p._lbl_call.setText("DL3CC");
			p._btn_save_click();
		});
		Fx.press("Gespeichert", "Clear");
		waitForCalls(there, "DL1AA,DL2BB,DL3CC");
		assertEquals(PeerLinkSyncTest.col(here, q), PeerLinkSyncTest.col(there, q));
	}

	/**
	 * Polls for up to 5000 ms; a failed query counts as not yet written.
	 */
	static void waitForCalls(Path log, String calls) throws Exception {
		Fx.waitUntil(() -> {
			try {
				return PeerLinkSyncTest.col(log, "SELECT Call FROM log ORDER BY id").equals(calls);
			} catch (Exception e) {
				return false;
			}
		}, 5000);
	}
}

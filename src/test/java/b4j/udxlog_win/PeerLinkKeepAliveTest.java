/*
 * Checks that one keep-alive tick which the peer answers leaves the link connected. The tick is
 * called directly instead of waiting for the timer.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import standin.PeerStandIn;

/** CheckAlive_Tick asks the peer for Info; its answer within the 5 s time-out keeps the link up. */
class PeerLinkKeepAliveTest {
	@AfterAll
	static void stopPeer() throws Exception {
		PeerStandIn.stop();
	}

	@Test
	void answeredTickKeepsTheLink() throws Exception {
		Fx.start();
		b4xmainpage p = Fx.page();
		PeerStandIn.start(Files.createTempDirectory("peer"), 51042);
		PeerLinkSyncTest.connect(p);
		// The timer fires every 20 s, far too rarely to wait for inside a test.
		assertEquals(20000L, Fx.fx(() -> p._checkalive.getInterval()));
		Fx.run(() -> p._checkalive_tick());
		// 5800 ms runs past the 5 s time-out, so a missing answer would already have dropped the
		// link.
		Thread.sleep(5800);
		assertEquals("Connected|true|true", Fx.fx(() -> p._lblstatus.getText() + "|" + p._checkalive.getEnabled() + "|"
				+ p._varcheckconnection));
	}
}

package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import standin.PeerStandIn;

/** btnConnect with 127.0.0.1: connects to the peer (status labels, keep-alive timer, remembered IP), pressed again disconnects. */
class PeerLinkConnectTest {
	@AfterAll
	static void stopPeer() throws Exception {
		PeerStandIn.stop();
	}

	@Test
	void connectThenDisconnect() throws Exception {
		Fx.start();
		b4xmainpage p = Fx.page();
		// The peer serves an empty temporary folder on port 51042.
		PeerStandIn.start(Files.createTempDirectory("peer"), 51042);
		PeerLinkSyncTest.connect(p);
		// All the connected-state fields are joined into one string, so a single mismatch shows
		// the whole state at once.
		assertEquals("Connected|Disconnect|true|true|Connect to IP:|true", Fx.fx(() -> p._lblstatus.getText() + "|"
				+ p._btnconnect.getText() + "|" + p._lblstatuscol.getVisible() + "|" + p._checkalive.getEnabled() + "|"
				+ p._lblconnect.getText() + "|" + ((javafx.scene.control.TextField) p._txtip.getObject()).isEditable()));
		// The connected address is stored under IP_Rem in IP_Remote.udx in the service folder.
		Path remembered = Path.of(starter._pfad_service.replace('\\', '/'), "IP_Remote.udx");
		assertEquals("127.0.0.1", Fx.fx(() -> anywheresoftware.b4a.keywords.Common.File
				.ReadMap(starter._pfad_service, "IP_Remote.udx").Get("IP_Rem")));
		assertEquals(true, Files.exists(remembered));

		// Pressing the button while connected disconnects, stops the keep-alive timer and hides
		// the status colour.
		Fx.run(() -> p._btnconnect_click());
		assertEquals("Disconnected|Connect|false|false", Fx.fx(() -> p._lblstatus.getText() + "|" + p._btnconnect.getText()
				+ "|" + p._lblstatuscol.getVisible() + "|" + p._checkalive.getEnabled()));
		assertEquals(false, Fx.fx(() -> p._client.getConnected()));
	}
}

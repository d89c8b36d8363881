package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.layout.Pane;
import standin.PeerStandIn;

/**
 * Connecting to the peer starts the full sync (syncDB, SyncDateien, FrageDups): two logs that differ
 * (rows only here, rows only there, rows changed on both sides, a file only there, a file only here)
 * end the same on both sides, with the conflicts settled as picked in the duplicates dialog.
 */
class PeerLinkSyncTest {
	static final String ASK = "Welche Datein zu Remote \u00fcbermitteln?";
	static final String DUPS = "Dups (oben Remote, unten Local, bitte w\u00e4hlen)";

	@AfterAll
	static void stopPeer() throws Exception {
		PeerStandIn.stop();
	}

	/** The main page's log folder. */
	static Path logs() {
		return Path.of(main._setuppage._varlogpfad.replace('\\', '/'));
	}

	/** The values of the one-column query, joined with ",". */
	static String col(Path file, String query) throws Exception {
		return String.join(",", Fx.rows(file, query));
	}

	static boolean green(b4xmainpage p) {
		return anywheresoftware.b4j.objects.JFX.Colors.Green.equals(((Label) p._lblstatuscol.getObject()).getTextFill());
	}

	/** Connects to 127.0.0.1 with btnConnect and lets the sync that follows run to its end. */
	static void connect(b4xmainpage p) throws Exception {
		Fx.run(() -> {
			p._txtip.setText("127.0.0.1");
			p._btnconnect_click();
		});
		finishSync(p);
	}

	/** Lets a sync run to its end: keeps the settings here, sends no file. */
	static void finishSync(b4xmainpage p) throws Exception {
		Fx.press("Einstellungen verschieden", "Nein");
		Fx.waitUntil(() -> green(p) || Fx.stage(ASK) != null, 10000);
		if (Fx.window(ASK) != null)
			Fx.press(ASK, "Cancel");
		Fx.waitUntil(() -> green(p), 10000);
	}

	static String row(long id, String call) {
		return "INSERT INTO log VALUES (" + id + ",'20240501','12:00','" + call
				+ "','59','59','2m','FM','DM/BW-001','','','','N','','')";
	}

	@Test
	void syncSettlesBothLogs() throws Exception {
		Fx.start();
		b4xmainpage p = Fx.page();
		Path peer = Files.createTempDirectory("peer");
		Path a = logs().resolve("A.db"), pa = peer.resolve("A.db");
		Fx.sql(a, PeerStandIn.TABLE, row(100, "DL1AAB"), row(101, "DL2XXB"), row(300, "DL3LOC"),
				"CREATE TABLE ChangedIDs (ChangedID TEXT)", "INSERT INTO ChangedIDs VALUES (100),(101)");
		Fx.sql(logs().resolve("C.db"), PeerStandIn.TABLE, row(500, "DL5CCC"));
		Fx.sql(pa, PeerStandIn.TABLE, row(100, "DL1AAC"), row(101, "DL2XXC"), row(200, "DL4REM"),
				"CREATE TABLE ChangedIDs (ChangedID TEXT)", "INSERT INTO ChangedIDs VALUES (100),(101)");
		Fx.sql(peer.resolve("B.db"), PeerStandIn.TABLE, row(400, "DL6BBB"));
		PeerStandIn.start(peer, 51042);

		Fx.run(() -> {
			p._txtip.setText("127.0.0.1");
			p._btnconnect_click();
		});
		// the peer's save mode differs (nothing saved here yet): take it over
		Fx.press("Einstellungen verschieden", "Ja");
		Fx.waitUntil(() -> "3".equals(main._setuppage._kvs._setupkey.GetDefault("SaveMode", "")), 5000);

		// two rows changed on both sides, each offered from both sides: all remote, then 100 local
		Fx.waitWindow(DUPS);
		assertEquals("100,101,100,101", String.join(",", Fx.fx(() -> {
			java.util.List<String> ids = new java.util.ArrayList<String>();
			for (Label l : Fx.nodes(DUPS, Label.class))
				if (l.getText().matches("\\d+"))
					ids.add(l.getText());
			return ids;
		})));
		Fx.press(DUPS, "Alle lokal");
		assertTrue(Fx.fx(() -> Fx.nodes(DUPS, RadioButton.class).stream().allMatch(rb -> rb.isSelected() == rb.getText().contains("B'"))));
		Fx.press(DUPS, "Alle remote");
		assertTrue(Fx.fx(() -> Fx.nodes(DUPS, RadioButton.class).stream().allMatch(rb -> rb.isSelected() == rb.getText().contains("C'"))));
		Fx.run(() -> {
			for (RadioButton rb : Fx.nodes(DUPS, RadioButton.class)) {
				Pane item = (Pane) rb.getParent();
				boolean id101 = item.getChildren().stream().anyMatch(n -> n instanceof Label && "101".equals(((Label) n).getText()));
				if (!id101 && rb.getText().contains("DL1AAB"))
					rb.setSelected(true);
			}
		});
		Fx.press(DUPS, "Fertig");

		// the file only here is offered to the peer
		Fx.waitWindow(ASK);
		Fx.run(() -> {
			for (CheckBox c : Fx.nodes(ASK, CheckBox.class))
				c.setSelected(c.getText().equals("C.db"));
		});
		Fx.press(ASK, "OK");
		Fx.waitUntil(() -> green(p) && !p._progbarsync.getVisible(), 10000);

		assertEquals("Connected", Fx.fx(() -> p._lblstatus.getText()));
		assertEquals("100,101,200,300", col(a, "SELECT id FROM log ORDER BY id"));
		assertEquals("100,101,200,300", col(pa, "SELECT id FROM log ORDER BY id"));
		assertEquals("DL1AAB,DL2XXC,DL4REM,DL3LOC", col(a, "SELECT Call FROM log ORDER BY id"));
		assertEquals("DL1AAB,DL2XXC,DL4REM,DL3LOC", col(pa, "SELECT Call FROM log ORDER BY id"));
		assertEquals("DL6BBB", col(logs().resolve("B.db"), "SELECT Call FROM log"));
		assertEquals("DL5CCC", col(peer.resolve("C.db"), "SELECT Call FROM log"));
		assertEquals("", col(a, "SELECT name FROM sqlite_master WHERE name = 'ChangedIDs'"));
		assertEquals("", col(pa, "SELECT name FROM sqlite_master WHERE name = 'ChangedIDs'"));
	}
}

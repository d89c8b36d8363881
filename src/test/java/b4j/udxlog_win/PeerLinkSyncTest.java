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
 * (rows only here, rows only there, a row edited on LogEdit here and changed there, a file only there,
 * a file only here) end the same on both sides, with each conflict settled as picked in the
 * duplicates dialog (remote in one sync, local in the next), comments with an apostrophe included.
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

	/** Opens the row with this id of the log file from the log view and saves it on LogEdit with another call. */
	static void edit(Path file, String id, String call) throws Exception {
		Fx.run(() -> {
			logview_page v = main._page_logview;
			v._sel_other_logfile(file.toString());
			for (int r = 0; r < v._tbl_rows.getSize(); r++) {
				String[] cells = (String[]) v._tbl_rows.Get(r);
				if (cells[cells.length - 1].equals(id))
					v._webview1_locationchanged("http://3." + (r + 1) + ".com");
			}
			main._page_logedit._txt_call_e.setText(call);
			((javafx.scene.control.Button) main._page_logedit._btn_save_e.getObject()).fire();
		});
	}

	/** Waits for the duplicates dialog and returns its ids; in each row the remote version stands above the local one. */
	static String dups(String remoteCall) throws Exception {
		Fx.waitWindow(DUPS);
		return String.join(",", Fx.fx(() -> {
			java.util.List<String> ids = new java.util.ArrayList<String>();
			for (Label l : Fx.nodes(DUPS, Label.class))
				if (l.getText().matches("\\d+"))
					ids.add(l.getText());
			for (RadioButton rb : Fx.nodes(DUPS, RadioButton.class))
				for (javafx.scene.Node n : rb.getParent().getChildrenUnmodifiable())
					if (n instanceof RadioButton && n != rb)
						assertEquals(rb.getText().contains(remoteCall), rb.getLayoutY() < n.getLayoutY(), rb.getText());
			return ids;
		}));
	}

	static boolean changedIds(Path file) throws Exception {
		return !col(file, "SELECT name FROM sqlite_master WHERE name = 'ChangedIDs'").isEmpty();
	}

	@Test
	void syncSettlesBothLogs() throws Exception {
		Fx.start();
		b4xmainpage p = Fx.page();
		Path peer = Files.createTempDirectory("peer");
		Path a = logs().resolve("A.db"), pa = peer.resolve("A.db");
		Fx.sql(a, PeerStandIn.TABLE, row(100, "DL1AAA"), row(101, "DL2XXA"), row(300, "DL3LOC"));
		Fx.sql(logs().resolve("C.db"), PeerStandIn.TABLE, row(500, "DL5CCC"));
		// the other station changed row 100 there
		Fx.sql(pa, PeerStandIn.TABLE, row(100, "DL1AAC"), row(101, "DL2XXA"), row(200, "DL4REM"),
				"CREATE TABLE ChangedIDs (ChangedID TEXT)", "INSERT INTO ChangedIDs VALUES (100)",
				"UPDATE log SET Kommentar = 'O''K' WHERE id = 100");
		Fx.sql(peer.resolve("B.db"), PeerStandIn.TABLE, row(400, "DL6BBB"));
		PeerStandIn.start(peer, 51042);
		edit(a, "100", "DL1AAB");
		assertEquals("100", col(a, "SELECT ChangedID FROM ChangedIDs"));

		Fx.run(() -> {
			p._txtip.setText("127.0.0.1");
			p._btnconnect_click();
		});
		// the peer's save mode differs (nothing saved here yet): take it over
		Fx.press("Einstellungen verschieden", "Ja");
		Fx.waitUntil(() -> "3".equals(main._setuppage._kvs._setupkey.GetDefault("SaveMode", "")), 5000);

		// the row changed on both sides, offered from both sides: the remote version is taken
		assertEquals("100,100", dups("DL1AAC"));
		Fx.press(DUPS, "Alle lokal");
		assertTrue(Fx.fx(() -> Fx.nodes(DUPS, RadioButton.class).stream().allMatch(rb -> rb.isSelected() == rb.getText().contains("B'"))));
		Fx.press(DUPS, "Alle remote");
		assertTrue(Fx.fx(() -> Fx.nodes(DUPS, RadioButton.class).stream().allMatch(rb -> rb.isSelected() == rb.getText().contains("C'"))));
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
		assertEquals("DL1AAC,DL2XXA,DL4REM,DL3LOC", col(a, "SELECT Call FROM log ORDER BY id"));
		assertEquals("DL1AAC,DL2XXA,DL4REM,DL3LOC", col(pa, "SELECT Call FROM log ORDER BY id"));
		assertEquals("O'K", col(a, "SELECT Kommentar FROM log WHERE id = 100"));
		assertEquals("DL6BBB", col(logs().resolve("B.db"), "SELECT Call FROM log"));
		assertEquals("DL5CCC", col(peer.resolve("C.db"), "SELECT Call FROM log"));
		assertTrue(!changedIds(a) && !changedIds(pa));

		// row 101 changed on both sides, the next sync takes the local version
		Fx.sql(pa, "UPDATE log SET Call = 'DL2XXC' WHERE id = 101", "CREATE TABLE ChangedIDs (ChangedID TEXT)",
				"INSERT INTO ChangedIDs VALUES (101)");
		Fx.sql(a, "UPDATE log SET Kommentar = 'Peter''s QTH' WHERE id = 101");
		edit(a, "101", "DL2XXB");
		Fx.run(() -> p._btnconnect_click());
		Fx.run(() -> p._btnconnect_click());
		assertEquals("101,101", dups("DL2XXC"));
		Fx.press(DUPS, "Alle lokal");
		Fx.press(DUPS, "Fertig");
		Fx.waitUntil(() -> green(p) && !p._progbarsync.getVisible(), 10000);
		assertEquals("DL1AAC,DL2XXB,DL4REM,DL3LOC", col(a, "SELECT Call FROM log ORDER BY id"));
		assertEquals("DL1AAC,DL2XXB,DL4REM,DL3LOC", col(pa, "SELECT Call FROM log ORDER BY id"));
		assertEquals("Peter's QTH", col(pa, "SELECT Kommentar FROM log WHERE id = 101"));
		assertTrue(!changedIds(a) && !changedIds(pa));
	}
}

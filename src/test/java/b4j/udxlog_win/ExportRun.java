package b4j.udxlog_win;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import anywheresoftware.b4j.objects.DirectoryChooserWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javafx.stage.Window;
import standin.HttpServerStandIn;

/** Shared steps of the export tests: a log of several QSOs, the export page opened from the main page. */
final class ExportRun {
	/** The account the stand-in server takes, for GMA and eQSL. */
	static final String USER = "DL1XYZ";
	static final String PASS = "geheim";
	static HttpServerStandIn server;

	private ExportRun() {
	}

	/** Starts the stand-in HTTP server and then the program, with the own call and locator in setup ("" for none). */
	static void start(String ownCall) throws Exception {
		if (server == null) {
			int port;
			try (ServerSocket s = new ServerSocket(0)) {
				port = s.getLocalPort();
			}
			server = HttpServerStandIn.start(port, USER, PASS, "1.0", null);
			System.setProperty("udxlog.httpbase", "http://127.0.0.1:" + port);
		}
		Fx.start();
		Fx.run(() -> {
			main._setuppage._lbl_own_call.setText(ownCall);
			main._setuppage._box_setup3_ownloc.setText("JN58TC");
		});
	}

	/**
	 * Writes log.db into dir: summits (vomBerg, zumBerg), WWFF, remarks as the main page stores them
	 * ("<comment:4>park", with a locator) and one plain (older) remark.
	 * Band as kHz or band name.
	 */
	static Path log(Path dir) throws Exception {
		Files.createDirectories(dir);
		Path log = dir.resolve("log.db");
		String[][] rows = {
				{ "20240601", "09:15", "DL1ABC", "59", "57", "144300", "SSB", "DL/AL-001", "", "plain remark" },
				{ "20240601", "09:20", "OE5XYZ", "59", "59", "2m", "FM", "DL/AL-001", "OE/TI-001", "<gridsquare:6>JN56KV<comment:3>S2S" },
				{ "20240601", "09:30", "ON4ABC", "599", "579", "432100", "CW", "DL/AL-001;DLFF-0001", "ONFF-0001", "<comment:4>park" },
				{ "20240602", "14:05", "DL2XX", "59", "55", "2m", "SSB", "", "", "<comment:8>home qso" },
				{ "20240603", "18:00", "F4XYZ", "59", "59", "2m", "FM", "", "DL/EW-001", "<gridsquare:6>JN47AV" } };
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + log); Statement st = c.createStatement()) {
			st.execute(starter._tablegenquery);
			PreparedStatement p = c.prepareStatement(
					"INSERT INTO log (Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar) VALUES (?,?,?,?,?,?,?,?,?,?)");
			for (String[] r : rows) {
				for (int i = 0; i < r.length; i++)
					p.setString(i + 1, r[i]);
				p.executeUpdate();
			}
		}
		return log;
	}

	/**
	 * Opens the export page from the main page, chooses the log and the output folder with the page's buttons,
	 * then selects the format.
	 */
	static export_page open(Path log, Path out, String format) throws Exception {
		Files.createDirectories(out);
		FileChooserWrapper.answer = k -> log.toString();
		DirectoryChooserWrapper.answer = k -> out.toString();
		Fx.run(() -> Fx.page()._btn_call_export_click());
		export_page e = main._page_export;
		Fx.waitUntil(() -> b4xpages._getnativeparent(e).stage.isShowing(), 5000);
		Fx.run(() -> {
			((Button) e._btn_export_in.getObject()).fire();
			((Button) e._btn_export_phat.getObject()).fire();
			e._spn_exp_format.setSelectedIndex(e._spn_exp_format.getItems().IndexOf(format));
		});
		Fx.waitUntil(() -> e._lbl_export_in_datei.getText().equals(log.toString()), 5000);
		return e;
	}

	static void check(Object checkbox) throws Exception {
		Fx.run(() -> ((CheckBox) checkbox).setSelected(true));
	}

	/** Fires the Export button. */
	static void export(export_page e) throws Exception {
		Fx.run(() -> ((Button) e._btn_export.getObject()).fire());
	}

	/** Waits for the window that shows the node (a view of a dialog's layout, once bound) and presses its button with this text. */
	static void pressIn(java.util.function.Supplier<Object> node, String text) throws Exception {
		Fx.waitUntil(() -> node.get() != null && window((Node) node.get()) != null, 10000);
		Fx.run(() -> {
			Button b = button(((Node) node.get()).getScene().getRoot(), text);
			if (b == null)
				throw new AssertionError("no button " + text);
			b.fire();
		});
	}

	private static Window window(Node n) {
		return n.getScene() == null || n.getScene().getWindow() == null || !n.getScene().getWindow().isShowing() ? null
				: n.getScene().getWindow();
	}

	/** Waits for the form (preferencesdialog) with a field of this key, fills the fields (key, value…) and presses OK. */
	static void form(String key, Object... values) throws Exception {
		Fx.waitUntil(() -> field(key) != null, 10000);
		Fx.run(() -> {
			for (int i = 0; i < values.length; i += 2) {
				Node f = field((String) values[i]);
				if (f instanceof CheckBox)
					((CheckBox) f).setSelected((Boolean) values[i + 1]);
				else
					((TextField) f).setText((String) values[i + 1]);
			}
			button(field(key).getScene().getRoot(), "OK").fire();
		});
	}

	private static Node field(String key) {
		for (Window w : Window.getWindows())
			if (w.isShowing() && w.getScene() != null && w.getScene().lookup("#" + key) != null)
				return w.getScene().lookup("#" + key);
		return null;
	}

	private static Button button(Node n, String text) {
		if (n instanceof Button && text.equals(((Button) n).getText()))
			return (Button) n;
		if (n instanceof Parent)
			for (Node c : ((Parent) n).getChildrenUnmodifiable()) {
				Button b = button(c, text);
				if (b != null)
					return b;
			}
		return null;
	}

	/** Waits for the window with this title and gives the texts of its labels. */
	static String labels(String title) throws Exception {
		Fx.waitUntil(() -> {
			try {
				return Fx.window(title) != null;
			} catch (Exception ex) {
				return false;
			}
		}, 15000);
		return Fx.fx(() -> labels(Fx.window(title).getScene().getRoot()));
	}

	private static String labels(Node n) {
		String s = n instanceof javafx.scene.control.Label ? ((javafx.scene.control.Label) n).getText() + "\n" : "";
		if (n instanceof Parent)
			for (Node c : ((Parent) n).getChildrenUnmodifiable())
				s += labels(c);
		return s;
	}

	/** Waits until the export page has closed (the end of every export). */
	static void closed(export_page e) throws Exception {
		Fx.waitUntil(() -> !b4xpages._getnativeparent(e).stage.isShowing(), 15000);
	}

	/** The rows of the query in the SQLite file, columns joined with "|". */
	static java.util.List<String> rows(Path db, String query) throws Exception {
		java.util.List<String> l = new java.util.ArrayList<String>();
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement st = c.createStatement();
				java.sql.ResultSet rs = st.executeQuery(query)) {
			while (rs.next()) {
				StringBuilder sb = new StringBuilder();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					sb.append(i > 1 ? "|" : "").append(rs.getString(i));
				l.add(sb.toString());
			}
		}
		return l;
	}

	/** The files in dir whose names end with suffix, sorted. */
	static java.util.List<Path> files(Path dir, String suffix) throws Exception {
		try (Stream<Path> s = Files.list(dir)) {
			return s.filter(p -> p.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
		}
	}
}

/*
 * Holds the steps every export test calls, in this order. start or setup comes first, then log,
 * then open. check, export, shown, pressIn and form work the page and its dialogs, closed waits
 * for the end, and files reads the results. The HTTP server is kept in a static field, so all
 * tests in one JVM reuse it. The waiting helpers find nodes through the page's fields or the
 * showing windows.
 */
package b4j.udxlog_win;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import anywheresoftware.b4j.objects.DirectoryChooserWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import javafx.scene.Node;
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
	/**
	 * Null until the first start call, and reused by every later one.
	 */
	static HttpServerStandIn server;

	private ExportRun() {
	}

	/** Starts the stand-in HTTP server and then the program, with the own call and locator in setup ("" for none). */
	static void start(String ownCall) throws Exception {
		if (server == null)
			server = Fx.server(USER, PASS, "1.0", null);
		setup(ownCall);
	}

	/** Starts the program (if not yet) and puts the own call and locator into setup. */
	static void setup(String ownCall) throws Exception {
		Fx.start();
		Fx.run(() -> {
			// Both fields are written on every call, so an empty ownCall clears a call left behind
			// by an earlier test.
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
		// Each row is one QSO: date, time, call, the two reports, band name or kHz, mode, own
		// references (several joined by ";"), the other side's references and the remark.
		return Fx.log(dir.resolve("log.db"), new String[][] {
				{ "20240601", "09:15", "DL1ABC", "59", "57", "144300", "SSB", "DL/AL-001", "", "plain remark" },
				{ "20240601", "09:20", "OE5XYZ", "59", "59", "2m", "FM", "DL/AL-001", "OE/TI-001", "<gridsquare:6>JN56KV<comment:3>S2S" },
				{ "20240601", "09:30", "ON4ABC", "599", "579", "432100", "CW", "DL/AL-001;DLFF-0001", "ONFF-0001", "<comment:4>park" },
				{ "20240602", "14:05", "DL2XX", "59", "55", "2m", "SSB", "", "", "<comment:8>home qso" },
				{ "20240603", "18:00", "F4XYZ", "59", "59", "2m", "FM", "", "DL/EW-001", "<gridsquare:6>JN47AV" } });
	}

	/**
	 * Opens the export page from the main page, chooses the log and the output folder with the page's buttons,
	 * then selects the format.
	 */
	static export_page open(Path log, Path out, String format) throws Exception {
		Files.createDirectories(out);
		// The answers are set before the file and folder buttons are fired below, so those buttons
		// get these two paths.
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
		// The label must equal the full log path, so the wait ends only once the file button's
		// choice has reached the page.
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

	/** Waits for the window that shows the node (a view of a dialog's layout, once bound). */
	static void shown(java.util.function.Supplier<Object> node) throws Exception {
		// Both the node and a showing window are required, so a view that is bound but sits in a
		// hidden or detached scene does not end the wait.
		Fx.waitUntil(() -> node.get() != null && window((Node) node.get()) != null, 10000);
	}

	/** Waits for the window that shows the node and presses its button with this text. */
	static void pressIn(java.util.function.Supplier<Object> node, String text) throws Exception {
		shown(node);
		Fx.run(() -> {
			// The button is searched by its text under the root of the node's own scene, so only
			// buttons of that dialog can match.
			Button b = Fx.find(((Node) node.get()).getScene().getRoot(), text);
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
			// values alternate between key and value. A CheckBox field takes a Boolean, and any
			// other field is cast to TextField, so an odd count or a wrong type throws.
			for (int i = 0; i < values.length; i += 2) {
				Node f = field((String) values[i]);
				if (f instanceof CheckBox)
					((CheckBox) f).setSelected((Boolean) values[i + 1]);
				else
					((TextField) f).setText((String) values[i + 1]);
			}
			// OK is looked up in the scene that holds the key field, so the OK button of this form
			// is the one pressed.
			Fx.find(field(key).getScene().getRoot(), "OK").fire();
		});
	}

	private static Node field(String key) {
		// The id lookup runs over every showing window, and the first match is returned.
		for (Window w : Window.getWindows())
			if (w.isShowing() && w.getScene() != null && w.getScene().lookup("#" + key) != null)
				return w.getScene().lookup("#" + key);
		return null;
	}

	/** Waits until the export page has closed (the end of every export). */
	static void closed(export_page e) throws Exception {
		Fx.waitUntil(() -> !b4xpages._getnativeparent(e).stage.isShowing(), 15000);
	}

	/** The files in dir whose names end with suffix, sorted. */
	static java.util.List<Path> files(Path dir, String suffix) throws Exception {
		try (Stream<Path> s = Files.list(dir)) {
			// Sorting orders the files by name, which the tests rely on when they pick files by
			// index, for example the 144 MHz EDI before the 432 MHz one.
			return s.filter(p -> p.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
		}
	}
}

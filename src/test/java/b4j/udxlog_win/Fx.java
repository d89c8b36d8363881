/*
 * Runs the program inside the test JVM and gives tests blocking access to its JavaFX windows and
 * SQLite files. start launches main once, in a temp folder set as user.home and user.dir, and
 * every later call returns at once, so all test classes in one JVM share one running program and
 * the static home. Every read or change of nodes goes through fx, which hands the step to the FX
 * thread and blocks the caller for up to 30 seconds; waitUntil, window, press, choose and the
 * others are built on it. rows, sql and log open the database files directly over JDBC, apart from
 * the program.
 */
package b4j.udxlog_win;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.stage.Stage;
import javafx.stage.Window;
import standin.HttpServerStandIn;

/** Test helper: starts the program once per test JVM in a fresh home folder, and runs steps on the FX thread. */
final class Fx {
	/**
	 * Null until the first start. From then on it is the temp folder that tests resolve their own
	 * files under, and the flag that makes start return early.
	 */
	static Path home;

	private Fx() {
	}

	/** Starts the program through main, as a user does, and waits for the main page. */
	static void start() throws Exception {
		start(null);
	}

	/** The same, with a step that prepares the fresh home folder before the program starts. */
	static synchronized void start(Step beforeMain) throws Exception {
		// A second call returns here even when it passes a different beforeMain, and that step
		// then never runs.
		if (home != null)
			return;
		home = Files.createTempDirectory("udxlog-home");
		// Both properties are set before main, so anything in the program that reads them sees the
		// temp folder.
		System.setProperty("user.home", home.toString());
		System.setProperty("user.dir", home.toString());
		// The preparing step runs on the calling thread, before main.
		if (beforeMain != null)
			beforeMain.run();
		// This is only a default: a base already set by server before the start is kept.
		if (System.getProperty("udxlog.httpbase") == null)
			System.setProperty("udxlog.httpbase", "http://127.0.0.1:9");
		main.main(new String[0]);
		// The start counts as done once the main page exists, has its call label and has timer1
		// enabled; each check is one FX round trip, for at most 30 seconds.
		waitUntil(() -> b4xpages._mainpage() != null && b4xpages._mainpage()._lbl_call != null
				&& b4xpages._mainpage()._timer1.getEnabled(), 30000);
	}

	static b4xmainpage page() {
		return b4xpages._mainpage();
	}

	/** Runs the step on the FX thread and returns its result. */
	static <T> T fx(Callable<T> step) throws Exception {
		// Already on the FX thread, the step runs directly, since a task queued with runLater
		// would only start after the current one and the wait below would run into its timeout.
		if (Platform.isFxApplicationThread())
			return step.call();
		CompletableFuture<T> f = new CompletableFuture<T>();
		// Before the toolkit runs, runLater throws IllegalStateException, which startPressing in
		// HttpUpdateTest waits out.
		Platform.runLater(() -> {
			try {
				f.complete(step.call());
			} catch (Throwable t) {
				f.completeExceptionally(t);
			}
		});
		// A failure of the step comes back wrapped in an ExecutionException. A step still running
		// after 30 seconds gives a TimeoutException, though the step itself goes on.
		return f.get(30, TimeUnit.SECONDS);
	}

	interface Step {
		void run() throws Exception;
	}

	static void run(Step step) throws Exception {
		fx(() -> {
			step.run();
			return null;
		});
	}

	/** Runs the step on the FX thread without waiting for it (for handlers that open a modal window). */
	static void later(Step step) {
		// A failure is rethrown on the FX thread only, so the caller never sees it and has to
		// check the outcome through the windows.
		Platform.runLater(() -> {
			try {
				step.run();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	/** Starts the stand-in HTTP server on a free port and points the program (udxlog.httpbase) at it. */
	static HttpServerStandIn server(String user, String pass, String version, Path download) throws Exception {
		// Port 0 leaves the choice of a free port to the server, and port() then reads the one it
		// got.
		HttpServerStandIn s = HttpServerStandIn.start(0, user, pass, version, download);
		// Tests call this before Fx.start, whose default base then stays unused.
		System.setProperty("udxlog.httpbase", "http://127.0.0.1:" + s.port());
		return s;
	}

	/** Waits until the condition, checked on the FX thread, holds. */
	static void waitUntil(BooleanSupplier cond, long ms) throws Exception {
		// The condition is checked at least once, even with ms 0, and the deadline only after a
		// failed check; with ms 10000 and a 50 ms pause that is about 200 checks.
		long end = System.currentTimeMillis() + ms;
		while (!fx(() -> cond.getAsBoolean())) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			Thread.sleep(50);
		}
	}

	/** The open window with this title, or null (call on the FX thread). */
	static Stage stage(String title) {
		// Takes the first match in the order of Window.getWindows, and skips hidden windows with
		// the same title.
		for (Window w : Window.getWindows())
			if (w instanceof Stage && w.isShowing() && title.equals(((Stage) w).getTitle()))
				return (Stage) w;
		return null;
	}

	/** The open window with this title, or null. */
	static Stage window(String title) throws Exception {
		return fx(() -> stage(title));
	}

	/** Waits for the window with this title and returns it. */
	static Stage waitWindow(String title) throws Exception {
		waitUntil(() -> stage(title) != null, 15000);
		// The window is looked up again after the wait, so the result is null if it closed in
		// between.
		return window(title);
	}

	/** Waits for the window with this title and presses its button with this text. */
	static void press(String title, String button) throws Exception {
		Stage s = waitWindow(title);
		run(() -> {
			// The search is find's: by exact button text, depth first.
			Button b = find(s.getScene().getRoot(), button);
			if (b == null)
				throw new AssertionError("no button " + button + " in " + title);
			b.fire();
		});
	}

	/** The nodes of this type in the open window with this title (read on the FX thread). */
	static <T extends Node> java.util.List<T> nodes(String title, Class<T> type) throws Exception {
		// The window is not waited for here; text calls waitWindow first, so the stage exists when
		// nodes reads it.
		Stage s = window(title);
		return fx(() -> {
			java.util.List<T> l = new java.util.ArrayList<T>();
			collect(s.getScene().getRoot(), type, l);
			return l;
		});
	}

	private static <T extends Node> void collect(Node n, Class<T> type, java.util.List<T> l) {
		// The contains check keeps a node only once when it is reached both as a ScrollPane's
		// content and among the children.
		if (type.isInstance(n) && !l.contains(n))
			l.add(type.cast(n));
		// A ScrollPane holds its content in the content property, so that is searched separately
		// from getChildrenUnmodifiable.
		if (n instanceof javafx.scene.control.ScrollPane && ((javafx.scene.control.ScrollPane) n).getContent() != null)
			collect(((javafx.scene.control.ScrollPane) n).getContent(), type, l);
		if (n instanceof Parent)
			for (Node c : ((Parent) n).getChildrenUnmodifiable())
				collect(c, type, l);
	}

	/** Waits for the list window (JFX.InputList) with this title, picks the item at index and presses OK. */
	static void choose(String title, int index) throws Exception {
		// index counts from 0 in the list's item order.
		choose(title, l -> l.getSelectionModel().select(index));
	}

	/** The same, picking this item. */
	static void pick(String title, Object item) throws Exception {
		choose(title, l -> l.getSelectionModel().select(item));
	}

	@SuppressWarnings("unchecked")
	private static void choose(String title, java.util.function.Consumer<javafx.scene.control.ListView<Object>> select) throws Exception {
		// The title alone is not enough, because listWindow also needs a ListView and an OK
		// button; this lets an empty title, as ImportTest uses, still pick the list window.
		waitUntil(() -> listWindow(title) != null, 10000);
		run(() -> {
			Stage s = listWindow(title);
			java.util.List<javafx.scene.control.ListView> l = new java.util.ArrayList<javafx.scene.control.ListView>();
			collect(s.getScene().getRoot(), javafx.scene.control.ListView.class, l);
			// Selection and OK happen in one FX step, on the first ListView in depth-first order.
			select.accept(l.get(0));
			find(s.getScene().getRoot(), "OK").fire();
		});
	}

	private static Stage listWindow(String title) {
		for (Window w : Window.getWindows())
			if (w instanceof Stage && w.isShowing() && title.equals(((Stage) w).getTitle())) {
				java.util.List<javafx.scene.control.ListView> l = new java.util.ArrayList<javafx.scene.control.ListView>();
				collect(((Stage) w).getScene().getRoot(), javafx.scene.control.ListView.class, l);
				// Windows that have the title but no list or no OK button, such as message boxes,
				// are skipped.
				if (!l.isEmpty() && find(((Stage) w).getScene().getRoot(), "OK") != null)
					return (Stage) w;
			}
		return null;
	}

	/** Waits for the window with this title and returns the texts of its labels. */
	static String text(String title) throws Exception {
		waitWindow(title);
		StringBuilder sb = new StringBuilder();
		// Texts are joined without a separator, in collect's order, including labels inside
		// ScrollPane content.
		for (javafx.scene.control.Label l : nodes(title, javafx.scene.control.Label.class))
			sb.append(l.getText());
		return sb.toString();
	}

	/** Waits for the message box with this title, returns its text and closes it with the button. */
	static String message(String title, String button) throws Exception {
		// The text is read before the button closes the box.
		String text = text(title);
		press(title, button);
		return text;
	}

	/** Whether a showing window holds a node with this id (fx:id). */
	static boolean showing(String id) throws Exception {
		return fx(() -> {
			// lookup takes a CSS id selector, hence the "#" in front of the fx:id.
			for (Window w : Window.getWindows())
				if (w.isShowing() && w.getScene().getRoot().lookup("#" + id) != null)
					return true;
			return false;
		});
	}

	/** Presses the button with this text in any showing window (for windows without a title). */
	static void pressAny(String button) throws Exception {
		// The wait and the press are two FX steps; if the window closes in between, the second
		// loop finds nothing and fires nothing.
		waitUntil(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && find(w.getScene().getRoot(), button) != null)
					return true;
			return false;
		}, 15000);
		run(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && find(w.getScene().getRoot(), button) != null) {
					find(w.getScene().getRoot(), button).fire();
					return;
				}
		});
	}

	/** The button with this text under the node, or null. */
	static Button find(Node n, String text) {
		// The search is depth first and the first button in child order wins; unlike collect, it
		// does not search ScrollPane content.
		if (n instanceof Button && text.equals(((Button) n).getText()))
			return (Button) n;
		if (n instanceof Parent)
			for (Node c : ((Parent) n).getChildrenUnmodifiable()) {
				Button b = find(c, text);
				if (b != null)
					return b;
			}
		return null;
	}

	/** The rows of the query (with its ? values) in the SQLite file, columns joined with "|"; none without the file. */
	static java.util.List<String> rows(Path db, String query, Object... values) throws Exception {
		java.util.List<String> l = new java.util.ArrayList<String>();
		// Returning early keeps the query from connecting to a missing file, which the SQLite
		// driver would create empty.
		if (!Files.exists(db))
			return l;
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); PreparedStatement p = c.prepareStatement(query)) {
			// JDBC parameters count from 1, so values[0] binds the first ?.
			for (int i = 0; i < values.length; i++)
				p.setObject(i + 1, values[i]);
			ResultSet rs = p.executeQuery();
			while (rs.next()) {
				StringBuilder sb = new StringBuilder();
				// getString returns null for SQL NULL, and append writes it as "null": a row with
				// "DL1AB" and NULL gives "DL1AB|null".
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					sb.append(i > 1 ? "|" : "").append(rs.getString(i));
				l.add(sb.toString());
			}
		}
		return l;
	}

	/** Runs the statements on the SQLite file. */
	static void sql(Path db, String... statements) throws Exception {
		// Unlike rows, this connects even to a missing file, which the SQLite driver then creates.
		// Statements run in order, and under JDBC's default autocommit those before a failing one
		// stay applied.
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement st = c.createStatement()) {
			for (String s : statements)
				st.execute(s);
		}
	}

	/** Writes the log file afresh: table log as starter creates it, with these rows (Datum, Zeit, Call … Kommentar; NULL after a short row). */
	static Path log(Path db, String[][] rows) throws Exception {
		// The parent folders are created and any old file is deleted, so starter._tablegenquery
		// always runs on an empty database.
		Files.createDirectories(db.toAbsolutePath().getParent());
		Files.deleteIfExists(db);
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement st = c.createStatement()) {
			st.execute(starter._tablegenquery);
			PreparedStatement p = c.prepareStatement(
					"INSERT INTO log (Datum, Zeit, Call, Send, Recive, Band, Mode, vomBerg, zumBerg, Kommentar) VALUES (?,?,?,?,?,?,?,?,?,?)");
			for (String[] r : rows) {
				// Short rows are padded with NULL and cells past the tenth are ignored: {
				// "20240101", "12:00", "DL1AB" } leaves Send through Kommentar NULL.
				for (int i = 0; i < 10; i++)
					p.setString(i + 1, i < r.length ? r[i] : null);
				p.executeUpdate();
			}
		}
		return db;
	}
}

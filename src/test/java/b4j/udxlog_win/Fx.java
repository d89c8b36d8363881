package b4j.udxlog_win;

import java.nio.file.Files;
import java.nio.file.Path;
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

/** Test helper: starts the program once per test JVM in a fresh home folder, and runs steps on the FX thread. */
final class Fx {
	static Path home;

	private Fx() {
	}

	/** Starts the program through main, as a user does, and waits for the main page. */
	static void start() throws Exception {
		start(null);
	}

	/** The same, with a step that prepares the fresh home folder before the program starts. */
	static synchronized void start(Step beforeMain) throws Exception {
		if (home != null)
			return;
		home = Files.createTempDirectory("udxlog-home");
		System.setProperty("user.home", home.toString());
		System.setProperty("user.dir", home.toString());
		if (beforeMain != null)
			beforeMain.run();
		if (System.getProperty("udxlog.httpbase") == null)
			System.setProperty("udxlog.httpbase", "http://127.0.0.1:9");
		main.main(new String[0]);
		waitUntil(() -> b4xpages._mainpage() != null && b4xpages._mainpage()._lbl_call != null
				&& b4xpages._mainpage()._timer1.getEnabled(), 30000);
	}

	static b4xmainpage page() {
		return b4xpages._mainpage();
	}

	/** Runs the step on the FX thread and returns its result. */
	static <T> T fx(Callable<T> step) throws Exception {
		if (Platform.isFxApplicationThread())
			return step.call();
		CompletableFuture<T> f = new CompletableFuture<T>();
		Platform.runLater(() -> {
			try {
				f.complete(step.call());
			} catch (Throwable t) {
				f.completeExceptionally(t);
			}
		});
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

	/** Waits until the condition, checked on the FX thread, holds. */
	static void waitUntil(BooleanSupplier cond, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (!fx(() -> cond.getAsBoolean())) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			Thread.sleep(50);
		}
	}

	/** The open window with this title, or null. */
	static Stage window(String title) throws Exception {
		return fx(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof Stage && w.isShowing() && title.equals(((Stage) w).getTitle()))
					return (Stage) w;
			return null;
		});
	}

	/** Waits for the window with this title and presses its button with this text. */
	static void press(String title, String button) throws Exception {
		waitUntil(() -> {
			try {
				return window(title) != null;
			} catch (Exception e) {
				return false;
			}
		}, 10000);
		Stage s = window(title);
		run(() -> {
			Button b = find(s.getScene().getRoot(), button);
			if (b == null)
				throw new AssertionError("no button " + button + " in " + title);
			b.fire();
		});
	}

	/** The nodes of this type in the open window with this title (read on the FX thread). */
	static <T extends Node> java.util.List<T> nodes(String title, Class<T> type) throws Exception {
		Stage s = window(title);
		return fx(() -> {
			java.util.List<T> l = new java.util.ArrayList<T>();
			collect(s.getScene().getRoot(), type, l);
			return l;
		});
	}

	private static <T extends Node> void collect(Node n, Class<T> type, java.util.List<T> l) {
		if (type.isInstance(n) && !l.contains(n))
			l.add(type.cast(n));
		if (n instanceof javafx.scene.control.ScrollPane && ((javafx.scene.control.ScrollPane) n).getContent() != null)
			collect(((javafx.scene.control.ScrollPane) n).getContent(), type, l);
		if (n instanceof Parent)
			for (Node c : ((Parent) n).getChildrenUnmodifiable())
				collect(c, type, l);
	}

	/** Waits for the list window (JFX.InputList) with this title, picks the item at index and presses OK. */
	static void choose(String title, int index) throws Exception {
		waitUntil(() -> listWindow(title) != null, 10000);
		run(() -> {
			Stage s = listWindow(title);
			java.util.List<javafx.scene.control.ListView> l = new java.util.ArrayList<javafx.scene.control.ListView>();
			collect(s.getScene().getRoot(), javafx.scene.control.ListView.class, l);
			l.get(0).getSelectionModel().select(index);
			find(s.getScene().getRoot(), "OK").fire();
		});
	}

	private static Stage listWindow(String title) {
		for (Window w : Window.getWindows())
			if (w instanceof Stage && w.isShowing() && title.equals(((Stage) w).getTitle())) {
				java.util.List<javafx.scene.control.ListView> l = new java.util.ArrayList<javafx.scene.control.ListView>();
				collect(((Stage) w).getScene().getRoot(), javafx.scene.control.ListView.class, l);
				if (!l.isEmpty() && find(((Stage) w).getScene().getRoot(), "OK") != null)
					return (Stage) w;
			}
		return null;
	}

	/** Waits for the message box with this title, returns its text and closes it with the button. */
	static String message(String title, String button) throws Exception {
		waitUntil(() -> {
			try {
				return window(title) != null;
			} catch (Exception e) {
				return false;
			}
		}, 15000);
		StringBuilder sb = new StringBuilder();
		for (javafx.scene.control.Label l : nodes(title, javafx.scene.control.Label.class))
			sb.append(l.getText());
		press(title, button);
		return sb.toString();
	}

	/** Whether a showing window holds a node with this id (fx:id). */
	static boolean showing(String id) throws Exception {
		return fx(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w.getScene().getRoot().lookup("#" + id) != null)
					return true;
			return false;
		});
	}

	/** Presses the button with this text in any showing window (for windows without a title). */
	static void pressAny(String button) throws Exception {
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

	private static Button find(Node n, String text) {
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
}

package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import anywheresoftware.b4j.objects.FileChooserWrapper;
import javafx.application.Platform;

/** Merge from the main page's Merge button: two logs into a new file. */
class MergeTest {
	@AfterEach
	void noAnswers() {
		FileChooserWrapper.answer = null;
	}

	static Path log(Path db, String... calls) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement st = c.createStatement()) {
			st.execute(starter._tablegenquery);
			for (String call : calls)
				st.execute("INSERT INTO log (Datum, Zeit, Call) VALUES ('20240501', '10:00', '" + call + "')");
		}
		return db;
	}

	@Test
	void twoLogsIntoNewFile() throws Exception {
		Fx.start();
		Path dir = Files.createDirectories(Fx.home.resolve("merge"));
		Path a = log(dir.resolve("a.db"), "DL1AB", "DL2CD");
		Path b = log(dir.resolve("b.db"), "OK1X");
		Path ziel = dir.resolve("ziel.db");
		FileChooserWrapper.answer = k -> k.equals("ShowOpenMultiple") ? java.util.List.of(a.toString(), b.toString()) : ziel.toString();
		Platform.runLater(() -> {
			try {
				Fx.page()._btn_merge_click();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		Fx.choose("Wie sollen die Datein Zusammengefügt werden?", 0);
		Fx.press("Merge", "o.k.");
		Fx.press("Merge", "o.k.");
		Fx.press("Mergen fertig", "OK");
		assertEquals(java.util.List.of("DL1AB|20240501", "DL2CD|20240501", "OK1X|20240501"),
				ImportTest.rows(ziel, "SELECT Call, Datum FROM log ORDER BY Call"));
	}
}

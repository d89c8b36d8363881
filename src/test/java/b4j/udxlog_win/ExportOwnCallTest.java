/*
 * Starts with an empty own call and runs a GMA export. The OwnCall form that appears is answered
 * with a new call and Save ticked. All four exported lines must carry that call. The call must
 * also appear in the setup page's label and in the Setup table of Setup_UDX.db.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A GMA export with no own call in setup: the page asks for it (OwnCall form), exports with the call given
 * and, with "Save", puts it into setup.
 */
class ExportOwnCallTest {
	@Test
	void missingOwnCallIsAskedForAndSaved() throws Exception {
		ExportRun.start("");
		Path dir = Fx.home.resolve("owncall");
		Path out = dir.resolve("out");
		export_page e = ExportRun.open(ExportRun.log(dir), out, "GMA");
		ExportRun.export(e);
		// User is both the key the wait looks for and the first field filled. Save gets a Boolean,
		// which ExportRun.form passes to a checkbox.
		ExportRun.form("User", "User", "DL9NEW", "Save", true);
		Fx.press("Fertig", "OK");
		ExportRun.closed(e);
		List<String> lines = Files.readAllLines(ExportRun.files(out, ".csv").get(0));
		assertEquals(4, lines.size());
		assertTrue(lines.stream().allMatch(l -> l.startsWith("v2,DL9NEW,")), lines.toString());
		assertEquals("DL9NEW", Fx.fx(() -> main._setuppage._lbl_own_call.getText()));
		assertEquals(List.of("DL9NEW"), Fx.rows(Fx.home.resolve("UDXLog_Win/Service/Setup_UDX.db"),
				"SELECT value FROM Setup WHERE key = 'OwnCall'"));
	}
}

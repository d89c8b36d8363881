/*
 * Drives an ADIF_All export from start to end. ExportRun prepares the program and a five-QSO log,
 * opens the page on that log, output folder and format, and fires Export. The test then selects
 * portable "yes" in the options dialog, presses Start and waits for the page to close. Last, it
 * reads the one .adi file and checks the header and the records in log order.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import javafx.scene.control.RadioButton;

/** ADIF_All from the export page with the options dialog (portable yes): one record per QSO. */
class ExportAdifTest {
	@Test
	void adifAllWritesEveryQsoWithRefsAndPortableCall() throws Exception {
		ExportRun.start("DL1XYZ");
		Path dir = Fx.home.resolve("adif");
		Path out = dir.resolve("out");
		export_page e = ExportRun.open(ExportRun.log(dir), out, "ADIF_All");
		ExportRun.export(e);
		ExportRun.shown(() -> e._rbtn_port_ja.getObject());
		Fx.run(() -> ((RadioButton) e._rbtn_port_ja.getObject()).setSelected(true));
		ExportRun.pressIn(() -> e._rbtn_port_ja.getObject(), "Start");
		Fx.press("Fertig", "OK");
		ExportRun.closed(e);
		List<Path> adi = ExportRun.files(out, ".adi");
		assertEquals(1, adi.size());
		String text = Files.readString(adi.get(0));
		assertTrue(text.startsWith("UDXLog ADIF Export File"), text);
		// Everything up to and including <EOH> is dropped (5 is the length of "<EOH>"), so rec[0]
		// is the first QSO record and not header text.
		String[] rec = text.substring(text.indexOf("<EOH>") + 5).split("<eor>");
		assertEquals(6, rec.length, text); // 5 records and the line end after the last
		assertTrue(rec[0].contains("<qso_date:8>20240601<time_on:4>0915<call:6>DL1ABC<freq:5>144.3<mode:3>SSB"), rec[0]);
		assertTrue(rec[0].contains("<comment:12>plain remark") && rec[0].contains("<station_callsign:8>DL1XYZ/p"), rec[0]);
		assertTrue(rec[1].contains("<band:2>2m") && rec[1].contains("<gridsquare:6>JN56KV<comment:3>S2S"), rec[1]);
		// summit and WWFF on the own side: both refs and the WWFF signature in the one record
		assertTrue(rec[2].contains("DL/AL-001") && rec[2].contains("<my_sig:4>wwff<my_sig_info:9>DLFF-0001")
				&& rec[2].contains("<sig:4>wwff<sig_info:9>ONFF-0001"), rec[2]);
		// The fourth record is the QSO with no own reference. It keeps the plain own call without
		// /p although portable "yes" was chosen, and the station callsign is its last field.
		assertTrue(rec[3].contains("<call:5>DL2XX") && rec[3].endsWith("<station_callsign:6>DL1XYZ"), rec[3]);
	}
}

/*
 * Runs the whole program and drives it the way a user would, then checks the map and the height
 * profile. berg writes summit rows into BergePos.db, and start readies the own position and ticks
 * both view boxes. The tests then type a summit or a locator into the main page, wait until the
 * map's shape list and the profile's point list have filled, and read back distances, pins, the
 * map centre and the profile points. All pages hang off static fields of main and starter, so each
 * test calls start before anything else.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import javafx.scene.control.CheckBox;
import javafx.scene.paint.Color;

import org.junit.jupiter.api.Test;

import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * From the program's start: a summit typed into zumBerg draws the line and pins on the map (pin
 * colours and label from Statistik.db) and the height profile (heights from BergePos.db); a far
 * summit still gets its profile; an invalid locator clears both.
 */
class MapLineTest {
	/** A BergePos.db row, as the reference downloads write it. */
	static void berg(String ref, double lat, double lon, String ele) throws Exception {
		// Backslashes in starter._pfad_service become forward slashes for the JDBC URL. Because of
		// CREATE TABLE IF NOT EXISTS, berg may be called before anything else has built the table.
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + starter._pfad_service.replace("\\", "/") + "/BergePos.db");
				Statement s = c.createStatement()) {
			s.execute("CREATE TABLE IF NOT EXISTS Berge (id INTEGER PRIMARY KEY, Berg TEXT, Lat TEXT, Lon TEXT, Cmt TEXT, Loc Text, Ele Text)");
			PreparedStatement p = c.prepareStatement("INSERT INTO Berge (Berg,Lat,Lon,Cmt,Loc,Ele) VALUES (?,?,?,?,?,?)");
			// Berg holds the reference followed by " ;" and Cmt holds the bare reference.
			p.setString(1, ref + " ;");
			p.setString(2, Double.toString(lat));
			p.setString(3, Double.toString(lon));
			p.setString(4, ref);
			// Loc is derived from the same lat and lon through loc_service, taking the "norm"
			// entry of the returned map, so the locator always matches the stored position.
			p.setString(5, loc_service._latlon2loc(lat, lon).Get("norm").toString());
			p.setString(6, ele);
			p.execute();
		}
	}

	/** Starts the program, sets the own position on the setup page and ticks Karte and Profil. */
	static b4xmainpage start() throws Exception {
		Fx.start();
		b4xmainpage p = Fx.page();
		Fx.run(() -> {
			// 51.05 / 13.74 is the home end of every line, and it is also the latitude used in the
			// centre check further down.
			main._setuppage._box_setup_lat.setText("51.05");
			main._setuppage._box_setup_lon.setText("13.74");
			// fire() toggles the box, so the box is only fired when it is still unticked. Firing a
			// box that an earlier test left ticked would close the page again.
			if (!p._view_karte.getChecked())
				((CheckBox) p._view_karte.getObject()).fire();
			if (!p._view_profil.getChecked())
				((CheckBox) p._view_profil.getObject()).fire();
		});
		return p;
	}

	/**
	 * The map's shape list, in drawing order.
	 */
	static anywheresoftware.b4a.objects.collections.List shapes() {
		return main._page_osm_karte._fcvmap._mmap.fShapes;
	}

	/**
	 * The shape data of entry i. The callers cast it to a line (index 0) or to a pin image (index
	 * 3).
	 */
	static Object data(int i) {
		return ((cvmapshape) shapes().Get(i))._shapedata;
	}

	@Test
	void summitGivesLinePinsAndProfile() throws Exception {
		b4xmainpage p = start();
		berg("DM/BM-001", 47.421, 10.985, "2962");
		berg("DM/BM-002", 49.2437, 12.3119, "1000"); // on the path, half way
		berg("DM/BM-003", 49.3, 13.5, "1200"); // 60 km off the path
		Fx.sql(java.nio.file.Path.of(starter._pfad_karten.replace("\\", "/"), "Statistik.db"),
				"CREATE TABLE TimeStamp (datum TEXT, zeit TEXT)", "INSERT INTO TimeStamp VALUES ('14.12.2025', '20:15')",
				"CREATE TABLE StatistikZum (Berg TEXT, m2 TEXT, m2_calls TEXT, cm70 TEXT, cm70_calls TEXT, cm23 TEXT, cm23_calls TEXT, cm13 TEXT, cm13_calls TEXT)",
				"INSERT INTO StatistikZum VALUES ('DM/BM-001', 'X', '12', '5', '3', '-', '0', '-', '0')");
		Fx.run(() -> {
			p._spinner1_update();
			p._spinner1.setSelectedIndex(p._spinner1.getItems().IndexOf("2m"));
			p._lbl_zumberg.setText("DM/BM-001");
		});
		// The map and the profile fill separately, so the wait covers both: four shapes on the map
		// and at least one profile point.
		Fx.waitUntil(() -> shapes().getSize() == 4 && main._page_streckenprofil._punkte.getSize() > 0, 5000);

		// The label shows the distance from home (51.05, 13.74) to DM/BM-001 (47.421, 10.985),
		// 450.8 km, and the bearing, 207°.
		assertEquals("450.8km, 207\u00b0", Fx.fx(() -> p._lbl_dist.getText()));
		comaputilities._tshapeline line = (comaputilities._tshapeline) data(0);
		assertEquals(51.05, line.fFrom.fLat, 1e-9);
		assertEquals(10.985, line.fTo.fLng, 1e-9);
		assertEquals("Home nach DM/BM-001, 450.8km", line.fName);
		comaputilities._tshapeimage ziel = (comaputilities._tshapeimage) data(3);
		assertTrue(ziel.fLabel.toString().startsWith("DM/BM-001, Statistikwerte von: 14.12.2025, 20:15\n2m  : X, 12"), ziel.fLabel.toString());
		// 2m "X" and 70cm "5": pin_g_r.png, green on the left, red on the right
		Color l = ((B4XViewWrapper.B4XBitmapWrapper) ziel.fBitmap).getObject().getPixelReader().getColor(8, 14);
		Color r = ((B4XViewWrapper.B4XBitmapWrapper) ziel.fBitmap).getObject().getPixelReader().getColor(22, 14);
		assertTrue(l.getGreen() > 0.6 && l.getRed() < 0.3 && r.getRed() > 0.8 && r.getGreen() < 0.3);
		// The map centres on the middle of the line: (51.05 + 47.421) / 2 = 49.2355.
		assertEquals((51.05 + 47.421) / 2, main._page_osm_karte._fcvmap._mmap.fCenter.fLat, 1e-9);

		assertEquals("450.8 km, 207\u00b0", Fx.fx(() -> main._page_streckenprofil._lbl_chart.getText()));
		// Each point reads km/height/name. The start is 0/0 with no name, BM-002 is at 225 km
		// (half of 450.8) and BM-001 is at 451 km. BM-003, 60 km off the path, is left out.
		assertEquals("[0/0/, 225/1000/DM/BM-002, 451/2962/DM/BM-001]", Fx.fx(() -> punkte()));
		assertTrue(Fx.fx(() -> b4xpages._getnativeparent(main._page_streckenprofil).stage.isShowing()));
	}

	/**
	 * Formats the profile points in list order, with km and height rounded to whole numbers.
	 */
	static String punkte() {
		java.util.ArrayList<String> l = new java.util.ArrayList<String>();
		for (Object o : main._page_streckenprofil._punkte.getObject()) {
			streckenprofil_page._tpunkt t = (streckenprofil_page._tpunkt) o;
			l.add(Math.round(t.km) + "/" + Math.round(t.hoehe) + "/" + t.name);
		}
		return l.toString();
	}

	@Test
	void summitFartherThan1000kmGetsProfile() throws Exception {
		b4xmainpage p = start();
		berg("EA8/TF-001", 28.2723, -16.6425, "3715");
		Fx.run(() -> p._lbl_zumberg.setText("EA8/TF-001"));
		// The chart label starts with the distance, so a leading "3" means the over-3000-km result
		// has been drawn.
		Fx.waitUntil(() -> main._page_streckenprofil._lbl_chart.getText().startsWith("3"), 5000);
		assertTrue(main._page_streckenprofil._strecke > 3000);
		assertTrue(Fx.fx(() -> punkte()).endsWith("/3715/EA8/TF-001]"));
	}

	@Test
	void invalidLocatorClearsMapAndProfile() throws Exception {
		b4xmainpage p = start();
		Fx.run(() -> {
			// The summit field is emptied first so that the locator drives the map.
			p._lbl_zumberg.setText("");
			p._lbl_locator_in.setText("JO31NK");
		});
		// A valid locator gives four shapes and two profile points, the start and the end.
		Fx.waitUntil(() -> shapes().getSize() == 4 && main._page_streckenprofil._punkte.getSize() == 2, 5000);
		// Switching to a locator the program rejects must empty the map.
		Fx.run(() -> p._lbl_locator_in.setText("JZ31NK"));
		Fx.waitUntil(() -> shapes().getSize() == 0, 5000);
		// Once cleared, the map falls back to centre latitude 51.0 and zoom level 9.
		assertEquals(51.0, main._page_osm_karte._fcvmap._mmap.fCenter.fLat);
		assertEquals(9, main._page_osm_karte._fcvmap._getzoomlevel());
		assertEquals("", Fx.fx(() -> main._page_streckenprofil._lbl_chart.getText()));
		assertEquals(0, main._page_streckenprofil._punkte.getSize());
	}
}

/*
 * Loads reference lists through the setup page and checks the rows stored in BergePos.db. The
 * server is started in BeforeAll and stopped in AfterAll. areas picks a table, fetches its areas
 * and waits until the area spinner is filled. load selects one area, fires the load button and
 * returns the final message. berge returns rows in the form "Berg|Cmt|Loc", as the expected lists
 * show. Each test checks that only the chosen area was stored and that the progress dialogs and
 * timer have ended.
 */
package b4j.udxlog_win;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import anywheresoftware.b4j.objects.ButtonWrapper;
import javafx.scene.control.Button;
import standin.HttpServerStandIn;

/**
 * The reference lists that the setup page loads from the stand-in server into BergePos.db: the area
 * list of a table (COTA_LH_Get_AR), then the summits of an association (through gpx_service's
 * Download and get_gma_refs.GetDatenDB) and the COTA, lighthouse and mill lists of an area.
 */
class SetupPageRefsTest {
	/**
	 * Static, so AfterAll can stop the server that BeforeAll started.
	 */
	static HttpServerStandIn server;

	@BeforeAll
	static void start() throws Exception {
		server = Fx.server("user", "pass", "1.0", null);
		Fx.start();
		openSetup();
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/** The main page's Setup button shows the setup page. */
	static void openSetup() throws Exception {
		fire(Fx.page()._btn_call_setup);
		// The button only starts the page change, so the test waits until the setup page is on
		// top.
		Fx.waitUntil(() -> b4xpages._getmanager()._gettoppage().Id.equals("setup page"), 10000);
	}

	static void fire(ButtonWrapper b) throws Exception {
		Fx.run(() -> ((Button) b.getObject()).fire());
	}

	/** Chooses the table, fetches its areas and returns them as the area list shows them. */
	static List<Object> areas(int art) throws Exception {
		setup_page p = main._setuppage;
		Fx.run(() -> {
			p._spn_ref_art.setSelectedIndex(art);
			// Clearing the spinner first lets the wait below see only the areas of this request,
			// not those left by an earlier call.
			p._spn_ref_ar.getItems().Clear();
		});
		fire(p._btn_ref_ar);
		Fx.waitUntil(() -> p._spn_ref_ar.getItems().getSize() > 0, 10000);
		// The items are copied into a new ArrayList, so the result does not follow later changes
		// to the spinner.
		return Fx.fx(() -> new ArrayList<Object>(((javafx.scene.control.ComboBox<Object>) p._spn_ref_ar.getObject()).getItems()));
	}

	/** Loads the area's references and returns the message the page shows at the end. */
	static String load(Object area) throws Exception {
		// The area is selected by its index among the spinner's items, so it must already be
		// there; the unknown-area test adds "ZZ" by hand for this reason.
		Fx.run(() -> main._setuppage._spn_ref_ar.setSelectedIndex(main._setuppage._spn_ref_ar.getItems().IndexOf(area)));
		fire(main._setuppage._btn_ref_load);
		return Fx.message("Referenzen", "OK");
	}

	static List<String> berge(String like) throws Exception {
		// The LIKE pattern selects by reference prefix, and ORDER BY Berg gives a fixed order to
		// compare against.
		return Fx.rows(Fx.home.resolve("UDXLog_Win/Service/BergePos.db"), "SELECT Berg, Cmt, Loc FROM Berge WHERE Berg LIKE ? ORDER BY Berg", like);
	}

	@Test
	void summitsOfAnAssociationChosenFromItsAreaList() throws Exception {
		// Table 0 is the summit table, and its areas are associations.
		assertEquals(List.of("DL", "OE", "HB"), areas(0));
		assertEquals("Daten geladen", load("DL"));
		// A summit's other references are appended to Berg, each after " ;", as the DL/EW entry
		// with two of them shows.
		assertEquals(List.of("DL/AL-001 ;DLFF-0001|Zugspitze|JN57LK", "DL/AL-002|Hochvogel|JN57FI"), berge("DL/AL-%"));
		assertEquals(List.of("DL/EW-001 ;DLFF-0019 ;DL-01234|Feldberg|JN47AV"), berge("DL/EW-%"));
		// OE is offered in the area list but gets no rows, because only the chosen area is stored.
		assertTrue(berge("OE/%").isEmpty());
		// the progress dialogs are closed and the progress timer stopped
		assertFalse(Fx.showing("lbl_ProgDiagAlt") || Fx.showing("lbl_ProgDiagSpin"));
		assertFalse(gpx_service._timer_dl.getEnabled());
	}

	@Test
	void cotaLighthousesAndMillsOfAnArea() throws Exception {
		assertEquals(List.of("DL", "OE"), areas(1));
		assertEquals("Daten geladen", load("DL"));
		assertEquals(3, berge("DL/COTA-%").size());
		assertTrue(berge("OE/COTA-%").isEmpty());

		assertEquals(List.of("DL", "I"), areas(2));
		assertEquals("Daten geladen", load("DL"));
		assertEquals(List.of("FED-102|Leuchtturm Westerheversand|JO44HI"), berge("FED-102%"));
		assertEquals(1, berge("WLOTA-0345%").size());
		assertTrue(berge("WLOTA-1110%").isEmpty());

		// the mills come per dxcc and region, "DL/MV"
		assertEquals(List.of("DL/MV", "DL/ST", "DL/SH", "ON/VL", "ON/WA"), areas(3));
		assertEquals("Daten geladen", load("DL/ST"));
		assertEquals(List.of("X00002|Bockwindmuehle Dabrun|JO61IT"), berge("X0%"));
		assertFalse(Fx.showing("lbl_ProgDiagAlt") || Fx.showing("lbl_ProgDiagSpin"));
	}

	/** An area the server has no summits for gives a short reply, which the code takes as failure. */
	@Test
	void unknownAssociationIsReportedAndStoresNothing() throws Exception {
		areas(0);
		// The server's area list does not offer "ZZ", so it is added to the spinner by hand.
		Fx.run(() -> main._setuppage._spn_ref_ar.getItems().Add("ZZ"));
		assertTrue(load("ZZ").startsWith("Fehler beim Laden"));
		assertTrue(berge("ZZ%").isEmpty());
		assertFalse(Fx.showing("lbl_ProgDiagAlt") || Fx.showing("lbl_ProgDiagSpin"));
	}
}

// Stand-in for the B4X library B4XPages (B4XPagesManager): written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.Form;
import javafx.scene.Scene;

/**
 * The pages of the program, each in its own window (Form). Ids are the names given to
 * AddPageAndCreate in lower case; the main page is "mainpage". The page events are raised on the
 * page: B4XPage_Created(root), B4XPage_Appear, B4XPage_Disappear, B4XPage_Resize(width, height) and,
 * when the user closes a window, B4XPage_CloseRequest, whose result True lets the window close.
 */
public class b4xpagesmanager extends B4AClass.ImplB4AClass {
	/** One page: its id, the page object, its window and the root view. */
	public static class _b4xpageinfo {
		public String Id;
		public Object B4XPage;
		public Form Parent;
		public B4XViewWrapper Root;

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/** The ids of the pages that are showing, the top (last shown or focused) one last. */
	public b4xset _mstackofpageids = new b4xset();
	private final java.util.LinkedHashMap<String, _b4xpageinfo> pages = new java.util.LinkedHashMap<String, _b4xpageinfo>();

	/** Creates the main page on the main form, raises its B4XPage_Created, shows it. */
	public String _initialize(BA _ba, Form mainForm) throws Exception {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.b4xpagesmanager", this);
		ba.loadHtSubs(getClass());
		b4xmainpage mp = new b4xmainpage();
		mp._initialize(ba);
		_b4xpageinfo pi = add("mainpage", mp, mainForm);
		BA.callSub(mp, "B4XPage_Created", pi.Root);
		_showpage("mainpage");
		return "";
	}

	private _b4xpageinfo add(String id, Object page, Form form) {
		final _b4xpageinfo pi = new _b4xpageinfo();
		pi.Id = id.toLowerCase();
		pi.B4XPage = page;
		pi.Parent = form;
		pi.Root = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), form.getRootPane());
		pages.put(pi.Id, pi);
		form.stage.setOnCloseRequest(e -> {
			e.consume();
			closeRequest(pi);
		});
		form.stage.focusedProperty().addListener((o, a, b) -> {
			if (b && form.stage.isShowing()) {
				_mstackofpageids._remove(pi.Id);
				_mstackofpageids._add(pi.Id);
			}
		});
		Scene sc = form.stage.getScene();
		sc.widthProperty().addListener((o, a, b) -> resized(pi));
		sc.heightProperty().addListener((o, a, b) -> resized(pi));
		return pi;
	}

	private void resized(_b4xpageinfo pi) {
		Scene sc = pi.Parent.stage.getScene();
		BA.callSub(pi.B4XPage, "B4XPage_Resize", (int) sc.getWidth(), (int) sc.getHeight());
	}

	/** A new window for the page; raises B4XPage_Created with its root. */
	public String _addpageandcreate(String id, Object page) {
		Form f = new Form();
		f.Initialize(ba, "", -1, -1);
		_b4xpageinfo pi = add(id, page, f);
		BA.callSub(page, "B4XPage_Created", pi.Root);
		return "";
	}

	public String _showpage(String id) {
		_b4xpageinfo pi = pages.get(id.toLowerCase());
		pi.Parent.Show();
		pi.Parent.stage.toFront();
		_mstackofpageids._remove(pi.Id);
		_mstackofpageids._add(pi.Id);
		BA.callSub(pi.B4XPage, "B4XPage_Appear");
		return "";
	}

	public String _closepage(Object page) {
		_b4xpageinfo pi = info(page);
		if (pi.Id.equals("mainpage")) {
			for (_b4xpageinfo p : pages.values())
				if (p != pi && p.Parent.stage.isShowing())
					_closepage(p.B4XPage);
		}
		pi.Parent.Close();
		_mstackofpageids._remove(pi.Id);
		BA.callSub(pi.B4XPage, "B4XPage_Disappear");
		return "";
	}

	/** The user closes the window: the page's B4XPage_CloseRequest decides (no such sub: it closes). */
	private void closeRequest(final _b4xpageinfo pi) {
		Object r = BA.callSub(pi.B4XPage, "B4XPage_CloseRequest");
		if (!(r instanceof Common.ResumableSubWrapper)) {
			_closepage(pi.B4XPage);
			return;
		}
		BA.waitFor("complete", ba, new BA.ResumableSub() {
			@Override
			public void resume(BA ba, Object[] result) {
				if (result != null && result.length > 0 && Boolean.TRUE.equals(result[0]))
					_closepage(pi.B4XPage);
			}
		}, ((Common.ResumableSubWrapper) r).getObject());
	}

	private _b4xpageinfo info(Object page) {
		for (_b4xpageinfo pi : pages.values())
			if (pi.B4XPage == page)
				return pi;
		throw new RuntimeException("Page not found: " + page);
	}

	/** The page that is showing on top (last shown or focused). */
	public _b4xpageinfo _gettoppage() {
		java.util.List<Object> ids = _mstackofpageids._aslist().getObject();
		return ids.isEmpty() ? pages.get("mainpage") : pages.get((String) ids.get(ids.size() - 1));
	}

	public Object _getpage(String id) {
		return pages.get(id.toLowerCase()).B4XPage;
	}

	public String _getpageid(Object page) {
		return info(page).Id;
	}

	public Form _getnativeparent(Object page) {
		return info(page).Parent;
	}

	public String _settitle(Object page, String title) {
		info(page).Parent.setTitle(title);
		return "";
	}
}

// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.web.WebView;

/** A WebView. */
public class WebViewWrapper extends NodeWrapper<WebView> {
	public void Initialize(BA ba, String eventName) {
		setObject(new WebView());
		innerInitialize(ba, eventName);
	}

	public void LoadHtml(String html) {
		getObject().getEngine().loadContent(html);
	}
}

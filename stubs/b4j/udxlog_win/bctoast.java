// Stand-in for the B4X library BCToast: written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import javafx.animation.PauseTransition;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Duration;

/** A short message in a small window without frame that closes itself after a few seconds. */
public class bctoast extends B4AClass.ImplB4AClass {
	public String _show(String text) {
		Label l = new Label(text);
		l.setStyle("-fx-background-color: #404040; -fx-text-fill: white; -fx-padding: 10;");
		// Unlike BCToast, which draws over its parent view, this stub opens a frameless window.
		final Stage st = new Stage(StageStyle.UNDECORATED);
		st.setTitle("Toast");
		st.setScene(new Scene(l));
		st.setAlwaysOnTop(true);
		st.show();
		PauseTransition p = new PauseTransition(Duration.millis(2500));
		p.setOnFinished(e -> st.close());
		p.play();
		return "";
	}
}

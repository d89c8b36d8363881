// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ComboBox;

/** A ComboBox: SelectedIndexChanged(Index, Value) and ValueChanged(Value). */
public class ComboBoxWrapper extends NodeWrapper<ComboBox<Object>> {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		final ComboBox<Object> c = getObject();
		c.getSelectionModel().selectedIndexProperty()
				.addListener((o, old, now) -> raise("selectedindexchanged", now.intValue(), c.getSelectionModel().getSelectedItem()));
		c.valueProperty().addListener((o, old, now) -> raise("valuechanged", now));
	}

	/** The items, as a List that changes the combo's items. */
	public List getItems() {
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), getObject().getItems());
	}

	public int getSelectedIndex() {
		return getObject().getSelectionModel().getSelectedIndex();
	}

	public void setSelectedIndex(int i) {
		if (i < 0)
			getObject().getSelectionModel().clearSelection();
		else
			getObject().getSelectionModel().select(i);
	}

	public Object getValue() {
		return getObject().getValue();
	}
}

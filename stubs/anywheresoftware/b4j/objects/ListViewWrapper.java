// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ListView;

/** A ListView: SelectedIndexChanged(Index). */
public class ListViewWrapper extends NodeWrapper<ListView<Object>> {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().getSelectionModel().selectedIndexProperty()
				.addListener((o, old, now) -> raise("selectedindexchanged", now.intValue()));
	}

	/** The items, as a List that changes the list's items. */
	public List getItems() {
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), getObject().getItems());
	}

	public void setSelectedIndex(int i) {
		getObject().getSelectionModel().select(i);
	}

	public Object getSelectedItem() {
		return getObject().getSelectionModel().getSelectedItem();
	}
}

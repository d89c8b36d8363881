// Stand-in for the B4X library class Xml2Map: written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses XML into nested Maps: {root name: value}. An element without attributes and child
 * elements is its text; any other element is a Map with "Attributes" (a Map, when it has any),
 * one entry per child element name (a List when the name repeats) and "Text" for its own text.
 */
public class xml2map extends B4AClass.ImplB4AClass {

	public Object _initialize(BA _ba) throws Exception {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.xml2map", this);
		ba.loadHtSubs(getClass());
		return this;
	}

	public Map _parse2(File.InputStreamWrapper _input) throws Exception {
		InputStream in = (InputStream) _input.getObject();
		Element root;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			root = f.newDocumentBuilder().parse(in).getDocumentElement();
		} finally {
			in.close();
		}
		Map m = new Map();
		m.Initialize();
		m.Put(root.getTagName(), value(root));
		return m;
	}

	private static Object value(Element e) {
		NamedNodeMap attrs = e.getAttributes();
		NodeList kids = e.getChildNodes();
		StringBuilder text = new StringBuilder();
		boolean hasElements = false;
		for (int i = 0; i < kids.getLength(); i++) {
			Node n = kids.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE)
				hasElements = true;
			else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE)
				text.append(n.getNodeValue());
		}
		String t = text.toString().trim();
		if (attrs.getLength() == 0 && !hasElements)
			return t;
		Map m = new Map();
		m.Initialize();
		if (attrs.getLength() > 0) {
			Map a = new Map();
			a.Initialize();
			for (int i = 0; i < attrs.getLength(); i++)
				a.Put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
			m.Put("Attributes", a.getObject());
		}
		java.util.HashMap<String, List> lists = new java.util.HashMap<String, List>();
		for (int i = 0; i < kids.getLength(); i++) {
			Node n = kids.item(i);
			if (n.getNodeType() != Node.ELEMENT_NODE)
				continue;
			Element c = (Element) n;
			String name = c.getTagName();
			Object v = value(c);
			if (lists.containsKey(name))
				lists.get(name).Add(v);
			else if (m.ContainsKey(name)) {
				List l = new List();
				l.Initialize();
				l.Add(m.Get(name));
				l.Add(v);
				lists.put(name, l);
				m.Put(name, l.getObject());
			} else
				m.Put(name, v);
		}
		if (t.length() > 0)
			m.Put("Text", t);
		return m.getObject();
	}
}

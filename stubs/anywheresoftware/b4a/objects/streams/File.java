// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Files and folders. Paths may use "\\" or "/". The folder File.DirAssets is a marker that reads the
 * classpath folder Files/. Texts are UTF-8; lines end with "\n".
 */
public class File {
	/** The folder name that stands for the program's assets (classpath Files/). */
	private static final String ASSETS = "AssetsDir";

	private static String path(String dir) {
		return dir.replace('\\', '/');
	}

	private static java.io.File file(String dir, String name) {
		return new java.io.File(path(dir), path(name));
	}

	private static boolean assets(String dir) {
		return ASSETS.equals(dir);
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirApp() {
		return System.getProperty("user.dir");
	}

	public static String getDirTemp() {
		return System.getProperty("java.io.tmpdir");
	}

	/** The folder name under the user's home folder (made when missing). */
	public static String DirData(String name) {
		// This stub always makes the folder under the user's home folder, unlike B4J, where
		// File.DirData puts it under the user's AppData\Roaming folder on Windows.
		java.io.File f = new java.io.File(System.getProperty("user.home"), name);
		f.mkdirs();
		return f.getPath();
	}

	public static String Combine(String dir, String name) {
		return file(dir, name).getPath();
	}

	public static boolean Exists(String dir, String name) {
		if (assets(dir))
			return File.class.getResource("/Files/" + name) != null;
		return file(dir, name).exists();
	}

	public static boolean Delete(String dir, String name) {
		return file(dir, name).delete();
	}

	public static void MakeDir(String parent, String dir) {
		file(parent, dir).mkdirs();
	}

	/** The names of the files and folders in dir. */
	public static List ListFiles(String dir) {
		List l = new List();
		l.Initialize();
		String[] names = new java.io.File(path(dir)).list();
		Arrays.sort(names);
		for (String n : names)
			l.Add(n);
		return l;
	}

	public static String GetName(String filePath) {
		return new java.io.File(path(filePath)).getName();
	}

	public static String GetFileParent(String filePath) {
		String p = new java.io.File(path(filePath)).getParent();
		return p == null ? "" : p;
	}

	private static InputStream open(String dir, String name) throws IOException {
		if (assets(dir)) {
			InputStream in = File.class.getResourceAsStream("/Files/" + name);
			if (in == null)
				throw new FileNotFoundException("Files/" + name);
			return in;
		}
		return new FileInputStream(file(dir, name));
	}

	public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(open(dir, name));
		return w;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(file(dir, name), append));
		return w;
	}

	public static byte[] ReadBytes(String dir, String name) throws IOException {
		try (InputStream in = open(dir, name)) {
			return in.readAllBytes();
		}
	}

	public static void WriteBytes(String dir, String name, byte[] data) throws IOException {
		try (OutputStream out = new FileOutputStream(file(dir, name))) {
			out.write(data);
		}
	}

	public static String ReadString(String dir, String name) throws IOException {
		return new String(ReadBytes(dir, name), StandardCharsets.UTF_8);
	}

	public static void WriteString(String dir, String name, String text) throws IOException {
		WriteBytes(dir, name, text.getBytes(StandardCharsets.UTF_8));
	}

	/** The lines of a text file. */
	public static List ReadList(String dir, String name) throws IOException {
		List l = new List();
		l.Initialize();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, name), StandardCharsets.UTF_8))) {
			String line;
			while ((line = r.readLine()) != null)
				l.Add(line);
		}
		return l;
	}

	/** Writes each item as a line. */
	public static void WriteList(String dir, String name, List list) throws IOException {
		TextWriterWrapper w = new TextWriterWrapper();
		w.Initialize(new FileOutputStream(file(dir, name)));
		w.WriteList(list);
		w.Close();
	}

	/** Reads a key=value file (java.util.Properties format; "=", ":" or a space part key and value). */
	public static Map ReadMap(String dir, String name) throws IOException {
		Map m = new Map();
		m.Initialize();
		return ReadMap2(dir, name, m);
	}

	/** Reads a key=value file into map and returns it. */
	public static Map ReadMap2(String dir, String name, final Map map) throws IOException {
		try (Reader r = new InputStreamReader(open(dir, name), StandardCharsets.UTF_8)) {
			new Properties() {
				private static final long serialVersionUID = 1L;

				@Override
				public synchronized Object put(Object key, Object value) {
					map.Put(key, value);
					return null;
				}
			}.load(r);
		}
		return map;
	}

	/** Writes the map as key=value lines that ReadMap reads back (as texts). */
	public static void WriteMap(String dir, String name, Map map) throws IOException {
		try (Writer w = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file(dir, name)),
				StandardCharsets.UTF_8))) {
			for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
				w.write(escape(BA.ObjectToString(e.getKey()), true) + "=" + escape(BA.ObjectToString(e.getValue()), false)
						+ "\n");
		}
	}

	private static String escape(String s, boolean key) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '\\':
				sb.append("\\\\");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\t':
				sb.append("\\t");
				break;
			case '\f':
				sb.append("\\f");
				break;
			case '=':
			case ':':
			case '#':
			case '!':
				sb.append('\\').append(c);
				break;
			case ' ':
				if (key || i == 0)
					sb.append('\\');
				sb.append(c);
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		try (InputStream in = open(dirSource, fileSource);
				OutputStream out = new FileOutputStream(file(dirTarget, fileTarget))) {
			in.transferTo(out);
		}
	}

	/** Copies in to out and closes both. */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		try {
			in.transferTo(out);
		} finally {
			// This stub closes the output stream as well, unlike B4X's File.Copy2, which closes
			// only the input stream and leaves the output stream open for the caller.
			in.close();
			out.close();
		}
	}

	/**
	 * Copies on a worker thread; then raises Complete (Success As Boolean) on ba, with the returned
	 * object as sender (Wait For (File.CopyAsync(...)) Complete (Success As Boolean)).
	 */
	public static Object CopyAsync(final BA ba, final String dirSource, final String fileSource, final String dirTarget,
			final String fileTarget) {
		final Object sender = new Object();
		Thread t = new Thread(new Runnable() {
			public void run() {
				boolean success = true;
				try {
					Copy(dirSource, fileSource, dirTarget, fileTarget);
				} catch (Exception e) {
					ba.setLastException(e);
					success = false;
				}
				ba.raiseEventFromUI(sender, "complete", success);
			}
		}, "CopyAsync");
		t.setDaemon(true);
		t.start();
		return sender;
	}



	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	/** Writes lines of text (UTF-8) to a stream. */
	public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
		public void Initialize(OutputStream out) {
			setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
		}

		public void WriteLine(String text) throws IOException {
			getObject().write(text);
			getObject().write('\n');
		}

		public void WriteList(List list) throws IOException {
			for (Object o : list.getObject())
				WriteLine(BA.ObjectToString(o));
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}

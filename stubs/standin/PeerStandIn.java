// Stand-in for the second station (the same program on another PC, TCP port 51042): written from this program's callers.
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONObject;

import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import b4j.udxlog_win.main;

/**
 * The other station: listens on 127.0.0.1, keeps its own folder of SQLite logs (table log, and
 * ChangedIDs(ChangedID) for rows edited there) and its save-mode settings (peer.properties in that
 * folder: SaveMode, SaveFormat, SaveName as the setup page stores them), and answers each command
 * of the main page. Messages: a 4-byte little-endian length, then a main._mymessage in
 * B4XSerializator's bytes (what AsyncStreams' prefix mode reads and writes).
 */
public class PeerStandIn {
	/** The log table, as starter._tablegenquery creates it. */
	public static final String TABLE = "CREATE TABLE log (id INTEGER PRIMARY KEY AUTOINCREMENT, Datum TEXT, Zeit TEXT, Call TEXT, Send TEXT, Recive TEXT,Band TEXT, Mode TEXT, vomBerg TEXT, zumBerg TEXT, Kommentar TEXT,GMA_Upload TEXT, QSL_SND TEXT, QSL_SND_Date TEXT, QSL_RCV TEXT)";

	private static final B4XSerializator ser = new B4XSerializator();
	private static final BlockingQueue<main._mymessage> replies = new LinkedBlockingQueue<main._mymessage>();
	private static ServerSocket server;
	private static Thread acceptor;
	private static Socket socket;
	private static Path folder;

	public static void main(String[] args) throws Exception {
		start(Path.of(args.length > 0 ? args[0] : "peer"), 51042);
		System.out.println("Peer stand-in on 127.0.0.1:51042, logs in " + folder.toAbsolutePath());
		acceptor.join();
	}

	/** Listens on 127.0.0.1:port with the logs in dir, one station at a time. */
	public static synchronized void start(Path dir, int port) throws IOException {
		folder = dir;
		Files.createDirectories(dir);
		final ServerSocket ss = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
		server = ss;
		acceptor = new Thread(() -> {
			try {
				// Connections are served one after another on this thread: a second station is
				// accepted only after the current connection ends.
				while (true)
					serve(ss.accept());
			} catch (IOException e) {
			}
		}, "peer-standin");
		acceptor.start();
	}

	public static synchronized void stop() throws IOException {
		server.close();
		if (socket != null)
			socket.close();
	}

	/** Sends WriteSingle (the INSERT of a row saved here) to the connected station and returns its reply. */
	public static main._mymessage writeSingle(String datei, String sql) throws Exception {
		main._mymessage mm = message("WriteSingle");
		mm.DatenS = sql;
		mm.DatenM.Put("Datei", datei);
		replies.clear();
		send(mm);
		return replies.poll(10, TimeUnit.SECONDS);
	}

	/** The log file that saving here writes to now, from the save-mode settings (as servicemodul.GenDateiname). */
	public static String fileName() throws IOException {
		Properties p = settings();
		String format = p.getProperty("SaveFormat", "0");
		LocalDate d = LocalDate.now(ZoneOffset.UTC);
		String y = String.valueOf(d.getYear()), m = String.format("%02d", d.getMonthValue()),
				day = String.format("%02d", d.getDayOfMonth());
		int jan1 = d.withDayOfYear(1).getDayOfWeek().getValue() % 7;
		String w = String.valueOf((d.getDayOfYear() - 1 + jan1) / 7 + 1);
		switch (p.getProperty("SaveMode", "3")) {
		case "3":
			return format.equals("1") ? "UDXLog_" + day + "_" + m + "_" + y + ".db" : "UDXLog_" + y + "_" + m + "_" + day + ".db";
		case "2":
			return format.equals("0") ? "UDXLog_" + y + "_" + w + ".db" : "UDXLog_" + w + "_" + y + ".db";
		case "1":
			return format.equals("0") ? "UDXLog_" + y + "_" + m + ".db" : "UDXLog_" + m + "_" + y + ".db";
		case "0":
			return "UDXLog_" + y + ".db";
		}
		String name = p.getProperty("SaveName", "");
		if (name.isEmpty())
			return "UDXLog_Logfile.db";
		return name.toLowerCase().endsWith(".db") ? name : name + ".db";
	}

	private static Properties settings() throws IOException {
		Properties p = new Properties();
		Path f = folder.resolve("peer.properties");
		if (Files.exists(f))
			try (Reader r = Files.newBufferedReader(f)) {
				p.load(r);
			}
		return p;
	}

	private static void serve(Socket s) {
		synchronized (PeerStandIn.class) {
			socket = s;
		}
		try (s) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			byte[] head = new byte[4];
			while (true) {
				in.readFully(head);
				byte[] data = new byte[ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN).getInt()];
				in.readFully(data);
				main._mymessage mm = (main._mymessage) ser.ConvertBytesToObject(data);
				if (mm.Befehl.endsWith("_Fin"))
					replies.add(mm);
				else
					send(answer(mm));
			}
		} catch (Exception e) {
		}
	}

	private static synchronized void send(main._mymessage mm) throws IOException {
		byte[] b = ser.ConvertObjectToBytes(mm);
		OutputStream out = socket.getOutputStream();
		out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(b.length).array());
		out.write(b);
		out.flush();
	}

	private static main._mymessage message(String befehl) {
		main._mymessage mm = new main._mymessage();
		mm.Initialize();
		mm.DatenM.Initialize();
		mm.DatenL.Initialize();
		mm.Befehl = befehl;
		return mm;
	}

	@SuppressWarnings("unchecked")
	private static java.util.Map<Object, Object> map(main._mymessage mm) {
		return (java.util.Map<Object, Object>) mm.DatenM.getObject();
	}

	/** The reply to one command, worked out on the logs in the folder. */
	private static main._mymessage answer(main._mymessage in) throws Exception {
		main._mymessage mm = message(in.Befehl + "_Fin");
		mm.Success = true;
		switch (in.Befehl) {
		case "Info_Request":
			mm.Befehl = "Info_Return";
			break;
		case "GetSaveMode":
			Properties p = settings();
			mm.DatenM.Put("SaveMode", p.getProperty("SaveMode", "3"));
			mm.DatenM.Put("SaveFormat", p.getProperty("SaveFormat", "0"));
			mm.DatenM.Put("SaveName", p.getProperty("SaveName", ""));
			break;
		case "GetDateiNamenListe":
			mm.Befehl = "GetDateiNameListe_Fin";
			int i = 0;
			for (String f : logFiles())
				mm.DatenM.Put("Datei_" + i++, f);
			break;
		case "LogView_Request_JSONBatch":
			for (java.util.Map.Entry<Object, Object> e : map(in).entrySet()) {
				String f = String.valueOf(e.getKey());
				if (!Files.exists(folder.resolve(f)))
					continue;
				try (Connection c = open(f); Statement st = c.createStatement()) {
					JSONArray rows = rows(st.executeQuery(String.valueOf(e.getValue())));
					mm.DatenM.Put(f, rows.toString());
					// the rows sent are new to the other side: no longer marked as changed here
					if ("Clear_IDs_Changed".equals(in.DatenS) && hasTable(c, "ChangedIDs"))
						for (int r = 0; r < rows.length(); r++)
							st.executeUpdate("DELETE FROM ChangedIDs WHERE ChangedID = " + rows.getJSONObject(r).get("id"));
				}
			}
			break;
		case "GetID_Batch_All":
			mm.Befehl = "GetID_Batch_Fin";
			for (Object k : map(in).keySet()) {
				String f = String.valueOf(k);
				ArrayList<Object> ids = new ArrayList<Object>();
				if (Files.exists(folder.resolve(f)))
					try (Connection c = open(f); Statement st = c.createStatement()) {
						ResultSet rs = st.executeQuery("SELECT id FROM log");
						while (rs.next())
							ids.add(rs.getString(1));
					}
				mm.DatenM.Put(f, ids);
			}
			break;
		case "GetChangedJSON":
			for (String f : logFiles())
				try (Connection c = open(f); Statement st = c.createStatement()) {
					if (hasTable(c, "ChangedIDs"))
						mm.DatenM.Put(f, rows(st.executeQuery("SELECT * FROM log WHERE id IN (SELECT ChangedID FROM ChangedIDs)")).toString());
				}
			break;
		case "WriteBatch_All":
			// each value is a list of statements or one statement text
			for (java.util.Map.Entry<Object, Object> e : map(in).entrySet())
				try (Connection c = open(String.valueOf(e.getKey())); Statement st = c.createStatement()) {
					for (Object sql : e.getValue() instanceof java.util.List ? (java.util.List<?>) e.getValue() : java.util.List.of(e.getValue()))
						try {
							st.execute(String.valueOf(sql));
						} catch (Exception ex) {
							mm.Success = false;
							mm.DatenS = ex.toString();
						}
				}
			break;
		case "WriteSingle":
			mm.Success = false;
			if (fileName().equals(in.DatenM.GetDefault("Datei", "")))
				try (Connection c = open(fileName()); Statement st = c.createStatement()) {
					st.executeUpdate(in.DatenS);
					mm.Success = true;
				} catch (Exception ex) {
					mm.DatenS = ex.toString();
				}
			break;
		default:
			mm.Success = false;
		}
		return mm;
	}

	private static java.util.List<String> logFiles() throws IOException {
		try (Stream<Path> s = Files.list(folder)) {
			return s.map(p -> p.getFileName().toString()).filter(n -> n.toLowerCase().endsWith(".db")).sorted().toList();
		}
	}

	/** Opens a log file of the folder, making it with its log table when new. */
	private static Connection open(String file) throws Exception {
		Connection c = DriverManager.getConnection("jdbc:sqlite:" + folder.resolve(file));
		if (!hasTable(c, "log"))
			try (Statement st = c.createStatement()) {
				st.executeUpdate(TABLE);
			}
		return c;
	}

	private static boolean hasTable(Connection c, String name) throws Exception {
		try (ResultSet rs = c.getMetaData().getTables(null, null, name, null)) {
			return rs.next();
		}
	}

	/** The rows as a JSON array of objects keyed by column name. */
	private static JSONArray rows(ResultSet rs) throws Exception {
		JSONArray a = new JSONArray();
		ResultSetMetaData md = rs.getMetaData();
		while (rs.next()) {
			JSONObject o = new JSONObject();
			for (int i = 1; i <= md.getColumnCount(); i++)
				o.put(md.getColumnName(i), rs.getObject(i));
			a.put(o);
		}
		return a;
	}
}

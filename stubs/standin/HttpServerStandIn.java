// Stand-in for the outside HTTP servers the program names (reference data and GMA upload, eQSL upload, update check and download).
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * One small HTTP server on 127.0.0.1 for every path the program requests (the program reaches it
 * through the system property udxlog.httpbase):
 * <ul>
 * <li>/refdata/Get_Sumits.php?Ref=, /refdata/Get_COTA_LH.php?Tabelle=tv_cota|lh&dxcc=,
 * /refdata/Get_MILLS.php?dxcc=[&regio=], [/refdata]/Get_COTA_LH_AR.php?Tabelle=, /all_read.php?ref=:
 * rows of the data file stubs/standin/refdata.txt, filtered by the query.</li>
 * <li>/rx.php: GMA ADIF upload (multipart), checks GMA_USER/GMA_PSWD, counts the records taken.</li>
 * <li>/qslcard/importADIF.cfm: eQSL ADIF upload (multipart: EQSL_USER, EQSL_PSWD and the file),
 * counts the records added.</li>
 * <li>/app/getVersion.php, /UDXLog_Win/getLink.php and /UDXLog_Win/&lt;file&gt;: the update check
 * and download.</li>
 * </ul>
 */
public class HttpServerStandIn {
	/** The data file, relative to the working folder (the project root). */
	private static final Path DATA = Path.of("stubs", "standin", "refdata.txt");
	/** Separator between dxcc and regio in the Get_COTA_LH_AR.php list of the mills. */
	private static final String AR_SEPARATOR = "/";

	private final HttpServer server;
	private final String user;
	private final String pass;
	private final String version;
	private final Path download;
	private final Map<String, java.util.List<Map<String, String>>> tables = new LinkedHashMap<>();

	public static void main(String[] args) throws Exception {
		if (args.length < 5) {
			System.out.println("arguments: port user password version downloadfile");
			return;
		}
		start(Integer.parseInt(args[0]), args[1], args[2], args[3], Path.of(args[4]));
		System.out.println("HTTP stand-in on http://127.0.0.1:" + args[0] + " (data " + DATA.toAbsolutePath() + ")");
	}

	public static HttpServerStandIn start(int port, String user, String pass, String version, Path download)
			throws IOException {
		return new HttpServerStandIn(port, user, pass, version, download);
	}

	private HttpServerStandIn(int port, String user, String pass, String version, Path download) throws IOException {
		this.user = user;
		this.pass = pass;
		this.version = version;
		this.download = download;
		readData();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	private void readData() throws IOException {
		java.util.List<Map<String, String>> rows = null;
		String[] fields = null;
		// The reference rows come from the local data file, read once when the server starts.
		// Edits to that file show only after a restart, while the real services answer from their
		// own live data.
		for (String line : Files.readAllLines(DATA, StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			if (line.startsWith("[")) {
				rows = new ArrayList<>();
				tables.put(line.substring(1, line.indexOf(']')), rows);
				fields = null;
			} else if (fields == null) {
				fields = line.split("\\|", -1);
			} else {
				String[] v = line.split("\\|", -1);
				Map<String, String> row = new LinkedHashMap<>();
				for (int i = 0; i < fields.length; i++)
					row.put(fields[i], i < v.length ? v[i] : "");
				rows.add(row);
			}
		}
	}

	private java.util.List<Map<String, String>> table(String name) {
		return tables.getOrDefault(name, new ArrayList<>());
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
		byte[] body = ex.getRequestBody().readAllBytes();
		// Requests are routed on the last path segment alone, so any folder in front of a known
		// name gets the same answer. The real reference-data, GMA, eQSL and update services sit on
		// their own hosts and serve only their own paths.
		String name = path.substring(path.lastIndexOf('/') + 1);
		String reply;
		String type = "text/html; charset=UTF-8";
		int status = 200;
		switch (name) {
		case "Get_Sumits.php":
			reply = summits(q.get("Ref"));
			break;
		case "Get_COTA_LH.php":
			reply = cotaLh(q.get("Tabelle"), q.get("dxcc"));
			break;
		case "Get_MILLS.php":
			reply = mills(q.get("dxcc"), q.get("regio"));
			break;
		case "Get_COTA_LH_AR.php":
			reply = arList(q.get("Tabelle"));
			break;
		case "all_read.php":
			reply = singleRef(q.get("ref"));
			break;
		case "rx.php":
			reply = gmaUpload(ex, body);
			break;
		case "importADIF.cfm":
			reply = eqslUpload(ex, body);
			break;
		case "getVersion.php":
			reply = "UDXLog_Win " + version;
			break;
		case "getLink.php":
			reply = download == null ? "failed: no file" : download.getFileName().toString();
			break;
		default:
			if (path.startsWith("/UDXLog_Win/") && download != null && name.equals(download.getFileName().toString())) {
				send(ex, 200, "application/octet-stream", Files.readAllBytes(download));
				return;
			}
			reply = "not found: " + path;
			status = 404;
		}
		send(ex, status, type, reply.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}

	private static Map<String, String> parseQuery(String raw) {
		Map<String, String> m = new LinkedHashMap<>();
		if (raw == null)
			return m;
		for (String p : raw.split("&")) {
			int e = p.indexOf('=');
			if (e > 0)
				m.put(URLDecoder.decode(p.substring(0, e), StandardCharsets.UTF_8),
						URLDecoder.decode(p.substring(e + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	private static boolean eq(String a, String b) {
		return a != null && b != null && a.equalsIgnoreCase(b);
	}

	/** The rows as a JSON array with the given fields. */
	private static String json(java.util.List<Map<String, String>> rows, String... fields) {
		JSONArray a = new JSONArray();
		for (Map<String, String> r : rows) {
			JSONObject o = new JSONObject();
			for (String f : fields)
				o.put(f, r.getOrDefault(f, ""));
			a.put(o);
		}
		return a.toString();
	}

	/** Summits whose reference starts with Ref (an association "DL" or a region "DL/AL"). */
	private String summits(String ref) {
		if (ref == null || ref.isEmpty())
			return "failed: no Ref";
		java.util.List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> r : table("summits"))
			if (r.get("ref").toUpperCase(Locale.ROOT).startsWith(ref.toUpperCase(Locale.ROOT)))
				rows.add(r);
		return json(rows, "ref", "wff", "gna", "cota", "wca", "gca", "wlota", "iota", "name", "latitude", "longitude",
				"locator", "height");
	}

	private String cotaLh(String tabelle, String dxcc) {
		if (!"tv_cota".equals(tabelle) && !"lh".equals(tabelle))
			return "failed: unknown Tabelle";
		java.util.List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> r : table(tabelle))
			if (eq(r.get("dxcc"), dxcc))
				rows.add(r);
		if (tabelle.equals("lh"))
			return json(rows, "wlota", "arlhs", "illw", "name", "latitude", "longitude", "locator");
		return json(rows, "ref", "cota1", "cota2", "name", "latitude", "longitude", "locator");
	}

	private String mills(String dxcc, String regio) {
		java.util.List<Map<String, String>> rows = new ArrayList<>();
		for (Map<String, String> r : table("mills"))
			if (eq(r.get("dxcc"), dxcc) && (regio == null || eq(r.get("regio"), regio)))
				rows.add(r);
		return json(rows, "ref", "wff", "iota", "name", "latitude", "longitude", "locator");
	}

	/** The areas of a table, "<br>" after each: dxcc (mills: dxcc/regio; summits: the association). */
	private String arList(String tabelle) {
		if (tabelle == null || !tables.containsKey(tabelle))
			return "failed: unknown Tabelle";
		LinkedHashSet<String> areas = new LinkedHashSet<>();
		for (Map<String, String> r : table(tabelle)) {
			if (tabelle.equals("summits"))
				areas.add(r.get("ref").substring(0, r.get("ref").indexOf('/')));
			else if (tabelle.equals("mills") && !r.get("regio").isEmpty())
				areas.add(r.get("dxcc") + AR_SEPARATOR + r.get("regio"));
			else
				areas.add(r.get("dxcc"));
		}
		StringBuilder sb = new StringBuilder();
		for (String a : areas)
			sb.append(a).append("<br>");
		return sb.toString();
	}

	/** One reference of any table, as all_read.php answers it. */
	private String singleRef(String ref) {
		for (String t : new String[] { "summits", "tv_cota", "lh", "mills" })
			for (Map<String, String> r : table(t))
				if (eq(r.get("ref"), ref) || eq(r.get("wlota"), ref) || eq(r.get("arlhs"), ref) || eq(r.get("illw"), ref)) {
					JSONObject o = new JSONObject();
					o.put("ref", r.getOrDefault("ref", ref));
					o.put("latitude", r.get("latitude"));
					o.put("longitude", r.get("longitude"));
					o.put("height", r.getOrDefault("height", ""));
					o.put("wca", r.getOrDefault("wca", ""));
					o.put("wwff", r.getOrDefault("wff", r.getOrDefault("cota1", "")));
					o.put("wlota", r.getOrDefault("wlota", ""));
					o.put("iota", r.getOrDefault("iota", ""));
					o.put("cota", r.getOrDefault("cota", r.getOrDefault("cota2", "")));
					o.put("name", r.get("name"));
					o.put("locator", r.get("locator"));
					return o.toString();
				}
		return "failed: reference not found";
	}

	/** Multipart parts of a request body: name -> content (files and fields alike). */
	private static Map<String, String> multipart(HttpExchange ex, byte[] body) {
		Map<String, String> parts = new LinkedHashMap<>();
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		if (ct == null || !ct.startsWith("multipart/form-data"))
			return parts;
		String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split(Pattern.quote(boundary))) {
			int h = part.indexOf("\r\n\r\n");
			if (h < 0)
				continue;
			Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, h));
			if (!m.find())
				continue;
			String content = part.substring(h + 4);
			if (content.endsWith("\r\n"))
				content = content.substring(0, content.length() - 2);
			parts.put(m.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
		return parts;
	}

	/** The value of the first ADIF field tag in the text, or null. */
	private static String adifField(String text, String tag) {
		Matcher m = Pattern.compile("<" + tag + ":(\\d+)(:[^>]*)?>", Pattern.CASE_INSENSITIVE).matcher(text);
		if (!m.find())
			return null;
		int n = Integer.parseInt(m.group(1));
		return text.substring(m.end(), Math.min(text.length(), m.end() + n));
	}

	/** The records of an ADIF text (after <EOH> when there is one), each up to its <EOR>. */
	private static java.util.List<String> adifRecords(String text) {
		java.util.List<String> recs = new ArrayList<>();
		Matcher eoh = Pattern.compile("<EOH>", Pattern.CASE_INSENSITIVE).matcher(text);
		String rest = eoh.find() ? text.substring(eoh.end()) : text;
		for (String r : rest.split("(?i)<EOR>"))
			if (r.contains("<"))
				recs.add(r);
		return recs;
	}

	private static String header(String text) {
		Matcher eoh = Pattern.compile("<EOH>", Pattern.CASE_INSENSITIVE).matcher(text);
		return eoh.find() ? text.substring(0, eoh.start()) : "";
	}

	/** rx.php: the ADIF file of the multipart request; login from its header; takes the records that have a CALL. */
	private String gmaUpload(HttpExchange ex, byte[] body) {
		Map<String, String> parts = multipart(ex, body);
		String adif = parts.getOrDefault("filename", "");
		String head = header(adif);
		String u = adifField(head, "GMA_USER");
		String p = adifField(head, "GMA_PSWD");
		// The login is checked against the one user and password given at start, taken from the
		// GMA_USER and GMA_PSWD fields of the ADIF header. The real GMA service checks its own
		// user accounts.
		if (!user.equals(u) || !pass.equals(p))
			return "GMA upload<br/>Login failed for user " + u + "<br/>0 QSOs taken<br/>";
		java.util.List<String> recs = adifRecords(adif);
		int taken = 0;
		for (String r : recs)
			if (adifField(r, "CALL") != null)
				taken++;
		return "GMA upload<br/>User " + u + " logged in<br/>" + recs.size() + " QSOs received<br/>" + taken
				+ " QSOs taken<br/>";
	}

	/**
	 * importADIF.cfm: the multipart fields EQSL_USER, EQSL_PSWD and the ADIF file part Filename. Adds the
	 * records that have CALL, QSO_DATE, BAND and MODE.
	 */
	private String eqslUpload(HttpExchange ex, byte[] body) {
		Map<String, String> f = multipart(ex, body);
		String u = f.get("EQSL_USER");
		// The eQSL login is compared with the same single user and password as the GMA upload. The
		// real eQSL service checks its own accounts.
		if (!user.equals(u) || !pass.equals(f.get("EQSL_PSWD")))
			return "<BODY>Error: No match on eQSL_User/eQSL_Pswd for user " + u + "<BR></BODY>";
		java.util.List<String> recs = adifRecords(f.getOrDefault("Filename", ""));
		StringBuilder sb = new StringBuilder("<BODY>");
		int added = 0;
		for (String r : recs) {
			String miss = "";
			for (String t : new String[] { "CALL", "QSO_DATE", "BAND", "MODE" })
				if (adifField(r, t) == null)
					miss += " " + t;
			if (miss.isEmpty())
				added++;
			else
				sb.append("Error: missing").append(miss).append("<BR>");
		}
		sb.append("Result: ").append(added).append(" out of ").append(recs.size()).append(" records added<BR></BODY>");
		return sb.toString();
	}
}

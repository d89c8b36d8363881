// Stand-in for the B4X library class HttpJob: written from this program's callers.
package b4j.udxlog_win;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * One HTTP request. It runs on a worker thread; when it ends, JobDone(job) is raised on the target
 * on the JavaFX thread. The system property udxlog.httpbase (e.g. "http://127.0.0.1:18080"), when
 * set, replaces the scheme://host[:port] of every URL (path and query are kept).
 */
public class httpjob extends B4AClass.ImplB4AClass {
	private static final String BASE_PROPERTY = "udxlog.httpbase";
	private static final HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(30)).build();

	public boolean _success = false;
	public String _errormessage = "";
	public Object _target = null;
	public byte[] _response = null;

	/** A file part of a multipart request. */
	public static class _multipartfiledata {
		public boolean IsInitialized;
		public String Dir;
		public String FileName;
		public String KeyName;
		public String ContentType;

		public void Initialize() {
			IsInitialized = true;
			Dir = "";
			FileName = "";
			KeyName = "";
			ContentType = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * The name argument is ignored in this stub, unlike HttpJob, which keeps it as the job's
	 * JobName.
	 */
	public Object _initialize(BA _ba, String _name, Object _targetmodule) throws Exception {
		ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.httpjob", this);
		ba.loadHtSubs(getClass());
		_target = _targetmodule;
		return this;
	}

	/** The URL with its scheme://host[:port] replaced by udxlog.httpbase, when that is set. */
	private static String mapUrl(String url) {
		String base = System.getProperty(BASE_PROPERTY);
		if (base == null || base.isEmpty())
			return url;
		int s = url.indexOf("://");
		if (s < 0)
			return url;
		int p = url.indexOf('/', s + 3);
		int q = url.indexOf('?', s + 3);
		if (p < 0 || (q >= 0 && q < p))
			p = q;
		String rest = p < 0 ? "/" : url.substring(p);
		if (rest.startsWith("?"))
			rest = "/" + rest;
		return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + rest;
	}

	private static URI uri(String url) {
		return URI.create(mapUrl(url).replace(" ", "%20"));
	}

	public String _download(String _link) throws Exception {
		send(() -> HttpRequest.newBuilder(uri(_link)).GET());
		return "";
	}

	public String _postmultipart(String _link, Map _namevalues, List _files) throws Exception {
		send(() -> {
			String boundary = "---------------------------" + Long.toHexString(System.nanoTime());
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (_namevalues != null && _namevalues.IsInitialized()) {
				for (int i = 0; i < _namevalues.getSize(); i++) {
					write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
							+ BA.ObjectToString(_namevalues.GetKeyAt(i)) + "\"\r\n\r\n"
							+ BA.ObjectToString(_namevalues.GetValueAt(i)) + "\r\n");
				}
			}
			if (_files != null && _files.IsInitialized()) {
				for (int i = 0; i < _files.getSize(); i++) {
					_multipartfiledata fd = (_multipartfiledata) _files.Get(i);
					write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fd.KeyName
							+ "\"; filename=\"" + fd.FileName + "\"\r\nContent-Type: " + fd.ContentType + "\r\n\r\n");
					InputStream in = (InputStream) File.OpenInput(fd.Dir, fd.FileName).getObject();
					try {
						in.transferTo(body);
					} finally {
						in.close();
					}
					write(body, "\r\n");
				}
			}
			write(body, "--" + boundary + "--\r\n");
			return HttpRequest.newBuilder(uri(_link))
					.header("Content-Type", "multipart/form-data; boundary=" + boundary)
					.POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray()));
		});
		return "";
	}

	private static void write(ByteArrayOutputStream out, String s) {
		out.writeBytes(s.getBytes(StandardCharsets.UTF_8));
	}

	private interface RequestMaker {
		HttpRequest.Builder make() throws Exception;
	}

	/** Builds and sends the request on a worker thread, then raises JobDone on the FX thread. */
	private void send(RequestMaker maker) {
		final httpjob job = this;
		Thread t = new Thread(() -> {
			try {
				HttpResponse<byte[]> r = client.send(maker.make().timeout(Duration.ofSeconds(60)).build(),
						HttpResponse.BodyHandlers.ofByteArray());
				if (r.statusCode() >= 200 && r.statusCode() < 300) {
					_response = r.body();
					_success = true;
				} else {
					String text = new String(r.body(), StandardCharsets.UTF_8);
					_errormessage = text.isEmpty() ? "HTTP " + r.statusCode() : text;
					_success = false;
				}
			} catch (Exception e) {
				_errormessage = e.getMessage() == null ? e.toString() : e.getMessage();
				_success = false;
			}
			BA.runLater(() -> BA.targetBA(_target).raiseEvent(job, "jobdone", job));
		}, "httpjob");
		t.setDaemon(true);
		t.start();
	}

	public String _getstring() throws Exception {
		return new String(_response, StandardCharsets.UTF_8);
	}

	public File.InputStreamWrapper _getinputstream() throws Exception {
		return AbsObjectWrapper.ConvertToWrapper(new File.InputStreamWrapper(),
				new java.io.ByteArrayInputStream(_response));
	}

	/**
	 * This stub only drops the buffered response bytes, whereas HttpJob's Release deletes the
	 * temporary file that holds the downloaded response.
	 */
	public String _release() throws Exception {
		_response = null;
		return "";
	}
}

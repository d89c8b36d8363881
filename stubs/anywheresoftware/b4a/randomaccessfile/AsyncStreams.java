// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4a.randomaccessfile;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;

/**
 * Reads and writes messages on a pair of streams in prefix mode: each message is a 4-byte length
 * (big- or little-endian) followed by its bytes. A reader thread raises event_NewData(Buffer),
 * event_Terminated when the other side closes and event_Error on a failure, on the JavaFX thread.
 * Writes go out in order on a writer thread.
 */
public class AsyncStreams {
	private BA ba;
	private String eventName;
	private InputStream in;
	private OutputStream out;
	private boolean bigEndian;
	private ExecutorService writer;
	private volatile boolean closed;
	/** The reader of the current streams: a reader of streams closed before a new InitializePrefix raises nothing. */
	private volatile Thread reader;

	public void InitializePrefix(BA ba, InputStream in, boolean bigEndian, OutputStream out, String eventName) {
		this.ba = ba;
		this.in = in;
		this.out = out;
		this.bigEndian = bigEndian;
		this.eventName = eventName.toLowerCase(Locale.ROOT);
		closed = false;
		writer = Executors.newSingleThreadExecutor();
		Thread t = new Thread(new Runnable() {
			public void run() {
				readLoop();
			}
		}, "asyncstreams-reader");
		t.setDaemon(true);
		reader = t;
		t.start();
	}

	public boolean IsInitialized() {
		return in != null;
	}

	private ByteOrder order() {
		return bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
	}

	private void readLoop() {
		DataInputStream din = new DataInputStream(in);
		byte[] head = new byte[4];
		try {
			while (true) {
				din.readFully(head);
				byte[] data = new byte[ByteBuffer.wrap(head).order(order()).getInt()];
				din.readFully(data);
				ba.raiseEventFromUI(this, eventName + "_newdata", data);
			}
		} catch (EOFException e) {
			if (!closed && reader == Thread.currentThread())
				ba.raiseEventFromUI(this, eventName + "_terminated");
		} catch (IOException e) {
			if (!closed && reader == Thread.currentThread()) {
				ba.setLastException(e);
				ba.raiseEventFromUI(this, eventName + "_error");
			}
		}
	}

	/** Queues one message: its length, then its bytes. */
	public boolean Write(final byte[] data) {
		if (closed || out == null)
			return false;
		final byte[] head = ByteBuffer.allocate(4).order(order()).putInt(data.length).array();
		writer.execute(new Runnable() {
			public void run() {
				try {
					out.write(head);
					out.write(data);
					out.flush();
				} catch (IOException e) {
					if (!closed) {
						ba.setLastException(e);
						ba.raiseEventFromUI(AsyncStreams.this, eventName + "_error");
					}
				}
			}
		});
		return true;
	}

	public void Close() throws IOException {
		if (closed)
			return;
		closed = true;
		writer.shutdown();
		in.close();
		out.close();
	}
}

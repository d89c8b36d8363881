// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4j.objects;

import java.io.File;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

/**
 * A SQLite database over sqlite-jdbc. Arguments come as a List of values bound to the "?" of the
 * statement. A transaction: BeginTransaction, the statements, TransactionSuccessful (commits);
 * Rollback undoes what was not committed.
 */
public class SQL extends AbsObjectWrapper<Connection> {
	/**
	 * Runs statements on one JDBC connection under this object's lock, which the batch thread also
	 * takes, so a running batch and the synchronized calls take turns. AddNonQueryToBatch queues a
	 * copy of each statement's arguments, and ExecNonQueryBatch empties the queue as it starts. A
	 * query's statement closes once its ResultSetWrapper is closed.
	 */
	private final ArrayList<Object[]> batch = new ArrayList<Object[]>();

	/** Opens dir/file ("\\" read as "/"); a missing file is created only when createIfNeeded. */
	public void InitializeSQLite(String dir, String file, boolean createIfNeeded) throws Exception {
		File f = new File(anywheresoftware.b4a.objects.streams.File.Combine(dir, file));
		if (!createIfNeeded && !f.exists())
			throw new FileNotFoundException(f.getPath() + " (no such database)");
		setObject(DriverManager.getConnection("jdbc:sqlite:" + f.getPath()));
	}

	public void Close() throws SQLException {
		if (getObject() != null)
			getObject().close();
		setObject(null);
	}

	private static java.util.List<?> values(Object args) {
		if (args instanceof ObjectWrapper)
			args = ((ObjectWrapper<?>) args).getObject();
		return args == null ? new ArrayList<Object>() : (java.util.List<?>) args;
	}

	private PreparedStatement prepare(String sql, Object args) throws SQLException {
		PreparedStatement ps = getObject().prepareStatement(sql);
		java.util.List<?> l = values(args);
		for (int i = 0; i < l.size(); i++) {
			Object v = l.get(i);
			if (v instanceof ObjectWrapper)
				v = ((ObjectWrapper<?>) v).getObject();
			ps.setObject(i + 1, v);
		}
		return ps;
	}

	public synchronized void ExecNonQuery(String sql) throws SQLException {
		Statement st = getObject().createStatement();
		try {
			st.execute(sql);
		} finally {
			st.close();
		}
	}

	public synchronized void ExecNonQuery2(String sql, anywheresoftware.b4a.objects.collections.List args)
			throws SQLException {
		PreparedStatement ps = prepare(sql, args);
		try {
			ps.execute();
		} finally {
			ps.close();
		}
	}

	public synchronized ResultSetWrapper ExecQuery(String sql) throws SQLException {
		return ExecQuery2(sql, null);
	}

	public synchronized ResultSetWrapper ExecQuery2(String sql, anywheresoftware.b4a.objects.collections.List args)
			throws SQLException {
		PreparedStatement ps = prepare(sql, args);
		ps.closeOnCompletion();
		ResultSetWrapper rs = new ResultSetWrapper();
		rs.setObject(ps.executeQuery());
		return rs;
	}

	/** The first column of the first row as text, or null when there is no row. */
	public synchronized String ExecQuerySingleResult(String sql) throws SQLException {
		return ExecQuerySingleResult2(sql, null);
	}

	public synchronized String ExecQuerySingleResult2(String sql, anywheresoftware.b4a.objects.collections.List args)
			throws SQLException {
		PreparedStatement ps = prepare(sql, args);
		try {
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		} finally {
			ps.close();
		}
	}

	public synchronized void BeginTransaction() throws SQLException {
		getObject().setAutoCommit(false);
	}

	public synchronized void TransactionSuccessful() throws SQLException {
		getObject().commit();
		getObject().setAutoCommit(true);
	}

	public synchronized void Rollback() throws SQLException {
		if (!getObject().getAutoCommit()) {
			getObject().rollback();
			getObject().setAutoCommit(true);
		}
	}

	public void AddNonQueryToBatch(String sql, anywheresoftware.b4a.objects.collections.List args) {
		batch.add(new Object[] { sql, new ArrayList<Object>(values(args)) });
	}

	/**
	 * Runs the queued statements in one transaction on a worker thread, then raises
	 * eventName_NonQueryComplete(Success) on the JavaFX thread. Returns the sender of that event.
	 */
	public Object ExecNonQueryBatch(final BA ba, String eventName) {
		final ArrayList<Object[]> todo = new ArrayList<Object[]>(batch);
		batch.clear();
		final String ev = eventName.toLowerCase(Locale.ROOT) + "_nonquerycomplete";
		final Object sender = new Object();
		new Thread(new Runnable() {
			public void run() {
				boolean ok = true;
				synchronized (SQL.this) {
					try {
						getObject().setAutoCommit(false);
						for (Object[] q : todo) {
							PreparedStatement ps = prepare((String) q[0], q[1]);
							try {
								ps.execute();
							} finally {
								ps.close();
							}
						}
						getObject().commit();
					} catch (Exception e) {
						ok = false;
						ba.setLastException(e);
						try {
							getObject().rollback();
						} catch (SQLException e2) {
						}
					} finally {
						try {
							getObject().setAutoCommit(true);
						} catch (SQLException e) {
						}
					}
				}
				ba.raiseEventFromUI(sender, ev, ok);
			}
		}, "sql-batch").start();
		return sender;
	}

	/** The rows of a query; column indexes start at 0. */
	public static class ResultSetWrapper extends AbsObjectWrapper<ResultSet> {
		public boolean NextRow() throws SQLException {
			return getObject().next();
		}

		public int getColumnCount() throws SQLException {
			return getObject().getMetaData().getColumnCount();
		}

		public String GetColumnName(int index) throws SQLException {
			return getObject().getMetaData().getColumnName(index + 1);
		}

		public String GetString2(int index) throws SQLException {
			return getObject().getString(index + 1);
		}

		public long GetLong2(int index) throws SQLException {
			return getObject().getLong(index + 1);
		}

		public double GetDouble2(int index) throws SQLException {
			return getObject().getDouble(index + 1);
		}

		public void Close() throws SQLException {
			getObject().close();
		}
	}
}

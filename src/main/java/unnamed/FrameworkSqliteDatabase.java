/*
 * Adapts a framework SQLiteDatabase to the SqliteDatabase interface. It passes path and close
 * straight through and runs queries through a cursor factory that binds each query's own
 * arguments.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Delegates calls to a {@link SQLiteDatabase}.
 */
public class FrameworkSqliteDatabase implements SqliteDatabase {
    /**
     * Empty string arguments handed to rawQueryWithFactory; the actual values are bound later by
     * the SqlQuery itself.
     */
    public static final String[] NO_ARGS = new String[0];

    public final SQLiteDatabase delegate;

    /**
     * Creates a wrapper around {@link SQLiteDatabase}.
     *
     * @param delegate The delegate to receive all calls.
     */
    public FrameworkSqliteDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    public String getPath() {
        return delegate.getPath();
    }

    @Override
    public void close() {
        delegate.close();
    }

    /**
     * Runs the query's SQL with no string arguments, then lets the factory bind the query's
     * arguments onto the compiled SQLiteQuery before the cursor is created.
     */
    public Cursor query(final SqlQuery sqliteQuery) {
        return delegate.rawQueryWithFactory(
                new SQLiteDatabase.CursorFactory() {
                    @Override
                    public Cursor newCursor(SQLiteDatabase db,
                            SQLiteCursorDriver masterQuery, String editTable,
                            SQLiteQuery query) {
                        // Binding happens before the SQLiteCursor wraps the query, so the
                        // arguments are in place by the time the cursor reads rows.
                        sqliteQuery.bindTo(new SqliteProgram(query));
                        return new SQLiteCursor(masterQuery, editTable, query);
                    }
                }, sqliteQuery.getSql(),
                NO_ARGS, null);
    }

    public Cursor queryWithString(String query) {
        return query(new SimpleSqlQuery(query));
    }
}

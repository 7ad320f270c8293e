// Stand-in for the SQLite support library (its types under these names are not served): a
// database, a query with its SQL and bindings, and the program the bindings go to.
package unnamed;

import android.database.sqlite.SQLiteProgram;

interface SqliteDatabase {
    void close();
}

interface SqlQuery {
    String getSql();

    void bindTo(SqliteProgram program);
}

/** A query with no arguments to bind. */
final class SimpleSqlQuery implements SqlQuery {
    final String sql;

    SimpleSqlQuery(String sql) {
        this.sql = sql;
    }

    @Override
    public String getSql() {
        return sql;
    }

    /**
     * This binds nothing, while the library's SimpleSQLiteQuery binds the arguments passed with
     * its SQL.
     */
    @Override
    public void bindTo(SqliteProgram program) {
    }
}

final class SqliteProgram {
    final SQLiteProgram delegate;

    SqliteProgram(SQLiteProgram delegate) {
        this.delegate = delegate;
    }
}

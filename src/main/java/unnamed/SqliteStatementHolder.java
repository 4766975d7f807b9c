/*
 * Wraps one SQLiteStatement, handing it to the SqliteProgramHolder base and also keeping it as a
 * typed statement field.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementHolder
extends SqliteProgramHolder
implements CompiledStatement {
    public final SQLiteStatement statement;

    public SqliteStatementHolder(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }
}

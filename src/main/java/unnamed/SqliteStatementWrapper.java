/*
 * Adapts a SQLiteStatement to kg3: h runs executeUpdateDelete and returns the affected row count,
 * and m0 runs executeInsert and returns the new row id, or -1 on failure.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends y31 implements kg3 {
	public final SQLiteStatement statement;

	public SqliteStatementWrapper(SQLiteStatement statement) {
		super(statement);
		this.statement = statement;
	}

	@Override
	public final int h() {
		return statement.executeUpdateDelete();
	}

	@Override
	public final long m0() {
		return statement.executeInsert();
	}
}

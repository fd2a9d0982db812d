/*
 * Stand-in for the gdx-sqlite extension, which no package registry serves. Written from the
 * project's own callers; JdbcDatabase does the work over sqlite-jdbc.
 */
package com.badlogic.gdx.sql;

/**
 * An open SQLite database. The args, when given, are bound to the ? parameters of the SQL.
 */
public interface Database {

	DatabaseCursor rawQuery(String sql, Object... args) throws SQLiteGdxException;

	void execSQL(String sql, Object... args) throws SQLiteGdxException;

	void closeDatabase();
}

/*
 * Stand-in for the gdx-sqlite extension, which no package registry serves: a Database over
 * sqlite-jdbc, written from the project's own callers.
 */
package com.badlogic.gdx.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens (and creates) the SQLite file at the given path. A query reads all its rows at once, so
 * the cursor knows its count before the first move.
 */
public class JdbcDatabase implements Database {

	private final Connection connection;

	public JdbcDatabase(String path) throws SQLiteGdxException {
		try {
			connection = DriverManager.getConnection("jdbc:sqlite:" + path);
		} catch (SQLException e) {
			throw new SQLiteGdxException(e);
		}
	}

	@Override
	public DatabaseCursor rawQuery(String sql, Object... args) throws SQLiteGdxException {
		try (PreparedStatement statement = prepare(sql, args); ResultSet result = statement.executeQuery()) {
			List<Object[]> rows = new ArrayList<Object[]>();
			int columns = result.getMetaData().getColumnCount();
			while (result.next()) {
				Object[] row = new Object[columns];
				for (int i = 0; i < columns; i++) {
					row[i] = result.getObject(i + 1);
				}
				rows.add(row);
			}
			return new Cursor(rows);
		} catch (SQLException e) {
			throw new SQLiteGdxException(e);
		}
	}

	/**
	 * Without args the SQL may hold several statements, as a seed script does.
	 */
	@Override
	public void execSQL(String sql, Object... args) throws SQLiteGdxException {
		try {
			if (args.length == 0) {
				try (Statement statement = connection.createStatement()) {
					statement.executeUpdate(sql);
				}
			} else {
				try (PreparedStatement statement = prepare(sql, args)) {
					statement.executeUpdate();
				}
			}
		} catch (SQLException e) {
			throw new SQLiteGdxException(e);
		}
	}

	private PreparedStatement prepare(String sql, Object[] args) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < args.length; i++) {
			statement.setObject(i + 1, args[i]);
		}
		return statement;
	}

	@Override
	public void closeDatabase() {
		try {
			connection.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private static class Cursor implements DatabaseCursor {
		private final List<Object[]> rows;
		private int position = -1;

		Cursor(List<Object[]> rows) {
			this.rows = rows;
		}

		@Override
		public boolean moveToFirst() {
			position = 0;
			return !rows.isEmpty();
		}

		@Override
		public boolean moveToNext() {
			position++;
			return position < rows.size();
		}

		@Override
		public boolean isAfterLast() {
			return rows.isEmpty() || position >= rows.size();
		}

		@Override
		public int getCount() {
			return rows.size();
		}

		@Override
		public int getInt(int column) {
			Object value = rows.get(position)[column];
			if (value == null) {
				return 0;
			}
			return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
		}

		@Override
		public String getString(int column) {
			Object value = rows.get(position)[column];
			return value == null ? null : String.valueOf(value);
		}

		@Override
		public void close() {
			rows.clear();
		}
	}
}

/*
 * Stand-in for the gdx-sqlite extension, which no package registry serves. Written from the
 * project's own callers.
 */
package com.badlogic.gdx.sql;

/**
 * The rows of a query. It starts before the first row; getCount is known right after the query,
 * and on no rows moveToFirst answers false and isAfterLast true.
 */
public interface DatabaseCursor {

	boolean moveToFirst();

	boolean moveToNext();

	boolean isAfterLast();

	int getCount();

	int getInt(int column);

	String getString(int column);

	void close();
}

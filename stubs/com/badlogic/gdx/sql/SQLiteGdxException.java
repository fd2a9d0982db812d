/*
 * Stand-in for the gdx-sqlite extension, which no package registry serves. Written from the
 * project's own callers.
 */
package com.badlogic.gdx.sql;

public class SQLiteGdxException extends Exception {

	public SQLiteGdxException(Throwable cause) {
		super(cause);
	}
}

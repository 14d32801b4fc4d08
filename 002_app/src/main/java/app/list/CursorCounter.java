/*
 * Adapts SearchResultFragment.mapCaughtCursor into a Function1 by casting its argument to Cursor,
 * so a non-Cursor argument throws ClassCastException.
 */
package app.list;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

public final class CursorCounter implements Function1 {

	public CursorCounter() {}

	@Override
	public final Object invoke(Object c) {
		return SearchResultFragment.mapCaughtCursor((Cursor) c);
	}

	public CursorCounter(int i) {}
}

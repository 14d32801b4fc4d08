/*
 * Adapts SearchResultFragment.mapImportedCursor into a Function1 by casting its single argument to
 * Cursor before the call.
 */
package app.list;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

public final class CursorReader implements Function1 {

	public CursorReader() {}

	@Override
	public final Object invoke(Object c) {
		return SearchResultFragment.mapImportedCursor((Cursor) c);
	}

	public CursorReader(int i) {}
}

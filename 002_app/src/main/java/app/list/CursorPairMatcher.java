/*
 * Wraps SearchResultFragment.newDiffCallback as a Function2, casting both arguments to Cursor and
 * keeping their order.
 */
package app.list;

import android.database.Cursor;

import kotlin.jvm.functions.Function2;

public final class CursorPairMatcher implements Function2 {

	public CursorPairMatcher() {}

	@Override
	public final Object invoke(Object n, Object m) {
		return SearchResultFragment.newDiffCallback((Cursor) n, (Cursor) m);
	}

	public CursorPairMatcher(int i) {}
}

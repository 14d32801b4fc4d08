/*
 * Abstract mutable set on AbstractSet; size is final and delegates to computeSize, leaving add,
 * iterator and computeSize for subclasses.
 */
package collect;

import java.util.AbstractSet;
import java.util.Set;

import lang.IgnorableResult;
import lang.SinceVersion;
import markers.MutableSetMarker;

@SinceVersion(version = "1.1")
public abstract class MutableSetBase<E> extends AbstractSet<E> implements Set<E>, MutableSetMarker {

	public MutableSetBase() { }

	@Override
	@IgnorableResult
	public abstract boolean add(E e);

	public abstract int computeSize();

	@Override
	public final int size() {
		return this.computeSize();
	}

	public MutableSetBase(int i) { }

}

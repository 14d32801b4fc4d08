/*
 * Abstract mutable collection on AbstractCollection whose size comes from the subclass's
 * computeSize; subclasses supply add, computeSize and iterator.
 */
package collect;

import java.util.AbstractCollection;
import java.util.Collection;

import lang.IgnorableResult;
import lang.SinceVersion;
import markers.MutableCollectionMarker;

@SinceVersion(version = "1.1")
public abstract class BuilderCollection<E> extends AbstractCollection<E> implements Collection<E>, MutableCollectionMarker {

	public BuilderCollection() { }

	@Override
	@IgnorableResult
	public abstract boolean add(E e);

	/**
	 * Final, so subclasses change the reported size only through computeSize.
	 */
	@Override
	public final int size() {
		return this.computeSize();
	}

	public abstract int computeSize();

	public BuilderCollection(int i) { }

}

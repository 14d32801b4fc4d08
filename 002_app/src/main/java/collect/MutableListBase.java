/*
 * Abstract mutable list on AbstractList whose final size and remove(int) forward to computeSize
 * and removeAt, so subclasses implement get, set, add, removeAt and computeSize.
 */
package collect;

import java.util.AbstractList;
import java.util.List;

import lang.IgnorableResult;
import lang.SinceVersion;
import markers.MutableListMarker;

@SinceVersion(version = "1.1")
public abstract class MutableListBase<E> extends AbstractList<E> implements List<E>, MutableListMarker {

	public MutableListBase() { }

	@Override
	@IgnorableResult
	public abstract E set(int index, E element);

	@Override
	public abstract void add(int index, E element);

	@IgnorableResult
	public abstract E removeAt(int index);

	public abstract int computeSize();

	@Override
	public final int size() {
		return this.computeSize();
	}

	/**
	 * Being final, every index-based removal goes through removeAt; remove(Object) keeps
	 * AbstractList's behaviour.
	 */
	@Override
	public final E remove(int index) {
		return removeAt(index);
	}

	public MutableListBase(int i) { }

}

/*
 * Base for lazy read-only iterators: hasNext and next call the subclass's computeNext only when no
 * value is waiting, and computeNext reports back through setNext or done. The state field tracks
 * that protocol, and next resets it to 0 after handing out nextValue so the following call
 * computes again.
 */
package collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

import annotations.Nullable;
import markers.MappedMarker;

public abstract class AbstractIterator<T> extends Object implements Iterator<T>, MappedMarker {
	// 0: not computed yet, 1: value ready, 2: done, 3: computing
	public int state;
	@Nullable
	public T nextValue;

	public AbstractIterator() { }

	/**
	 * Must call setNext or done before returning; if it calls neither, state stays 3, this attempt
	 * reports no element and a later hasNext throws.
	 */
	public abstract void computeNext();

	public final void setNext(T next) {
		this.nextValue = next;
		this.state = 1;
	}

	public final void done() {
		this.state = 2;
	}

	@Override
	public boolean hasNext() {
		switch (state) {
			case 0:
				return tryToComputeNext();
			case 1:
				return true;
			case 2:
				return false;
			default:
				throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
		}
	}

	@Override
	public T next() {
		boolean tryToComputeNext;
		switch (state) {
			case 1:
				state = 0;
				return nextValue;
			case 2:
				throw new NoSuchElementException();
			default:
				tryToComputeNext = tryToComputeNext();
		}
		if (tryToComputeNext) {
			state = 0;
			return nextValue;
		}
		throw new NoSuchElementException();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	public final boolean tryToComputeNext() {
		this.state = 3;
		this.computeNext();
		return this.state == 1;
	}

	public AbstractIterator(int i) { }
}

package collect;

/**
 * Final subclass of BaseIterator whose no-argument constructor passes 0 to its superclass.
 */
public final class EmptyIterator extends BaseIterator {
	public EmptyIterator() {
		super(0);
	}
}

package collect;

/**
 * Final subclass of BaseCollection whose no-argument constructor passes 0 to its superclass.
 */
public final class EmptyCollection extends BaseCollection {
	public EmptyCollection() {
		super(0);
	}
}

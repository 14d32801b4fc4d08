package collect;

/**
 * Final subclass of BaseList whose no-argument constructor passes 0 to its superclass.
 */
public final class EmptyList extends BaseList {
	public EmptyList() {
		super(0);
	}
}

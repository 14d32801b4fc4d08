package collect;

/**
 * Final subclass of BaseMapEntries whose no-argument constructor passes 0 to its superclass.
 */
public final class EmptyMapEntries extends BaseMapEntries {
	public EmptyMapEntries() {
		super(0);
	}
}

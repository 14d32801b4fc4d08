package collect;

/**
 * Final subclass of BaseSet whose no-argument constructor passes 0 to its superclass.
 */
public final class EmptySet extends BaseSet {
	public EmptySet() {
		super(0);
	}
}

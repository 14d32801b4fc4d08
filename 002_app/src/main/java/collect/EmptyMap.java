package collect;

/**
 * Final subclass of BaseMap whose no-argument constructor passes 0 to its superclass.
 */
public final class EmptyMap extends BaseMap {
	public EmptyMap() {
		super(0);
	}
}

/*
 * Six static methods with empty bodies, each marked as added in version 1.1; calling any of them
 * has no effect.
 */
package collect;

import lang.SinceVersion;

public final class DeprecatedStubsKt {
	@SinceVersion(version = "1.1")
	public static void noOp() { }

	@SinceVersion(version = "1.1")
	public static void doNothing() { }

	@SinceVersion(version = "1.1")
	public static void skip() { }

	@SinceVersion(version = "1.1")
	public static void idle() { }

	@SinceVersion(version = "1.1")
	public static void pass() { }

	@SinceVersion(version = "1.1")
	public static void ignore() { }
}

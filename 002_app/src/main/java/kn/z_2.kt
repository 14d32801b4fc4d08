@file:JvmName("z_2")

package kn

import java.lang.reflect.Type

/**
 * Get the adapter for the type [T].
 * @param T
 * The type to get the adapter for.
 * @return
 * The resulting adapter.
 */
@lt.w_2
inline fun <reified T> u_2.a(): h_2<T> 
{
	return TODO();
}
/**
 * Get the adapter for the given Kotlin type [ktype].
 * @param T
 * The type to get the adapter of.
 * @param ktype
 * The source of the type info to get the adapter of.
 * @return
 * The resulting adapter, null-safe when [ktype] is nullable and non-null otherwise.
 */
@lt.w_2
fun <T> u_2.b(ktype: wu.s_2): h_2<T>
{
	val cls: Type  = wu.b0_2.f(ktype);
	var adapter: h_2<T> = f(cls, ln.c_2.a);
	// Adapters of type ln.b_2 or ln.a_2 are returned unwrapped.
	if (adapter !is ln.b_2 && adapter !is ln.a_2) 
	{
		// Every other adapter is wrapped, and ktype.i() decides between j() and i().
		adapter = if((ktype.i())) adapter.j() else adapter.i();
	}
	
	return  adapter ;
}
/**
 * Register [adapter] with this builder.
 * @param T
 * The type that this adapter handles.
 * @param adapter
 * The adapter to register.
 * @return
 * The builder.
 */
@lt.w_2
inline fun <reified T> u_2.c_2.c(adapter: h_2<T>): u_2.c_2
{
	return  TODO();
}

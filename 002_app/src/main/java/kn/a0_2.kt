@file:JvmName("a0_2")

package kn

import java.lang.annotation.Annotation
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Returns a GenericArrayType with [this] as its component type.
 */
inline fun Type.a(): GenericArrayType 
{
	// Every array type in this file is built here, so the overloads below produce array types the
	// same way.
	return ln.c_2.a_2(this);
}
/**
 * Returns a GenericArrayType whose component type is the Java class of [this].
 */
fun wu.d_2<*>.b(): GenericArrayType 
{
	// The class reference is converted to a Java Type first, then wrapped by a().
	return lu.b_2.e(this).a();
}
/**
 * Returns a GenericArrayType whose component type is the Java type of [this].
 */
@lt.w_2
fun wu.s_2.c(): GenericArrayType 
{
	// The Kotlin type is converted first, then wrapped by a().
	return wu.b0_2.f(this).a();
}
/**
 * Returns the raw class of [this].
 */
fun Type.d(): Class<*>
{
	return y_2.j(this);
}
/**
 * Resolves a set of annotations for the annotation type [T].
 */
inline fun <reified T : Annotation> Set<Annotation>.e(): Set<Annotation>
{
	return  TODO()
}
/**
 * Creates a wildcard type for [T].
 */
@lt.w_2
inline fun <reified T> f(): WildcardType 
{
	return TODO();
}
/**
 * Creates a wildcard type for [T].
 */
@lt.w_2
inline fun <reified T> g(): WildcardType 
{
	return TODO();
}

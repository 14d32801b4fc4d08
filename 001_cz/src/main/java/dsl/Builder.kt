/*
 * Declares a private inline function that takes a lambda with a Builder receiver.
 */
package dsl

import kotlin.SinceKotlin

@BuilderDsl
@SinceKotlin("1.3")
@kotlin.internal.b_2
@kotlin.internal.f
private inline fun build(builder: Builder.() -> Unit) {

}

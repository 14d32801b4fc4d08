/*
 * Empty class hidden through lt.o_2, with a message reserving it for generated code.
 */
package kotlinx.serialization.internal;

@lt.o_2(level = lt.q_2.HIDDEN, message = "Inserted into generated code and should not be used directly")
public final class w2_2 {}

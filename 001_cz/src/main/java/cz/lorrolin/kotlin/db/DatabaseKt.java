/*
 * Final class with no members, so it carries no state or behavior.
 */
package cz.lorrolin.kotlin.db;

public final class DatabaseKt {

}

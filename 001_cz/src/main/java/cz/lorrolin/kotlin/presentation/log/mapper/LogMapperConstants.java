/*
 * Three private int constants, valued 0, 1 and 2; the class declares nothing else.
 */
package cz.lorrolin.kotlin.presentation.log.mapper;

public final class LogMapperConstants {

    private static final int TYPE_NONE = 0;

    private static final int TYPE_PRIMARY = 1;

    private static final int TYPE_SECONDARY = 2;

}

/*
 * Annotation type with no members, kept in class files but not at run time, whose message calls it
 * an opt-in flag.
 */
package app.velocity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lt.h1_2;

@Retention(RetentionPolicy.CLASS)
@mt.e_2(mt.a_2.BINARY)
@h1_2(message = "This an opt-in flag to test the Velocity Tracker strategy algorithm used for calculating gesture velocities in Compose.")
public @interface VelocityTrackerOptIn {
}

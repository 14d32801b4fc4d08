/*
 * Declares a documented, source-only annotation whose empty target list keeps it off every program
 * element.
 */
package app.annotations4;

import ey.f0_2;
import ey.q_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@f0_2({})
@q_2
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface SourceRetainedMarker {
}

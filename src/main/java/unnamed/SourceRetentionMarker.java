/*
 * Member-less marker annotation whose SOURCE retention keeps it out of run-time reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceRetentionMarker {
}

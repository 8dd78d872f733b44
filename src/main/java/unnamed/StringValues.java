/*
 * Annotation that holds an array of strings and is kept at runtime, so reflection can read it.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StringValues {
	String[] value();
}

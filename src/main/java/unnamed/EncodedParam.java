/*
 * Runtime-visible annotation carrying a value string and an encoded flag that defaults to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedParam {
    String value();

    boolean encoded() default false;
}

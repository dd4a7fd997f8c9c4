/*
 * Declares a runtime annotation for types and fields that names a class, with a nullSafe flag that
 * defaults to true.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ProvidedBy {
    Class<?> value();
    boolean nullSafe() default true;
}

/*
 * Runtime-visible annotation for methods, constructors and fields, holding one boolean flag that
 * is true unless set otherwise.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface FeatureToggle {

    boolean value() default true;
}

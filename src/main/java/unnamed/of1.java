package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** On a StudentApi method: an HTTP GET of the path, relative to the API's address; without one, the parameter marked o84 is the whole address. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface of1 {
    String value() default "";
}

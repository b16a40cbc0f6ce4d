// Stand-in for RetrofitCache (rx2, not served): marks a service method's response as cacheable for a time.
package ren.yale.android.retrofitcachelibrx2.anno;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Cache {
    long time() default 0;

    TimeUnit timeUnit() default TimeUnit.NANOSECONDS;
}

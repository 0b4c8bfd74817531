/*
 * Stand-in for an annotation of the maker's own utility library, which is not served: it marks code
 * that is due to be reworked.
 */
package zeta.android.utils.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface NeedsRefactor {
    String explanation();
}

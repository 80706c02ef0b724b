/*
 * Keeps a layout resource id on a class at runtime. BaseFragment and BindingFragment read it to
 * choose the layout they inflate.
 */
package app.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemLayout {
    int value();
}

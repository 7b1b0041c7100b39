/*
 * Declares getLayoutId, which concrete ViewBindingFragment subclasses must supply.
 */
package app.base;

public interface LayoutProvider {
    int getLayoutId();
}

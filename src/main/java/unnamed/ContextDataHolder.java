/*
 * Context element that exposes its ContextData through one getter.
 */
package unnamed;

public interface ContextDataHolder extends ContextElement {
    ContextData getContextData();
}

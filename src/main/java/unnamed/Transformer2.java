/*
 * Single-method interface that turns a ComponentDependencies into a result of any type.
 */
package unnamed;

public interface Transformer2 {
    Object transform(ComponentDependencies dependencies);
}

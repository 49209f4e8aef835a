/*
 * Final subclass of BaseConverter that adds no members or overrides.
 */
package unnamed;

public final class FallbackPresenter extends BaseConverter {
}

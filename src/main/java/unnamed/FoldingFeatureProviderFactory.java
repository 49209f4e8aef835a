package unnamed;

/**
 * FoldingFeatureProvider's FACTORY constant, read nowhere, moved here unchanged; ViewUtils is declared nowhere.
 */
public interface FoldingFeatureProviderFactory {
    ViewUtils FACTORY = ViewUtils.INSTANCE;
}

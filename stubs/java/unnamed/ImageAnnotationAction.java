/*
 * Stand-in for the Apptics feedback SDK's ImageAnnotationAction (an outside feedback SDK that no registry serves):
 * the hook the SDK hands to its annotation view model (IZAImageAnnotationViewModel's constructor, through
 * ViewModelFactory's annotation case); the default one is DefaultFactoryProvider. The tree calls none of its
 * members, so it declares none.
 */
package unnamed;

public interface ImageAnnotationAction {
}

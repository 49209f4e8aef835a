/*
 * Final class adding no members to the ImageAnnotationAction interface it implements.
 */
package unnamed;

public final class DefaultFactoryProvider implements ImageAnnotationAction {
}

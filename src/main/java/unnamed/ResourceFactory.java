/*
 * Makes a resource handle for each target and style; DEFAULT is a shared instance.
 */
package unnamed;

public interface ResourceFactory {
    DefaultResourceFactory DEFAULT = new DefaultResourceFactory();

    ResourceHandle create(DrawableTarget drawableTarget, MenuItemStyle menuItemStyle);
}

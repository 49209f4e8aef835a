/*
 * Abstract type joining ConstantsBase with the Bindable interface; it adds no members of its own.
 */
package unnamed;

public abstract class AbstractBindable extends ConstantsBase implements Bindable {
}

/*
 * Declares a converter that turns an InteractionEmitter into a Producer, and redeclares hashCode.
 */
package unnamed;

public interface ValueConverter extends BaseConverter {
    Producer convert(InteractionEmitter interaction);

    @Override
    int hashCode();
}

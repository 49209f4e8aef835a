package unnamed;

/**
 * One of the interfaces PolymorphicDelegate (an R8 merge of many classes) implements; nothing in the tree calls a member
 * through it, so it declares none.
 */
public interface DigestWritable {
}

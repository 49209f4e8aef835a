package unnamed;

/**
 * One method; implementers report the TargetType they belong to.
 */
public interface TargetTypeProvider {
    TargetType getTargetType();
}

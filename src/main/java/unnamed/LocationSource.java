package unnamed;

/**
 * The base type of AbstractLocationSource's subclasses (report events such as ViewUnderlyingRequested).
 * No caller reads it through this type.
 */
public interface LocationSource {
}

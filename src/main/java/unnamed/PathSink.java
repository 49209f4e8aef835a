package unnamed;

/**
 * A response converter role of the merged holders (UtilityHub, PlatformAdapter, ArrangementStrategy): turns one
 * value into another (UtilityHub's closes a response body and gives Unit).
 */
public interface PathSink {
    Object convert(Object value);
}

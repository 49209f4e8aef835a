package unnamed;

public interface Transformer3 extends Converter {
    /**
     * Maps one RouteRequest to a RouteResult.
     */
    RouteResult convert(RouteRequest route);
}

package unnamed;

/* The type for the shape */
public enum ShapeType {
    /** Polygon shape */
    POLYGON,

    /** Polyline shape */
    POLYLINE,

    /** Circle shape */
    CIRCLE,

    /** Rectangle shape */
    RECTANGLE,

    /**
     * Declaration order sets each shape's ordinal, including these three.
     */
    SQUARE,

    ROUTE,

    STRAIGHTLINE,

    /** GeoJSON shape */
    GEOJSON;
}

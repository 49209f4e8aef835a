package unnamed;

/**
 * ordinal() follows declaration order, so reordering or inserting constants changes the ordinals
 * of those after them.
 */
public enum ConstraintType {
   /**
        Corresponds to a children chain.
    */
   HORIZONTAL_CHAIN,
   /**
        Corresponds to a children chain.
    */
   VERTICAL_CHAIN,
   /**
        Corresponds to a children align
    */
   ALIGN_HORIZONTALLY,
   /**
        Corresponds to a children align
    */
   ALIGN_VERTICALLY,
   /**
        Corresponds to a barrier constraint set.
    */
   BARRIER,
   /**
        Corresponds to a layer.
    */
   LAYER,
   /**
        Corresponds to horizontal and vertical flow
    */
   FLOW;

   private ConstraintType() {
   }
}

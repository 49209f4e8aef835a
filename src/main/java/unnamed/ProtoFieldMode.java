/*
 * Four field modes, each tagged with whether it holds a list: VECTOR and PACKED_VECTOR do, SCALAR
 * and MAP do not.
 */
package unnamed;

public enum ProtoFieldMode {
   SCALAR(false),
   VECTOR(true),
   PACKED_VECTOR(true),
   MAP(false);

   private final boolean isList;

   private ProtoFieldMode(boolean isList) {
      this.isList = isList;
   }
}

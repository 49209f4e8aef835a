package unnamed;

@SerializableModel
public final class TableImageDimension {
   public static final TableImageDimensionCompanion Companion = new TableImageDimensionCompanion();
   public final int height;
   public final int width;
   public final boolean userDefImgSize;

   // The mask marks which of the three fields were present; all are required.
   public TableImageDimension(int seenFields, int height, int width, boolean userDefImgSize) {
      // All three low bits must be set: 7 passes, while 5 (binary 101) lacks a field and throws.
      if (7 != (seenFields & 7)) {
         ComposeUtils2.throwMissingFields(seenFields, 7, TableImageDimensionSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.height = height;
         this.width = width;
         this.userDefImgSize = userDefImgSize;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TableImageDimension)) {
         return false;
      } else {
         TableImageDimension dimension = (TableImageDimension)other;
         boolean same;
         if (this.height != dimension.height) {
            same = false;
         } else if (this.width != dimension.width) {
            same = false;
         } else if (this.userDefImgSize != dimension.userDefImgSize) {
            same = false;
         } else {
            same = true;
         }

         return same;
      }
   }

   @Override
   public int hashCode() {
      // Hashes height, then width, then the flag, the same fields equals compares.
      return (StringUtils2.hashStep(this.width, Integer.hashCode(this.height) * 31, 31) + Boolean.hashCode(this.userDefImgSize));
   }

   @Override
   public String toString() {
      // Prints height, width and userDefImgSize in declaration order.
      return ReportUtils.appendAndClose(StringUtils2.startPair(this.height, this.width, "TableImageDimension(height=", ", width=", ", userDefImgSize="), ")", this.userDefImgSize);
   }
}

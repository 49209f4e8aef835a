/*
 * Holds one favourite flag. Equality, hash code and string form all depend only on that flag.
 */
package unnamed;

public final class FavouriteState extends ToggleableBase {
   public final boolean isFavourite;

   public FavouriteState(boolean isFavourite) {
      this.isFavourite = isFavourite;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference is equal. Otherwise the other object must be a FavouriteState with the
      // same flag.
      if (this != other) {
         if (!(other instanceof FavouriteState)) {
            return false;
         }

         FavouriteState state = (FavouriteState) other;
         if (this.isFavourite != state.isFavourite) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.isFavourite);
   }

   @Override
   public final String toString() {
      return StringUtils2.formatBoolean("Favourite(isFavourite=", ")", this.isFavourite);
   }
}

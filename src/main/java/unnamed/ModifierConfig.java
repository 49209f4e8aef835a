/*
 * Value holder with fixed defaults, the Inherit policy and both flags true, whose equality
 * compares the policy and both flags.
 */
package unnamed;

public final class ModifierConfig {
   public final InheritMode inheritPolicy = InheritMode.Inherit;
   public final boolean flagB = true;
   public final boolean flagC = true;

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (this == other) {
         same = true;
      } else if (other instanceof ModifierConfig) {
         ModifierConfig config = (ModifierConfig)other;
         if (this.inheritPolicy == config.inheritPolicy && this.flagC == config.flagC && this.flagB == config.flagB) {
            same = true;
         } else {
            same = false;
         }
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // The hash folds in the policy, flagB through HashUtil.mixBoolean and flagC through
      // Boolean.hashCode, so configs that compare equal also hash alike.
      return Boolean.hashCode(this.flagC) + HashUtil.mixBoolean(this.inheritPolicy.hashCode() * 31, 29791, this.flagB);
   }
}

/*
 * Immutable holder for four gallery lists: categories, sections, samples and search results. It
 * compares, hashes and prints by value. The constructor keeps the given list references as they
 * are. equals and hashCode call methods on all four fields, so none of them may be null when those
 * methods run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GalleryProjection {
   public final ArrayList categories;
   public final ArrayList sections;
   public final List samples;
   public final List searchResults;

   public GalleryProjection(final ArrayList categories, final ArrayList sections, final List samples, final List searchResults) {
      this.categories = categories;
      this.sections = sections;
      this.samples = samples;
      this.searchResults = searchResults;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity gives true at once; otherwise only another GalleryProjection whose four lists are
      // all pairwise equal matches.
      if (this != other) {
         if (other instanceof GalleryProjection) {
            GalleryProjection that = (GalleryProjection)other;
            if (this.categories.equals(that.categories) && this.sections.equals(that.sections) && this.samples.equals(that.samples) && this.searchResults.equals(that.searchResults)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes categories first, then sections, each step times 31, with HashUtil.combine folding
      // in samples; searchResults is added last, so every field counted by equals also feeds the
      // hash.
      int hash = HashUtil.combine(this.samples, (this.sections.hashCode() + this.categories.hashCode() * 31) * 31, 31);
      return this.searchResults.hashCode() + hash;
   }

   @Override
   public final String toString() {
      ArrayList categories = this.categories;
      ArrayList sections = this.sections;
      List samples = this.samples;
      List searchResults = this.searchResults;
      // The prefix string is kept as is, so the output reads like
      // ZDGalleryProjection(categories=[...], sections=[...], samples=[...], searchResults=[...]).
      StringBuilder builder = new StringBuilder("ZDGalleryProjection(categories=");
      builder.append(categories);
      builder.append(", sections=");
      builder.append(sections);
      builder.append(", samples=");
      builder.append(samples);
      builder.append(", searchResults=");
      builder.append(searchResults);
      builder.append(")");
      return builder.toString();
   }
}

/*
 * Immutable string record for a comment, with a companion object; the constructor takes a presence
 * mask next to each value, so decoding code can pass only the fields it found.
 */
package unnamed;

@Serializable2
public final class CommentViewDetails {
   public static final CommentViewDetailsCompanion Companion = new CommentViewDetailsCompanion();
   public final String id;
   public final String text;
   public final String authorName;
   public final String authorId;
   public final String createdAt;
   public final String updatedAt;

   // Bits of the mask mark which fields were present; missing ones default to "".
   public CommentViewDetails(int mask, String id, String text, String authorName, String authorId, String createdAt, String updatedAt) {
      // Bit 1 is id, 2 text, 4 authorName, 8 authorId, 16 createdAt and 32 updatedAt; e.g. mask 3
      // keeps id and text and sets the other four to "", dropping whatever was passed for them,
      // while a set bit keeps its argument as given, null included.
      if ((mask & 1) == 0) {
         this.id = "";
      } else {
         this.id = id;
      }

      if ((mask & 2) == 0) {
         this.text = "";
      } else {
         this.text = text;
      }

      if ((mask & 4) == 0) {
         this.authorName = "";
      } else {
         this.authorName = authorName;
      }

      if ((mask & 8) == 0) {
         this.authorId = "";
      } else {
         this.authorId = authorId;
      }

      if ((mask & 16) == 0) {
         this.createdAt = "";
      } else {
         this.createdAt = createdAt;
      }

      if ((mask & 32) == 0) {
         this.updatedAt = "";
      } else {
         this.updatedAt = updatedAt;
      }
   }
}

/*
 * Checked exception with constructors for a bad Content-Type value, no message, a plain message,
 * or a message with cause.
 */
package unnamed;

public class ContentTypeException extends Exception {
   public ContentTypeException(String contentType) {
      // For input "x" the message reads "Bad Content-Type format: x".
      super("Bad Content-Type format: ".concat(contentType));
   }

   public ContentTypeException() {
   }

   public ContentTypeException(String message, int code) {
      super(message);
   }

   public ContentTypeException(String message, Throwable cause) {
      super(message, cause);
   }
}

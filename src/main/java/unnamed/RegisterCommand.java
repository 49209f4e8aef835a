/*
 * A ConversationAction that wraps a Contact. equals and hashCode depend only on the contact, and
 * toString prints it under the label OnContactSelected.
 */
package unnamed;

public final class RegisterCommand implements ConversationAction {
   public final Contact contact;

   public RegisterCommand(Contact contact) {
      this.contact = contact;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RegisterCommand) {
            RegisterCommand command = (RegisterCommand)other;
            // equals and hashCode both dereference contact, so a null contact makes them throw
            // NullPointerException.
            if (this.contact.equals(command.contact)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.contact.hashCode();
   }

   @Override
   public String toString() {
      return "OnContactSelected(contact=" + this.contact + ")";
   }
}

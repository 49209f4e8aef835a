/*
 * Carries a list of user mail ids with value semantics: equality and hash code both come from the
 * list.
 */
package unnamed;

import java.util.List;

public final class AskZiaShareUserDetailsParam {

    public final List userMailIds;


    public AskZiaShareUserDetailsParam(List userMailIds) {
        this.userMailIds = userMailIds;
    }


    @Override
    public String toString() {
        return "ZDAskZiaShareUserDetailsParam(userMailId=" + this.userMailIds + ")";
    }


    @Override
    public int hashCode() {
        return this.userMailIds.hashCode();
    }


    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise only another instance of this class with
        // an equal list matches. A null list makes equals and hashCode throw NullPointerException.
        if (this != other) {
            if (other instanceof AskZiaShareUserDetailsParam) {
                AskZiaShareUserDetailsParam that = (AskZiaShareUserDetailsParam) other;
                if (this.userMailIds.equals(that.userMailIds)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}

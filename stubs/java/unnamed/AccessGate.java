/*
 * Stand-in for the sign-in SDK's rooted-device gate (an outside sign-in service that no registry serves): the step
 * TaggedHolder3's kind 9 calls when the user proceeds past the rooted-device prompt. Plain stand-in, called members
 * only: start() finishes the gate with the result code it is given and keeps it.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public class AccessGate {
    /** The result code the gate finished with; -1 while it is open. */
    public int resultCode = -1;

    public static void start(AccessGate gate, FragmentActivity activity, AbstractStatementHolder callback, Object extra,
            int resultCode) {
        gate.resultCode = resultCode;
    }
}

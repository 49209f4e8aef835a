/*
 * Command that writes an empty string over the sink from 0 to its current position; it is
 * stateless, so all instances are equal.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class DeleteAllCommand implements CommandInterface {
    @Override // unnamed.CommandInterface
    public final void apply(CommandWriter commandWriter) {
        SharedBuffer sharedBuffer = commandWriter.sink;
        commandWriter.write(0, sharedBuffer.position(), "");
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        // Derived from the class alone, so all instances share one hash, matching equals.
        return Reflection.a.b(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}

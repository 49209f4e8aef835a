/*
 * Command that ends any active text composition by setting the writer's composition start and end
 * to -1.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class FinishComposingTextCommand implements CommandInterface {
    @Override
    public final void apply(CommandWriter commandWriter) {
        commandWriter.compositionStart = -1;
        commandWriter.compositionEnd = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        // The hash is derived from the class object, so every instance hashes alike, consistent
        // with equals treating all instances as equal.
        return Reflection.a.b(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}

/*
 * Wraps an AlertDialog.Builder target and decides, per instance, how quoted strings reach it.
 */
package unnamed;

public final class BypassableSink extends TypedWrapper {
    public final boolean bypass;

    public BypassableSink(androidx.appcompat.app.AlertDialog.Builder target, boolean bypass) {
        super(target);
        this.bypass = bypass;
    }

    @Override
    public final void writeQuotedString(String string) {
        // When bypass is false the string goes to writeRaw, skipping the inherited quoted write.
        if (this.bypass) {
            super.writeQuotedString(string);
            return;
        }
        ((androidx.appcompat.app.AlertDialog.Builder) this.target).writeRaw(string);
    }
}

package unnamed;

public final class BypassableSink extends TypedWrapper {
    public final boolean bypass;

    public BypassableSink(AlertDialogBuilder target, boolean bypass) {
        super(target);
        this.bypass = bypass;
    }

    /**
     * With bypass set the parent's quoting is used; otherwise the string goes unchanged to
     * writeRaw.
     */
    @Override
    public final void writeQuotedString(String string) {
        if (this.bypass) {
            super.writeQuotedString(string);
            return;
        }
        ((AlertDialogBuilder) this.target).writeRaw(string);
    }
}

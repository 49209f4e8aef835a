package unnamed;

/**
 * A key/value node of ChartEventBus's kind-6 text builder (ModuleHost kind 13) that is printed even when its value is
 * null: putString/putLong/putBoolean add these, and toString's null-omitting check lets them through.
 */
public final class UnconditionalModuleHost extends ModuleHost {
    public UnconditionalModuleHost(int type) {
        super(type);
    }
}

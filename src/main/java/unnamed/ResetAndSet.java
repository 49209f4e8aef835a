package unnamed;

/**
 * ReportUtils.resetAndSet, whose callers are all dead (RtlMirroredPainter constructed nowhere, CircularProgressDrawer named by
 * nothing, DispatchLambda3 case 8 and CanvasDrawAction kind 1 built nowhere live), moved here unchanged (uncalled-function
 * ruling, lead 12:42) so that ReportUtils compiles: ModuleHost (its DrawContext role) does not compile.
 */
final class ResetAndSet {
    public static void resetAndSet(ModuleHost moduleHost, long j) {
        moduleHost.getTertiaryConfig().restore();
        moduleHost.setDurationMs(j);
    }
}

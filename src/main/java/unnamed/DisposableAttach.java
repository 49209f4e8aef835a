package unnamed;

/**
 * Disposable's default attach(AttachmentPoint), called and overridden nowhere, moved here unchanged as a static taking the
 * Disposable (uncalled-function ruling); AttachmentPoint is declared nowhere.
 */
final class DisposableAttach {
    static void attach(Disposable self, AttachmentPoint axTracedAttachmentPoint) {
    }
}

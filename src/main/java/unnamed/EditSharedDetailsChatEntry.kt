package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * An Ask Zia answer after a share went through: [content] lists the shared [views]; the entry offers editing
 * their shared details and revoking the share with [users] (the mail ids they were shared with). Once revoked,
 * the entry is completed and its actions stop responding.
 */
class EditSharedDetailsChatEntry(
    override val content: String,
    val views: List<ReportDraft>,
    val users: List<String>,
) : ChitChatBase() {
    /** The shared views, under the name the action entry reads. */
    val sharedItems: List<ReportDraft> get() = views

    /** Whether the entry is completed (the share revoked, or a later message added). */
    val isCompleted: StateFlow<Boolean> get() = completedFlow
}

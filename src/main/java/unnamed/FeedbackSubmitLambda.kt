/*
 * Submits feedback in five steps: it builds an entity, collects attachments, posts the entity,
 * stores the returned feed id and then uploads the attachments against that entity. A rejected
 * post returns FallbackPresenter, and every other path returns EmptyResult.
 */
package unnamed

import android.util.Log

suspend fun submitFeedback(
    service: SdkRequestHolder,
    messageValue: String,
    localDateTimeTag: String,
    screenshotPath: String,
    subjectTag: String,
    twoButtonMessage: StringBuilder,
    initialSequentialMessage: StringBuilder,
    selectedImagePaths: ArrayList<Any>,
): Any {
    // A null entity ends the call before attachments are collected or anything is posted.
    val nextInstance = service.createFeedbackEntity(messageValue, localDateTimeTag, screenshotPath, subjectTag)
        ?: return EmptyResult
    val uploadFeedback = service.collectAttachments(-1, twoButtonMessage, initialSequentialMessage, selectedImagePaths)
    val logMessage = "FeedbackEntity: " + nextInstance.details
    if (AppticsDebug.isDebugMode) {
        Log.d("Apptics Debug", logMessage, null)
    }
    val submitFeedback = service.client.post(
        nextInstance.endpoint,
        nextInstance.params,
        FeedbackRequestLambda(nextInstance, service, null, 1)
    ) as ApiResponse
    if (!submitFeedback.success) {
        return FallbackPresenter()
    }
    // The feed id is set on the same entity that each upload receives, so this line must come
    // before the loop.
    nextInstance.feedId = submitFeedback.data.optLong("feedid")
    // Attachments are uploaded one by one; the first failure ends the upload
    uploadFeedback.forEach {
        if (!(service.uploadAttachment(nextInstance, it) as ApiResponse).success) {
            return EmptyResult
        }
    }
    return EmptyResult
}

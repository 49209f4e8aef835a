/*
 * Maps the annotator's labels and messages to Android string resource IDs. Callers read an Int
 * from an instance property and must resolve it against app resources to get the text.
 */
package com.zoho.vtouch.annotator

/**
 * Every ID is an instance val rather than a constant, so reading any of them needs an instance of
 * this class.
 */
class AnnotatorI18NManager {

    val DONE: Int = R.string.general_done

    val CAMERA: Int = R.string.general_camera

    val GALLERY: Int = R.string.gallery

    val RESET: Int = R.string.common_reset

    val ERASE_ALL: Int = R.string.erase_all

    val NO_SUPPORTED_APPLICATIONS_FOUND: Int = R.string.no_supported_applications_found

    val RECENTLY_USED: Int = R.string.recently_used

    val CONTENT_EMPTY_MESG: Int = R.string.content_empty_message

    val YES : Int = R.string.common_yes

    val DISCARD_CHANGES_MSG : Int = R.string.discard_message

    val DISCARD_TITLE : Int = R.string.discard_title

    val CANCEL : Int = R.string.message_cancel

    val INSERTING_FILE_DISCARD_MESSAGE : Int = R.string.attachment_insert_discard_message

}

package unnamed

/** The query details of an Ask Zia conversation response ([ZiaQueryDetails2], the "qd" element) under the name the
 * conversation serializer and the view repository use. */
typealias ZiaQueryDetails = ZiaQueryDetails2

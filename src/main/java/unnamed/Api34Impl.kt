package unnamed

/**
 * The API 34 back-invoked-callback helper (the predictive-back variant) that TaggedHolder's kind 12 keeps on API 34
 * and up; written from that one caller, which builds it and calls no member (nothing builds kind 12).
 */
class Api34Impl

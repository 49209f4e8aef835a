package unnamed

/**
 * The API 33 back-invoked-callback helper that TaggedHolder's kind 12 (a view with its callback owner) keeps on
 * API 33; written from that one caller, which builds it and calls no member (nothing builds kind 12).
 */
class Api33Impl

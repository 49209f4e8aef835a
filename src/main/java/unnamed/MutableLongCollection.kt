package unnamed

/** The long collection the default kind of TaggedHolder3's constructor(type) holds; only the constructor is used. */
class MutableLongCollection

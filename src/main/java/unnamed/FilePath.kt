package unnamed

/** A file system path as the disk caches and resource loaders hold it: Okio's [okio.Path] (name, parent, resolve ...). */
typealias FilePath = okio.Path

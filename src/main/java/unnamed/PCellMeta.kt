package unnamed

/**
 * One pivot row's metadata, as the pivot row-height measurer and row scroll action hold them (a list per table).
 * Only the list's size / last index is read, never a member, so it holds none.
 */
class PCellMeta

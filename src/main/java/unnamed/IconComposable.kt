package unnamed

/**
 * One action icon of a ColoredSheet (its actionIcons list: the icons the sheet shows above its share actions). Only
 * passed through to the sheet's content; nothing reads a member of it.
 */
interface IconComposable

package unnamed

/** The table report's model is zdcore's [ZDTableModal][com.zoho.zdcore.zdtable.modal.ZDTableModal] (TableModal.kt holds an older decompiled copy of it, TableModalCopy, unused). */
typealias TableModal = com.zoho.zdcore.zdtable.modal.ZDTableModal

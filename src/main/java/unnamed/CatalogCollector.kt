package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The create-under picker's folder flow collector, as its catch handler (FolderCatalogErrorHandler) receives it. */
typealias CatalogCollector = FlowCollector<List<FolderMeta>>

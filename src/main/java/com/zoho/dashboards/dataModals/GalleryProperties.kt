/*
 * Sorts the parsed workspaces into one GalleryCategory per type from GalleryCategoryType.getType,
 * then flattens them back into searchResults on demand.
 */
package com.zoho.dashboards.dataModals

class GalleryProperties(galleryParserModal: GalleryParserModal) {

    var categoryTypes = HashMap<GalleryCategoryType,GalleryCategory>()
    var searchResults = arrayListOf<WorkSpaceProperties>()
    private var id = 1
    init {
        galleryParserModal.workspaces?.forEach{
            val type = GalleryCategoryType.getType(it.department)

            var gc = categoryTypes[type]
            if (gc == null) {
                // Ids start at 1 and rise once per newly seen type, so types A, B, A give ids 1
                // and 2.
                gc = GalleryCategory(id++, type)
                categoryTypes[type] = gc
            }
            gc.connectedWorkspaces.add(it)
        }

        categoryTypes.forEach {
            print("\n${it.key.categoryName}, ${it.value.connectedWorkspaces.size}")
        }
    }

    fun initializeSearchData(){
        searchResults.clear()
        // Results follow HashMap order, not input order.
        categoryTypes.forEach {
            searchResults.addAll(it.value.connectedWorkspaces)
        }
    }
}

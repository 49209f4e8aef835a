package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * The sample-gallery catalogue answer ("/sample", GalleryCatalogueFetcher): its status ("success") and the raw workspace
 * entries under "data", which the fetcher hands to ViewListParser.parseRows.
 */
@Serializable
class GalleryCatalogueResponse(val status: String? = null, val data: JsonArray? = null)

/*
 * Declares one callback that receives a MediaMetadataRetriever and an untyped value to apply to
 * it.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

public interface MetadataSetter {
    void applyMetadata(MediaMetadataRetriever retriever, Object obj);
}

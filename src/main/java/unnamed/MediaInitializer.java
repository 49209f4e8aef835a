package unnamed;

import android.media.MediaMetadataRetriever;

/** Points a media retriever at a data source (a file descriptor, a buffer ...) before frames are read from it. */
public interface MediaInitializer {
    void initialize(MediaMetadataRetriever retriever, Object data);
}

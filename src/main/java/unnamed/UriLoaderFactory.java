/*
 * Glide loader for content Uris with three behaviours chosen by mode. Mode 0 takes any media-store
 * Uri and uses a general fetcher, mode 1 serves image thumbnails, and mode 2 or any other value
 * serves video thumbnails. handles decides which Uris a mode accepts; buildLoadData creates the
 * cache key and fetcher, or returns null to decline a request outside the mode's limits.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

public final class UriLoaderFactory implements ResourceDecoder {
    public final int mode;
    public final Context context;

    public UriLoaderFactory(Context context, int mode) {
        this.mode = mode;
        // The thumbnail modes keep the application context, while mode 0 keeps the context as
        // given.
        switch (mode) {
            case 1:
                this.context = context.getApplicationContext();
                break;
            case 2:
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context;
                break;
        }
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch (this.mode) {
            case 0: {
                Uri uri = (Uri) model;
                // The Uri itself is the cache key; the fetcher gets the stored context and the
                // Uri, with selector 0.
                return new LoadData(new ObjectKey(uri), new MultiSourceFetcher(0, this.context, uri));
            }

            case 1: {
                Uri uri = (Uri) model;
                // Thumbnails are served only for explicit sizes within 512 by 384; a MIN_VALUE
                // dimension or any larger size returns null.
                if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
                    return null;
                }
                ObjectKey key = new ObjectKey(uri);
                // The image thumbnail query over the content resolver, with Glide's header parsers and array pool.
                return new LoadData(key, ThumbFetcher.buildImageFetcher(this.context, uri));
            }

            default: {
                Uri uri = (Uri) model;
                if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
                    return null;
                }
                Long frameOption = options.get(VideoDecoder.TARGET_FRAME);
                // Video thumbnails also need the TARGET_FRAME option to be present and equal to
                // -1; a missing or different frame declines the request.
                if (frameOption == null || frameOption.longValue() != -1) {
                    return null;
                }
                ObjectKey key = new ObjectKey(uri);
                // The video thumbnail query over the content resolver, with Glide's header parsers and array pool.
                return new LoadData(key, ThumbFetcher.buildVideoFetcher(this.context, uri));
            }
        }
    }

    @Override
    public final boolean handles(Object model) {
        switch (this.mode) {
            case 0:
                Uri uri = (Uri) model;
                return MediaStoreUtil.isMediaStoreUri(uri);
            case 1:
                Uri imageUri = (Uri) model;
                // Image mode accepts media-store Uris whose path has no "video" segment.
                return MediaStoreUtil.isMediaStoreUri(imageUri) && !imageUri.getPathSegments().contains("video");
            default:
                Uri videoUri = (Uri) model;
                // Video mode accepts media-store Uris whose path has a "video" segment, so modes 1
                // and 2 split the media-store Uris between them.
                return MediaStoreUtil.isMediaStoreUri(videoUri) && videoUri.getPathSegments().contains("video");
        }
    }
}

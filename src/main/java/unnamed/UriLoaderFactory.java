package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Builds load data for Uri models. Mode 0 takes any Uri that PointFactory.isValidUri accepts. Mode
 * 1 takes such Uris that have no "video" path segment. Other modes take such Uris that do have
 * one.
 */
public final class UriLoaderFactory implements ResourceDecoder {
    public final int mode;
    public final Context context;

    public UriLoaderFactory(Context context, int mode) {
        this.mode = mode;
        // Modes 1 and 2 keep the application context rather than the one passed in. Any other mode
        // keeps the context exactly as given.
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
    public final LoadData decode(Object model, int width, int height, Options options) {
        switch (this.mode) {
            case 0: {
                // The cast is unchecked, so a model that is not a Uri throws ClassCastException.
                Uri uri = (Uri) model;
                return new LoadData(new UriKey(uri), new MultiSourceFetcher(0, this.context, uri));
            }

            case 1: {
                Uri uri = (Uri) model;
                // A null result declines the request. That happens when either size is
                // Integer.MIN_VALUE or the size exceeds 512 x 384. For example, 512 x 384 passes,
                // but 513 x 100 and 100 x 385 both return null.
                if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
                    return null;
                }
                UriKey key = new UriKey(uri);
                PolymorphicDelegate query = new PolymorphicDelegate(this.context.getContentResolver());
                ComponentBuilder arrayPool = com.bumptech.glide.a.b(this.context).p;
                ArrayList parsers = com.bumptech.glide.a.b(this.context).o.h();
                ContentResolver contentResolver = this.context.getContentResolver();
                return new LoadData(
                        key,
                        new ThumbnailFetcher(1, uri, new ViewModelProvider(
                                parsers,
                                query,
                                arrayPool,
                                contentResolver)));
            }

            default: {
                Uri uri = (Uri) model;
                if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
                    return null;
                }
                // Only an option that is present and exactly -1 is accepted. A missing option also
                // returns null.
                Long frameOption = (Long) options.get(VideoFrameOptions.FRAME_OPTION);
                if (frameOption == null || frameOption.longValue() != -1) {
                    return null;
                }
                UriKey key = new UriKey(uri);
                NotificationHelper query = new NotificationHelper(this.context.getContentResolver(), 2);
                ComponentBuilder arrayPool = com.bumptech.glide.a.b(this.context).p;
                ArrayList parsers = com.bumptech.glide.a.b(this.context).o.h();
                ContentResolver contentResolver = this.context.getContentResolver();
                return new LoadData(
                        key,
                        new ThumbnailFetcher(1, uri, new ViewModelProvider(
                                parsers,
                                query,
                                arrayPool,
                                contentResolver)));
            }
        }
    }

    @Override
    public final boolean handles(Object model) {
        switch (this.mode) {
            case 0:
                Uri uri = (Uri) model;
                return PointFactory.isValidUri(uri);
            case 1:
                Uri imageUri = (Uri) model;
                // Only a whole path segment equal to "video" counts, so a segment such as "videos"
                // is routed to mode 1.
                return PointFactory.isValidUri(imageUri) && !imageUri.getPathSegments().contains("video");
            default:
                Uri videoUri = (Uri) model;
                return PointFactory.isValidUri(videoUri) && videoUri.getPathSegments().contains("video");
        }
    }
}

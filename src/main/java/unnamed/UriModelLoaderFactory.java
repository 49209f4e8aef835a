/*
 * Glide model loader for MediaStore content URIs on API 29 and above. handles decides which URIs
 * it accepts. buildLoadData pairs a cache key made from the URI with a fetcher that receives the
 * file and stream decoders, the requested size, the options and the target data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.signature.ObjectKey;

public final class UriModelLoaderFactory implements ResourceDecoder {
    public final Context context;
    public final ResourceDecoder fileLoader;
    public final Class dataClass;
    public final ResourceDecoder streamLoader;

    public UriModelLoaderFactory(Context context, ResourceDecoder resourceDecoder, ResourceDecoder resourceDecoder2, Class cls) {
        // Keeps the application context, so the loader does not hold on to a shorter-lived Context
        // such as an Activity.
        this.context = context.getApplicationContext();
        this.fileLoader = resourceDecoder;
        this.streamLoader = resourceDecoder2;
        this.dataClass = cls;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri = (Uri) obj;
        // The cache key is built from the URI alone. Size and options go only to the fetcher.
        // The fetcher is Glide's own QMediaStoreUriLoader.QMediaStoreUriFetcher (package-private), built by its real name.
        return new LoadData(new ObjectKey(uri), (DataFetcher) LibraryCallKt.libraryNew("com.bumptech.glide.load.model.stream.QMediaStoreUriLoader$QMediaStoreUriFetcher", this.context, this.fileLoader, this.streamLoader, uri, i, i2, options, this.dataClass));
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // Both conditions must hold; below API 29 every URI is refused before the MediaStore check
        // runs.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(uri);
    }
}

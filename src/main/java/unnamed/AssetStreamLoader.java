/*
 * Loads an asset by path either as a ParcelFileDescriptor or as an InputStream, chosen by the
 * variant passed at construction. getDataClass, loadResource and close each switch on that same
 * field, so the type they report, open and close always agree: 0 means a file descriptor and any
 * other value means a stream.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamLoader extends AssetPathFetcher<Object> {
    // 0 opens a file descriptor, anything else an input stream.
    public final int variant;

    @Override
    public final Class getDataClass() {
        switch (this.variant) {
            case 0:
                return ParcelFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    public AssetStreamLoader(AssetManager assetManager, String path, int variant) {
        // The open mode comes only from variant.
        super(assetManager, path);
        this.variant = variant;
    }

    /**
     * The cast follows variant, so the resource must be the one this instance's loadResource
     * returned.
     */
    @Override
    public final void close(Object resource) throws IOException {
        switch (this.variant) {
            case 0:
                ((ParcelFileDescriptor) resource).close();
                return;
            default:
                ((InputStream) resource).close();
                return;
        }
    }

    @Override
    public final Object loadResource(AssetManager assetManager, String path) throws IOException {
        switch (this.variant) {
            case 0:
                return assetManager.openFd(path).getParcelFileDescriptor();
            default:
                return assetManager.open(path);
        }
    }
}

/*
 * Fetches data for a loader in one of two modes chosen by kind. Kind 0 treats the source as a File
 * and memory-maps it into a ByteBuffer, and any other kind hands the source object back unchanged.
 * Both modes report a LOCAL data source. In either mode, cancel and cleanup return at once.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public final class ByteBufferFetcher implements ModelFetcher {

    /**
     * Mode switch: 0 means memory-map a File, and every other value means pass the source through.
     */
    public final int kind;
    public final Object source;

    public ByteBufferFetcher(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Kind 0 reports ByteBuffer. Any other kind reports the runtime class of the source object.
     */
    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            default:
                return this.source.getClass();
        }
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void cleanup() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final DataSource getDataSource() {
        switch (this.kind) {
            case 0:
                return DataSource.LOCAL;
            default:
                return DataSource.LOCAL;
        }
    }

    @Override
    public final void loadData(LoadPriority priority, ResultCallback6 callback) {
        switch (this.kind) {
            case 0:
                {
                    MappedByteBuffer buffer;
                    // A failed mapping is logged only when level 3 (debug) logging is enabled for
                    // the tag. It is then reported through onError and returns before onSuccess2,
                    // so only one of the two callbacks fires.
                    try {
                        buffer = ByteBufferUtil.fromFile((File) this.source);
                    } catch (IOException e) {
                        if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                            Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                        }
                        callback.onError(e);
                        return;
                    }
                    callback.onSuccess2(buffer);
                    return;
                }
            default:
                // Non-zero kinds deliver the source object itself, with no conversion.
                callback.onSuccess2(this.source);
                return;
        }
    }

    private final void onStopped() {
    }

    private final void onRecycled() {
    }

    private final void onPaused() {
    }

    private final void onResumed() {
    }
}

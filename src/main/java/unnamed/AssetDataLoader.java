/*
 * Holds what is needed to load one named asset into a target file, and the constructor picks a
 * per-platform byte table from the SDK level. openAsset opens the asset through its file
 * descriptor and returns null when that fails with FileNotFoundException, first telling the
 * listener to reset if the message mentions compression. dispatch moves work off the caller's
 * thread by handing an IndexedTask to the supplied executor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetDataLoader {

    public final Executor executor;

    public final Listener3 listener;

    public final String assetName;

    public final File targetFile;

    public AssetRecord[] records;

    public byte[] transcodedData;

    public final byte[] versionBytes;

    public boolean completed = false;

    public AssetDataLoader(AssetManager assetManager, Executor executor, Listener3 listener3, String str, File file) {
        this.executor = executor;
        this.listener = listener3;
        this.assetName = str;
        this.targetFile = file;
        // The SDK checks run in order. 31 and up gives table A, 28 to 30 fall to the else branch
        // for B, 27 gives C and 26 gives D. Anything below 26 leaves versionBytes null, so readers
        // must handle null. For example, SDK 29 fails both the >= 31 and < 28 tests and gets B.
        int i = Build.VERSION.SDK_INT;
        if (i >= 31) {
            this.versionBytes = ComposeViewHelpers.dashIconsA;
        } else if (i < 28) {
            switch (i) {
                case 26:
                    this.versionBytes = ComposeViewHelpers.dashIconsD;
                    break;
                case 27:
                    this.versionBytes = ComposeViewHelpers.dashIconsC;
                    break;
                default:
                    this.versionBytes = null;
                    break;
            }
        } else {
            this.versionBytes = ComposeViewHelpers.dashIconsB;
        }
    }

    /**
     * Other IOExceptions still propagate, so callers must handle both a thrown exception and a
     * null return.
     */
    public final FileInputStream openAsset(String asset_path, AssetManager asset_manager) throws IOException {
        try {
            // AssetManager.openFd only works on assets stored uncompressed and throws
            // FileNotFoundException for compressed ones.
            return asset_manager.openFd(asset_path).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                this.listener.onReset();
            }
            return null;
        }
    }

    public final void dispatch(int i, Serializable serializable) {
        // The task is built with the fixed tag 2 and runs on the executor's thread, not the
        // caller's.
        this.executor.execute(new IndexedTask(this, i, serializable, 2));
    }
}

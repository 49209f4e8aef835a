package unnamed;

import android.os.Bundle;

/**
 * Exposes an object's data as an Android Bundle through one method.
 */
public interface BundleProvider {
    Bundle asBundle();
}

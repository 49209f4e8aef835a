/*
 * Callback interface that receives a single TabItem result.
 */
package unnamed;

import com.google.android.material.tabs.TabItem;

public interface ResultCallback5 {
    void onResult(TabItem entity);
}

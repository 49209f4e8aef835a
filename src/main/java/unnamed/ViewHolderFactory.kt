/*
 * Singleton function that wraps each View in a new DataHolder.
 */
package unnamed

import android.view.View

object ViewHolderFactory : (View) -> DataHolder {
    override fun invoke(view: View): DataHolder = DataHolder(view)
}

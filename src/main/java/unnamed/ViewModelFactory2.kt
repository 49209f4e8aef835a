package unnamed

import androidx.lifecycle.ViewModelProvider

/**
 * The factory that screens hand to a view model provider: the lifecycle library's
 * [ViewModelProvider.Factory]. [DEFAULT_FACTORY] builds a view model through its no-argument
 * constructor, for owners that bring no factory of their own.
 */
interface ViewModelFactory2 : ViewModelProvider.Factory {
    companion object {
        @JvmField
        val DEFAULT_FACTORY: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
    }
}

/*
 * Stand-in for androidx.fragment:fragment-compose's AndroidFragment (the registry serves no fragment-compose): hosts a
 * fragment of the given class in a FragmentContainerView inside the composition; only the parameters the app passes.
 */
package androidx.fragment.compose

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

/** Hosts a fragment of type [T]; [onUpdate] gets the fragment once it is added. */
@Composable
inline fun <reified T : Fragment> AndroidFragment(
    modifier: Modifier = Modifier,
    arguments: Bundle = Bundle.EMPTY,
    noinline onUpdate: (T) -> Unit = {},
) {
    AndroidFragment(T::class.java, modifier, arguments, onUpdate)
}

/**
 * Hosts a fragment of [clazz] (made by the fragment manager's factory, with [arguments]) in a container view, added
 * with the container's parent fragment's child manager, else the activity's; removed when it leaves the composition.
 */
@Composable
fun <T : Fragment> AndroidFragment(
    clazz: Class<T>,
    modifier: Modifier = Modifier,
    arguments: Bundle = Bundle.EMPTY,
    onUpdate: (T) -> Unit = {},
) {
    val update by rememberUpdatedState(onUpdate)
    val view = LocalView.current
    val context = LocalContext.current
    val fragmentManager = remember(view) { hostFragmentManager(view, context) }
    val containerId = rememberSaveable { View.generateViewId() }
    var container by remember { mutableStateOf<FragmentContainerView?>(null) }
    AndroidView({ FragmentContainerView(it).apply { id = containerId }.also { created -> container = created } }, modifier)
    val host = container ?: return
    DisposableEffect(fragmentManager, clazz, host) {
        val fragment = fragmentManager.findFragmentById(host.id)
            ?: fragmentManager.fragmentFactory.instantiate(context.classLoader, clazz.name).also { it.arguments = arguments }
        if (!fragment.isAdded) {
            val transaction = fragmentManager.beginTransaction().setReorderingAllowed(true).add(host, fragment, "$containerId")
            if (fragmentManager.isStateSaved) transaction.commitNowAllowingStateLoss() else transaction.commitNow()
        }
        @Suppress("UNCHECKED_CAST")
        update(fragment as T)
        onDispose {
            if (!fragmentManager.isStateSaved) fragmentManager.beginTransaction().remove(fragment).commitNow()
        }
    }
}

private fun hostFragmentManager(view: View, context: Context): FragmentManager {
    val parent = try {
        FragmentManager.findFragment<Fragment>(view)
    } catch (e: IllegalStateException) {
        null
    }
    if (parent != null) return parent.childFragmentManager
    var current: Context? = context
    while (current is ContextWrapper && current !is FragmentActivity) current = current.baseContext
    return (current as? FragmentActivity)?.supportFragmentManager
        ?: throw IllegalStateException("AndroidFragment needs a FragmentActivity or a parent Fragment")
}

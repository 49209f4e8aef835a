/*
 * Rebuilds an Android Menu from the ActionMenuState returned by menuStateProvider. It adds one
 * item per StandardMenuItem or AssistMenuItem and starts a new group at each MenuDivider. A
 * running counter gives every added item its order, so items appear in state order. Standard items
 * map known keys to framework ids, and assist items, on API 28 and above only, become a
 * text-assist item or a RemoteAction item.
 */
package unnamed

import android.app.RemoteAction
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View

class TextActionMenuPopulator(
    val host: TextToolbarHost,
    val menuStateProvider: ActionMenuSupplier,
    val selectionStateProvider: ActionMenuSupplier,
    val anchorView: View
) : MenuProvider {

    fun populateMenu(menu: Menu): Boolean {
        // Returns false without touching the menu when the provider yields null.
        val menuState = menuStateProvider.invoke() as ActionMenuState? ?: return false
        menu.clear()

        // Starts at Menu.FIRST and rises by one per added item. The first standard item with an
        // unrecognised key gets id and order 1, and the next gets 2.
        var menuId = Menu.FIRST
        var groupId = 1

        for (item in menuState.items) {
            if (item is StandardMenuItem) {
                val resolvedId = when (item.key) {
                    ColorUtils.cut -> android.R.id.cut
                    ColorUtils.copy -> android.R.id.copy
                    ColorUtils.paste -> android.R.id.paste
                    ColorUtils.selectAll -> android.R.id.selectAll
                    ColorUtils.autofill -> android.R.id.autofill
                    else -> menuId
                }

                val menuItem = menu.add(groupId, resolvedId, menuId, item.title)
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                menuItem.setOnMenuItemClickListener(
                    MenuClickListener(0, item, this)
                )
                menuId++

            } else if (item is AssistMenuItem) {
                // Items skipped here use continue, so menuId is not advanced for them.
                if (Build.VERSION.SDK_INT < 28) continue

                val context = anchorView.context
                val aiItem = item as AssistMenuItem
                val classification = aiItem.classification

                val actionIndex = aiItem.actionIndex
                val drawable = aiItem.icon

                // A negative actionIndex stands for the classification itself, labelled with its
                // label. Otherwise the index picks one of its actions and must lie inside that
                // list.
                if (actionIndex < 0) {
                    val menuItem = menu.add(
                        android.R.id.textAssist,
                        android.R.id.textAssist,
                        menuId,
                        classification.label
                    )
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    menuItem.icon = drawable
                    menuItem.setOnMenuItemClickListener(
                        MenuClickListener(1, context, classification)
                    )
                } else {
                    // Only action 0 gets the textAssist id and is always shown; later actions get
                    // id 0 and go to the overflow.
                    val isTopLevel = actionIndex == 0
                    val action = classification.actions[actionIndex] as RemoteAction
                    val itemId = if (isTopLevel) android.R.id.textAssist else 0

                    val menuItem = menu.add(android.R.id.textAssist, itemId, menuId, action.title)
                    menuItem.setShowAsAction(
                        if (isTopLevel) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_NEVER
                    )
                    if (drawable != null) {
                        menuItem.icon = drawable
                    }
                    menuItem.setOnMenuItemClickListener(RemoteActionClickListener(action, 2))
                }
                menuId++

            } else if (item is MenuDivider) {
                // Dividers add no item; the items after one share a new groupId.
                groupId++
            }
        }

        // Returns true whenever state was present, even if no item was added.
        return true
    }
}

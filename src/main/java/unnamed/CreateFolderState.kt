package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The save form of an Ask Zia answer ([baseMenu]): the title and description typed, the folder
 * picked and the progress of the save request. [currentItem] is the saved item being edited (null
 * for a new one); its id is sent only when [isEditing]. [owner] is the Ask Zia screen state that
 * opened the form and sends the request.
 */
class CreateFolderState(
    @JvmField val owner: AskZiaState?,
    @JvmField val baseMenu: BaseMenuModel,
    @JvmField val isEditing: Boolean = false,
    item: Any? = null,
    initialTitle: String = "",
    initialDescription: String = "",
) {
    @JvmField val currentItem: MutableState<Any?> = mutableStateOf(item)
    @JvmField val title: MutableState<String> = mutableStateOf(initialTitle)
    @JvmField val description: MutableState<String> = mutableStateOf(initialDescription)

    /** The folders offered; the first one is selected when the list arrives. */
    @JvmField val folders: MutableState<List<*>> = mutableStateOf(emptyList<Any?>())
    @JvmField val selectedFolder: MutableState<FolderItem?> = mutableStateOf(null)

    /** True while the folder list is still loading. */
    @JvmField val isPending: MutableState<Boolean> = mutableStateOf(false)

    /** True while a save request runs, so a second tap cannot send it twice. */
    @JvmField val submitting: MutableState<Boolean> = mutableStateOf(false)

    /** Set on the first save tap, so the field errors show from then on. */
    @JvmField val submitted: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The title is empty or longer than 100 characters, or the description has 250 characters or
     * more.
     */
    @JvmField val hasError: State<Boolean> = derivedStateOf {
        val name = title.value
        name.isEmpty() || name.length > 100 || description.value.length >= 250
    }
}

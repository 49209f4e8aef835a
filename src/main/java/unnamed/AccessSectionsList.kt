package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.dashboards.components.ZDListActionListener
import com.zoho.dashboards.components.ZDListItemModal
import com.zoho.dashboards.components.ZDListSectionModal
import com.zoho.dashboards.components.ZDListWithSections

/**
 * The access-level screen's permission sections, drawn by the app's sectioned list
 * ([ZDListWithSections]): a section's [OptionSection.headerText] is the list section's title, and
 * a row's option ("Switch" / "Settings") is its row type and its key the row's name. A picked
 * settings row reports its key ([SectionActionListener.onTitleSelected]); a toggled switch reports
 * [SectionActionListener.onPermissionUpdated].
 */
@Composable
fun AccessSectionsList(modifier: Modifier, sections: List<OptionSection>, listener: SectionActionListener) {
    ZDListWithSections(
        modifier = modifier,
        sections = sections.map { section ->
            ZDListSectionModal(section.headerText, section.items.map {
                ZDListItemModal(title = it.title, type = it.option, name = it.key, isSwitchOn = it.status)
            })
        },
        actionListener = object : ZDListActionListener {
            override fun onListItemSelection(item: ZDListItemModal) {
                listener.onTitleSelected(item.name)
            }

            override fun onListSwitchItemToggle(item: ZDListItemModal, isSwitchON: Boolean) {
                listener.onPermissionUpdated(sections.flatMap { it.items }.first { it.key == item.name }, isSwitchON)
            }
        }
    )
}

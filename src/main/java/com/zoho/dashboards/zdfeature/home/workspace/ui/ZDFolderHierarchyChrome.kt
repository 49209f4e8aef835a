/*
 * Shows a popover listing a workspace hierarchy, with the first node drawn as the current folder
 * and any later nodes as menu items. The caller owns the expanded flag; the popover only reports
 * dismissal and selection. Every row, whatever its position, calls onDismiss and then onSelect
 * with that node's id. Leading icons for later rows come from the node's kind, using shared
 * top-level lambdas.
 */
package com.zoho.dashboards.zdfeature.home.workspace.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.home.R
import unnamed.ResourceIcon
import unnamed.LocalZDColors
import unnamed.WorkspaceNode
import unnamed.ZDDivider
import unnamed.ZDDividerStyle
import unnamed.ZDPopover
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import unnamed.ZDIcon
import unnamed.ZDIconSize
import unnamed.PopupAlignment
import unnamed.ZDText
import unnamed.ZDTextStyle
import com.zoho.dashboards.zdfeature.reports.utils.zdClickable
import unnamed.zdTestTag

/**
 * Heading row for the current folder. The text row reserves 48dp at its start, and the 48dp square
 * icon box drawn over it fills exactly that space, so the label never overlaps the icon.
 */
@Composable
private fun CurrentFolderHierarchyRow(
	label: String,
	showDivider: Boolean,
	onClick: () -> Unit,
) {
	val colors = LocalZDColors.current
	Column(modifier = Modifier.fillMaxWidth()) {
		// The clickable Box holds both the text row and the icon, so a tap anywhere on the
		// 48dp-high row triggers onClick.
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.heightIn(min = 48.dp)
				.zdClickable(
					role = androidx.compose.ui.semantics.Role.Button,
					onClick = onClick,
				),
		) {
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.heightIn(min = 48.dp)
					.padding(start = 48.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
				verticalAlignment = Alignment.CenterVertically,
			) {
				ZDText(
					text = label,
					style = ZDTextStyle.Body,
					color = colors.textPrimary,
					maxLines = 1,
					overflow = TextOverflow.Ellipsis,
				)
			}
			// Folder icon sits over the start padding reserved by the row above
			Box(
				modifier = Modifier
					.size(48.dp, 48.dp)
					.padding(8.dp),
				contentAlignment = Alignment.Center,
			) {
				ZDIcon(
					icon = ResourceIcon(R.drawable.zd_home_folder),
					size = ZDIconSize.Large,
				)
			}
		}
		// The caller passes true only when more rows follow, so a single-node list shows no
		// trailing divider.
		if (showDivider) {
			ZDDivider(
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 16.dp, vertical = 8.dp),
				style = ZDDividerStyle.Solid,
				color = colors.borderSubtle,
				thickness = 1.dp,
			)
		}
	}
}

@Composable
internal fun ZDFolderHierarchyDropdown(
	expanded: Boolean,
	nodes: List<WorkspaceNode>,
	onDismiss: () -> Unit,
	onSelect: (Long) -> Unit,
) {
	// The clip and the background use the same 26dp shape, so neither the surface colour nor the
	// content draws past the rounded corners.
	ZDPopover(
		expanded = expanded,
		onDismissRequest = onDismiss,
		modifier = Modifier.width(250.dp).clip(RoundedCornerShape(26.dp))
			.background(LocalZDColors.current.surface, RoundedCornerShape(26.dp))
			.zdTestTag("zd_workspace_hierarchy_dropdown"),
		placement = PopupAlignment.BelowStart,
		content = {
			Column(modifier = Modifier.padding(8.dp)) {
				// Index 0 is always treated as the current folder, whatever its kind. An empty
				// list gives an empty padded column.
				nodes.forEachIndexed { index, node ->
					if (index == 0) {
						CurrentFolderHierarchyRow(
							label = node.name,
							showDivider = nodes.size > 1,
							onClick = {
								onDismiss()
								onSelect(node.id)
							},
						)
					} else {
						// The tag comes from the node id, so each later row can be found in tests
						// by id.
						val testTag = ZDWorkspaceTestTags.hierarchyRow(node.id)
						DropdownMenuItem(
							text = { Text(node.name) },
							onClick = {
								onDismiss()
								onSelect(node.id)
							},
							leadingIcon = workspaceLeadingIcon(node),
							modifier = Modifier.zdTestTag(testTag),
						)
					}
				}
			}
		},
	)
}

/**
 * These lambdas are top-level values, so every matching row reuses the same instance.
 */
private val workspacesIconContent: @Composable () -> Unit = {
	ZDIcon(icon = ResourceIcon(R.drawable.zd_home_workspace), size = ZDIconSize.Medium)
}

private val folderIconContent: @Composable () -> Unit = {
	ZDIcon(icon = ResourceIcon(R.drawable.zd_home_folder), size = ZDIconSize.Medium)
}

/**
 * This `when` is used as a value with no else branch, so each new WorkspaceNode subtype needs its
 * own branch here.
 */
private fun workspaceLeadingIcon(node: WorkspaceNode): @Composable () -> Unit = when (node) {
	is WorkspaceNode.Workspace -> workspacesIconContent
	is WorkspaceNode.Folder -> folderIconContent
}

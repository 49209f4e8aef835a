package unnamed

import com.zoho.zadashboards.R

/**
 * The drill sheet's icon for an opened column group (its closed parents show the expand icon): the drill group's
 * expanded-state drawable the column list has always drawn for an open group; ZDIcon tints it.
 */
val CollapseIcon: IconSpec = DrawableIcon(R.drawable.drill_group_expanded_black)

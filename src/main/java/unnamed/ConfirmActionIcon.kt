package unnamed

import com.zoho.zadashboards.R

/** A form's confirm action: the design kit's check mark. */
val ConfirmActionIcon: IconSpec = DoneIcon

/** The chevron at the end of a row that opens a picker. */
val SelectionRowTrailingIcon: IconSpec = DrawableIcon(R.drawable.zd_right_arrow)

/*
 * Binds one row or card of the home screen, which can be a workspace, a favourite, a dashboard
 * card, a public dashboard, a gallery search row or a shimmer loading placeholder, and drives its
 * small animated panels. The constructor's ViewType decides which initializer `initialize` runs.
 * Each initializer first clears every field with `resetView`, then looks up only the ids its
 * layout has, so the views a layout lacks stay null and every later safe call skips them.
 * `prepareForReuse` re-runs `initialize`, which also restores every callback to a no-op, and then
 * resets theme colours, shapes and constraints. A `bindCell`, `setupGallerySearchView` or
 * `setupPlaceHolder` call fills in the data, and callbacks set after `initialize` are the ones the
 * click listeners call. The info and action panels are shown and hidden by changing ConstraintSet
 * anchors on the bottom section under a 300 ms AutoTransition.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.common.ListDataType
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.zdcommon.utils.Utils
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.database.ReportEntity

/**
 * Holds nullable references into `view`; which ones are non-null depends on `viewType`, which is
 * fixed for the life of the holder.
 */
class WorkspaceListCardHolder(val view: View, val viewType: ViewType) : RecyclerView.ViewHolder(view) {
    /**
     * Constraint root for the more and info panels. It is null for loading, favourite and gallery
     * search rows, and in those rows a tap on the more icon only calls onMoreTap.
     */
    private var cardViewBottomSection: ConstraintLayout? = null

    /**
     * Read by bindCell to decide whether dashboard previews are loaded. prepareForReuse sets it
     * back to false, so it has to be set again after each reuse.
     */
    var isGallery: Boolean = false

    private var currentPosition: Int = 0
    private var bottomBorderView: View? = null

    /**
     * ConstraintLayout that bindCell edits to widen or collapse the shared details block. In card
     * layouts it is the same view as cardViewBottomSection.
     */
    private var sharedDetailsContainerHolderView: ConstraintLayout? = null
    private var title: TextView? = null
    private var typeImageView: ImageView? = null

    private var sharedDetailsContainer: ConstraintLayout? = null
    private var sharedUserImage: ImageView? = null
    private var sharedUserInitial: TextView? = null
    private var sharedInfoSeparator: View? = null
    private var sharedUserEmail: TextView? = null
    var lastAccessed: TextView? = null
    var moreIcon: ImageView? = null

    /**
     * Shimmer frames that only the loading view types look up; setupPlaceHolder gives each one its
     * tinted background.
     */
    private var titlePlaceHolder: ShimmerFrameLayout? = null
    private var actionPlaceHolder: ShimmerFrameLayout? = null
    private var typeImagePlaceHolder: ShimmerFrameLayout? = null
    /**
     * Shows the favourite icon only when the item is a favourite and the caller enables it.
     * Otherwise bindCell clears the image and points its tap at onCellTap.
     */
    var topFavouriteIcon: ImageView? = null
    private var defaultMarker: View? = null

    /**
     * Panel that showInfoView slides up over the bottom section and hideInfoView moves back below
     * it.
     */
    private var infoView: ConstraintLayout? = null
    private var createdByTitle: TextView? = null
    private var createdOnTitle: TextView? = null
    private var sharedByTitle: TextView? = null
    private var modifiedOnTitle: TextView? = null
    private var createdByValue: TextView? = null
    private var createdOnValue: TextView? = null
    private var sharedByValue: TextView? = null
    private var modifiedOnValue: TextView? = null

    /**
     * Action buttons layout. Its START anchor moves between the more icon and the start of the
     * bottom section.
     */
    internal var moreView: ConstraintLayout? = null
    private var favouriteIcon: ImageView? = null
    private var defaultIcon: ImageView? = null
    private var exportIcon: ImageView? = null
    private var deleteIcon: ImageView? = null
    private var infoIcon: ImageView? = null
    private var infoCloseIcon: ImageView? = null

    private var cardViewCenterSection: ConstraintLayout? = null
    /**
     * Up to two report preview tiles, used only by the dashboard card layouts; updateReportSection
     * fills them.
     */
    private var reportTitle1: TextView? = null
    private var reportPreviewImage1: ImageView? = null
    private var preview2: LinearLayout? = null
    private var reportTitle2: TextView? = null
    private var reportPreviewImage2: ImageView? = null
    private var previewPlaceHolder1: ShimmerFrameLayout? = null
    private var previewPlaceHolder2: ShimmerFrameLayout? = null
    private var separator: View? = null
    
    // Data Modal
    var listDataModal: ListDataModal = ListDataModal()

    // Default values
    var onCellTap: () -> Unit = { }
    /**
     * The click listeners installed by initialize read these lambdas at click time. resetView puts
     * each one back to an empty lambda, so the owner has to assign them after initialize or
     * prepareForReuse.
     */
    var onFavouriteTap: () -> Unit = { }
    var onDefaultTap: () -> Unit = { }
    var onExportTap: () -> Unit = { }
    private var onInfoTap: () -> Unit = { }
    var onDeleteTap: () -> Unit = { }
    var onMoreTap: () -> Unit = { }
    /**
     * Called by bindCell when a dashboard card needs its reports loaded, and only while the
     * dashboard is not already marked as fetching.
     */
    var fetchDashboard: () -> Unit = { }

    /**
     * Nulls every view reference and callback so that the next initializer starts from a blank
     * slate; the view tree itself is left unchanged.
     */
    private fun resetView(){
        bottomBorderView = null
        sharedDetailsContainerHolderView = null
        title = null
        typeImageView = null
        sharedDetailsContainer = null
        sharedUserImage = null
        sharedUserInitial = null
        sharedInfoSeparator = null
        sharedUserEmail = null
        lastAccessed = null
        moreIcon = null
        titlePlaceHolder = null
        actionPlaceHolder = null
        topFavouriteIcon = null
        defaultMarker = null
        infoView = null
        createdByTitle = null
        createdOnTitle = null
        sharedByTitle = null
        modifiedOnTitle = null
        createdByValue = null
        createdOnValue = null
        sharedByValue = null
        modifiedOnValue = null
        cardViewBottomSection = null
        moreView = null
        favouriteIcon = null
        defaultIcon = null
        exportIcon = null
        deleteIcon = null
        infoIcon = null
        infoCloseIcon = null
        cardViewCenterSection = null
        reportTitle1 = null
        reportPreviewImage1 = null
        preview2 = null
        reportTitle2 = null
        reportPreviewImage2 = null
        previewPlaceHolder1 = null
        previewPlaceHolder2 = null
        onCellTap = { }
        onFavouriteTap = { }
        onDefaultTap = { }
        onExportTap = { }
        onInfoTap = { }
        onDeleteTap = { }
        onMoreTap = { }
        fetchDashboard = { }
    }

    /**
     * List-style loading row: only the type image, title and action shimmers exist here.
     */
    private fun initializeLoadingView() {
        resetView()
        // setupPlaceHolder checks whether this field is non-null to tell a list loading row, which
        // gets no card background, from a card loading row.
        typeImagePlaceHolder = view.findViewById(R.id.typeImagePlaceHolder)
        titlePlaceHolder = view.findViewById(R.id.textViewPlaceHolder)
        actionPlaceHolder = view.findViewById(R.id.actionPlaceholder)
    }

    /**
     * Compact favourite row. No bottom section, info panel or action buttons are bound, so it only
     * shows the title, type icon, shared details, last-accessed label and default marker.
     */
    private fun initializeFavoritesWorkspaceView(){
        resetView()
        bottomBorderView = view.findViewById(R.id.bottomBorderView)
        sharedDetailsContainerHolderView = view.findViewById(R.id.workspaceHolderView)
        title = view.findViewById(R.id.workspaceTitle)
        typeImageView = view.findViewById(R.id.workspaceImageHolder)
        // Clears the recycled image so that the previous item's icon is not shown before bindCell
        // sets the new one.
        typeImageView?.setImageDrawable(null)
        sharedDetailsContainer = view.findViewById(R.id.workspaceSharedDetailsContainer)
        sharedUserImage = view.findViewById(R.id.workspacesharedUser)
        sharedUserInitial = view.findViewById(R.id.workspacecontactInitial)
        sharedInfoSeparator = view.findViewById(R.id.workspacesharedEmailSeparator)
        sharedUserEmail = view.findViewById(R.id.workspacesharedEmail)
        lastAccessed = view.findViewById(R.id.workspacelastAccessedLabel)
        moreIcon = view.findViewById(R.id.workspaceMoreButton)
        defaultMarker = view.findViewById(R.id.workspaceDefaultMarker)
    }

    /**
     * List layout for workspaces. The same bottom section serves as the holder for the shared
     * details constraints and as the root for the more and info panels.
     */
    private fun initializeWorkspaceView() {
        resetView()
        sharedDetailsContainerHolderView = view.findViewById(R.id.homeListSharedDashboardhomeCardViewBottomSection)
        typeImageView = itemView.findViewById(R.id.homeListTypeIcon)
        title = itemView.findViewById(R.id.homeListSharedDashboardrecyclerDashboardsTitle)
        topFavouriteIcon = itemView.findViewById(R.id.homeListSharedDashboardfavouriteIcon)
        defaultMarker = itemView.findViewById(R.id.homeListSharedDashboarddefaultMarker)
        lastAccessed = itemView.findViewById(R.id.homeListSharedDashboardlastAccessedLabel)

        infoView = itemView.findViewById(R.id.homeListSharedDashboardinfoView)
        createdByTitle = itemView.findViewById(R.id.homeListSharedDashboardcreatedBy)
        createdOnTitle = itemView.findViewById(R.id.homeListSharedDashboardcreatedOn)
        sharedByTitle = itemView.findViewById(R.id.homeListSharedDashboardsharedBy)
        modifiedOnTitle = itemView.findViewById(R.id.homeListSharedDashboardmodifiedOn)

        createdByValue = itemView.findViewById(R.id.homeListSharedDashboardcreatedByValue)
        createdOnValue = itemView.findViewById(R.id.homeListSharedDashboardcreatedOnValue)
        sharedByValue = itemView.findViewById(R.id.homeListSharedDashboardsharedByValue)
        modifiedOnValue = itemView.findViewById(R.id.homeListSharedDashboardmodifiedOnValue)

        cardViewBottomSection = itemView.findViewById(R.id.homeListSharedDashboardhomeCardViewBottomSection)
        moreIcon = itemView.findViewById(R.id.homeListSharedDashboardmoreButton)
        moreView = itemView.findViewById(R.id.homeListSharedDashboarddashboardActionsLayout)
        favouriteIcon = itemView.findViewById(R.id.homeListSharedDashboardfavouriteButton)
        defaultIcon = itemView.findViewById(R.id.homeListSharedDashboardDefaultButton)
        exportIcon = itemView.findViewById(R.id.homeListMyDashboardExportButton)
        infoIcon = itemView.findViewById(R.id.homeListSharedDashboardinfoButton)
        deleteIcon = itemView.findViewById(R.id.homeListSharedDashboardDeleteButton)
        infoCloseIcon = itemView.findViewById(R.id.homeListSharedDashboardcloseButton)

        sharedDetailsContainer = itemView.findViewById(R.id.homeListSharedDashboardsharedDetailsContainer)
        sharedUserImage = itemView.findViewById(R.id.homeListSharedDashboardsharedUser)
        sharedUserInitial = itemView.findViewById(R.id.homeListSharedDashboardcontactInitial)
        sharedInfoSeparator = itemView.findViewById(R.id.homeListSharedDashboardsharedEmailSeparator)
        sharedUserEmail = itemView.findViewById(R.id.homeListSharedDashboardsharedEmail)


    }

    /**
     * Card layout for dashboards. Compared with the list layout, it adds the centre preview tiles
     * and has no default button.
     */
    private fun initializeCardModeDashboardView() {
        resetView()
        typeImageView = itemView.findViewById(R.id.homeListTypeIcon)
        title = itemView.findViewById(R.id.homeCardSharedDashboardrecyclerDashboardsTitle)
        topFavouriteIcon = itemView.findViewById(R.id.homeCardSharedDashboardfavouriteIcon)
        defaultMarker = itemView.findViewById(R.id.homeCardSharedDashboarddefaultMarker)
        lastAccessed = itemView.findViewById(R.id.homeCardSharedDashboardlastAccessedLabel)

        infoView = itemView.findViewById(R.id.homeCardSharedDashboardinfoView)
        createdByTitle = itemView.findViewById(R.id.homeCardSharedDashboardcreatedBy)
        createdOnTitle = itemView.findViewById(R.id.homeCardSharedDashboardcreatedOn)
        sharedByTitle = itemView.findViewById(R.id.homeCardSharedDashboardsharedBy)
        modifiedOnTitle = itemView.findViewById(R.id.homeCardSharedDashboardmodifiedOn)

        createdByValue = itemView.findViewById(R.id.homeCardSharedDashboardcreatedByValue)
        createdOnValue = itemView.findViewById(R.id.homeCardSharedDashboardcreatedOnValue)
        sharedByValue = itemView.findViewById(R.id.homeCardSharedDashboardsharedByValue)
        modifiedOnValue = itemView.findViewById(R.id.homeCardSharedDashboardmodifiedOnValue)

        cardViewBottomSection = itemView.findViewById(R.id.homeCardSharedDashboardhomeCardViewBottomSection)
        // In the card layout the shared details are constrained inside the bottom section, so both
        // fields point at one view.
        sharedDetailsContainerHolderView = cardViewBottomSection
        moreIcon = itemView.findViewById(R.id.homeCardSharedDashboardmoreButton)
        moreView = itemView.findViewById(R.id.homeCardSharedDashboarddashboardActionsLayout)
        favouriteIcon = itemView.findViewById(R.id.homeCardSharedDashboardfavouriteButton)
        exportIcon = itemView.findViewById(R.id.homeCardSharedDashboardExportButton)
        infoIcon = itemView.findViewById(R.id.homeCardSharedDashboardinfoButton)
        deleteIcon = itemView.findViewById(R.id.homeCardSharedDashboardDeleteButton)
        infoCloseIcon = itemView.findViewById(R.id.homeCardSharedDashboardcloseButton)

        cardViewCenterSection = itemView.findViewById(R.id.homeCardSharedDashboardhomeCardViewContentSection)
        reportTitle1 = itemView.findViewById(R.id.homeCardSharedDashboardpreviewTitle1)
        reportPreviewImage1 = itemView.findViewById(R.id.homeCardSharedDashboardreportPreview1)
        preview2 = itemView.findViewById(R.id.homeCardSharedDashboardpreview2)
        reportTitle2 = itemView.findViewById(R.id.homeCardSharedDashboardpreviewTitle2)
        reportPreviewImage2 = itemView.findViewById(R.id.homeCardSharedDashboardreportPreview2)

        sharedDetailsContainer = itemView.findViewById(R.id.homeCardSharedDashboardsharedDetailsContainer)
        sharedUserImage = itemView.findViewById(R.id.homeCardSharedDashboardsharedUser)
        sharedUserInitial = itemView.findViewById(R.id.homeCardSharedDashboardcontactInitial)
        sharedInfoSeparator = itemView.findViewById(R.id.homeCardSharedDashboardsharedEmailSeparator)
        sharedUserEmail = itemView.findViewById(R.id.homeCardSharedDashboardsharedEmail)
    }

    /**
     * Card-style loading skeleton: a title shimmer, two preview shimmers and an action shimmer.
     */
    private fun initializeLoadingCardViews() {
        resetView()
        titlePlaceHolder = itemView.findViewById(R.id.textViewPlaceHolder)

        previewPlaceHolder1 = itemView.findViewById(R.id.previewImagePlaceHolder1)
        previewPlaceHolder2 = itemView.findViewById(R.id.previewImagePlaceHolder2)

        actionPlaceHolder = itemView.findViewById(R.id.actionPlaceholder)
    }

    /**
     * Binds the fields for this holder's ViewType and then installs every listener. For a ViewType
     * not in the list, no lookup or reset runs and the fields keep what they already held.
     */
    fun initialize() {
        when (viewType) {
            ViewType.LoadingView -> initializeLoadingView()
            ViewType.LoadingCardView -> initializeLoadingCardViews()
            ViewType.WorkspaceView -> initializeWorkspaceView()
            ViewType.FavouriteView -> initializeFavoritesWorkspaceView()
            ViewType.DashboardCardView -> initializeCardModeDashboardView()
            ViewType.GalleryDashboardSearchView -> initializeGalleryDashboardSearchView()
            ViewType.PublicDashboardCardView -> initializePublicDashboardView()
            ViewType.PublicDashboardListView -> initializePublicDashboardlistView()
            else -> {}
        }
        // Gallery search and favourite rows get no card background; all other types get the
        // stroked, filled card drawable.
        itemView.background = getBackground()

        // Resets both preview tiles to the no-reports image until updateReportSection runs.
        reportPreviewImage1?.setImageResource(R.drawable.no_reports_meta)
        reportPreviewImage2?.setImageResource(R.drawable.no_reports_meta)

        // Taps on child panels do not reach here, because bindCell gives moreView and infoView
        // listeners that consume them.
        itemView.setOnClickListener {
            onCellTap()
        }
        favouriteIcon?.setOnClickListener {
            onFavouriteTap()
        }
        defaultIcon?.setOnClickListener {
            onDefaultTap()
        }
        exportIcon?.setOnClickListener {
            onExportTap()
        }
        // The info button is handled inside the holder; it is not passed on to a callback.
        infoIcon?.setOnClickListener {
            showInfoView()
        }
        infoCloseIcon?.setOnClickListener {
            hideInfoView()
        }
        deleteIcon?.setOnClickListener {
            onDeleteTap()
        }
        // With the toolbar disabled, the actions layout is anchored to the start of the bottom
        // section so that it spans from the left edge. With the toolbar enabled, it stays aligned
        // to the more icon. onMoreTap is called in both cases.
        moreIcon?.setOnClickListener {
            val bottomSection = cardViewBottomSection
            if (bottomSection != null) {
                val set = ConstraintSet()
                set.clone(bottomSection)
                if (!listDataModal.isToolBarEnabled){
                    moreView?.let {moreSection ->
                        set.connect(moreSection.id, ConstraintSet.START, bottomSection.id, ConstraintSet.START)
                    }
                }else{
                    moreView?.let {moreSection ->
                        moreIcon?.let {
                            set.connect(moreSection.id, ConstraintSet.START, it.id, ConstraintSet.START)
                        }
                    }
                }
                onMoreTap()
                val transition = AutoTransition()
                transition.duration = 300
                transition.interpolator = AccelerateDecelerateInterpolator()
                // The scene root is moreView when it exists, otherwise the bottom section. Because
                // the set is applied after beginDelayedTransition, the anchor change animates over
                // 300 ms.
                TransitionManager.beginDelayedTransition(moreView ?: bottomSection, transition)
                set.applyTo(bottomSection)
            }else{
                onMoreTap()
            }

        }
    }

    /**
     * Converted to pixels once per holder and truncated by toInt. At a density of 3.0, for
     * example, these give 18 px and 30 px, and normalPadding/2 gives 15 px.
     */
    private val favouritesBottomMargin = Utils.convertDPtoPX(6.0).toInt()
    private val normalPadding = Utils.convertDPtoPX(10.0).toInt()

    /**
     * Re-runs initialize, so field lookups, listeners and the no-op callbacks are all refreshed.
     * It then closes the info panel and reapplies theme colours, shapes and the more-panel anchor.
     * bindCell should come after this so that its visibility choices are the last ones applied.
     */
    fun prepareForReuse() {
        initialize()
        // Closing the info panel makes moreView and the shared details visible again. For items
        // that are not shared, bindCell later hides the shared details again.
        toggleCellOff()
        this.isGallery = false
        reportTitle1?.text = ""
        reportTitle2?.text = ""
        preview2?.visibility = View.VISIBLE
        reportPreviewImage1?.setImageResource(R.drawable.no_reports_meta)
        reportPreviewImage2?.setImageResource(R.drawable.no_reports_meta)
        bottomBorderView?.setBackgroundColor(AppProperties.homeBottomBorderColor)
        defaultMarker?.visibility = ImageView.INVISIBLE
        lastAccessed?.setTextColor(AppProperties.homeAccessLabelFontColor)
        sharedUserEmail?.setTextColor(AppProperties.homeAccessLabelFontColor)
        sharedInfoSeparator?.setBackgroundColor(AppProperties.homeAccessLabelFontColor)
        // One shape model with only the bottom two corners rounded by 10 dp. Each of the three
        // panels gets its own MaterialShapeDrawable built from it.
        val model = ShapeAppearanceModel.builder()
            .setBottomLeftCorner(CornerFamily.ROUNDED, Utils.convertDpToPixel(10f))
            .setBottomRightCorner(CornerFamily.ROUNDED, Utils.convertDpToPixel(10f))
            .build()
        cardViewBottomSection?.let {
            val bottomBackground = MaterialShapeDrawable(model)
            bottomBackground.fillColor = ColorStateList.valueOf(AppProperties.homeCardBottomSectionBGColor)
            it.background = bottomBackground
        }
        val closeIcon = if (AppProperties.isNightMode) R.drawable.close_white else R.drawable.close_black
        infoCloseIcon?.setImageResource(closeIcon)
        infoView?.let {
            val infoViewBackground = MaterialShapeDrawable(model)
            infoViewBackground.fillColor = ColorStateList.valueOf(AppProperties.homeCardBottomSectionBGColor)
            it.background = infoViewBackground
        }
        moreView?.let {
            val moreViewBackground = MaterialShapeDrawable(model)
            moreViewBackground.fillColor = ColorStateList.valueOf(AppProperties.homeCardBottomSectionBGColor)
            it.background = moreViewBackground
        }
        // Both sharer visuals are hidden here; bindCell decides which of the two to show.
        sharedUserImage?.visibility = ImageView.INVISIBLE
        sharedUserInitial?.visibility = TextView.INVISIBLE
        val deleteIconImage = if (AppProperties.isNightMode) R.drawable.delete_white else R.drawable.delete_black
        val infoIconImage = if (AppProperties.isNightMode) R.drawable.info_w else R.drawable.info_b
        val exportIconImage = if (AppProperties.isNightMode) R.drawable.export_w else R.drawable.export_b

        // Snaps the actions layout back under the more icon without animation, which undoes the
        // full-width anchor a more tap may have set while the toolbar was disabled.
        if (cardViewBottomSection != null){
            val set = ConstraintSet()
            set.clone(cardViewBottomSection)
            moreView?.let {moreSection ->
                moreIcon?.let {
                    set.connect(moreSection.id, ConstraintSet.START, it.id, ConstraintSet.START)
                }
            }
            set.applyTo(cardViewBottomSection)
        }

        deleteIcon?.setImageResource(deleteIconImage)
        infoIcon?.setImageResource(infoIconImage)
        exportIcon?.setImageResource(exportIconImage)
        setMargins()
    }

    /**
     * Gallery search row: only the type icon, title and separator are bound.
     */
    private fun initializeGalleryDashboardSearchView() {
        resetView()
        typeImageView = itemView.findViewById(R.id.homeListTypeIcon)
        title = itemView.findViewById(R.id.homeListSharedDashboardrecyclerDashboardsTitle)
        separator = itemView.findViewById(R.id.search_separator)
    }

    /**
     * Public card variant of the dashboard card. The created-by and shared-by titles, the
     * shared-by value and the contact initial are not looked up, so bindCell's writes to them do
     * nothing here.
     */
    private fun initializePublicDashboardView() {
        resetView()
        typeImageView = itemView.findViewById(R.id.homeListTypeIcon)
        title = itemView.findViewById(R.id.homeCardSharedDashboardrecyclerDashboardsTitle)
        topFavouriteIcon = itemView.findViewById(R.id.homeCardSharedDashboardfavouriteIcon)
        defaultMarker = itemView.findViewById(R.id.homeCardSharedDashboarddefaultMarker)

        infoView = itemView.findViewById(R.id.homeCardSharedDashboardinfoView)
        createdOnTitle = itemView.findViewById(R.id.homeCardSharedDashboardcreatedOn)
        modifiedOnTitle = itemView.findViewById(R.id.homeCardSharedDashboardmodifiedOn)

        createdByValue = itemView.findViewById(R.id.homeCardSharedDashboardcreatedByValue)
        createdOnValue = itemView.findViewById(R.id.homeCardSharedDashboardcreatedOnValue)
        modifiedOnValue = itemView.findViewById(R.id.homeCardSharedDashboardmodifiedOnValue)

        cardViewBottomSection = itemView.findViewById(R.id.homeCardSharedDashboardhomeCardViewBottomSection)
        sharedDetailsContainerHolderView = cardViewBottomSection
        moreIcon = itemView.findViewById(R.id.homeCardSharedDashboardmoreButton)
        moreView = itemView.findViewById(R.id.homeCardSharedDashboarddashboardActionsLayout)
        favouriteIcon = itemView.findViewById(R.id.homeCardSharedDashboardfavouriteButton)
        exportIcon = itemView.findViewById(R.id.homeCardSharedDashboardExportButton)
        infoIcon = itemView.findViewById(R.id.homeCardSharedDashboardinfoButton)
        deleteIcon = itemView.findViewById(R.id.homeCardSharedDashboardDeleteButton)
        infoCloseIcon = itemView.findViewById(R.id.homeCardSharedDashboardcloseButton)

        cardViewCenterSection = itemView.findViewById(R.id.homeCardSharedDashboardhomeCardViewContentSection)
        reportTitle1 = itemView.findViewById(R.id.homeCardSharedDashboardpreviewTitle1)
        reportPreviewImage1 = itemView.findViewById(R.id.homeCardSharedDashboardreportPreview1)
        preview2 = itemView.findViewById(R.id.homeCardSharedDashboardpreview2)
        reportTitle2 = itemView.findViewById(R.id.homeCardSharedDashboardpreviewTitle2)
        reportPreviewImage2 = itemView.findViewById(R.id.homeCardSharedDashboardreportPreview2)

        sharedDetailsContainer = itemView.findViewById(R.id.homeCardSharedDashboardsharedDetailsContainer)
        sharedUserImage = itemView.findViewById(R.id.homeCardSharedDashboardsharedUser)
        sharedInfoSeparator = itemView.findViewById(R.id.homeCardSharedDashboardsharedEmailSeparator)
        sharedUserEmail = itemView.findViewById(R.id.homeCardSharedDashboardsharedEmail)
    }

    /**
     * Public list variant. It skips the created-by title and value, the shared-by title, the
     * contact initial and the email separator.
     */
    private fun initializePublicDashboardlistView() {
        resetView()
        sharedDetailsContainerHolderView = view.findViewById(R.id.homeListSharedDashboardhomeCardViewBottomSection)
        typeImageView = itemView.findViewById(R.id.homeListTypeIcon)
        title = itemView.findViewById(R.id.homeListSharedDashboardrecyclerDashboardsTitle)
        topFavouriteIcon = itemView.findViewById(R.id.homeListSharedDashboardfavouriteIcon)
        defaultMarker = itemView.findViewById(R.id.homeListSharedDashboarddefaultMarker)

        infoView = itemView.findViewById(R.id.homeListSharedDashboardinfoView)
        createdOnTitle = itemView.findViewById(R.id.homeListSharedDashboardcreatedOn)
        modifiedOnTitle = itemView.findViewById(R.id.homeListSharedDashboardmodifiedOn)

        createdOnValue = itemView.findViewById(R.id.homeListSharedDashboardcreatedOnValue)
        sharedByValue = itemView.findViewById(R.id.homeListSharedDashboardsharedByValue)
        modifiedOnValue = itemView.findViewById(R.id.homeListSharedDashboardmodifiedOnValue)

        cardViewBottomSection = itemView.findViewById(R.id.homeListSharedDashboardhomeCardViewBottomSection)
        moreIcon = itemView.findViewById(R.id.homeListSharedDashboardmoreButton)
        moreView = itemView.findViewById(R.id.homeListSharedDashboarddashboardActionsLayout)
        favouriteIcon = itemView.findViewById(R.id.homeListSharedDashboardfavouriteButton)
        defaultIcon = itemView.findViewById(R.id.homeListSharedDashboardDefaultButton)
        exportIcon = itemView.findViewById(R.id.homeListMyDashboardExportButton)
        infoIcon = itemView.findViewById(R.id.homeListSharedDashboardinfoButton)
        deleteIcon = itemView.findViewById(R.id.homeListSharedDashboardDeleteButton)
        infoCloseIcon = itemView.findViewById(R.id.homeListSharedDashboardcloseButton)

        sharedDetailsContainer = itemView.findViewById(R.id.homeListSharedDashboardsharedDetailsContainer)
        sharedUserImage = itemView.findViewById(R.id.homeListSharedDashboardsharedUser)
        sharedUserEmail = itemView.findViewById(R.id.homeListSharedDashboardsharedEmail)
    }

    /**
     * Sets only the bound item, its name and the separator colour; no listeners or icons change
     * here.
     */
    fun setupGallerySearchView(workspace: ListDataModal) {
        listDataModal = workspace
        title?.text = workspace.name
        separator?.setBackgroundColor(AppProperties.notificationSettingsSeparatorColor)
    }

    /**
     * Fills the row from `workspace`: it starts preview loading for dashboard cards, then sets the
     * icons, favourite and default state, sharer details, permissions, times and the layout of the
     * shared details block.
     */
    fun bindCell(workspace: ListDataModal,
                 position: Int,
                 isTopFavouriteEnabled: Boolean,
                 isFromDeepLink : Boolean = false,
                 isPublicDashBoard : Boolean = false) {
        currentPosition = position
        listDataModal = workspace
        val itemView = this.itemView
        // Dashboard cards show report previews: either from the cached reports or after a fetch.
        if (viewType == ViewType.DashboardCardView || viewType == ViewType.PublicDashboardCardView) {
            // Preview work runs only when the item carries a dashboard model; other items skip
            // straight to the common fields.
            workspace.dashboardModal?.let { dashboard ->
                // A deep link always asks for a fresh fetch, so clear any pending fetch flag.
                if (isFromDeepLink) {
                    dashboard.isFetching = false
                }
                // Previews are shown in the gallery, or when the list view is turned off.
                if (!isGallery && AppProperties.listViewEnabled.value != false) return@let
                // If the dashboard needs a fetch or came from a deep link, fetchDashboard is
                // called. Otherwise the cached reports are converted to ReportEntity and shown at
                // once. If reports is null, the tiles keep the defaults set by prepareForReuse.
                when {
                    dashboard.isFetchNeeded() || isFromDeepLink -> {
                        // The flag is set before fetchDashboard runs, so repeated binds while the
                        // fetch is pending do not start another one. Within this class only the
                        // deep-link path clears it.
                        if (!dashboard.isFetching) {
                            dashboard.isFetching = true
                            fetchDashboard()
                        }
                    }
                    else -> dashboard.reports?.map { ReportProperties(it).apply { getChartType(false) }.prepareReportEntity() }?.let(::updateReportSection)
                }
            }
        }
        // The default icon and the marker both depend on the item id matching the current default
        // workspace value.
        val moreIconImage = if (AppProperties.isNightMode) R.drawable.more_white else R.drawable.more_black
        val favoriteIcon = if (listDataModal.isFavorite()) R.drawable.favorite else R.drawable.favorite_not
        val defaultIcon = if (listDataModal.id == AppProperties.defaultWorkspace.value) R.drawable.default_button else R.drawable.default_not
        defaultMarker?.visibility = if (listDataModal.id == AppProperties.defaultWorkspace.value) View.VISIBLE else View.INVISIBLE

        moreIcon?.setImageResource(moreIconImage)
        if (listDataModal.isFavorite() && isTopFavouriteEnabled) {
            topFavouriteIcon?.setImageResource(favoriteIcon)
            topFavouriteIcon?.setOnClickListener {
                onFavouriteTap()
            }
        } else {
            topFavouriteIcon?.setImageDrawable(null)
            topFavouriteIcon?.setOnClickListener {
                onCellTap()
            }
        }
        // The default button is only offered for Workspaces items; for every other type it takes
        // no space.
        this.defaultIcon?.visibility = if (listDataModal.type == ListDataType.Workspaces) View.VISIBLE else View.GONE
        this.favouriteIcon?.setImageResource(favoriteIcon)
        this.defaultIcon?.setImageResource(defaultIcon)
        this.typeImageView?.setImageDrawable(getTypeIcon())
        this.title?.text = listDataModal.name
        val sharedBy = listDataModal.sharedBy
        val createdBy = listDataModal.createdBy
        // Public dashboards show a public icon in place of the sharer initial and lose the info
        // button. The email and initial text are not written in this branch.
        if (isPublicDashBoard){
            val publicIcon = if (AppProperties.isNightMode) R.drawable.public_icon_b else R.drawable.public_icon_w
            sharedUserImage?.visibility = View.VISIBLE
            infoIcon?.visibility = View.GONE
            sharedUserImage?.setImageResource(publicIcon)
        }
        else {
            this.sharedUserEmail?.text = sharedBy
            // Uses the first character of sharedBy, uppercased, for example "xyz" becomes "X". An
            // empty sharedBy gives an empty string.
            this.sharedUserInitial?.text = sharedBy.firstOrNull()?.uppercaseChar()?.toString() ?: ""
            this.sharedUserImage?.visibility = View.INVISIBLE
            this.sharedUserInitial?.visibility = View.VISIBLE
        }
        this.lastAccessed?.text = DashboardUtils.getTimeAgo(listDataModal.modifiedTime)
        // The delete action is removed entirely unless the item grants admin permission.
        this.deleteIcon?.visibility = if (listDataModal.hasAdminPermission) View.VISIBLE else View.GONE
        // A single space in createdBy or sharedBy marks the value as absent. Each title and value
        // pair is then set to INVISIBLE, so it keeps its space rather than collapsing.
        if (listDataModal.isShared() && listDataModal.createdBy != " ") {
            this.createdByTitle?.visibility = if (createdBy != " ") View.VISIBLE else View.INVISIBLE
            this.createdByValue?.visibility = if (createdBy != " ") View.VISIBLE else View.INVISIBLE
            this.sharedByTitle?.visibility = if (sharedBy != " ") View.VISIBLE else View.INVISIBLE
            this.sharedByValue?.visibility = if (sharedBy != " ") View.VISIBLE else View.INVISIBLE
            // For shared items, the details block wraps its content and the last-accessed label is
            // pushed 5 dp away from it.
            sharedDetailsContainerHolderView?.let {
                val set = ConstraintSet()
                set.clone(it)
                sharedDetailsContainer?.let { shareContainer ->
                    set.constrainWidth(shareContainer.id, ConstraintSet.WRAP_CONTENT)
                }
                lastAccessed?.let { accessView ->
                    set.setMargin(accessView.id, ConstraintSet.START, Utils.convertDPtoPX(5.0).toInt())
                }
                set.applyTo(it)
            }
            this.sharedDetailsContainer?.visibility = View.VISIBLE
        } else {
            // For items that are not shared, the details block is constrained to a width of 1 px
            // and the label's start margin drops to 0, so the label sits flush where the block
            // was.
            sharedDetailsContainerHolderView?.let {
                val set = ConstraintSet()
                set.clone(it)
                sharedDetailsContainer?.let { shareContainer ->
                    set.constrainWidth(shareContainer.id, 1)
                }
                lastAccessed?.let { accessView ->
                    set.setMargin(accessView.id, ConstraintSet.START, 0)
                }
                set.applyTo(it)
            }
            this.sharedDetailsContainer?.visibility = View.INVISIBLE
            this.createdByTitle?.visibility = View.INVISIBLE
            this.createdByValue?.visibility = View.INVISIBLE
            this.sharedByTitle?.visibility = View.INVISIBLE
            this.sharedByValue?.visibility = View.INVISIBLE
        }

        moreView?.setOnClickListener {
            // Consume the click to prevent it from reaching the parent view
        }
        infoView?.setOnClickListener {
            // Consume the click to prevent it from reaching the parent view
        }
        // Values are written even when their views were just hidden, so that showing them later
        // needs no rebind.
        createdByValue?.text = createdBy
        sharedByValue?.text = sharedBy
        createdOnValue?.text = DashboardUtils.getFormatterTimeString(listDataModal.createdTime)
        modifiedOnValue?.text = DashboardUtils.getFormatterTimeString(listDataModal.modifiedTime)
    }

    // Renders the up-to-two report preview tiles below the title from the given report list.
    fun updateReportSection(reports: List<ReportEntity>) {
        // getTypes picks at most two reports. With one, only tile 1 is shown. With two, both tiles
        // are filled. With none, tile 1 shows the no-reports image and its title keeps whatever
        // text it already had.
        val types = getTypes(reports)
        reportPreviewImage1?.adjustViewBounds = true
        reportPreviewImage1?.baselineAlignBottom = true
        reportPreviewImage2?.adjustViewBounds = true
        reportPreviewImage2?.baselineAlignBottom = true
        when (types.size) {
            1 -> {
                reportTitle1?.text = types[0].name
                reportPreviewImage1?.setImageResource(getReportPreview(types[0].metaChartType))
                reportPreviewImage1?.scaleType = getReportPreviewScaleType(types[0].metaChartType)
                preview2?.visibility = View.GONE
            }
            2 -> {
                reportTitle1?.text = types[0].name
                reportPreviewImage1?.setImageResource(getReportPreview(types[0].metaChartType))
                reportPreviewImage1?.scaleType = getReportPreviewScaleType(types[0].metaChartType)
                reportTitle2?.text = types[1].name
                reportPreviewImage2?.setImageResource(getReportPreview(types[1].metaChartType))
                reportPreviewImage2?.scaleType = getReportPreviewScaleType(types[1].metaChartType)
                preview2?.visibility = View.VISIBLE
            }
            else -> {
                reportPreviewImage1?.setImageResource(R.drawable.no_reports_meta)
                reportPreviewImage1?.scaleType = getReportPreviewScaleType(DashboardsChartType.None)
                preview2?.visibility = View.GONE
            }
        }
    }

    /**
     * Closes the info panel and asks hideInfoView to re-anchor the actions layout under the more
     * icon once the animation ends.
     */
    fun toggleCellOff(){
        hideInfoView(true)
    }

    /**
     * Anchors the info panel's top to the top of the bottom section so that it covers it. The
     * actions layout and shared details are hidden only after the 300 ms transition ends, so they
     * stay visible while the panel slides in.
     */
    private fun showInfoView() {
        infoView?.let {
            val set = ConstraintSet()
            set.clone(cardViewBottomSection)
            cardViewBottomSection?.id?.let { bottomId ->
                set.connect(it.id, ConstraintSet.TOP, bottomId, ConstraintSet.TOP)
            }
            val transition = AutoTransition()
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                }

                override fun onTransitionEnd(transition: Transition) {
                    moreView?.visibility = View.INVISIBLE
                    sharedDetailsContainer?.visibility = View.INVISIBLE
                }

                override fun onTransitionCancel(transition: Transition) {

                }

                override fun onTransitionPause(transition: Transition) {

                }

                override fun onTransitionResume(transition: Transition) {

                }
            })
            transition.duration = 300
            transition.interpolator = AccelerateDecelerateInterpolator()
            // Apply the transitions to the TransitionManager
            TransitionManager.beginDelayedTransition(it, transition)
            set.applyTo(cardViewBottomSection)
        }
    }

    /**
     * Shows the actions layout and shared details right away, then anchors the info panel's top to
     * the bottom edge of the bottom section so that it slides out below it. The scene root is the
     * info panel.
     */
    fun hideInfoView(removeMoreOption: Boolean = false) {
        infoView?.let {infoSection ->
            moreView?.visibility = View.VISIBLE
            sharedDetailsContainer?.visibility = View.VISIBLE
            val set = ConstraintSet()
            set.clone(cardViewBottomSection)
            cardViewBottomSection?.id?.let {bottomSection->
                set.connect(infoSection.id, ConstraintSet.TOP, bottomSection, ConstraintSet.BOTTOM)
            }
            val transition = AutoTransition()
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                }

                override fun onTransitionEnd(transition: Transition) {
                    // Move the actions layout back behind the more button
                    if (removeMoreOption) {
                        cardViewBottomSection?.let { bottomSection ->
                            val moreSet = ConstraintSet()
                            moreSet.clone(bottomSection)
                            moreView?.let { moreSection ->
                                moreIcon?.let {
                                    moreSet.connect(moreSection.id, ConstraintSet.START, it.id, ConstraintSet.START)
                                }
                            }
                            moreSet.applyTo(bottomSection)
                        }
                    }
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }
            })
            transition.duration = 300
            transition.interpolator = AccelerateDecelerateInterpolator()
            TransitionManager.beginDelayedTransition(infoSection, transition)
            set.applyTo(cardViewBottomSection)
        }
    }

    /**
     * Sets outer margins by view type. Favourites get 0 top, 6 dp bottom, 0 start and 10 dp end.
     * Gallery search rows get only a 1 dp bottom gap. All other types, dashboard cards included,
     * get half of normalPadding on every side (15 px at a density of 3.0).
     */
    fun setMargins() {
        val params = itemView.layoutParams as? ViewGroup.MarginLayoutParams
        when (viewType) {
            ViewType.FavouriteView -> {
                params?.topMargin = 0
                params?.bottomMargin = favouritesBottomMargin
                params?.marginStart = 0
                params?.marginEnd = normalPadding
            }
            ViewType.DashboardCardView -> {
                params?.topMargin = normalPadding/2
                params?.bottomMargin = normalPadding/2
                params?.marginStart = normalPadding/2
                params?.marginEnd = normalPadding/2
            }
            ViewType.GalleryDashboardSearchView ->  {
                params?.topMargin = 0
                params?.bottomMargin = Utils.convertDPtoPX(1.0).toInt()
                params?.marginStart = 0
                params?.marginEnd = 0
            }
            else -> {
                params?.topMargin = normalPadding/2
                params?.bottomMargin = normalPadding/2
                params?.marginStart = normalPadding/2
                params?.marginEnd = normalPadding/2
            }
        }
        itemView.layoutParams = params
    }

    /**
     * Dashboard and Report items get their own icons; every other type falls back to the workspace
     * icon.
     */
    private fun getTypeIcon(): Drawable? {
        return when (listDataModal.type) {
            ListDataType.Dashboard -> ContextCompat.getDrawable(itemView.context, R.drawable.dashboard_icon)
            ListDataType.Report -> ContextCompat.getDrawable(itemView.context, R.drawable.report_icon)
            else -> ContextCompat.getDrawable(itemView.context, R.drawable.workspace_icon)
        }
    }

    /**
     * Returns null for gallery search and favourite rows, which draw without a card outline. All
     * other types get a new stroked, filled card drawable built from the current theme colours.
     */
    private fun getBackground(): Drawable? {
        return if(viewType == ViewType.GalleryDashboardSearchView ||
            viewType == ViewType.FavouriteView) {
            null
        }else{
            DrawableUtils.getDrawable(1.0, AppProperties.homeCardStrokeColor, AppProperties.homeCardFillColor, 10.0)
        }
    }

    /**
     * A list loading row, which is the only kind holding typeImagePlaceHolder, gets no card
     * background, while a card loading row gets the card drawable. Each non-null shimmer gets a
     * freshly loaded shimmer_bg tinted with the theme's shimmer colour, and the action shimmer is
     * then repainted with the solid bottom section colour.
     */
    fun setupPlaceHolder() {
        val list = arrayListOf(typeImagePlaceHolder, titlePlaceHolder, previewPlaceHolder1, previewPlaceHolder2, this.actionPlaceHolder)
        if(typeImagePlaceHolder != null){
            itemView.background = null
        }else{
            itemView.background = DrawableUtils.getDrawable(1.0, AppProperties.homeCardStrokeColor, AppProperties.homeCardFillColor, 10.0)
        }
        list.forEach { placeHolder ->
            val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.shimmer_bg)?.apply { setTint(AppProperties.shimmerColor) }
            placeHolder?.background = drawable
        }
        this.actionPlaceHolder?.setBackgroundColor(AppProperties.homeCardBottomSectionBGColor)
    }

    /**
     * Picks up to two reports to preview, ignoring NoData, None, TextCard, Dial, FullDial and
     * Bullet. The first acceptable report is kept. A later one of a different chart type becomes
     * the second only when it differs from the first in both bar-family and line-family membership
     * but matches it in web membership. Any other differing type is set aside in sameTypes.
     */
    private fun getTypes(all: List<ReportEntity>) : ArrayList<ReportEntity> {
        val uniqueTypes = arrayListOf<ReportEntity>()
        val sameTypes = arrayListOf<ReportEntity>()
        val skipChartList = arrayListOf(DashboardsChartType.NoData, DashboardsChartType.None, DashboardsChartType.TextCard, DashboardsChartType.Dial, DashboardsChartType.FullDial, DashboardsChartType.Bullet)
        for (report in all) {
            if (uniqueTypes.size == 1) {
                val firstType = uniqueTypes.firstOrNull()?.metaChartType
                if (!skipChartList.contains(report.metaChartType) && report.metaChartType != firstType) {
                    if (firstType?.isBarFamily() == report.metaChartType?.isBarFamily())
                        sameTypes.add(report)
                    else if (firstType?.isLineFamily() == report.metaChartType?.isLineFamily())
                        sameTypes.add(report)
                    else if (firstType?.isWeb() == report.metaChartType?.isWeb())
                        uniqueTypes.add(report)
                    else
                        sameTypes.add(report)
                }
            } else if (!skipChartList.contains(report.metaChartType)) uniqueTypes.add(report)
            // Stops the scan as soon as two reports are chosen.
            if (uniqueTypes.size == 2)
                break
        }
        // If only one report was chosen, the first report set aside is used. If none was set
        // aside, the first acceptable report with a different id is used, even if it has the same
        // chart type. For example, [TextCard, Pie A, Pie B] yields Pie A and Pie B.
        if (uniqueTypes.size == 1) {
            if (sameTypes.isEmpty()) {
                for (report in all) {
                    if (!skipChartList.contains(report.metaChartType) && report.id != uniqueTypes.firstOrNull()?.id) {
                        uniqueTypes.add(report)
                    }
                    if (uniqueTypes.size == 2)
                        break
                }
            } else {
                uniqueTypes.add(sameTypes.first())
            }
        }
        return uniqueTypes
    }

    /**
     * Maps a chart type to its preview drawable. Table and Pivot follow the night mode setting,
     * geo charts share one map preview, and every other type, including null, gets the no-reports
     * image.
     */
    private fun getReportPreview(dashboardsChartType: DashboardsChartType?): Int {
        return when (dashboardsChartType) {
            DashboardsChartType.BubblePie -> R.drawable.bubble_pie_long
            DashboardsChartType.Word -> R.drawable.bubble_word
            DashboardsChartType.Pie -> R.drawable.pie_small
            DashboardsChartType.Donut -> R.drawable.doughnutsmall
            DashboardsChartType.HalfDonut -> R.drawable.half_doughnut_small
            DashboardsChartType.Bar -> R.drawable.bar_long
            DashboardsChartType.HBar -> R.drawable.h_bar_long
            DashboardsChartType.Grouped -> R.drawable.g_bar_long
            DashboardsChartType.HGrouped -> R.drawable.h_g_bar_long
            DashboardsChartType.Stacked -> R.drawable.sbarlong
            DashboardsChartType.HStacked -> R.drawable.h_s_bar_long
            DashboardsChartType.Line, DashboardsChartType.SmoothLine -> R.drawable.m_line_long
            DashboardsChartType.Area, DashboardsChartType.SmoothArea -> R.drawable.m_area_long
            DashboardsChartType.Web -> R.drawable.web_modal
            DashboardsChartType.WebFill -> R.drawable.web_fill_modal
            DashboardsChartType.Scatter -> R.drawable.s_scatter_long
            DashboardsChartType.Bubble -> R.drawable.bubble_long
            DashboardsChartType.PackedBubble -> R.drawable.packed_bubble_modal
            DashboardsChartType.HeatMap -> R.drawable.heat_map_short
            DashboardsChartType.Combo -> R.drawable.combo_long
            DashboardsChartType.Funnel -> R.drawable.funnel_small
            DashboardsChartType.Table, DashboardsChartType.Pivot -> if (AppProperties.isNightMode) R.drawable.table_short_black else R.drawable.table_short_white
            else -> if (dashboardsChartType?.isGeoChart() == true) R.drawable.geomap_preview else R.drawable.no_reports_meta
        }
    }

    /**
     * The pie family, web charts, packed bubble, funnel and the empty types are centred without
     * scaling. Every other type, including null, is cropped to fill the tile.
     */
    private fun getReportPreviewScaleType(dashboardsChartType: DashboardsChartType?): ImageView.ScaleType {
        return when (dashboardsChartType) {
            DashboardsChartType.Pie, DashboardsChartType.Donut, DashboardsChartType.HalfDonut,
            DashboardsChartType.Web, DashboardsChartType.WebFill,
            DashboardsChartType.PackedBubble, DashboardsChartType.Funnel,
            DashboardsChartType.NoData, DashboardsChartType.None -> {
                ImageView.ScaleType.CENTER
            }
            else -> ImageView.ScaleType.CENTER_CROP
        }
    }
}

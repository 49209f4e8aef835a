/*
 * Shows a panel of narrated insights for a report. It reads a request, an org id, flags and an
 * optional tooltip payload from its arguments or saved state, then either renders saved narration
 * or asks the data manager for it, switching between loading, content and error views. Narration
 * segments tied to a table or column become underlined clickable spans, and a click pushes another
 * instance of this fragment with a tooltip payload onto the ziaLayout container. A Compose menu
 * lets the user pick a verbosity level, which rewrites the request and fetches again. All back
 * handling goes through one dispatcher callback, and hideView restores the status bar colour
 * captured at creation.
 */
package com.zoho.dashboards.ZiaInsights

import android.animation.Animator
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.cardview.widget.CardView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastForEach
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.gson.Gson
import com.zoho.dashboards.R
import com.zoho.dashboards.ZiaInsights.adapters.ZiaInsightsAdapter
import com.zoho.dashboards.ZiaInsights.adapters.ZiaToolTipAdapter
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.addSlideUpAnimation
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.components.default32Size
import androidx.compose.ui.unit.IntSize
import com.zoho.dashboards.components.ZDDropDownMenu
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import com.zoho.dashboards.dataModals.DeviceType
import com.zoho.dashboards.home.views.getSecondaryTextColor
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.getMoreOptionBlurColor
import com.zoho.dashboards.ui.theme.moreOptionColor
import unnamed.AppLogger
import unnamed.MoreOptionItem
import unnamed.MoreOptionItemType
import unnamed.MoreOptionItemView
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular

/**
 * Most view references are lateinit and bound in onCreateView, so any method touching them,
 * including data callbacks and span clicks, must run after the view is created.
 */
class ZiaInsights : Fragment() {
    companion object {
        /**
         * Used both as the back stack entry name and as the fragment tag when nested instances are
         * added.
         */
        val TAG = "ZiaInsights"
    }


    /**
     * Read from arguments in onCreateView and passed on to the data request, the adapter and
     * nested instances. Bundle.getLong returns 0 for a missing key, so this is null only when
     * there are no arguments at all.
     */
    var orgId: Long? = null

    /**
     * Captured in onCreateView and used for string lookups and the window; null until then.
     */
    private var fragActivity: FragmentActivity? = null


    /**
     * The options card and its root layout that removeVerbosityView slides away and fades;
     * nullable because they come from findViewById.
     */
    private var moreCardView: CardView? = null
    private var moreContentView: ConstraintLayout? = null

    /**
     * Lives in the activity layout, not in this fragment's view. Nested instances are added into
     * it, a span click makes it visible, hideView hides it, and a tap on it closes every stacked
     * instance.
     */
    var ziaLayout: FragmentContainerView? = null

    /**
     * Registered in onCreate and tied to this fragment's lifecycle; the back button calls it
     * directly, so both paths share the same three-way back behaviour.
     */
    lateinit var callback: OnBackPressedCallback
    lateinit var backButton: ImageView
    lateinit var refreshButton: Button
    lateinit var maintextView: TextView
    lateinit var separator: View
    lateinit var highSection: ConstraintLayout
    lateinit var mediumSection: ConstraintLayout
    lateinit var lowSection: ConstraintLayout
    lateinit var errorContainer: ConstraintLayout
    lateinit var lowIcon: ImageView
    lateinit var mediumIcon: ImageView
    lateinit var highIcon: ImageView
    lateinit var lowText: TextView
    lateinit var mediumText: TextView
    lateinit var highText: TextView
    lateinit var card: CardView
    /**
     * Shown while a request is in flight, and hidden again by every result path and by the error
     * view.
     */
    lateinit var loadindView: CardView
    lateinit var recyclerView: RecyclerView
    lateinit var ziaHeading: TextView
    lateinit var ziaHeadingIcon: ImageView
    lateinit var ziaHeader: ConstraintLayout
    lateinit var line: View
    lateinit var dataContainer: NestedScrollView
    lateinit var verbosityTitle: TextView
    lateinit var verbosityLayout: ConstraintLayout
    lateinit var cardBackground: CardView
    lateinit var ziaInsightConstraintLayout:ConstraintLayout
    lateinit var verbosityButton:ImageView
    /**
     * Last parsed response. It is saved in onSaveInstanceState so a recreated view can render it
     * without a new request.
     */
    var mainNarrationData:OldZiaInsightsData? = null
    /**
     * While true, a back press only closes the verbosity panel instead of leaving the screen;
     * removeVerbosityView clears it.
     */
    var isVerbosityOpened = false
    /**
     * Set when the verbosity panel starts closing and cleared by the fade-end listener, so the
     * panel root is set to GONE at most once per close.
     */
    var isNeeded = false
    lateinit var errorMessage:TextView
    /**
     * Request sent to the data manager. Picking a menu option writes its verbosity field in place
     * before refetching. It comes from arguments, with saved state as the fallback.
     */
    var ziaReqData: OldZiaInsightReqData? = null
     var isFromAskZia: Boolean = false
    /**
     * Colour restored by hideView. It is taken from the statusBarColor argument when a parent
     * instance passed one, otherwise from the window before this fragment recolours it on phones.
     */
    private var statusBarColor:Int? = null


    /**
     * The data and request keys written here are the ones onCreateView reads back, so a recreated
     * fragment can skip the network call.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("ziaInsightData", mainNarrationData)
        outState.putBoolean("isVerbosityOpened", isVerbosityOpened)
        outState.putSerializable("ziaReqData", ziaReqData)
    }
    /**
     * Moves the view off screen toward the given side over 500 ms. On smartphones it returns at
     * once, so the listener never fires there. Unknown directions leave both targets at 0, which
     * animates the view back to its layout position.
     */
    private fun animateView(view: View, direction: String, listener: Animator.AnimatorListener? = null) {
        if(AppProperties.deviceType.isSmartPhone){
            return
        }

        var x = 0f
        var y = 0f

        when (direction) {
            "left" -> {
                // 360 dp in pixels at the system density; for example a density of 2.0 gives -720
                // px.
                x = -(Resources.getSystem().displayMetrics.density * 360f)
                y = 0f
            }
            "right" -> {
                x = view.rootView.width.toFloat()
                y = 0f
            }
            "top" -> {
                x = 0f
                y = -view.height.toFloat()
            }
            "bottom" -> {
                x = 0f
                y = view.rootView.height.toFloat()
            }
        }

        // translationX and translationY are absolute targets measured from the view's layout
        // position, not offsets from its current translation.
        view.animate()
            .translationX(x)
            .translationY(y)
            .setDuration(500)
            .setListener(listener)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }
    /**
     * Swaps content for the loader and asks the data manager for insights. The callback hides the
     * loader; on success it takes the insights_data object, parses it with Gson, stores it in
     * mainNarrationData and renders it. Any other error type goes to the error view.
     */
    private fun fetchInsightsData(ziaReqData:OldZiaInsightReqData){
        dataContainer.visibility = View.GONE
        loadindView.visibility = View.VISIBLE
        ZiaInsightsDataManager().getInsightsData(ziaReqData, orgId, isFromAskZia, ){ jsonObject, errorType ->
            loadindView.visibility = View.GONE
            dataContainer.visibility = View.VISIBLE
            if (errorType == ErrorType.None) {
                jsonObject?.let {
                    // The nested object is turned back into text because Gson parses it from a
                    // string here; a response without insights_data makes getJSONObject throw.
                    val insightsData = it.getJSONObject("insights_data").toString()
                    mainNarrationData = Gson().fromJson(insightsData, OldZiaInsightsData::class.java)
                    showInsightsData(mainNarrationData)
                }
            } else getErrorView(errorType)
        }
    }

    /**
     * Restores the status bar colour, clears the presenter's isInsightsShown flag and pops one back
     * stack entry.
     */
    internal fun hideView(){
        ziaLayout?.visibility = View.GONE
        (activity as? ReportViewActivity)?.reportPresenter?.isInsightsShown = false
        // Restores the colour only when one was captured at creation.
        statusBarColor?.let {
            activity?.window?.statusBarColor = it
        }
        // popBackStack only schedules the pop, so it takes effect after this call returns.
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Hides the loader, the content, the line and the verbosity button, and shows the error
     * container with a themed retry button. Network and host failures get the no-connection text;
     * other errors show their own additional message when it is non-empty, else the generic text.
     */
    private fun getErrorView(errorType: ErrorType){
        loadindView.visibility = View.GONE
        dataContainer.visibility = View.GONE
        line.visibility = View.GONE
        errorContainer.visibility = View.VISIBLE
        verbosityButton.visibility = View.GONE
        errorMessage.setTextColor(AppProperties.textColor)
        refreshButton.background = DrawableUtils.getDrawable(
            1.0, AppProperties.refreshStrokeColor,
            AppProperties.refreshFillColor, 22.0
        )
        refreshButton.setTextColor(AppProperties.textColor)
        when (errorType) {
            ErrorType.NoNetworkConnection, ErrorType.HostNotFound -> {
                errorMessage.text = fragActivity?.getString(R.string.dashboards_noInternetConnection_message)
            }

            else -> {
                // A message carried by the error type takes precedence over the generic string.
                if(errorType.additionalMessage != ""){
                    errorMessage.text = errorType.additionalMessage
                }else errorMessage.text = fragActivity?.getString(R.string.Zia_Common_Error)
            }
        }
        // Retry hides the error and fetches again with the current request. When ziaReqData is
        // null, the click only hides the error container.
        refreshButton.setOnClickListener {
            errorContainer.visibility = View.GONE
            verbosityButton.visibility = View.VISIBLE
            ziaReqData?.let { fetchInsightsData(it) }
        }
    }
    /**
     * Formats the narration after dropping null segments, then replaces the list adapter with one
     * built from groupDatas. If the data or the activity is null, the adapter is set to null,
     * which empties the list.
     */
    private fun showInsightsData(mainNarrationData1: OldZiaInsightsData?) {
        loadindView.visibility = View.GONE
        dataContainer.visibility = View.VISIBLE
        mainNarrationData1 ?.mainNarrationData?.let { formatMainNarrationData(ArrayList(it.filterNotNull())) }
        recyclerView.adapter = mainNarrationData1?.let { activity?.let { it1 ->
            ZiaInsightsAdapter(it1,
                it.groupDatas,isFromAskZia,orgId,statusBarColor)
        } }

    }
    /**
     * Builds one spannable, appending each segment's value followed by a space. Segments with a
     * table or column name get an underline and a click span over exactly their own text. For
     * example, segments "Sales" (with a column) and "rose" give "Sales rose ", with both spans
     * over 0..5. EXCLUSIVE_EXCLUSIVE keeps text appended later outside the spans.
     */
    private fun formatMainNarrationData(mainNarrationData: ArrayList<OldZiaInsightMainNarrationData>) {
        val spannableStringBuilder = SpannableStringBuilder()
        for(mainNarration in mainNarrationData) {
            if (mainNarration.tablename != null || mainNarration.columnname != null) {
                // Each linked segment gets its own tooltip object, captured by its span and
                // refilled on every click.
                val toolTipData = OldZiaToolTipData()
                val start = spannableStringBuilder.length
                // Opens a nested insights fragment showing the table and column behind the clicked text
                val clickSpanner = object : ClickableSpan() {
                    // Per-span debounce: a click within 1000 ms of the last accepted one is
                    // ignored. For example, clicks at 5000, 5600 and 6100 ms are accepted, ignored
                    // and accepted, since only accepted clicks reset the time.
                    var mLastClickTime: Long = 0
                    override fun onClick(widget: View) {
                        if (System.currentTimeMillis() - this.mLastClickTime < 1000) {
                            return
                        }
                        this.mLastClickTime = System.currentTimeMillis()

                        toolTipData.toolTipHeader = mainNarration.value.toString()
                        toolTipData.tooltipStyle = OldZiaInsightTooltipStyle.none
                        // The value is "table.column"; a string template renders a null part as
                        // the text null.
                        toolTipData.tooltipValue = arrayListOf("${mainNarration.tablename}.${mainNarration.columnname}")
                        val bundle = Bundle()
                        // Shows the shared container so the nested instance added below can be
                        // seen.
                        ziaLayout?.visibility = View.VISIBLE
                        bundle.putSerializable("ziatooltipData", toolTipData)
                        bundle.putBoolean("isFromAskZia",isFromAskZia)
                        // Forwards the original colour so the nested instance restores it, not the
                        // blur colour this instance may have set on phones.
                        statusBarColor?.let { bundle.putInt("statusBarColor", it) }
                        orgId?.let {
                            bundle.putLong("orgId",it)
                        }
                        val ziaInsight = ZiaInsights()
                        ziaInsight.arguments = bundle
                        // fragment and transaction are the same object; the slide-up step is added
                        // only on phones. Each nested instance adds one back stack entry, and the
                        // back callback counts those entries.
                        val transaction = activity?.supportFragmentManager?.beginTransaction()
                        var fragment = transaction
                        if(AppProperties.deviceType.isSmartPhone){
                            fragment = fragment?.addSlideUpAnimation()
                        }
                        fragment?.addToBackStack(TAG)
                        fragment?.add(R.id.ziaLayout, ziaInsight, TAG)
                        transaction?.commit()
                    }
                }

                val clickableUnderlineSpan = UnderlineSpan()
                val start1 = spannableStringBuilder.length
                spannableStringBuilder.append(mainNarration.value)
                spannableStringBuilder.setSpan(clickableUnderlineSpan, start1, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.setSpan(clickSpanner, start, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                spannableStringBuilder.append(mainNarration.value)
            }
            spannableStringBuilder.append(" ")
        }

        maintextView.text = spannableStringBuilder
        // Without a LinkMovementMethod, taps never reach the ClickableSpan.
        maintextView.movementMethod = LinkMovementMethod.getInstance()
        // Uses the text colour for links, so clickable segments stand out only by their underline.
        maintextView.setLinkTextColor(maintextView.currentTextColor)
    }
    /**
     * Tooltip mode for nested instances: shows the separator instead of the line, shows either the
     * info icon or the header text, and fills the list with the tooltip style and values.
     */
    private fun showToolTip(toolTipData: OldZiaToolTipData) {
        separator.visibility = View.VISIBLE
        line.visibility = View.GONE
        if (toolTipData.tooltipStyle == OldZiaInsightTooltipStyle.info) {
            ziaHeading.visibility = View.GONE
            ziaHeadingIcon.visibility = View.VISIBLE
        }else ziaHeading.text = toolTipData.toolTipHeader
        recyclerView.adapter = ZiaToolTipAdapter(toolTipData.tooltipStyle, toolTipData.tooltipValue)
    }

    /**
     * Registers the back callback for this fragment. In order, it closes an open verbosity panel,
     * animates the card out when this is the only back stack entry, and otherwise pops one entry
     * to reveal the instance beneath.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isVerbosityOpened) {
                removeVerbosityView()
            } else if (activity?.supportFragmentManager?.backStackEntryCount == 1) {
                // Phones run slide_out_bottom, while tablets translate the card right through
                // animateView. Each path's listener calls hideView, and only one of the two
                // animations runs on a given device type.
                val animation = AnimationUtils.loadAnimation(fragActivity?.applicationContext, R.anim.slide_out_bottom)
                if (AppProperties.deviceType.isSmartPhone) {
                    card.startAnimation(animation)
                }
                val animationListener = object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        hideView()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                }
                animateView(card, "right", animationListener)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        hideView()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                // Finishes the host activity at once, without waiting for the exit animation.
                if (isFromAskZia) {
                    activity?.finish()
                }
            } else {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * Full-screen blurred overlay with a dropdown anchored at the offset held by viewState,
     * visible while viewState is visible. Dismissing logs and hides the state. Picking an option
     * casts its specification to the verbosity type; every option from getZDVerbosityOptionsList
     * carries one. It then writes that value into the request, refetches, closes the panel and
     * hides the menu.
     */
    @Composable
    fun ZDVerbosityChooserView(viewState: ZDGlobalMoreViewState) {
        AnimatedVisibility(
            visible = viewState.isVisible,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            Box(modifier = Modifier.fillMaxSize().background(getMoreOptionBlurColor())) {
                ZDDropDownMenu(
                    viewState.isVisible,
                    {
                        AppLogger.tag("More option Visibility")
                        AppLogger.log("more option dismiss")
                        viewState.hide()
                    },
                    Modifier.widthIn(280.dp, 290.dp),
                    offset = DpOffset(viewState.viewOffset.x.toDp().dp, viewState.viewOffset.y.toDp().dp),
                    contentSize = IntSize.default32Size
                ) {
                    // Rebuilt on each composition, so the checked radio always follows the
                    // request's current verbosity.
                    val zdVerbosityOptionsList = getZDVerbosityOptionsList()
                    Column(
                        modifier = Modifier
                            .background(moreOptionColor)
                            .width(360.dp)
                            .padding(horizontal = 16.dp, vertical = 5.dp)
                    ) {
                        Box(
                            modifier = Modifier.fillMaxWidth().height(48.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            Text(
                                text = stringResource(com.zoho.zadashboards.R.string.zia_insight_more_option_title_text),
                                style = TextStyle.getRegular(14.sp, getSecondaryTextColor())
                            )
                        }
                        zdVerbosityOptionsList.fastForEach { option ->
                            MoreOptionItemView(Modifier.fillMaxWidth().height(48.dp), option) { selected ->
                                ziaReqData?.verbosity = selected.specification as OldZiaInsightVerbosityType
                                // Fetches before the panel closes; the loader shows while the
                                // close animation runs.
                                ziaReqData?.let { fetchInsightsData(it) }
                                removeVerbosityView()
                                viewState.hide()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the panel closed, then animates the card down: clears its bottom constraint, pins its
     * top to the root's bottom, and runs a 300 ms AutoTransition. When that ends, the root fades
     * to alpha 0 and becomes GONE only if isNeeded is still set, which also clears it.
     */
    private fun removeVerbosityView() {
        isVerbosityOpened = false
        isNeeded = true
        // Removes the root's tap handler so further taps do not restart the close while it is
        // animating.
        moreContentView?.setOnClickListener (null)
        moreContentView?.let { cs ->
            moreCardView?.let { cv ->
                ConstraintSet().apply {
                    // Starts from the root's current constraints, so only the card's two changes
                    // differ.
                    clone(cs)

                    val transition = AutoTransition()
                    transition.addListener(object : Transition.TransitionListener {
                        override fun onTransitionStart(transition: Transition) {}

                        override fun onTransitionEnd(transition: Transition) {
                            cs.animate()
                                .alpha(0.0f)
                                .setListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {}

                                    override fun onAnimationEnd(animation: Animator) {
                                        if(isNeeded){
                                            isNeeded = false
                                            cs.visibility = View.GONE
                                        }
                                    }

                                    override fun onAnimationCancel(animation: Animator) {}

                                    override fun onAnimationRepeat(animation: Animator) {}
                                })
                        }

                        override fun onTransitionCancel(transition: Transition) {}

                        override fun onTransitionPause(transition: Transition) {}

                        override fun onTransitionResume(transition: Transition) {}
                    })
                    transition.setDuration(300L)
                    transition.setInterpolator(AccelerateDecelerateInterpolator())
                    clear(cv.id, ConstraintSet.BOTTOM)
                    connect(cv.id, ConstraintSet.TOP, cs.id, ConstraintSet.BOTTOM)
                    // Must come before applyTo so the constraint change is animated instead of
                    // jumping.
                    TransitionManager.beginDelayedTransition(cv, transition)
                    applyTo(cs)
                }
            }
        }

    }

    /**
     * Inflates the layout and captures the activity and the original status bar colour before
     * recolouring it on phones. It binds and themes the views, wires the back button, container
     * tap and Compose menu, and reads arguments and saved state. It then chooses tooltip mode or
     * narration mode, and finally renders saved data or fetches.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_zia_insights, container, false)
        ziaLayout = activity?.findViewById(R.id.ziaLayout)
        fragActivity = activity
        // Must run before the phone recolouring below, or hideView would restore the blur colour.
        statusBarColor = if (arguments?.containsKey("statusBarColor") == true) arguments?.getInt("statusBarColor") else activity?.window?.statusBarColor
        // Phones only: the status bar takes the blur colour to match the overlay.
        if(AppProperties.deviceType == DeviceType.SmartPhones) {
            activity?.applicationContext?.getColor(com.zoho.zadashboards.R.color.more_blur_color)?.let { color ->
                fragActivity?.window?.statusBarColor = color
            }
        }
        moreContentView = view.findViewById<ConstraintLayout>(R.id.moreContentViewRoot)
        moreCardView = view.findViewById<CardView>(R.id.moreOptionsView)
        separator = view.findViewById(R.id.tooltipSeparator)
        ziaInsightConstraintLayout = view.findViewById(R.id.ziaInsight)
        separator.setBackgroundColor(AppProperties.zialineColor)
        dataContainer = view.findViewById<NestedScrollView>(R.id.dataContainer)
        cardBackground = view.findViewById(R.id.moreBackgroundView)
        cardBackground.setCardBackgroundColor(AppProperties.reportViewBackgroundColor)
        verbosityTitle = view.findViewById(R.id.verbosityTitle)
        verbosityTitle.setTextColor(AppProperties.textColor)
        card = view.findViewById(R.id.card)
        lowSection = view.findViewById(R.id.lowSection)
        highSection = view.findViewById(R.id.highSection)
        mediumSection = view.findViewById(R.id.mediumSection)
        errorContainer = view.findViewById(R.id.errorContainer)
        lowText = view.findViewById(R.id.low)
        mediumText = view.findViewById(R.id.medium)
        highText = view.findViewById(R.id.high)
        lowIcon = view.findViewById(R.id.lowIcon)
        mediumIcon = view.findViewById(R.id.mediumIcon)
        highIcon = view.findViewById(R.id.highIcon)
        errorMessage = view.findViewById(R.id.errorMessage)
        refreshButton = view.findViewById(R.id.refreshButton)
        card.setCardBackgroundColor(AppProperties.reportViewBackgroundColor)
        loadindView = view.findViewById(R.id.loading_view)
        loadindView.setCardBackgroundColor(AppProperties.reportViewBackgroundColor)
        maintextView = view.findViewById(R.id.mainNarration)
        ziaHeading = view.findViewById<TextView>(R.id.ziaHeading)
        ziaHeadingIcon = view.findViewById(R.id.ziaHeadingIcon)
        ziaHeading.setTextColor(AppProperties.textColor)
        maintextView.setTextColor(AppProperties.textColor)
        ziaHeader = view.findViewById<ConstraintLayout>(R.id.header)
        ziaHeader.setBackgroundColor(AppProperties.reportViewBackgroundColor)
        recyclerView = view.findViewById<RecyclerView>(R.id.recyler_view)
        backButton = view.findViewById(R.id.backButton)
        line = view.findViewById(R.id.line)
        line.setBackgroundColor(AppProperties.zialineColor)
        verbosityButton = view.findViewById(R.id.verbosity)
        backButton.setImageResource(if(AppProperties.isNightMode) R.drawable.close_white else R.drawable.close_black)
        verbosityButton.setImageResource(if(AppProperties.isNightMode) R.drawable.verbosity_white else R.drawable.verbosity_black)
        // Sends the close button through the same callback as the system back press.
        backButton.setOnClickListener {
            callback.handleOnBackPressed()
        }

        // A tap on the container outside the card hides it and pops every entry down to and
        // including the first, closing all stacked instances at once.
        ziaLayout?.setOnClickListener {
            hideView()
            if ((activity?.supportFragmentManager?.backStackEntryCount ?: 0) > 0) {
                // Pop everything down to and including the first back stack entry
                activity?.supportFragmentManager?.getBackStackEntryAt(0)?.id?.let { id ->
                    activity?.supportFragmentManager?.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        }

        // Shared by the Compose menu and the verbosity button click, which opens it at the
        // button's screen position.
        val viewState = ZDGlobalMoreViewState()

        view.findViewById<ComposeView>(R.id.ziaInsightComposeView).apply {
            setContent { DashboardsTheme { ZDVerbosityChooserView(viewState = viewState) } }

        }

        ziaReqData = arguments?.getSerializable("ziaReqData") as? OldZiaInsightReqData
        val ziatooltipData = arguments?.getSerializable("ziatooltipData") as? OldZiaToolTipData
        isFromAskZia = arguments?.getBoolean("isFromAskZia")?:false
        // Parsed data comes only from saved state, never from arguments, so a freshly created
        // instance always fetches.
        mainNarrationData = savedInstanceState?.getSerializable("ziaInsightData") as? OldZiaInsightsData
        // A missing orgId argument reads as 0 rather than null.
        orgId = arguments?.getLong("orgId")
        // Arguments take precedence; saved state supplies the request only when arguments lack it.
        if(ziaReqData == null) ziaReqData = savedInstanceState?.getSerializable("ziaReqData") as? OldZiaInsightReqData
        // White-label builds take the heading from metadata, empty when it is absent.
        if(AppProperties.buildType.isWhiteLabel){
            val ziaMeta = AppProperties.wlZiaMeta
            ziaHeading.text = ziaMeta?.zInsights?.displayName?:""
        }
        // With isFromAskZia, the card spans the full width and skips the slide; otherwise
        // animateView runs, which does nothing on phones.
        if(isFromAskZia){
            val layoutParams = card.layoutParams
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            card.layoutParams = layoutParams

        }else animateView(card, "left")
        // Tooltip mode: nested instances get no ziaReqData argument, so unless saved state
        // supplies data or a request, the final render step below does nothing.
        if(ziatooltipData != null){
           maintextView.visibility = View.GONE
            loadindView.visibility = View.GONE
            dataContainer.visibility = View.VISIBLE
            verbosityButton.visibility = View.GONE
            showToolTip(ziatooltipData)
        }
        verbosityButton.setOnClickListener {
            // Screen coordinates in pixels, passed as the menu's anchor offset.
            val location = IntArray(2)
            verbosityButton.getLocationOnScreen(location)
            viewState.showZiaInsightsVerbosityOptions(Offset(location[0].toFloat(), location[1].toFloat()))
        }
        // Saved data wins; otherwise a request triggers a fetch; with neither, the views stay as
        // set above.
        mainNarrationData?.let { showInsightsData(it) } ?: ziaReqData?.let { fetchInsightsData(it) }
        // Setting even a null listener makes the card clickable, so taps on it are consumed
        // instead of reaching the container's close listener.
        card.setOnClickListener(null)
        return view
    }
    /**
     * Returns early when no verbosity is set. Otherwise it marks the chosen level with its icon
     * and bold text; the other icons become INVISIBLE, so the rows keep their layout space.
     */
    private fun setVerbosityCheck(){
        ziaReqData?.verbosity ?: return
        when(ziaReqData?.verbosity){
            OldZiaInsightVerbosityType.low ->{
                lowIcon.visibility = View.VISIBLE
                mediumIcon.visibility = View.INVISIBLE
                highIcon.visibility = View.INVISIBLE
                lowText.setTypeface(Typeface.DEFAULT_BOLD)
                mediumText.setTypeface(Typeface.DEFAULT)
                highText.setTypeface(Typeface.DEFAULT)
            }
            OldZiaInsightVerbosityType.medium ->{
                lowIcon.visibility = View.INVISIBLE
                mediumIcon.visibility = View.VISIBLE
                highIcon.visibility = View.INVISIBLE
                lowText.setTypeface(Typeface.DEFAULT)
                mediumText.setTypeface(Typeface.DEFAULT_BOLD)
                highText.setTypeface(Typeface.DEFAULT)
            }
            OldZiaInsightVerbosityType.high ->{
                lowIcon.visibility = View.INVISIBLE
                mediumIcon.visibility = View.INVISIBLE
                highIcon.visibility = View.VISIBLE
                lowText.setTypeface(Typeface.DEFAULT)
                mediumText.setTypeface(Typeface.DEFAULT)
                highText.setTypeface(Typeface.DEFAULT_BOLD)
            }
            // Needed only because the subject is nullable; the early return means this branch
            // never runs.
            null -> {}
        }
    }

    /**
     * Three radio options, low, medium and high, each checked when it equals the request's
     * verbosity, so none is checked when the verbosity is null. specification carries the enum
     * value that the selection handler reads back, and the last option has no divider.
     */
    private fun getZDVerbosityOptionsList(): List<MoreOptionItem>{
        return listOf(MoreOptionItem(getString(R.string.Verbosity_Low), leadingIcon = null, tailIcon = null,
            type = MoreOptionItemType.EndWithRadioButton, isChecked = mutableStateOf(ziaReqData?.verbosity == OldZiaInsightVerbosityType.low),
            showDivider = true, specification = OldZiaInsightVerbosityType.low),
            MoreOptionItem(getString(R.string.Verbosity_medium), leadingIcon =null, tailIcon =null,
                type = MoreOptionItemType.EndWithRadioButton, isChecked = mutableStateOf(ziaReqData?.verbosity == OldZiaInsightVerbosityType.medium),
                showDivider = true, specification = OldZiaInsightVerbosityType.medium),
            MoreOptionItem(getString(R.string.Verbosity_high),leadingIcon =null, tailIcon =null,
                type = MoreOptionItemType.EndWithRadioButton, isChecked = mutableStateOf(ziaReqData?.verbosity == OldZiaInsightVerbosityType.high),
                showDivider = false, specification = OldZiaInsightVerbosityType.high))
    }

}

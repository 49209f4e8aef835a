/*
 * Shows a dialog where the user narrows a numeric range filter with a two-thumb slider and two
 * editable fields, then applies, resets or discards the change. onCreateView inflates the layout,
 * takes the working filter, its saved copy and the pre-applied filter from the presenter, then
 * calls setUpDialogViews, which binds the views, wires the listeners and calls loadDefaults. The
 * four BigDecimal properties hold the shared state: start and end are the range bounds shown as
 * labels, and currentStart and currentEnd are the selection shown in the edit fields. Each setter
 * pushes its value straight into its view, so the views must be bound before any of them is set.
 * Applying writes the selection back into the filter and asks the presenter to apply it.
 */
package com.zoho.dashboards.dashboardView.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AlertDiaolgActions
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.customViews.RangeSeekBar
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.filters.FilterPresenterProtocol
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.NumberParser

/**
 * With no presenter, onCreateView falls back to empty Filter objects, and the apply and reset
 * paths skip the applyFilter call.
 */
class SliderDialogHandler constructor(private val filterPresenterProtocol: FilterPresenterProtocol? = null): DialogFragment() {
    private lateinit var dialogView: View
    private lateinit var startBorder: View
    private lateinit var endBorder: View
    private lateinit var resetButton: TextView
    private lateinit var sliderDialogFooter: ConstraintLayout
    private lateinit var applyButton: TextView
    private lateinit var title: TextView
    private lateinit var closeButton: ImageView
    private lateinit var headerSeparartor: View
    private lateinit var currentMinValueEditText: EditText
    private lateinit var currentMaxValueEditText: EditText
    private lateinit var minValue: TextView
    private lateinit var maxValue: TextView
    private lateinit var sliderSection: ConstraintLayout
    /**
     * The working filter. onCreateView replaces it with the presenter's filter, and apply writes
     * currentStartRange and currentEndRange into it.
     */
    var filter = Filter()

    /**
     * The setter writes into the maxValue label, so setting it before setUpDialogViews throws
     * UninitializedPropertyAccessException on the lateinit view.
     */
    var end: BigDecimal? = null
        get() = field
        set(newFrom) {
            field = newFrom
            updateToSlider(newFrom)
        }

    // Current values are truncated to whole numbers.
    var currentEnd: BigDecimal? = null
        get() = field
        set(newTo) {
            // Rounding DOWN truncates toward zero, so 12.9 becomes 12.0 and -3.7 becomes -3.0. The
            // value is given scale 1.
            field = newTo?.setScale(0, RoundingMode.DOWN)?.setScale(1)
            updateCurrentToSlider(field)
        }

    /**
     * The setter writes into the minValue label and has the same ordering rule as end.
     */
    var start: BigDecimal? = null
        get() = field
        set(newFrom) {
            field = newFrom
            updateFromSlider(newFrom)
        }

    var currentStart: BigDecimal? = null
        get() = field
        set(newFrom) {
            // Truncated the same way as currentEnd, then shown in the minimum edit field.
            field = newFrom?.setScale(0, RoundingMode.DOWN)?.setScale(1)
            updateCurrentFromSlider(field)
        }

    /**
     * True while either edit field has focus. While it is true, apply, close and reset taps are
     * ignored.
     */
    private var editMode: Boolean = false
    private lateinit var slider: RangeSeekBar
    /**
     * Snapshot from the presenter. Reset copies it over filter, and it is compared with
     * preAppliedFilter to decide whether reset is shown.
     */
    private var copyFilter: Filter = Filter()
    private var preAppliedFilter: Filter? = null


    /**
     * Dismisses first, then asks the presenter to apply the filter identified by its title.
     */
    private fun dismissAndApplyFilter() {
        dismiss()
        filterPresenterProtocol?.applyFilter(filter.title)
    }

    /**
     * Copies the snapshot into filter and reloads the properties and slider from it before
     * closing. Then applyFilter is called with no title.
     */
    private fun resetAndApplyFilter() {
        copyFilter.copyTo(filter)
        loadDefaults()
        dismiss()
        filterPresenterProtocol?.applyFilter()
    }

    /**
     * Used as the action of the destructive Cancel button in the close confirmation, so the dialog
     * stays open.
     */
    private fun doNothing() {

    }

    /**
     * Null matches only null. Otherwise compareTo ignores scale, whereas equals would not.
     */
    private fun sameValue(a: BigDecimal?, b: BigDecimal?): Boolean =
            if (a == null || b == null) a == b else a.compareTo(b) == 0

    /**
     * Closes without applying. The flags are cleared so that no pending state is left on the
     * filter.
     */
    private fun resetFlagsAndDismiss() {
        filter.resetAllFlags()
        dismiss()
    }


    /**
     * The selection is compared with the filter's current range, or with its full range when no
     * current range is set. For example, with startRange 0, endRange 100, no current range and
     * thumbs at 0..100, the no-change dialog appears, and its callback still dismisses and
     * applies.
     */
    private fun applyButtonTapped() {
        if (editMode.not()) {
            var currentMinRange = filter.currentStartRange?: filter.startRange
            var currentMaxRange = filter.currentEndRange?: filter.endRange
            // Values are compared by magnitude, so 12.0 and 12 count as equal here.
            if (sameValue(currentMinRange, currentStart).and(sameValue(currentMaxRange, currentEnd))) {
                DialogUtils.showFilterNoChangeApplyDialog(dialogView.context) { dismissAndApplyFilter() }
            } else {
                // Written before dismissAndApplyFilter so the presenter reads the new bounds.
                filter.currentStartRange = currentStart
                filter.currentEndRange = currentEnd
                dismissAndApplyFilter()
            }
        }
    }

    /**
     * If the selection is unchanged, the dialog closes silently. Otherwise an alert offers OK,
     * which discards and closes, and a destructive Cancel, which stays open. The labels fall back
     * to literals when AppDelegate has no instance.
     */
    private fun cancelButtonTapped() {
        if (editMode.not()) {
            var currentMinRange = filter.currentStartRange?: filter.startRange
            var currentMaxRange = filter.currentEndRange?: filter.endRange
            if (sameValue(currentMinRange, currentStart).and(sameValue(currentMaxRange, currentEnd))) {
                resetFlagsAndDismiss()
            } else {
                val sliderCloseAction = AlertDiaolgActions()
                sliderCloseAction.title = AppDelegate.getInstance()?.getString(R.string.filterView_okButton_text)
                        ?: "OK"
                sliderCloseAction.action = { resetFlagsAndDismiss() }
                val cancelAction = AlertDiaolgActions()
                cancelAction.isDestructive = true
                cancelAction.title = AppDelegate.getInstance()?.getString(R.string.filterView_cancelButton_text)
                        ?: "Cancel"
                cancelAction.action = { doNothing() }

                // Without a live dialog, no alert is shown and nothing happens.
                dialog?.let {
                    DialogUtils.showAlertView(it.context, null, it.context.getString(R.string.filterView_closeConfirm_message),
                            true, arrayListOf(*arrayOf(sliderCloseAction,cancelAction)))
                }
            }
        }
    }

    /**
     * Reset runs only after the user confirms in the dialog.
     */
    private fun resetButtonTapped() {
        if (editMode.not()) {
            dialog?.let {
                DialogUtils.showFilterResetConfirmDialog(it.context) { resetAndApplyFilter() }
            }
        }
    }


    /**
     * Order matters here. The full range first sets both bounds and both selections, then any
     * current range overrides the selection. For example, startRange 0, endRange 100 and
     * currentStartRange 20 give start 0, currentStart 20 and currentEnd 100. A null range leaves
     * the earlier values unchanged.
     */
    private fun loadDefaults() {
        filter.startRange?.let {
            start = it
            currentStart = it
        }
        filter.endRange?.let {
            end = it
            currentEnd = it
        }
        filter.currentStartRange?.let { currentStart = it }
        filter.currentEndRange?.let { currentEnd = it }
        updateSlider()
    }

    private fun setUpDialogViews() {
        // Each findViewById is forced with !! and throws if the id is missing from the layout.
        // Every view must be bound before loadDefaults runs, because the property setters write
        // into them.
        title = dialogView.findViewById(R.id.sliderFilterTitle)!!
        closeButton = dialogView.findViewById(R.id.sliderCloseButton)!!
        closeButton.setImageResource(if (AppProperties.isNightMode) {R.drawable.close_white} else {R.drawable.close_black})
        headerSeparartor = dialogView.findViewById(R.id.sliderFilterHeaderSeparator)!!
        headerSeparartor.setBackgroundColor(AppProperties.filterHeaderSeparatorColor)
        resetButton = dialogView.findViewById(R.id.sliderFilterResetButton)!!
        sliderDialogFooter = dialogView.findViewById(R.id.sliderDialogFooter)!!
        applyButton = dialogView.findViewById(R.id.sliderFilterApplyButton)!!
        currentMinValueEditText = dialogView.findViewById(R.id.currentMinValue)!!
        currentMaxValueEditText = dialogView.findViewById(R.id.currentMaxValue)!!
        minValue = dialogView.findViewById(R.id.minValue)!!
        maxValue = dialogView.findViewById(R.id.maxValue)!!
        sliderSection = dialogView.findViewById(R.id.sliderSection)!!
        slider = dialogView.findViewById(R.id.slider)!!
        startBorder = dialogView.findViewById(R.id.startBorder)!!
        endBorder = dialogView.findViewById(R.id.endBorder)!!

        startBorder.setBackgroundColor(AppProperties.filterSliderBackgroundColor)
        endBorder.setBackgroundColor(AppProperties.filterSliderBackgroundColor)
        val sliderFooterTop =  dialogView.findViewById<View>(R.id.sliderFooterTop)!!
        val sliderFooterBottom =  dialogView.findViewById<View>(R.id.sliderFooterBottom)!!
        sliderFooterTop.setBackgroundColor(AppProperties.filterFooterSectionSeparatorColor)
        sliderFooterBottom.setBackgroundColor(AppProperties.filterFooterSectionSeparatorColor)
        sliderDialogFooter.setBackgroundColor(AppProperties.filterFooterSectionColor)
        // A drag sets the selection, which the setters truncate. If a field had focus, clearing it
        // runs its focus listener with hasFocus false, which ends edit mode and calls
        // updateSlider.
        slider.setOnRangeSeekBarChangeListener { bar, minValue, maxValue ->
            currentStart = minValue
            currentEnd = maxValue
            val imm = currentMinValueEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(currentMinValueEditText.windowToken, 0)
            currentMinValueEditText.clearFocus()
            currentMaxValueEditText.clearFocus()

        }

        title.text = filter.title

        loadDefaults()

        // On focus, the field shows currentStart through the edit formatter, or plain text, or 0.0
        // when it is null. On blur, the text is parsed and clamped. For example, with start 0 and
        // currentEnd 80, typing 95 gives 80 and typing -5 gives 0. Unparsable text leaves
        // currentStart unchanged.
        currentMinValueEditText.setOnFocusChangeListener { _, hasFocus ->
            editMode = hasFocus
            if (!hasFocus) {
                // Clamp the typed value between the range start and the current end.
                NumberParser.toBigDecimalOrNull(currentMinValueEditText.text.toString())?.let {
                    var value: BigDecimal? = it
                    // A missing bound is treated as zero for the comparison.
                    if (it > (currentEnd ?: BigDecimal(0.0.toString()))) {
                        value = currentEnd
                    } else if (it < (start ?: BigDecimal(0.0.toString()))) {
                        value = start
                    }
                    currentStart = value
                }
                updateSlider()
            } else {
                val text = currentStart?.let { filter.editNumberFormatter?.getNumberFormattedString(it) }
                        ?: (currentStart ?: 0.0).toString()
                currentMinValueEditText.setText(text, TextView.BufferType.EDITABLE)
            }
        }
        // Mirrors the minimum field. For example, with currentStart 20 and end 100, typing 150
        // gives 100 and typing 10 gives 20.
        currentMaxValueEditText.setOnFocusChangeListener { _, hasFocus ->
            editMode = hasFocus
            if (!hasFocus) {
                // Clamp the typed value between the current start and the range end.
                NumberParser.toBigDecimalOrNull(currentMaxValueEditText.text.toString())?.let {
                    var value: BigDecimal? = it
                    if (it < (currentStart ?: BigDecimal(0.0.toString()))) {
                        value = currentStart
                    } else if (it > (end ?: BigDecimal(0.0.toString()))) {
                        value = end
                    }
                    currentEnd = value
                }
                updateSlider()
            } else {
                val text = currentEnd?.let { filter.editNumberFormatter?.getNumberFormattedString(it) }
                        ?: (currentEnd ?: 0.0).toString()
                currentMaxValueEditText.setText(text, TextView.BufferType.EDITABLE)
            }
        }
        // The Done action hides the keyboard and clears focus, which triggers the commit on blur.
        // Returning true consumes the action, and any other action returns false so it is handled
        // normally.
        currentMinValueEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
                currentMinValueEditText.clearFocus()
                return@setOnEditorActionListener true
            }
            false
        }
        currentMaxValueEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
                currentMaxValueEditText.clearFocus()
                return@setOnEditorActionListener true
            }
            false
        }
        resetButton.setOnClickListener { resetButtonTapped() }
        closeButton.setOnClickListener { cancelButtonTapped() }
        applyButton.setOnClickListener { applyButtonTapped() }

        // Reset is shown only when a pre-applied filter exists and differs from the snapshot.
        // INVISIBLE keeps its layout space, and both footer separators follow the same visibility.
        resetButton.visibility = if (preAppliedFilter == null || preAppliedFilter?.isSame(copyFilter) == true) View.INVISIBLE else View.VISIBLE
        sliderFooterTop.visibility = resetButton.visibility
        sliderFooterBottom.visibility = resetButton.visibility
    }

    private fun updateCurrentFromSlider(input: BigDecimal?) {
        // A null input passes an empty string to the formatter. Without a formatter, the text is
        // the value's toString, or empty for null.
        currentMinValueEditText.setText(filter.numberFormatter?.getNumberFormattedString(input?:"") ?: (input?.toString()?:""), TextView.BufferType.EDITABLE)
    }

    private fun updateCurrentToSlider(input: BigDecimal?) {
        currentMaxValueEditText.setText(filter.numberFormatter?.getNumberFormattedString(input?:"") ?: (input?.toString()?:""), TextView.BufferType.EDITABLE)
    }

    private fun updateFromSlider(input: BigDecimal?) {
        minValue.text= filter.numberFormatter?.getNumberFormattedString(input?:"") ?: (input?.toString()?:"")
    }

    private fun updateToSlider(input: BigDecimal?) {

        maxValue.text = filter.numberFormatter?.getNumberFormattedString(input?:"") ?:(input?.toString()?:"")


    }

    private fun updateSlider() {
         // Missing bounds become 0 and missing selections fall back to their bounds. For example,
         // start null, end 50 and currentEnd null call update(0, 50, 0, 50).
         slider.update(start?: BigDecimal(0.0.toString()), end?: BigDecimal(0.0.toString()), currentStart?: start?: BigDecimal(0.0.toString()),
            currentEnd?: end?: BigDecimal(0.0.toString()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        dialogView = inflater.inflate(R.layout.filter_dialog_slider, container, false)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        // A fragment recreated from saved state closes itself, since the presenter passed to the
        // constructor is not restored. Its views are still built below.
        if (savedInstanceState != null) {
            dismiss()
        }

        // In landscape the dialog window goes fullscreen, and in portrait the flag is cleared.
        if (AppDelegate.isLandscape) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // These must be assigned before setUpDialogViews, which reads the title, ranges, snapshot
        // and pre-applied filter.
        filter = filterPresenterProtocol?.filter ?: Filter()
        copyFilter = filterPresenterProtocol?.copyFilter ?: Filter()
        preAppliedFilter = filterPresenterProtocol?.preAppliedfilter
        setUpDialogViews()

        return dialogView

    }
}

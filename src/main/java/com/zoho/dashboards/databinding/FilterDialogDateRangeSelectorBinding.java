/*
 * Holds typed references to the views of the filter_dialog_date_range_selector layout: a header, a
 * footer with apply and reset text buttons, "from" and "to" sections, a DatePicker, and hour,
 * minute and second NumberPickers. The three-argument inflate turns the layout into views and
 * passes the root to bind, and the one-argument inflate delegates to it. bind finds each child by
 * resource ID and builds a binding only when every lookup succeeds. Callers then use getRoot for
 * the top-level view and the public fields for individual widgets. The object keeps no state
 * beyond these final references, which are set once in the private constructor.
 */
package com.zoho.dashboards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.dashboards.R;

import unnamed.CoroutineUtil;
import androidx.viewbinding.ViewBindings;
import unnamed.RootProvider;

/**
 * Only bind can create instances, because the constructor is private, so every field of an
 * existing binding refers to a view that was found non-null in the bound tree.
 */
public final class FilterDialogDateRangeSelectorBinding implements RootProvider {
    /**
     * The view given to bind, returned by getRoot; bind stores this same object in dateRangeDialog
     * as well.
     */
    private final ConstraintLayout rootView;

    public final DatePicker datePicker;

    /**
     * Not found by ID lookup: bind casts the root itself into this field, so it is the same object
     * as rootView and as getRoot().
     */
    public final ConstraintLayout dateRangeDialog;

    public final ConstraintLayout dateRangeDialogBody;

    public final ConstraintLayout dateRangeDialogFooter;

    public final ConstraintLayout dateRangeDialogHeader;

    public final TextView dateRangeFilterApplyButton;

    public final ImageView dateRangeFilterCloseButton;

    public final View dateRangeFilterHeaderSeparator;

    public final View dateRangeFilterPickerSeparator;

    public final TextView dateRangeFilterResetButton;

    public final TextView dateRangeFilterTitle;

    public final View dateRangeFooterBottom;

    public final View dateRangeFooterTop;

    public final ScrollView dateRangeScrollView;

    public final TextView fromDate;

    public final ConstraintLayout fromDateContainer;

    public final ConstraintLayout fromSection;

    public final ConstraintLayout fromSectionHighlight;

    public final TextView fromTime;

    public final TextView fromTitle;

    /**
     * hourPicker, minutesPicker and secondsPicker are three separate NumberPicker widgets; this
     * class sets no bounds, formatter or value on them.
     */
    public final NumberPicker hourPicker;

    public final NumberPicker minutesPicker;

    public final ConstraintLayout pickerSection;

    public final TextView pickerSectionDate;

    public final TextView pickerSectionTime;

    public final ConstraintLayout scrollViewContainer;

    public final NumberPicker secondsPicker;

    public final ConstraintLayout sectionDivider;

    public final View timeDivider;

    /**
     * Typed as ConstraintLayout, so only ConstraintLayout and ViewGroup methods are reachable
     * through this field, not picker methods.
     */
    public final ConstraintLayout timePicker;

    public final TextView toDate;

    public final ConstraintLayout toDateContainer;

    public final ConstraintLayout toSection;

    public final ConstraintLayout toSectionHighlight;

    public final TextView toTime;

    public final TextView toTitle;

    /**
     * Implements RootProvider; when the binding comes from inflate, this is the freshly inflated
     * layout root.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root element's layout_* attributes
     * produce no LayoutParams until the caller adds the view to a container.
     */
    public static FilterDialogDateRangeSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Only bind calls this, after all lookups succeed; the argument order must match the field
     * order exactly, because many parameters share a type (ConstraintLayout, TextView, View) and a
     * swapped pair would still compile.
     */
    private FilterDialogDateRangeSelectorBinding(ConstraintLayout rootView, DatePicker datePicker,
            ConstraintLayout dateRangeDialog, ConstraintLayout dateRangeDialogBody,
            ConstraintLayout dateRangeDialogFooter, ConstraintLayout dateRangeDialogHeader,
            TextView dateRangeFilterApplyButton, ImageView dateRangeFilterCloseButton,
            View dateRangeFilterHeaderSeparator, View dateRangeFilterPickerSeparator,
            TextView dateRangeFilterResetButton, TextView dateRangeFilterTitle, View dateRangeFooterBottom,
            View dateRangeFooterTop, ScrollView dateRangeScrollView, TextView fromDate,
            ConstraintLayout fromDateContainer, ConstraintLayout fromSection,
            ConstraintLayout fromSectionHighlight, TextView fromTime, TextView fromTitle,
            NumberPicker hourPicker, NumberPicker minutesPicker, ConstraintLayout pickerSection,
            TextView pickerSectionDate, TextView pickerSectionTime, ConstraintLayout scrollViewContainer,
            NumberPicker secondsPicker, ConstraintLayout sectionDivider, View timeDivider,
            ConstraintLayout timePicker, TextView toDate, ConstraintLayout toDateContainer,
            ConstraintLayout toSection, ConstraintLayout toSectionHighlight, TextView toTime,
            TextView toTitle) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.dateRangeDialog = dateRangeDialog;
        this.dateRangeDialogBody = dateRangeDialogBody;
        this.dateRangeDialogFooter = dateRangeDialogFooter;
        this.dateRangeDialogHeader = dateRangeDialogHeader;
        this.dateRangeFilterApplyButton = dateRangeFilterApplyButton;
        this.dateRangeFilterCloseButton = dateRangeFilterCloseButton;
        this.dateRangeFilterHeaderSeparator = dateRangeFilterHeaderSeparator;
        this.dateRangeFilterPickerSeparator = dateRangeFilterPickerSeparator;
        this.dateRangeFilterResetButton = dateRangeFilterResetButton;
        this.dateRangeFilterTitle = dateRangeFilterTitle;
        this.dateRangeFooterBottom = dateRangeFooterBottom;
        this.dateRangeFooterTop = dateRangeFooterTop;
        this.dateRangeScrollView = dateRangeScrollView;
        this.fromDate = fromDate;
        this.fromDateContainer = fromDateContainer;
        this.fromSection = fromSection;
        this.fromSectionHighlight = fromSectionHighlight;
        this.fromTime = fromTime;
        this.fromTitle = fromTitle;
        this.hourPicker = hourPicker;
        this.minutesPicker = minutesPicker;
        this.pickerSection = pickerSection;
        this.pickerSectionDate = pickerSectionDate;
        this.pickerSectionTime = pickerSectionTime;
        this.scrollViewContainer = scrollViewContainer;
        this.secondsPicker = secondsPicker;
        this.sectionDivider = sectionDivider;
        this.timeDivider = timeDivider;
        this.timePicker = timePicker;
        this.toDate = toDate;
        this.toDateContainer = toDateContainer;
        this.toSection = toSection;
        this.toSectionHighlight = toSectionHighlight;
        this.toTime = toTime;
        this.toTitle = toTitle;
    }

    /**
     * Expects the root of this layout; the root must be a ConstraintLayout, or the casts for
     * dateRangeDialog and at construction throw ClassCastException. When a required child is
     * missing, this hands a message to CoroutineUtil.reportError and returns null.
     */
    public static FilterDialogDateRangeSelectorBinding bind(View rootView) {
        // Looks up every required child view; leaves the block at the first missing ID.
        int id;
        // A break leaves the labeled block and goes straight to the error report. The block's only
        // normal exit is its final return, so the report code runs only after a break.
        missingId: {
            id = R.id.datePicker;
            // findChildViewById searches the root's descendants. The cast assumes the layout
            // declares a DatePicker under this ID; a different widget type causes a
            // ClassCastException here rather than a null result.
            DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            // The root is used directly instead of a lookup, so no null check is needed; this cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout dateRangeDialog = (ConstraintLayout) rootView;

            id = R.id.dateRangeDialogBody;
            ConstraintLayout dateRangeDialogBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dateRangeDialogBody == null) {
                break missingId;
            }

            id = R.id.dateRangeDialogFooter;
            ConstraintLayout dateRangeDialogFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dateRangeDialogFooter == null) {
                break missingId;
            }

            id = R.id.dateRangeDialogHeader;
            ConstraintLayout dateRangeDialogHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dateRangeDialogHeader == null) {
                break missingId;
            }

            id = R.id.dateRangeFilterApplyButton;
            TextView dateRangeFilterApplyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateRangeFilterApplyButton == null) {
                break missingId;
            }

            id = R.id.dateRangeFilterCloseButton;
            ImageView dateRangeFilterCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dateRangeFilterCloseButton == null) {
                break missingId;
            }

            id = R.id.dateRangeFilterHeaderSeparator;
            // Separator and footer edge views are held as plain View, so their lookups need no
            // cast and accept any widget type.
            View dateRangeFilterHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeFilterHeaderSeparator == null) {
                break missingId;
            }

            id = R.id.dateRangeFilterPickerSeparator;
            View dateRangeFilterPickerSeparator = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeFilterPickerSeparator == null) {
                break missingId;
            }

            id = R.id.dateRangeFilterResetButton;
            TextView dateRangeFilterResetButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateRangeFilterResetButton == null) {
                break missingId;
            }

            id = R.id.dateRangeFilterTitle;
            TextView dateRangeFilterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateRangeFilterTitle == null) {
                break missingId;
            }

            id = R.id.dateRangeFooterBottom;
            View dateRangeFooterBottom = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeFooterBottom == null) {
                break missingId;
            }

            id = R.id.dateRangeFooterTop;
            View dateRangeFooterTop = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeFooterTop == null) {
                break missingId;
            }

            id = R.id.dateRangeScrollView;
            ScrollView dateRangeScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (dateRangeScrollView == null) {
                break missingId;
            }

            id = R.id.fromDate;
            TextView fromDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fromDate == null) {
                break missingId;
            }

            id = R.id.fromDateContainer;
            ConstraintLayout fromDateContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (fromDateContainer == null) {
                break missingId;
            }

            id = R.id.fromSection;
            ConstraintLayout fromSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (fromSection == null) {
                break missingId;
            }

            id = R.id.fromSectionHighlight;
            ConstraintLayout fromSectionHighlight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (fromSectionHighlight == null) {
                break missingId;
            }

            id = R.id.fromTime;
            TextView fromTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fromTime == null) {
                break missingId;
            }

            id = R.id.fromTitle;
            TextView fromTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fromTitle == null) {
                break missingId;
            }

            id = R.id.hourPicker;
            // The order of these lookups decides which name is reported. For example, if both
            // hourPicker and toTitle were absent, the break would happen here at hourPicker, and
            // only that name would reach the message.
            NumberPicker hourPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
            if (hourPicker == null) {
                break missingId;
            }

            id = R.id.minutesPicker;
            NumberPicker minutesPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
            if (minutesPicker == null) {
                break missingId;
            }

            id = R.id.pickerSection;
            ConstraintLayout pickerSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (pickerSection == null) {
                break missingId;
            }

            id = R.id.pickerSectionDate;
            TextView pickerSectionDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pickerSectionDate == null) {
                break missingId;
            }

            id = R.id.pickerSectionTime;
            TextView pickerSectionTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pickerSectionTime == null) {
                break missingId;
            }

            id = R.id.scrollViewContainer;
            ConstraintLayout scrollViewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (scrollViewContainer == null) {
                break missingId;
            }

            id = R.id.secondsPicker;
            NumberPicker secondsPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
            if (secondsPicker == null) {
                break missingId;
            }

            id = R.id.sectionDivider;
            ConstraintLayout sectionDivider = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider == null) {
                break missingId;
            }

            id = R.id.timeDivider;
            View timeDivider = ViewBindings.findChildViewById(rootView, id);
            if (timeDivider == null) {
                break missingId;
            }

            id = R.id.timePicker;
            ConstraintLayout timePicker = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }

            id = R.id.toDate;
            TextView toDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toDate == null) {
                break missingId;
            }

            id = R.id.toDateContainer;
            ConstraintLayout toDateContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (toDateContainer == null) {
                break missingId;
            }

            id = R.id.toSection;
            ConstraintLayout toSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (toSection == null) {
                break missingId;
            }

            id = R.id.toSectionHighlight;
            ConstraintLayout toSectionHighlight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (toSectionHighlight == null) {
                break missingId;
            }

            id = R.id.toTime;
            TextView toTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toTime == null) {
                break missingId;
            }

            id = R.id.toTitle;
            TextView toTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toTitle == null) {
                break missingId;
            }

            // Reached only when all 35 lookups returned non-null. The root object is passed twice,
            // first as rootView and again as dateRangeDialog, giving 37 constructor arguments in
            // total.
            return new FilterDialogDateRangeSelectorBinding((ConstraintLayout) rootView, datePicker,
                    dateRangeDialog, dateRangeDialogBody, dateRangeDialogFooter, dateRangeDialogHeader,
                    dateRangeFilterApplyButton, dateRangeFilterCloseButton, dateRangeFilterHeaderSeparator,
                    dateRangeFilterPickerSeparator, dateRangeFilterResetButton, dateRangeFilterTitle,
                    dateRangeFooterBottom, dateRangeFooterTop, dateRangeScrollView, fromDate,
                    fromDateContainer, fromSection, fromSectionHighlight, fromTime, fromTitle,
                    hourPicker, minutesPicker, pickerSection, pickerSectionDate, pickerSectionTime,
                    scrollViewContainer, secondsPicker, sectionDivider, timeDivider, timePicker,
                    toDate, toDateContainer, toSection, toSectionHighlight, toTime, toTitle);
        }
        // The local missingId reuses the block label's name, which is legal because Java keeps
        // labels and variables in separate namespaces. getResourceName turns the numeric ID into
        // its "package:type/entry" form, ending in id/hourPicker in the example above. It throws
        // Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, so the absent layout entry can be
        // identified; CoroutineUtil decides what is done with the report.
        CoroutineUtil.reportError("Missing required view with ID: ".concat(missingId));
        // Reached only if reportError returns normally. Callers of bind and of both inflate
        // overloads must then handle null, because inflate passes bind's result straight through.
        return null;
    }

    /**
     * Always inflates with attachToRoot false and adds the view afterward. Inflating with true
     * would make LayoutInflater return the parent rather than the new root, and bind needs the
     * root. parent is still passed so that the root element's layout_* attributes produce
     * LayoutParams suited to that parent.
     */
    public static FilterDialogDateRangeSelectorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_dialog_date_range_selector, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView; with
        // false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, but its lookups search only the inflated subtree, so
        // views elsewhere in parent with matching IDs are never picked up.
        return bind(root);
    }
}

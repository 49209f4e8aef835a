/*
 * A bottom sheet that lets the user pick an axis from a wheel and passes that axis's index to the
 * delegate. onCreateView reads the "axisTitle" argument, and onViewCreated shows those titles in a
 * NumberPicker. When Done is tapped, the picker position is mapped through the parallel
 * "axisIndices" argument list before swapAxis is called. onStart forces the sheet fully open, and
 * both buttons clear instance retention before dismissing.
 */
package com.zoho.dashboards.reportView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.databinding.FragmentAxisSwapPickerListDialogBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import unnamed.AppLog
import unnamed.BaseBottomSheetFragment
import unnamed.ListUtils
import unnamed.Logger2

class AxisSwapPicker (var delegate : AxisSwapPickerDelegate): BaseBottomSheetFragment() {
    private lateinit var binding: FragmentAxisSwapPickerListDialogBinding
    var axisTitles = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAxisSwapPickerListDialogBinding.inflate(layoutInflater, container, false);
        val view = binding.getRoot();
        retainInstance = true;// to survive orientation changes
        // This must run before onViewCreated, because the picker range and labels are built from
        // it. A missing argument gives an empty list.
        this.axisTitles = arguments?.getStringArrayList("axisTitle") ?: ArrayList<String>()
        return view
    }
    override fun onStart() {
        super.onStart()
        // BottomSheetBehavior is attached to the parent container, not to this view. Setting it to
        // expanded opens the sheet fully instead of leaving it half open.
        val behavior = BottomSheetBehavior.from(requireView().parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bottomsheet = binding.axisSwapContainer;
        val picker = binding.axisSwapPicker
        val done = binding.axisSwapDone
        val cancel = binding.axisSwapCancel
        bottomsheet.setBackgroundColor(AppProperties.axisSwapViewBackground);
        picker.setBackgroundColor(AppProperties.axisSwapViewBackground)
        picker.minValue = 0
        // The picker value is a position in axisTitles; for example, three titles give the range
        // 0..2.
        picker.maxValue = axisTitles.size - 1
        picker.displayedValues = axisTitles.toTypedArray()
        picker.wrapSelectorWheel = false
        // This blocks the picker's editable text field, so the value can change only by scrolling.
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        done.setOnClickListener { v ->
            val axisIndices = arguments?.getIntegerArrayList("axisIndices")
            // The position is used as an index into axisIndices, which runs parallel to the
            // titles. For example, position 1 with indices [4,7,9] gives 7. A missing list or an
            // out-of-range position gives null, which is logged instead of passed on.
            val axisIndex = axisIndices?.let { ListUtils.getOrNull(picker.value, it) }
            if (axisIndex != null) {
                delegate.swapAxis(axisIndex);
            }else{
                val logger = AppLog.logger
                logger.tag("AxisSwap")
                logger.log("Axis Index Out of Range")
            }
            // Retention is cleared before dismissing, so the closed sheet is not kept through
            // later configuration changes.
            retainInstance = false;
            dismiss();
        }
        cancel.setOnClickListener { v ->
            retainInstance = false;
            dismiss();
        }
        // Invoke the hidden NumberPicker method to scroll the wheel by one step
        try {
            // Each failure is only printed, so if the method cannot be found or called, the wheel
            // stays at its first position.
            val method: Method = picker.javaClass.getDeclaredMethod(
                "changeValueByOne",
                Boolean::class.javaPrimitiveType
            )
            method.isAccessible = true
            method.invoke(picker, true)
        }catch (e : NoSuchMethodException){
            e.printStackTrace()
        }catch (e:IllegalArgumentException){
            e.printStackTrace()
        }catch (e:IllegalAccessException){
            e.printStackTrace()
        }catch (e:InvocationTargetException){
            e.printStackTrace()
        }
    }
}

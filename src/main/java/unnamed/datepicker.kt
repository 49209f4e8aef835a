package unnamed

import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import java.util.Calendar

/**
 * The design kit's inline picker (the share sheet's expiry date): in [PickerMode.Date] a date picker, in
 * [PickerMode.Time] a time picker, both starting at [selected] (epoch millis; today when null). Each pick goes to
 * [onSelected] as epoch millis (a time on [selected]'s day, or today's); the picker stays shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun datepicker(
    modifier: Modifier = Modifier,
    mode: PickerMode,
    selected: Long?,
    onSelected: (Long) -> Unit,
) {
    when (mode) {
        PickerMode.Date -> {
            val state = rememberDatePickerState(initialSelectedDateMillis = selected)
            // Only a date other than the one passed in is reported.
            LaunchedEffect(state.selectedDateMillis) {
                state.selectedDateMillis?.takeIf { it != selected }?.let(onSelected)
            }
            DatePicker(state = state, modifier = modifier)
        }

        PickerMode.Time -> {
            val start = remember { Calendar.getInstance().apply { selected?.let { timeInMillis = it } } }
            val state = rememberTimePickerState(start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE))
            LaunchedEffect(state.hour, state.minute) {
                val picked = (start.clone() as Calendar).apply {
                    set(Calendar.HOUR_OF_DAY, state.hour)
                    set(Calendar.MINUTE, state.minute)
                }.timeInMillis
                // The starting time itself is not reported, as in the date picker.
                if (picked != start.timeInMillis) onSelected(picked)
            }
            TimePicker(state = state, modifier = modifier)
        }
    }
}

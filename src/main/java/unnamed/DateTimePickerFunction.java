/*
 * A Function1 that dispatches on kind to one of three FullDateTimePickerKt functions, passing
 * values captured at construction plus the invocation argument. The first constructor stores six
 * Integers and takes kind from the caller; the second fixes kind to 2 and stores six MutableStates
 * in the same first to sixth slots. Because those slots are typed Object and cast in invoke, their
 * contents must match kind, or invoke throws ClassCastException.
 */
package unnamed;

import com.zoho.dashboards.components.FullDateTimePickerKt;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class DateTimePickerFunction implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final MutableState state5;
    public final int kind;

    /**
     * Meant for kinds 0 and 1: the six Integers fill first to sixth in order, and invoke's
     * argument must then be an Integer; any other kind reaches the default branch, whose
     * MutableState casts would fail on these Integers.
     */
    public DateTimePickerFunction(Integer startHour, Integer startMinute, Integer endHour, Integer endMinute, Integer allDayStartMinute, Integer allDayEndMinute, MutableState state1, MutableState state2, MutableState state3, MutableState state4, MutableState state5, int kind) {
        super();
        this.kind = kind;
        this.first = startHour;
        this.second = startMinute;
        this.third = endHour;
        this.fourth = endMinute;
        this.fifth = allDayStartMinute;
        this.sixth = allDayEndMinute;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
    }

    public DateTimePickerFunction(MutableState state1, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState startDate, MutableState startTime, MutableState endDate, MutableState endTime, MutableState allDayStartTime, MutableState allDayEndTime) {
        super();
        this.kind = 2;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.first = startDate;
        this.second = startTime;
        this.third = endDate;
        this.fourth = endTime;
        this.fifth = allDayStartTime;
        this.sixth = allDayEndTime;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Kinds 0 and 1 pass the same arguments in the same order and differ only in the target
        // function; the default passes state1 to state5 first, then the six stored states, then
        // the String argument.
        switch(kind) {
            case 0:
                return FullDateTimePickerKt.isTimeSlicerPickerSelected((Integer)first, (Integer)second, (Integer)third, (Integer)fourth, (Integer)fifth, (Integer)sixth, this.state1, this.state2, this.state3, this.state4, this.state5, (Integer)value);
            case 1:
                return FullDateTimePickerKt.updateFullDateTimePicker((Integer)first, (Integer)second, (Integer)third, (Integer)fourth, (Integer)fifth, (Integer)sixth, this.state1, this.state2, this.state3, this.state4, this.state5, (Integer)value);
            default:
                return FullDateTimePickerKt.formatDateTimeLabel(this.state1, this.state2, this.state3, this.state4, this.state5, (MutableState)first, (MutableState)second, (MutableState)third, (MutableState)fourth, (MutableState)fifth, (MutableState)sixth, (String)value);
        }
    }
}

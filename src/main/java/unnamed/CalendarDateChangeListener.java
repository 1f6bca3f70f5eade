/*
 * Copies a date picked in a CalendarView into the dialog fragment's calendar and refreshes the
 * fragment's selected date. It then reports that date to the fragment's listener as a start or end
 * date and closes the dialog. The listener keeps the fragment and reads and writes its fields
 * directly.
 */
package unnamed;

import android.widget.CalendarView;

import com.velbefen.qr.biz.custom_views.CalendarDialogFragment;

public final class CalendarDateChangeListener implements CalendarView.OnDateChangeListener {
    public final CalendarDialogFragment fragment;

    public CalendarDateChangeListener(CalendarDialogFragment calendarDialogFragment) {
        this.fragment = calendarDialogFragment;
    }

    @Override // android.widget.CalendarView.OnDateChangeListener
    public final void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
        CalendarDialogFragment calendarDialogFragment = this.fragment;
        // CalendarView gives the month zero-based, so January is 0, and it is stored unchanged.
        // Year, month and day are all set before updateSelectedDate runs.
        calendarDialogFragment.calendar.set(1, year);
        calendarDialogFragment.calendar.set(2, month);
        calendarDialogFragment.calendar.set(5, dayOfMonth);
        calendarDialogFragment.updateSelectedDate();
        // If both flags are set, isStartDate wins. If neither is set, no callback fires, but the
        // dialog still closes.
        if (calendarDialogFragment.isStartDate) {
            CalendarDialogFragment.OnSelectedDateListener onSelectedDateListener = calendarDialogFragment.selectedDateListener;
            if (onSelectedDateListener != null) {
                onSelectedDateListener.onSelectedStartDate(CalendarDialogFragment.selectedDate);
            }
        } else if (calendarDialogFragment.isEndDate) {
            CalendarDialogFragment.OnSelectedDateListener onSelectedDateListener2 = calendarDialogFragment.selectedDateListener;
            if (onSelectedDateListener2 != null) {
                onSelectedDateListener2.onSelectedEndDate(CalendarDialogFragment.selectedDate);
            }
        }
        if (calendarDialogFragment.getDialog() != null) {
            calendarDialogFragment.getDialog().dismiss();
        }
    }
}

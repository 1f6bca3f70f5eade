/*
 * Shows a CalendarView in a bottom-anchored dialog and reports the picked day as a formatted
 * string. onCreateView reads the start/end flags and an initial date from the arguments and
 * positions the calendar on that date. It also limits choices to the range from the first day of
 * the previous month up to now. The positive button formats the calendar into the static
 * selectedDate, passes it to the start or end callback of the registered listener, and dismisses
 * the dialog.
 */
package com.velbefen.qr.biz.custom_views;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.ActionClickListener;
import unnamed.CalendarDateChangeListener;

import stringres.StringTable;

public class CalendarDialogFragment extends DialogFragment implements View.OnClickListener {

    // Filled in from the string table when the class is loaded
    public static final String SELECTED_START_DATE = null;
    public static final String SELECTED_END_DATE = null;
    public static final String IS_START_DATE = null;
    public static final String IS_END_DATE = null;
    /**
     * Static, so one value is shared by every instance and by getDATE and setDATE. Each positive
     * click overwrites it, and it outlives the dialog.
     */
    public static String selectedDate;
    public static String calendarDateTwo;
    public CalendarView calendarView;
    public Calendar calendar;
    public String todayDate;
    /**
     * Set from the arguments, or to todayDate when there are no arguments and the looked-up key is
     * null or empty. It is parsed only when a start or end flag is set.
     */
    public String initialDate;
    public Boolean isStartDate, isEndDate;
    public OnSelectedDateListener selectedDateListener;

    static {
        StringTable.load(CalendarDialogFragment.class, 197);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getCurrentDate() {
        String finalDate;
        Calendar c = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat(StringTable.get(12265), Locale.ENGLISH);
        finalDate = sdf.format(c.getTime());
        return finalDate;
    }

    public static String getDATE() {
        return selectedDate;
    }

    public static void setDATE(String DATE) {
        CalendarDialogFragment.selectedDate = DATE;
    }

    @SuppressLint("SimpleDateFormat")
    public final void updateSelectedDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringTable.get(12266), Locale.ENGLISH);
        selectedDate = sdf.format(calendar.getTime());
        // When the formatted value matches today's string ignoring case, it is swapped for the
        // getCurrentDate result, so only letter case can change.
        if(selectedDate.equalsIgnoreCase(getCurrentDate())){
            selectedDate = getCurrentDate();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the positive button is handled here; the dismiss area has its own listener set in
        // onCreateView.
        if (view.getId() == R.id.positive_button) {
            updateSelectedDate();
            // Start is checked first, so with both flags true only onSelectedStartDate fires, and
            // with neither no callback runs but the dialog still closes. isStartDate is unboxed
            // here, so onCreateView must have run.
            if (isStartDate) {
                if (null != selectedDateListener) {
                    selectedDateListener.onSelectedStartDate(selectedDate);
                }
            } else if (isEndDate) {
                if (null != selectedDateListener) {
                    selectedDateListener.onSelectedEndDate(selectedDate);
                }
            }
            if (null != getDialog()) {
                getDialog().dismiss();
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.pbqr_calendar_layout, container, false);

        // Ignore touches while the view is obscured by another window
        BaseActivity.toFilterTouchesWhenObscured(v);

        LinearLayout dismissLayout = v.findViewById(R.id.dismiss_layout);

        dismissLayout.setOnClickListener(new ActionClickListener(this));

        String pattern = StringTable.get(12267);
        // Uses the default locale, unlike the two English-locale formatters, and is used both to
        // format todayDate and to parse initialDate.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        long todayDateTime = System.currentTimeMillis();
        todayDate = simpleDateFormat.format(todayDateTime);

        String selectedDateKey = StringTable.get(12268);
        if (getArguments() != null) {
            initialDate = getArguments().getString(selectedDateKey);
            getArguments().getString(selectedDateKey);
            // Missing keys default to false, so a dialog opened without flags keeps the calendar
            // at today.
            isStartDate = getArguments().getBoolean(StringTable.get(12269), false);
            isEndDate = getArguments().getBoolean(StringTable.get(12270), false);
        } else {
            isStartDate = false;
            isEndDate = false;
            if (StringUtils.isNullOrEmpty(selectedDateKey)) {
                initialDate = todayDate;
            }
            StringUtils.isNullOrEmpty(selectedDateKey);
        }

        calendar = Calendar.getInstance();

        if (isStartDate) {
            try {
                // On ParseException the stack trace is printed and calendar keeps the current
                // time.
                Date oldDate = simpleDateFormat.parse(initialDate);
                if (null != oldDate) {
                    calendar.setTime(oldDate);
                }
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        if (isEndDate) {
            try {
                Date oldDate = simpleDateFormat.parse(initialDate);
                if (null != oldDate) {
                    calendar.setTime(oldDate);
                }
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        calendarView = v.findViewById(R.id.calendarView);
        calendarView.setDate(calendar.getTimeInMillis());
        calendarView.setFirstDayOfWeek(Calendar.SUNDAY);

        // Earliest selectable date is the first day of the previous month
        Calendar minDateCalendar = Calendar.getInstance();
        // The month is subtracted before the day is set. On day 31 of a month, add clamps to the
        // previous month's last day, and set then moves to its day 1, keeping the current time of
        // day.
        minDateCalendar.add(Calendar.MONTH, -1);
        minDateCalendar.set(Calendar.DATE, 1);
        long beginDate = minDateCalendar.getTimeInMillis();
        calendarView.setMinDate(beginDate);
        // The latest selectable moment is now, so future days cannot be picked.
        calendarView.setMaxDate(System.currentTimeMillis());

        calendarView.setOnDateChangeListener(new CalendarDateChangeListener(this));

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window sizing runs in onStart, once the dialog exists; without a dialog or window it
        // returns early and the default size stays.
        if (null == getDialog()) return;
        if (null == getDialog().getWindow()) return;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // A null background removes the window's own background so only the inflated layout is
        // drawn.
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    /**
     * Replaces any earlier listener; with null, the positive button only dismisses.
     */
    public void setOnSelectedDate(OnSelectedDateListener listener) {
        this.selectedDateListener = listener;
    }

    public interface OnSelectedDateListener {
        void onSelectedStartDate(String selectedDate);
        void onSelectedEndDate(String selectedDate);
    }

}

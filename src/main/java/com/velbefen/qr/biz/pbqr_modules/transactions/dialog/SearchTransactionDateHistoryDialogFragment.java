/*
 * Shows a full-screen, bottom-anchored dialog where the user picks a start and an end date and
 * submits the pair. Both text views open at CalendarDialogFragment's current date. Taps on the two
 * date containers go to DateSearchClickListener with modes 1 and 2, and showDatePicker opens a
 * CalendarDialogFragment as a child fragment. Its callbacks write the chosen date into a text
 * view, then parse both views with a table pattern, so the end date never stays before the start
 * date when both parse. The positive button dismisses the dialog and hands both texts to
 * OnSubmitDateSearchListener.
 */
package com.velbefen.qr.biz.pbqr_modules.transactions.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.custom_views.CalendarDialogFragment;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DateSearchClickListener;

import protection.StringTable;

public class SearchTransactionDateHistoryDialogFragment extends DialogFragment {

    public OnSubmitDateSearchListener onSubmitDateSearchListener;
    public AppCompatTextView startDateTextView;
    public AppCompatTextView endDateTextView;

    public SearchTransactionDateHistoryDialogFragment() {
    }

    /**
     * The context argument is ignored; this behaves like the no-argument constructor.
     */
    public SearchTransactionDateHistoryDialogFragment(Context context){
    }

    /**
     * The bundle becomes the picker's arguments. The callbacks write into this dialog's text
     * views, so onCreateView must have run before a date arrives.
     */
    public final void showDatePicker(Bundle bundle) {

        DialogFragment newFragment = new CalendarDialogFragment();
        newFragment.setArguments(bundle);

        ((CalendarDialogFragment) newFragment).setOnSelectedDate(new CalendarDialogFragment.
                OnSelectedDateListener() {

            @Override
            public void onSelectedStartDate(String startDate) {

                LogUtil.d(
                        StringTable.get(1613),
                        StringTable.get(1612) + startDate
                );

                // A null or empty date changes neither view.
                if (!StringUtils.isNullOrEmpty(startDate)) {

                    startDateTextView.setText(startDate);
                    startDate.replaceAll(StringTable.get(1615), StringTable.get(1616));

                    // before starts true, so when either text fails to parse, the stack trace is
                    // printed and the end date is left as it is.
                    boolean before = true;

                    try {

                        // Both dates are parsed from the views' text, not from the argument, with
                        // a new SimpleDateFormat built for each parse.
                        Date date1 = new SimpleDateFormat(StringTable.get(1614)).parse(startDateTextView.getText().toString());
                        Date date2 = new SimpleDateFormat(StringTable.get(1614)).parse(endDateTextView.getText().toString());
                        before = (date1.compareTo(date2) < 0);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (!before) {
                        endDateTextView.setText(startDate);
                    }
                }
            }

            @Override
            public void onSelectedEndDate(String endDate) {

                LogUtil.d(
                        StringTable.get(1608),
                        StringTable.get(1607) + endDate
                );

                if (!StringUtils.isNullOrEmpty(endDate)) {
                    endDateTextView.setText(endDate);
                    endDate.replaceAll(StringTable.get(1610), StringTable.get(1611));
                    boolean before = true;

                    try {
                        Date date1 = new SimpleDateFormat(StringTable.get(1609)).parse(startDateTextView.getText().toString());
                        Date date2 = new SimpleDateFormat(StringTable.get(1609)).parse(endDateTextView.getText().toString());
                        before = (date1.compareTo(date2) < 0);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (!before) {
                        endDateTextView.setText(startDateTextView.getText().toString());
                    }

                }
            }

        });

        // Shown through the child fragment manager, so the picker belongs to this dialog and is
        // removed with it.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        newFragment.setArguments(bundle);
        newFragment.show(transaction, StringTable.get(12759));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pbqr_search_date_dialog, container, false);
        BaseActivity.toFilterTouchesWhenObscured(view);

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().setCancelable(true);
        }

        LinearLayout dismissLayout = view.findViewById(R.id.dismiss_layout);
        // Modes are 0 for the dismiss area, and 1 and 2 for the start and end date containers.
        dismissLayout.setOnClickListener(new DateSearchClickListener(this, 0));
        startDateTextView = view.findViewById(R.id.date_one_textivew);
        endDateTextView = view.findViewById(R.id.date_two_textview);
        // Both fields start at the current date, so a submit with no picks sends the same date
        // twice.
        startDateTextView.setText(CalendarDialogFragment.getCurrentDate());
        endDateTextView.setText(CalendarDialogFragment.getCurrentDate());
        LinearLayout dateOneContainer = view.findViewById(R.id.container_date_one);
        dateOneContainer.setOnClickListener(new DateSearchClickListener(this, 1));
        LinearLayout dateTwoContainer = view.findViewById(R.id.container_date_two);
        dateTwoContainer.setOnClickListener(new DateSearchClickListener(this, 2));

        AppCompatButton positiveButton = view.findViewById(R.id.positive_button);
        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Dismiss comes first, then the listener receives the two view texts. Without a
                // dialog the button does nothing, and with no listener it only closes.
                if (getDialog() != null) {
                    getDialog().dismiss();
                    if (onSubmitDateSearchListener != null)
                        onSubmitDateSearchListener.onSubmitDate(startDateTextView.
                                        getText().toString(),
                                endDateTextView.getText().toString());
                }
            }

        });

        return view;
    }

    @Override
    public void onStart() {

        super.onStart();
        if (getDialog() == null)
            return;
        if (getDialog().getWindow() == null)
            return;
        // Resizes the window for the soft keyboard, unlike the reference-number dialog, which
        // pans.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    /**
     * Sets a listener on this dialog
     *
     * @param listener on this dialog
     */
    public void setOnSubmitDateSearchListener(OnSubmitDateSearchListener listener) {
        this.onSubmitDateSearchListener = listener;
    }

    /**
     * Listener for transactions history
     */
    public interface OnSubmitDateSearchListener {
        void onSubmitDate(String startDate, String endDate);
    }
}

/*
 * Orders History entries by their formatted date and time, parsed with a pattern taken from the
 * string table. It compares the second argument's date against the first, so a later date sorts
 * before an earlier one. For example, if history1 is on the 1st and history2 on the 2nd, the
 * result is positive and history2 comes first.
 */
package unnamed;

import com.velbefen.qr.biz.api.response.transaction_history.History;
import com.velbefen.qr.biz.pbqr_modules.transactions.transaction_history.FragmentTransactionHistory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

import stringres.StringTable;

public class HistoryDateComparator implements Comparator{
    public final DateFormat dateFormat;

    public HistoryDateComparator(FragmentTransactionHistory fragmentTransactionHistory) {
        this.dateFormat = new SimpleDateFormat(StringTable.get(4054));
    }

    @Override
    public int compare(final Object o1, final Object o2) {
        final History history1 = (History) o1;
        final History history2 = (History) o2;
        try {
            // Newest entries first
            Date secondDate = dateFormat.parse(history2.getFormattedDateTime());
            Objects.requireNonNull(secondDate);
            return secondDate.compareTo(dateFormat.parse(history1.getFormattedDateTime()));
        } catch (ParseException e) {
            // Comparator cannot throw checked exceptions, so an unparsable date aborts the sort as
            // an IllegalArgumentException that wraps the ParseException.
            throw new IllegalArgumentException(e);
        }
    }
}

/*
 * Drives the mailbox list of MailboxFragment with no server. open() attaches the fragment to a
 * created DashboardActivity, then wires the binding, view model, shared adapter, end-of-list
 * listener, swipe controller, list observer and tab listeners in that order. reply() parses a
 * success JSON into GetMailboxResponse and hands it to a GetMailListener, and the resulting list
 * change reaches MailboxListObserver at once. shown() lays out the current tab's list so that
 * titles() and row() can read each view holder, date headers included. The @After uses host, so
 * every test calls open first.
 */
package com.velbefen.qr.biz.mailbox;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.response.mailbox.GetMailboxResponse;
import com.velbefen.qr.biz.api.response.mailbox.Messages;
import com.velbefen.qr.biz.databinding.FragmentMailboxBindingImpl;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_modules.mailbox.MailboxDeleteSwipeController;
import com.velbefen.qr.biz.pbqr_modules.mailbox.MailboxDialog;
import com.velbefen.qr.biz.pbqr_modules.mailbox.MailboxFragment;
import com.velbefen.qr.biz.pbqr_modules.mailbox.MailboxListAdapter;
import com.velbefen.qr.biz.pbqr_modules.mailbox.MailboxViewModel;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stringres.StringTable;
import unnamed.MailboxClickListener;
import unnamed.MailboxEndOfListListener;
import unnamed.MailboxListObserver;

import static com.velbefen.qr.biz.transactions.TransactionHost.recreated;
import static org.junit.Assert.assertEquals;

/**
 * The mailbox inside its host DashboardActivity. MailboxFragment.onCreateView stops at the header
 * (ViewsLayoutUtil gets its LayoutInflater by a hidden service name), and its binding cannot come from
 * DataBindingUtil (the mapper compares the root tag with a hidden string), so open() takes its next
 * steps as onCreateView takes them, the binding built from the inflated layout. Replies are handed to
 * the view model's own listeners; LiveData posts run at once, so no queued request's error is run.
 */
@RunWith(RobolectricTestRunner.class)
public class MailboxTest {
    private DashboardActivity host;
    private MailboxFragment fragment;
    private MailboxDeleteSwipeController swipe;
    /**
     * Kept so that a test can call onScrollStateChanged directly instead of scrolling.
     */
    private MailboxEndOfListListener endOfList;

    @Before
    public void instantLiveData() {
        // Runs disk and main-thread work inline and reports every thread as main, so setValue and
        // postValue reach observers before reply() returns.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            public void executeOnDiskIO(Runnable r) { r.run(); }
            public void postToMainThread(Runnable r) { r.run(); }
            public boolean isMainThread() { return true; }
        });
        // The string table fills this in the app; the stand-in leaves it null.
        MailboxListAdapter.MESSAGE_HEADER = "header";
        GlobalSingleton.getInstance().setAlive(true);
    }

    @After
    public void reset() {
        // Restores the default executor so the inline delegate does not carry into other test
        // classes.
        ArchTaskExecutor.getInstance().setDelegate(null);
        // No queued request's error (it cannot reach a server) is delivered into a later test.
        ApiManager.getInstance(host).getRequestQueue().cancelAll(request -> true);
    }

    private MailboxFragment open(boolean messagesTab, String messageId) {
        host = Robolectric.buildActivity(DashboardActivity.class).create().get();
        MailboxFragment f = fragment = new MailboxFragment();
        // commitNow attaches the fragment before ViewModelProvider(f) is used. The provider cannot
        // reach the view model store of a detached fragment.
        host.getSupportFragmentManager().beginTransaction().add(f, null).commitNow();
        f.binding = new FragmentMailboxBindingImpl(null, LayoutInflater.from(host).inflate(R.layout.fragment_mailbox, null));
        f.viewModel = new ViewModelProvider(f).get(MailboxViewModel.class);
        f.viewModel.setListener(f);
        // The assignment inside the call keeps the fragment's tab flag and the view model's
        // mailbox type equal from the start.
        f.viewModel.changeMailboxType(f.isMessagesTab = messagesTab);
        // messageId names a message to open once it is listed;
        // messageNamedByANotificationOpensItself passes "2".
        f.adapter = new MailboxListAdapter(host, f, messageId);
        // Both lists share the one adapter, and which mailbox it shows follows the tab.
        for (RecyclerView list : Arrays.asList(f.binding.messagesRecyclerView, f.binding.announcesRecyclerView)) {
            list.setLayoutManager(new LinearLayoutManager(host));
            list.setAdapter(f.adapter);
        }
        f.binding.messagesRecyclerView.addOnScrollListener(endOfList = new MailboxEndOfListListener(f));
        // Only the messages list gets swipe-to-delete.
        swipe = new MailboxDeleteSwipeController(f, host, f.binding.messagesRecyclerView);
        // observeForever needs no lifecycle owner, so the observer fires even though the fragment
        // never reaches a started view.
        f.viewModel.getMessagesList().observeForever(new MailboxListObserver(f));
        // Tab 1 holds messages and tab 2 holds announcements, as the tab tests below show.
        f.binding.tab2.setOnClickListener(new MailboxClickListener(f, 2));
        f.binding.tab1.setOnClickListener(new MailboxClickListener(f, 1));
        return f;
    }

    private static Messages mail(String id, String date) {
        Messages m = new Messages();
        m.setMsgId(id);
        m.setSubject("Subject " + id);
        m.setBody("Body " + id);
        m.setMsg_date(date);
        // Every mail starts with the flag under which its row shows the icon. Opening the mail
        // switches the flag and hides the icon.
        m.setFlag(StringTable.get(5274));
        return m;
    }

    /** A successful reply as the server sends it. */
    private void reply(Messages... page) {
        // A listener made here serves whichever mailbox is current at this moment;
        // aReplyThatArrivesAfterATabSwitch relies on that.
        reply(fragment.viewModel.new GetMailListener(host), page);
    }

    private void reply(MailboxViewModel.GetMailListener request, Messages... page) {
        Gson gson = new Gson();
        // The page goes through Gson both ways, as server JSON would, and an empty page becomes
        // [].
        request.onResponse(gson.fromJson("{\"Status\":" + gson.toJson(StringTable.get(1707))
                + ",\"Response\":{\"messagesList\":" + gson.toJson(page) + "}}", GetMailboxResponse.class));
    }

    private RecyclerView shown() {
        RecyclerView list = fragment.isMessagesTab ? fragment.binding.messagesRecyclerView : fragment.binding.announcesRecyclerView;
        // Without measure and layout, the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null. The height cap leaves room for the few
        // rows these tests list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private View row(int position) {
        // Lays the list out again on every call, so the rows reflect data changed since the last
        // call.
        return shown().findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // The item count includes date headers: three mails over two dates make five items.
        for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
            titles.add(((TextView) row(i).findViewById(R.id.msg_title_textView)).getText().toString());
        }
        return titles;
    }

    private MailboxDialog dialog() {
        // The dialog is shown by a fragment transaction, which must run before the dialog appears
        // among the fragments.
        host.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof MailboxDialog) return (MailboxDialog) f;
        }
        return null;
    }

    @Test
    public void listsMessagesUnderDateHeadersAndPagesAtTheEnd() {
        open(true, StringTable.get(8068));
        reply(mail("1", "01/03/2026"), mail("2", "01/03/2026"), mail("3", "02/03/2026"));
        assertEquals(Arrays.asList("01/03/2026", "Subject 1", "Subject 2", "02/03/2026", "Subject 3"), titles());

        // An idle scroll state on the laid-out list asks for the next page, which moves inboxPage
        // to 2.
        endOfList.onScrollStateChanged(shown(), RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, fragment.viewModel.inboxPage);
        // Mail 4 shares the last listed date, so no header goes before it. Mail 5 starts a new
        // date and gets a header.
        reply(mail("4", "02/03/2026"), mail("5", "03/03/2026"));
        assertEquals(Arrays.asList("01/03/2026", "Subject 1", "Subject 2", "02/03/2026", "Subject 3",
                "Subject 4", "03/03/2026", "Subject 5"), titles());
        assertEquals(View.GONE, fragment.binding.noMailText.getVisibility());
    }

    @Test
    public void tapOpensTheMessageAndMarksItRead() {
        open(true, StringTable.get(8068));
        reply(mail("1", "01/03/2026"), mail("2", "01/03/2026"));
        // Position 2 is Subject 2, because position 0 is its date header.
        View row = row(2);
        assertEquals(View.VISIBLE, row.findViewById(R.id.icon).getVisibility());

        row.performClick();
        assertEquals("Subject 2", dialog().message.getSubject());
        // The dialog still holds its message after being recreated.
        assertEquals("Subject 2", recreated(host, dialog(), StringTable.get(8075)).message.getSubject());
        // inboxMessages holds the headers too, so its index 2 is the same mail as row 2.
        assertEquals(StringTable.get(2393), fragment.viewModel.inboxMessages.get(2).getFlag());
        assertEquals(View.INVISIBLE, row(2).findViewById(R.id.icon).getVisibility());
    }

    @Test
    public void swipeShowsTheDeleteButtonWhoseTapDeletesTheMessage() {
        open(true, StringTable.get(8068));
        reply(mail("1", "01/03/2026"), mail("2", "01/03/2026"), mail("3", "02/03/2026"));
        RecyclerView list = shown();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        // Row 1 is Subject 1. Swiping it and drawing at the full-width offset of -1080 shows its
        // delete button, and a down and up at x 1000 just below the row's top edge taps that
        // button.
        swipe.onSwiped(row, ItemTouchHelper.LEFT);
        swipe.onChildDraw(new Canvas(Bitmap.createBitmap(1080, 4000, Bitmap.Config.ARGB_8888)), list, row,
                -1080, 0, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1000, row.itemView.getTop() + 1, 0));
        }

        // Subject 1 is gone, but its header stays because Subject 2 shares its date.
        assertEquals(Arrays.asList("01/03/2026", "Subject 2", "02/03/2026", "Subject 3"), titles());
        assertEquals(4, fragment.viewModel.inboxMessages.size());
        assertEquals("2", fragment.viewModel.inboxMessages.get(1).getMsgId());
    }

    @Test
    public void deletingTheLastMessageOfADateTakesItsHeaderToo() {
        open(true, StringTable.get(8068));
        reply(mail("1", "01/03/2026"), mail("2", "02/03/2026"));
        // deleteItem removes row 1 from the adapter and passes the removed item to deleteMail.
        fragment.viewModel.deleteMail(host, 1, fragment.adapter.deleteItem(1));

        // Mail 1 was the only mail on its date, so its header goes with it: four items drop to
        // two, and inboxLastIndex falls to 1.
        assertEquals(Arrays.asList("02/03/2026", "Subject 2"), titles());
        assertEquals(2, fragment.viewModel.inboxMessages.size());
        assertEquals(1, fragment.viewModel.inboxLastIndex);
        reply(mail("3", "02/03/2026"));
        // The next page's mail shares the last remaining date, so it joins the list without a
        // header.
        assertEquals(Arrays.asList("02/03/2026", "Subject 2", "Subject 3"), titles());
    }

    @Test
    public void messageNamedByANotificationOpensItself() {
        open(true, "2");
        reply(mail("1", "01/03/2026"), mail("2", "01/03/2026"));
        // The list is laid out before the dialog is looked up.
        shown();
        assertEquals("2", dialog().message.getMsgId());
        // The mail opened by its id is marked read, just like a tapped one.
        assertEquals(StringTable.get(2393), fragment.viewModel.inboxMessages.get(2).getFlag());
    }

    @Test
    public void emptyMailboxShowsTheNoMailTextAndAnEmptyLaterPageChangesNothing() {
        open(true, StringTable.get(8068));
        // An empty first page shows the no-mail text and hides the list.
        reply();
        assertEquals(View.VISIBLE, fragment.binding.noMailText.getVisibility());
        assertEquals(View.GONE, fragment.binding.messagesRecyclerView.getVisibility());

        reply(mail("1", "01/03/2026"));
        // An empty later page leaves the listed mail and the page counter at 2 unchanged.
        reply();
        assertEquals(View.GONE, fragment.binding.noMailText.getVisibility());
        assertEquals(Arrays.asList("01/03/2026", "Subject 1"), titles());
        assertEquals(2, fragment.viewModel.inboxPage);
    }

    @Test
    public void aReplyThatArrivesAfterATabSwitchGoesToTheMailboxThatAskedForIt() {
        open(true, StringTable.get(8068));
        // Made while the messages tab is current; the switch to tab 2 happens before either reply.
        MailboxViewModel.GetMailListener messagesRequest = fragment.viewModel.new GetMailListener(host);
        fragment.binding.tab2.performClick();
        reply(mail("9", "05/03/2026"));
        // The late messages reply is kept for the messages tab and leaves the shown announcements
        // unchanged.
        reply(messagesRequest, mail("1", "01/03/2026"));
        assertEquals(Arrays.asList("05/03/2026", "Subject 9"), titles());

        fragment.binding.tab1.performClick();
        // Back on tab 1, the earlier reply shows without another one.
        assertEquals(Arrays.asList("01/03/2026", "Subject 1"), titles());
    }

    @Test
    public void messagesTabFetchesOnItsFirstVisitFromTheAnnouncementsTab() {
        open(false, StringTable.get(8068));
        reply(mail("9", "05/03/2026"));
        fragment.binding.tab1.performClick();
        // The first visit to tab 1 hides the no-mail text before its reply arrives.
        assertEquals(View.GONE, fragment.binding.noMailText.getVisibility());
        reply(mail("1", "01/03/2026"));
        assertEquals(View.VISIBLE, fragment.binding.messagesRecyclerView.getVisibility());
        assertEquals(Arrays.asList("01/03/2026", "Subject 1"), titles());

        fragment.binding.tab2.performClick();
        assertEquals(View.VISIBLE, fragment.binding.announcesRecyclerView.getVisibility());
        // Tab 2 still shows the earlier announcements, with no new reply.
        assertEquals(Arrays.asList("05/03/2026", "Subject 9"), titles());
    }
}

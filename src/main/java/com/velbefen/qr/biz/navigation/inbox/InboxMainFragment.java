/*
 * Shows the user's inbox as a paged list that grows as the user scrolls to the bottom. Opening a
 * message shows it in a dialog and sends a read-state update to the server, and swiping a row
 * deletes it. Each server call has two forms: a secure request sent directly, or, when
 * GlobalSingleton reports quick login, an Ignition step with the CSRF token followed by an open
 * request chosen by a numeric id in igniteThenRetry. Paging state lives in page and
 * displayedMessages, which only GetMailboxListener advances and appends to. The update and delete
 * listeners change single rows by the adapter position captured when the request was built. Four
 * footer labels open web pages after a confirmation dialog and flag a header rebuild and reload
 * for the next onResume.
 */
package com.velbefen.qr.biz.navigation.inbox;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringTable;

import com.android.volley.VolleyError;
import com.velbefen.qr.biz.api.ApiErrorHandler;
import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.CustomVolleyError;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.mailbox.DeleteMailboxResponse;
import com.velbefen.qr.biz.api.response.mailbox.GetMailboxResponse;
import com.velbefen.qr.biz.api.response.mailbox.Messages;
import com.velbefen.qr.biz.api.response.mailbox.UpdateMailboxResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.navigation.MainDrawerActivity;
import com.velbefen.qr.biz.navigation.inbox.adapter.MailboxAdapter;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.security.Ignition;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InboxMainFragment extends BaseFragment implements MailboxAdapter.OnItemClickListener, MailboxAdapter.SelectedMsgIdListener, View.OnClickListener {

    public static final String MESSAGE_ID = null;
    public static final float ALPHA_FULL = 0.0f;

    public NestedScrollView scrollView;
    public RecyclerView recyclerView;
    public MailboxAdapter adapter;
    /**
     * 1-based number of the next page to request. It is reset to 1 whenever the view is created,
     * and only GetMailboxListener increments it, after a non-empty page for the expected number
     * arrives.
     */
    public int page = 1;
    /**
     * Holds only the most recent response's list; each response replaces it rather than adding to
     * it.
     */
    public List<Messages> fetchedMessages;
    /**
     * Every row shown so far, in page order; the adapter is created over this list and
     * GetMailboxListener appends to it.
     */
    public List<Messages> displayedMessages;
    /**
     * Read by both update paths when their request is built, so on quick login it must still hold
     * the clicked id when ignition finishes.
     */
    public String selectedMsgId;
    /**
     * The dialog currently referenced; each button handler dismisses through this field, so
     * opening another dialog replaces what those handlers close.
     */
    public Dialog dialog;
    /**
     * Set by any footer tap so the next onResume rebuilds the header and loads again; cleared
     * after that reload.
     */
    public boolean refreshOnResume = false;
    /**
     * Created in onCreateView but attached to the list only by GetMailboxListener on the first
     * successful load.
     */
    public SwipeController swipeController = null;

    static {
        // Registers this class with StringTable before any lookup; the JSON keys, values and log
        // tags below are all fetched from it by number.
        StringTable.init(InboxMainFragment.class, 63);
    }

    /**
     * Builds the header inside the activity's rootLayout, with a drawer button on the left and
     * logout on the right. The host is cast to BaseActivity here and to MainDrawerActivity on a
     * drawer tap, so it must be both.
     */
    public final void setupHeader() {
        ((BaseActivity) getAppCompatActivity()).addHeader((ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), R.drawable.side_menu_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainDrawerActivity) getAppCompatActivity()).openDrawer();
            }
        }, getString(R.string.nav_menu_inbox), 0, null, R.drawable.logout_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getAppCompatActivity()).logout();
            }
        }, getString(R.string.button_logout));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupHeader(); // Init header layout
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mailbox_main_layout, container, false);
        //| Init Lists
        fetchedMessages = new ArrayList<>();
        displayedMessages = new ArrayList<>();
        fetchedMessages.clear();
        displayedMessages.clear();
        page = 1;
        //| Block Tapjacking
        BaseActivity.toFilterTouchesWhenObscured(rootView);
        //| Init RecyclerView
        recyclerView = rootView.findViewById(R.id.messages_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAppCompatActivity()));
        // The adapter is handed displayedMessages, the same list GetMailboxListener appends to
        // before calling notifyDataSetChanged.
        adapter = new MailboxAdapter(getAppCompatActivity(), displayedMessages);
        recyclerView.setAdapter(adapter);
        recyclerView.getLayoutManager().setAutoMeasureEnabled(true);
        //| Init Tooltip UI
        AppCompatImageView subjectTooltip = rootView.findViewById(R.id.mailbox_tooltip);
        // A stored string preference is read here only to be logged; nothing else in this method
        // uses it.
        String logMessage = StringTable.get(2398) + SharedPrefUtil.getStringPreference(getAppCompatActivity(), StringTable.get(2399));
        LogUtil.d(StringTable.get(2400), logMessage);
        // Each new view starts again from the first page, so the first load runs whenever the
        // view is created.
        if (page == 1) { // first page
            // Quick-login sessions run ignition first, and id 10 then selects loadMailboxOpen;
            // other sessions send the secure request directly.
            if (GlobalSingleton.getInstance().isQuickLogin()) {
                igniteThenRetry(10, null);
            } else
                loadMailbox();
        }

        //| Init Delete function
        swipeController = new SwipeController(getAppCompatActivity(), new SwipeControllerActions() {
            @Override
            public void onRightClicked(final int position) {
                super.onRightClicked(position);
                String msgIdKey = StringTable.get(666);
                // On quick login the position and message id go into a Bundle, because the delete
                // runs only after ignition succeeds; id 12 selects deleteMessageOpen.
                if (GlobalSingleton.getInstance().isQuickLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(StringTable.get(667), position);
                    bundle.putString(msgIdKey, adapter.getUpdatedList().get(position).getMsgId());
                    igniteThenRetry(12, bundle);
                } else {
                    // The id comes from the adapter's updated list, so position must index that
                    // list.
                    String msgId = adapter.getUpdatedList().get(position).getMsgId();
                    ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
                    JSONObject jsonHeader = new JSONObject();
                    JSONObject jsonBody = new JSONObject();
                    try {
                        jsonHeader.put(StringTable.get(668), StringTable.get(669));
                        jsonBody.put(msgIdKey, msgId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The listener keeps this position so it can remove the matching row once the
                    // server confirms.
                    DeleteMailboxListener listener = new DeleteMailboxListener(getAppCompatActivity(), position);
                    CommonApiParameters mParam = new CommonApiParameters();
                    MobileSecureRequest request = new MobileSecureRequest<DeleteMailboxResponse>(DeleteMailboxResponse.class, listener, mParam, jsonHeader, jsonBody);
                    ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);
                }
            }
        });

        //| Load messages when user has reached the bottom of page
        scrollView = rootView.findViewById(R.id.nestedScrollView);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // canScrollVertically(1) is false once no further downward scroll is possible, so
                // every scroll event at the bottom sends a load. GetMailboxListener ignores
                // responses for a page that was already added.
                if (!scrollView.canScrollVertically(1)) {
                    if (GlobalSingleton.getInstance().isQuickLogin()) {
                        igniteThenRetry(10, null);
                    } else {
                        loadMailbox();
                    }
                }
            }
        });
        //| Reset stored flag when navigating to InboxMain
        SharedPrefUtil.setBooleanPreference(getAppCompatActivity(), StringTable.get(2401), false);
        //| Navigation
        AppCompatTextView tncLabel = rootView.findViewById(R.id.tnc_label);
        // All four footer labels share onClick below, which chooses the link category by view id.
        tncLabel.setOnClickListener(this);
        AppCompatTextView faqLabel = rootView.findViewById(R.id.faq_label);
        faqLabel.setOnClickListener(this);
        AppCompatTextView privacyLabel = rootView.findViewById(R.id.privacy_label);
        privacyLabel.setOnClickListener(this);
        AppCompatTextView securityLabel = rootView.findViewById(R.id.security_label);
        securityLabel.setOnClickListener(this);
        return rootView;
    }

    /**
     * Secure request for the page held in page, sent as a string. It shows the progress dialog,
     * which GetMailboxListener dismisses after a response with the expected status.
     */
    public final void loadMailbox() {
        ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
        //| Init Json Header
        JSONObject jsonHeader = new JSONObject();
        //| Init Json Body
        JSONObject jsonBody = new JSONObject();
        try {
            jsonHeader.put(StringTable.get(2391), StringTable.get(2392));
            jsonBody.put(StringTable.get(2393), String.valueOf(page)); // set page
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GetMailboxListener listener = new GetMailboxListener(getAppCompatActivity());
        //| Init APIParameters
        CommonApiParameters mParam = new CommonApiParameters();
        //| Init Request
        MobileSecureRequest request = new MobileSecureRequest<GetMailboxResponse>(GetMailboxResponse.class, listener, mParam, jsonHeader, jsonBody);
        //| Sending Request
        ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);
    }

    /**
     * Updates the message in selectedMsgId, not an id passed in. Position is only handed to
     * UpdateMailboxListener so it can refresh that row, and this path shows no progress dialog.
     */
    public final void updateMailboxSecure(final int position) {
        //| Init Json Header
        JSONObject jsonHeader = new JSONObject();
        //| Init Json Body
        JSONObject jsonBody = new JSONObject();
        try {
            //| UpdateMailBox Request Builder
            jsonHeader.put(StringTable.get(2394), StringTable.get(2395));
            jsonBody.put(StringTable.get(2396), selectedMsgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UpdateMailboxListener listener = new UpdateMailboxListener(getAppCompatActivity(), position);
        //| Init APIParameters
        CommonApiParameters mParam = new CommonApiParameters();
        //| Init Request
        MobileSecureRequest request = new MobileSecureRequest<UpdateMailboxResponse>(UpdateMailboxResponse.class, listener, mParam, jsonHeader, jsonBody);
        //| Sending Request
        ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(request);
    }

    /**
     * Handles a mailbox page from either the secure or the open request.
     */
    public class GetMailboxListener extends AbstractResponseListener {
        public final InboxMainFragment fragment = InboxMainFragment.this;
        /**
         * Captured when the listener is built, which is when the request is sent. Rows are
         * appended only if page still has this value. Example: with page 2, two bottom-scroll
         * loads both record 2. The first response appends its rows and sets page to 3. The second
         * finds 2 != 3 and adds nothing.
         */
        private final int requestedPage = page;
        public GetMailboxListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object response) {
            final GetMailboxResponse getMailboxResponse = (GetMailboxResponse) response;
            // The inner check compares the same status with a second string-table entry. When both
            // match case-insensitively, the response message is shown in a status banner instead
            // of the list being updated.
            if (getMailboxResponse.getStatus().equalsIgnoreCase(StringTable.get(430))) {
                if (getMailboxResponse.getStatus().equalsIgnoreCase(StringTable.get(431))) {
                    StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), getAppCompatActivity().findViewById(R.id.rootLayout), 0, StringUtils.transformMessageWithNextLine(getMailboxResponse.getMessage()), true);
                } else {
                    // An empty list leaves page and displayedMessages unchanged, so the next
                    // bottom scroll asks for the same page again.
                    fetchedMessages = getMailboxResponse.getGetMailboxBody().getMessagesList();
                    if (fetchedMessages.size() > 0 && requestedPage == page) {
                        page++; // increase page # for the next load
                        for (int i = 0; i < fetchedMessages.size(); i++) { // update list to display
                            displayedMessages.add(fetchedMessages.get(i)); // add into displayedMessages ArrayList
                        }
                    }
                    // Runs even when nothing was appended, and the item and message-id listeners
                    // are set again on every response.
                    adapter.notifyDataSetChanged();
                    adapter.setOnItemClickListener(InboxMainFragment.this);
                    adapter.setOnMsgIdListener(InboxMainFragment.this);
                    //| Init swipe touch handling
                    if (recyclerView.getItemDecorationCount() == 0) {
                        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeController);
                        itemTouchHelper.attachToRecyclerView(recyclerView);

                        recyclerView.addItemDecoration(new MailboxItemDecoration(this));
                    }
                }
                ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
            }
        }
    }

    /**
     * Applies the server's read flag to one row after an update request.
     */
    public class UpdateMailboxListener extends AbstractResponseListener {
        public int position;

        public UpdateMailboxListener(Context context, final int position) {
            super(context);
            this.position = position;
        }

        @Override
        public void processResponse(Object response) {

            final UpdateMailboxResponse updateMailboxResponse = (UpdateMailboxResponse) response;

            if (updateMailboxResponse.getStatus().equalsIgnoreCase(StringTable.get(447))) {
                // Skips the row update when no adapter exists.
                if (!(adapter == null)) {
                    // The flag comes from the response body, so the row shows the server's value
                    // rather than one set locally.
                    adapter.markAsRead(position, updateMailboxResponse.getUpdateMailboxBody().getMsgFlag());
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * Asks the user to confirm before leaving the app. On OK, the URL is the prod_tnc_link string
     * followed by the given category, and it is opened with an Intent whose action comes from the
     * string table.
     */
    public final void showRedirectDialog(final String link) {
        // The body text comes from BaseActivity.getErrorMsg, using a string-table key and no
        // format arguments.
        dialog = ((BaseActivity) getAppCompatActivity()).createTwoButtonDialog(getAppCompatActivity(), getString(R.string.redirect), ((BaseActivity) getAppCompatActivity()).getErrorMsg(StringTable.get(2397), new String[0]), getString(R.string.button_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, getString(R.string.button_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String url = getString(R.string.prod_tnc_link) + link;
                Intent intent = new Intent(StringTable.get(393));
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Removes a row after a confirmed delete; used by both the swipe path and deleteMessageOpen.
     */
    public class DeleteMailboxListener extends AbstractResponseListener {
        public int position;

        public DeleteMailboxListener(Context context, int position) {
            super(context);
            this.position = position;
        }

        @Override
        public void processResponse(Object response) {
            final DeleteMailboxResponse deleteMailboxResponse = (DeleteMailboxResponse) response;
            ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
            // Both the status and the body's delete flag must confirm before the row is removed.
            if (deleteMailboxResponse.getStatus().equalsIgnoreCase(StringTable.get(436)) && deleteMailboxResponse.getDeleteMailboxBody().isDeleteMailbox()) {
                adapter.deleteItem(position);
                adapter.notifyItemRemoved(position);
                // Notifies from the removed position onward so that every row below it rebinds
                // with its new, lower index.
                adapter.notifyItemRangeChanged(position, adapter.getItemCount());
            }
        }
    }

    /**
     * Shows the message in a one-button dialog, then reports it read. selectedMsgId is set first
     * because both update paths read that field rather than a parameter.
     */
    @Override
    public void onItemClicked(String subject, String message, String msgId, int position) {
        selectedMsgId = msgId;
        dialog = ((BaseActivity) getAppCompatActivity()).createSingleButtonDialog(getAppCompatActivity(), subject, message, getString(R.string.close), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // On quick login, id 11 runs updateMailboxOpen after ignition, with the position taken
        // from the Bundle.
        if (GlobalSingleton.getInstance().isQuickLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt(StringTable.get(2402), position);
            igniteThenRetry(11, bundle);
        } else
            updateMailboxSecure(position);
    }

    /**
     * Reloads only after a footer tap, rebuilding the header first. The load requests the current
     * value of page, the next page not yet added, rather than starting again at 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {
            setupHeader();
            if (GlobalSingleton.getInstance().isQuickLogin()) {
                igniteThenRetry(10, null);
            } else
                loadMailbox();
            refreshOnResume = false;
        }
    }

    /**
     * Same flow as onItemClicked, except that a stored message-id preference is first set to null
     * and then logged.
     */
    @Override
    public void onSelectedMsgIdPosition(String subject, String message, String msgId, int position) {
        String msgIdPreferenceKey = StringTable.get(2403);
        SharedPrefUtil.setStringPreference(getAppCompatActivity(), msgIdPreferenceKey, null);
        LogUtil.d(StringTable.get(2405), StringTable.get(2404) + SharedPrefUtil.getStringPreference(getAppCompatActivity(), msgIdPreferenceKey));
        selectedMsgId = msgId;
        dialog = ((BaseActivity) getAppCompatActivity()).createSingleButtonDialog(getAppCompatActivity(), subject, message, getString(R.string.close), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        if (GlobalSingleton.getInstance().isQuickLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt(StringTable.get(2406), position);
            igniteThenRetry(11, bundle);
        } else
            updateMailboxSecure(position);
    }

    /**
     * Runs Ignition with the current CSRF token, then replays one open request chosen by
     * apiTypeId: 10 loads the current page, 11 updates read state, 12 deletes. Only ids 11 and 12
     * read bundle, so id 10 may pass null. Any other id sends nothing on success.
     */
    public final void igniteThenRetry(final int apiTypeId, final Bundle bundle) {
        Ignition ignition = new Ignition(getAppCompatActivity());
        ignition.setOnIgnitionResultListener(new Ignition.OnIgnitionResultListener() {
            // Both failure paths close the progress dialog and pass the error to ApiErrorHandler;
            // nothing is retried.
            @Override
            public void ignitionFail(VolleyError volleyError) {
                ((BaseActivity) getAppCompatActivity()).dismissProgressDialog();
                ApiErrorHandler.handleApiError(getAppCompatActivity(), volleyError, null);
            }

            @Override
            public void ignitionPasswordExchangeFail(String details) {
                ((BaseActivity) getAppCompatActivity()).dismissProgressDialog(); //| show message
                // This path has no VolleyError, so a CustomVolleyError built from a string-table
                // message is passed to the handler instead.
                ApiErrorHandler.handleApiError(getAppCompatActivity(), new CustomVolleyError(StringTable.get(670), 2), null);
            }

            @Override
            public void ignitionSucceedWithNewToken() {
                // A new token and the same token lead to the same requests. The open requests read
                // the token from GlobalSingleton when they are built, so either way they send its
                // current value.
                if (apiTypeId == 10) //| loadMailbox
                    loadMailboxOpen(InboxMainFragment.this);
                else if (apiTypeId == 11) //| updateMailBox
                    updateMailboxOpen(InboxMainFragment.this, bundle.getInt(StringTable.get(671)));
                else if (apiTypeId == 12) //| deleteMailBox
                    deleteMessageOpen(InboxMainFragment.this, bundle.getInt(StringTable.get(671)), bundle.getString(StringTable.get(672)));
            }

            @Override
            public void ignitionSucceedWithSameToken() {
                if (apiTypeId == 10) //| loadMailbox
                    loadMailboxOpen(InboxMainFragment.this);
                else if (apiTypeId == 11) //| updateMailBox
                    updateMailboxOpen(InboxMainFragment.this, bundle.getInt(StringTable.get(673)));
                else if (apiTypeId == 12) //| deleteMailBox
                    deleteMessageOpen(InboxMainFragment.this, bundle.getInt(StringTable.get(673)), bundle.getString(StringTable.get(674)));
            }
        });
        ignition.ignite(GlobalSingleton.getInstance().getCsrfToken(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout));
    }

    //| Open requests sent with the CSRF token after ignition. START:
    public static void deleteMessageOpen(InboxMainFragment fragment, final int pos, String msgId) {
        // Open form of the swipe delete. The body adds device, binding and company identifiers
        // from BaseActivity.getBaseActivity(), and MobileOpenRequest carries the CSRF token from
        // GlobalSingleton. These methods are static and take the fragment explicitly.
        final int position = pos;
        ((BaseActivity) fragment.getAppCompatActivity()).showProgressDialog(fragment.getAppCompatActivity());
        JSONObject jsonHeader = new JSONObject();
        JSONObject jsonBody = new JSONObject();

        try {
            jsonHeader.put(StringTable.get(2367), StringTable.get(2368));
            jsonBody.put(StringTable.get(2369), msgId);
            jsonBody.put(StringTable.get(2370), StringTable.get(2371));
            jsonBody.put(StringTable.get(2372), BaseActivity.getBaseActivity().getBindingDeviceId());
            jsonBody.put(StringTable.get(2373), BaseActivity.getBaseActivity().getBindingEncryptedId());
            jsonBody.put(StringTable.get(2374), BaseActivity.getBaseActivity().getEncryptedCompanyId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // fragment.new binds the inner listener to this fragment, so the response changes that
        // fragment's adapter.
        DeleteMailboxListener listener = fragment.new DeleteMailboxListener(fragment.getAppCompatActivity(), position);
        CommonApiParameters mParam = new CommonApiParameters();
        MobileOpenRequest request = new MobileOpenRequest<DeleteMailboxResponse>(DeleteMailboxResponse.class, listener, GlobalSingleton.getInstance().getCsrfToken(), mParam, jsonHeader, jsonBody);
        ApiManager.getInstance(fragment.getAppCompatActivity()).addToRequestQue(request);
    }

    /**
     * Open form of loadMailbox. fragment.page is read when this runs, after ignition, not when
     * igniteThenRetry was called.
     */
    public static void loadMailboxOpen(InboxMainFragment fragment) {
        ((BaseActivity) fragment.getAppCompatActivity()).showProgressDialog(fragment.getAppCompatActivity());
        JSONObject jsonHeader = new JSONObject();
        JSONObject jsonBody = new JSONObject();

        try {
            jsonHeader.put(StringTable.get(2375), StringTable.get(2376));
            jsonBody.put(StringTable.get(2377), String.valueOf(fragment.page));
            jsonBody.put(StringTable.get(2378), StringTable.get(2379));
            jsonBody.put(StringTable.get(2380), BaseActivity.getBaseActivity().getBindingDeviceId());
            jsonBody.put(StringTable.get(2381), BaseActivity.getBaseActivity().getBindingEncryptedId());
            jsonBody.put(StringTable.get(2382), BaseActivity.getBaseActivity().getEncryptedCompanyId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The listener records fragment.page here, the same value just sent, for its
        // duplicate-page check.
        GetMailboxListener listener = fragment.new GetMailboxListener(fragment.getAppCompatActivity());
        CommonApiParameters mParam = new CommonApiParameters();
        MobileOpenRequest request = new MobileOpenRequest<GetMailboxResponse>(GetMailboxResponse.class, listener, GlobalSingleton.getInstance().getCsrfToken(), mParam, jsonHeader, jsonBody);
        ApiManager.getInstance(fragment.getAppCompatActivity()).addToRequestQue(request);
    }

    /**
     * Open form of updateMailboxSecure. It also shows no progress dialog, and it takes the message
     * id from fragment.selectedMsgId at this moment.
     */
    public static void updateMailboxOpen(InboxMainFragment fragment, final int position) {
        JSONObject jsonHeader = new JSONObject();
        JSONObject jsonBody = new JSONObject();
        try {
            //| UpdateMailBox Request Builder
            jsonHeader.put(StringTable.get(2383), StringTable.get(2384));
            jsonBody.put(StringTable.get(2385), fragment.selectedMsgId);
            jsonBody.put(StringTable.get(2386), StringTable.get(2387));
            jsonBody.put(StringTable.get(2388), BaseActivity.getBaseActivity().getBindingDeviceId());
            jsonBody.put(StringTable.get(2389), BaseActivity.getBaseActivity().getBindingEncryptedId());
            jsonBody.put(StringTable.get(2390), BaseActivity.getBaseActivity().getEncryptedCompanyId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UpdateMailboxListener listener = fragment.new UpdateMailboxListener(fragment.getAppCompatActivity(), position);
        CommonApiParameters mParam = new CommonApiParameters();
        MobileOpenRequest request = new MobileOpenRequest<UpdateMailboxResponse>(UpdateMailboxResponse.class, listener, GlobalSingleton.getInstance().getCsrfToken(), mParam, jsonHeader, jsonBody);
        ApiManager.getInstance(fragment.getAppCompatActivity()).addToRequestQue(request);
    }
    //| Open requests. END;

    @Override
    public void onClick(View view) {
        new Bundle();
        // Set for any footer tap, even if the dialog is then cancelled; the reload happens at the
        // next onResume.
        refreshOnResume = true;
        // Each label passes only its category string; showRedirectDialog prepends the base link.
        switch (view.getId()) {
            case R.id.tnc_label:
                showRedirectDialog(getString(R.string.tnc_link_category));
                break;
            case R.id.faq_label:
                showRedirectDialog(getString(R.string.faq_link_category));
                break;
            case R.id.privacy_label:
                showRedirectDialog(getString(R.string.privacy_policy_link_category));
                break;
            case R.id.security_label:
                showRedirectDialog(getString(R.string.security_notice_link_category));
                break;
        }
    }

}

/*
 * Keeps the inbox and outbox message lists for a mailbox screen, fetches them page by page from
 * the server and pushes the shown list through one LiveData. Each reply is appended to a cached
 * list, and a header entry is inserted before each message whose date differs from the previous
 * one, so list positions count headers too. Callers set the listener and obtain the LiveData
 * first, may switch to open API mode with createOpenApiRequest, and then call getMail, readMail or
 * deleteMail. The last two change the local list at once and send a request whose reply changes
 * nothing locally.
 */
package com.velbefen.qr.biz.pbqr_modules.mailbox;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.mailbox.DeleteMailboxResponse;
import com.velbefen.qr.biz.api.response.mailbox.GetMailboxResponse;
import com.velbefen.qr.biz.api.response.mailbox.Messages;
import com.velbefen.qr.biz.api.response.mailbox.UpdateMailboxResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

public class MailboxViewModel extends ViewModel {
    /**
     * Created lazily by getMessagesList; postMailList and GetMailListener post to it without a
     * null check, so getMessagesList has to run before any mail is posted.
     */
    public MutableLiveData<ArrayList<Messages>> messagesLiveData;
    /**
     * Cached lists that mix server messages with date header entries; each stays null until the
     * first successful reply for that mailbox.
     */
    public ArrayList<Messages> inboxMessages, outboxMessages;

    /**
     * Overwritten by each getMail, readMail and deleteMail call and used by the request methods to
     * reach ApiManager.
     */
    public Context context;
    public MailboxListener listener;

    /**
     * Date text of the most recent header inserted into each list; a later message only gets a new
     * header when its date differs from this value.
     */
    public String lastInboxDate, lastOutboxDate;
    /**
     * Filled by setListener; compared with the first entry on page 1 to relabel today's group.
     */
    public String todayDate;

    /**
     * 0 means the mailbox was never requested; changeMailboxType sets it to 1 and each non-empty
     * reply increments it, so the value getMail sends is the next page to fetch.
     */
    public int inboxPage, outboxPage;
    /**
     * Index from which the header scan in GetMailListener starts; after a reply it is the last
     * index, and deleteMail lowers it by the number of entries removed.
     */
    public int inboxLastIndex = 0;
    public int outboxLastIndex = 0;

    /**
     * Which mailbox is shown, and which one the request methods address.
     */
    public boolean inboxMode;
    /**
     * When true, requests go out as MobileOpenRequest with openApiParams as their header object;
     * otherwise a secure request is sent with a fresh header.
     */
    public boolean openApiMode;
    public JSONObject openApiParams;

    /**
     * noMailReceived fires when the shown mailbox has nothing to display; handleErrorResponse
     * receives the server message of a failed fetch.
     */
    public interface MailboxListener {
        void noMailReceived();

        void handleErrorResponse(String message);
    }

    /**
     * Also acts as the reset point: both mailboxes go back to page 0, scan index 0 and the
     * starting date marker, while the cached lists are left as they are.
     */
    public void setListener(MailboxListener listener) {
        this.listener = listener;

        lastOutboxDate = lastInboxDate = StringTable.get(2394);
        inboxPage = 0;
        outboxPage = 0;
        inboxLastIndex = 0;
        outboxLastIndex = 0;

        Date today = Calendar.getInstance().getTime();
        // todayDate only matches a header if this pattern yields the same text as the msg_date
        // values from the server.
        SimpleDateFormat sdf = new SimpleDateFormat(StringTable.get(2395), Locale.getDefault());
        todayDate = sdf.format(today);
    }

    /**
     * Returns true the first time a mailbox is chosen, after moving its page from 0 to 1, and
     * sends no request itself; otherwise it reposts the cached list or reports no mail.
     */
    public boolean changeMailboxType(boolean inboxMode) {
        boolean needToPost = false;
        this.inboxMode = inboxMode;

        if (inboxMode) {
            if (inboxPage == 0){
                inboxPage = 1;
                needToPost = true;
            } else {
                postMailList(inboxMode);
            }
        } else {
            if (outboxPage == 0){
                outboxPage = 1;
                needToPost = true;
            } else {
                postMailList(inboxMode);
            }
        }

        return needToPost;
    }

    /**
     * A null or empty list is reported through noMailReceived instead of being posted, so
     * observers get no empty list from here.
     */
    public final void postMailList(boolean inboxList){
        if (inboxList) {
            if (inboxMessages == null || inboxMessages.size() == 0) {
                listener.noMailReceived();
            } else {
                messagesLiveData.postValue(inboxMessages);
            }
        } else {
            if (outboxMessages == null || outboxMessages.size() == 0) {
                listener.noMailReceived();
            } else {
                messagesLiveData.postValue(outboxMessages);
            }
        }
    }

    public MutableLiveData<ArrayList<Messages>> getMessagesList() {
        if (messagesLiveData == null) {
            messagesLiveData = new MutableLiveData<>();
        }
        return messagesLiveData;
    }

    /**
     * Builds the header object shared by later requests and turns on open API mode; a
     * JSONException is only printed, which leaves the keys put before it.
     */
    public void createOpenApiRequest(String accessToken, String pairingID, String vmembID) {
        JSONObject header = new JSONObject();
        try {
            header.put(StringTable.get(2383), BaseActivity.getBaseActivity().getDeviceServicesType());
            header.put(StringTable.get(2384), accessToken);
            header.put(StringTable.get(2385), pairingID);
            header.put(StringTable.get(2386), vmembID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same object is kept, so getMail, requestDeleteMail and requestUpdateMail each write
        // their own key into it on every call.
        openApiMode = true;
        openApiParams = header;
    }

    /**
     * position is an index into the shown list, headers included; lastIndex is how many entries
     * the adapter removed, and it is subtracted from the scan index at the end.
     */
    public void deleteMail(Context context, int position, int lastIndex) {
        this.context = context;

        if (inboxMode) {
            // The message id is read before the entry is removed, and the local removal follows
            // right after the request is queued, without waiting for the reply.
            Messages item = inboxMessages.get(position);
            String msgID = item.getMsgId();
            requestDeleteMail(position, msgID);
            inboxMessages.remove(position);
        } else {
            Messages item = outboxMessages.get(position);
            String msgID = item.getMsgId();
            requestDeleteMail(position, msgID);
            outboxMessages.remove(position);
        }

        // The message is removed before its header so that position - 1 still points at the
        // header. Example: message at 5 and header at 4; after 5 is removed, index 4 is still the
        // header, whereas removing 4 first would shift the message down to 4.
        if (lastIndex == 2) {
            // Also remove the date header that preceded the deleted message
            int headerIndex = position - 1;

            if (inboxMode) {
                String lastDate;

                inboxMessages.remove(headerIndex);
                // With the header gone, the date marker falls back to the last remaining entry's
                // msg_date, or to a fixed string when the list is empty.
                if (inboxMessages.size() == 0) {
                    lastDate = StringTable.get(2387);
                } else {
                    lastDate = inboxMessages.get(inboxMessages.size() - 1).getMsg_date();
                }
                lastInboxDate = lastDate;
            } else {
                String lastDate;

                outboxMessages.remove(headerIndex);
                if (outboxMessages.size() == 0) {
                    lastDate = StringTable.get(2387);
                } else {
                    lastDate = outboxMessages.get(outboxMessages.size() - 1).getMsg_date();
                }
                lastOutboxDate = lastDate;
            }
        }

        // Example: with inboxLastIndex 9 and lastIndex 2, the next scan starts at 7, matching the
        // two entries removed.
        if (inboxMode) {
            inboxLastIndex -= lastIndex;
        } else {
            outboxLastIndex -= lastIndex;
        }
    }

    /**
     * Marks the entry locally first, so the list shows the change before the server answers, then
     * sends the entry's id.
     */
    public void readMail(Context context, int position) {
        this.context = context;

        if (inboxMode) {
            inboxMessages.get(position).setFlag(StringTable.get(2393));

            Messages item = inboxMessages.get(position);
            String msgID = item.getMsgId();
            requestUpdateMail(msgID);
        } else {
            outboxMessages.get(position).setFlag(StringTable.get(2393));

            Messages item = outboxMessages.get(position);
            String msgID = item.getMsgId();
            requestUpdateMail(msgID);
        }
    }

    /**
     * Requests the page held in inboxPage or outboxPage for the chosen mailbox; the body names the
     * mailbox and the header carries the page number as text.
     */
    public void getMail(Context context, boolean inboxMode) {
        this.inboxMode = inboxMode;
        this.context = context;
        JSONObject body = new JSONObject();
        JSONObject header;

        // In open API mode the shared header keeps the tokens from createOpenApiRequest; otherwise
        // a new empty header goes out.
        if (openApiMode) {
            header = openApiParams;
        } else {
            header = new JSONObject();
        }

        try {
            if (this.inboxMode) {
                body.put(StringTable.get(2389), StringTable.get(2390));
                header.put(StringTable.get(2388), String.valueOf(inboxPage));
            } else {
                body.put(StringTable.get(2389), StringTable.get(2391));
                header.put(StringTable.get(2388), String.valueOf(outboxPage));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonApiParameters commonApiParameters = new CommonApiParameters();

        // Only the open request takes an extra string argument; both use a new GetMailListener,
        // which captures inboxMode at this moment.
        if (openApiMode) {
            MobileOpenRequest<GetMailboxResponse> getMailboxRequest = new MobileOpenRequest<>(GetMailboxResponse.class, new GetMailListener(this.context), StringTable.get(2392), commonApiParameters, body, header);
            ApiManager.getInstance(this.context).addToRequestQue(getMailboxRequest);
        } else {
            MobileSecureRequest<GetMailboxResponse> getMailboxRequest = new MobileSecureRequest<>(GetMailboxResponse.class, new GetMailListener(this.context), commonApiParameters, body, header);
            ApiManager.getInstance(this.context).addToRequestQue(getMailboxRequest);
        }
    }

    /**
     * Works on whichever mailbox inboxMode named when the request was sent, not when the reply
     * arrives. It appends the page, inserts date headers, then posts the whole list if that
     * mailbox is still the one shown.
     */
    public class GetMailListener extends AbstractResponseListener {
        private final boolean requestInboxMode = inboxMode;

        public GetMailListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object payload) {
            GetMailboxResponse getMailboxResponse = (GetMailboxResponse) payload;

            // Any other status goes to handleErrorResponse; paging state is then unchanged, so a
            // retry asks for the same page.
            if (getMailboxResponse.getStatus().equalsIgnoreCase(StringTable.get(1707))) {
                if (requestInboxMode) {
                    List<Messages> newInboxList = getMailboxResponse.getGetMailboxBody().getMessagesList();

                    if (inboxMessages == null) {
                        inboxMessages = new ArrayList<>();
                    }

                    // An empty reply on an empty list reports no mail, but only if the inbox is
                    // still shown; an empty reply after earlier pages changes nothing and leaves
                    // the page number as it is.
                    if (inboxMessages.size() == 0 && (newInboxList == null || newInboxList.size() == 0)) {
                        if (inboxMode) listener.noMailReceived();
                    } else if (newInboxList != null && newInboxList.size() > 0) {
                        inboxMessages.addAll(newInboxList);

                        // Only entries from inboxLastIndex on are scanned, so earlier pages are
                        // not rescanned. Example: index 0, a marker unlike both dates, and a reply
                        // [A d1, B d1, C d2]; a header goes in at 0 and i jumps to 1; B matches; a
                        // header goes in before C at 3 and i becomes 4; the result is [H, A, B, H,
                        // C].
                        for (int i = 0; i < inboxMessages.size(); i++) {
                            if (inboxLastIndex <= i) {
                                Messages item = inboxMessages.get(i);

                                // Insert a date header before the first message of each new date.
                                if (item.getMsg_date() != null && !item.getMsg_date().equals(lastInboxDate)) {
                                    lastInboxDate = item.getMsg_date();

                                    Messages header = new Messages();
                                    header.setFlag(MailboxListAdapter.MESSAGE_HEADER);
                                    header.setBody(lastInboxDate);
                                    inboxMessages.add(i, header);
                                    // Skips past the inserted header to the message it precedes,
                                    // so that message is not checked twice.
                                    i++;
                                }

                                inboxLastIndex = i;
                            }
                        }

                        // Only on the first page: the first entry's body is compared with
                        // todayDate and, when equal, replaced by a fixed label.
                        if (inboxPage == 1 && inboxMessages.get(0).getBody().equals(todayDate)) {
                            inboxMessages.get(0).setBody(StringTable.get(1708));
                        }

                        // Pointing at the last entry makes the next page's scan start by
                        // rechecking the final old message, whose date normally matches the marker
                        // and so adds no header.
                        inboxLastIndex = inboxMessages.size() - 1;
                        inboxPage++;

                        // The list is updated even when the outbox is shown, but it is only posted
                        // if the inbox is still the visible one.
                        if (inboxMode) messagesLiveData.postValue(inboxMessages);
                    }

                } else {
                    // Mirrors the inbox branch, using outboxMessages, lastOutboxDate,
                    // outboxLastIndex and outboxPage.
                    List<Messages> newOutboxList = getMailboxResponse.getGetMailboxBody().getMessagesList();

                    if (outboxMessages == null) {
                        outboxMessages = new ArrayList<>();
                    }

                    if (outboxMessages.size() == 0 && (newOutboxList == null || newOutboxList.size() == 0)) {
                        if (!inboxMode) listener.noMailReceived();
                    } else if (newOutboxList != null && newOutboxList.size() > 0) {
                        outboxMessages.addAll(newOutboxList);

                        for (int i = 0; i < outboxMessages.size(); i++) {
                            if (outboxLastIndex <= i) {
                                Messages item = outboxMessages.get(i);

                                if (item.getMsg_date() != null && !item.getMsg_date().equals(lastOutboxDate)) {
                                    lastOutboxDate = item.getMsg_date();

                                    Messages header = new Messages();
                                    header.setFlag(MailboxListAdapter.MESSAGE_HEADER);
                                    header.setBody(lastOutboxDate);
                                    outboxMessages.add(i, header);
                                    i++;
                                }

                                outboxLastIndex = i;
                            }
                        }

                        if (outboxPage == 1 && outboxMessages.get(0).getBody().equals(todayDate)) {
                            outboxMessages.get(0).setBody(StringTable.get(1708));
                        }

                        outboxLastIndex = outboxMessages.size() - 1;
                        outboxPage++;

                        if (!inboxMode) messagesLiveData.postValue(outboxMessages);
                    }
                }
            } else {
                listener.handleErrorResponse(StringUtils.transformMessageWithNextLine(getMailboxResponse.getMessage()));
            }
        }
    }

    /**
     * Sends the delete for one message id to the mailbox named by inboxMode; position is passed on
     * to the listener, but deleteMail has already changed the local list.
     */
    public final void requestDeleteMail(int position, String msgID) {
        JSONObject body = new JSONObject();
        JSONObject header;

        if (openApiMode) {
            header = openApiParams;
        } else {
            header = new JSONObject();
        }

        try {
            if (inboxMode) {
                body.put(StringTable.get(2373), StringTable.get(2374));
            } else {
                body.put(StringTable.get(2373), StringTable.get(2375));
            }
            header.put(StringTable.get(2376), msgID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonApiParameters commonApiParameters = new CommonApiParameters();

        if (openApiMode) {
            MobileOpenRequest<DeleteMailboxResponse> deleteMailRequest = new MobileOpenRequest<>(DeleteMailboxResponse.class, new DeleteMailListener(context, position), StringTable.get(2377), commonApiParameters, body, header);
            ApiManager.getInstance(context).addToRequestQue(deleteMailRequest);
        } else {
            MobileSecureRequest<DeleteMailboxResponse> deleteMailRequest = new MobileSecureRequest<>(DeleteMailboxResponse.class, new DeleteMailListener(context, position), commonApiParameters, body, header);
            ApiManager.getInstance(context).addToRequestQue(deleteMailRequest);
        }
    }

    /**
     * A successful status changes no local state, since deleteMail removed the entry before this
     * request was sent.
     */
    public class DeleteMailListener extends AbstractResponseListener {
        public DeleteMailListener(Context context, int position) {
            super(context);
        }

        @Override
        public void processResponse(Object payload) {
            DeleteMailboxResponse deleteMailboxResponse = (DeleteMailboxResponse)payload;

            if (deleteMailboxResponse.getStatus().equalsIgnoreCase(StringTable.get(1690))){
                deleteMailboxResponse.getDeleteMailboxBody().isDeleteMailbox();
            }
        }
    }

    /**
     * Tells the server the message was read, using the same header handling as requestDeleteMail
     * but with its own keys.
     */
    public final void requestUpdateMail(String msgID) {
        JSONObject body = new JSONObject();
        JSONObject header;

        if (openApiMode) {
            header = openApiParams;
        } else {
            header = new JSONObject();
        }

        try {
            if (inboxMode) {
                body.put(StringTable.get(2378), StringTable.get(2379));
            } else {
                body.put(StringTable.get(2378), StringTable.get(2380));
            }
            header.put(StringTable.get(2381), msgID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonApiParameters commonApiParameters = new CommonApiParameters();

        if (openApiMode) {
            MobileOpenRequest<UpdateMailboxResponse> updateMailRequest = new MobileOpenRequest<>(UpdateMailboxResponse.class, new UpdateMailListener(context), StringTable.get(2382), commonApiParameters, body, header);
            ApiManager.getInstance(context).addToRequestQue(updateMailRequest);
        } else {
            MobileSecureRequest<UpdateMailboxResponse> updateMailRequest = new MobileSecureRequest<>(UpdateMailboxResponse.class, new UpdateMailListener(context), commonApiParameters, body, header);
            ApiManager.getInstance(context).addToRequestQue(updateMailRequest);
        }
    }

    /**
     * The reply is read but leaves local state alone, since readMail already set the flag.
     */
    public class UpdateMailListener extends AbstractResponseListener {
        public UpdateMailListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object payload) {
            UpdateMailboxResponse getMailboxResponse = (UpdateMailboxResponse) payload;

            getMailboxResponse.getStatus().equalsIgnoreCase(StringTable.get(1691));
        }
    }
}

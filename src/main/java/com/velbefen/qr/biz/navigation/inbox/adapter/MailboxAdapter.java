/*
 * Binds a list of Messages to mailbox_item rows and reports which row is selected or clicked. Each
 * bind shows the date and time, the subject as HTML, and the body after three StringUtils passes,
 * also rendered as HTML, and picks the row background from the message flag. When a saved
 * preference equals the message id, binding also calls selectedMsgIdListener. deleteItem and
 * markAsRead change the list the adapter holds and notify only that row.
 */
package com.velbefen.qr.biz.navigation.inbox.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import strings.StringTable;

import com.velbefen.qr.biz.api.response.mailbox.Messages;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.SharedPrefUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.List;

public class MailboxAdapter extends RecyclerView.Adapter<MailboxAdapter.ViewHolder> {

    /**
     * Held by reference: deleteItem and markAsRead change it in place, and getUpdatedList returns
     * this same list.
     */
    public List<Messages> messages;
    public Context  context;
    public OnItemClickListener itemClickListener;
    public SelectedMsgIdListener selectedMsgIdListener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView dateTimeTextView, titleTextView, contentTextView;
        public LinearLayout rootLayout;

        /**
         * Looks up the row's views once per inflated row so that rebinding skips findViewById.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            dateTimeTextView = itemView.findViewById(R.id.msg_dateTime_textView);
            titleTextView = itemView.findViewById(R.id.msg_title_textView);
            contentTextView = itemView.findViewById(R.id.msg_content_textView);
            rootLayout = itemView.findViewById(R.id.item_root);
        }
    }

    public MailboxAdapter(Context applicationContext, List<Messages> messages)
    {
        this.messages = messages;
        this.context = applicationContext;
    }

    /**
     * position must be in range, or remove throws; rows after it shift up without being rebound.
     */
    public void deleteItem(int position) {
        messages.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public List<Messages> getUpdatedList(){
        return messages;
    }

    /**
     * Changes the flag in place, and rebinding then picks the background from the new flag; this
     * can call selectedMsgIdListener again.
     */
    public void markAsRead(int position, String flag)
    {
        String msg = StringTable.get(1580) + flag;
        LogUtil.d(StringTable.get(1581),msg);
        messages.get(position).setFlag(flag);
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnMsgIdListener(SelectedMsgIdListener listener) {
        selectedMsgIdListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        // Show date & time
        holder.dateTimeTextView.setText(messages.get(position).getMsg_date() + StringTable.get(1582) + messages.get(position).getMsg_timestamp());
        // show title
        if(messages.get(position).getSubject() != null) {
            // The subject is rendered as HTML. A null subject clears the title view.
            holder.titleTextView.setText(HtmlCompat.fromHtml(messages.get(position).getSubject(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            holder.titleTextView.setText("");
        }
        // show message contents
        String contentMsg = messages.get(position).getBody();
        // Each pass takes the previous pass's output, so the order of these three calls sets the
        // text handed to fromHtml.
        contentMsg = StringUtils.transformMessageWithNextLine(contentMsg);
        contentMsg = StringUtils.transformCloseTRWithNewLine(contentMsg);
        contentMsg = StringUtils.transformTDWithTabs(contentMsg);

        holder.contentTextView.setText(HtmlCompat.fromHtml(contentMsg, HtmlCompat.FROM_HTML_MODE_LEGACY));

        // getFlag must not be null, or equalsIgnoreCase throws; a match picks the first colour,
        // anything else the second.
        if(messages.get(position).getFlag().equalsIgnoreCase(StringTable.get(1583)))
        {
            holder.rootLayout.setBackgroundColor(Color.parseColor(StringTable.get(1584)));
        }
        else
        {
            holder.rootLayout.setBackgroundColor(Color.parseColor(StringTable.get(1585)));
        }

        // No null check on selectedMsgIdListener, so it must be set before any row whose id
        // matches is bound; it fires on every rebind of that row, with the position it was bound
        // at.
        if(SharedPrefUtil.getStringPreference(context,StringTable.get(1586)).equalsIgnoreCase(messages.get(position).getMsgId()))
        {
            String msg = StringTable.get(1587) + position;
            LogUtil.d(StringTable.get(1588),msg);
            selectedMsgIdListener.onSelectedMsgIdPosition(holder.titleTextView.getText().toString(), messages.get(position).getBody(), messages.get(position).getMsgId(), position);
        }

        // The title is read from the view, so it is the rendered subject text. The position is
        // read from the holder when the row is clicked.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The bound position goes stale after deleteItem shifts rows, so it is read again
                // here; NO_POSITION means the row is leaving and the click is dropped.
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION)
                {
                    itemClickListener.onItemClicked(holder.titleTextView.getText().toString(), messages.get(pos).getBody(), messages.get(pos).getMsgId(), pos);
                }
            }
        });

    }

    public interface OnItemClickListener
    {
        void onItemClicked(String title, String message, String msgId, int position);
    }

    public interface SelectedMsgIdListener
    {
        void onSelectedMsgIdPosition(String title, String message, String msgId, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mailbox_item, parent, false);
        return new ViewHolder(view);
    }

}

package com.velbefen.qr.biz.pbqr_modules.mailbox;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.api.response.mailbox.Messages;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.StringUtils;

import java.util.ArrayList;

import stringres.StringTable;

/**
 * Mixes section header rows with mail rows. A row is a header when its flag equals MESSAGE_HEADER.
 */
public class MailboxListAdapter extends RecyclerView.Adapter<MailboxListAdapter.ViewHolder>{

    /**
     * Filled by the static initializer from the string table.
     */
    public static String MESSAGE_HEADER;

    static {
        StringTable.initStaticFields(MailboxListAdapter.class, 596);
    }

    public interface MailListListener {
        void onTapMail(int position, Messages mail);
    }

    public ArrayList<Messages> messages;
    public MailListListener listener;
    public boolean hasTargetMessage;
    public String targetMessageId;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView dateView;
        public AppCompatTextView titleView;
        public AppCompatTextView contentView;
        public View iconView;

        public ViewHolder(View v) {
            super(v);

            dateView = v.findViewById(R.id.msg_dateTime_textView);
            titleView = v.findViewById(R.id.msg_title_textView);
            contentView = v.findViewById(R.id.msg_content_textView);
            iconView = v.findViewById(androidx.media.R.id.icon);
        }

    }

    public MailboxListAdapter(Context context, MailListListener listener, String pendingMessageId) {
        this.listener = listener;
        messages = new ArrayList<>();
        this.targetMessageId = pendingMessageId;
        // pendingMessageId must be non-null. A target exists unless the id equals this entry.
        if(!pendingMessageId.equals(StringTable.get(5272)))
            hasTargetMessage = true;
    }

    @Override
    public int getItemViewType(int position) {
       // All headers share view type 0. Other rows use their position as the type, so their
       // holders are not recycled across positions.
       if(messages.get(position).getFlag().equals(MESSAGE_HEADER)) {
           return 0;
       }

       return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if(viewType == 0) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mailbox_section, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_mailbox, parent, false);
        }
        return new ViewHolder(v);
    }

    public void setList(ArrayList<Messages> messages) {
        this.messages = new ArrayList<>(messages);
        notifyDataSetChanged();
    }

    /**
     * Removes the row and, if that leaves its section empty, the header above it. Returns 2 in
     * that case, otherwise 1. For example, deleting index 1 from [H, A, H, B] gives [H, H, B],
     * which is then trimmed to [H, B], returning 2. Expects position ≥ 1, meaning the first row is
     * a header.
     */
    public int deleteItem(int position) {

        int itemsDeleted = 0;

        messages.remove(position);

        if(position != messages.size() && messages.get(position).getFlag().equals(MESSAGE_HEADER)) {
            if(messages.get(position - 1).getFlag().equals(MESSAGE_HEADER)) {
                messages.remove(position - 1);
                notifyItemRemoved(position - 1);
                itemsDeleted++;
            }


        } else if(position == messages.size()) {
            if(messages.get(position - 1).getFlag().equals(MESSAGE_HEADER)) {
                messages.remove(position - 1);
                notifyItemRemoved(position - 1);
                itemsDeleted++;
            }
        }

        itemsDeleted++;
        notifyItemRemoved(position);

        return itemsDeleted;

    }

    public void unReadMessage(int position) {
        messages.get(position).setFlag(StringTable.get(5275));
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Messages msg = messages.get(position);

        if(msg.getFlag().equals(MESSAGE_HEADER)) {
            holder.titleView.setText(msg.getBody());
        } else {
            holder.dateView.setText(msg.getMsg_date());
            holder.titleView.setText(HtmlCompat.fromHtml(msg.getSubject(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            holder.contentView.setText(HtmlCompat.fromHtml(
                    StringUtils.transformMessageWithEmptyLine(msg.getBody()), HtmlCompat.FROM_HTML_MODE_LEGACY));

            // The target message opens itself as soon as it is bound, after its flag is set.
            if(hasTargetMessage && msg.getMsgId().equals(targetMessageId)) {
                msg.setFlag(StringTable.get(5273));
                listener.onTapMail(position, msg);
            }

            // The icon shows, and the body is bold, only for this flag, compared
            // case-insensitively. Titles are bold either way.
            if(msg.getFlag().equalsIgnoreCase(StringTable.get(5274))) {
                holder.titleView.setTypeface(null, Typeface.BOLD);
                holder.contentView.setTypeface(null, Typeface.BOLD);
                holder.iconView.setVisibility(View.VISIBLE);
            } else {
                holder.titleView.setTypeface(null, Typeface.BOLD);
                holder.contentView.setTypeface(null, Typeface.NORMAL);
                holder.iconView.setVisibility(View.INVISIBLE);
            }



            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current adapter position is read at click time, because rows shift after
                    // deletions.
                    messages.get(holder.getAdapterPosition()).setFlag(StringTable.get(14316));
                    notifyItemChanged(holder.getAdapterPosition());
                    listener.onTapMail(holder.getAdapterPosition(), messages.get(holder.getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

}

/*
 * Swiping a mailbox row reveals one red trash button; tapping it removes the row from the
 * fragment's adapter, then has the fragment's view model delete the same position both locally and
 * on the server.
 */
package com.velbefen.qr.biz.pbqr_modules.mailbox;

import android.content.Context;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.release.R;

import java.util.List;

public class MailboxDeleteSwipeController extends MailboxSwipeController {
    public final MailboxFragment fragment;

    public MailboxDeleteSwipeController(MailboxFragment fragment, Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.fragment = fragment;
    }

    @Override
    public void instantiateUnderlayButton(final RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
        underlayButtons.add(new UnderlayButton(AppCompatResources.getDrawable(fragment.getContext(), R.drawable.trash), fragment.getContext().getColor(R.color.delete_red), new UnderlayButtonClickListener() {
            @Override
            public void onClick(int pos) {
                MailboxListAdapter adapter = fragment.adapter;
                MailboxViewModel viewModel = fragment.viewModel;

                // deleteItem has to run first because its return value tells the view model how
                // many list entries went; when it is 2, deleteMail also drops the date header
                // above the row.
                int lastIndex = adapter.deleteItem(pos);

                viewModel.deleteMail(fragment.getAppCompatActivity(), pos, lastIndex);
            }
        }));
    }
}

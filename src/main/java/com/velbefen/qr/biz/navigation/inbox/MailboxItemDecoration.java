/*
 * Item decoration that draws nothing of its own: on each RecyclerView draw pass, before the rows
 * are drawn, it hands the canvas to the swipe controller of the fragment reached through its
 * mailbox listener owner.
 */
package com.velbefen.qr.biz.navigation.inbox;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the fragment's swipe controller paint the delete band under the rows.
 */
public class MailboxItemDecoration extends RecyclerView.ItemDecoration {
    public final InboxMainFragment.GetMailboxListener owner;

    public MailboxItemDecoration(InboxMainFragment.GetMailboxListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Looked up at draw time, so the fragment's swipeController must be set before the list
        // first draws.
        owner.fragment.swipeController.onDraw(c);
    }
}

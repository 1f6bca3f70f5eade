/*
 * Swipe-to-reveal helper for a RecyclerView. The constructor registers this callback with a new
 * ItemTouchHelper for left swipes only and installs a touch listener on the list. onSwiped records
 * the row in swipedPos and rebinds any other open row. On each swipe frame, onChildDraw asks the
 * subclass for that row's buttons, draws them right to left and caps the slide at their total
 * width, keeping the swiped row's list in buttons. On the next finger lift, the touch listener
 * clears swipedPos and either passes the tap to a button or rebinds the row.
 */
package com.velbefen.qr.biz.pbqr_modules.mailbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Left swipe on a row of the given list holds it open over its underlay buttons, 300 px each. A tap
 * on a button calls its listener; any other tap closes the row again.
 */
public abstract class MailboxSwipeController extends ItemTouchHelper.SimpleCallback {
    /**
     * Width per button in pixels; with two buttons the slide stops at -600.
     */
    public static final int BUTTON_WIDTH = 300;

    public final Context context;
    public final RecyclerView recyclerView;
    /**
     * Buttons of the open row as last drawn; emptied on each new swipe until onChildDraw fills
     * them again.
     */
    public List<UnderlayButton> buttons = new ArrayList<>();
    /**
     * -1 while no row is held open; otherwise the adapter position of that row.
     */
    public int swipedPos = -1;

    public MailboxSwipeController(Context context, RecyclerView recyclerView) {
        // No drag directions and LEFT as the only swipe direction.
        super(0, ItemTouchHelper.LEFT);
        this.context = context;
        this.recyclerView = recyclerView;
        // setOnTouchListener replaces any touch listener the list already had.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a finger lift while a row is open is handled; every other event is left to
                // the list.
                if (swipedPos < 0 || event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                int pos = swipedPos;
                // Cleared before the buttons are tried, so a button listener that changes the list
                // sees no open row.
                swipedPos = -1;
                for (UnderlayButton button : buttons) {
                    // The first button whose region holds the point gets the tap, and the row is
                    // not rebound here.
                    if (button.onClick(event.getX(), event.getY())) {
                        return true;
                    }
                }
                // No button hit: rebinding the row brings it back into place.
                MailboxSwipeController.this.recyclerView.getAdapter().notifyItemChanged(pos);
                // The lift is consumed in both cases, so the list does not also handle it.
                return true;
            }
        });
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    /**
     * Subclasses add the row's buttons to the given list, and order counts: the first one is drawn
     * at the right edge.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false means a drag never moves a row.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        // A different row was open, so it is rebound first and only the new row stays open.
        if (swipedPos >= 0 && swipedPos != pos) {
            recyclerView.getAdapter().notifyItemChanged(swipedPos);
        }
        swipedPos = pos;
        // A fresh empty list, so taps find no buttons until onChildDraw draws this row again.
        buttons = new ArrayList<>();
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        float translationX = dX;
        // Only swipe frames moving left draw buttons; other frames pass dX through unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> rowButtons = new ArrayList<>();
            // Rebuilt on every frame, so the subclass is called once per draw of the row.
            instantiateUnderlayButton(viewHolder, rowButtons);
            View itemView = viewHolder.itemView;
            // Caps the slide: with two buttons and dX = -900, translationX becomes max(-900, -600)
            // = -600, so the row stops with both buttons in view.
            translationX = Math.max(dX, -BUTTON_WIDTH * rowButtons.size());
            float right = itemView.getRight();
            for (UnderlayButton button : rowButtons) {
                // Each button gets a full-height band ending at the current right edge; for a row
                // ending at x = 1080, the first spans 780 to 1080 and the second 480 to 780.
                button.draw(c, new RectF(right - BUTTON_WIDTH, itemView.getTop(), right, itemView.getBottom()), viewHolder.getAdapterPosition());
                right -= BUTTON_WIDTH;
            }
            // Only the open row's buttons can be tapped; other rows still animating are drawn but
            // not hit-tested.
            if (viewHolder.getAdapterPosition() == swipedPos) {
                buttons = rowButtons;
            }
        }
        // The capped value goes to the superclass, which moves the row by it.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }
}

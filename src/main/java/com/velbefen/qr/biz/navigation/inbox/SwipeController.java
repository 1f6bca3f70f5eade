/*
 * Turns left swipes on RecyclerView rows into a fixed-width delete area instead of removing the
 * row. onChildDraw tracks swipeState: in state 1 the row follows the finger, and once a touch
 * arrives after a swipe past 300 px the state becomes 2 and the row is held at least 300 px open.
 * onDraw paints the red area and trash icon behind the row last passed to onChildDraw, and
 * publishes its bounds in deleteRect only in state 2. convertToAbsoluteDirection blocks every
 * swipe while suppressDirection is set, and clears that flag once swipeState is back to 1.
 */
package com.velbefen.qr.biz.navigation.inbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velbefen.qr.biz.release.R;

/**
 * Listener for our swipe events.
 */

public class SwipeController extends ItemTouchHelper.Callback {

    // Direction returned while swiping is suppressed.
    public static final int  NO_DIRECTION           = 0;

    // This flag indicates that the swipe direction is suppressed.
    public boolean suppressDirection    = false;

    // Current swipe state: 1 when no item is swiped, 2 when an item is swiped to the left.
    public int  swipeState          = 1;

    // A rectangle to record location on the screen of the red delete item.
    public RectF deleteRect             = null;

    /**
     * Row last passed to onChildDraw; onDraw draws nothing until this is set.
     */
    public RecyclerView.ViewHolder currentViewHolder = null;

    public SwipeControllerActions actions     = null;

    /**
     * Used by onDraw to resolve the delete colour and the trash icon.
     */
    public Context                     context     = null;

    public SwipeController(Context applicationContext, SwipeControllerActions swipeControllerActions)
    {
        this.context = applicationContext;
        this.actions = swipeControllerActions;
    }

    /**
     * Rows cannot be reordered; getMovementFlags already gives no drag directions.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
    {
            return false;
    }

    /**
     * A finished swipe changes no adapter data here; the row stays and the delete area is shown by
     * onChildDraw and onDraw.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
    {
    }

    /**
     * Blocks the swipe direction while swiping is suppressed.
     */
    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection)
    {
        // Returning NO_DIRECTION while suppressed blocks the swipe; the flag is cleared only on a
        // call made while swipeState is 1.
        if (suppressDirection) {
            // keep suppressing while an item stays swiped
            if (swipeState != 1) {
                suppressDirection = true;
            } else {
                suppressDirection = false;
            }
            return NO_DIRECTION;
        }

        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        // No drag flags and swipe to the left only, so dX is never positive.
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
    {

        if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE) { // swipe
            // Any state other than 1 holds the row open: Math.min keeps dX at -300 or less, so a
            // dX of -100 draws at -300 and a dX of -450 draws at -450.
            if(swipeState != 1) {

                float clampedDX = dX;

                if(swipeState == 2) {
                    clampedDX = Math.min(dX, -300);
                }

                super.onChildDraw(c, recyclerView, viewHolder, clampedDX, dY, actionState, isCurrentlyActive);

            } else {
                // dX and the other values are captured when the listener is made, so a later touch
                // uses them: a capture of -350 moves swipeState to 2, while -250 leaves it at 1.
                recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        setChildrenClickable(SwipeController.this,recyclerView,true);

                        if(dX < -300)
                        {
                            swipeState = 2;
                        }

                        SwipeController.super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

                        return false;
                    }
                });
            }
        }

        // In state 1 the row is also drawn right away at the finger's real offset.
        if(swipeState == 1)
        {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        currentViewHolder = viewHolder;
    }

    public static void setChildrenClickable(SwipeController swipeController, RecyclerView recyclerView, boolean clickable) {

        // Only reaches the row views attached right now, not every adapter item.
        for(int i = 0; i < recyclerView.getChildCount(); i++)
        {
            recyclerView.getChildAt(i).setClickable(clickable);
        }

    }

    public void onDraw(Canvas c){

        if(currentViewHolder != null){

            View itemView = currentViewHolder.itemView;

            Paint p = new Paint();

            // 300 px wide at the row's right edge, the same 300 used for the clamp and threshold
            // in onChildDraw; change them together or the row and the red area stop lining up.
            RectF rightRect = new RectF(
                    itemView.getRight() - 300,
                    itemView.getTop(),
                    itemView.getRight(),
                    itemView.getBottom()
            );

            p.setColor(context.getResources().getColor(R.color.delete_red));

            c.drawRect(rightRect, p);

            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.trash);
            // The trash icon is scaled to 100 by 100 px and centred in the red area.
            Bitmap bitmap = Bitmap.createScaledBitmap(largeIcon, 100, 100, true);

            c.drawBitmap(bitmap, rightRect.centerX() - bitmap.getWidth()/2.0f, rightRect.centerY() - bitmap.getHeight()/2.0f, p);

            // Reset
            deleteRect = null;

            // deleteRect is null in every state except 2.
            if(swipeState == 2) {
                deleteRect = rightRect;
            }

        }

    }

}

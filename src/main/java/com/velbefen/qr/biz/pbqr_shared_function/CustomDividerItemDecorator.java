/*
 * Draws the given drawable as a horizontal divider under each visible child except the last. Each
 * divider spans the list's width inside its padding and starts just below the child's bottom
 * margin, using the drawable's intrinsic height.
 */
package com.velbefen.qr.biz.pbqr_shared_function;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomDividerItemDecorator extends RecyclerView.ItemDecoration {

    public Drawable divider;

    public CustomDividerItemDecorator(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The childCount-2 bound skips the last visible child; with zero or one child the loop
        // does not run.
        for (int i = 0; i <= parent.getChildCount()-2; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}

/*
 * Gives a grid of spanCount columns equal gaps of spacing pixels by splitting each gap between
 * neighbouring cells. For example, with 3 columns, spacing 30 and edges on, the columns get
 * left/right offsets of 30/10, 20/20 and 10/30, so each inner gap is 10+20=30. With edges off they
 * get 0/20, 10/10 and 20/0.
 */
package com.velbefen.qr.biz.pbqr_modules.dashboard;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

//Decoration for RecyclerView Dashboard Grid
public class DashboardItemOffsetDecoration extends RecyclerView.ItemDecoration{
    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public DashboardItemOffsetDecoration(int spanCount, int spacing, boolean includeEdge){
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;

    }

    public DashboardItemOffsetDecoration(int spaceSize) {
    }

    /**
     * Converts the dimension resource to pixels and delegates to the single-size constructor.
     */
    public DashboardItemOffsetDecoration(@NonNull Context context, @DimenRes int spaceResID) {
        this(context.getResources().getDimensionPixelSize(spaceResID));

    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent,RecyclerView.State state ) {
        super.getItemOffsets(outRect, view, parent, state);

        // get cell position in view
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // With edges on, only the first row gets top spacing and every row gets bottom
            // spacing; with edges off, every row but the first gets top spacing.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;

        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

}

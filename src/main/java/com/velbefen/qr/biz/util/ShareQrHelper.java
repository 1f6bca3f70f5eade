/*
 * Renders views into bitmaps for sharing. One helper draws a single view at a given size onto a
 * white background. The other builds a long image by rendering every adapter item of a
 * RecyclerView off screen and stacking the item bitmaps into one content bitmap. It then places a
 * header bitmap above that content and a footer bitmap below it in a final bitmap.
 */
package com.velbefen.qr.biz.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.LruCache;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import stringres.StringTable;

public class ShareQrHelper {

    /**
     * The bitmap size comes from width and height, while the view is laid out at its LayoutParams
     * size, so any part of the view outside the bitmap is clipped.
     */
    public static Bitmap getBitmapFromView(View view, int width, int height)
    {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE);
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
        view.draw(canvas);

        // Laying the view out by hand changes its position, and requesting layout lets its parent
        // place it again on the next pass.
        view.requestLayout();
        return returnedBitmap;
    }

    /**
     * capture long screenshot of any views like RecyclerView
     *
     * @param recyclerView contentListViews
     * @return combine header + content + footer to one bitmap
     */
    public static Bitmap getRecyclerViewScreenshot(RecyclerView recyclerView,
                                                   View headerView,
                                                   View footerView) {

        // Stays null when the RecyclerView has no adapter, so callers must handle a null result.
        Bitmap bigBitmap = null;
        // Header and footer must already be measured, because their measured sizes set their
        // bitmap sizes and Bitmap.createBitmap rejects a zero width or height.
        int headWidth = headerView.getMeasuredWidth();
        int headHeight = headerView.getMeasuredHeight();

        int footWidth = footerView.getMeasuredWidth();
        int footHeight = footerView.getMeasuredHeight();

        Bitmap headerBitmap = null;
        Bitmap footerBitmap = null;
        headerBitmap = Bitmap.createBitmap(headWidth,headHeight, Bitmap.Config.ARGB_8888);
        footerBitmap = Bitmap.createBitmap(footWidth,footHeight, Bitmap.Config.ARGB_8888);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            int bigBitmapHeight = 0;
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

            // Because sizeOf is not overridden, each cached entry counts as 1, so cacheSize caps
            // the number of item bitmaps rather than their bytes; a 256 MB heap gives 262144 / 8 =
            // 32768 entries.
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // 设置图片缓存大小为程序最大可用内存的1/8
            int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);
            for (int i = 0; i < itemCount; i++) {
                // A fresh view holder is created and bound for each position. Items are therefore
                // rendered even when they are not on screen, and the holders shown by the
                // RecyclerView are left untouched.
                RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(viewHolder, i);
                // Width is fixed to the RecyclerView's width and height is left unspecified, so
                // each item takes its natural height.
                viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                viewHolder.itemView.layout(0, 0, viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());
                viewHolder.itemView.setDrawingCacheEnabled(true);
                viewHolder.itemView.buildDrawingCache();
                Bitmap drawingCache = viewHolder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmaCache.put(String.valueOf(i), drawingCache);
                }
                // Height is added even when no drawing cache was produced, so the content bitmap
                // can be taller than the drawn items. iHeight, not bigBitmapHeight, sets where the
                // footer starts.
                bigBitmapHeight += viewHolder.itemView.getMeasuredHeight();
            }

            // Get the contentListViews
            Bitmap contentListViews = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), bigBitmapHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(contentListViews);
            // Background fill for any content area not covered by item bitmaps.
            bigCanvas.drawColor(Color.parseColor(StringTable.get(14744)));
            int iHeight = 0;
            for (int i = 0; i < itemCount; i++) {
                // Positions with no cached bitmap, either never stored or evicted, are skipped and
                // leave no gap.
                Bitmap bitmap = bitmaCache.get(String.valueOf(i));
                if (bitmap == null) {
                    continue;
                }
                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                iHeight += bitmap.getHeight();
                // Each item bitmap is recycled right after it is copied, so the cache must not be
                // read again after this loop.
                bitmap.recycle();
            }

            // Combine header, content and footer pics
            int headerAndContentHeight = iHeight + headHeight;
            // The result uses the header's width, so content wider than the header is clipped on
            // the right.
            bigBitmap = Bitmap.createBitmap(headWidth, headerAndContentHeight + footHeight, Bitmap.Config.ARGB_8888);
            Canvas headerCanvas = new Canvas(headerBitmap);
            headerCanvas.drawColor(Color.WHITE);
            headerView.draw(headerCanvas);
            Canvas footerCanvas = new Canvas(footerBitmap);
            footerCanvas.drawColor(Color.WHITE);
            footerView.draw(footerCanvas);
            Canvas rootCanvas = new Canvas(bigBitmap);
            rootCanvas.drawColor(Color.WHITE);
            rootCanvas.drawBitmap(headerBitmap, new Matrix(), new Paint(Paint.FILTER_BITMAP_FLAG));
            rootCanvas.drawBitmap(contentListViews, 0, headHeight, new Paint(Paint.FILTER_BITMAP_FLAG));
            rootCanvas.drawBitmap(footerBitmap, 0, headerAndContentHeight, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return bigBitmap;
    }

}

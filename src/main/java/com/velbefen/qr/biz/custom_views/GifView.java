/*
 * Plays a Movie decoded from an asset once. The first onDraw records the start time, and each
 * later draw shows the frame for the elapsed time, scaled to fill the view. Redraws stop after the
 * final frame.
 */
package com.velbefen.qr.biz.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Custom view that plays a gif from the assets using android.graphics.Movie, without any library
 */
public class GifView extends View {

    public Movie movie;
    public long startTime;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie == null) {
            return;
        }
        // Width and height scale separately, so the aspect ratio is not kept: a 100 by 50 movie in
        // a 300 by 300 view scales by 3 and 6.
        canvas.scale((float) this.getWidth() / (float) movie.width(),
                (float) this.getHeight() / (float) movie.height());
        long currentTime = SystemClock.uptimeMillis();
        // Zero marks not started; the first draw sets it.
        if (startTime == 0) {
            startTime = (int) currentTime;
        }
        if (movie != null) {
            int relTime = (int) (currentTime - startTime);
            if (relTime > movie.duration()) {
                relTime = movie.duration();
            }
            movie.setTime(relTime);
            movie.draw(canvas, 0, 0);
            // Invalidating only before the end makes the animation play once and hold its last
            // frame.
            if (relTime < movie.duration()) {
                invalidate();
            }
        }
    }

    public void setMovie(Context context, String fileName) throws IOException {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        InputStream inputStream = context.getResources().getAssets().open(fileName);
        try {
            movie = Movie.decodeStream(inputStream);
        } finally {
            inputStream.close();
        }
    }
}

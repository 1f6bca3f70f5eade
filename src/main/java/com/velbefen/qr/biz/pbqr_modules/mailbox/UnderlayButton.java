package com.velbefen.qr.biz.pbqr_modules.mailbox;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A button drawn behind a swiped row: a coloured band with the icon centred in it.
 */
public class UnderlayButton {
    public final Drawable icon;
    public final int color;
    public final UnderlayButtonClickListener clickListener;
    public RectF clickRegion;
    public int pos;

    public UnderlayButton(Drawable icon, int color, UnderlayButtonClickListener clickListener) {
        this.icon = icon;
        this.color = color;
        this.clickListener = clickListener;
    }

    public void draw(Canvas c, RectF rect, int pos) {
        Paint p = new Paint();
        p.setColor(color);
        c.drawRect(rect, p);
        int half = (int) Math.min(rect.width(), rect.height()) / 4;
        icon.setBounds((int) rect.centerX() - half, (int) rect.centerY() - half, (int) rect.centerX() + half, (int) rect.centerY() + half);
        icon.draw(c);
        this.clickRegion = rect;
        this.pos = pos;
    }

    /**
     * True, after telling the listener, when the point lies on this button.
     */
    public boolean onClick(float x, float y) {
        if (clickRegion != null && clickRegion.contains(x, y)) {
            clickListener.onClick(pos);
            return true;
        }
        return false;
    }
}

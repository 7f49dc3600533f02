/*
 * getItemOffsets reserves a strip height pixels thick after each child. onDraw fills that same
 * strip with the paint, so the divider sits in the gap the offset opens and does not cover the
 * item. The orientation is fixed when the object is built, and any value other than VERTICAL is
 * drawn as horizontal.
 */
package com.galsato.unitconverter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider of the given height in pixels and colour after each item: below it in a
 * vertical list, to its right in a horizontal one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final boolean vertical;
    private final int height;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int height, int color) {
        this.vertical = orientation == LinearLayoutManager.VERTICAL;
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, a vertical list with height 2 gets the offsets (0, 0, 0, 2), and a
        // horizontal one gets (0, 0, 2, 0).
        outRect.set(0, 0, vertical ? 0 : height, vertical ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children attached at draw time are painted, each at its current edges, so the
        // dividers follow items while they scroll.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (vertical) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + height, child.getBottom(), paint);
            }
        }
    }
}

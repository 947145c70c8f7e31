package com.dravanix.android.custom;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a vertical list: the given space between two items only, none at the list's edges.
 */
public class Linearverticalwithoutedge extends RecyclerView.ItemDecoration {

    private final int space;

    public Linearverticalwithoutedge(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, parent.getChildAdapterPosition(view) > 0 ? space : 0, 0, 0);
    }
}

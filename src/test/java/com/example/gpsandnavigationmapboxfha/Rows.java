package com.example.gpsandnavigationmapboxfha;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Lays a list out off screen so that a test can reach the row at a position. */
public class Rows {
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }
}

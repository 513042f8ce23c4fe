package com.fenvanor.gamesdk.util

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {
    /** Lays the list out as a grid of spanCount columns showing the adapter's items. */
    fun initGrid(context: Context, recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?, spanCount: Int) {
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        recyclerView.adapter = adapter
    }
}

/*
 * Shows every adapter item as a view in one horizontal row inside the scroll view, and turns a tap
 * on an item view into performItemClick with its position and id. The observer on the current
 * adapter rebuilds the whole row on any data change, and setAdapter moves that observer from the
 * old adapter to the new one.
 */
package com.norvabex.zombiebooth.hlistview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal list: one row holding a view from the adapter for each of its items, rebuilt
 * whenever the adapter's data changes.
 */
public class HListView extends HorizontalAdapterView {
    private final LinearLayout row;
    private ListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The scroll view holds only this row; every item view is added to the row, not to the
        // scroll view.
        addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = listAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillRow();
    }

    private void fillRow() {
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // No view is passed in for reuse, so each rebuild asks the adapter for fresh views.
            View child = adapter.getView(i, null, row);
            child.setOnClickListener(new ItemTapListener(i));
            row.addView(child);
        }
    }

    private class ItemTapListener implements View.OnClickListener {
        private final int position;

        ItemTapListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The id is read from the adapter at tap time, not when the row was built.
            performItemClick(view, position, adapter.getItemId(position));
        }
    }
}

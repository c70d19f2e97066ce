// Stand-in for the app's fork of TagAdapter (com.zhy.view.flowlayout): the list of a
// TagFlowLayout's tags and the view of each.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private List<T> data;
    Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Makes the TagFlowLayout showing this adapter build its tags again. */
    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }
}

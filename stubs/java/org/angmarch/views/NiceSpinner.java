// Stand-in for org.angmarch.views.NiceSpinner: a text field showing the chosen item; a tap lists the items,
// and picking a different one shows it and tells the OnItemSelectedListener (never on attach).
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private final List<Object> items = new ArrayList<>();
    private int selected;
    private AdapterView.OnItemSelectedListener listener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showItems());
    }

    public <T> void attachDataSource(List<T> data) {
        items.clear();
        items.addAll(data);
        selected = 0;
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void showItems() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        // In this stub the items are offered in a dialog with a single-choice list, whereas the
        // library opens a drop-down popup under the field.
        new AlertDialog.Builder(getContext()).setSingleChoiceItems(labels, selected, (dialog, which) -> {
            dialog.dismiss();
            if (which == selected) return;
            selected = which;
            setText(labels[which]);
            ListView list = ((AlertDialog) dialog).getListView();
            if (listener != null) listener.onItemSelected(list, list.getChildAt(which - list.getFirstVisiblePosition()), which, which);
        }).show();
    }
}

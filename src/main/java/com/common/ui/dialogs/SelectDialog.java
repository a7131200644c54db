/*
 * setDatas has to run before the dialog is shown, because onCreate reads the options, the selected
 * list and the callback that setDatas stores. onCreate inflates one bound row per option. A row
 * tap changes selected, and mark then repaints every row. chosen turns selected back into text in
 * option order: once in setDatas to keep the starting text, and again on 确定 to compare against it.
 */
package com.common.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.common.util.DialogUtil;
import com.cymetor.R;
import com.cymetor.databinding.ViewItemMultiSelectBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the options (strings), with the already chosen ones (items) marked. When
 * the callback says the choice is editable, tapping a row marks or unmarks it (type 0 allows one
 * row only, any other type several), and 确定 reports the chosen rows joined by "," and whether
 * they differ from items.
 */
public class SelectDialog extends BottomSheetDialog {

    /**
     * The opaque light grey background of a marked row; unmarked rows are transparent.
     */
    private static final int COLOR_SELECTED = 0xFFE0E0E0;

    private List<String> strings = new ArrayList<>();
    private final List<String> selected = new ArrayList<>();
    private String initial = "";
    private int type;
    private DialogUtil.OnMultiSelectCallback callback;

    public SelectDialog(@NonNull Context context) {
        super(context);
    }

    public SelectDialog setDatas(List<String> strings, List<String> items, int type, DialogUtil.OnMultiSelectCallback callback) {
        this.strings = strings;
        this.selected.clear();
        this.selected.addAll(items);
        this.type = type;
        // initial is taken after selected and strings are set, so it leaves out items that are not
        // among the options. For example, options A,B,C with items C,X give "C".
        this.initial = chosen();
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean editable = callback.isEditable();
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        // Bindings are added in option order, so index i in mark matches strings.get(i).
        List<ViewItemMultiSelectBinding> bindings = new ArrayList<>();
        for (String text : strings) {
            ViewItemMultiSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.view_item_multi_select, rows, false);
            binding.textItem.setText(text);
            bindings.add(binding);
            if (editable) {
                binding.getRoot().setOnClickListener(v -> {
                    if (selected.contains(text)) {
                        selected.remove(text);
                    } else {
                        // With type 0 a new pick replaces the old one: with A chosen, tapping B
                        // leaves only B, and tapping the chosen row empties the choice.
                        if (type == 0) selected.clear();
                        selected.add(text);
                    }
                    mark(bindings);
                });
            }
            rows.addView(binding.getRoot());
        }
        mark(bindings);

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(rows);
        // Height 0 with weight 1 lets the list fill the space above the confirm button and scroll
        // when there are many options.
        content.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (editable) {
            Button confirm = new Button(getContext());
            confirm.setText("确定");
            confirm.setOnClickListener(v -> {
                String result = chosen();
                // The flag compares only the joined text. If initial is "A,B", unmarking A and
                // marking it again still returns "A,B", so false is reported.
                callback.OnSelect(result, !result.equals(initial));
                dismiss();
            });
            content.addView(confirm);
        }
        setContentView(content);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    /**
     * The marked rows in the order of the options, joined by ",".
     */
    private String chosen() {
        List<String> chosen = new ArrayList<>();
        for (String text : strings) {
            if (selected.contains(text)) chosen.add(text);
        }
        return TextUtils.join(",", chosen);
    }

    private void mark(List<ViewItemMultiSelectBinding> bindings) {
        for (int i = 0; i < bindings.size(); i++) {
            boolean on = selected.contains(strings.get(i));
            bindings.get(i).getRoot().setBackgroundColor(on ? COLOR_SELECTED : Color.TRANSPARENT);
        }
    }
}

/*
 * A bottom sheet built in code with one title row and two clickable rows. Tapping a row passes
 * that row's pay-type constant to the callback given to the constructor and closes the sheet.
 * Tapping outside the sheet closes it without calling the callback.
 */
package com.common.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.util.DialogUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet to choose how to pay: 支付宝 reports PAY_TYPE_ALI, 微信支付 PAY_TYPE_WX.
 */
public class PayTypeDialog extends BottomSheetDialog {
    final DialogUtil.OnPayTypeSelectCallback callback;

    public PayTypeDialog(@NonNull Context context, DialogUtil.OnPayTypeSelectCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(row("选择支付方式", 0));
        content.addView(row("支付宝", DialogUtil.OnPayTypeSelectCallback.PAY_TYPE_ALI));
        content.addView(row("微信支付", DialogUtil.OnPayTypeSelectCallback.PAY_TYPE_WX));
        setContentView(content);
        // The sheet spans the full screen width, and its height follows its rows.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    /**
     * A row of the sheet; payType 0 makes a plain title row.
     */
    private TextView row(String text, int payType) {
        TextView row = new TextView(getContext());
        // This is 16 dp in px, for example 48 at density 3.0.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(16);
        row.setText(text);
        // A payType of 0 marks a row as not clickable. The title row is created with 0, so it
        // never reports a choice, and a pay-type constant equal to 0 would leave its row
        // unclickable too.
        if (payType != 0) {
            row.setOnClickListener(v -> {
                callback.OnSelect(payType);
                dismiss();
            });
        }
        return row;
    }
}

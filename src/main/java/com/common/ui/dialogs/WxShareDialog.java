/*
 * Bottom sheet with two share targets. A click on the share2hy view reports 0, a click on
 * share2pyq reports 1, and the sheet then closes. The listener comes from the constructor and is
 * called without a null check, so a caller must pass one. The window's width, gravity,
 * outside-touch cancel and animation are set in onCreate after the content view is inflated.
 */
package com.common.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cymetor.R;

public class WxShareDialog extends BottomSheetDialog {
    final OnShareSelectListener listener;

    public interface OnShareSelectListener {
        void OnSelected(int pos);
    }

    public WxShareDialog(@NonNull Context context, OnShareSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shape);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.share2hy).setOnClickListener(v -> {
            listener.OnSelected(0);
            dismiss();
        });
        findViewById(R.id.share2pyq).setOnClickListener(v -> {
            listener.OnSelected(1);
            dismiss();
        });
        setTitle("分享到");
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(0);
    }
}

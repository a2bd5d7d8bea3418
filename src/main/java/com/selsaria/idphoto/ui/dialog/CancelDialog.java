/*
 * Dialog built from the dialog_exit layout whose three buttons report to CancelListener: cancel
 * calls onCancel and closes, show calls onShow and stays open, and confirm closes without calling
 * anything. It does not call setCancelable(false), so a back press can close it with no callback.
 */
package com.selsaria.idphoto.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsaria.idphoto.R;

public class CancelDialog extends Dialog {
    /**
     * Nullable; each callback checks it first.
     */
    private CancelListener listener;

    public CancelDialog(Context context, int themeResId, CancelListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_show, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.btn_show:
                if (listener != null) {
                    listener.onShow();
                }
                break;
            case R.id.btn_confirm:
                // Confirm only dismisses, so the listener cannot tell it apart from a back press.
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface CancelListener {
        void onCancel();

        void onShow();
    }
}

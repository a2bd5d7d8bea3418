/*
 * Modal dialog that asks the user to accept the user agreement and privacy policy and reports the
 * choice through AgreementListener. onCreate inflates the layout, binds the views and makes the
 * dialog non-cancelable, so it closes only through the agree or cancel button, each of which
 * notifies the listener and then dismisses. The two document links notify the listener but leave
 * the dialog open.
 */
package com.selsaria.idphoto.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsaria.idphoto.R;

public class AgreementDialog extends Dialog {
    @BindView(R.id.btn_know)
    TextView btnKnow;
    /**
     * May be null; every callback below is skipped when it is.
     */
    private AgreementListener listener;

    public AgreementDialog(Context context, int themeResId, AgreementListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; btnKnow is null until then.
        ButterKnife.bind(this);
        btnKnow.setSelected(true);
        setCancelable(false);
    }

    @OnClick({R.id.user_agreement, R.id.privacy_policy, R.id.btn_know, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_agreement:
                if (listener != null) {
                    // Type 1 is the user agreement and 2 the privacy policy, the same codes
                    // PrivacyDialog sends.
                    listener.onOpenDocument(1);
                }
                break;
            case R.id.privacy_policy:
                if (listener != null) {
                    listener.onOpenDocument(2);
                }
                break;
            case R.id.btn_know:
                if (listener != null) {
                    listener.onAgree();
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }

    public interface AgreementListener {
        void onAgree();

        void onOpenDocument(int type);

        void onCancel();
    }
}

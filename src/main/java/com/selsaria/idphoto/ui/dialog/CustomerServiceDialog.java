/*
 * Declares the views of a customer-service dialog, which CustomerServiceDialog_ViewBinding assigns
 * directly.
 */
package com.selsaria.idphoto.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.selsaria.idphoto.R;

public class CustomerServiceDialog extends Dialog {
    /**
     * These four fields are package-private so the binding class can set and clear them.
     */
    @BindView(R.id.rl_server)
    RadiusLinearLayout rl_server;
    @BindView(R.id.tv_server_qq)
    TextView tvServerQq;
    @BindView(R.id.tv_dialog_cancel)
    TextView tvDialogCancel;
    @BindView(R.id.tv_dialog_sure)
    TextView tvDialogSure;
    protected CustomerServiceDialog(){
        super(null);
    }

    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_sure})
    public void onViewClicked(View view) {
        // Not supported: always throws.
        throw null;
    }
}

/*
 * Non-cancelable loading dialog with a Lottie animation and a text line, sized to its content and
 * centered. The views exist only after onCreate binds them. Until then stopAnimation and
 * setMessage do nothing, and startAnimation requires the dialog to have been created.
 */
package com.selsaria.idphoto.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.selsaria.idphoto.R;

public class ProgressDialog extends Dialog {
    @BindView(R.id.lottie_likeanim)
    LottieAnimationView lottieLikeanim;
    @BindView(R.id.tv_text)
    TextView tvText;

    public ProgressDialog(Context context) {
        super(context, R.style.dialogInfo);
    }
    private void configureWindow() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }
    /**
     * Null-checked, so it can be called before the dialog is shown or after the views are cleared.
     */
    public void stopAnimation() {
        if (lottieLikeanim != null) {
            lottieLikeanim.cancelAnimation();
        }
    }
    public void startAnimation() {
        // Requires onCreate to have run; lottieLikeanim is null before that.
        lottieLikeanim.playAnimation();
    }
    public void setMessage(String message){
        // A null or empty message keeps the current text.
        if (tvText!=null&&!TextUtils.isEmpty(message)){
            tvText.setText(message);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window attributes are set before super.onCreate; the window exists from construction, so
        // getWindow is already non-null here.
        configureWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout);
        ButterKnife.bind(this);
        // Touching outside is disabled separately, so the dialog closes only when dismissed in
        // code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}

/*
 * Non-cancelable consent dialog whose message holds two tappable titles. onCreate inflates the
 * layout and binds tvDes; setupLinkText then builds the message with a ClickableSpan over each
 * title and installs LinkMovementMethod so taps reach the spans. A tap on a title calls
 * onOpenDocument with 1 or 2 and leaves the dialog open, while the confirm and cancel buttons call
 * onAgree or onCancel and then dismiss. With a null listener the buttons only dismiss and the
 * titles do nothing.
 */
package com.selsaria.idphoto.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsaria.idphoto.R;

public class PrivacyDialog extends Dialog {
    @BindView(R.id.tvDes)
    TextView tvDes;
    /**
     * Kept for the span colors, which read the theme color from its resources on each redraw.
     */
    private Context context;
    private PrivacyListener listener;

    public PrivacyDialog(Context context, int themeResId, PrivacyListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Needs tvDes, so it must run after ButterKnife.bind.
     */
    private void setupLinkText() {
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onOpenDocument(1);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline and paints the title in the theme color instead
                // of the link color.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.theme_color));
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onOpenDocument(2);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.theme_color));
            }
        };
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Both bracketed titles must stay in this text exactly as written: otherwise indexOf
        // returns -1 and setSpan throws.
        builder.append("感谢您对本产品的支持，我们非常重视您的隐私和个人信息保护，并严格遵守相关的法律法规，您在使用产品前，请认真阅读并充分理解《用户协议》和《隐私政策》，以便我们更好地为您提供服务。");
        // Each linked title, brackets included, is 6 characters long.
        builder.setSpan(agreementSpan, builder.toString().indexOf("《用户协议》"), builder.toString().indexOf("《用户协议》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A span found at index k covers k to k + 6, brackets included; SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge out of the link.
        builder.setSpan(privacySpan, builder.toString().indexOf("《隐私政策》"), builder.toString().indexOf("《隐私政策》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDes.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        ButterKnife.bind(this);
        // Runs after bind so that tvDes is set.
        setupLinkText();
        setCancelable(false);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onAgree();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface PrivacyListener {
        void onAgree();

        void onOpenDocument(int type);
        void onCancel();
    }
}

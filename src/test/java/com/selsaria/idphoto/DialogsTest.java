/*
 * Shows PrivacyDialog and CancelDialog over a CourseActivity and logs every listener callback into
 * calls in order. One list comparison then checks which callbacks fired and in what sequence. For
 * the privacy text, each clickable span's own text is logged just before it is clicked, so every
 * link name sits next to the document number it reports.
 */
package com.selsaria.idphoto;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.selsaria.idphoto.ui.activity.CourseActivity;
import com.selsaria.idphoto.ui.dialog.CancelDialog;
import com.selsaria.idphoto.ui.dialog.PrivacyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** PrivacyDialog and CancelDialog, which nothing shows yet, work when shown. */
public class DialogsTest extends AppTestCase {

    /**
     * JUnit makes a new instance for each test, so this log starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();

    private PrivacyDialog privacy(Activity activity) {
        PrivacyDialog dialog = new PrivacyDialog(activity, R.style.dialog, new PrivacyDialog.PrivacyListener() {
            public void onAgree() {
                calls.add("agree");
            }

            public void onOpenDocument(int type) {
                calls.add("document " + type);
            }

            public void onCancel() {
                calls.add("cancel");
            }
        });
        // Shown before it is returned, so callers can find its views at once.
        dialog.show();
        return dialog;
    }

    private CancelDialog exit(Activity activity) {
        CancelDialog dialog = new CancelDialog(activity, R.style.dialog, new CancelDialog.CancelListener() {
            public void onCancel() {
                calls.add("exit");
            }

            public void onShow() {
                calls.add("show");
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void privacyDialogLinksAgreeAndCancel() {
        // The dialogs only need an activity window to show in; CourseActivity serves.
        Activity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        PrivacyDialog dialog = privacy(activity);
        TextView des = dialog.findViewById(R.id.tvDes);
        Spanned text = (Spanned) des.getText();
        // getSpans returns the spans in text order here, giving the two links in the order the
        // assertion expects.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            calls.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
            span.onClick(des);
        }
        assertEquals("[《用户协议》, document 1, 《隐私政策》, document 2]", calls.toString());
        // Back must not dismiss this dialog: it is still showing afterwards.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        Views.click(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
        dialog = privacy(activity);
        Views.click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        // The first four entries are the link log; from index 4 on come only the button callbacks.
        assertEquals("[agree, cancel]", calls.subList(4, calls.size()).toString());
    }

    @Test
    public void cancelDialogShowExitAndGoOn() {
        Activity activity = Robolectric.buildActivity(CourseActivity.class).setup().get();
        CancelDialog dialog = exit(activity);
        // Trace to the final log [show, exit]: btn_show logs show and leaves the dialog open,
        // btn_cancel closes it and logs nothing, and btn_confirm closes it and logs exit.
        Views.click(dialog.findViewById(R.id.btn_show));
        assertTrue(dialog.isShowing());
        Views.click(dialog.findViewById(R.id.btn_cancel));
        assertFalse(dialog.isShowing());
        dialog = exit(activity);
        Views.click(dialog.findViewById(R.id.btn_confirm));
        assertFalse(dialog.isShowing());
        assertEquals("[show, exit]", calls.toString());
    }
}

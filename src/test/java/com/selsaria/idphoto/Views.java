/*
 * Test helpers that look at a screen the way a user does. texts walks a view tree depth-first and
 * gathers the non-empty texts of visible TextViews, and withText finds one TextView by its exact
 * text. clickRow climbs from that text up to the RecyclerView row that holds it and clicks the
 * row. click idles the main looper after each click, so a later click and the checks that follow
 * see the work the click posted.
 */
package com.selsaria.idphoto;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Finds what a person sees on screen: shown texts, and the rows that hold them. */
final class Views {

    private Views() {
    }

    /** The texts of the shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so a GONE or INVISIBLE parent drops every text
        // beneath it.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are skipped, so icons and buttons without text add nothing to the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The shown TextView under root whose text is exactly text, or null. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // Compares the whole text exactly; the first hit in depth-first order wins, and invisible
        // branches are never searched.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Clicks the view, then lets the main looper run: ButterKnife's click listeners take no other
     * click until a message they post has run.
     */
    static void click(View view) {
        view.performClick();
        // Without idling, a second click would be swallowed by the listeners' pending block, and
        // asserts would run before posted work has happened.
        ShadowLooper.idleMainLooper();
    }

    /** Lays the view out at an exact size, as a screen of that size would: a list then makes its rows. */
    static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Clicks the list row (a RecyclerView's child) that shows text. */
    static void clickRow(View root, String text) {
        View view = withText(root, text);
        if (view == null) throw new AssertionError("no row shows " + text + " in " + texts(root));
        // Climbs parent by parent until the next parent is the RecyclerView, so the click goes to
        // the whole row and not to the TextView inside it.
        while (!(view.getParent() instanceof RecyclerView)) {
            ViewParent parent = view.getParent();
            view = (View) parent;
        }
        click(view);
    }
}

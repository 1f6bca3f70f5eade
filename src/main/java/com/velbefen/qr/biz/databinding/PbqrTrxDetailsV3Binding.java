/*
 * Gives typed access to the pbqr_trx_details_v3 layout. inflate builds the tree from that
 * resource, and bind looks up eight descendants, starting with border, then passes them with the
 * root to the constructor. This layout has a border view but no close views or content layout, and
 * its animated view is the app's GifView. A missing child ends bind with a NullPointerException
 * naming that child, and a root that is not a ConstraintLayout fails the cast.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbefen.qr.biz.custom_views.GifView;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

/**
 * The constructor takes the views positionally in field order, and bind calls it in that same
 * order.
 */
public final class PbqrTrxDetailsV3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared as a plain View, so any view class placed at border satisfies the lookup.
     */
    @NonNull
    public final View border;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final AppCompatButton closeButton;

    @NonNull
    public final GifView gifView;

    @NonNull
    public final Guideline horizontalOne;

    @NonNull
    public final Guideline horizontalTwo;

    @NonNull
    public final AppCompatTextView titleTextview;

    @NonNull
    public final RecyclerView transactionDetailsRecyclerview;

    public PbqrTrxDetailsV3Binding(@NonNull ConstraintLayout rootView, @NonNull View border,
            @NonNull LinearLayout buttonLayout, @NonNull AppCompatButton closeButton,
            @NonNull GifView gifView, @NonNull Guideline horizontalOne,
            @NonNull Guideline horizontalTwo, @NonNull AppCompatTextView titleTextview,
            @NonNull RecyclerView transactionDetailsRecyclerview) {
        this.rootView = rootView;
        this.border = border;
        this.buttonLayout = buttonLayout;
        this.closeButton = closeButton;
        this.gifView = gifView;
        this.horizontalOne = horizontalOne;
        this.horizontalTwo = horizontalTwo;
        this.titleTextview = titleTextview;
        this.transactionDetailsRecyclerview = transactionDetailsRecyclerview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PbqrTrxDetailsV3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PbqrTrxDetailsV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attachToRoot is false, so the returned view is
        // the layout root, and attaching is done just below.
        View root = inflater.inflate(R.layout.pbqr_trx_details_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PbqrTrxDetailsV3Binding bind(@NonNull View rootView) {
        // Looks up each child in turn; the first one missing is reported by its resource name.
        int id;
        // Each lookup sets id on its own line first, so after a break id holds the id whose view
        // was absent.
        missingId: {
            // border is checked first. If both border and gif_view are missing, the message names
            // border and the later lookups never run.
            id = R.id.border;
            View border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }

            id = R.id.button_layout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.gif_view;
            GifView gifView = ViewBindings.findChildViewById(rootView, id);
            if (gifView == null) {
                break missingId;
            }

            id = R.id.horizontal_one;
            Guideline horizontalOne = ViewBindings.findChildViewById(rootView, id);
            if (horizontalOne == null) {
                break missingId;
            }

            id = R.id.horizontal_two;
            Guideline horizontalTwo = ViewBindings.findChildViewById(rootView, id);
            if (horizontalTwo == null) {
                break missingId;
            }

            id = R.id.title_textview;
            AppCompatTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
            if (titleTextview == null) {
                break missingId;
            }

            id = R.id.transaction_details_recyclerview;
            RecyclerView transactionDetailsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailsRecyclerview == null) {
                break missingId;
            }

            // ClassCastException here if the layout's root element is not a ConstraintLayout.
            return new PbqrTrxDetailsV3Binding((ConstraintLayout) rootView, border, buttonLayout,
                    closeButton, gifView, horizontalOne, horizontalTwo, titleTextview,
                    transactionDetailsRecyclerview);
        }
        // Resolves id to its package:type/entry name; reached only when a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message is a StringTable prefix followed by that resource name.
        throw new NullPointerException(StringTable.get(14823).concat(missingId));
    }
}

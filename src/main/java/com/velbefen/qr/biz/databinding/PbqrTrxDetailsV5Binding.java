/*
 * Binds the pbqr_trx_details_v5 layout. inflate builds the tree from that resource, and bind finds
 * thirteen descendants by id, then passes them with the root to the constructor. Besides a border,
 * close views, a content layout and a Lottie animation view under gif_view, this layout has two
 * plain views, circle_left and circle_right. Lookups run in alphabetical order of id name, so when
 * several are absent the exception names the alphabetically first one. A root that is not a
 * ConstraintLayout fails the cast.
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

import com.airbnb.lottie.LottieAnimationView;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

/**
 * bind passes views to the constructor positionally in field order, so these fields, the
 * constructor and the bind call must change together.
 */
public final class PbqrTrxDetailsV5Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View border;

    @NonNull
    public final LinearLayout buttonLayout;

    /**
     * circleLeft and circleRight are plain Views, so any view class at circle_left or circle_right
     * passes the lookup.
     */
    @NonNull
    public final View circleLeft;

    @NonNull
    public final View circleRight;

    @NonNull
    public final AppCompatButton closeButton;

    @NonNull
    public final View closeViewOne;

    @NonNull
    public final View closeViewTwo;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Typed LottieAnimationView despite the name gifView. A different class at gif_view fails the
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final LottieAnimationView gifView;

    @NonNull
    public final Guideline horizontalOne;

    @NonNull
    public final Guideline horizontalTwo;

    @NonNull
    public final AppCompatTextView titleTextview;

    @NonNull
    public final RecyclerView transactionDetailsRecyclerview;

    public PbqrTrxDetailsV5Binding(@NonNull ConstraintLayout rootView, @NonNull View border,
            @NonNull LinearLayout buttonLayout, @NonNull View circleLeft,
            @NonNull View circleRight, @NonNull AppCompatButton closeButton,
            @NonNull View closeViewOne, @NonNull View closeViewTwo,
            @NonNull LinearLayout contentLayout, @NonNull LottieAnimationView gifView,
            @NonNull Guideline horizontalOne, @NonNull Guideline horizontalTwo,
            @NonNull AppCompatTextView titleTextview,
            @NonNull RecyclerView transactionDetailsRecyclerview) {
        // Only stores the references; the views are the exact instances bind located in the
        // inflated tree.
        this.rootView = rootView;
        this.border = border;
        this.buttonLayout = buttonLayout;
        this.circleLeft = circleLeft;
        this.circleRight = circleRight;
        this.closeButton = closeButton;
        this.closeViewOne = closeViewOne;
        this.closeViewTwo = closeViewTwo;
        this.contentLayout = contentLayout;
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
    public static PbqrTrxDetailsV5Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PbqrTrxDetailsV5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, not the parent; the
        // parent is used only to build LayoutParams. Attaching follows separately.
        View root = inflater.inflate(R.layout.pbqr_trx_details_v5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws even though the root is already
        // attached.
        return bind(root);
    }

    @NonNull
    public static PbqrTrxDetailsV5Binding bind(@NonNull View rootView) {
        // Looks up each child in turn; the first one missing is reported by its resource name.
        int id;
        // Leaving this labeled block with break skips the return; id then holds the id of the view
        // that was missing.
        missingId: {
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

            // The circle lookups fall between button_layout and close_button. Example: if
            // circle_left and close_view_two are both missing, the break happens at circle_left
            // and the message names circle_left.
            id = R.id.circle_left;
            View circleLeft = ViewBindings.findChildViewById(rootView, id);
            if (circleLeft == null) {
                break missingId;
            }

            id = R.id.circle_right;
            View circleRight = ViewBindings.findChildViewById(rootView, id);
            if (circleRight == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.close_view_one;
            View closeViewOne = ViewBindings.findChildViewById(rootView, id);
            if (closeViewOne == null) {
                break missingId;
            }

            id = R.id.close_view_two;
            View closeViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (closeViewTwo == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches descendants at any depth but does not match
            // the root itself.
            id = R.id.gif_view;
            LottieAnimationView gifView = ViewBindings.findChildViewById(rootView, id);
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

            // The cast expects the layout's root element to be a ConstraintLayout.
            return new PbqrTrxDetailsV5Binding((ConstraintLayout) rootView, border, buttonLayout,
                    circleLeft, circleRight, closeButton, closeViewOne, closeViewTwo, contentLayout,
                    gifView, horizontalOne, horizontalTwo, titleTextview, transactionDetailsRecyclerview);
        }
        // Converts the failed id into its package:type/entry name; reached only by a break.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown text is a StringTable prefix followed by that resource name.
        throw new NullPointerException(StringTable.get(14308).concat(missingId));
    }
}

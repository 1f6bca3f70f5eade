/*
 * Binds the pbqr_trx_details_v2 layout to typed fields. The inflate overloads build the view tree
 * from that resource and hand its root to bind. bind finds ten descendants by id and passes them,
 * with the root, to the constructor. Every reference is final and set once, so callers read the
 * fields only after bind has succeeded and never see a half-filled object. An absent child ends
 * construction with a NullPointerException naming it, and a root of another class fails the cast
 * with ClassCastException. The animated view in this layout is the app's own GifView.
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
 * bind passes the views to the constructor by position in the same order as the fields. Adding or
 * removing a view therefore means changing the fields, the constructor and the bind call together.
 */
public final class PbqrTrxDetailsV2Binding implements ViewBinding {
    /**
     * This is the layout's top view, returned by getRoot; bind gets it by casting the inflated
     * root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final AppCompatButton closeButton;

    @NonNull
    public final View closeViewOne;

    @NonNull
    public final View closeViewTwo;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Typed as the custom GifView. If a different class sits at gif_view in this layout, bind's
     * assignment fails with ClassCastException.
     */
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

    public PbqrTrxDetailsV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonLayout, @NonNull AppCompatButton closeButton,
            @NonNull View closeViewOne, @NonNull View closeViewTwo,
            @NonNull LinearLayout contentLayout, @NonNull GifView gifView,
            @NonNull Guideline horizontalOne, @NonNull Guideline horizontalTwo,
            @NonNull AppCompatTextView titleTextview,
            @NonNull RecyclerView transactionDetailsRecyclerview) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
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
    public static PbqrTrxDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PbqrTrxDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams suited to it;
        // attachToRoot stays false. Attaching happens separately, so the view handed to bind is
        // always the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.pbqr_trx_details_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws even though the root has already been
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static PbqrTrxDetailsV2Binding bind(@NonNull View rootView) {
        // Looks up each child in turn; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, leaving id set
        // to the view that was not found. Example: button_layout is found but close_button is not,
        // so control leaves with id equal to R.id.close_button. The message then ends with that
        // id's resource name.
        missingId: {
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

            // The id assignment inside the argument list runs before the lookup, so id still names
            // this view if the lookup returns null.
            View closeViewOne = ViewBindings.findChildViewById(rootView, id = R.id.close_view_one);
            if (closeViewOne == null) {
                break missingId;
            }

            View closeViewTwo = ViewBindings.findChildViewById(rootView, id = R.id.close_view_two);
            if (closeViewTwo == null) {
                break missingId;
            }

            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id = R.id.content_layout);
            if (contentLayout == null) {
                break missingId;
            }

            GifView gifView = ViewBindings.findChildViewById(rootView, id = R.id.gif_view);
            if (gifView == null) {
                break missingId;
            }

            Guideline horizontalOne = ViewBindings.findChildViewById(rootView, id = R.id.horizontal_one);
            if (horizontalOne == null) {
                break missingId;
            }

            Guideline horizontalTwo = ViewBindings.findChildViewById(rootView, id = R.id.horizontal_two);
            if (horizontalTwo == null) {
                break missingId;
            }

            AppCompatTextView titleTextview = ViewBindings.findChildViewById(rootView, id = R.id.title_textview);
            if (titleTextview == null) {
                break missingId;
            }

            RecyclerView transactionDetailsRecyclerview = ViewBindings.findChildViewById(rootView, id = R.id.transaction_details_recyclerview);
            if (transactionDetailsRecyclerview == null) {
                break missingId;
            }

            // The cast relies on the layout's root element being a ConstraintLayout.
            return new PbqrTrxDetailsV2Binding((ConstraintLayout) rootView, buttonLayout,
                    closeButton, closeViewOne, closeViewTwo, contentLayout, gifView, horizontalOne,
                    horizontalTwo, titleTextview, transactionDetailsRecyclerview);
        }
        // Turns the numeric id into its package:type/entry resource name for the message; this
        // line is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception text is a prefix from StringTable with the resource name appended.
        throw new NullPointerException(StringTable.get(14307).concat(missingId));
    }
}

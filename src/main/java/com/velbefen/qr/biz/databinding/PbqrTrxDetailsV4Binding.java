/*
 * Binds the pbqr_trx_details_v4 layout. The inflate overloads build the tree from that resource,
 * and bind resolves eleven descendants by id before handing them, with the root, to the
 * constructor. The layout holds a border, close views, a content layout and a Lottie animation
 * view under the gif_view id. All fields are final and are filled only when every lookup succeeds.
 * Otherwise a NullPointerException names the first absent view, and a root of another class fails
 * the cast.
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
 * Field order, constructor parameter order and the argument order in bind all match, because the
 * views are passed positionally.
 */
public final class PbqrTrxDetailsV4Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View border;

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
     * Named gifView but typed as a Lottie LottieAnimationView. The gif_view element in this layout
     * must be that class, or bind fails with ClassCastException on assignment.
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

    public PbqrTrxDetailsV4Binding(@NonNull ConstraintLayout rootView, @NonNull View border,
            @NonNull LinearLayout buttonLayout, @NonNull AppCompatButton closeButton,
            @NonNull View closeViewOne, @NonNull View closeViewTwo,
            @NonNull LinearLayout contentLayout, @NonNull LottieAnimationView gifView,
            @NonNull Guideline horizontalOne, @NonNull Guideline horizontalTwo,
            @NonNull AppCompatTextView titleTextview,
            @NonNull RecyclerView transactionDetailsRecyclerview) {
        // Plain reference copies: the binding creates no views and holds exactly the instances
        // bind found.
        this.rootView = rootView;
        this.border = border;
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
    public static PbqrTrxDetailsV4Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is detached and carries no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PbqrTrxDetailsV4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout root rather than the
        // parent, while the parent still shapes the LayoutParams. Attaching follows only when the
        // caller asked for it.
        View root = inflater.inflate(R.layout.pbqr_trx_details_v4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PbqrTrxDetailsV4Binding bind(@NonNull View rootView) {
        // Looks up each child in turn; the first one missing is reported by its resource name.
        int id;
        // A null from any lookup breaks out of this labeled block past the return, with id still
        // set to the failed lookup. Example: all views through content_layout are found but
        // gif_view is not, so id is R.id.gif_view at the break and the message names gif_view.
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

            id = R.id.close_button;
            AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // Here id is assigned inside the argument list, but Java evaluates it before the call,
            // so id is already this view's id if the lookup returns null.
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

            // ViewBindings.findChildViewById searches the root's descendants, so gif_view may be
            // nested at any depth, but the root itself is not matched.
            LottieAnimationView gifView = ViewBindings.findChildViewById(rootView, id = R.id.gif_view);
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

            // The cast requires the layout's root element to be a ConstraintLayout.
            return new PbqrTrxDetailsV4Binding((ConstraintLayout) rootView, border, buttonLayout,
                    closeButton, closeViewOne, closeViewTwo, contentLayout, gifView,
                    horizontalOne, horizontalTwo, titleTextview, transactionDetailsRecyclerview);
        }
        // Reached only through a break; maps id to its package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Message is a StringTable prefix with the resource name appended.
        throw new NullPointerException(StringTable.get(13717).concat(missingId));
    }
}

/*
 * Binds the progressbar layout, a RelativeLayout root holding a LottieAnimationView with the id
 * progressbar_img. inflate builds the tree and hands it to bind, which returns both views or
 * throws when the animation view is absent.
 */
package com.velbefen.qr.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public final class ProgressbarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView progressbarImg;

    public ProgressbarBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView progressbarImg) {
        this.rootView = rootView;
        this.progressbarImg = progressbarImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent, so the root stays detached and has no container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams; attachToRoot is false, so the layout root is
        // returned and added afterwards if requested.
        View root = inflater.inflate(R.layout.progressbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressbarBinding bind(@NonNull View rootView) {
        // With a single child, the null check is inline rather than a labeled block. A failure
        // message is a StringTable prefix plus the resource name of progressbar_img.
        int id = R.id.progressbar_img;
        LottieAnimationView progressbarImg = ViewBindings.findChildViewById(rootView, id);
        if (progressbarImg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringTable.get(9122).concat(missingId));
        }

        // ClassCastException if the layout's root element is not a RelativeLayout.
        return new ProgressbarBinding((RelativeLayout) rootView, progressbarImg);
    }
}

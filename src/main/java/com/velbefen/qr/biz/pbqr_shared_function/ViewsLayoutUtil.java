/*
 * Puts a shared header bar into a caller's view group, with one static builder for each of two
 * header layouts and a method that removes it. Each builder first removes any header found under
 * the headerRootLayout id and inflates a fresh one into the parent. It then fills an optional left
 * image button and the title, plus either an optional right image button or an optional right text
 * button, and hides what the caller leaves out. An animation resource, when given, runs for one
 * second on the left button and the title, and a null parent makes every method do nothing.
 */
package com.velbefen.qr.biz.pbqr_shared_function;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.velbefen.qr.biz.release.R;

import stringres.StringTable;

public class ViewsLayoutUtil extends AppCompatActivity {
    public static void addHeaderLayout(Context context,
                                       ViewGroup parent,
                                       int leftImageButtonResId,
                                       View.OnClickListener leftImageButtonListener,

                                       String headingTitle,
                                       int backgroundResId,
                                       View.OnClickListener headerListener,

                                       int rightImageButtonResId,
                                       View.OnClickListener rightImageButtonListener,
                                       String rightImageButtonText,
                                       int animationResId) {
        if (parent != null) {
            /* 
            This is the functionality of removing the header layout only if there is an existing header layout within the parent
             */
            View previousView = parent.findViewById(R.id.headerRootLayout);
            // findViewById searches the whole subtree, but removeView only detaches a direct child
            // of parent, so a header nested deeper is found yet stays in place.
            if (previousView != null) {
                parent.removeView(previousView);
            }

            // The cast requires the service returned for this key to be a LayoutInflater, or it
            // throws ClassCastException.
            LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(StringTable.get(859));
            // With a non-null root, inflate attaches the header to parent and returns parent
            // itself, so the lookups below search the whole parent and take the first view with
            // each id.
            View resultView = inflater.inflate(R.layout.pbqr_header_layout, parent);

            AppCompatImageButton leftImageButton = (AppCompatImageButton) resultView.findViewById(R.id.leftImageButton);
            // A resource id of 0 means no button: it is hidden with GONE and gets no listener. The
            // right button below follows the same rule.
            if (leftImageButtonResId != 0) {
                leftImageButton.setImageResource(leftImageButtonResId);
                leftImageButton.setOnClickListener(leftImageButtonListener);
            } else
                leftImageButton.setVisibility(View.GONE);

            AppCompatTextView headerTitle = resultView.findViewById(R.id.headerText);
            headerTitle.setText(headingTitle);

            AppCompatImageButton rightImageButton = (AppCompatImageButton) resultView.findViewById(R.id.rightImageButton);
            if (rightImageButtonResId != 0) {
                rightImageButton.setImageResource(rightImageButtonResId);
                rightImageButton.setOnClickListener(rightImageButtonListener);
            } else
                rightImageButton.setVisibility(View.GONE);

            // The duration is forced to 1000 ms whatever the resource says. One Animation object
            // starts on both the left button and the title so they move in step, and the right
            // side is not animated.
            if (animationResId != 0) {
                Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), animationResId);
                animation.setDuration(1000);
                leftImageButton.startAnimation(animation);
                headerTitle.startAnimation(animation);
            }
        }
    }

    /**
     * Same steps as addHeaderLayout, except the right side is a text button made of a layout and a
     * text view.
     */
    public static void addHeaderWithButtonLayout(Context context,
                                                 ViewGroup parent,
                                                 int leftImageButtonResId,
                                                 View.OnClickListener leftImageButtonListener,
                                                 String headingTitle,
                                                 int backgroundResId,
                                                 View.OnClickListener headerListener,
                                                 boolean buttonOneVisibility,
                                                 View.OnClickListener buttonOneListener,
                                                 String buttonOneText,
                                                 Drawable buttonOneDrawable,
                                                 int animationResId) {
        if (parent != null) {
            /*
            This is the functionality of removing the header layout only if there is an existing header layout within the parent
             */
            View previousView = parent.findViewById(R.id.headerRootLayout);
            if (previousView != null) {
                parent.removeView(previousView);
            }

            LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(StringTable.get(860));
            View resultView = inflater.inflate(R.layout.pbqr_header_with_button_layout, parent);

            AppCompatImageButton leftImageButton = (AppCompatImageButton) resultView.findViewById(R.id.leftImageButton);
            if (leftImageButtonResId != 0) {
                leftImageButton.setImageResource(leftImageButtonResId);
                leftImageButton.setOnClickListener(leftImageButtonListener);
            } else
                leftImageButton.setVisibility(View.GONE);

            AppCompatTextView headerTitle = resultView.findViewById(R.id.headerText);
            headerTitle.setText(headingTitle);

            LinearLayout buttonOneLayout = resultView.findViewById(R.id.rightButtonLayout);
            AppCompatTextView buttonOne = resultView.findViewById(R.id.rightButtonTextView);
            // The drawable becomes the layout's background, and a null drawable removes it; the
            // listener sits on the layout, while the text view only shows the label.
            if (buttonOneVisibility) {
                buttonOneLayout.setBackground(buttonOneDrawable);
                buttonOneLayout.setOnClickListener(buttonOneListener);
                buttonOne.setText(buttonOneText);
            } else
                buttonOneLayout.setVisibility(View.GONE);

            if (animationResId != 0) {
                Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), animationResId);
                animation.setDuration(1000);
                leftImageButton.startAnimation(animation);
                headerTitle.startAnimation(animation);
            }
        }
    }

    /**
     * Removes the existing header layout from the parent, if there is one.
     *
     * @param parent the view group that may hold the header layout
     */
    public static void removeHeader(ViewGroup parent) {
        // Only a header that is a direct child of parent is removed, for the same reason as in the
        // builders.
        if (parent != null) {
            /*
            This is the functionality of removing the header layout only if there is an existing header layout within the parent
             */
            View previousView = parent.findViewById(R.id.headerRootLayout);
            if (previousView != null) {
                parent.removeView(previousView);
            }
        }
    }
}

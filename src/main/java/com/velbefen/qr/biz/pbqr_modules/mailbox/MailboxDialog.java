/*
 * Shows one mailbox message in a full-screen dialog: the subject in a title view, the HTML body in
 * a WebView, a red border animated with a scale effect, and a close button. The message arrives
 * through the constructor. To survive re-creation it is serialised to JSON with Gson in
 * onSaveInstanceState and parsed back in onCreate when the field is still empty.
 */
package com.velbefen.qr.biz.pbqr_modules.mailbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.velbefen.qr.biz.api.response.mailbox.Messages;
import com.velbefen.qr.biz.pbqr_shared_function.Animations;
import com.velbefen.qr.biz.release.R;

import unnamed.ActionClickListener;

import stringres.StringTable;

public class MailboxDialog extends DialogFragment {
    public static final int DEFAULT_INT = 0;

    public AppCompatTextView titleView;
    public View borderView;
    public WebView bodyWebView;
    public AppCompatButton closeButton;

    /**
     * Must be non-null by the time onCreateView runs, because the subject and body are read from
     * it without a check.
     */
    public Messages message;

    private static final String SAVED_MESSAGE = "message";

    /**
     * Used by the framework when it re-creates the dialog, after a rotation for one. onCreate
     * takes the message back from the saved state.
     */
    public MailboxDialog() { }

    /**
     * The message is held in this field, and onCreateView reads it directly.
     */
    public MailboxDialog(Messages message) { this.message = message; }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when the field is empty. An instance built with a message keeps it, while
        // one re-created through the no-argument constructor takes the saved JSON.
        if (message == null && savedInstanceState != null) {
            message = new Gson().fromJson(savedInstanceState.getString(SAVED_MESSAGE), Messages.class);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SAVED_MESSAGE, new Gson().toJson(message));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment's own inflater is used rather than the inflater parameter, and the view is
        // not attached to the container.
        View v = getLayoutInflater().inflate(R.layout.dialog_mailbox, container, false);
        titleView = v.findViewById(R.id.tv_title);
        bodyWebView = v.findViewById(R.id.webview_body);
        closeButton = v.findViewById(R.id.button_close);

        Animations animations = new Animations();
        borderView = v.findViewById(R.id.border);
        borderView.setBackground(ContextCompat.getDrawable(requireActivity(), R.color.theme_red_pbqr));
        animations.doScaleAnimation(borderView, 0.f, 1.f, 1.f, 1.f, 800, 0.5f, 0.5f);

        titleView.setText(message.getSubject());
        // With a null base URL, relative links in the body have nothing to resolve against. A null
        // history URL adds no history entry.
        bodyWebView.loadDataWithBaseURL(null, message.getBody(), StringTable.get(3136), StringTable.get(3137), null);
        // The close button's click handling is delegated to ActionClickListener, which receives
        // this dialog.
        closeButton.setOnClickListener(new ActionClickListener(MailboxDialog.this));

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both checks return before touching the window, so the lines below run only when a dialog
        // and its window exist.
        if (getDialog() == null){
            return;
        }

        if (getDialog().getWindow() == null){
            return;
        }

        // Resize mode lets the content shrink when the keyboard opens. The match-parent layout
        // makes the dialog fill the screen.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Touching outside the dialog and pressing Back both close it.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }


}

/*
 * Shows a web page in a WebView under a back header, both driven by the fragment arguments: a
 * title, a URL and a settings flag, each read with a default. A progress dialog is shown before
 * loading, and a TermsWebViewClient built with this fragment is set on the WebView. The arguments
 * are stored in onCreateView and read again in onViewCreated, which adds a 100-pixel top margin to
 * the WebView when the settings flag is true.
 */
package com.velbefen.qr.biz.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import strings.StringTable;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.util.LogUtil;

import unnamed.TermsBackListener;
import unnamed.TermsWebViewClient;

/**
 * Terms Fragment
 */
public class TermsFragment extends BaseFragment {


    /**
     * Assigned in onCreateView and used again in onViewCreated to change its margins.
     */
    public WebView webView;

    // Arguments
    public Bundle arguments;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View termsView = inflater.inflate(R.layout.common_webview, container, false);
        BaseActivity.toFilterTouchesWhenObscured(termsView);


        // Show progress while the page loads
        ((BaseActivity) getAppCompatActivity()).showProgressDialog(getContext());

        // Identify Components in XML
        webView = termsView.findViewById(R.id.webview);

        // Read arguments
        arguments = getArguments();

        // Add Header for Back Button
        ((BaseActivity) getAppCompatActivity())
                .addHeader(
                        (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout),
                        R.drawable.arrow_back_white,
                        new TermsBackListener(this),
                        arguments.getString(StringTable.get(2989), StringTable.get(2990)),
                        0,
                        null,
                        0,
                        null,
                        StringTable.get(2991));

        // Falls back to a default string-table value when the URL argument is missing.
        String url = arguments.getString(StringTable.get(2992), StringTable.get(2993));

        // WebView Setting and Components
        webView.clearCache(true);
        // JavaScript, DOM storage, automatic image loading and pinch zoom without on-screen
        // controls are enabled, while pages loaded from file URLs are denied access to other file
        // and universal origins.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The client is set before loadUrl so it receives events from the first load.
        webView.setWebViewClient(new TermsWebViewClient(this));
        webView.loadUrl(url);
        LogUtil.d(StringTable.get(2994), url);

        return termsView;
    }


    /**
     * @param view               the view
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the arguments stored in onCreateView, which always runs before onViewCreated.
        boolean isFromSettings = arguments.getBoolean(StringTable.get(2995), false);
        if (isFromSettings) {
            // Add top margin
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, 100, layoutParams.rightMargin, layoutParams.bottomMargin);
            webView.setLayoutParams(layoutParams);
        }
        String msg = arguments.toString();
        LogUtil.d(StringTable.get(2996), msg);
    }

}

/*
 * Shows a URL from the fragment arguments in a JavaScript-enabled WebView under a title, with a
 * large spinner visible while each page loads. When the arguments ask for polling, a Handler
 * evaluates a script in the page every second and hands each result to WebviewResultCallback.
 * Polling goes on until isPolling turns false, on close or detach. The close button goes back
 * through DashboardActivity after login or quick login, and through RvmpLandingActivity otherwise.
 */
package com.velbefen.qr.biz.pbqr_modules.landing;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.pbqr_modules.dashboard.DashboardActivity;
import com.velbefen.qr.biz.pbqr_shared_function.ViewsLayoutUtil;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.LogUtil;

import unnamed.WebviewResultCallback;

import stringres.StringTable;

public class CommonWebviewFragment extends BaseFragment {
    /**
     * Used in onCreateView as the argument key for the title text.
     */
    public static final String ADDRESS_TITLE = null;
    public static final String URL_LINK = null;
    public WebView webView;
    public ProgressBar progressBar;
    public String url;
    /**
     * Checked by the polling runnable at each tick; clearing it lets at most one already-posted
     * callback run, and that callback then stops without reposting.
     */
    public boolean isPolling;

    static {
        // fills in the static string constants of this class
        StringTable.load(CommonWebviewFragment.class, 164);
    }

    public CommonWebviewFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_layout, container, false);
        BaseActivity.toFilterTouchesWhenObscured(view);
        // Requires the host activity's layout to contain a rootLayout view, since its header is
        // removed there.
        ViewsLayoutUtil.removeHeader((ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout));

        if (getArguments() != null) {
            url = getArguments().getString(StringTable.get(11258));

            // The polling entry must be present, because getString's result is dereferenced
            // directly; polling is on only when it equals the table value, ignoring case.
            isPolling = getArguments().getString(StringTable.get(11259)).equalsIgnoreCase(StringTable.get(11260));
        }

        webView = view.findViewById(R.id.webview);
        AppCompatTextView addressTitle = view.findViewById(R.id.tv_title);
        if (getArguments() != null) {
            addressTitle.setText(getArguments().getString(ADDRESS_TITLE));
        }
        AppCompatButton buttonClose = view.findViewById(R.id.button_close);
        RelativeLayout rootLayout = view.findViewById(R.id.rootLayout);


        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        LogUtil.d(StringTable.get(11261), url);
        webView.loadUrl(url);

        // The spinner is built in code at 200 by 200 pixels and centred over this view's
        // rootLayout, so it sits above the WebView.
        progressBar = new ProgressBar(getAppCompatActivity(), null, android.R.attr.progressBarStyleLarge);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(200, 200);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout.addView(progressBar, params);

        // Page start shows the spinner and page finish hides it, so it reappears for every
        // navigation inside the WebView, not just the first load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });


        if (isPolling) {
            // Created on the thread running onCreateView, the main thread, so script evaluation
            // and reposting stay on the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Re-checked on every run, so clearing the flag ends the loop without removing
                    // the callback.
                    if (isPolling) {

                        webView.evaluateJavascript(StringTable.get(3433), new WebviewResultCallback(CommonWebviewFragment.this));
                        // Reposts itself for the next tick one second later, giving one evaluation
                        // per second while polling holds.
                        handler.postDelayed(this, 1000);
                    }
                }
            }, 1000);
        }

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared before leaving, so no further script evaluation is scheduled against
                // this view.
                isPolling = false;
                // After login or quick login the host is cast to DashboardActivity, and otherwise
                // to RvmpLandingActivity; the wrong host type would throw ClassCastException.
                if (GlobalSingleton.getInstance().isPostLogin()) {
                    ((DashboardActivity) getAppCompatActivity()).onBackPressed();
                } else if (GlobalSingleton.getInstance().isQuickLogin()){
                    ((DashboardActivity) getAppCompatActivity()).onBackPressed();
                } else {
                    ((RvmpLandingActivity) getAppCompatActivity()).onBackPressed();
                }

            }
        });
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops polling when the fragment leaves its activity, even if the close button was never
        // pressed.
        isPolling = false;
    }
}

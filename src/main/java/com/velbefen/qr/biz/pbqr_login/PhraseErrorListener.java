/*
 * Volley error callback for the phrase image request from loginGetPhrase: it clears the view
 * model's busy flag and reports the generic server-failure string rather than the Volley error
 * details.
 */
package com.velbefen.qr.biz.pbqr_login;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velbefen.qr.biz.release.R;

public class PhraseErrorListener implements Response.ErrorListener {
        public final LoginViewModel viewModel;

        public PhraseErrorListener(LoginViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            viewModel.requestInProgress = false;
            viewModel.listener.handleErrorResponse(viewModel.getApplication().getString(R.string.error_server_failed));
        }
    }

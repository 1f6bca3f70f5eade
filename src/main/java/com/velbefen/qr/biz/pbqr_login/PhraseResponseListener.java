/*
 * Volley success callback for the phrase image: it clears the busy flag, posts the bitmap to the
 * phrase LiveData, which works from any thread, and passes it to the listener.
 */
package com.velbefen.qr.biz.pbqr_login;

import android.graphics.Bitmap;

import com.android.volley.Response;

public class PhraseResponseListener implements Response.Listener<Bitmap> {
        public final LoginViewModel viewModel;

        public PhraseResponseListener(LoginViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onResponse(Bitmap phraseBitmap) {
            viewModel.requestInProgress = false;
            viewModel.phrase.postValue(phraseBitmap);
            viewModel.listener.handlePlpResponseCall(phraseBitmap);
        }
    }

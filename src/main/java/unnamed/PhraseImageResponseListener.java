package unnamed;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.velbefen.qr.biz.pbqr_modules.base.AdhocLoginViewModel;

// Phrase image of the ad hoc login: published to the phrase live data, then reported to the listener.
public class PhraseImageResponseListener implements Response.Listener<Bitmap> {
    public final AdhocLoginViewModel viewModel;

    public PhraseImageResponseListener(AdhocLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Bitmap phrase) {
        viewModel.requestPending = false;
        viewModel.getPhrase().postValue(phrase);
        viewModel.listener.handlePlpResponseCall(phrase);
    }
}

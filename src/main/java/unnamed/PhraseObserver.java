package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.velbefen.qr.biz.pbqr_login.LoginActivity;

// Shows each emitted phrase image in the login screen's phrase view.
public class PhraseObserver implements Observer {
    public final LoginActivity loginActivity;

    public PhraseObserver(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onChanged(@Nullable Object phrase) {
        loginActivity.phraseView.setImageBitmap((Bitmap) phrase);
    }
}

package unnamed;

import com.google.gson.reflect.TypeToken;
import com.velbefen.qr.biz.api.response.message_server.ErrorMsgId;
import com.velbefen.qr.biz.splash.SplashActivity;

import java.util.List;

// Gson type of the error message list in the splash screen's assets.
public final class ErrorMsgListTypeToken extends TypeToken<List<ErrorMsgId>> {
    public final SplashActivity activity;

    public ErrorMsgListTypeToken(SplashActivity activity) {
        this.activity = activity;
    }
}

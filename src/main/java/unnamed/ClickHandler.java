package unnamed;

import android.view.View;

import com.velbefen.qr.biz.login.PlpFragment;

// A tap on the already focused password field brings back a hidden custom keyboard.
public final class ClickHandler implements View.OnClickListener {
    public final PlpFragment fragment;

    public ClickHandler(PlpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.customKeyboardInflater.getVisibility() == View.GONE) {
            fragment.customKeyboardInflater.setVisibility(View.VISIBLE);
        }
    }
}

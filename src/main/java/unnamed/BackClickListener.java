package unnamed;

import android.view.View;

import androidx.navigation.Navigation;

import com.velbefen.qr.biz.base.BaseFragment;

// Header back arrow of the drawer-era screens: returns to the previous destination.
public class BackClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public BackClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Navigation.findNavController(fragment.getFragmentView()).popBackStack();
    }
}

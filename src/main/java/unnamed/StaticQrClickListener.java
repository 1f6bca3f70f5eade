/*
 * Handles clicks on the static QR screen: mode 0 shares the QR image, and any other mode opens the
 * dynamic QR sheet. Sharing renders the QR-with-name layout to a bitmap cached on the fragment.
 * FileEncoder then turns that bitmap into a Uri, and a chooser is started for an Intent carrying
 * it. The other path adds a new DynamicQRFragment dialog through the child fragment manager.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velbefen.qr.biz.pbqr_modules.duitnow_qr.DynamicQRFragment;
import com.velbefen.qr.biz.pbqr_modules.duitnow_qr.StaticQRFragment;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.FileEncoder;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.ShareQrHelper;

import java.io.IOException;

import ynzjr.S;

public final class StaticQrClickListener implements View.OnClickListener {
   // Selects which click action this listener performs.
   public final int mode;
   public final StaticQRFragment fragment;

   public StaticQrClickListener(StaticQRFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      switch (this.mode) {
         case 0: {
            StaticQRFragment fragment = this.fragment;
            // Render the QR layout to a bitmap once and reuse it for later shares.
            if (fragment.qrBitmap == null) {
               RelativeLayout qrLayout = fragment.qrWithNameLayout;
               // Uses the layout's size at the time of the first click, so later shares reuse a
               // bitmap of that size even if the layout changes.
               fragment.qrBitmap = ShareQrHelper.getBitmapFromView(qrLayout, qrLayout.getWidth(), fragment.qrWithNameLayout.getHeight());
            }
            try {
               LogUtil.d(S.a(5123), S.a(5124) + GlobalSingleton.getInstance().getStaticQrCode());
               // If writing the bitmap throws IOException, it is only printed and no chooser is
               // shown.
               Uri uri = FileEncoder.decodeBitmapToUri(fragment.getAppCompatActivity(), fragment.qrBitmap, S.a(5125));
               Intent intent = new Intent(S.a(5126));
               intent.putExtra(S.a(5127), uri);
               // Grants the receiving app both read and write permission on the shared Uri.
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
               intent.setType(S.a(5128));
               // Wraps the share intent in a chooser with a fixed title, started from the
               // fragment's activity.
               fragment.getAppCompatActivity().startActivity(Intent.createChooser(intent, S.a(5129)));
            } catch (IOException e) {
               e.printStackTrace();
            }
            return;
         }
         default: {
            Fragment fragment = this.fragment;
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            DialogFragment dynamicQrFragment = new DynamicQRFragment();
            // Style 0 is DialogFragment.STYLE_NORMAL, themed with MaterialDialogSheet.
            dynamicQrFragment.setStyle(0, R.style.MaterialDialogSheet);
            // commitAllowingStateLoss lets the add go through after the fragment's state is saved,
            // though the dialog may then be lost on restore.
            childFragmentManager.beginTransaction().add(dynamicQrFragment, S.a(5130)).commitAllowingStateLoss();
            return;
         }
      }
   }
}

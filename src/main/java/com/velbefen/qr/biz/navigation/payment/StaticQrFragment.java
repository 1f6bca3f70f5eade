/*
 * Shows the merchant's static payment QR code with the business name, and lets the user share it
 * or save it as an image. The QR bitmap and business name are cached in GlobalSingleton.
 * onCreateView uses that cache when it is filled. Otherwise it shows a progress dialog and queues
 * a request, and QrStaticResponseListener later renders the code, fills the cache and dismisses
 * the dialog. Share and save both snapshot qrWithNameLayout into qrBitmap once and reuse it, and
 * becoming visible again rebuilds the view from the cache.
 */
package com.velbefen.qr.biz.navigation.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import bab.StringTable;

import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.static_qr_response.QrStaticResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.FileEncoder;
import com.velbefen.qr.biz.util.LogUtil;
import com.velbefen.qr.biz.util.QrCodeGenerator;
import com.velbefen.qr.biz.util.ShareQrHelper;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringBuilderFactory;

public class StaticQrFragment extends BaseFragment {
    public AppCompatImageView qrCodeImageView;
    public AppCompatTextView merchantNameTextView;
    public AppCompatButton shareButton, saveButton;
    /**
     * Raw QR payload, set only when the code comes from the network response; it stays null when
     * the view is built from the cached bitmap, so the share log then appends null.
     */
    public String qrData;
    /**
     * Snapshot of qrWithNameLayout taken on the first share or save tap and reused by both buttons
     * afterwards, so later taps get the layout as it was drawn at that first moment.
     */
    public Bitmap qrBitmap = null;
    public RelativeLayout qrWithNameLayout;
    /**
     * Kept in a field so the download button's listener, which is created before the dialog is
     * assigned, can dismiss it.
     */
    public Dialog confirmDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(StringTable.get(2287), StringTable.get(2288));

        View qrLayout = inflater.inflate(R.layout.static_qr_fragment_layout, container, false);

        getAppCompatActivity();

        qrCodeImageView = qrLayout.findViewById(R.id.qrCodeImageView);
        merchantNameTextView = qrLayout.findViewById(R.id.merchantNameTextView);
        shareButton = qrLayout.findViewById(R.id.shareButton);
        saveButton = qrLayout.findViewById(R.id.saveButton);
        qrWithNameLayout = qrLayout.findViewById(R.id.qrWithNameLayout);

        // A non-null cached bitmap means an earlier successful response already generated the
        // code, so the network call is skipped entirely.
        Bitmap staticQrCodeData = GlobalSingleton.getInstance().getStaticQrCode();

        if(staticQrCodeData == null) {
            ((BaseActivity)getAppCompatActivity()).showProgressDialog(getAppCompatActivity());

            CommonApiParameters commonApiParameters = new CommonApiParameters();
            QrStaticResponseListener qrStaticResponseListener = new QrStaticResponseListener(getAppCompatActivity());

            // The request carries the session's CSRF token, a body with one fixed key-value pair,
            // and headers identifying the bound device, the binding and the company, all taken
            // from BaseActivity.
            String csrfToken = GlobalSingleton.getInstance().getCsrfToken();
            JSONObject params = new JSONObject();

            try {
                params.put(StringTable.get(2289), StringTable.get(2290));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject headerParams = new JSONObject();
            try{
                headerParams.put(StringTable.get(2291),BaseActivity.getBaseActivity().getBindingDeviceId());
                headerParams.put(StringTable.get(2292),BaseActivity.getBaseActivity().getBindingEncryptedId());
                headerParams.put(StringTable.get(2293),BaseActivity.getBaseActivity().getEncryptedCompanyId());
            }catch (JSONException e){
                e.printStackTrace();
            }

            MobileOpenRequest qrStaticRequest = new MobileOpenRequest<>(QrStaticResponse.class,
                    qrStaticResponseListener,
                    csrfToken,
                    commonApiParameters,
                    params,headerParams);

            // The request is queued asynchronously; the view is returned at once with an empty
            // image and name, which the listener fills in when the reply arrives.
            ApiManager.getInstance(getAppCompatActivity()).addToRequestQue(qrStaticRequest);
        }
        else {
            // On the cached path no progress dialog is opened, so nothing has to be dismissed.
            qrCodeImageView.setImageBitmap(staticQrCodeData);
            merchantNameTextView.setText(GlobalSingleton.getInstance().getStaticBizName());
        }

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String trackString = StringBuilderFactory.create(StringTable.get(0)).append(qrData).toString();
                LogUtil.d(StringTable.get(1), trackString);
                if(qrBitmap == null){
                    // The width and height of the laid-out view are used, so the snapshot includes
                    // the QR and the name exactly as shown on screen.
                    qrBitmap = ShareQrHelper.getBitmapFromView(qrWithNameLayout, qrWithNameLayout.getWidth(), qrWithNameLayout.getHeight());
                }
                try {
                    LogUtil.d(StringTable.get(2),StringTable.get(3)+GlobalSingleton.getInstance().getStaticQrCode());
                    // The bitmap is written out and exposed as a Uri; if that throws IOException,
                    // the stack trace is printed and no share sheet opens.
                    Uri bmpUri = FileEncoder.decodeBitmapToUri(getAppCompatActivity(),qrBitmap,StringTable.get(4));

                    Intent shareIntent = new Intent(StringTable.get(5));
                    shareIntent.putExtra(StringTable.get(6), bmpUri);
                    // The read and write grants let the receiving app open the Uri passed in the
                    // extra.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    shareIntent.setType(StringTable.get(7));
                    Intent chooser = Intent.createChooser(shareIntent,StringTable.get(8));
                    getAppCompatActivity().startActivity(chooser);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save happens only after the user confirms in a two-button dialog; the cancel
                // button gets a null listener.
                confirmDialog = ((BaseActivity)getAppCompatActivity()).createTwoButtonDialog(getAppCompatActivity(),
                        getString(R.string.qr_download_title),
                        getString(R.string.qr_download_message),
                        getString(R.string.button_cancel),
                        null,
                        getString(R.string.button_download),
                        new View.OnClickListener(){

                            @Override
                            public void onClick(View view) {
                                // The dialog is dismissed first, so it is gone whether the save
                                // that follows succeeds or fails.
                                confirmDialog.dismiss();

                                if(qrBitmap == null){
                                    qrBitmap = ShareQrHelper.getBitmapFromView(qrWithNameLayout, qrWithNameLayout.getWidth(), qrWithNameLayout.getHeight());
                                }


                                // The file name is a fixed prefix, a separator, the cached
                                // business name with every pattern match replaced by that same
                                // separator, and a fixed suffix.
                                String imageName = getString(R.string.static_qr_image_name) + StringTable.get(3308) + GlobalSingleton.getInstance().getStaticBizName().
                                        replaceAll(StringTable.get(3309), StringTable.get(3308)) + StringTable.get(3310);

                                Uri imageUri = null;
                                try {
                                    imageUri = FileEncoder.getUriAndSaveImage(getAppCompatActivity().getApplicationContext(), qrBitmap, imageName, StringTable.get(3311));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // Returning here keeps a null Uri from being handed to the
                                    // viewing intent.
                                    return;
                                }

                                // Starts an activity for the saved image's Uri with a fixed
                                // action, so the user can see the stored file.
                                Intent intent = new Intent();
                                intent.setAction(StringTable.get(3312));
                                intent.setData(imageUri);
                                startActivity(intent);
                            }
                        });

                confirmDialog.show();

            }
        });

        BaseActivity.toFilterTouchesWhenObscured(qrLayout);

        return qrLayout;
    }

    @Override
    public void setUserVisibleHint (boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        LogUtil.d(StringTable.get(2295), StringTable.get(2294) + isVisibleToUser);
        // Before the fragment is attached there is no manager and nothing to refresh.
        if(getFragmentManager() == null){
            return;
        }
        if(isVisibleToUser){
            // Detaching and reattaching destroys and recreates the view, so onCreateView runs
            // again and shows a code cached since the last build.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

    /**
     * Handles the static QR reply. Both branches end by dismissing the progress dialog that
     * onCreateView opened before queuing the request.
     */
    public class QrStaticResponseListener extends AbstractResponseListener {

        public QrStaticResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object response) {
            QrStaticResponse qrStaticResponse = ((QrStaticResponse) response);

            // Success is decided by a case-insensitive match of the status against a fixed value.
            if (qrStaticResponse.getStatus().equalsIgnoreCase(StringTable.get(9))) {
                qrData = qrStaticResponse.getQrStaticBody().getQrData();

                // The bitmap is generated locally from the returned payload, not downloaded as an
                // image.
                Bitmap myBitmap = QrCodeGenerator.generateQr(getAppCompatActivity(), qrStaticResponse.getQrStaticBody().getQrData());
                qrCodeImageView.setImageBitmap(myBitmap);
                merchantNameTextView.setText(qrStaticResponse.getQrStaticBody().getBizName());

                // Caching here means later onCreateView calls, including the rebuild in
                // setUserVisibleHint, skip the request.
                GlobalSingleton.getInstance().setStaticQrCode(myBitmap);
                GlobalSingleton.getInstance().setStaticBizName(qrStaticResponse.getQrStaticBody().getBizName());
            }
            else {
                // On failure the server message is shown in a banner over the activity's root
                // layout; nothing is cached, so the next view build sends the request again.
                StatusBannerUtil.displayStatusBanner(getAppCompatActivity(), (ViewGroup) getAppCompatActivity().findViewById(R.id.rootLayout), 0, StringUtils.transformMessageWithNextLine(qrStaticResponse.getMessage()), true);
            }
            ((BaseActivity)getAppCompatActivity()).dismissProgressDialog();
        }
    }
}

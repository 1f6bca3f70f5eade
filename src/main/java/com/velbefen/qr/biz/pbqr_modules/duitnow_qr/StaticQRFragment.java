/*
 * Shows the merchant's static QR code, reusing a bitmap and business name cached in
 * GlobalSingleton when present and otherwise fetching them from the server. On a fetch, a progress
 * dialog goes up and a MobileOpenRequest carrying device and company identifiers is queued on
 * ApiManager. The inner listener later draws the QR, sets the name, stores both in GlobalSingleton
 * so later views skip the request, and dismisses the dialog. The share and change-amount controls
 * both hand off to StaticQrClickListener, told apart by an integer code.
 */
package com.velbefen.qr.biz.pbqr_modules.duitnow_qr;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileOpenRequest;
import com.velbefen.qr.biz.api.response.AbstractResponseListener;
import com.velbefen.qr.biz.api.response.static_qr_response.QrStaticResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.base.BaseFragment;
import com.velbefen.qr.biz.release.R;
import com.velbefen.qr.biz.singleton.GlobalSingleton;
import com.velbefen.qr.biz.util.QrCodeGenerator;
import com.velbefen.qr.biz.util.StatusBannerUtil;
import com.velbefen.qr.biz.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StaticQrClickListener;

import stringres.StringTable;

public class StaticQRFragment extends BaseFragment {
    public AppCompatImageView qrCodeImageView;
    public AppCompatTextView merchantNameView;
    public LinearLayout shareButtonLayout;
    public LinearLayout changeAmountLayout;
    public RelativeLayout qrWithNameLayout;
    public Bitmap qrBitmap = null;
    /**
     * Flag passed to the status banner when the server reports a non-success status.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Packs the two parameters into the argument bundle under string-table keys, so Android
     * restores them with the fragment.
     */
    public static StaticQRFragment newInstance(String param1, String param2) {
        StaticQRFragment fragment = new StaticQRFragment();
        Bundle args = new Bundle();
        args.putString(StringTable.get(12030), param1);
        args.putString(StringTable.get(12031), param2);
        fragment.setArguments(args);
        return fragment;
    }

    public StaticQRFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(StringTable.get(12032));
            getArguments().getString(StringTable.get(12033));

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_static_qr, container, false);

        BaseActivity.toFilterTouchesWhenObscured(view);

        getAppCompatActivity();

        qrCodeImageView = view.findViewById(R.id.qrCodeImageView);
        merchantNameView = view.findViewById(R.id.merchantNameTextView);
        shareButtonLayout = view.findViewById(R.id.shareButton);
        changeAmountLayout = view.findViewById(R.id.changeAmountLayout);
        qrWithNameLayout = view.findViewById(R.id.qrWithNameLayout);
        GlobalSingleton globalSingleton = GlobalSingleton.getInstance();
        Bitmap staticQrCode = globalSingleton.getStaticQrCode();

        // Cache miss triggers the network path; on a hit the cached image and name are shown at
        // once, with no request and no progress dialog.
        if (staticQrCode == null) {
            ((BaseActivity) getAppCompatActivity()).showProgressDialog(getAppCompatActivity());
            CommonApiParameters commonParams = new CommonApiParameters();
            ApiManager apiManager;

            AbstractResponseListener qrStaticResponseListener = new StaticQrResponseListener(getAppCompatActivity());
            apiManager = ApiManager.getInstance(getAppCompatActivity());

            // The stored CSRF token is passed into the request along with the query and body JSON.
            String csrfToken = GlobalSingleton.getInstance().getCsrfToken();

            JSONObject queryParamJsonRequest = new JSONObject();

            //query param
            try {
                // A JSONException is only printed, so the request is still sent with whatever keys
                // were already added.
                queryParamJsonRequest.put(StringTable.get(12034), StringTable.get(12035));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject bodyJsonRequest = new JSONObject();

            try {
                // The body carries the bound device id, the bound encrypted id and the encrypted
                // company id from the current BaseActivity.
                bodyJsonRequest.put(StringTable.get(12036), BaseActivity.getBaseActivity().getBindingDeviceId());
                bodyJsonRequest.put(StringTable.get(12037), BaseActivity.getBaseActivity().getBindingEncryptedId());
                bodyJsonRequest.put(StringTable.get(12038), BaseActivity.getBaseActivity().getEncryptedCompanyId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MobileOpenRequest<QrStaticResponse> staticRequest = new MobileOpenRequest<>(QrStaticResponse.class, (StaticQrResponseListener) qrStaticResponseListener,
                    csrfToken, commonParams, queryParamJsonRequest, bodyJsonRequest);

            // onCreateView returns right after queuing, so the image view stays empty until the
            // listener handles the response.
            apiManager.addToRequestQue(staticRequest);
        } else {
            qrCodeImageView.setImageBitmap(staticQrCode);
            merchantNameView.setText(globalSingleton.getStaticBizName());
        }

        // One listener class serves both controls: 0 for the share button and 1 for the
        // change-amount layout.
        shareButtonLayout.setOnClickListener(new StaticQrClickListener(this, 0));

        changeAmountLayout.setOnClickListener(new StaticQrClickListener(this, 1));

        return view;
    }

    /**
     * Non-static inner class, so it can write straight into this fragment's image and text views.
     */
    public class StaticQrResponseListener extends AbstractResponseListener {
        public StaticQrResponseListener(Context context) {
            super(context);
        }

        @Override
        public void processResponse(Object response) {
            QrStaticResponse qrResponse = (QrStaticResponse) response;

            String status = qrResponse.getStatus();

            // Status must be non-null; it is matched case-insensitively against a table string,
            // and any other value takes the banner path.
            if (status.equalsIgnoreCase(StringTable.get(5559))) {
                Bitmap bitmap = QrCodeGenerator.generateQr(StaticQRFragment.this.getAppCompatActivity(), qrResponse.getQrStaticBody().getQrData());
                qrCodeImageView.setImageBitmap(bitmap);
                merchantNameView.setText(qrResponse.getQrStaticBody().getBizName());
                // Caching the bitmap and name here is what lets later views take the cached branch
                // in onCreateView.
                GlobalSingleton.getInstance().setStaticQrCode(bitmap);
                GlobalSingleton.getInstance().setStaticBizName(qrResponse.getQrStaticBody().getBizName());
            }
            else {
                // The banner is attached to the activity's rootLayout, and the server message
                // passes through transformMessageWithNextLine before display.
                StatusBannerUtil.displayStatusBanner(StaticQRFragment.this.getAppCompatActivity(),
                        (ViewGroup) StaticQRFragment.this.getAppCompatActivity().findViewById(R.id.rootLayout),
                        DEFAULT_FLAG,
                        StringUtils.transformMessageWithNextLine(qrResponse.getMessage()),
                        true);
            }
            ((BaseActivity) StaticQRFragment.this.getAppCompatActivity()).dismissProgressDialog();
        }
    }
}

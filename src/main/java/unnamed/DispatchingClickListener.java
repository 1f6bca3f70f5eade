/*
 * Click listener with two roles fixed by the constructor used: the keyboard constructor takes its
 * kind from the caller, while the device constructor always sets kind 2. In the device role a
 * click shows a progress dialog on the adapter's activity and builds a header and a body
 * JSONObject. It wraps them in a MobileSecureRequest answered through an
 * UnbindDeviceResponseListener, queues that request through ApiManager and closes the adapter's
 * deviceDialog. The request is only queued here; the response listener receives its outcome.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.velbefen.qr.biz.api.ApiManager;
import com.velbefen.qr.biz.api.CommonApiParameters;
import com.velbefen.qr.biz.api.request.MobileSecureRequest;
import com.velbefen.qr.biz.api.response.DefaultResponse;
import com.velbefen.qr.biz.base.BaseActivity;
import com.velbefen.qr.biz.keyboard.CustomKeyboardInflater;
import com.velbefen.qr.biz.navigation.settings.adapter.DeviceDismissHolder;
import com.velbefen.qr.biz.navigation.settings.adapter.DeviceListAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import stringres.StringTable;

// Click listener whose action depends on kind:
//   0, 1: check the custom keyboard's visibility and reset the layout padding
//   other: send the device request from the device list and dismiss its dialog
public final class DispatchingClickListener implements View.OnClickListener
{
    /**
     * Picks the onClick arm; kinds 0 and 1 run identical steps, and any other value takes the
     * device arm.
     */
    public final int kind;
    /**
     * A CustomKeyboardInflater in the keyboard role, a DeviceDismissHolder in the device role.
     */
    public final Object target;
    /**
     * The edit text in the keyboard role, the device id string in the device role.
     */
    public final Object first;
    /**
     * An optional layout in the keyboard role, the device data string in the device role.
     */
    public final Object second;

    public DispatchingClickListener(CustomKeyboardInflater keyboard, AppCompatEditText editText, ViewGroup layout,
        int kind)
    {
        this.kind = kind;
        this.target = keyboard;
        this.first = editText;
        this.second = layout;
    }

    public DispatchingClickListener(DeviceDismissHolder outer,
        String deviceId, String deviceData)
    {
        this.kind = 2;
        this.target = outer;
        this.first = deviceId;
        this.second = deviceData;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind)
        {
            case 0:
            {
                CustomKeyboardInflater keyboard = (CustomKeyboardInflater) target;
                AppCompatEditText editText = (AppCompatEditText) first;
                ViewGroup layout = (ViewGroup) second;
                keyboard.checkKeyboardVisibility(keyboard, editText);
                // A null layout is allowed; its padding is then left untouched.
                if (layout != null)
                {
                    layout.setPadding(0, 0, 0, 0);
                }
                break;
            }

            case 1:
            {
                CustomKeyboardInflater keyboard = (CustomKeyboardInflater) target;
                AppCompatEditText editText = (AppCompatEditText) first;
                ViewGroup layout = (ViewGroup) second;
                keyboard.checkKeyboardVisibility(keyboard, editText);
                if (layout != null)
                {
                    layout.setPadding(0, 0, 0, 0);
                }
                break;
            }

            default:
            {
                DeviceDismissHolder holder = (DeviceDismissHolder) target;
                String deviceId = (String) first;
                String deviceData = (String) second;
                // The adapter's context must be a BaseActivity, because it is cast to one to show
                // the progress dialog.
                DeviceListAdapter adapter = holder.parent.outerAdapter();
                ((BaseActivity) adapter.context).showProgressDialog(adapter.context);

                JSONObject header = new JSONObject();
                JSONObject body = new JSONObject();
                try
                {
                    header.put(StringTable.get(5202), StringTable.get(5203));
                    body.put(StringTable.get(5204), deviceId);
                    body.put(StringTable.get(5205), deviceData);
                }
                catch (JSONException e)
                {
                    // A failed put only prints the stack trace; the request is still built with
                    // whatever fields were added before the failure.
                    e.printStackTrace();
                }
                // A fresh CommonApiParameters is made on each click, and DefaultResponse.class is
                // passed as the response type.
                MobileSecureRequest request = new MobileSecureRequest<>(
                    DefaultResponse.class, adapter.new UnbindDeviceResponseListener(adapter.context), new CommonApiParameters(), header, body);
                ApiManager.getInstance(adapter.context).addToRequestQue(request);
                // The dialog closes as soon as the request is queued, without waiting for any
                // reply.
                adapter.deviceDialog.dismiss();
                break;
            }
        }
    }
}

/*
 * Fetches a device identifier through MdidSdkHelper and passes it to an OaidCallback. requestOaid
 * starts the SDK with this object as its listener; the SDK reports back through OnSupport, which
 * records support in AppContext and forwards getOAID's value.
 */
package app.helper;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.velvifen.miyou.app.AppContext;

public class OaidHelper implements IIdentifierListener {

    public interface OaidCallback {
        void onOaidReceived(String oaid);
    }

    private OaidCallback callback;

    public OaidHelper(OaidCallback callback) {
        this.callback = callback;
    }

    private int initSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        // A null supplier returns before AppContext or the callback is touched.
        if (idSupplier == null) {
            return;
        }

        AppContext.setEnabled(isSupport);

        String oaid = idSupplier.getOAID();
        // With no callback set, the identifier is dropped.
        if (callback != null) {
            callback.onOaidReceived(oaid);
        }
    }

    public void requestOaid(Context context) {
        System.currentTimeMillis();
        int ret = initSdk(context);
        System.currentTimeMillis();

        // SDK init result codes that mark the identifier as unavailable
        if (ret == 1008612) {
            AppContext.setEnabledWithMode(false, ret);
        } else if (ret == 1008611) {
            AppContext.setEnabledWithMode(false, ret);
        } else if (ret == 1008613) {
            AppContext.setEnabledWithMode(false, ret);
        } else if (ret == 1008614) {
            AppContext.setEnabledWithMode(false, ret);
        } else if (ret == 1008615) {
            AppContext.setEnabledWithMode(false, ret);
        }
        Log.d(OaidHelper.class.getSimpleName(), "return value: " + String.valueOf(ret));
    }

}

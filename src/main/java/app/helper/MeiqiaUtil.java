/*
 * Opens a customer-service chat screen through MQIntentBuilder, passing client info that is either
 * blank or built from Preferences, BaseApp and MetaDataUtil. openCustomerService always takes the
 * filled branch.
 */
package app.helper;

import android.content.Context;
import android.util.Log;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.MetaDataUtil;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnClientInfoCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.HashMap;

public class MeiqiaUtil {

    public static void openCustomerService(Context context) {
        openCustomerServiceWithInfo(context, true);
    }

    public static void openCustomerServiceWithInfo(Context context, boolean isFixed) {
        // isFixed false sends name and gender as empty strings and adds no comment entry.
        if (!isFixed) {
            HashMap<String, String> clientInfo = new HashMap<>();
            clientInfo.put("name", "");
            clientInfo.put("gender", "");
            context.startActivity(new MQIntentBuilder(context)
                    .setClientInfo(clientInfo)
                    .build());
        } else {
            try {
                HashMap<String, String> clientInfo = new HashMap<>();
                // BaseApp.isIsMan picks one of two fixed gender labels.
                String gender = BaseApp.isIsMan() ? "男" : "女";
                clientInfo.put("name", Preferences.getUserNickname());
                clientInfo.put("gender", gender);
                // comment joins the user account and the app channel from MetaDataUtil into one
                // string.
                clientInfo.put("comment", "用户ID:" + Preferences.getUserAccount() + ",渠道:" + MetaDataUtil.getChannel(BaseApp.getInstance()));
                // The callback only logs the outcome, and opening the chat below doesn't depend on
                // it.
                MQManager.getInstance(context).updateClientInfo(clientInfo, new OnClientInfoCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i("TAG", "MQManager onSuccess: +++++++++");
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        Log.i("TAG", "int onSuccess: +++++++++ i:" + i + ",+++ s:" + s);
                    }

                });
                context.startActivity(new MQIntentBuilder(context)
                        .setClientInfo(clientInfo)
                        .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

package com.velvifen.commonlibrary.network.retrofit;

import android.os.Build;
import android.text.TextUtils;

import com.velvifen.commonlibrary.BaseApp;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.util.AESUtils;
import com.velvifen.commonlibrary.util.AppUtils;
import com.velvifen.commonlibrary.util.DeviceUuidFactory;
import com.velvifen.commonlibrary.util.MD5Utils;
import com.velvifen.commonlibrary.util.MetaDataUtil;
import com.velvifen.commonlibrary.util.RandomUtil;
import com.velvifen.commonlibrary.util.SP;
import com.velvifen.commonlibrary.util.SortHeaderUtil;
import com.velvifen.commonlibrary.util.VersionUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.a0;
import okhttp3.b0;
import okhttp3.g0;
import okhttp3.h0;
import okhttp3.i0;

import okio.f_2;

/**
 * 添加公共参数
 */

public class AddHeadersInterceptor implements b0 {
    @Override
    public i0 intercept(b0.a_2 chain) throws IOException {
        g0 request = chain.request();
        g0.a_2 builder = request.h();

        a0.a_2 base_url = request.k().p();
        String userAccount = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        if (!TextUtils.isEmpty(token)) {
            builder.a("token", "" + token);
        }
        //post请求表单参数
        String string = "";
        if ("GET".equalsIgnoreCase(request.g())) {
            a0 httpUrl = base_url.c();
            Set<String> params = httpUrl.C();
            Map<String, Object> paramsMap = new HashMap<>();
            for (String param : params) {
                paramsMap.put(param, httpUrl.B(param));
            }
            string = SortHeaderUtil.getSortMapByKey(paramsMap);

        } else {
            h0 requestBody = request.a();
            f_2 buffer = new f_2();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            }
            string = buffer.F(StandardCharsets.UTF_8);
        }

        String longitude = Preferences.getLocationLng();
        String latitude = Preferences.getLocationLat();
        String city = URLEncoder.encode(Preferences.getUserCity(), "UTF-8");
        //Android时间戳固定13位，Linux和PHP时间戳固定为10位
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        //十六位随机码
        String nonce = RandomUtil.getRandomString(16);

        Map<String, Object> paramsMap = new HashMap<>();
        //版本号
        paramsMap.put("cversion", VersionUtils.packageName(BaseApp.getInstance()));
        paramsMap.put("versionCode", AppUtils.getVersionCode());
        paramsMap.put("longitude", longitude);
        paramsMap.put("latitude", latitude);
        paramsMap.put("nonce", nonce);
        paramsMap.put("timestamp", timestamp);

        if (!TextUtils.isEmpty(userAccount)) {
            paramsMap.put("uid", userAccount);
        }

        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            builder.a(entry.getKey(), entry.getValue().toString());
        }
        //所有参数进行签名
        String params = SortHeaderUtil.getSortMapByKey(paramsMap);

        //对公共参数进行加密
        String encrypt = MD5Utils.digest(params) + (TextUtils.isEmpty(string) ? "" : MD5Utils.digest(string));

        try {
            encrypt = AESUtils.Encrypt(encrypt);
        } catch (Exception e) {

            e.printStackTrace();
            encrypt = "";
        }
        String uuid = "";
        try {
            uuid = DeviceUuidFactory.getInstance(BaseApp.getInstance()).getDeviceUuid().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.a("hcity", city);
        builder.a("channel", MetaDataUtil.getChannel(BaseApp.getInstance()));
        builder.a("sn", encrypt);
        builder.a("device", Build.MODEL);
        builder.a("client", "android");
        builder.a("uuid", uuid);
        builder.a("imei", (String) SP.get("imei", ""));
        builder.a("oaid", (String) SP.get("oaid", ""));
        builder.a("Connection", "close_light");
        return chain.proceed(builder.b());
    }

    private static String getValueEncoded(String value) {
        try {
            if (value == null) {
                value = "null";
            } else {
                value = value.replace("\n", "");
                int l = value.length();
                for (int i = 0; i < l; i++) {
                    char c = value.charAt(i);
                    if (c <= '\u001F' || c >= '\u007F') {
                        value = URLEncoder.encode(value, "UTF-8");
                        break;
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }
}

/*
 * Adds common headers and a request signature to every outgoing request. It first reads the GET
 * query parameters, or the raw body for other methods, as the payload text. Client parameters
 * (version, location, nonce, a seconds timestamp and an optional uid) go into one map, and each
 * entry is sent as a header. The map and the payload are then digested, joined and AES-encrypted
 * into the sn header. Device, channel, city and identifier headers follow, and the rebuilt request
 * proceeds down the chain.
 */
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

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 添加公共参数
 */

public class AddHeadersInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        HttpUrl.Builder base_url = request.url().newBuilder();
        String userAccount = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        // The token header is added only when a token is stored, so requests made before login go
        // out without it.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", "" + token);
        }
        //post请求表单参数
        String string = "";
        // GET requests sign their query parameters, collected into a map and passed through
        // SortHeaderUtil.getSortMapByKey; every other method signs the raw body text instead.
        if ("GET".equalsIgnoreCase(request.method())) {
            HttpUrl httpUrl = base_url.build();
            Set<String> params = httpUrl.queryParameterNames();
            Map<String, Object> paramsMap = new HashMap<>();
            for (String param : params) {
                // A repeated query name keeps only its first value, since queryParameter returns
                // the first match.
                paramsMap.put(param, httpUrl.queryParameter(param));
            }
            string = SortHeaderUtil.getSortMapByKey(paramsMap);

        } else {
            RequestBody requestBody = request.body();
            // Writing into a separate buffer yields the body as text for signing; a null body
            // leaves the payload text empty.
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            }
            string = buffer.readString(StandardCharsets.UTF_8);
        }

        String longitude = Preferences.getLocationLng();
        String latitude = Preferences.getLocationLat();
        // City is URL-encoded because OkHttp rejects header values outside printable ASCII.
        String city = URLEncoder.encode(Preferences.getUserCity(), "UTF-8");
        //Android时间戳固定13位，Linux和PHP时间戳固定为10位
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        //十六位随机码
        String nonce = RandomUtil.getRandomString(16);

        // Every entry in this map is both sent as a header and fed into the signature, so a
        // parameter added here is signed as well.
        Map<String, Object> paramsMap = new HashMap<>();
        //版本号
        paramsMap.put("cversion", VersionUtils.packageName(BaseApp.getInstance()));
        paramsMap.put("versionCode", AppUtils.getVersionCode());
        paramsMap.put("longitude", longitude);
        paramsMap.put("latitude", latitude);
        paramsMap.put("nonce", nonce);
        // The timestamp is whole seconds: 1234567 ms of epoch time becomes 1234.
        paramsMap.put("timestamp", timestamp);

        // uid is added only for a signed-in account, so anonymous requests sign one field fewer.
        if (!TextUtils.isEmpty(userAccount)) {
            paramsMap.put("uid", userAccount);
        }

        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            // Every value must be non-null, since toString is called on each one.
            builder.addHeader(entry.getKey(), entry.getValue().toString());
        }
        //所有参数进行签名
        String params = SortHeaderUtil.getSortMapByKey(paramsMap);

        //对公共参数进行加密
        String encrypt = MD5Utils.digest(params) + (TextUtils.isEmpty(string) ? "" : MD5Utils.digest(string));

        // The text being encrypted is the parameter digest followed by the payload digest, which
        // is left off when the query or body text is empty.
        try {
            encrypt = AESUtils.Encrypt(encrypt);
        } catch (Exception e) {

            e.printStackTrace();
            // If encryption fails the request still goes out, with an empty sn header.
            encrypt = "";
        }
        String uuid = "";
        try {
            // Failing to get the device UUID leaves the uuid header empty instead of aborting the
            // request.
            uuid = DeviceUuidFactory.getInstance(BaseApp.getInstance()).getDeviceUuid().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.addHeader("hcity", city);
        builder.addHeader("channel", MetaDataUtil.getChannel(BaseApp.getInstance()));
        builder.addHeader("sn", encrypt);
        builder.addHeader("device", Build.MODEL);
        builder.addHeader("client", "android");
        builder.addHeader("uuid", uuid);
        // imei and oaid come from stored preferences and default to empty strings when never
        // saved.
        builder.addHeader("imei", (String) SP.get("imei", ""));
        builder.addHeader("oaid", (String) SP.get("oaid", ""));
        builder.addHeader("Connection", "close_light");
        // Later interceptors and the server see only this rebuilt request carrying all the added
        // headers.
        return chain.proceed(builder.build());
    }

    /**
     * Returns "null" for null, the newline-stripped value unchanged when every character is
     * printable ASCII, and otherwise the whole stripped string URL-encoded; for example "a\tb"
     * holds a control character and becomes "a%09b".
     */
    private static String getValueEncoded(String value) {
        try {
            if (value == null) {
                value = "null";
            } else {
                // Newlines are removed before the scan, so they never cause encoding by
                // themselves.
                value = value.replace("\n", "");
                int l = value.length();
                for (int i = 0; i < l; i++) {
                    char c = value.charAt(i);
                    // A single control or non-ASCII character encodes the entire value, so the
                    // loop stops at the first hit.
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

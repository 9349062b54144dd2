/*
 * Maps a gift count string to one of eleven fixed count drawables and loads it into the given view
 * with Glide.
 */
package com.velvifen.commonlibrary.util;

import android.app.Application;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvifen.commonlibrary.R;

/**
 *Function:礼物数字
 */

public class GiftNumsUtil {

    /**
     * Only the exact strings 1, 2, 5, 10, 31, 52, 99, 188, 521, 1314 and 9999 match. Any other
     * value, such as "01" or " 5", leaves the view unchanged, and a null num throws on the first
     * equals call. The request is tied to the Application rather than to a screen.
     */
    public static void startNumnsAnim(Application application, ImageView imageView, String num) {
        if (num.equals("1")) {

            Glide.with(application).load(R.mipmap.gift_q)
                    .into(imageView);

        } else if (num.equals("2")) {

            Glide.with(application).load(R.mipmap.gift_w)
                    .into(imageView);
        } else if (num.equals("5")) {

            Glide.with(application).load(R.mipmap.gift_e)
                    .into(imageView);
        } else if (num.equals("10")) {

            Glide.with(application).load(R.mipmap.gift_r)
                    .into(imageView);
        } else if (num.equals("31")) {

            Glide.with(application).load(R.mipmap.gift_t)
                    .into(imageView);
        } else if (num.equals("52")) {

            Glide.with(application).load(R.mipmap.gift_y)
                    .into(imageView);
        } else if (num.equals("99")) {

            Glide.with(application).load(R.mipmap.gift_u)
                    .into(imageView);
        } else if (num.equals("188")) {

            Glide.with(application).load(R.mipmap.gift_i)
                    .into(imageView);
        } else if (num.equals("521")) {

            Glide.with(application).load(R.mipmap.gift_o)
                    .into(imageView);
        } else if (num.equals("1314")) {

            Glide.with(application).load(R.mipmap.gift_p)
                    .into(imageView);
        } else if (num.equals("9999")) {

            Glide.with(application).load(R.mipmap.gift_m)
                    .into(imageView);
        }
    }
}

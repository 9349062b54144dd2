/*
 * Handles the reply to leaving or closing a channel. When response.n() is true and q() is 5 or 3,
 * it casts b(response) to the matching info type, passes that info's d() channel id to the shared
 * avsignalling.c a_2 instance, and logs it.
 */
package com.netease.nimlib.avsignalling.a;

import com.netease.nimlib.avsignalling.e.i;
import com.netease.nimlib.c.b.i_2;

/**
 * 离开或关闭频道应答
 */
public class c_2 extends i_2 {

    @Override
    public void a(com.netease.nimlib.c.d.a_2 response) {
        if (response.n()) {
            // 5: 离开频道，3: 关闭频道
            if (response.q() == 5) {
                i info = (i) b(response);
                com.netease.nimlib.avsignalling.c.a_2.a().a(info.d());
                com.netease.nimlib.j.b.b.a_2.c("SignallingHelper", "leave channel  , channel id = " + info.d());
            } else if (response.q() == 3) {
                com.netease.nimlib.avsignalling.e.c_2 info = (com.netease.nimlib.avsignalling.e.c_2) b(response);
                com.netease.nimlib.avsignalling.c.a_2.a().a(info.d());
                com.netease.nimlib.j.b.b.a_2.c("SignallingHelper", "close channel  , channel id = " + info.d());
            }
        }
        // This sits outside the n() check, so every response reaches it, with null as the second
        // argument.
        a(response, null);
    }
}

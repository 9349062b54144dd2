/*
 * Declares the match-acceptance view callbacks: status and error arrive as plain Object, while an
 * accepted match arrives as an AcceptMatchBean.
 */
package com.velvifen.miyou.sessions.match.view;

import com.velvifen.commonlibrary.base.view.IBaseView;
import com.velvifen.commonlibrary.network.bean.AcceptMatchBean;

public interface MatchAcceptView extends IBaseView {
    void showMatchStatus(Object matchInfoBean);

    void showAcceptMatch(AcceptMatchBean acceptMatchBean);

    void showMatchError(Object message);

}

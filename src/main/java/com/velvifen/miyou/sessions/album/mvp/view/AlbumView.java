/*
 * View contract for album screens: the base view plus one refreshAlbum callback.
 */
package com.velvifen.miyou.sessions.album.mvp.view;

import com.velvifen.commonlibrary.base.view.IBaseView;

public interface AlbumView extends IBaseView {
    void refreshAlbum();
}

// Stand-in for PhotoView 2 (chrisbanes PhotoView, not served): told of a tap on the photo, with
// the tap's place as fractions of the shown image's width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}

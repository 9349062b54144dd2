// Stand-in for the SVGA Glide plugin's extension (not served): the static methods the generated
// GlideRequests calls for asSVGA()/asSVGADrawable(). The stand-in registers no SVGA decoder, so
// such a request ends in Glide's load failure and the view shows nothing.
package com.opensource.svgaplayer.glideplugin;

import com.bumptech.glide.RequestBuilder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SVGAGlideExtension {
    public static RequestBuilder<SVGAVideoEntity> asSVGA(RequestBuilder<SVGAVideoEntity> requestBuilder) {
        return requestBuilder;
    }

    public static RequestBuilder<SVGADrawable> asSVGADrawable(RequestBuilder<SVGADrawable> requestBuilder) {
        return requestBuilder;
    }
}

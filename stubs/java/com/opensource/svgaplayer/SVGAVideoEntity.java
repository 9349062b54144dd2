// Stand-in for SVGAPlayer (yyued SVGAPlayer-Android, not served; an animation renderer): a parsed
// SVGA movie. The stand-in decodes no SVGA files, so an entity holds no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}

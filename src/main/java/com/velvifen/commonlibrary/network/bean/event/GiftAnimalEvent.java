/*
 * Holds what one gift animation needs: an swf url, a count and an image url. The constructor takes
 * them in that order, which differs from the field declaration order.
 */
package com.velvifen.commonlibrary.network.bean.event;

public class GiftAnimalEvent {



    private String num;
    private String swfUrl;

    public GiftAnimalEvent(String swfUrl, String num, String imageUrl) {
        this.swfUrl = swfUrl;
        this.num = num;
        this.imageUrl = imageUrl;
    }

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNum() {
        return num;
    }

    public String getSwfUrl() {
        return swfUrl;
    }


}

/*
 * Holds a list of MerchandiseBean goods, an offset and a TypesDTO, each stored as given.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreBean {
    private List<MerchandiseBean> goods;
    private int offset;
    private TypesDTO types;

    public List<MerchandiseBean> getGoods() {
        return goods;
    }

    public void setGoods(List<MerchandiseBean> goods) {
        this.goods = goods;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public TypesDTO getTypes() {
        return types;
    }

    public void setTypes(TypesDTO types) {
        this.types = types;
    }

    public static class TypesDTO {
        /**
         * Gson binds the JSON key "1" to firstType, since a Java field cannot be named with a
         * digit; any other keys in that object are not bound.
         */
        @SerializedName("1")
        private String firstType;

        public String getFirstType() {
            return firstType;
        }

        public void setFirstType(String firstType) {
            this.firstType = firstType;
        }
    }
}

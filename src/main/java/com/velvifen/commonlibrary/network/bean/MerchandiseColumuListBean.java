/*
 * Carries a "types" map from a response, plus a nested TypesDTO that binds the JSON keys "1", "2"
 * and "3" to three string fields through Gson's SerializedName.
 */
package com.velvifen.commonlibrary.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class MerchandiseColumuListBean {

    /**
     * This is a raw Map with no type arguments, so its entries are not converted to TypesDTO;
     * their key and value types depend on whatever fills the field.
     */
    private Map types;

    public Map getTypes() {
        return types;
    }

    public void setTypes(Map types) {
        this.types = types;
    }

    public static class TypesDTO {

        @SerializedName("1")
        private String type1;
        @SerializedName("2")
        private String type2;
        @SerializedName("3")
        private String type3;

        public String get_$1() {
            return type1;
        }

        public String get_$2() {
            return type2;
        }

        public String get_$3() {
            return type3;
        }

        public void set_$1(String type1) {
            this.type1 = type1;
        }

        public void set_$2(String type2) {
            this.type2 = type2;
        }

        public void set_$3(String type3) {
            this.type3 = type3;
        }
    }
}

/*
 * Three-level tree of key/value string pairs. CityListBean holds k, v and a list of NBeanX; each
 * NBeanX holds k, v and a list of NBean; each NBean is a leaf with only k and v. None of the lists
 * is initialised, so getN returns null until setN runs or parsed data fills it. The two nested
 * levels implement Serializable, but the top level does not.
 */
package com.velvifen.commonlibrary.network.bean;

import java.io.Serializable;
import java.util.List;

public class CityListBean {

    private String k;
    /**
     * Null until set; unlike several other list beans in this package, it has no default empty
     * list.
     */
    private List<NBeanX> n;
    private String v;

    public String getK() {
        return k;
    }

    public List<NBeanX> getN() {
        return n;
    }

    public String getV() {
        return v;
    }

    public void setK(String k) {
        this.k = k;
    }

    public void setN(List<NBeanX> n) {
        this.n = n;
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * Middle level: walking the tree means CityListBean.getN, then NBeanX.getN for each element,
     * with a null check at each step.
     */
    public static class NBeanX implements Serializable{

        private String k;
        private List<NBean> n;
        private String v;

        public String getK() {
            return k;
        }

        public List<NBean> getN() {
            return n;
        }

        public String getV() {
            return v;
        }

        public void setK(String k) {
            this.k = k;
        }

        public void setN(List<NBean> n) {
            this.n = n;
        }

        public void setV(String v) {
            this.v = v;
        }

        /**
         * Leaf of the tree, with no child list.
         */
        public static class NBean implements Serializable{

            private String k;
            private String v;

            public String getK() {
                return k;
            }

            public String getV() {
                return v;
            }

            public void setK(String k) {
                this.k = k;
            }

            public void setV(String v) {
                this.v = v;
            }
        }
    }
}

/*
 * Splits the reply into a String status code and a nested DataBean holding the recognised name and
 * idcard text.
 */
package com.minetia.systemunified.data.bean;

/**
 * 身份证识别 reply (chinadatapay). code is a String: callers compare it with "10000".
 */
public class OcrIdCardBean {

    private String code;
    /**
     * Null until setData runs, so reading name or idcard needs a null check on data first.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * Kept as a String, so every character, including leading zeros, is kept as received.
         */
        private String idcard;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }
    }
}

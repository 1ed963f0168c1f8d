/*
 * Wraps only the RowsBean type, a pair of name and classificationUrl; the outer class has no
 * fields of its own.
 */
package com.minetia.systemunified.data.bean;

/**
 * Row type of SearchAdapter.
 */
public class SearchBean {

    public static class RowsBean {

        /**
         * Same field names as MoreTwoBean.RowsBean but a separate type, so values are not shared
         * between the two and must be copied across.
         */
        private String classificationTwoName;
        private String classificationUrl;

        public String getClassificationTwoName() {
            return classificationTwoName;
        }

        public void setClassificationTwoName(String classificationTwoName) {
            this.classificationTwoName = classificationTwoName;
        }

        public String getClassificationUrl() {
            return classificationUrl;
        }

        public void setClassificationUrl(String classificationUrl) {
            this.classificationUrl = classificationUrl;
        }
    }
}

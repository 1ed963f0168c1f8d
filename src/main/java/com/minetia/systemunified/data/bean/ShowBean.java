/*
 * Reply listing second-level bounty categories. Each row carries its own uuid and name, the uuid
 * of its parent category and an image address.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 赏单类 list.
 */
public class ShowBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * The parent link: grouping rows by this value groups them under their top-level category.
         */
        private String classificationOneUuid;
        private String classificationTwoUuid;
        private String classificationTwoName;
        /**
         * An image address as plain text, which fits BitmapUtil.loadImg(Context, String,
         * ImageView, int).
         */
        private String classificationUrl;

        public String getClassificationOneUuid() {
            return classificationOneUuid;
        }

        public void setClassificationOneUuid(String classificationOneUuid) {
            this.classificationOneUuid = classificationOneUuid;
        }

        public String getClassificationTwoUuid() {
            return classificationTwoUuid;
        }

        public void setClassificationTwoUuid(String classificationTwoUuid) {
            this.classificationTwoUuid = classificationTwoUuid;
        }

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

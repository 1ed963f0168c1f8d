/*
 * Holds the second-level classification list as rows. Each row carries its own
 * classificationTwoUuid plus the classificationOneUuid of its parent, so rows can be matched to
 * MoreOneBean rows by that id. Nothing here checks that the parent id exists.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 二级分类 list.
 */
public class MoreTwoBean {

    /**
     * Null until setRows runs.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * Same name and type as classificationOneUuid in MoreOneBean.RowsBean, so equal strings
         * link a second-level row to its first-level row.
         */
        private String classificationOneUuid;
        private String classificationTwoUuid;
        private String classificationTwoName;
        /**
         * Stored as text only; nothing here loads or checks it.
         */
        private String classificationUrl;
        private String title;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

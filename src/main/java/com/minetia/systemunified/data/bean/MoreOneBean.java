/*
 * Holds the first-level classification list as rows. Each row pairs an id string with a display
 * name and a searchType, all Strings stored unchanged.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 赏单中心一级分类 list.
 */
public class MoreOneBean {

    /**
     * Null until setRows is called, so readers must handle null as well as an empty list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String classificationOneUuid;
        private String classificationOneName;
        /**
         * Kept as a String, with no fixed set of values enforced here.
         */
        private String searchType;

        public String getClassificationOneUuid() {
            return classificationOneUuid;
        }

        public void setClassificationOneUuid(String classificationOneUuid) {
            this.classificationOneUuid = classificationOneUuid;
        }

        public String getClassificationOneName() {
            return classificationOneName;
        }

        public void setClassificationOneName(String classificationOneName) {
            this.classificationOneName = classificationOneName;
        }

        public String getSearchType() {
            return searchType;
        }

        public void setSearchType(String searchType) {
            this.searchType = searchType;
        }
    }
}

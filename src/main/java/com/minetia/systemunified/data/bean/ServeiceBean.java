/*
 * Reply listing top-level service categories: rows of uuid and name pairs, mapped by Gson from
 * keys of the same names.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 大类服务 list.
 */
public class ServeiceBean {

    /**
     * Null, not empty, when the reply lacks a rows key, so check it before binding it to a list.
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
    }
}

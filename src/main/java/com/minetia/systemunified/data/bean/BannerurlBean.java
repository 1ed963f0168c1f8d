/*
 * Holds a list of banner rows, each carrying only one image URL; rows is null, not empty, until
 * set.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * banner图 list.
 */
public class BannerurlBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so it can be created without an outer BannerurlBean instance.
     */
    public static class RowsBean {

        private String billboardUrl;

        public String getBillboardUrl() {
            return billboardUrl;
        }

        public void setBillboardUrl(String billboardUrl) {
            this.billboardUrl = billboardUrl;
        }
    }
}

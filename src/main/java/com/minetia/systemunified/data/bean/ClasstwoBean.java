/*
 * Holds the level-two category list; each row carries a uuid, a name, an image URL, a score and a
 * money value. rows stays null until set, and an empty list and a missing one are different states
 * that callers must both handle.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 二级分类 list with price and score.
 */
public class ClasstwoBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * The uuid and name use the same field names as the level-two fields in the request beans.
         */
        private String classificationTwoUuid;
        private String classificationTwoName;
        private String classificationUrl;
        /**
         * score and money are Strings, so arithmetic or comparison needs an explicit parse, which
         * throws on null or non-numeric text; for example "12.5" parses as a decimal, but "" does
         * not.
         */
        private String score;
        private String money;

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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}

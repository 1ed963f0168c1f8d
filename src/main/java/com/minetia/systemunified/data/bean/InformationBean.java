/*
 * Holds the running statistics for the scrolling info inside one info object. Every count,
 * including the contribution values and valuationValue, is kept as a String, so it is shown as
 * received and must be parsed before any sum or comparison. The fields are independent, and none
 * is derived from another here.
 */
package com.minetia.systemunified.data.bean;

/**
 * 滚动信息 (统计数).
 */
public class InformationBean {

    /**
     * Null until setInfo runs, so readers must check it before reading any count.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * A String rather than a number, so a value such as "1200" is shown as is, and an unset
         * count reads as null, not 0.
         */
        private String totalRegistrationsCount;
        private String totalFabillCount;
        private String totalServiceCount;
        private String contributionValueCount;
        /**
         * Names are used as they stand; this class does not relate the Fafang, Huishou and
         * FafangShengyu counts to contributionValueCount, so no sum between them is kept true
         * here.
         */
        private String fafangContributionValueCount;
        private String huishouContributionValueCount;
        private String fafangShengyuContributionValueCount;
        /**
         * Also a String, so any numeric formatting is left to the reader.
         */
        private String valuationValue;

        public String getTotalRegistrationsCount() {
            return totalRegistrationsCount;
        }

        public void setTotalRegistrationsCount(String totalRegistrationsCount) {
            this.totalRegistrationsCount = totalRegistrationsCount;
        }

        public String getTotalFabillCount() {
            return totalFabillCount;
        }

        public void setTotalFabillCount(String totalFabillCount) {
            this.totalFabillCount = totalFabillCount;
        }

        public String getTotalServiceCount() {
            return totalServiceCount;
        }

        public void setTotalServiceCount(String totalServiceCount) {
            this.totalServiceCount = totalServiceCount;
        }

        public String getContributionValueCount() {
            return contributionValueCount;
        }

        public void setContributionValueCount(String contributionValueCount) {
            this.contributionValueCount = contributionValueCount;
        }

        public String getFafangContributionValueCount() {
            return fafangContributionValueCount;
        }

        public void setFafangContributionValueCount(String fafangContributionValueCount) {
            this.fafangContributionValueCount = fafangContributionValueCount;
        }

        public String getHuishouContributionValueCount() {
            return huishouContributionValueCount;
        }

        public void setHuishouContributionValueCount(String huishouContributionValueCount) {
            this.huishouContributionValueCount = huishouContributionValueCount;
        }

        public String getFafangShengyuContributionValueCount() {
            return fafangShengyuContributionValueCount;
        }

        public void setFafangShengyuContributionValueCount(String fafangShengyuContributionValueCount) {
            this.fafangShengyuContributionValueCount = fafangShengyuContributionValueCount;
        }

        public String getValuationValue() {
            return valuationValue;
        }

        public void setValuationValue(String valuationValue) {
            this.valuationValue = valuationValue;
        }
    }
}

/*
 * Holds one record as an int code, a String msg and a nested InfoBean whose fields are mostly
 * Strings, a few ints and several untyped Object slots. Every field has only a getter that returns
 * it as stored and a setter that overwrites it. There is no parsing, validation or cross-field
 * check. All money and score values here are Strings, so any arithmetic needs the caller to parse
 * them first and to handle text that does not parse. Fields that were never set read as null, or
 * as 0 for the ints, and no call order is required.
 */
package com.minetia.systemunified.data.bean;

/**
 * Same outer shape as MyorderDetailsBean: code, info, msg. Its InfoBean is a different nested
 * class sharing only the simple name.
 */
public class PayBean {

    /**
     * A primitive int that defaults to 0, so an unset code and a code explicitly set to 0 look the
     * same.
     */
    private int code;
    /**
     * Stays null until setInfo is called; getInfo returns that null unchanged, so callers must
     * check it before reading nested fields.
     */
    private InfoBean info;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Carries the same field names as SeverTwoBean.RowsBean, but money, phoneMoney and phone_score
     * are Strings here and Object there, so copying between the two classes needs conversions for
     * those three.
     */
    public static class InfoBean {

        private int acClassificationRelationId;
        private int classificationId;
        private String classificationOneUuid;
        private String classificationTwoName;
        private String classificationTwoUuid;
        private String classificationUrl;
        private String createBy;
        private String createTime;
        private String delFlag;
        /**
         * A primitive int defaulting to 0, unlike the Object-typed distance in
         * MyorderDetailsBean.InfoBean; an unset distance cannot be told from a real 0.
         */
        private int distance;
        /**
         * objArrlist, oneLists and selectList are untyped Object, so whatever structure is stored
         * comes back as the same reference and must be cast by the caller after a type check.
         */
        private Object objArrlist;
        private Object oneLists;
        /**
         * phoneMoney is camelCase while phone_score uses an underscore, and the accessor names
         * mirror each field exactly (getPhoneMoney against getPhone_score).
         */
        private String phoneMoney;
        private String phone_score;
        private Object remark;
        /**
         * Held as a String, so comparison is by text, not by value: "10".compareTo("9") is
         * negative because '1' sorts before '9'. Parse both sides before comparing them as
         * numbers.
         */
        private String score;
        private String searchType;
        private Object searchValue;
        private String search_type2;
        private String search_type3;
        private Object selectList;
        private String server_money;
        private String server_phone_money;
        private String server_phone_score;
        private String server_score;
        /**
         * Defaults to 0, so when records are ordered by this value, an unset record ties with one
         * explicitly set to 0.
         */
        private int sort;
        private Object title;
        /**
         * Untyped and independent of the outer code and msg; nothing here keeps it consistent with
         * any list size.
         */
        private Object totalcount;
        private String updateBy;
        private String updateTime;
        /**
         * A String, like the eight prefixed money and score fields below; an empty string and null
         * are stored as given and both fail numeric parsing.
         */
        private String money;

        /**
         * These eight fields come in money/score pairs for the ad, ad_phone, bidding and grab
         * prefixes.
         */
        private String ad_money;
        private String ad_phone_money;
        private String ad_phone_score;
        private String ad_score;
        private String bidding_money;
        private String bidding_score;
        private String grab_money;
        private String grab_score;

        /**
         * Returns the stored Object reference itself, so a mutable value obtained here and then
         * changed also changes what this bean holds.
         */
        public Object getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(Object searchValue) {
            this.searchValue = searchValue;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public int getAcClassificationRelationId() {
            return acClassificationRelationId;
        }

        /**
         * Accepts any int, including 0 and negatives, with no range check.
         */
        public void setAcClassificationRelationId(int acClassificationRelationId) {
            this.acClassificationRelationId = acClassificationRelationId;
        }


        public Object getObjArrlist() {
            return objArrlist;
        }

        public void setObjArrlist(Object objArrlist) {
            this.objArrlist = objArrlist;
        }

        public Object getOneLists() {
            return oneLists;
        }

        public void setOneLists(Object oneLists) {
            this.oneLists = oneLists;
        }

        public Object getSelectList() {
            return selectList;
        }

        public void setSelectList(Object selectList) {
            this.selectList = selectList;
        }

        public int getClassificationId() {
            return classificationId;
        }

        public void setClassificationId(int classificationId) {
            this.classificationId = classificationId;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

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

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public Object getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(Object totalcount) {
            this.totalcount = totalcount;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * Returns null if setMoney was never called, so a caller that parses the result must guard
         * against null as well as against non-numeric text.
         */
        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getSearchType() {
            return searchType;
        }

        public void setSearchType(String searchType) {
            this.searchType = searchType;
        }

        public String getPhoneMoney() {
            return phoneMoney;
        }

        public void setPhoneMoney(String phoneMoney) {
            this.phoneMoney = phoneMoney;
        }

        /**
         * Returns 0 both for an unset distance and for one set to 0.
         */
        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getPhone_score() {
            return phone_score;
        }

        public void setPhone_score(String phone_score) {
            this.phone_score = phone_score;
        }

        public String getServer_score() {
            return server_score;
        }

        public void setServer_score(String server_score) {
            this.server_score = server_score;
        }

        public String getServer_phone_money() {
            return server_phone_money;
        }

        public void setServer_phone_money(String server_phone_money) {
            this.server_phone_money = server_phone_money;
        }

        public String getServer_phone_score() {
            return server_phone_score;
        }

        public void setServer_phone_score(String server_phone_score) {
            this.server_phone_score = server_phone_score;
        }

        public String getServer_money() {
            return server_money;
        }

        public void setServer_money(String server_money) {
            this.server_money = server_money;
        }

        public String getSearch_type2() {
            return search_type2;
        }

        public void setSearch_type2(String search_type2) {
            this.search_type2 = search_type2;
        }

        public String getSearch_type3() {
            return search_type3;
        }

        public void setSearch_type3(String search_type3) {
            this.search_type3 = search_type3;
        }

        /**
         * Each of the eight prefixed setters writes only its own field, so a record can hold
         * ad_score without ad_money; the caller has to decide how to treat a half-filled pair.
         */
        public String getAd_score() {
            return ad_score;
        }

        public void setAd_score(String ad_score) {
            this.ad_score = ad_score;
        }

        public String getAd_money() {
            return ad_money;
        }

        public void setAd_money(String ad_money) {
            this.ad_money = ad_money;
        }

        public String getAd_phone_score() {
            return ad_phone_score;
        }

        public void setAd_phone_score(String ad_phone_score) {
            this.ad_phone_score = ad_phone_score;
        }

        public String getAd_phone_money() {
            return ad_phone_money;
        }

        public void setAd_phone_money(String ad_phone_money) {
            this.ad_phone_money = ad_phone_money;
        }

        public String getGrab_score() {
            return grab_score;
        }

        public void setGrab_score(String grab_score) {
            this.grab_score = grab_score;
        }

        public String getGrab_money() {
            return grab_money;
        }

        public void setGrab_money(String grab_money) {
            this.grab_money = grab_money;
        }

        /**
         * Like the other score and money getters, this returns raw text; two values such as "5"
         * and "5.0" are different Strings and fail an equals check even though they parse to the
         * same number.
         */
        public String getBidding_score() {
            return bidding_score;
        }

        public void setBidding_score(String bidding_score) {
            this.bidding_score = bidding_score;
        }

        public String getBidding_money() {
            return bidding_money;
        }

        public void setBidding_money(String bidding_money) {
            this.bidding_money = bidding_money;
        }
    }
}

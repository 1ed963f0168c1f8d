/*
 * Reply with the user's own rank and profile. sort is the rank as an int, and userinfo is a nested
 * object with the profile fields and the score.
 */
package com.minetia.systemunified.data.bean;

/**
 * 自己的排名和积分.
 */
public class UserBean {

    /**
     * A primitive, so a missing rank reads as 0 and would be shown as rank 0 rather than as
     * unknown.
     */
    private int sort;
    /**
     * Null when the key is absent; check it before reading any profile field.
     */
    private UserinfoBean userinfo;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public static class UserinfoBean {

        private String userName;
        private String userPhone;
        /**
         * Kept as text; its possible values come from the server and are not checked here.
         */
        private String authentication;
        private String userPhotoUrl;
        /**
         * Boxed, so a missing score is null, and unboxing it for arithmetic or into an int throws
         * NullPointerException.
         */
        private Integer userIntegralScore;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getAuthentication() {
            return authentication;
        }

        public void setAuthentication(String authentication) {
            this.authentication = authentication;
        }

        public String getUserPhotoUrl() {
            return userPhotoUrl;
        }

        public void setUserPhotoUrl(String userPhotoUrl) {
            this.userPhotoUrl = userPhotoUrl;
        }

        public Integer getUserIntegralScore() {
            return userIntegralScore;
        }

        public void setUserIntegralScore(Integer userIntegralScore) {
            this.userIntegralScore = userIntegralScore;
        }
    }
}

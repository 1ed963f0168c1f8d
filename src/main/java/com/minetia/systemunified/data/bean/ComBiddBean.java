/*
 * Carries a merchant bid request (money, phone, user name and picture, position) and the code and
 * msg of its reply in one mutable object; values are stored and returned unchanged.
 */
package com.minetia.systemunified.data.bean;

/**
 * 商家投标: body and reply of obtainComBiddBean.
 */
public class ComBiddBean {

    private int code;
    private String msg;
    private String commonUuid;
    /**
     * money is a String, so an amount such as "99.50" keeps its text form and is never rounded or
     * checked here.
     */
    private String money;
    private String phone;
    private String userName;
    private String userUrl;
    /**
     * These two fields use snake_case names with matching getLatitude_one and setLatitude_one
     * style accessors, unlike latitudeOne in the other order beans. Renaming them changes the
     * property names that anything mapping this bean by name will see.
     */
    private String latitude_one;
    private String longitude_one;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCommonUuid() {
        return commonUuid;
    }

    public void setCommonUuid(String commonUuid) {
        this.commonUuid = commonUuid;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public String getLatitude_one() {
        return latitude_one;
    }

    public void setLatitude_one(String latitude_one) {
        this.latitude_one = latitude_one;
    }

    public String getLongitude_one() {
        return longitude_one;
    }

    public void setLongitude_one(String longitude_one) {
        this.longitude_one = longitude_one;
    }
}

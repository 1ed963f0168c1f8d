/*
 * Holds three balance values as Strings: the points balance and the day's in and out amounts. None
 * is derived from the others, so the class does not ensure they add up, and any arithmetic needs
 * parsing first.
 */
package com.minetia.systemunified.data.bean;

/**
 * 贡献积分数目 reply.
 */
public class ContributionBean {

    private String thedayInbalance;
    private String pointsbalance;
    private String thedayOutbalance;

    public String getThedayInbalance() {
        return thedayInbalance;
    }

    public void setThedayInbalance(String thedayInbalance) {
        this.thedayInbalance = thedayInbalance;
    }

    public String getPointsbalance() {
        return pointsbalance;
    }

    public void setPointsbalance(String pointsbalance) {
        this.pointsbalance = pointsbalance;
    }

    public String getThedayOutbalance() {
        return thedayOutbalance;
    }

    public void setThedayOutbalance(String thedayOutbalance) {
        this.thedayOutbalance = thedayOutbalance;
    }
}

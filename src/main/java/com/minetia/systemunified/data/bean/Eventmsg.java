/*
 * Holds two classification id strings passed to the only constructor and changeable through
 * setters. Nothing checks them, so either may be null.
 */
package com.minetia.systemunified.data.bean;

/**
 * Pairs a first-level and a second-level classification id.
 */
public class Eventmsg {


    public Eventmsg(String classificationOneUuid, String classificationTwoUuid) {
        this.classificationOneUuid = classificationOneUuid;
        this.classificationTwoUuid = classificationTwoUuid;
    }

    /**
     * A null id prints as the text null inside the quotes: new Eventmsg(null, "b") gives
     * Eventmsg{classificationOneUuid='null', classificationTwoUuid='b'}.
     */
    @Override
    public String toString() {
        return "Eventmsg{" +
                "classificationOneUuid='" + classificationOneUuid + '\'' +
                ", classificationTwoUuid='" + classificationTwoUuid + '\'' +
                '}';
    }

    private String classificationOneUuid;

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

    private String classificationTwoUuid;
}

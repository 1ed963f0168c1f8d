/*
 * Mutable holder for a feedback record: a status code and message next to the record id, content,
 * selection and phone. All of them use plain get/set with no checks.
 */
package com.minetia.systemunified.data.bean;

public class FeedBackBean {

    /**
     * An int, so it reads 0 until set, while the String fields stay null.
     */
    private int code;
    private String msg;
    private String commonUuid;
    private String feedbackContent;
    private String feedbackSelect;
    private String feedback_phone;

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

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getFeedbackSelect() {
        return feedbackSelect;
    }

    public void setFeedbackSelect(String feedbackSelect) {
        this.feedbackSelect = feedbackSelect;
    }

    /**
     * The accessor names keep the underscore, so JavaBeans-based tools see this property as
     * feedback_phone.
     */
    public String getFeedback_phone() {
        return feedback_phone;
    }

    public void setFeedback_phone(String feedback_phone) {
        this.feedback_phone = feedback_phone;
    }
}

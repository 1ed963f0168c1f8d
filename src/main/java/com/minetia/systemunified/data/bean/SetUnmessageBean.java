/*
 * Feedback request and reply in one object: feedbackContent and feedback_phone are set before
 * sending, and code and msg are read from the reply.
 */
package com.minetia.systemunified.data.bean;

/**
 * 添加反馈: body and reply of obtainAddFeedBack.
 */
public class SetUnmessageBean {

    private int code;
    private String msg;
    private String feedbackContent;
    /**
     * The underscore must stay, because Gson matches the field to the JSON key by its exact name.
     */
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

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getFeedback_phone() {
        return feedback_phone;
    }

    public void setFeedback_phone(String feedback_phone) {
        this.feedback_phone = feedback_phone;
    }
}

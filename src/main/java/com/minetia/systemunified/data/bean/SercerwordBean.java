/*
 * One type serves both directions. The fields filled before sending form the request body, and
 * code and msg are read back from the reply. Because the same object is serialized, Gson's default
 * settings leave out any field that is still null instead of sending it as null.
 */
package com.minetia.systemunified.data.bean;

/**
 * 添加评论提问留言: body and reply of obtianwordsend.
 */
public class SercerwordBean {

    /**
     * An int, so a reply without code reads as 0; compare it with the server's success value, not
     * with null.
     */
    private int code;
    private String msg;
    private String leaveMessage;
    private String phone;
    private String serviceName;
    private String serverUuid;
    private String userUrl;
    /**
     * The underscored names must equal the JSON keys exactly, so renaming them to camel case
     * changes what goes over the wire.
     */
    private String classification_one_uuid;
    private String classification_two_uuid;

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

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServerUuid() {
        return serverUuid;
    }

    public void setServerUuid(String serverUuid) {
        this.serverUuid = serverUuid;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public String getClassification_one_uuid() {
        return classification_one_uuid;
    }

    public void setClassification_one_uuid(String classification_one_uuid) {
        this.classification_one_uuid = classification_one_uuid;
    }

    public String getClassification_two_uuid() {
        return classification_two_uuid;
    }

    public void setClassification_two_uuid(String classification_two_uuid) {
        this.classification_two_uuid = classification_two_uuid;
    }
}

/*
 * Holds a list of message rows, each with the poster's phone, the message text, a picture URL and
 * an update time; rows is null until set.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 公告 (留言) list.
 */
public class CommentBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String phone;
        /**
         * The message body is held exactly as given.
         */
        private String leaveMessage;
        private String userUrl;
        /**
         * updateTime is kept as a String, so sorting rows by it compares text, not time, unless
         * the caller parses it first.
         */
        private String updateTime;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLeaveMessage() {
            return leaveMessage;
        }

        public void setLeaveMessage(String leaveMessage) {
            this.leaveMessage = leaveMessage;
        }

        public String getUserUrl() {
            return userUrl;
        }

        public void setUserUrl(String userUrl) {
            this.userUrl = userUrl;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}

/*
 * Reply listing left messages. total is a separate count from the server, and rows holds the
 * entries returned, so the two need not be equal.
 */
package com.minetia.systemunified.data.bean;

import java.util.List;

/**
 * 提问留言 list.
 */
public class WordsBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Each row repeats the message fields of SercerwordBean (phone, leaveMessage and userUrl) and
     * adds createTime, which SercerwordBean does not have.
     */
    public static class RowsBean {

        private String phone;
        private String leaveMessage;
        private String userUrl;
        /**
         * Raw text; showing or sorting by it needs parsing, since nothing here converts it.
         */
        private String createTime;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}

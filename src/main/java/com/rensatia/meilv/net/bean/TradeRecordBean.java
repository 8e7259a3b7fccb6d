/*
 * Holds one page of trade rows plus totalPages. Each row has an int type, an int revenue, a double
 * money and a tradeTime string.
 */
package com.rensatia.meilv.net.bean;

import java.io.Serializable;
import java.util.List;

public class TradeRecordBean extends BaseBean {
    private List<ContentBean> content;
    private int totalPages;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Only this row implements Serializable, not the outer page. Being static, a row serializes
     * without pulling in a TradeRecordBean. It declares no serialVersionUID, so changing its
     * fields changes the derived one.
     */
    public static class ContentBean implements Serializable {
        private int type;
        /**
         * revenue is an int while money is a double, and no relation between them is enforced
         * here.
         */
        private int revenue;
        private double money;
        /**
         * tradeTime is a String, so ordering rows by time depends on its text format rather than
         * on a numeric comparison.
         */
        private String tradeTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getRevenue() {
            return revenue;
        }

        public void setRevenue(int revenue) {
            this.revenue = revenue;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public void setTradeTime(String tradeTime) {
            this.tradeTime = tradeTime;
        }
    }
}

/*
 * Holds up to three car number strings in fixed slots, carnumber1 to carnumber3. Any slot left
 * unset stays null, so readers must check each one separately.
 */
package com.rensatia.meilv.net.bean;

public class MasterCarNumBean extends BaseBean {
    private String carnumber1;
    private String carnumber2;
    private String carnumber3;

    public String getCarnumber1() {
        return carnumber1;
    }

    public void setCarnumber1(String carnumber1) {
        this.carnumber1 = carnumber1;
    }

    public String getCarnumber2() {
        return carnumber2;
    }

    public void setCarnumber2(String carnumber2) {
        this.carnumber2 = carnumber2;
    }

    public String getCarnumber3() {
        return carnumber3;
    }

    public void setCarnumber3(String carnumber3) {
        this.carnumber3 = carnumber3;
    }
}

/*
 * Extends BaseBean with five double prices, memberPrice0 through memberPrice4, and a String
 * resCode, each behind a plain getter and setter. An unset price reads 0.0, which cannot be told
 * apart from a real zero price. An unset resCode is null.
 */
package com.rensatia.meilv.net.bean;

public class HycardBean extends BaseBean {

    private double memberPrice1;
    private double memberPrice4;
    private double memberPrice2;
    private double memberPrice3;
    /**
     * resCode is a String rather than a number, so callers compare it as text, and it can be null.
     */
    private String resCode;

    public void setMemberPrice1(double memberPrice1){
        this.memberPrice1 = memberPrice1;
    }

    public double getMemberPrice1(){
        return memberPrice1;
    }

    public void setMemberPrice4(double memberPrice4){
        this.memberPrice4 = memberPrice4;
    }

    public double getMemberPrice4(){
        return memberPrice4;
    }

    public void setMemberPrice2(double memberPrice2){
        this.memberPrice2 = memberPrice2;
    }

    public double getMemberPrice2(){
        return memberPrice2;
    }

    public void setMemberPrice3(double memberPrice3){
        this.memberPrice3 = memberPrice3;
    }

    public double getMemberPrice3(){
        return memberPrice3;
    }

    public void setResCode(String resCode){
        this.resCode = resCode;
    }

    public String getResCode(){
        return resCode;
    }

    /**
     * memberPrice0 is declared apart from memberPrice1 to 4, but it is stored and accessed the
     * same way.
     */
    private double memberPrice0;
    public double getMemberPrice0() {
        return memberPrice0;
    }

    public void setMemberPrice0(double memberPrice0) {
        this.memberPrice0 = memberPrice0;
    }
}

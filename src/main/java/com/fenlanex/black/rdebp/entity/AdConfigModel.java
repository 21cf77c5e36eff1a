/*
 * Holds a returned status code, a message and a string-to-string data map, with two more integer
 * values, vacation and closeAd, kept beside the code.
 */
package com.fenlanex.black.rdebp.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * All three ints default to 0, which equals ERRORCODE until a setter runs.
     */
    private int code,vacation,closeAd;//返回code
    private String msg;//返回消息
    private Map<String,String> obj;//返回的数据

    /**
     * Code values to compare getCode() against; USEREXISTCODE is 1 and ERRORCODE is 0.
     */
    public static final int SUCCESSCODE=200;
    public static final int ERRORCODE=0;
    public static final int USEREXISTCODE=1;

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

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

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}

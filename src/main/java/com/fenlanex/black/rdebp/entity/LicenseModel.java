/*
 * Top level of the licence reply: code, message and a LicenseResult that is null until setResult
 * runs.
 */
package com.fenlanex.black.rdebp.entity;

public final class LicenseModel {

    /**
     * Starts at -1 so an unset code can be told apart from 0; msg starts empty.
     */
    private int code = -1;

    private String msg = "";

    private LicenseResult result;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final LicenseResult getResult() {
        return this.result;
    }

    public final void setResult(LicenseResult result) {
        this.result = result;
    }
}

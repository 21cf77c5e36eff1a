/*
 * Top level of the bank card reply, pairing a code and message with a nested BankCardResult.
 */
package com.fenlanex.black.rdebp.entity;

public final class BankCardModel {

    /**
     * -1 marks a code that was never set; msg starts empty and result stays null until setResult.
     */
    private int code = -1;

    private String msg = "";

    private BankCardResult result;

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

    public final BankCardResult getResult() {
        return this.result;
    }

    public final void setResult(BankCardResult result) {
        this.result = result;
    }
}

/*
 * Top level of the identity card reply: a code, a message and an IDResult holding the card
 * entries.
 */
package com.fenlanex.black.rdebp.entity;

public final class SDIDModel {

    /**
     * -1 until set; result is null until setResult, even though IDResult itself starts with an
     * empty list.
     */
    private int code = -1;

    private String msg = "";

    private IDResult result;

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

    public final IDResult getResult() {
        return this.result;
    }

    public final void setResult(IDResult result) {
        this.result = result;
    }
}

/*
 * Top level of the invoice reply: code, message and a nested InvoiceResult that stays null until
 * set.
 */
package com.fenlanex.black.rdebp.entity;

public final class InvoiceModel {

    /**
     * -1 means the code was never set; any value passed to setCode replaces it.
     */
    private int code = -1;

    private String msg = "";

    private InvoiceResult result;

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

    public final InvoiceResult getResult() {
        return this.result;
    }

    public final void setResult(InvoiceResult result) {
        this.result = result;
    }
}

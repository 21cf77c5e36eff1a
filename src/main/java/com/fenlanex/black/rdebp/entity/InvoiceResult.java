/*
 * Middle level of the invoice reply, pairing an inner int code with the InvoiceData record; they
 * default to 0 and null.
 */
package com.fenlanex.black.rdebp.entity;

public final class InvoiceResult {
    private int code;
    private InvoiceData result;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final InvoiceData getResult() {
        return this.result;
    }

    public final void setResult(InvoiceData result) {
        this.result = result;
    }
}

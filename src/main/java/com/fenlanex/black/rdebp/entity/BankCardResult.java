/*
 * Middle level of the bank card reply: an inner int code plus the BankCardData record, which is
 * null until set.
 */
package com.fenlanex.black.rdebp.entity;

public final class BankCardResult {
    private int code;
    private BankCardData result;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final BankCardData getResult() {
        return this.result;
    }

    public final void setResult(BankCardData result) {
        this.result = result;
    }
}

/*
 * Middle level of the licence reply; unlike the bank card and invoice results, it names its
 * payload field resultData rather than result.
 */
package com.fenlanex.black.rdebp.entity;

public final class LicenseResult {
    private int code;
    private LicenseData resultData;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final LicenseData getResultData() {
        return this.resultData;
    }

    public final void setResultData(LicenseData resultData) {
        this.resultData = resultData;
    }
}

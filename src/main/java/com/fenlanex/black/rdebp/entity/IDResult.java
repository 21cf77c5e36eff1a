/*
 * Wraps a result code and a list of IDDetail entries; SDIDModel holds this as its result.
 */
package com.fenlanex.black.rdebp.entity;

import java.util.ArrayList;
import java.util.List;

public final class IDResult {
    private int code;

    private List<IDDetail> resultData;

    /**
     * Starts with code -1 and an empty mutable list, so getResultData() stays non-null unless
     * setResultData(null) is called.
     */
    public IDResult() {
        this.code = -1;
        this.resultData = new ArrayList<>();
    }

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final List<IDDetail> getResultData() {
        return this.resultData;
    }

    public final void setResultData(List<IDDetail> resultData) {
        this.resultData = resultData;
    }
}

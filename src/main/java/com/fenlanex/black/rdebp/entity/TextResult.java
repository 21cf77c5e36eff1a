/*
 * Pairs a code, -1 until set, with a list of TextItem entries that starts empty.
 */
package com.fenlanex.black.rdebp.entity;

import java.util.ArrayList;
import java.util.List;

public final class TextResult {
    private Integer code = -1;
    /**
     * getResultData returns this list itself rather than a copy, so a caller's edits change the
     * stored entries.
     */
    private List<TextItem> resultData =new ArrayList<>();

    public final Integer getCode() {
        return this.code;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }
    public final List<TextItem> getResultData() {
        return this.resultData;
    }

    public final void setResultData(List<TextItem> resultData) {
        this.resultData = resultData;
    }
}

/*
 * Holds a result code, -1 until set, and a TextResult that stays null until setResult is called.
 */
package com.fenlanex.black.rdebp.entity;

public final class SDTextModel {
    private TextResult result;
    private Integer code = -1;

    public final Integer getCode() {
        return code;
    }
    public final TextResult getResult() {
        return result;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setResult(TextResult result) {
        this.result = result;
    }
}

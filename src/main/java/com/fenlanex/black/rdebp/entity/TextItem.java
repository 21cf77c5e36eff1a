/*
 * Wraps one text string, which starts empty rather than null.
 */
package com.fenlanex.black.rdebp.entity;

public final class TextItem {
    private String text = "";

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}

/*
 * Holds one string that is fixed in the constructor and read back through getInfo.
 */
package com.fenlanex.black.rdebp.entity.trans;

public class ReceiveFileEvent {
    private final String info;

    public String getInfo() {
        return info;
    }

    public ReceiveFileEvent(String info) {
        this.info = info;
    }
}

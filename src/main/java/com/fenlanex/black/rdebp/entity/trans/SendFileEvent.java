/*
 * Describes a send step by list position and TransmissionType. The int-only constructor implies
 * SENDING, and the type-only constructor leaves the position at -1.
 */
package com.fenlanex.black.rdebp.entity.trans;

public class SendFileEvent {
    /**
     * -1 marks "no position"; only the type-only constructor keeps this value.
     */
    private int position = -1;

    private final TransmissionType type;

    public SendFileEvent(int position) {
        type = TransmissionType.SENDING;
        this.position = position;
    }

    public SendFileEvent(int position, TransmissionType type) {
        this.type = type;
        this.position = position;
    }

    public SendFileEvent(TransmissionType type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public TransmissionType getType() {
        return type;
    }
}

package com.fenlanex.black.rdebp.entity.trans;

/**
 * Event for an item in a send list: its position and the transfer phase.
 */
public class SendFileEvent {
    private int position;

    private final TransmissionType type;

    /**
     * The type defaults to SENDING when only a position is given.
     */
    public SendFileEvent(int position) {
        this.position = -1;
        type = TransmissionType.SENDING;
        this.position = position;
    }

    public SendFileEvent(int position, TransmissionType type) {
        // The -1 is overwritten on the next line, so the given position always wins here.
        this.position = -1;
        this.type = type;
        this.position = position;
    }

    /**
     * position stays -1 in this constructor, so -1 marks an event that refers to no item.
     */
    public SendFileEvent(TransmissionType type) {
        this.position = -1;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public TransmissionType getType() {
        return type;
    }
}

/*
 * Records one entry's position, TransmissionType and a progress value. There are no setters, so a
 * built model never changes.
 */
package com.fenlanex.black.rdebp.entity.trans;

public class TransmissionStatusModel {
    private final int position;

    /**
     * Stays 0 when the two-argument constructor is used, so only the three-argument form carries a
     * progress value.
     */
    private int progress;

    private final TransmissionType type;

    public TransmissionStatusModel(int position, TransmissionType type) {
        this.position = position;
        this.type = type;
    }

    public TransmissionStatusModel(int position, TransmissionType type, int progress) {
        this.position = position;
        this.type = type;
        this.progress = progress;
    }

    public int getPosition() {
        return position;
    }

    public int getProgress() {
        return progress;
    }

    public TransmissionType getType() {
        return type;
    }
}

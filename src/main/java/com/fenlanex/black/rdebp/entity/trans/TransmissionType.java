/*
 * Lists the four states a transmission can report: sending, progress, success and fail.
 */
package com.fenlanex.black.rdebp.entity.trans;

public enum TransmissionType {
    SENDING,
    PROGRESS,
    SUCCESS,
    FAIL
}

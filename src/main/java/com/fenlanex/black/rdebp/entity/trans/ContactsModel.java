package com.fenlanex.black.rdebp.entity.trans;

/**
 * One phone number of a sent contact, as the sender's JSON names it.
 */
public class ContactsModel {
    private String content;

    public String getContent() {
        return content;
    }
}

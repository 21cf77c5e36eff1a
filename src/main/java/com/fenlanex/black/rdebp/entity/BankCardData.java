/*
 * Innermost level of the bank card reply: BankCardModel wraps BankCardResult, which wraps this set
 * of six string fields. Every field starts as an empty string, so getters return "" rather than
 * null unless a setter is handed null.
 */
package com.fenlanex.black.rdebp.entity;

public final class BankCardData {

    /**
     * Field names use underscores and the accessors mirror them exactly, as getBank_date, so
     * renaming a field means renaming its pair of accessors too.
     */
    private String bank_date = "";

    private String bank_name = "";

    private String bank_number = "";

    private String card_count = "";

    private String card_name = "";

    private String card_type = "";

    public final String getBank_date() {
        return this.bank_date;
    }

    public final void setBank_date(String bank_date) {
        this.bank_date = bank_date;
    }

    public final String getBank_name() {
        return this.bank_name;
    }

    public final void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public final String getBank_number() {
        return this.bank_number;
    }

    public final void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public final String getCard_count() {
        return this.card_count;
    }

    public final void setCard_count(String card_count) {
        this.card_count = card_count;
    }

    public final String getCard_name() {
        return this.card_name;
    }

    public final void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public final String getCard_type() {
        return this.card_type;
    }

    public final void setCard_type(String card_type) {
        this.card_type = card_type;
    }
}

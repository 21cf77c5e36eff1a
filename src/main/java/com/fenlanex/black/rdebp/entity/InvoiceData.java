/*
 * Flat set of invoice fields kept as strings, nested in InvoiceResult under InvoiceModel. Amounts,
 * dates and tax numbers are all raw text, so any arithmetic or date handling must parse them
 * first. Every field starts as "", so unset values read as empty rather than null.
 */
package com.fenlanex.black.rdebp.entity;

public final class InvoiceData {

    /**
     * Checker and Drawer are the only capitalised field names; their accessors still read
     * getChecker and getDrawer, so anything that maps by field name sees a different spelling than
     * anything that maps by accessor.
     */
    private String Checker = "";

    private String Drawer = "";

    /**
     * The buyer fields mirror the saler fields below one for one: address, bank, name and tax
     * number.
     */
    private String buyer_address = "";

    private String buyer_bank = "";

    private String buyer_name = "";

    private String buyer_tax_no = "";

    /**
     * code here is a String, unlike the int code in InvoiceModel and InvoiceResult, so the two
     * cannot be compared directly.
     */
    private String code = "";

    /**
     * invoice_amount, tax_amount and total_amount are separate strings; nothing in this class
     * checks that they add up.
     */
    private String invoice_amount = "";

    private String invoice_date = "";

    private String invoice_no = "";

    private String invoice_type = "";

    private String payee = "";

    /**
     * The "saler" spelling is used in the field and accessor names alike; both must change
     * together.
     */
    private String saler_address = "";

    private String saler_bank = "";

    private String saler_name = "";

    private String saler_tax_no = "";

    private String tax_amount = "";

    private String total_amount = "";

    /**
     * verify_code is stored as given, with no length or format check.
     */
    private String verify_code = "";

    public final String getBuyer_address() {
        return this.buyer_address;
    }

    public final void setBuyer_address(String buyer_address) {
        this.buyer_address = buyer_address;
    }

    public final String getBuyer_bank() {
        return this.buyer_bank;
    }

    public final void setBuyer_bank(String buyer_bank) {
        this.buyer_bank = buyer_bank;
    }

    public final String getBuyer_name() {
        return this.buyer_name;
    }

    public final void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public final String getBuyer_tax_no() {
        return this.buyer_tax_no;
    }

    public final void setBuyer_tax_no(String buyer_tax_no) {
        this.buyer_tax_no = buyer_tax_no;
    }

    public final String getChecker() {
        return this.Checker;
    }

    /**
     * The setter writes the capitalised field, so the parameter name checker differs from the
     * field only in case.
     */
    public final void setChecker(String checker) {
        this.Checker = checker;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getDrawer() {
        return this.Drawer;
    }

    public final void setDrawer(String drawer) {
        this.Drawer = drawer;
    }

    public final String getInvoice_amount() {
        return this.invoice_amount;
    }

    public final void setInvoice_amount(String invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public final String getInvoice_date() {
        return this.invoice_date;
    }

    public final void setInvoice_date(String invoice_date) {
        this.invoice_date = invoice_date;
    }

    public final String getInvoice_no() {
        return this.invoice_no;
    }

    public final void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public final String getInvoice_type() {
        return this.invoice_type;
    }

    public final void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public final String getPayee() {
        return this.payee;
    }

    public final void setPayee(String payee) {
        this.payee = payee;
    }

    public final String getSaler_address() {
        return this.saler_address;
    }

    public final void setSaler_address(String saler_address) {
        this.saler_address = saler_address;
    }

    public final String getSaler_bank() {
        return this.saler_bank;
    }

    public final void setSaler_bank(String saler_bank) {
        this.saler_bank = saler_bank;
    }

    public final String getSaler_name() {
        return this.saler_name;
    }

    public final void setSaler_name(String saler_name) {
        this.saler_name = saler_name;
    }

    public final String getSaler_tax_no() {
        return this.saler_tax_no;
    }

    public final void setSaler_tax_no(String saler_tax_no) {
        this.saler_tax_no = saler_tax_no;
    }

    public final String getTax_amount() {
        return this.tax_amount;
    }

    public final void setTax_amount(String tax_amount) {
        this.tax_amount = tax_amount;
    }

    public final String getTotal_amount() {
        return this.total_amount;
    }

    public final void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public final String getVerify_code() {
        return this.verify_code;
    }

    public final void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}

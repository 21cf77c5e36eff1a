/*
 * String fields describing a business licence, nested via LicenseResult in LicenseModel. Each
 * starts as "", so getters return empty text rather than null unless null is set explicitly. The
 * money amount and the registration and validity times are raw text with no parsing here.
 */
package com.fenlanex.black.rdebp.entity;

public final class LicenseData {

    private String address = "";

    private String business_type = "";

    /**
     * code is a String here, while the wrapping classes hold an int code, so the same name carries
     * two types across the reply.
     */
    private String code = "";

    private String composition = "";

    private String money = "";

    private String name = "";

    private String owner = "";

    private String registration_code = "";

    private String registration_time = "";

    /**
     * valid_time is not checked against registration_time or the current date; any ordering or
     * expiry check has to happen in callers.
     */
    private String valid_time = "";

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getBusiness_type() {
        return this.business_type;
    }

    public final void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getComposition() {
        return this.composition;
    }

    public final void setComposition(String composition) {
        this.composition = composition;
    }

    public final String getMoney() {
        return this.money;
    }

    public final void setMoney(String money) {
        this.money = money;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getOwner() {
        return this.owner;
    }

    public final void setOwner(String owner) {
        this.owner = owner;
    }

    public final String getRegistration_code() {
        return this.registration_code;
    }

    public final void setRegistration_code(String registration_code) {
        this.registration_code = registration_code;
    }

    public final String getRegistration_time() {
        return this.registration_time;
    }

    public final void setRegistration_time(String registration_time) {
        this.registration_time = registration_time;
    }

    public final String getValid_time() {
        return this.valid_time;
    }

    public final void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }
}

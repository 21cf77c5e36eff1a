/*
 * Holds the fields read for an identity card entry as strings; IDResult keeps a list of these.
 * Every field starts empty, so an unread field comes back as "" rather than null.
 */
package com.fenlanex.black.rdebp.entity;

public final class IDDetail {

    private String address = "";

    private String authority = "";

    private String birthday = "";

    private String name = "";

    private String nation = "";

    private String number = "";

    private String sex = "";

    private String side = "";

    /**
     * Like birthday, timelimit is kept as raw text; nothing here parses or validates dates.
     */
    private String timelimit = "";

    /**
     * The accessors are plain get/set pairs with no checking, so any string, including null, is
     * stored as given and returned unchanged.
     */
    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getAuthority() {
        return this.authority;
    }

    public final void setAuthority(String authority) {
        this.authority = authority;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getNation() {
        return this.nation;
    }

    public final void setNation(String nation) {
        this.nation = nation;
    }

    public final String getNumber() {
        return this.number;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final String getSex() {
        return this.sex;
    }

    public final void setSex(String sex) {
        this.sex = sex;
    }

    public final String getSide() {
        return this.side;
    }

    public final void setSide(String side) {
        this.side = side;
    }

    public final String getTimelimit() {
        return this.timelimit;
    }

    public final void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }
}

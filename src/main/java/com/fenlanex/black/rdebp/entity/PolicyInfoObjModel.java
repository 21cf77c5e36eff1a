/*
 * Policy record with an int id and seven string fields, among them the policy content, channel
 * details, a page URL and a creation date. All strings start empty and id starts at 0, so a record
 * that was never filled reads as blanks.
 */
package com.fenlanex.black.rdebp.entity;

public final class PolicyInfoObjModel {
    private int id;

    private String privUid = "";

    private String privContent = "";

    /**
     * channelId is a String here, whereas ChannelIdConfig hands out Integer IDs; comparing the two
     * needs a conversion.
     */
    private String channelId = "";

    private String channelName = "";

    private String channelType = "";

    private String pageUrl = "";

    /**
     * createDate is raw text; nothing here parses it.
     */
    private String createDate = "";

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setPrivUid(String privUid) {
        this.privUid = privUid;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final void setPrivContent(String privContent) {
        this.privContent = privContent;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public String toString() {
        // Prints only pageUrl, so logs of this object, or of a PolicyInfoModel holding it, omit
        // the id, content and channel fields.
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}

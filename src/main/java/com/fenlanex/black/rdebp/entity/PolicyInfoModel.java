/*
 * Reply carrying a policy record: an int code, a message and a PolicyInfoObjModel.
 */
package com.fenlanex.black.rdebp.entity;

public final class PolicyInfoModel {
    private int code;

    private String msg = "";

    /**
     * Starts as a fresh empty object, so getObj() returns non-null unless setObj(null) was called.
     */
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Builds text such as PolicyInfoModel(code=200, msg='ok',
        // obj=PolicyInfoObjModel(pageUrl='')), since obj contributes only its page URL.
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ")";
    }
}

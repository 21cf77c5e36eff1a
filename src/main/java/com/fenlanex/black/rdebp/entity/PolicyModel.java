/*
 * A lighter policy reply with public fields, whose nested Obj holds only the policy content text;
 * it repeats AdConfigModel's three code constants.
 */
package com.fenlanex.black.rdebp.entity;

public class PolicyModel {
    public int code;
    public String msg;
    public Obj obj;
    public static final int SUCCESSCODE=200;
    public static final int ERRORCODE=0;
    public static final int USEREXISTCODE=1;
    public static class  Obj{
        public String privContent;
    }
}

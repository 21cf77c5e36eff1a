/*
 * Constant endpoint strings for the ad control interface; each path is relative and is meant to be
 * appended to baseUrl.
 */
package com.fenlanex.black.rdebp.entity;

/**
 * 接口统一配置文件
 */
public class ApiConfig {
    /**
     * Ends with a slash, so the relative paths below carry none.
     */
    public static final String baseUrl="http://ads.example/m/";
    /**
     * ------------------------
     * 广告控制接口地址&参数
     * ------------------------
     */
    public static final String getPolicyInfo="api/getPolicyInfo";//政策信息获取地址
    public static final String queryConfigByKey="api/queryConfigByKey";//按key查询配置地址

}

package com.quicksdk.entity;

import java.util.LinkedHashMap;

/** Stand-in: the SDK's order, a map of what was set, so that it shows in the logs. */
public class OrderInfo extends LinkedHashMap<String, Object> {

    public void setCpOrderID(String value) { put("cpOrderID", value); }
    public void setGoodsID(String value) { put("goodsID", value); }
    public void setGoodsName(String value) { put("goodsName", value); }
    public void setGoodsDesc(String value) { put("goodsDesc", value); }
    public void setCount(int value) { put("count", value); }
    public void setAmount(double value) { put("amount", value); }
    public void setExtrasParams(String value) { put("extrasParams", value); }

    public String getCpOrderID() {
        return (String) get("cpOrderID");
    }
}

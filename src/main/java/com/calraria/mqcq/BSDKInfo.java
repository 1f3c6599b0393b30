/*
 * Carries the role and order values that MaqActivity parses from the game's JSON with Gson; a key
 * the JSON lacks leaves its field null or zero.
 */
package com.calraria.mqcq;

/**
 * Role and order data that the game sends as JSON with sdkPay and sdkSubmitRole. The field names
 * are the JSON keys.
 */
public class BSDKInfo {
    public String info_type, server_id, server_name, role_id, role_name, career_id, career_name;
    public String party_id, party_name, leader_id, leader_name;
    public int role_level, role_sex, vip_level;
    public long currency, power, create_ts;

    public String cp_order, product_id, product_name, product_desc, notice_arg;
    public int buy_count;
    public double pay_money;
}

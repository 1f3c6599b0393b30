/*
 * Each setter puts its value into an insertion-ordered map under a fixed key; repeating a setter
 * replaces the value but keeps its position.
 */
package com.quicksdk.entity;

import java.util.LinkedHashMap;

/** Stand-in: the SDK's game role, a map of what was set, so that it shows in the logs. */
public class GameRoleInfo extends LinkedHashMap<String, String> {

    public void setServerID(String value) { put("serverID", value); }
    public void setServerName(String value) { put("serverName", value); }
    public void setGameRoleID(String value) { put("gameRoleID", value); }
    public void setGameRoleName(String value) { put("gameRoleName", value); }
    public void setGameUserLevel(String value) { put("gameUserLevel", value); }
    public void setGameRoleGender(String value) { put("gameRoleGender", value); }
    public void setVipLevel(String value) { put("vipLevel", value); }
    public void setGameBalance(String value) { put("gameBalance", value); }
    public void setRoleCreateTime(String value) { put("roleCreateTime", value); }
    public void setProfessionId(String value) { put("professionId", value); }
    public void setProfession(String value) { put("profession", value); }
    public void setGameRolePower(String value) { put("gameRolePower", value); }
    public void setPartyId(String value) { put("partyId", value); }
    public void setPartyName(String value) { put("partyName", value); }
    public void setPartyRoleId(String value) { put("partyRoleId", value); }
    public void setPartyRoleName(String value) { put("partyRoleName", value); }
}

/*
 * Login result; token_type and access_token together form the Authorization header value.
 */
package com.cytevan.tool.entity;

public class UserEntity {

    public String uid;
    public String phone;
    public String token_type;
    public String channel;
    public String access_token;
    public int expires_in;
    public String scope;
}

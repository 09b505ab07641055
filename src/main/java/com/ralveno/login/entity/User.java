/*
 * Holds the signed-in user's session token and profile, the current community, room and building,
 * and flags for account creation and owner change.
 */
package com.ralveno.login.entity;

/**
 * 登录用户
 */
public class User {
    public String token;
    public String mobile;
    public String name;
    public String nickName;
    public String headImg;
    public String email;
    public int gender;
    /**
     * 0 未上传人脸
     */
    public int faceStatus;
    public String projectId;
    public String projectName;
    public String roomId;
    public String buildId;
    /**
     * 首次验证码登录即注册
     */
    public boolean register;
    public boolean ownerChange;
}

/*
 * Plain profile data for one user. It holds the id, nickname, birthday, signature, location,
 * hobby, avatar address and current status as strings, plus gender as an int. There is no logic
 * beyond getters and setters, so nothing checks formats such as the birthday text.
 */
package dev.com.caipucookbook.bean;

/**
 * Plain holder for a user's profile.
 */
public class User {
    // 用户id
    private String uid;
    // 昵称
    private String nickName;
    // 生日
    private String birthday;
    // 签名
    private String signature;
    // 所在地
    private String location;
    // 爱好
    private String hobby;
    // 头像地址
    private String imageUrl;
    // 当前状态
    private String currentStatus;
    // 性别
    private int gender;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    /**
     * The address is stored exactly as given and is never checked.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * gender is an int whose values are not named here. A fresh User reads 0.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}

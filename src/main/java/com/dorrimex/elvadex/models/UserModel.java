/*
 * Holds the signed-in user's fields, all strings except the password-changed flag. Every string
 * field has a getter and setter; the flag has only a getter.
 */
package com.dorrimex.elvadex.models;

/**
 * The signed-in user as kept in the local user table: ids and type are held as text, the way
 * UserLocalDataSource stores and decrypts every column.
 */
public class UserModel {
    private String username;
    private String name;
    /**
     * Held as text; callers parse it, as newDownloadModel does with Long.parseLong, so a
     * non-numeric value throws there.
     */
    private String userId;
    private String userType;
    private String accountNumber;
    /**
     * A primitive, so a new instance starts with false.
     */
    private boolean isPasswordChanged;

    public UserModel() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * False until the user has replaced the first password; the splash screen then opens the
     * password change.
     */
    public boolean isPasswordChanged() {
        return isPasswordChanged;
    }
}

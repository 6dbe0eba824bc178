/*
 * Holds the account's name, email, mobile, user type and account number as read-only strings, with
 * getters and no setters.
 */
package com.dorrimex.elvadex.models;

/**
 * The account's contact details shown on the create-case form.
 */
public class UserDetails {
    private String name;
    private String email;
    private String mobile;
    private String userType;
    private String accountNumber;

    public UserDetails() {
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserType() {
        return userType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}

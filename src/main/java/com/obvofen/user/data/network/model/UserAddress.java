/*
 * One saved address; only its text is read.
 */
package com.obvofen.user.data.network.model;

public class UserAddress {

    private String address;

    public String getAddress() {
        return address;
    }
}

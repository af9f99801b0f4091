/*
 * Saved addresses as two lists; MainActivity reads only the first of each.
 */
package com.obvofen.user.data.network.model;

import java.util.List;

public class AddressResponse {

    private List<UserAddress> home;
    private List<UserAddress> work;

    public List<UserAddress> getHome() {
        return home;
    }

    public List<UserAddress> getWork() {
        return work;
    }
}

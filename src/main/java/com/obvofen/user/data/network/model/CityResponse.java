/*
 * City row from the server; its toString gives the name that ArrayAdapter shows in the profile
 * spinner.
 */
package com.obvofen.user.data.network.model;

public class CityResponse {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Profile body, used to show a user and as the result of a profile update; @SerializedName maps
 * the snake_case keys.
 */
package com.obvofen.user.data.network.model;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String email;
    private String mobile;
    private String picture;
    @SerializedName("city_id")
    private int cityId;
    /**
     * ProfileActivity treats 1 as enabled and any other value as disabled, for card and cash
     * alike.
     */
    private int card;
    private int cash;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPicture() {
        return picture;
    }

    public int getCityId() {
        return cityId;
    }

    public int getCard() {
        return card;
    }

    public int getCash() {
        return cash;
    }
}

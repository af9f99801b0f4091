/*
 * Service type nested in Datum under service_type; Gson fills each field by name and leaves null
 * or 0 when a key is absent.
 */
package com.obvofen.user.data.network.model;

public class ServiceType {

    private String name;
    private int capacity;
    private double fixed;
    private double price;
    private String calculator;
    private int distance;

    public String getName() {
        return name;
    }

    public int getCapacity() {
        return capacity;
    }

    public double getFixed() {
        return fixed;
    }

    public double getPrice() {
        return price;
    }

    public String getCalculator() {
        return calculator;
    }

    public int getDistance() {
        return distance;
    }
}

/*
 * Gson fills the private fields by reflection, matching @SerializedName keys or else the field
 * names; an absent key leaves null or zero.
 */
package com.obvofen.user.data.network.model;

import com.google.gson.annotations.SerializedName;

/** A ride, as the ride status check returns it. */
public class Datum {

    private int id;
    @SerializedName("booking_id")
    private String bookingId;
    /**
     * MainActivity compares this with SEARCHING, ACCEPTED, STARTED, ARRIVED, PICKEDUP and DROPPED.
     */
    private String status;
    private int paid;
    /**
     * Compared with CASH to choose the invoice view once the ride is DROPPED.
     */
    @SerializedName("payment_mode")
    private String paymentMode;
    private double distance;
    @SerializedName("travel_time")
    private String travelTime;
    @SerializedName("service_type")
    private ServiceType serviceType;
    private Payment payment;

    public int getId() {
        return id;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getStatus() {
        return status;
    }

    public int getPaid() {
        return paid;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public double getDistance() {
        return distance;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public Payment getPayment() {
        return payment;
    }
}

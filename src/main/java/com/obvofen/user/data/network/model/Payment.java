/*
 * Amounts of a ride's bill, nested in Datum under the key payment. Gson fills each field from the
 * JSON key of the same name and leaves 0.0 when a key is missing. No arithmetic among these
 * amounts happens here.
 */
package com.obvofen.user.data.network.model;

public class Payment {

    private double fixed;
    private double distance;
    private double minute;
    private double tax;
    private double total;
    private double payable;
    private double wallet;
    private double discount;
    private double tips;
    private double traffic;
    private double rush;
    private double demand;

    public double getFixed() {
        return fixed;
    }

    public double getDistance() {
        return distance;
    }

    public double getMinute() {
        return minute;
    }

    public double getTax() {
        return tax;
    }

    public double getTotal() {
        return total;
    }

    public double getPayable() {
        return payable;
    }

    public double getWallet() {
        return wallet;
    }

    public double getDiscount() {
        return discount;
    }

    public double getTips() {
        return tips;
    }

    public double getTraffic() {
        return traffic;
    }

    public double getRush() {
        return rush;
    }

    public double getDemand() {
        return demand;
    }
}

/*
 * Body of the ride status check; an empty data list means no ride.
 */
package com.obvofen.user.data.network.model;

import java.util.List;

public class DataResponse {

    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}

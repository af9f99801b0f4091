package com.obvofen.user.data.network.model;

/** A driver near the rider; the main screen only counts them. */
public class Provider {
}

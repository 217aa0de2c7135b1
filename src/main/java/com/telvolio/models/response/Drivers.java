package com.telvolio.models.response;

/**
 * One entry of the near-drivers list; the driver record comes under "driver".
 */
public class Drivers {

    private Driver driver;

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }
}

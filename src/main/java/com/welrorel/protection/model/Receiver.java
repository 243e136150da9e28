package com.welrorel.protection.model;

/**
 * One receiver record of a report: three names and a number.
 */
public final class Receiver {
    public final String ErrorHandler;
    public final String $$a;
    public final int $$b;
    public final String Protection;

    public Receiver(String first, String second, int number, String third) {
        this.ErrorHandler = first;
        this.$$a = second;
        this.$$b = number;
        this.Protection = third;
    }
}

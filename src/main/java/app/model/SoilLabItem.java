package app.model;

/**
 * A soil testing laboratory in the labs list.
 */
public final class SoilLabItem {

    public String labName;
    public String address;
    public String contactPerson;
    public String contactNo;
    /** The tests the lab offers. */
    public String testName;
}

package app.model;

/**
 * A page, as the page lists and the page details describe it.
 */
public final class PageInfo {

    public int id;
    public String name;
    /** Path of the page's picture, relative to the image base URL. */
    public String logo;
    /** Path of the page's cover picture. */
    public String coverImg;
    public String category;
    public String followers;
    public String contactNo;
    public String email;
    public String city;
    /** The postal address; the edit screen has no field for it and sends it back unchanged. */
    public String address;
    public String state;
    public String facebook;
    public String twitter;
    public String instagram;
    public String about;
    public String website;
    public String whatsapp;
    public String creatorId;
    /** The signed-in user follows the page. */
    public boolean following;
}

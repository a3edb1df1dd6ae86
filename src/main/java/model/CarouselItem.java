package model;

/**
 * One card of the rural catalogue carousel: a picture from the app's drawables and its caption.
 */
public class CarouselItem {
    public int imageRes;
    public String text;
}

/*
 * Holds two mutable strings, first and second, with no behaviour of its own.
 */
package app.feed;

 public final class StringPair {
     public String first;
     public String second;
}

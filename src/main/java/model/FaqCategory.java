package model;

/**
 * A FAQ category: one tab of the FAQ screen. The FAQ categories reply gives id and name.
 */
public class FaqCategory {
    public int id;
    public String name;
}

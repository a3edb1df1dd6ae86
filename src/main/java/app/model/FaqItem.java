package app.model;

/**
 * A question and its answer (the answer may hold HTML).
 */
public final class FaqItem {

    public String question;
    public String answer;
}

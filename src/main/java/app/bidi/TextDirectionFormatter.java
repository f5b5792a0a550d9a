/*
 * A single-method contract; the rule for deciding direction belongs wholly to implementations.
 */
package app.bidi;

/**
 * Decides whether a run of text reads right to left: count characters of cs from start.
 */
public interface TextDirectionFormatter {
    boolean isRtl(CharSequence cs, int start, int count);
}

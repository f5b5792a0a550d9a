/*
 * Holds shared formatters that decide whether a span of text should be laid out right-to-left.
 * Each formatter checks the span, may run a scanning algorithm that returns 0 for right-to-left, 1
 * for left-to-right or 2 for undecided, and falls back to its own default direction when the scan
 * is undecided or no algorithm is set.
 */
package app.bidi;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

public final class TextDirection {
    public static final TextDirectionFormatter LTR;
    public static final TextDirectionFormatter RTL;
    public static final TextDirectionFormatter FIRST_STRONG_LTR;
    public static final TextDirectionFormatter FIRST_STRONG_RTL;
    public static final TextDirectionFormatter ANY_STRONG_LTR;
    public static final TextDirectionFormatter LOCALE;

    /**
     * Maps a Character.getDirectionality value to a scan result: strong left-to-right (0) gives 1,
     * right-to-left and Arabic letters (1, 2) give 0, and every other class, such as digits or
     * spaces, gives 2.
     */
    static int directionalityToResult(int directionality) {
        switch(directionality) {
        case 0:
            return 1;
        case 1:
        case 2:
            return 0;
        default:
            return 2;
        }
    }

    /**
     * Like directionalityToResult, but also counts explicit embedding and override controls as
     * strong: 14 and 15 (left-to-right) give 1, and 16 and 17 (right-to-left) give 0.
     */
    static int firstStrongToResult(int directionality) {
        switch(directionality) {
        case 0:
            return 1;
        case 1:
        case 2:
            return 0;
        case 14:
        case 15:
            return 1;
        case 16:
        case 17:
            return 0;
        default:
            return 2;
        }
    }

    static {
        // LTR and RTL have no algorithm, so they never read the text and always answer their fixed
        // default.
        LTR = new TextDirection.FixedDirectionHeuristic((TextDirection.DirectionAlgorithm)null, false);
        RTL = new TextDirection.FixedDirectionHeuristic((TextDirection.DirectionAlgorithm)null, true);
        FIRST_STRONG_LTR = new TextDirection.FixedDirectionHeuristic(TextDirection.FirstStrongHeuristic.INSTANCE, false);
        FIRST_STRONG_RTL = new TextDirection.FixedDirectionHeuristic(TextDirection.FirstStrongHeuristic.INSTANCE, true);
        // Uses the any-strong algorithm built with rtl true, so any right-to-left character makes
        // the text RTL, and text with no strong character falls back to left-to-right.
        ANY_STRONG_LTR = new TextDirection.FixedDirectionHeuristic(TextDirection.AnyStrongHeuristic.ANY_STRONG_RTL, false);
        LOCALE = TextDirection.LocaleDirectionHeuristic.INSTANCE;
    }

    private static class LocaleDirectionHeuristic extends TextDirection.BaseDirectionHeuristic {
        static final TextDirection.LocaleDirectionHeuristic INSTANCE = new TextDirection.LocaleDirectionHeuristic();

        LocaleDirectionHeuristic() {
            super((TextDirection.DirectionAlgorithm)null);
        }

        @Override
        protected boolean isDefaultRtl() {
            // Reads the default locale on every call, so a locale change takes effect without
            // rebuilding LOCALE; 1 is the right-to-left layout direction.
            return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        }
    }

    private static class AnyStrongHeuristic implements TextDirection.DirectionAlgorithm {
        static final TextDirection.AnyStrongHeuristic ANY_STRONG_RTL = new TextDirection.AnyStrongHeuristic(true);
        private final boolean rtl;

        private AnyStrongHeuristic(boolean rtl) {
            this.rtl = rtl;
        }

        @Override
        public int determineDirection(CharSequence cs, int start, int count) {
            int end = start + count;
            boolean haveStrong = false;

            for(int i = start; i < end; ++i) {
                int dir = TextDirection.directionalityToResult(Character.getDirectionality(cs.charAt(i)));
                switch(dir) {
                case 0:
                    if (this.rtl) {
                        return 0;
                    }
                    haveStrong = true;
                    break;
                case 1:
                    if (!this.rtl) {
                        return 1;
                    }
                    haveStrong = true;
                }
            }

            if (haveStrong) {
                return this.rtl ? 1 : 0;
            } else {
                return 2;
            }
        }
    }

    private static class FirstStrongHeuristic implements TextDirection.DirectionAlgorithm {
        static final TextDirection.FirstStrongHeuristic INSTANCE = new TextDirection.FirstStrongHeuristic();

        private FirstStrongHeuristic() {
        }

        @Override
        public int determineDirection(CharSequence cs, int start, int count) {
            int result = 2;
            int end = start + count;

            // Stops at the first character whose result is not 2; a zero count leaves the result
            // at 2.
            for(int i = start; i < end && result == 2; ++i) {
                result = TextDirection.firstStrongToResult(Character.getDirectionality(cs.charAt(i)));
            }

            return result;
        }
    }

    private interface DirectionAlgorithm {
        int determineDirection(CharSequence cs, int start, int count);
    }

    private static class FixedDirectionHeuristic extends TextDirection.BaseDirectionHeuristic {
        private final boolean rtl;

        FixedDirectionHeuristic(TextDirection.DirectionAlgorithm algorithm, boolean rtl) {
            super(algorithm);
            this.rtl = rtl;
        }

        @Override
        protected boolean isDefaultRtl() {
            return this.rtl;
        }
    }

    private abstract static class BaseDirectionHeuristic implements TextDirectionFormatter {
        private final TextDirection.DirectionAlgorithm algorithm;

        BaseDirectionHeuristic(TextDirection.DirectionAlgorithm algorithm) {
            this.algorithm = algorithm;
        }

        private boolean checkDirection(CharSequence cs, int start, int count) {
            switch(this.algorithm.determineDirection(cs, start, count)) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return this.isDefaultRtl();
            }
        }

        protected abstract boolean isDefaultRtl();

        @Override
        public boolean isRtl(CharSequence cs, int start, int count) {
            // Requires start + count <= length, written as a subtraction so that start plus count
            // cannot overflow; for example, with length 5 and start 3, count 2 passes and count 3
            // throws.
            if (cs != null && start >= 0 && count >= 0 && cs.length() - count >= start) {
                return this.algorithm == null ? this.isDefaultRtl() : this.checkDirection(cs, start, count);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }
}

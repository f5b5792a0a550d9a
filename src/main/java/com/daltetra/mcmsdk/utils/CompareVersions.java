/*
 * Compares two version strings numerically, part by part. Non-digit, non-dot characters are
 * stripped first, and the version with fewer dots is padded with ".0" parts so both split into
 * equal-length arrays.
 */
package com.daltetra.mcmsdk.utils;

/**
 * Class which compare actual app version and the new app version
 */
public class CompareVersions {
    // Appends strAdd to str howMany times
    private static String concatString(int howMany, String str, String strAdd) {
        // The result is built by repeated concatenation. For example, howMany 2 with "1" and ".0"
        // gives "1.0.0".
        for (int i = 0; i < howMany; i++)
            str += strAdd;
        return str;
    }

    private static int countChars(String str, char ch) {
        int count = 0;
        for (int index = 0; index < str.length(); index++)
            if (str.charAt(index) == ch)
                count++;

        return count;
    }

    private static String getStringWithNumAndDots(String str) {
        // Keeps only digits and dots, so "v1.2-beta" becomes "1.2".
        return str.replaceAll("[^0-9.]", "");
    }

    // Return true if str1 is bigger than str2
    public static boolean str1BiggerStr2(String str1, String str2) {
        str1 = getStringWithNumAndDots(str1);
        str2 = getStringWithNumAndDots(str2);
        int dots1 = countChars(str1, '.');
        int dots2 = countChars(str2, '.');
        if (dots1 > dots2) {
            // Padding makes the two part arrays the same length, so the loop below can index
            // numArr2 with numArr1's indices. For "1.10" against "1.9.1", str1 becomes "1.10.0".
            str2 = concatString(dots1 - dots2, str2, ".0");
        } else if (dots1 < dots2) {
            str1 = concatString(dots2 - dots1, str1, ".0");
        }
        String[] numArr1 = str1.split("\\.");
        String[] numArr2 = str2.split("\\.");

        for (int index = 0; index < numArr1.length; index++) {
            // Each part is compared as an int, so 10 beats 9. An empty part, from input like
            // "1..2" or from a string with no digits, makes parseInt throw NumberFormatException.
            int num1 = Integer.parseInt(numArr1[index]);
            int num2 = Integer.parseInt(numArr2[index]);

            if (num1 > num2)
                return true;
            else if (num2 > num1)
                return false;
        }

        // Equal versions return false, so "1.0" against "1" is not bigger.
        return false;
    }
}

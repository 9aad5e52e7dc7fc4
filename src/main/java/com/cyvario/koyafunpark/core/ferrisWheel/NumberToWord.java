/*
 * Builds the word from two tables. Numbers under twenty come straight from UNITS, and others join
 * a tens word to a unit word with a hyphen.
 */
package com.cyvario.koyafunpark.core.ferrisWheel;

/**
 * Writes a ticket number from 0 to 99 in English words, for example 42 as "forty-two".
 */
public class NumberToWord {
    private static final String[] UNITS = { "zero", "one", "two", "three", "four", "five", "six",
            "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen",
            "sixteen", "seventeen", "eighteen", "nineteen" };
    private static final String[] TENS = { "", "", "twenty", "thirty", "forty", "fifty", "sixty",
            "seventy", "eighty", "ninety" };

    public static String convert(int number) {
        // The valid range is 0 to 99, which the two tables cover. Below 20 the words are
        // irregular, so they are looked up whole.
        if (number < UNITS.length) {
            return UNITS[number];
        }
        // TENS starts with two empty entries, because numbers under 20 never reach this line. For
        // example, 57 gives TENS[5], "fifty".
        String tens = TENS[number / 10];
        // Exact tens take no suffix. For example, 70 gives "seventy" and 57 gives "fifty-seven".
        return number % 10 == 0 ? tens : tens + "-" + UNITS[number % 10];
    }
}

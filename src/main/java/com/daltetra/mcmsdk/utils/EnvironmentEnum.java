/*
 * Lists the allowed environments, each carrying a lowercase label. isEnvironmentEnabled maps a
 * string to a constant by name, and toString returns the label.
 */
package com.daltetra.mcmsdk.utils;

public enum EnvironmentEnum {

    /**
     * Enum of ENV
     */
    PRE("pre"),
    DEV("dev"),
    PRO("pro"),;

    private final String mEnvironment;


    /**
     * The label given here is what toString returns, for example "pro" for PRO.
     */
    EnvironmentEnum(String enviroment) {
        mEnvironment = enviroment;
    }


    /**
     * Getter allowed environments
     *
     * @param environment to check
     * @return matching EnvironmentEnum, or null if none matches
     */
    public static EnvironmentEnum isEnvironmentEnabled(String environment) {
        // Matches on the constant's name ignoring case, so "Pro" and "PRO" both give PRO.
        // "production" gives null, as does a null argument.
        for (EnvironmentEnum env : EnvironmentEnum.values())
            if (env.name().equalsIgnoreCase(environment))
                return env;

        return null;
    }


    @Override
    public String toString() {
        // Returns the lowercase label, so name() ("PRO") and toString() ("pro") differ in case.
        return mEnvironment;
    }
}

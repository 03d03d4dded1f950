// Stand-in for the crash SDK's CrashType (the SDK is not served by any registry here): the types that the project names.
package com.apm.insight;

public enum CrashType {
    ALL("all"),
    LAUNCH("launch"),
    JAVA("java"),
    ANR("anr"),
    DART("dart"),
    NATIVE("native");

    private final String name;

    CrashType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

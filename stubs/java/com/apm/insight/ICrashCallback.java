// Stand-in for the crash SDK's ICrashCallback (the SDK is not served by any registry here).
package com.apm.insight;

public interface ICrashCallback {

    void onCrash(CrashType crashType, String simpleInfo, Thread thread);
}

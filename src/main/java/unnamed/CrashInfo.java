/*
 * Plain mutable holder with no checks: each field starts null and is set and read through its own
 * accessor pair.
 */
package unnamed;

import java.util.List;

/**
 * What a crash upload carries.
 */
public class CrashInfo {

    private String appVersion;
    private String deviceId;
    private String processName;
    /**
     * Paths of the log files to send with the crash; the setter stores the given list itself, so
     * later changes to that list show here.
     */
    private List<String> logFiles;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public List<String> getLogFiles() {
        return logFiles;
    }

    public void setLogFiles(List<String> logFiles) {
        this.logFiles = logFiles;
    }
}

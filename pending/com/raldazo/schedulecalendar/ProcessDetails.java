package com.raldazo.schedulecalendar;

public final class ProcessDetails {

    public final boolean isDefaultProcess;

    public final int pid;

    public final String processName;

    public final int importance;

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    /**
     * Two instances are equal only when all four fields match, in the same order hashCode combines
     * them.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessDetails)) {
            return false;
        }
        ProcessDetails linkModificationCurrent = (ProcessDetails) other;
        if (!Intrinsics.areEqual(this.processName, linkModificationCurrent.processName)) {
            return false;
        }
        if (this.pid != linkModificationCurrent.pid) {
            return false;
        }
        if (this.importance != linkModificationCurrent.importance) {
            return false;
        }
        return this.isDefaultProcess == linkModificationCurrent.isDefaultProcess;
    }

    /**
     * processName.hashCode() is called directly, so an instance must have a non-null processName
     * before it is hashed.
     */
    @Override
    public final int hashCode() {
        int result = this.processName.hashCode() * 31;
        int withPid = HashHelper.combine(this.pid, result, 31);
        int withImportance = HashHelper.combine(this.importance, withPid, 31);
        // Adds 1 for the default process, so the hash covers the same four fields that equals
        // compares.
        return withImportance + (this.isDefaultProcess ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ProcessDetails(processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", isDefaultProcess=" + this.isDefaultProcess + ')';
    }
}

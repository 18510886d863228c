// Stand-in for Remote Config's realtime fetch retry (Firebase is not served): with no fetch, it tries again with one attempt fewer.
package com.raldazo.schedulecalendar;

public final class RetryTask implements Runnable {
    public final HolidayItemBinding client;
    public final int remainingAttempts;
    public final long targetVersion;

    public RetryTask(HolidayItemBinding client, int remainingAttempts, long targetVersion) {
        this.client = client;
        this.remainingAttempts = remainingAttempts;
        this.targetVersion = targetVersion;
    }

    @Override
    public void run() {
        client.scheduleRetry(remainingAttempts - 1, targetVersion);
    }
}

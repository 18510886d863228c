package com.raldazo.schedulecalendar;

/**
 * 后台会话 CPU 采集频率的配置标志
 **/
public final class CpuCaptureFrequencyBgFlag extends AdUtils {
    /**
     * Shared static instance; this class never assigns it.
     */
    public static CpuCaptureFrequencyBgFlag instance;

    @Override
    public final String getFlagName() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getConfigKey() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }
}

package com.raldazo.schedulecalendar;

public final class OperatingSystem extends OperatingSystemRecord
{
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    /**
     * osCodeName is stored as version and osRelease as platform. Argument names and field names
     * differ.
     */
    public OperatingSystem(String osCodeName, int osRelease, String buildVersion, boolean jailbroken)
    {
        this.platform = osRelease;
        this.version = osCodeName;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public final boolean equals(Object object)
    {
        if (object == this)
        {
            return true;
        }
        else if (object instanceof OperatingSystemRecord)
        {
            OperatingSystem that = (OperatingSystem) object;
            // version and buildVersion must be non-null, or equals and hashCode throw
            // NullPointerException.
            return this.platform == that.platform
                    && this.version.equals(that.version)
                    && this.buildVersion.equals(that.buildVersion)
                    && this.jailbroken == that.jailbroken;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Combines every field that equals compares, using multiplier 1000003. 1231 and 1237 match
        // Boolean.hashCode.
        int h = this.platform ^ 1000003;
        h = (h * 1000003) ^ this.version.hashCode();
        h = (h * 1000003) ^ buildVersion.hashCode();
        h = (h * 1000003) ^ (this.jailbroken ? 1231 : 1237);
        return h;
    }

    @Override
    public String toString()
    {
        return "OperatingSystem{platform=" + this.platform + ", version=" + this.version
                + ", buildVersion=" + buildVersion + ", jailbroken=" + this.jailbroken + "}";
    }
}

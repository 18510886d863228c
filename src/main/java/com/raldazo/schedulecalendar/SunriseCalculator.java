/*
 * Computes sunrise and sunset for a latitude, longitude and instant, counting days from a noon
 * reference. It also records whether the sun is up at that instant. calculate overwrites all three
 * fields, so read them only after it returns. Days with no sunrise or sunset set both times to -1.
 */
package com.raldazo.schedulecalendar;

public final class SunriseCalculator {
  public static SunriseCalculator instance;
  
  /**
   * 0 means the sun is up at the given instant, 1 means it is down.
   */
  public int state;
  
  public long sunriseMillis;
  
  public long sunsetMillis;
  
  public final void calculate(double latitude, double longitude, long timeMillis) {
    // 946728000000 is 2000-01-01 12:00 UTC in epoch millis
    float daysSince2000 = (timeMillis - 946728000000L) / 8.64E07F;
    float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
    double anomaly = meanAnomaly;
    double firstCorrection = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
    double secondCorrection = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + firstCorrection;
    double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + secondCorrection + 1.796593063 + 3.141592653589793;
    double longitudeOffset = -longitude / 360.0;
    // Rounding picks the whole day of the solar noon nearest the instant, and longitudeOffset
    // shifts it by longitude. Example: at 90 degrees east the offset is -0.25, so transit falls
    // six hours before the reference noon.
    double approxTransit = Math.round(daysSince2000 - 0.0009F - longitudeOffset) + 0.0009F + longitudeOffset;
    double correctedTransit = Math.sin(anomaly) * 0.0053 + approxTransit;
    double solarTransit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + correctedTransit;
    double sinLongitude = Math.sin(eclipticLongitude);
    double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
    double latitudeRadians = 0.01745329238474369 * latitude;
    double sinAltitude = Math.sin(-0.10471975803375244);
    double sinLatitude = Math.sin(latitudeRadians);
    double hourAngleNumerator = sinAltitude - Math.sin(declination) * sinLatitude;
    double cosLatitude = Math.cos(latitudeRadians);
    double cosHourAngle = hourAngleNumerator / (Math.cos(declination) * cosLatitude);
    // The sun stays below the horizon all day
    if (cosHourAngle >= 1.0) {
      this.state = 1;
      this.sunriseMillis = -1L;
      this.sunsetMillis = -1L;
      return;
    }
    // The sun stays above the horizon all day
    if (cosHourAngle <= -1.0) {
      this.state = 0;
      this.sunriseMillis = -1L;
      this.sunsetMillis = -1L;
      return;
    }
    // Dividing by two pi turns radians into a fraction of a day, from 0 to 0.5. Example: a cosine
    // of 0 gives a quarter day, so sunrise is six hours before transit and sunset six hours after.
    double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
    this.sunriseMillis = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;
    this.sunsetMillis = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
    // The comparisons are strict, so an instant exactly at sunrise or sunset counts as down.
    if (this.sunriseMillis < timeMillis && this.sunsetMillis > timeMillis) {
      this.state = 0;
    } else {
      this.state = 1;
    }
  }
}

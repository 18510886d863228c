/*
 * Static pass-throughs to NotificationManager's channel and channel-group calls, plus id getters
 * for channels and groups. Each method takes the manager, channel or group as its first argument
 * and returns whatever the platform call returns. These are API 26 platform classes, so callers
 * must run on API 26 or later.
 */
package com.raldazo.schedulecalendar;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;

import java.util.List;

public abstract class NotificationChannelHelper {

   /**
    * Creating a channel whose id already exists does not reset the user's importance setting; the
    * platform updates only fields such as the name and description.
    */
   public static void createNotificationChannel(NotificationManager $this, NotificationChannel notificationChannel) {
      $this.createNotificationChannel(notificationChannel);
   }

   public static void createNotificationChannelGroup(NotificationManager $this, NotificationChannelGroup notificationChannelGroup) {
      $this.createNotificationChannelGroup(notificationChannelGroup);
   }

   public static void createNotificationChannelGroups(NotificationManager $this, List<NotificationChannelGroup> list) {
      $this.createNotificationChannelGroups(list);
   }

   public static void createNotificationChannels(NotificationManager $this, List<NotificationChannel> list) {
      $this.createNotificationChannels(list);
   }

   /**
    * Removes the channel with this id from the app's channels.
    */
   public static void deleteNotificationChannel(NotificationManager $this, String string) {
      $this.deleteNotificationChannel(string);
   }

   public static void deleteNotificationChannelGroup(NotificationManager $this, String string) {
      $this.deleteNotificationChannelGroup(string);
   }

   public static String getChannelId(NotificationChannel notificationChannel) {
      return notificationChannel.getId();
   }

   public static String getChannelGroupId(NotificationChannelGroup notificationChannelGroup) {
      return notificationChannelGroup.getId();
   }

   /**
    * Returns null when no channel has this id.
    */
   public static NotificationChannel getNotificationChannel(NotificationManager $this, String string) {
      return $this.getNotificationChannel(string);
   }



   public static List<NotificationChannelGroup> getNotificationChannelGroups(NotificationManager $this) {
      return $this.getNotificationChannelGroups();
   }


   public static List<NotificationChannel> getNotificationChannels(NotificationManager $this) {
      return $this.getNotificationChannels();
   }
}

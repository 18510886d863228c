package com.raldazo.schedulecalendar;

import java.util.List;

public final class DrawableStateObserver implements AnimationListener, ContentElement {
     public ChangeListener listener;

     public final SceneDrawable drawable;
     public final KeyframeAnimation subscription;

     /**
      * Registers the new animation and subscribes to its updates, so each update reaches this
      * observer.
      */
     public DrawableStateObserver(SceneDrawable drawable, AnimationRegistry registry, AnimatableSource source) {
          this.drawable = drawable;
          // A null source fails here with NullPointerException before any field is read.
          source.getClass();
          this.subscription = source.animatable.createAnimation();
          registry.addAnimation(this.subscription);
          this.subscription.addUpdateListener(this);
     }

     // Floor modulus: the result takes the sign of the divisor
     public static int floorMod(int x, int y) {
          int r = x / y;
          // For floorMod(-7, 3): r is -2, the signs differ and -6 != -7, so r becomes -3 and the
          // result is -7 + 9 = 2.
          return x - (((x ^ y) < 0 && r * y != x ? r - 1 : r) * y);
     }


     @Override
     public final void invalidate() {
          drawable.invalidateSelf();
     }


     @Override
     public final void onListsChanged(List previousList, List newList) {
     }
}

package com.raldazo.schedulecalendar;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends PlatformRandomBase {

   // ===========================================================================================
    // Implemented methods
    // ===========================================================================================

    @Override
    public final Random getRandom() {
      // ThreadLocalRandom keeps one generator per thread, so callers need no locking. Use the
      // returned instance only on the thread that obtained it.
      ThreadLocalRandom current = ThreadLocalRandom.current();

      return current;
   }
}

package com.raldazo.schedulecalendar;

import android.net.Uri;
import android.os.Bundle;

/**
 * Collects extras, flags and a URI, then build() produces a ValueHolder.
 */
public interface TabIntentBuilder {
	void setExtras(Bundle extras);

	void setFlags(int flags);

	void setUri(Uri uri);

	ValueHolder build();
}

// Opens and closes one kind of resource data for ResourceFetcher.
package com.raldazo.schedulecalendar;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceOpener {
    Object open(Resources resources, int resourceId, Resources.Theme theme);

    /**
     * Takes the object open returned; getDataClass names its type.
     */
    void close(Object data) throws IOException;

    Class getDataClass();
}

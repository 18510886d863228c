// Stand-in for firebase-components' ComponentRegistrarProcessor (not served): the components of a registrar.
package com.raldazo.schedulecalendar;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public class NetworkFetcher {
    public List getComponents(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }
}

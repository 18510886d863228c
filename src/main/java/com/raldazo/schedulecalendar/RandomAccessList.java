/*
 * Random-access list that can produce a sublist starting at a position.
 */
package com.raldazo.schedulecalendar;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {
    RandomAccessList sublistFrom(int position);
}

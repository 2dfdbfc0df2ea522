/*
 * Null-safe emptiness checks, where a null collection counts as empty, as size zero does.
 */
package com.landaren.taltavia.util;

import java.util.List;
import java.util.Set;

public class ListUtils {

    public static boolean isEmpety(List mlist){
        return mlist == null || mlist.size()==0;
    }

    public static boolean setIsEmpty(Set mlist){
        return mlist == null || mlist.size()==0;
    }
}

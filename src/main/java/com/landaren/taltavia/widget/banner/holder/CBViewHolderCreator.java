/*
 * Factory contract: createHolder supplies a holder of the given type parameter.
 */
package com.landaren.taltavia.widget.banner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}

// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner).
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}

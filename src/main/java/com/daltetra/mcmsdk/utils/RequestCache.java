/*
 * A list of MobileMetricsData that skips an element already present by equals. Only add(element)
 * is overridden; the other ArrayList insertion methods behave as usual.
 */
package com.daltetra.mcmsdk.utils;

import com.daltetra.mcmsdk.datamodel.MobileMetricsData;

import java.util.ArrayList;

/**
 * RequestCache
 */
public class RequestCache extends ArrayList<MobileMetricsData> {

    private static final long serialVersionUID = 7837250517984027385L;

    @Override
    public boolean add(MobileMetricsData mobileMetricsData) {
        // The contains check is a linear equals scan. A duplicate is not added and add returns
        // false.
        if (super.contains(mobileMetricsData))
            return false;

        super.add(mobileMetricsData);
        return true;
    }
}

package com.pelmeria.camera;

import androidx.collection.ArrayMap;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * 功能：图片尺寸选择器
 *
 **/
public class SizeSelector {

    /**
     * Each ratio key owns a TreeSet sorted by area. A size is stored under the first key whose
     * matches() accepts it.
     */
    private final ArrayMap<AspectRatio, SortedSet<Size>> sizesByRatio = new ArrayMap<>();

    SortedSet<Size> getSizesForRatio(AspectRatio ratio) {
        SortedSet<Size> sizes;
        if (sizesByRatio.get(ratio) != null) {
            sizes = sizesByRatio.get(ratio);
        } else {
            // With no exact key, pick the stored ratio whose float value is nearest, but only if
            // it is within 1.0 of the request. If none qualifies, or the map is empty,
            // nearest stays the request and null is returned.
            float nearestDistance = 1;
            AspectRatio nearest = ratio;
            for (AspectRatio candidate : getRatios()) {
                if (Math.abs(ratio.toFloat() - candidate.toFloat()) < nearestDistance) {
                    nearestDistance = Math.abs(ratio.toFloat() - candidate.toFloat());
                    nearest = candidate;
                }
            }
            sizes = sizesByRatio.get(nearest);
        }
        return sizes;
    }

    void clear() {
        sizesByRatio.clear();
    }

    /**
     * Returns false only for a size already present under a matching ratio. Otherwise it stores
     * the size, creating a new key from AspectRatio.of(width, height) when no ratio matches.
     */
    public boolean addSize(Size size) {
        for (AspectRatio ratio : sizesByRatio.keySet()) {
            if (ratio.matches(size)) {
                SortedSet<Size> sizes = sizesByRatio.get(ratio);
                if (sizes.contains(size)) {
                    return false;
                } else {
                    sizes.add(size);
                    return true;
                }
            }
        }
        SortedSet<Size> sizes = new TreeSet<>();
        sizes.add(size);
        sizesByRatio.put(AspectRatio.of(size.getWidth(), size.getHeight()), sizes);
        return true;
    }

    Set<AspectRatio> getRatios() {
        return sizesByRatio.keySet();
    }
}

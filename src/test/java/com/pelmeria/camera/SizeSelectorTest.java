package com.pelmeria.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Checks that sizes are grouped under their reduced ratio, a repeated size is refused (addSize
 * returns false), each group is ordered by area, and clear empties all groups. A ratio without a
 * group takes the group whose float value is nearest within one: for 3:2 (1.5), 4:3 (1.333) beats
 * 16:9 (1.778); for 4:1 (4.0) even 16:9 is 2.22 away, so null.
 */
public class SizeSelectorTest {

    @Test
    public void groupsSizesByRatioSortedByArea() {
        SizeSelector selector = new SizeSelector();
        assertTrue(selector.addSize(new Size(1920, 1080)));
        assertTrue(selector.addSize(new Size(1280, 720)));
        assertFalse(selector.addSize(new Size(1280, 720)));
        assertTrue(selector.addSize(new Size(640, 480)));

        assertArrayEquals(new Size[]{new Size(1280, 720), new Size(1920, 1080)},
                selector.getSizesForRatio(AspectRatio.of(16, 9)).toArray());
        selector.clear();
        assertNull(selector.getSizesForRatio(AspectRatio.of(16, 9)));
    }

    @Test
    public void aRatioWithoutAGroupTakesTheNearestWithinOne() {
        SizeSelector selector = new SizeSelector();
        selector.addSize(new Size(1920, 1080));
        selector.addSize(new Size(640, 480));

        assertArrayEquals(new Size[]{new Size(640, 480)}, selector.getSizesForRatio(AspectRatio.of(3, 2)).toArray());
        assertNull(selector.getSizesForRatio(AspectRatio.of(4, 1)));
    }

}

/*
 * Checks the tab history: pushing a tab already present moves it to the top, so pushing 1, 2, 1
 * leaves two entries, 2 then 1. popPrevious drops the top and returns the tab beneath it.
 */
package com.android.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FragmentUtilsTest {

    @Test
    public void aTabPickedAgainMovesToTheTopAndBackReturnsThePreviousOne() {
        FragmentUtils history = new FragmentUtils();
        assertTrue(history.isEmpty());

        history.push(1);
        history.push(2);
        history.push(1);
        assertEquals(2, history.getStackSize());

        assertEquals(2, history.popPrevious());
        assertEquals(1, history.getStackSize());

        history.emptyStack();
        assertTrue(history.isEmpty());
    }
}

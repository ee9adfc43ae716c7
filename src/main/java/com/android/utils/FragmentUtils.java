package com.android.utils;

import java.util.ArrayList;

/**
 * The history of the tabs the user picked, the current one on top.
 */
public class FragmentUtils {

    private ArrayList<Integer> list_history = new ArrayList<>();

    /**
     * A tab picked again moves to the top, so each tab is in the history once.
     */
    public void push(int position) {
        list_history.remove(Integer.valueOf(position));
        list_history.add(position);
    }

    /**
     * Drops the current tab and returns the one picked before it, which is the new top. Needs two
     * or more entries.
     */
    public int popPrevious() {
        list_history.remove(list_history.size() - 1);
        return list_history.get(list_history.size() - 1);
    }

    public int getStackSize() {
        return list_history.size();
    }

    public boolean isEmpty() {
        return list_history.isEmpty();
    }

    public void emptyStack() {
        list_history.clear();
    }
}

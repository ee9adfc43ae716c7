/*
 * Keeps a separate fragment stack for each tab, all shown in a single container. A tab switch
 * detaches the current top fragment. On the tab's first visit it adds a root fragment from
 * RootFragmentListener; on later visits it reattaches the saved top. A push detaches the current
 * top and adds the new fragment, and a pop removes the top and reattaches the one beneath it.
 * Every change goes through commitNow, so the stacks and the FragmentManager match before any
 * listener is told. The constructor selects tab 0, and every later method uses mSelectedTab as an
 * index into list_stack.
 */
package com.android.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * One fragment stack per tab in one container. A tab's root fragment is made by
 * RootFragmentListener when the tab is first shown; build() shows tab 0.
 */
public class FragmentNavigation {

    /**
     * This tells onFragmentTransaction whether the fragment it receives was just pushed or was
     * uncovered by a pop.
     */
    public enum TransactionType {
        PUSH,
        POP
    }

    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    public interface RootFragmentListener {
        Fragment getRootFragment(int index);
    }

    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    private final TransactionListener mTransactionListener;
    private final RootFragmentListener mRootFragmentListener;
    /**
     * The list is indexed by tab. The top of each stack is the fragment that tab shows.
     */
    private final List<Stack<Fragment>> list_stack = new ArrayList<>();
    /**
     * -1 means no tab has been shown yet, so switchTab has nothing to detach on its first call.
     */
    private int mSelectedTab = -1;

    private FragmentNavigation(Builder builder) {
        mFragmentManager = builder.mFragmentManager;
        mContainerId = builder.mContainerId;
        mTransactionListener = builder.mTransactionListener;
        mRootFragmentListener = builder.mRootFragmentListener;
        for (int i = 0; i < builder.mNumberOfTabs; i++) {
            list_stack.add(new Stack<Fragment>());
        }
        // Needs at least one tab and a non-null RootFragmentListener. With zero tabs, switchTab(0)
        // returns early and mSelectedTab stays -1.
        switchTab(0);
    }

    /**
     * The bundle is not read: nothing is restored.
     */
    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(fragmentManager, containerId);
    }

    public void switchTab(int index) {
        // Reselecting the current tab, or an index outside the range, does nothing. For example,
        // with 3 tabs, index 3 is ignored.
        if (index == mSelectedTab || index < 0 || index >= list_stack.size()) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mSelectedTab >= 0) {
            // A detached fragment stays in the manager with its state, so returning to the tab
            // reattaches the same instance.
            transaction.detach(getCurrentFragment());
        }
        // This is set before the new stack is read, so getCurrentFragment refers to the new tab
        // from here on.
        mSelectedTab = index;

        Stack<Fragment> stack = list_stack.get(index);
        Fragment fragment;
        if (stack.isEmpty()) {
            fragment = mRootFragmentListener.getRootFragment(index);
            stack.push(fragment);
            transaction.add(mContainerId, fragment);
        } else {
            fragment = stack.peek();
            transaction.attach(fragment);
        }
        // The commit runs synchronously, so the fragment is already attached when the listener is
        // called.
        transaction.commitNow();

        if (mTransactionListener != null) {
            mTransactionListener.onTabTransaction(fragment, index);
        }
    }

    public void pushFragment(Fragment fragment, FragmentNavigationTransactionOptions options) {
        FragmentTransaction transaction = beginTransaction(options);
        // The old top stays on the stack, detached, and popFragment reattaches it later.
        transaction.detach(getCurrentFragment());
        transaction.add(mContainerId, fragment);
        // Pushed before the commit, so the new fragment is what getCurrentFragment returns
        // afterwards.
        list_stack.get(mSelectedTab).push(fragment);
        transaction.commitNow();

        if (mTransactionListener != null) {
            mTransactionListener.onFragmentTransaction(fragment, TransactionType.PUSH);
        }
    }

    public void popFragment(FragmentNavigationTransactionOptions options) {
        // The root is never popped. A stack of one keeps its fragment.
        if (isRootFragment()) {
            return;
        }
        FragmentTransaction transaction = beginTransaction(options);
        // pop() takes the top off both the stack and the manager. The next peek then gives the
        // fragment that was detached when the top was pushed.
        transaction.remove(list_stack.get(mSelectedTab).pop());
        Fragment fragment = getCurrentFragment();
        transaction.attach(fragment);
        transaction.commitNow();

        if (mTransactionListener != null) {
            mTransactionListener.onFragmentTransaction(fragment, TransactionType.POP);
        }
    }

    public boolean isRootFragment() {
        // The size check also treats an empty stack as being at the root.
        return list_stack.get(mSelectedTab).size() <= 1;
    }

    /**
     * Pops the current tab back to its root fragment.
     */
    public void clearStack() {
        if (isRootFragment()) {
            return;
        }
        Stack<Fragment> stack = list_stack.get(mSelectedTab);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // For example, the stack [root, A, B] removes B and then A, leaving root attached. This
        // path uses no animation and calls no listener.
        while (stack.size() > 1) {
            transaction.remove(stack.pop());
        }
        transaction.attach(stack.peek());
        transaction.commitNow();
    }

    private Fragment getCurrentFragment() {
        return list_stack.get(mSelectedTab).peek();
    }

    private FragmentTransaction beginTransaction(FragmentNavigationTransactionOptions options) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (options != null) {
            // Both animations come from the same options object, for push and for pop alike.
            transaction.setCustomAnimations(options.enterAnimation, options.exitAnimation);
        }
        return transaction;
    }

    public static class Builder {
        private final FragmentManager mFragmentManager;
        private final int mContainerId;
        private TransactionListener mTransactionListener;
        private RootFragmentListener mRootFragmentListener;
        /**
         * Stays 0 unless rootFragmentListener is called, and then the navigation has no tabs.
         */
        private int mNumberOfTabs;

        private Builder(FragmentManager fragmentManager, int containerId) {
            mFragmentManager = fragmentManager;
            mContainerId = containerId;
        }

        public Builder transactionListener(TransactionListener transactionListener) {
            mTransactionListener = transactionListener;
            return this;
        }

        public Builder rootFragmentListener(RootFragmentListener rootFragmentListener, int numberOfTabs) {
            mRootFragmentListener = rootFragmentListener;
            mNumberOfTabs = numberOfTabs;
            return this;
        }

        /**
         * The constructor commits tab 0 right away, so the FragmentManager must be ready to commit
         * when build is called.
         */
        public FragmentNavigation build() {
            return new FragmentNavigation(this);
        }
    }
}

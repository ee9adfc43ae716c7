/*
 * Concrete binding for fragment_chat that finds eleven identified views under a LinearLayout root
 * in one pass, then tracks only whether a rebind is pending. The public constructor has
 * mapBindings walk the root into a twelve-slot array, guided by sViewsWithIds. The private
 * constructor reorders those slots into the parent constructor's parameter order, keeps the root,
 * moves the binding tag to the root and calls invalidateAll. No variables or observables exist, so
 * setVariable, onFieldChange and executeBindings do no view work beyond the dirty flag.
 */
package com.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.R;
import com.google.android.gms.ads.AdView;

public class FragmentChatBindingImpl extends FragmentChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 are handed out here. Slot 0 is the root, which is why mapBindings is asked
        // for 12 entries.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.upgrade, 2);
        sViewsWithIds.put(R.id.add, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_user, 6);
        sViewsWithIds.put(R.id.rv_user, 7);
        sViewsWithIds.put(R.id.tv_message, 8);
        sViewsWithIds.put(R.id.rv_message, 9);
        sViewsWithIds.put(R.id.tv_no_data, 10);
        sViewsWithIds.put(R.id.adView, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 must equal the highest slot number plus one; a smaller count would leave no room for
        // the AdView in slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: tv_title is slot 1, and bindings[1] is the ninth view argument, tvTitle; add is
        // slot 3 and goes first. Each cast must match the view type registered in that slot.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AdView) bindings[11]
            , (AppCompatEditText) bindings[4]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, then setRootTag stores the binding on it, so
        // afterwards the root tag refers to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 overwrites the all-ones value written by the field initializer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id; the result is never false because there are no variables to reject.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with hasPendingBindings: once cleared, it reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // 0x1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
}

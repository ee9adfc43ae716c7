/*
 * Builds the chat binding by mapping the inflated tree into thirteen slots and casting each slot
 * into its field. The layout has no includes, no observed fields and nothing to apply. Its only
 * state is therefore a dirty bit, which invalidateAll sets and executeBindings clears.
 */
package com.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.R;
import com.google.android.gms.ads.AdView;

public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapping uses only the id table below.
        sIncludes = null;
        // Slot 0 is the root and the ids take slots 1 to 12; each number must match its cast in
        // the constructor, for example slot 10 is the AdView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.ll_searchview, 4);
        sViewsWithIds.put(R.id.sv_search, 5);
        sViewsWithIds.put(R.id.ll_search, 6);
        sViewsWithIds.put(R.id.iv_previous, 7);
        sViewsWithIds.put(R.id.iv_next, 8);
        sViewsWithIds.put(R.id.rv_chat, 9);
        sViewsWithIds.put(R.id.adView, 10);
        sViewsWithIds.put(R.id.tv_up, 11);
        sViewsWithIds.put(R.id.tv_down, 12);
    }

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root plus twelve views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (AdView) bindings[10]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[9]
            , (AppCompatImageView) bindings[3]
            , (SearchView) bindings[5]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[11]
            , (CoordinatorLayout) bindings[0]
            );
        // Clears the root's layout tag now that mapping is done; setRootTag then tags the root
        // with this binding so bind can find it.
        this.viewRoot.setTag(null);
        setRootTag(root);
        // The binding stays pending until the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to set on the views; clearing the bit is what lets
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // 0x1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
}

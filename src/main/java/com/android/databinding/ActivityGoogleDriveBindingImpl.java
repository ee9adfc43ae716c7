/*
 * Maps the drive layout into ten slots and fills each binding field from its slot, keeping the
 * LinearLayout root in a private field. The layout has no includes, no observed fields and no
 * expressions. Its only state is one dirty bit, which invalidateAll sets and executeBindings
 * clears.
 */
package com.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class ActivityGoogleDriveBindingImpl extends ActivityGoogleDriveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 9, with slot 0 left for the root; the signOut_tv id feeds the
        // signOutTv field through slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.loginLLTv, 2);
        sViewsWithIds.put(R.id.loginLL, 3);
        sViewsWithIds.put(R.id.loggedUserLL, 4);
        sViewsWithIds.put(R.id.syncData, 5);
        sViewsWithIds.put(R.id.lastSyncData, 6);
        sViewsWithIds.put(R.id.lastSyncLoader, 7);
        sViewsWithIds.put(R.id.restoreFromDriveTv, 8);
        sViewsWithIds.put(R.id.signOut_tv, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGoogleDriveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGoogleDriveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching the empty onFieldChange.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (SpinKitView) bindings[7]
            , (LinearLayout) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (Button) bindings[9]
            , (TextView) bindings[5]
            );
        // Slot 0 is the root, cast to LinearLayout; the abstract class has no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit means a full rebind is pending; hasPendingBindings reports true until
                // executeBindings clears it.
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
        // With no observed fields, no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views beyond clearing the pending bit.
            mDirtyFlags = 0;
        }
    }
    // 0x1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
}

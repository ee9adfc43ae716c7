/*
 * Maps the gallery layout into five slots, fills the binding fields from them and ties the
 * included toolbar binding to this one. The toolbar is both the single observed field and a
 * contained binding. Invalidation, pending checks and the lifecycle owner are therefore passed on
 * to it, and executeBindings runs its bindings right after clearing the local dirty bits.
 */
package com.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.android.R;
import com.google.android.gms.ads.AdView;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the LinearLayout containing the include, 2 the toolbar
        // binding, 3 the RecyclerView and 4 the AdView.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar_back"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_gallery, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the toolbar, which onFieldChange sees as local field 0.
        super(bindingComponent, root, 1
            , (AdView) bindings[4]
            , (LayoutToolbarBackBinding) bindings[2]
            , (RecyclerView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            );
        // Makes the toolbar send its rebind requests through this binding, so both update in one
        // pass.
        setContainedBinding(this.layoutToolbar);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the layout's binding tags on the container and the root once they are mapped.
        this.mboundView1.setTag(null);
        this.viewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops the toolbar bit, since a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending work keeps this binding pending too.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the toolbar's observers follow the same lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((LayoutToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(LayoutToolbarBackBinding LayoutToolbar, int fieldId) {
        // field id 0 stands for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a full-rebind bit that is already set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared under the lock first, so a change during the pass sets a bit
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
    // 0x1: layoutToolbar changed, 0x2: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
}

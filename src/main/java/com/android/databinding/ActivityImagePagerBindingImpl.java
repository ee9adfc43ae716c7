/*
 * Concrete binding for activity_image_pager. It maps five slots: root CoordinatorLayout 0, the
 * LinearLayout holding the include 1, the toolbar binding 2, the pager 3 and the ad 4. It nests
 * the toolbar binding. With no variables, executeBindings only clears the flags and runs the
 * toolbar's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the
 * toolbar.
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
import androidx.viewpager.widget.ViewPager;

import com.android.R;
import com.google.android.gms.ads.AdView;

public class ActivityImagePagerBindingImpl extends ActivityImagePagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the count given to mapBindings. The include lives in slot 1, not the
        // root, and its binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar_back"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar_back});
        // The pager and the ad are found by id and placed in slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_image, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityImagePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityImagePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the slots above; a wrong index would cast the wrong
        // view.
        super(bindingComponent, root, 1
            , (AdView) bindings[4]
            , (LayoutToolbarBackBinding) bindings[2]
            , (ViewPager) bindings[3]
            );
        // Nests the toolbar binding so its rebinds run through this one.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Both the root and the LinearLayout have their mapping tags cleared once they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 0x2 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed, so a pending toolbar flag 0x1 is replaced; the value stays
                // non-zero.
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
        // Also pending while the toolbar binding still has work.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so both observe the same lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables; every id is ignored and true is returned.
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
        // Only field id 0 sets flag 0x1 and reports a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, then only the nested toolbar has bindings to run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
    // 0x1: layoutToolbar changed, 0x2: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
}

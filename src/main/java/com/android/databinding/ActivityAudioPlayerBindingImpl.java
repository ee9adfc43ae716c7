/*
 * Wires the audio player layout into the binding fields and keeps the included toolbar binding in
 * step with this one. The constructor maps the inflated tree into a slot array, casts each slot
 * into the parent constructor, registers the toolbar as a contained binding and schedules the
 * first pass. Invalidation, the lifecycle owner and pending checks are passed on to the toolbar.
 * executeBindings clears the dirty bits and then runs the toolbar's bindings, since the layout has
 * nothing of its own to apply.
 */
package com.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.android.R;
import com.google.android.gms.ads.AdView;

public class ActivityAudioPlayerBindingImpl extends ActivityAudioPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the LinearLayout holding the include, 2 the toolbar
        // binding and 3 to 7 the views with ids; the include sits under slot 1 and its binding
        // fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar_back"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.sb_audio, 4);
        sViewsWithIds.put(R.id.tv_duration, 5);
        sViewsWithIds.put(R.id.tv_duration_running, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityAudioPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills the slots by these tables, so each slot number must
        // match its cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAudioPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar, which onFieldChange receives as local field 0.
        super(bindingComponent, root, 1
            , (AdView) bindings[7]
            , (AppCompatImageView) bindings[3]
            , (LayoutToolbarBackBinding) bindings[2]
            , (SeekBar) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (CoordinatorLayout) bindings[0]
            );
        // Makes the toolbar send its rebind requests through this binding, so both update in one
        // pass.
        setContainedBinding(this.layoutToolbar);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.viewRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings; until that runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, since a full rebind also covers the toolbar
                // bit.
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
        // Pending work in the toolbar also counts, so a caller waiting on this binding sees both
        // settle.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id is ignored and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared under the lock before binding, so a change that arrives during
            // the pass sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, within this same pass.
        executeBindingsOn(layoutToolbar);
    }
    // 0x1: layoutToolbar changed, 0x2: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Swaps fragments in the one container view whose id comes from a ContainerProvider. Each show
 * call goes through showFragment(fragment, addToBackStack, hideAllFragments), which either puts
 * the new fragment on the back stack or first clears the back stack and every attached fragment.
 * popFragment and clear remove whatever occupies the container. Push and pop commit with
 * commitAllowingStateLoss once the manager's state is saved, while the clearing path does nothing
 * in that case.
 */
package com.telviren.idg.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentNavigator {
    public final ContainerProvider activityContainer;
    public final ContainerProvider containerHolder;
    public final FragmentManager fragmentManager;

    public FragmentNavigator(@NonNull Activity activity,
                             @NonNull ContainerProvider container, @NonNull FragmentManager fragmentManager) {
        // Both container fields hold the same provider.
        this.activityContainer = container;
        this.containerHolder = container;
        this.fragmentManager = fragmentManager;
    }

    public void pushFragment(@NonNull Fragment fragment) {
        // Adds to the back stack without clearing anything.
        this.showFragment(fragment, true, false);
    }

    public void replaceFragment(@NonNull Fragment fragment) {
        // Clears the back stack and all fragments, and adds no new back stack entry.
        this.showFragment(fragment, false, true);
    }

    public void popFragment() {
        FragmentTransaction transaction =
                this.fragmentManager.beginTransaction();
        // The current fragment is looked up by the container's view id.
        Fragment current =
                this.fragmentManager.findFragmentById(activityContainer.getContainer().getId());
        transaction.remove(current);

        // After state is saved, a plain commit would throw, so the removal commits with allowed
        // state loss.
        if (this.fragmentManager.isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    public final void showFragment(@NonNull Fragment fragment, boolean addToBackStack, boolean hideAllFragments) {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        if (hideAllFragments) {
            // Returns before anything is committed, so the new fragment is not shown.
            if (this.fragmentManager.isStateSaved()) {
                return;
            }

            if (this.fragmentManager.getBackStackEntryCount() > 0) {
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so popping to the first
                // entry empties the whole back stack.
                this.fragmentManager.popBackStack(this.fragmentManager.getBackStackEntryAt(0).getId(), 1);
            }

            List<Fragment> activeFragments = this.fragmentManager.getFragments();

            // Every fragment the manager holds is removed, not only the one in this container.
            for (Fragment f : activeFragments) {
                transaction.remove(f);
            }
        }

        if (addToBackStack) {
            transaction.addToBackStack(null);
        }

        transaction.replace(activityContainer.getContainer().getId(), fragment);
        if (this.fragmentManager.isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    // The names under which the eKYC screens call the methods above
    public void show(@NonNull Fragment fragment) {
        pushFragment(fragment);
    }

    public void showFragment(@NonNull Fragment fragment) {
        pushFragment(fragment);
    }

    public void setFragment(@NonNull Fragment fragment) {
        pushFragment(fragment);
    }

    public void attach(@NonNull Fragment fragment) {
        pushFragment(fragment);
    }

    public void showFragmentWithOptions(@NonNull Fragment fragment, boolean addToBackStack, boolean hideAllFragments) {
        showFragment(fragment, addToBackStack, hideAllFragments);
    }

    /**
     * Removes the fragment of this container, if it holds one.
     */
    public void clear() {
        // Pops only when the container holds a fragment, so popFragment always has one to remove.
        if (this.fragmentManager.findFragmentById(activityContainer.getContainer().getId()) != null) {
            popFragment();
        }
    }
}

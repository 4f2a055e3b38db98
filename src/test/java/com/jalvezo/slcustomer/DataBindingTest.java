/*
 * Checks that DataBindingUtil returns the generated Impl classes. Their fields must be the very
 * view objects the layout inflated, whether the layout sits in an activity or is inflated on its
 * own.
 */
package com.jalvezo.slcustomer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.databinding.ALodingBinding;
import com.jalvezo.slcustomer.databinding.ALodingBindingImpl;
import com.jalvezo.slcustomer.databinding.ASetBinding;
import com.jalvezo.slcustomer.databinding.ASetBindingImpl;
import com.jalvezo.slcustomer.databinding.LayoutTitleBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's generated bindings, reached through DataBindingUtil and the app's mapper. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void aLayoutWithTheTitleIncludeBindsItsViewsAndTheTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // setContentView both inflates the layout into the activity and returns its binding, so
        // each view found through the activity must be identical to the binding's field.
        ASetBinding binding = DataBindingUtil.setContentView(activity, R.layout.a_set);

        assertTrue(binding instanceof ASetBindingImpl);
        assertSame(activity.findViewById(R.id.btn_go), binding.btnGo);
        assertSame(activity.findViewById(R.id.cb_msg), binding.cbMsg);
        // The included title layout has a nested binding of its own under layTitle, and its fields
        // reach into the same view tree as the outer binding.
        assertTrue(binding.layTitle instanceof LayoutTitleBindingImpl);
        assertSame(activity.findViewById(R.id.lay_title), binding.layTitle.layTitle);
        assertSame(activity.findViewById(R.id.tv_title), binding.layTitle.tvTitle);
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void aPlainLayoutBindsItsViewsOnce() {
        // Inflated with a null parent and attachToParent false, so the root stands alone outside
        // any activity window.
        ALodingBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.a_loding, null, false);

        assertTrue(binding instanceof ALodingBindingImpl);
        assertSame(binding.getRoot().findViewById(R.id.gif), binding.gif);
        assertSame(binding.getRoot().findViewById(R.id.tv_vername), binding.tvVername);
        // Binding a root that already has a binding must hand back that same binding rather than
        // build a second one; identity is what the check compares.
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }

}

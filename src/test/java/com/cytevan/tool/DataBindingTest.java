/*
 * Checks that DataBindingUtil finds the generated binding classes for both an app layout and a
 * framework layout, and that the bindings' fields point at the inflated views. A layout with no
 * binding gives null.
 */
package com.cytevan.tool;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.basic.framework.databinding.LayoutInputItemBindingImpl;
import com.cytevan.tool.databinding.LayoutToolItemBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * Inflating with a null parent and attachToRoot false returns the layout's own root, which the
     * bindings must then hold as rootLayout.
     */
    private View inflate(int layoutId) {
        Application app = RuntimeEnvironment.getApplication();
        return LayoutInflater.from(app).inflate(layoutId, null, false);
    }

    @Test
    public void bindsLayoutsOfTheAppAndOfTheFrameworkThroughTheirMappers() {
        View tool = inflate(R.layout.layout_tool_item);
        // bind looks up the binding class for the inflated layout, so the type check shows which
        // generated class was chosen.
        Object toolBinding = DataBindingUtil.bind(tool);
        assertTrue(toolBinding instanceof LayoutToolItemBindingImpl);
        LayoutToolItemBindingImpl toolItem = (LayoutToolItemBindingImpl) toolBinding;
        // Identity is checked with assertSame, not equality, to show the binding wraps the very
        // views that were inflated.
        assertSame(tool, toolItem.rootLayout);
        assertSame(tool.findViewById(R.id.icon), toolItem.icon);
        assertSame(tool.findViewById(R.id.title), toolItem.title);

        View input = inflate(com.basic.framework.R.layout.layout_input_item);
        Object inputBinding = DataBindingUtil.bind(input);
        assertTrue(inputBinding instanceof LayoutInputItemBindingImpl);
        LayoutInputItemBindingImpl inputItem = (LayoutInputItemBindingImpl) inputBinding;
        assertSame(input, inputItem.rootLayout);
        assertSame(input.findViewById(com.basic.framework.R.id.icon), inputItem.icon);
        assertSame(input.findViewById(com.basic.framework.R.id.tv_text), inputItem.tvText);
    }

    @Test
    public void anUnknownLayoutBindsToNothing() {
        // The platform list row has no data-binding layout, so inflate returns null instead of a
        // binding.
        assertNull(DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                android.R.layout.simple_list_item_1, null, false));
    }
}

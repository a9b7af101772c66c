/*
 * Robolectric tests of the layout bindings: inflating under the app theme, attaching to a parent,
 * and bind failing with the resource name of the first missing view; plus the data binding of the
 * interactive-content layout mapping its views and running its rebind on the main looper.
 */
package com.renbera.general.databinding

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper

import com.renbera.general.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindingTest {

    private val context by lazy { ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme) }
    private val inflater by lazy { LayoutInflater.from(context) }

    /** Takes the view out of its layout and returns its resource name. */
    private fun remove(view: View): String {
        (view.parent as ViewGroup).removeView(view)
        // The view keeps its id after removal, so its name can still be read for the expected
        // message.
        return context.resources.getResourceName(view.id)
    }

    @Test
    fun scheduleBindingFindsEveryViewOrNamesTheMissingOne() {
        val binding = FragmentScheduleBinding.inflate(inflater)
        // A view's rootView being the binding root shows inflate bound the views it created.
        assertSame(binding.root, binding.yearText.rootView)

        val parent = FrameLayout(context)
        val attached = FragmentScheduleBinding.inflate(inflater, parent, true)
        // With attachToParent the root becomes the parent's first child.
        assertSame(attached.root, parent.getChildAt(0))

        val missing = remove(binding.lockerLabel)
        // bind on the same root now lacks lockerLabel and must name it.
        val error = assertThrows(NullPointerException::class.java) { FragmentScheduleBinding.bind(binding.root) }
        assertEquals("Missing required view with ID: $missing", error.message)
    }

    @Test
    fun errorStateBindingShowsItsImageOrNamesTheFirstMissingView() {
        val binding = StudentScheduleErrorStateBinding.inflate(inflater)
        assertTrue(binding.imageView.drawable is GradientDrawable)

        // Both are removed but only guideline9's name is expected, so bind must check guideline9
        // before imageView.
        val missing = remove(binding.guideline9)
        remove(binding.imageView)
        val error = assertThrows(NullPointerException::class.java) { StudentScheduleErrorStateBinding.bind(binding.root) }
        assertEquals("Missing required view with ID: $missing", error.message)
    }

    @Test
    fun interactiveContentBindingMapsItsViewsAndRebinds() {
        val root = inflater.inflate(R.layout.fragment_interactive_content, null)
        val binding = FragmentInteractiveContentBindingImpl(null, root)

        assertSame(root, binding.main)
        assertSame(root.findViewById(R.id.chipScroll), binding.chipScroll)
        assertSame(root.findViewById(R.id.chipGroup), binding.chipGroup)
        assertSame(root.findViewById(R.id.interactiveContentPager), binding.interactiveContentPager)
        // A fresh binding starts with bindings pending; idling the main looper runs the posted
        // rebind and clears them.
        assertTrue(binding.hasPendingBindings())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.hasPendingBindings())
    }
}

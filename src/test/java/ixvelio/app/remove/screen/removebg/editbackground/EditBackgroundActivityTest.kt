/*
 * Robolectric tests drive EditBackgroundActivity through its real item views. The color test
 * checks the default five-item order, selection by click, and that an empty or null type yields no
 * items. The photo test checks the lone 300-wide picker entry, its image chooser launch and photo
 * selection.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import ixvelio.app.remove.data.PhotoBackground
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditBackgroundActivityTest {

  private val activity = Robolectric.setupActivity(EditBackgroundActivity::class.java)

  private fun items() = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).run {
    // Idling first applies any model rebuild posted after a backgroundType change, so the children
    // match the latest state.
    shadowOf(activity.mainLooper).idle()
    List(childCount) { getChildAt(it) }
  }

  @Test
  fun colors() {
    items()[4].performClick()
    // The white and black colors land at indices 2 and 4; the other three items have no
    // ColorDrawable background.
    assertEquals(listOf(null, null, Color.WHITE, null, Color.BLACK), items().map { (it.background as ColorDrawable?)?.color })
    assertEquals(4, items().indexOfFirst { it.isSelected })
    for (type in listOf(BackgroundType.Color(emptyList()), null)) {
      activity.controller.backgroundType = type
      assertEquals(0, items().size)
    }
  }

  @Test
  fun photos() {
    activity.controller.backgroundType = BackgroundType.Photo(emptyList(), true)
    items().single().apply { assertEquals(300, width) }.performClick()
    assertEquals("image/*", shadowOf(activity).nextStartedActivity.type)
    activity.controller.backgroundType = BackgroundType.Photo(listOf("a", "b").map { PhotoBackground(it, it) }, false)
    items()[3].performClick()
    assertEquals(3, items().indexOfFirst { it.isSelected })
  }
}

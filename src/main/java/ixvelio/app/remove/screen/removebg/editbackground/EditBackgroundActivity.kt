/*
 * Shows background choices in a horizontal list whose adapter comes from
 * BackgroundSelectionController, and receives that controller's callbacks. On creation it installs
 * the list, registers itself and starts with a white and a black color. A tapped color string or
 * photo URL becomes the controller's selectedItemId, and a photo-picker request opens the system
 * chooser for any image type.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EditBackgroundActivity : Activity(), BackgroundSelectionController.Callbacks {

  val controller = BackgroundSelectionController()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(RecyclerView(this).apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      adapter = controller.adapter
    })
    controller.callbacks = this
    controller.backgroundType = BackgroundType.Color(listOf("#FFFFFF", "#000000"))
  }

  override fun onColorPickerRequested() {
  }

  override fun onColorSelected(colorType: BackgroundType.Color, color: String) {
    // The id is the color string itself, so each color in the list must be unique for only one
    // item to match.
    controller.selectedItemId = color
  }

  override fun onPhotoPickerRequested() {
    startActivity(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
  }

  override fun onPhotoSelected(photoType: BackgroundType.Photo, url: String) {
    controller.selectedItemId = url
  }
}

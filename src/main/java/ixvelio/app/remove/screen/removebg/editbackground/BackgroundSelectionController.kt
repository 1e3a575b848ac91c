/*
 * Builds an Epoxy list of background choices, either color swatches or photos, depending on which
 * kind of backgroundType is set. Assigning backgroundType, selectedItemId or callbacks requests a
 * rebuild, and buildModels then branches into the color or photo builder. Each choice is preceded
 * by a space model, and a picker entry may come first. Clicks on models are forwarded to the
 * Callbacks implementation.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates.observable
import models.ColorModel
import models.ColorPickerItemModel
import models.EmptyPhotoPickerModel
import models.PhotoModel
import models.PhotoPickerItemModel
import models.SpaceModel
import ixvelio.app.remove.data.PhotoBackground

class BackgroundSelectionController :
  EpoxyController() {

  var backgroundType: BackgroundType? by observable(null) { _, _, _ -> requestModelBuild() }

  var selectedItemId: String? by observable(null) { _, _, _ -> requestModelBuild() }

  var callbacks: Callbacks? by observable(null) { _, _, _ -> requestModelBuild() }

  override fun buildModels() {
    when (val background = backgroundType) {
      is BackgroundType.Color -> {
        buildColorModels(background)
      }
      is BackgroundType.Photo -> {
        buildPhotoModels(background)
      }
      // With no background type set, no models are added and the list stays empty.
      null -> {
        // do nothing
      }
    }
  }

  /**
   * Turns the selected id into an adapter position, returning null when no item matches.
   */
  private fun getSelectedPosition(backgroundType: BackgroundType, selectedItemId: String?): Int? {
    val index = when (backgroundType) {
      is BackgroundType.Color -> {
        backgroundType.colors.indexOf(selectedItemId)
      }
      is BackgroundType.Photo -> {
        backgroundType.photos.indexOfFirst { it.url == selectedItemId }
      }
    }
    if (index == -1) {
      return null
    }
    // each item is preceded by a space model
    val space = 2
    // Each item's position is doubled because a space model sits before it, and the +1 skips the
    // leading picker and its space. For colors, index 1 gives (1+1)*2 = 4: picker 0, space 1,
    // first color 2, space 3, second color 4.
    return (index + 1) * space
  }

  private fun buildColorModels(colorType: BackgroundType.Color) {
    // An empty color list adds nothing, not even the color picker entry.
    if (colorType.colors.isEmpty()) {
      return
    }
    ColorPickerItemModel()
        .id("color_picker_item")
        .onClick { _ ->
          callbacks?.onColorPickerRequested()
        }
        .addTo(this)
    colorType.colors.forEach {
      SpaceModel()
          .id("space_$it")
          .addTo(this)
      ColorModel()
          .id(it)
          .colorType(colorType)
          .selected(it == selectedItemId)
          .color(it)
          .onClick { model, _, _, _ ->
            callbacks?.onColorSelected(model.colorType(), it)
          }
          .addTo(this)
    }
  }

  private fun buildPhotoModels(photoType: BackgroundType.Photo) {
    photoType.apply {
      if (showPicker) {
        // With no photos, the large empty-state picker replaces the compact picker entry.
        if (photoType.photos.isEmpty()) {
          EmptyPhotoPickerModel()
              .id("photo_picker_item_large")
              .onClick { _ ->
                callbacks?.onPhotoPickerRequested()
              }
              .addTo(this@BackgroundSelectionController)
        } else {
          PhotoPickerItemModel()
              .id("photo_picker_item")
              .onClick { _ ->
                callbacks?.onPhotoPickerRequested()
              }
              .addTo(this@BackgroundSelectionController)
        }
      }
      photos.forEach { background: PhotoBackground ->
        SpaceModel()
            .id("space_${background.url}")
            .addTo(this@BackgroundSelectionController)
        PhotoModel()
            .id(background.url)
            .selected(selectedItemId == background.url)
            .photoUrl(background.url ?: "")
            .thumbnailUrl(background.thumbnailUrl ?: "")
            .photoType(this@apply)
            .onClick { model, _, _, _ ->
              callbacks?.onPhotoSelected(model.photoType(), model.photoUrl())
            }
            .addTo(this@BackgroundSelectionController)
      }
    }
  }

  /**
   * Callbacks is nullable, so clicks made before it is assigned are ignored.
   */
  interface Callbacks {

    fun onColorPickerRequested()

    fun onColorSelected(colorType: BackgroundType.Color, color: String)

    fun onPhotoPickerRequested()

    fun onPhotoSelected(photoType: BackgroundType.Photo, url: String)
  }
}

/*
 * Defines Epoxy list items drawn as ImageViews built in code, 100 tall, with widths fixed per
 * subclass. Builder calls queue actions that all run, in call order, on every bind, and return the
 * concrete subclass so calls chain. Color and photo items also keep their BackgroundType, and
 * photos keep their full URL, for click handlers to read back.
 */
package models

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundType

/** A list item drawn in code; picker icons are blank. */
abstract class ItemModel<M : ItemModel<M>>(private val itemWidth: Int) : EpoxyModel<ImageView>() {

  /**
   * Queued in call order; calling a setter twice keeps both actions, so the later one wins for the
   * same property.
   */
  private val binds = mutableListOf<(ImageView) -> Unit>()

  override fun getDefaultLayout() = 0

  override fun buildView(parent: ViewGroup) =
      ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(itemWidth, 100) }

  override fun bind(view: ImageView) = binds.forEach { it(view) }

  // Never equal: each build rebinds.
  override fun equals(other: Any?) = this === other

  override fun id(id: CharSequence?) = apply { super.id(id) } as M

  /**
   * The unchecked cast to M holds because each subclass names itself as M, as ColorModel extends
   * ItemModel<ColorModel>.
   */
  protected fun onBind(bind: (ImageView) -> Unit) = apply { binds += bind } as M

  fun selected(selected: Boolean) = onBind { it.isSelected = selected }

  fun onClick(listener: View.OnClickListener) = onBind { it.setOnClickListener(listener) }

  fun onClick(listener: OnModelClickListener<M, ImageView>) =
      onClick(WrappedEpoxyModelClickListener(listener))
}

class SpaceModel : ItemModel<SpaceModel>(10)

class ColorPickerItemModel : ItemModel<ColorPickerItemModel>(100)

class PhotoPickerItemModel : ItemModel<PhotoPickerItemModel>(100)

class EmptyPhotoPickerModel : ItemModel<EmptyPhotoPickerModel>(300)

class ColorModel : ItemModel<ColorModel>(100) {

  /**
   * Reading colorType() before colorType(...) is called throws.
   */
  private lateinit var colorType: BackgroundType.Color

  /**
   * Parsing runs at bind time, so a malformed string throws then rather than while building
   * models.
   */
  fun color(color: String) = onBind { it.setBackgroundColor(Color.parseColor(color)) }

  fun colorType(colorType: BackgroundType.Color) = apply { this.colorType = colorType }

  fun colorType() = colorType
}

class PhotoModel : ItemModel<PhotoModel>(100) {

  private var photoUrl = ""

  private lateinit var photoType: BackgroundType.Photo

  fun photoUrl(photoUrl: String) = apply { this.photoUrl = photoUrl }

  fun photoUrl() = photoUrl

  fun thumbnailUrl(thumbnailUrl: String) = onBind { it.setImageURI(Uri.parse(thumbnailUrl)) }

  fun photoType(photoType: BackgroundType.Photo) = apply { this.photoType = photoType }

  fun photoType() = photoType
}

/*
 * Describes the choices offered as backgrounds: a list of color strings, or a list of photos with
 * a showPicker flag.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import ixvelio.app.remove.data.PhotoBackground

sealed class BackgroundType {

  class Color(val colors: List<String>) : BackgroundType()

  class Photo(val photos: List<PhotoBackground>, val showPicker: Boolean) : BackgroundType()
}
